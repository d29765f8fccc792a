/*
 * A response whose airbridge object is null when that key is absent.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

data class AirBridgeDataResult(
        @SerializedName("airbridge")
        val airBridgeData: AirBridgeData?
): BaseResponse()
