/*
 * Adds a single available_review flag to the fields of BaseResponse.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

data class RoomSaveIntroResult(
    @SerializedName("available_review") val available_review: Boolean
): BaseResponse()
