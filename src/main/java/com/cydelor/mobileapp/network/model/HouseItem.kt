/*
 * Gson model for one listed house that also acts as an ISimpleHouseInfo. It maps the interface's
 * camelCase properties onto its snake_case fields, so code that takes the interface can read the
 * picture, id and name.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName
import com.cydelor.mobileapp.AppConstants

data class HouseItem(
    @SerializedName("rid") val rid: Int,
    @SerializedName("room_name") val room_name: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("province") val province: String?,
    @SerializedName("town") val town: String?,
    @SerializedName("pic_main") val pic_main: String?,
    @SerializedName("addr_lot") val addr_lot: String?,
    @SerializedName("addr_street") val addr_street: String?,
    @SerializedName("using_fee") val using_fee: Int,
    @SerializedName("pyeong_size") val pyeong_size: Int,
    @SerializedName("room_cnt") val room_cnt: Int,
    @SerializedName("is_new") val is_new: Boolean,
    @SerializedName("reco_type_1") val reco_type_1: Boolean,
    @SerializedName("early_discount_per") val early_discount_per: Int,
    @SerializedName("longterm_discount_per") val longterm_discount_per: Int
) : AppConstants.ISimpleHouseInfo {
    /**
     * Joins state, province and town with single spaces; a null part prints as the text null, so
     * state "A", a null province and town "C" give "A null C".
     */
    val simpleAddr: String
        get() = "${this.state} ${this.province} ${this.town}"

    /**
     * This and the next two overrides only forward the parsed fields.
     */
    override val picMain: String?
        get() = pic_main

    override val roomId: Int
        get() = rid

    override val roomName: String?
        get() = room_name

}
