/*
 * Host room list response built on BaseResponse; room_list may be null.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

data class HostRoomListResult(
        @SerializedName("room_list") val roomList : ArrayList<HostRoomData>?
) : BaseResponse()
