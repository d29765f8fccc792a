/*
 * Returns the host_or_guest string from a user info update, possibly null.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

data class UpdateUserInfoResult(
    @SerializedName("host_or_guest")
    val hostOrGuest: String?,
) : BaseResponse()
