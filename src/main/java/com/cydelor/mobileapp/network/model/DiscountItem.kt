/*
 * One key and Int value pair, parsed by Gson.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

data class DiscountItem(
    @SerializedName("key") val key: String,
    @SerializedName("value") val value: Int,
)
