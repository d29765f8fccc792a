package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

//response
data class JoinResult(
    @SerializedName("uid")
    val uid: Int,
    @SerializedName("airbridge_uid")
    val airbridgeUid: String?,
    @SerializedName("airbridge")
    val airBridgeData: AirBridgeData?,
    @SerializedName("firebase_token")
    val firebaseToken: String?,
): BaseResponse()
