/*
 * Holds one parsed review; score and using_week are Ints, while masking_name, review_time and
 * review may be null.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

data class RoomReview(
    @SerializedName("score") val score: Int,
    @SerializedName("using_week") val using_week: Int,
    @SerializedName("masking_name") val masking_name: String?,
    @SerializedName("review_time") val review_time: String?,
    @SerializedName("review") val review: String?
)
