/*
 * Wraps the rows from message_list, and itemList stays null when that key is absent.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

data class ScheduleMessageListResult(
    @SerializedName("message_list")
    val itemList: ArrayList<ScheduleMessageListItem>?
) : BaseResponse()
