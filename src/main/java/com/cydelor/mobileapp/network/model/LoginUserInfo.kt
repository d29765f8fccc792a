package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

//response
data class LoginUserInfo(
    @SerializedName("uid")
    val userId: Int,
    @SerializedName("airbridge_uid")
    val airbridgeUid: String?,
    @SerializedName("uname")
    var uname: String,
    @SerializedName("upic_profile")
    var userProfileImagePath: String?,
    @SerializedName("host_or_guest")
    var hostOrGuest: String,
    @SerializedName("firebase_token")
    val firebaseToken: String,
    @SerializedName("is_certificated")
    var isCertificated: Boolean,
    @SerializedName("is_blocked")
    val isBlocked: Boolean,
    @SerializedName("is_super_host")
    val isSuperHost: Int,
    @SerializedName("uphone_number")
    var myPhoneNum: String?,
    @SerializedName("host_intro")
    var hostIntro: String?,
    @SerializedName("bank_name")
    var bankName: String?,
    @SerializedName("bank_account")
    var bankAccount: String?,
    @SerializedName("bank_holder")
    var bankHolder: String?,
): BaseResponse()
