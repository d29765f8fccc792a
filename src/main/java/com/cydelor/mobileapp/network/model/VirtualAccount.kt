/*
 * Gson maps a virtual account's bank name, account and holder from JSON keys of the same names,
 * and each may be null.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

data class VirtualAccount(
    @SerializedName("vaBankName")
    val vaBankName: String?,

    @SerializedName("vaAccount")
    val vaAccount: String?,

    @SerializedName("vaAccountHolder")
    val vaAccountHolder: String?,
)
