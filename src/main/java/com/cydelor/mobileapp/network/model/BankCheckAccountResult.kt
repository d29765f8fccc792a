/*
 * Response carrying the nullable account_holder name returned by an account check.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

data class BankCheckAccountResult(
    @SerializedName("account_holder")
    val accountHolder: String?
) : BaseResponse()
