/*
 * One FAQ entry parsed by Gson: identifier, category name, question and answer, each nullable.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

data class FaqItem(
    @SerializedName("idx") val idx: String?,
    @SerializedName("category_name") val categoryName: String?,
    @SerializedName("question") val question: String?,
    @SerializedName("answer") val answer: String?,
)
