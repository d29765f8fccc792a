package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

/**
 * 예약건에 대한 기본 정보
 */
data class BookingItem(
  @SerializedName("bid") val bid: Int,

  // room info
  @SerializedName("pic_main") val picMain: String,
  @SerializedName("room_name") val roomName: String,
  @SerializedName("g_name") val g_name: String,
  @SerializedName("addr_lot") val addrLot: String?,
  @SerializedName("addr_detail") val addrDetail: String?,

  // ready_approve exists
  @SerializedName("has_approve_ready") val has_approve_ready: Int,
  // exist approved leave
  @SerializedName("has_leave_confirm") val has_leave_confirm: Int,

  @SerializedName("ext_bookings") val extBookingList: ArrayList<BookingExtensionItem>?
) {

  /**
   * Joins the lot address and the detail with one space. When addrLot is null or empty, only the
   * detail is shown, so no leading space appears. A null detail counts as empty.
   */
  fun getAddr(): String {
    return if (addrLot.isNullOrEmpty()) {
      addrDetail.orEmpty()
    }
    else {
      "${addrLot} ${addrDetail.orEmpty()}"
    }
  }

}
