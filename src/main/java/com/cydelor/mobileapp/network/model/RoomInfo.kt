/*
 * Holds one room listing as Gson maps it from JSON, with each property bound to its snake_case key
 * by @SerializedName. Text fields are nullable, while counts, sizes, fees and flags are plain Int
 * or Boolean values. getAddr builds a one-line address from the lot, street and floor fields, and
 * isSuperHost turns the integer is_super_host into a Boolean.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals, hashCode, toString and copy cover every constructor property listed
 * here.
 */
data class RoomInfo (
    @SerializedName("room_name") val room_name: String?,
    @SerializedName("addr_lot") val addr_lot: String?,
    @SerializedName("addr_street") val addr_street: String?,
    @SerializedName("addr_floor") val addr_floor: String?,
    @SerializedName("pic_main") val pic_main: String?,
    @SerializedName("book_min_unit") val book_min_unit: Int,
    @SerializedName("room_description") val room_description: String?,
    @SerializedName("room_description2") val room_description2: String?,
    @SerializedName("mgmt_description") val mgmt_description: String?,
    @SerializedName("mgmt_text") val mgmt_text: String?,
    @SerializedName("room_traffic") val room_traffic: String?,
    @SerializedName("room_use_guide") val room_use_guide: String?,
    @SerializedName("room_cnt") val room_cnt: Int,
    @SerializedName("cookroom_cnt") val cookroom_cnt: Int,
    @SerializedName("sittingroom_cnt") val sittingroom_cnt: Int,
    @SerializedName("bathroom_cnt") val bathroom_cnt: Int,
    @SerializedName("pyeong_size") val pyeong_size: Int,
    @SerializedName("m2_size") val m2_size: Int,
    @SerializedName("shared_cookroom") val shared_cookroom: Boolean,
    @SerializedName("shared_bathroom") val shared_bathroom: Boolean,
    @SerializedName("shared_room") val shared_room: Boolean,
    @SerializedName("duplex_struct") val duplex_struct: Boolean,
    @SerializedName("mgmt_gas") val mgmt_gas: Boolean,
    @SerializedName("mgmt_water") val mgmt_water: Boolean,
    @SerializedName("mgmt_electric") val mgmt_electric: Boolean,
    @SerializedName("mgmt_internet") val mgmt_internet: Boolean,
    @SerializedName("using_fee") val using_fee: Int,
    @SerializedName("clean_fee") val clean_fee: Int,
    @SerializedName("mgmt_fee") val mgmt_fee: Int,
    @SerializedName("room_deposit") val room_deposit: Int,
    @SerializedName("elevator") val elevator: Boolean,
    @SerializedName("property_type") val property_type: String?,
    @SerializedName("parking_place") val parking_place: String?,
    @SerializedName("parking_place_extra") val parking_place_extra: String?,
    @SerializedName("refund_type") val refund_type: String?,
    @SerializedName("reco_type_1") val reco_type_1: Boolean,
    @SerializedName("is_new") val is_new: Int,
    @SerializedName("is_super_host") val is_super_host: Int,
) {
    // Lot address if present, otherwise street address, followed by the floor
    fun getAddr(): String {
        // A null, empty or whitespace-only floor becomes "", so the result still keeps its
        // separating space: lot "12-3" with floor null gives "12-3 ".
        val addrFloor = if (addr_floor.isNullOrBlank()) "" else addr_floor
        // Only null or empty lots fall back to the street, so a whitespace-only lot is still used.
        // If both lot and street are null, Kotlin's template prints "null", so floor "3F" gives
        // "null 3F".
        return if (!addr_lot.isNullOrEmpty()) "$addr_lot $addrFloor" else "$addr_street $addrFloor"
    }

    fun isSuperHost(): Boolean {
        // Only exactly 1 counts as a super host, so 0, 2 or any other value gives false.
        return is_super_host == 1
    }
}
