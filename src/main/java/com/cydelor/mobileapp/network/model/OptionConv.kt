/*
 * Gson model for one group of boolean option flags read from JSON. Each property maps to a JSON
 * key of the same name. The numbered keys run from 2 to 17, with 1, 15 and 16 not present.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

data class OptionConv(
    @SerializedName("opt_conv_2")
    val opt_conv_2: Boolean,
    @SerializedName("opt_conv_3")
    val opt_conv_3: Boolean,
    @SerializedName("opt_conv_4")
    val opt_conv_4: Boolean,
    @SerializedName("opt_conv_5")
    val opt_conv_5: Boolean,
    @SerializedName("opt_conv_6")
    val opt_conv_6: Boolean,
    @SerializedName("opt_conv_7")
    val opt_conv_7: Boolean,
    @SerializedName("opt_conv_8")
    val opt_conv_8: Boolean,
    @SerializedName("opt_conv_9")
    val opt_conv_9: Boolean,
    @SerializedName("opt_conv_10")
    val opt_conv_10: Boolean,
    @SerializedName("opt_conv_11")
    val opt_conv_11: Boolean,
    @SerializedName("opt_conv_12")
    val opt_conv_12: Boolean,
    @SerializedName("opt_conv_13")
    val opt_conv_13: Boolean,
    @SerializedName("opt_conv_14")
    val opt_conv_14: Boolean,
    @SerializedName("opt_conv_17")
    val opt_conv_17: Boolean,
)
