/*
 * Holds a room's four free-text introduction fields, each read by Gson from its annotated key and
 * null when absent.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

data class RoomIntroInfo(
    @SerializedName("room_description")
    val room_description: String?,
    @SerializedName("room_use_guide")
    val room_use_guide: String?,
    @SerializedName("room_traffic")
    val room_traffic: String?,
    @SerializedName("room_description2")
    val room_description2: String?
) : BaseResponse()
