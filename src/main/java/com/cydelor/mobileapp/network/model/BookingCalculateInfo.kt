/*
 * Gson maps a booking-calculation response into this model, with room and payment read as nested
 * objects.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * termList is nullable, so the refund terms may be missing.
 */
data class BookingCalculateInfo(
    @SerializedName("room")
    val roomSimple: RoomSimple,
    @SerializedName("payment")
    val payment: RoomPayment,
    @SerializedName("refund_today_msg")
    val refund_today_msg: Boolean,
    @SerializedName("refund_terms")
    val termList: ArrayList<String>?
): BaseResponse()
