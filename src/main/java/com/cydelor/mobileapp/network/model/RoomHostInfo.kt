/*
 * Gson maps JSON keys onto these fields; only userId is read-only, while hostIntro and the image
 * path may be null.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

data class RoomHostInfo(
    @SerializedName("uid")
    val userId: Int,

    @SerializedName("name")
    var name: String,

    @SerializedName("host_intro")
    var hostIntro: String?,

    @SerializedName("is_certificated")
    var isCertificated: Boolean,

    @SerializedName("pic_profile")
    var userProfileImagePath: String?
)
