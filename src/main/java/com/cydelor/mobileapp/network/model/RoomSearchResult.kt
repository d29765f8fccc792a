/*
 * Search response with an optional AirBridgeData block and a nullable HouseItem list.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

data class RoomSearchResult(
    @SerializedName("airbridge") val airBridgeData: AirBridgeData?,
    @SerializedName("list") val itemList: ArrayList<HouseItem>?
): BaseResponse()
