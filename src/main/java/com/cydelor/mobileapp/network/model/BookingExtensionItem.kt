/*
 * Describes one booking period: its id, status, extension flag, dates as strings and total using
 * fee, all mapped from JSON by Gson.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

/**
 * Weekdays arrive as integers apart from the date strings, so nothing here checks that the two
 * agree.
 */
data class BookingExtensionItem(
    @SerializedName("bid")
    val bid: Int,
    @SerializedName("status")
    val status: String,
    @SerializedName("is_extend")
    val is_extend: Boolean,
    @SerializedName("start_date")
    val start_date: String,
    @SerializedName("end_date")
    val end_date: String,
    @SerializedName("start_date_weekday")
    val start_date_weekday: Int,
    @SerializedName("end_date_weekday")
    val end_date_weekday: Int,
    @SerializedName("total_using_fee")
    val total_using_fee: Int
)
