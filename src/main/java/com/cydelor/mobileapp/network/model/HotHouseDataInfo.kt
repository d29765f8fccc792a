/*
 * Gson model for a titled group of HouseItem entries; title, subtitle and list may each be null.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

data class HotHouseDataInfo(
        @SerializedName("title") val title : String?,
        @SerializedName("sub_title") val subTitle : String?,
        @SerializedName("list") val itemList : ArrayList<HouseItem>?
)
