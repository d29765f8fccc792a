/*
 * Wraps a review list response; review_list is null when the key is absent.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

data class RoomReviewListResult(
    @SerializedName("review_list") val reviewList: ArrayList<RoomReview>?
): BaseResponse()
