/*
 * Gson model of a room's fees: integer amounts, flags for which utilities the management fee
 * covers, and booking-unit and refund settings.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

/**
 * Only the two strings are nullable; the amount and flag fields are declared non-null.
 */
data class RoomFee(
    @SerializedName("using_fee") val using_fee: Int,
    @SerializedName("mgmt_fee") val mgmt_fee: Int,
    @SerializedName("mgmt_gas") val mgmt_gas: Boolean,
    @SerializedName("mgmt_water") val mgmt_water: Boolean,
    @SerializedName("mgmt_internet") val mgmt_internet: Boolean,
    @SerializedName("mgmt_electric") val mgmt_electric: Boolean,
    @SerializedName("mgmt_description") val mgmt_description: String?,
    @SerializedName("clean_fee") val clean_fee: Int,
    @SerializedName("book_min_unit") val book_min_unit: Int,
    @SerializedName("refund_type") val refund_type: String?,
)
