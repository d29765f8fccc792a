package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

/**
 * 房間費用資訊
 * @param[roomStatus] 房間狀態
 */
data class RoomCostInfo(
    @SerializedName("room_status")
    var roomStatus: String?,
    @SerializedName("depost_explain")
    val depost_explain: String?,
    @SerializedName("depost_price")
    val depost_price: String?,
    @SerializedName("room_fee")
    val roomFee: RoomFee?,
    @SerializedName("longterm_discount")
    val longTermDiscount: ArrayList<DiscountItem>?, // 長住優惠
    @SerializedName("early_discount")
    val earlyDiscount: ArrayList<DiscountItem>?     // 提前找屋優惠
): BaseResponse()
