/*
 * Holds one booking record deserialized by Gson: each property is filled from the JSON key named
 * in its SerializedName annotation, which lets Kotlin names differ from the keys, as
 * longterm_discount becomes longTermDiscount. Amounts arrive as Int and dates as unparsed String.
 * refund_type is the only nullable property.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equality, hashCode and copy cover all nineteen constructor properties, so two
 * bookings are equal only when every field, including each fee and flag, matches.
 */
data class BookingInfo(
    @SerializedName("bid")
    val bid: Int,
    @SerializedName("status")
    val status: String,
    @SerializedName("refund_status")
    val refund_status: String,
    @SerializedName("start_date")
    val start_date: String,
    @SerializedName("end_date")
    val end_date: String,
    @SerializedName("total_using_fee")
    val total_using_fee: Int,
    @SerializedName("using_fee")
    val using_fee: Int,
    @SerializedName("longterm_discount")
    val longTermDiscount: Int,
    @SerializedName("early_discount")
    val earlyDiscount: Int,
    @SerializedName("mgmt_fee")
    val mgmt_fee: Int,
    @SerializedName("clean_fee")
    val clean_fee: Int,
    @SerializedName("booking_fee")
    val booking_fee: Int,
    @SerializedName("deposit")
    val deposit: Int,
    @SerializedName("final_pay_fee")
    val final_pay_fee: Int,
    @SerializedName("is_extend")
    val is_extend: Boolean,
    @SerializedName("refund_type")
    val refund_type: String?,
    @SerializedName("requre_checkout")
    val requre_checkout: Int,
    @SerializedName("requre_checkin")
    val requre_checkin: Int,
    @SerializedName("deposit_defer")
    val deposit_defer: Int,
)
