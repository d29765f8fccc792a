/*
 * Wraps a schedule_list of RoomScheduleItem entries; the list is null when absent.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

data class RoomScheduleDataResult(
    @SerializedName("schedule_list") val scheduleList: ArrayList<RoomScheduleItem>?
): BaseResponse()
