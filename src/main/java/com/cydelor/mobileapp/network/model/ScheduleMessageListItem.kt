/*
 * One row of the scheduled message list, where Gson maps str_send_point to reserveTimeText;
 * connectedHouseCount is a var, so it can change after parsing.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

data class ScheduleMessageListItem(
    @SerializedName("sid")
    val sid: Int,

    @SerializedName("title")
    val title: String?,

    @SerializedName("message")
    val message: String?,

    @SerializedName("str_send_point")
    val reserveTimeText: String?,

    @SerializedName("connect_cnt")
    var connectedHouseCount: Int
)
