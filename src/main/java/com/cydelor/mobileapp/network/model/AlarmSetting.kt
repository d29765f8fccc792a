/*
 * Holds seven boolean notification and marketing consent flags, each read from its own JSON key
 * through Gson SerializedName, so Kotlin names like alarmNight can differ from keys like
 * alarm_chat_night.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

data class AlarmSetting(
    @SerializedName("alarm_p_chat")
    val alarmPushChat: Boolean,

    @SerializedName("alarm_k_chat")
    val alarmKakaoChat: Boolean,

    @SerializedName("alarm_chat_night")
    val alarmNight: Boolean,

    @SerializedName("marketing_agree")
    val marketingAgree: Boolean,

    @SerializedName("marketing_push")
    val marketingPush: Boolean,

    @SerializedName("marketing_sms")
    val marketingSms: Boolean,

    @SerializedName("marketing_email")
    val marketingEmail: Boolean
)
