/*
 * Gson maps a room summary from snake_case fields and exposes it through the ISimpleHouseInfo
 * properties.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName
import com.cydelor.mobileapp.AppConstants

/**
 * 房間基本資訊
 */
data class RoomBasicInfo(
    @SerializedName("rid")
    val rid: Int,
    @SerializedName("room_name")
    val room_name: String?,
    @SerializedName("pic_main")
    val pic_main: String?
): AppConstants.ISimpleHouseInfo {
    /**
     * Each override returns the matching Gson field without conversion.
     */
    override val roomId: Int
        get() = rid
    override val roomName: String?
        get() = room_name
    override val picMain: String?
        get() = pic_main
}
