/*
 * Response carrying the integer pair possible_min and possible_max; the property names match the
 * JSON keys exactly.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

data class AppBookingScheduleResult(
    @SerializedName("possible_min")
    val possible_min: Int,
    @SerializedName("possible_max")
    val possible_max: Int
) : BaseResponse()
