package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

//response
data class NoticePopupResult(
    @SerializedName("idx")
    val idx: Int,
    @SerializedName("image")
    val imageUrl: String?,
    @SerializedName("link")
    val link: String?,
): BaseResponse()
