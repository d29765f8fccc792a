package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

/**
 * 撥款清單項目
 */
data class PayoutItem(
    @SerializedName("bid")
    val bid: Int,
    @SerializedName("room_name")
    val roomName: String?,
    @SerializedName("g_name")
    val gName: String?,
    @SerializedName("host_pay_status")
    val hostPayStatus: String?,
    @SerializedName("host_pay_day")
    val hostPayDay: Long,
    @SerializedName("host_pay_amount")
    val hostPayAmount: Long, // 撥款金額
    @SerializedName("str_host_pay_day")
    val strHostPayDay: String?,
    @SerializedName("start_date")
    val startDate: String?,   // 預計住宿:開始
    @SerializedName("enter_date")
    val enterDate: String?
)
