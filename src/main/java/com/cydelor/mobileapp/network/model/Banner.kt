/*
 * Banner entry with an integer idx and nullable type, image and link strings; BannerResult holds a
 * list of these.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

data class Banner(
    @SerializedName("idx")
    val idx: Int,

    @SerializedName("type")
    val type: String?,

    @SerializedName("image")
    val image: String?,

    @SerializedName("link")
    val link: String?
)
