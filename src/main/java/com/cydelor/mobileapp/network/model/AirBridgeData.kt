/*
 * Maps one analytics event between JSON and typed fields through Gson, with each property bound to
 * its snake_case key by a SerializedName annotation. AirBridgeDataResult wraps this model under
 * the airbridge key.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

/**
 * Only the total quantity accepts a second key, s_totalQuantity. Gson sets the fields by
 * reflection instead of calling this constructor, so an absent key leaves an Int at 0 and can
 * leave a non-null String holding null.
 */
data class AirBridgeData(
        @SerializedName("event_type") val eventType: String?,
        @SerializedName("event_name") val eventName: String,
        @SerializedName("action") val action: String,
        @SerializedName("label") val label: String,
        @SerializedName("value") val value: Int,
        @SerializedName("s_product_id") val sProductIdNum: Int,
        @SerializedName("s_category_name") val sCategoryName: String?,
        @SerializedName("s_product_name") val sProductName: String?,
        @SerializedName("s_transactionid") val sTransactionid: String?,
        @SerializedName(value = "s_total_quantity", alternate = arrayOf("s_totalQuantity")) val sTotalQuantity: Int,
        @SerializedName("s_period") val sPeriod: Int,
        @SerializedName("s_productid") val sProductid: String?,
        @SerializedName("s_quantity") val sQuantity: Int,
        @SerializedName("s_price") val sPrice: Int,
        @SerializedName("s_level") val sLevel: Int?,
        @SerializedName("s_is_first_per_user") val s_is_first_per_user: Boolean?,
        @SerializedName("s_score") val score: Int?)
