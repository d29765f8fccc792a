/*
 * Response that maps the JSON bank_list array to a nullable list of plain strings.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

data class BankListResult(
    @SerializedName("bank_list")
    val bankList: ArrayList<String>?
) : BaseResponse()
