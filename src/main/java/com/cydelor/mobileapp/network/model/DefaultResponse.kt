/*
 * Gson response holding optional airbridge data and a temp string, both nullable.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

data class DefaultResponse(
    @SerializedName("airbridge") val airBridgeData: AirBridgeData?,
    @SerializedName("temp") val temp: String?,
) : BaseResponse()
