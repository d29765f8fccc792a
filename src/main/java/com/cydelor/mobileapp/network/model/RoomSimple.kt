/*
 * Gson maps a room's name, its lot and floor address parts and its main picture from JSON, and any
 * field may be null.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

data class RoomSimple(
    @SerializedName("room_name")
    val room_name: String?,

    @SerializedName("addr_lot")
    val addr_lot: String?,

    @SerializedName("addr_floor")
    val addr_floor: String?,

    @SerializedName("pic_main")
    val pic_main: String?,
)
