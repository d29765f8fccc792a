@file:JvmName("PriceUtilsKt")

package com.cydelor.mobileapp.util

import com.cydelor.mobileapp.util.PriceUtils.FormatType
import java.text.DecimalFormat

fun Number.convertFormat(formatType: FormatType = PriceUtils.FormatType.PRICE): String {
    return try {
        // A new DecimalFormat per call, since instances are not safe to share across threads. With
        // PRICE, 1234567.6 gives "1,234,568".
        DecimalFormat(formatType.pattern, PriceUtils.decimalFormatSymbol).format(this)
    } catch(e: Exception) {
        ""
    }
}

fun Number.convertFormatEndWithWon(formatType: FormatType = PriceUtils.FormatType.PRICE): String {
    // Appends the won suffix: 1500 gives "1,500원", and a failed format gives only "원".
    return try {
        "${convertFormat(formatType)}원"
    } catch (e: Exception) {
        ""
    }
}

fun Long.convertFormatWithSignAndWon(formatType: FormatType = PriceUtils.FormatType.PRICE): String {
    return try {
        val sign = if (this == 0L) "" else "-"
        "$sign${convertFormatEndWithWon(formatType)}"
    } catch (e: Exception) {
        ""
    }
}

// Plain-function forms of the extensions above, for callers that pass the value as an argument.
fun convertFormat(value: Number): String = value.convertFormat()

fun convertFormatEndWithWon(value: Number): String = value.convertFormatEndWithWon()

fun convertFormatWithSignAndWon(value: Number): String = value.toLong().convertFormatWithSignAndWon()
