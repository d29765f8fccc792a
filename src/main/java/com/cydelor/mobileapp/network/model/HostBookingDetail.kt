/*
 * Host booking detail read by Gson: room fields, an optional guest and an optional list of
 * BookingInfoDetail entries.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

/**
 * Gson creates this class without calling its constructor, so roomName, roomAddress and
 * samsamcare_link can be null despite their types when keys are missing; absent Int fields read 0,
 * masking false.
 */
data class HostBookingDetail(
    @SerializedName("rid") val rid: Int,
    @SerializedName("room_name") val roomName: String,
    @SerializedName("room_address") val roomAddress: String,
    @SerializedName("masking") val masking: Boolean,
    @SerializedName("bid_leave_confirm") val bid_leave_confirm: Int,
    @SerializedName("deposit_defer") val deposit_defer: Int,
    @SerializedName("samsamcare_link") val samsamcare_link: String,
    @SerializedName("bid_approve_ready") val bid_approve_ready: Int,
    @SerializedName("guest") val bookingGuest: BookingGuest?,
    @SerializedName("booking_list") val bookingList: ArrayList<BookingInfoDetail>?
) : BaseResponse()
