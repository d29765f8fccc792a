/*
 * Gson maps the payout list response into its items, total count and total payout sum, on top of
 * BaseResponse's fields.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

data class PayoutListDataResult(
    // 撥款清單
    @SerializedName("pay_list")
    val itemList: ArrayList<PayoutItem>?,
    @SerializedName("total_count")
    val totalCount: Long,      // 總數
    @SerializedName("total_pay_sum")
    val totalPaySum: Long,     // 撥款總金額
) : BaseResponse()
