/*
 * Response model that maps the JSON airbridge_list array to a nullable list of AirBridgeEvent.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

data class AirBridgeEventData(
    @SerializedName("airbridge_list")
    val airBridgeList: ArrayList<AirBridgeEvent>?
) : BaseResponse()
