package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

//response
data class KeywordResult(
    @SerializedName("list")
    val list: ArrayList<String>?,
): BaseResponse()
