package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

/**
 * booking_info_detail
 */
data class BookingInfoDetail(
  // 예약 정보
  @SerializedName("bid") val bid: Int,
  @SerializedName("is_extend") val is_extend: Boolean,
  @SerializedName("status") val status: String,   // 예약 상태
  @SerializedName("start_date") val start_date: String,
  @SerializedName("end_date") val end_date: String,
  @SerializedName("start_date_weekday") val start_date_weekday: Int,
  @SerializedName("end_date_weekday") val end_date_weekday: Int,
  @SerializedName("refund_type") val refund_type: String?,
  @SerializedName("deposit") val deposit: Int,
  @SerializedName("total_using_fee") val total_using_fee: Int,
  @SerializedName("using_fee") val using_fee: Int,
  @SerializedName("mgmt_fee") val mgmt_fee: Int,
  @SerializedName("clean_fee") val clean_fee: Int,
  @SerializedName("longterm_discount") val longterm_discount: Long, //장박 할인, 장기할인
  @SerializedName("early_discount") val early_discount: Long, // 조기예약 할인
  @SerializedName("final_service_fee") val final_service_fee: Long,
  @SerializedName("diff_service_fee") val diff_service_fee: Long,
  @SerializedName("host_pay_amount") val host_pay_amount: Int,
  // 취소 정보
  @SerializedName("cancel_fee") val cancel_fee: Int,  // 취소수수료
  @SerializedName("cancel_fee_h") val cancel_fee_h: Int,
  @SerializedName("cancel_fee_per_h") val cancel_fee_per_h: Int, //취소수수료 참조단가/시간
  // 정산 타입 정보
  @SerializedName("host_pay_status") val host_pay_status: String, // 그룹장정산상태
  @SerializedName("host_pay_day") val host_pay_day: String,   // 그룹장정산일자
  @SerializedName("pay_deadline_time") val pay_deadline_time: String // 결제기한
)
