/*
 * One article entry with an integer idx plus nullable title, description, image and link strings
 * that callers must null-check.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

data class ArticleItem(
    @SerializedName("idx")
    val idx: Int,

    @SerializedName("title")
    val title: String?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("image")
    val image: String?,

    @SerializedName("link")
    val link: String?
)
