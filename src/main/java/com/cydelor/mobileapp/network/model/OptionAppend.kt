/*
 * Carries fifteen boolean flags that Gson maps to and from the JSON keys "opt_append_1" through
 * "opt_append_15"; it holds no logic.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

data class OptionAppend(
    @SerializedName("opt_append_1") val opt_append_1 :Boolean,
    @SerializedName("opt_append_2") val opt_append_2 :Boolean,
    @SerializedName("opt_append_3") val opt_append_3 :Boolean,
    @SerializedName("opt_append_4") val opt_append_4 :Boolean,
    @SerializedName("opt_append_5") val opt_append_5 :Boolean,
    @SerializedName("opt_append_6") val opt_append_6 :Boolean,
    @SerializedName("opt_append_7") val opt_append_7 :Boolean,
    @SerializedName("opt_append_8") val opt_append_8 :Boolean,
    @SerializedName("opt_append_9") val opt_append_9 :Boolean,
    @SerializedName("opt_append_10") val opt_append_10 :Boolean,
    @SerializedName("opt_append_11") val opt_append_11 :Boolean,
    @SerializedName("opt_append_12") val opt_append_12 :Boolean,
    @SerializedName("opt_append_13") val opt_append_13 :Boolean,
    @SerializedName("opt_append_14") val opt_append_14 :Boolean,
    @SerializedName("opt_append_15") val opt_append_15 :Boolean
)
