package com.cydelor.mobileapp.util

import com.cydelor.mobileapp.util.PriceUtils.FormatType
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class PriceUtils {

    companion object {
        /**
         * Korean symbols group with ',' and use '.' as the decimal separator.
         */
        val decimalFormatSymbol: DecimalFormatSymbols = DecimalFormatSymbols(Locale.KOREA)

        /**
         * Formats with PRICE and returns "" on any failure.
         */
        fun convertPriceToDisplayFormat(price: Number): String {
            return try {
                price.convertFormat()
            } catch (e: Exception) {
                ""
            }
        }
    }

    /**
     * '0' forces a digit and '#' drops it when zero. RATE_NUMBER shows 0.5 as "0.50", while
     * STOCK_COUNT shows 1.5 as "1.5".
     */
    enum class FormatType(val pattern: String) {
        PRICE("###,###,###,###"), // 가격
        RATE_NUMBER("###,###,###,##0.00"), // 수익률
        EXCHANGE_DOLLAR("###,###,###,###.##"), // 달러 가격
        STOCK_COUNT("###,###,###,###.######"), // 주식 수량
        STOCK_COUNT_FIX_UNDER_DOT4("###,###,###,##0.0000"), // 주식 수량 - 소숫점 4자리 고정 표시
        STOCK_COUNT_NON_FIX_UNDER_DOT4("###,###,###,###.####"), // 주식 수량 - 소숫점 4자리 까지 표시
        DOLLAR_STOCK_COUNT("###,###,###,###"),
        /**
         * No grouping, for request values: 1234.5 becomes "1234.50".
         */
        DOLLAR_VALUE_API_PARAM("###########0.00"),
        DOLLAR_VALUE_FIX_UNDER_DOT("###,###,###,##0.00"), // 주식 가격 - 소숫점 2자리 고정 표시
        DOLLAR_VALUE_NON_FIX_UNDER_DOT("###,###,###,###.##"), // 주식 가격 - 소숫점 2자리 까지 표시
        DOLLAR_VALUE_FIX_UNDER_DOT4("###,###,###,##0.0000"), // 주식 가격 - 소숫점 4자리 고정 표시
        DOLLAR_VALUE_NON_FIX_UNDER_DOT4("###,###,###,###.####"), // 주식 가격 - 소숫점 4자리 까지 표시
    }

}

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
