/*
 * Maps a room payment response from JSON through Gson as ten Int amounts and the is_extend flag.
 * Each property already matches its @SerializedName key. Nothing here computes final_pay_fee from
 * the other amounts; it is kept as received.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

data class RoomPayment(
    @SerializedName("total_using_fee_all") val total_using_fee_all: Int,
    @SerializedName("total_using_fee") val total_using_fee: Int,
    @SerializedName("longterm_sale") val longterm_sale: Int,
    @SerializedName("early_sale") val early_sale: Int,
    @SerializedName("mgmt_fee") val mgmt_fee: Int,
    @SerializedName("clean_fee") val clean_fee: Int,
    @SerializedName("booking_fee") val booking_fee: Int,
    @SerializedName("deposit") val deposit: Int,
    @SerializedName("real_using_fee") val real_using_fee: Int,
    @SerializedName("final_pay_fee") val final_pay_fee: Int,
    @SerializedName("is_extend") val is_extend: Boolean
)
