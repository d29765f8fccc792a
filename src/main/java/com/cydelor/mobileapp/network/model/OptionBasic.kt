/*
 * Carries eight boolean flags that Gson maps to and from the JSON keys "opt_basic_1" through
 * "opt_basic_8".
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

/**
 * As with OptionAppend, a key absent from the JSON leaves its flag false.
 */
data class OptionBasic (
    @SerializedName("opt_basic_1") val opt_basic_1 :Boolean,
    @SerializedName("opt_basic_2") val opt_basic_2 :Boolean,
    @SerializedName("opt_basic_3") val opt_basic_3 :Boolean,
    @SerializedName("opt_basic_4") val opt_basic_4 :Boolean,
    @SerializedName("opt_basic_5") val opt_basic_5 :Boolean,
    @SerializedName("opt_basic_6") val opt_basic_6 :Boolean,
    @SerializedName("opt_basic_7") val opt_basic_7 :Boolean,
    @SerializedName("opt_basic_8") val opt_basic_8 :Boolean
)
