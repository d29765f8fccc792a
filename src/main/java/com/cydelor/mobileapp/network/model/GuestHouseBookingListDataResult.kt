/*
 * Guest booking response with bookings and banners; either list stays null when its JSON key is
 * missing.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

data class GuestHouseBookingListDataResult(
    @SerializedName("booking_list") val bookingList: ArrayList<GuestBookingItem>?,
    @SerializedName("banner_list") val bannerList: ArrayList<Banner>?
) : BaseResponse()
