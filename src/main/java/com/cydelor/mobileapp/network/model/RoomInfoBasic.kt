/*
 * Holds the basic facts of one room as Gson reads them from JSON: name, address parts, nearby
 * places, coordinates, size, type, room counts and shared-space flags. Each property takes the
 * JSON key named in its annotation, and the class also gets BaseResponse's members.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

/**
 * Text fields are nullable, so a missing key stays null. Int, Double and Boolean fields are
 * primitives, so an absent key leaves 0, 0.0 or false. Coordinates arrive as strings, unlike
 * RoomLocation's Doubles.
 */
data class RoomInfoBasic(
    @SerializedName("room_name")
    val room_name: String?,
    @SerializedName("addr_zipcode")
    val addr_zipcode: String?,
    @SerializedName("addr_lot")
    val addr_lot: String?,
    @SerializedName("addr_street")
    val addr_street: String?,
    @SerializedName("state")
    val state: String?,
    @SerializedName("province")
    val province: String?,
    @SerializedName("town")
    val town: String?,
    @SerializedName("subway")
    val subway: String?,
    @SerializedName("school")
    val school: String?,
    @SerializedName("lat")
    val lat: String?,
    @SerializedName("lng")
    val lng: String?,
    @SerializedName("addr_floor")
    val addr_floor: String?,
    @SerializedName("addr_detail")
    val addr_detail: String?,
    @SerializedName("pyeong_size")
    val pyeong_size: Int,
    @SerializedName("m2_size")
    val m2_size: Double,
    @SerializedName("property_type")
    val property_type: String?,
    @SerializedName("elevator")
    val elevator: Boolean,
    @SerializedName("parking_place")
    val parking_place: String?,
    @SerializedName("parking_place_extra")
    val parking_place_extra: String?,
    @SerializedName("room_cnt")
    val room_cnt: Int,
    @SerializedName("bathroom_cnt")
    val bathroom_cnt: Int,
    @SerializedName("cookroom_cnt")
    val cookroom_cnt: Int,
    @SerializedName("sittingroom_cnt")
    val sittingroom_cnt: Int,
    @SerializedName("duplex_struct")
    val duplex_struct: Boolean,
    @SerializedName("shared_room")
    val shared_room: Boolean,
    @SerializedName("shared_cookroom")
    val shared_cookroom: Boolean,
    @SerializedName("shared_bathroom")
    val shared_bathroom: Boolean
) : BaseResponse()
