package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

/**
 * 評論項目
 */
data class ReviewItem(
    @SerializedName("rid")
    val rid: Int,
    @SerializedName("room_name")
    val room_name: String?,
    @SerializedName("area")
    val area: String?,
    @SerializedName("review")
    val review: String?,
    @SerializedName("score")
    val score: Double,
    @SerializedName("pic_main")
    val pic_main: String?)
