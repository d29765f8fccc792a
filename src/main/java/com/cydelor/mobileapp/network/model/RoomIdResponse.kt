/*
 * Adds the JSON "rid" room id to BaseResponse's fields.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

data class RoomIdResponse(
    @SerializedName("rid")
    val rid: Int
) : BaseResponse()
