/*
 * Pairs a date string with a status string, both kept unparsed.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

data class RoomScheduleItem(
    @SerializedName("date") val date: String,
    @SerializedName("status") val status: String
)
