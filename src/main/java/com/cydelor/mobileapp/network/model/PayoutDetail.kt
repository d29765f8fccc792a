/*
 * Gson model for one payout record: fee and discount amounts, the host's bank details and payout
 * status, with cancellation state derived from the host cancellation fee.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

/**
 * Money amounts are non-null Long, while bank and payout-status text may arrive as null.
 * Subclassing BaseResponse lets it be used wherever that base response type is expected.
 */
data class PayoutDetail(
    @SerializedName("rid")
    val rid: Long,
    @SerializedName("h_uid")
    val hostUserId: Long,
    @SerializedName("using_fee")
    val usingFee: Long,
    @SerializedName("clean_fee")
    val cleanFee: Long,
    @SerializedName("mgmt_fee")
    val managementFee: Long,
    @SerializedName("longterm_discount")
    val longTermDiscount: Long,
    @SerializedName("early_discount")
    val earlyDiscount: Long,
    @SerializedName("final_service_fee")
    val finalServiceFee: Long,
    @SerializedName("diff_service_fee")
    val diff_service_fee: Long,
    @SerializedName("host_pay_amount")
    val hostPayAmount: Long,
    @SerializedName("bank_name")
    val bankName: String?,
    @SerializedName("bank_account")
    val bankAccount: String?,
    @SerializedName("bank_holder")
    val bankHolder: String?,
    @SerializedName("cancel_fee_h")
    val cancelFee: Long,
    @SerializedName("cancel_fee_per_h")
    val cancelFeePer: Int,
    @SerializedName("str_host_pay_day")
    val strHostPayDay: String?,
    @SerializedName("host_pay_status")
    val hostPayStatus: String?,
    @SerializedName("store_review")
    val store_review: Int,
): BaseResponse() {
    /**
     * True only when cancelFee is strictly positive. For example, a fee of 0 gives false and a fee
     * of 3000 gives true. cancelFeePer plays no part in this check.
     */
    val isCanceled: Boolean get() = cancelFee > 0
}
