/*
 * Carries the refund terms from refund_terms as plain strings, or null.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

data class TermRefundResult(
    @SerializedName("refund_terms")
    val termList: ArrayList<String>?,
) : BaseResponse()
