/*
 * Wraps a titled list of HouseItem entries, where the JSON key "list" fills itemList and leaves it
 * null if absent.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

data class RoomListResult(
    @SerializedName("title")
    val title : String?,
    @SerializedName("sub_title")
    val sub_title : String?,
    @SerializedName("list")
    val itemList : ArrayList<HouseItem>?
) : BaseResponse()
