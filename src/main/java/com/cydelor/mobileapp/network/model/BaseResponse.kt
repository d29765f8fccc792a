package com.cydelor.mobileapp.network.model

import com.cydelor.mobileapp.AppConstants
import com.google.gson.annotations.SerializedName

/**
 * Common fields of every API response.
 */
open class BaseResponse {
    @SerializedName(value = "error_code", alternate = ["errorCode"])
    var errorCode: Int = 0

    @SerializedName("message")
    var message: String? = null

    val isSuccess: Boolean
        get() = errorCode == AppConstants.SERVER_API_RESULT_SUCCESS
}
