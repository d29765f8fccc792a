/*
 * Holds the amounts for a booking cancellation as six integers, each read by Gson from its
 * c_-prefixed JSON key.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

/**
 * Unlike BookingCalculateInfo, it does not extend BaseResponse, so it is a plain value object.
 */
data class BookingCancelInfo(
    @SerializedName("c_cancel_fee")
    val c_cancel_fee: Int,
    @SerializedName("c_booking_fee")
    val c_booking_fee: Int,
    @SerializedName("c_penalty")
    val c_penalty: Int,
    @SerializedName("c_final_using_fee")
    val c_final_using_fee: Int,
    @SerializedName("c_final_pay_fee")
    val c_final_pay_fee: Int,
    @SerializedName("c_refund_amount")
    val c_refund_amount: Int
)
