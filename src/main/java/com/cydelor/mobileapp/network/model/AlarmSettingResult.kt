/*
 * Response that wraps a nullable AlarmSetting read from the JSON alarm object.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

data class AlarmSettingResult(
    @SerializedName("alarm")
    val alarm: AlarmSetting?
) : BaseResponse()
