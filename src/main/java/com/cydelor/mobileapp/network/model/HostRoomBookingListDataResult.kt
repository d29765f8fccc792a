/*
 * Host room booking list response; bookingList is null when the booking_list key is missing.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

data class HostRoomBookingListDataResult(
    @SerializedName("booking_list") val bookingList: ArrayList<BookingItem>?
) : BaseResponse()
