/*
 * Gson fills one scheduled message's detail and its connected-house list, and either stays null
 * when its key is absent.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

data class ScheduleMessageDetailResult(
    @SerializedName("message_detail")
    val item: ScheduleMessageInfo?,

    @SerializedName("connect_room_list")
    val connectedRoomList: ArrayList<ConnectedHouseItem>?
) : BaseResponse()
