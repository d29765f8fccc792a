/*
 * Board row with nullable progress, status_name and time strings and a non-null highlight flag;
 * the property names equal the JSON keys.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

data class BoardItem(
    @SerializedName("progress")
    val progress: String?,
    @SerializedName("status_name")
    val status_name: String?,
    @SerializedName("time")
    val time: String?,
    @SerializedName("highlight")
    val highlight: Boolean

)
