/*
 * Holds one analytics event bound to JSON by Gson. Beyond the fields of AirBridgeData, it adds a
 * bid and fields for booking time, renewal, margin and place, and it makes score and
 * first-per-user non-null.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

/**
 * Unlike AirBridgeData, s_total_quantity has no alternate key here. Only the category, transaction
 * and product id fields are nullable, yet absent keys still reach Kotlin as zero, false or null.
 */
data class AirBridgeEvent(
        @SerializedName("bid") val bid: Int,
        @SerializedName("event_type") val eventType: String,
        @SerializedName("event_name") val eventName: String,
        @SerializedName("action") val action: String,
        @SerializedName("label") val label: String,
        @SerializedName("value") val value: Int,
        @SerializedName("s_category_name") val sCategoryName: String?,
        @SerializedName("s_transactionid") val sTransactionid: String?,
        @SerializedName("s_productid") val sProductid: String?,
        @SerializedName("s_total_quantity") val sTotalQuantity: Int,
        @SerializedName("s_quantity") val sQuantity: Int,
        @SerializedName("s_price") val sPrice: Int,
        @SerializedName("s_score") val sScore: Int,
        @SerializedName("s_period") val sPeriod: Int,
        @SerializedName("s_is_first_per_user") val sIsFirstPerUser: Boolean,
        @SerializedName("s_contribution_margin") val sContributionMargin: Int,
        @SerializedName("s_is_renewal") val sIsRenewal: Boolean,
        @SerializedName("s_booking_request_time") val sBookingRequestTime: String,
        @SerializedName("s_place") val sPlace: String)
