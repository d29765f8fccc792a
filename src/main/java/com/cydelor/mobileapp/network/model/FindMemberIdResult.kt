/*
 * Gson result with a user id and a findSuccess flag; a missing flag reads false.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

data class FindMemberIdResult(
    @SerializedName("id") val userId: String?,
    @SerializedName("find_success") val findSuccess: Boolean,
) : BaseResponse()
