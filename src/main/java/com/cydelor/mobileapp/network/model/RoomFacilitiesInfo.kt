/*
 * Gson response model that carries a room's three option groups and its photo list.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * It reuses RoomDetailInfoResult's JSON keys, and every field is nullable, so a missing key parses
 * as null.
 */
data class RoomFacilitiesInfo(
    @SerializedName("opt_basic") val opt_basic: OptionBasic?,
    @SerializedName("opt_append") val opt_append: OptionAppend?,
    @SerializedName("opt_conv") val opt_conv: OptionConv?,
    @SerializedName("pictures") val pictures: ArrayList<String>?,  // 방 사진
) : BaseResponse()
