/*
 * Gson reads one scheduled message's id, send point, send day, send time, title and text; sid and
 * sendDay are non-null Int, while the strings may be null.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

data class ScheduleMessageInfo(
    @SerializedName("sid")
    val sid: Int,

    @SerializedName("send_point")
    val sendPoint: String?,

    @SerializedName("send_day")
    val sendDay: Int,

    @SerializedName("send_time")
    val sendTime: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("message")
    val message: String?,
)
