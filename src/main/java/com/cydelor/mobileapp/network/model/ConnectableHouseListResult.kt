/*
 * Gson parses the "connect_room_list" JSON array into a nullable list of ConnectedHouseItem
 * entries.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ConnectableHouseListResult(
    @SerializedName("connect_room_list") val itemList: ArrayList<ConnectedHouseItem>?,
) : BaseResponse()
