/*
 * Helpers that turn LocalDate values and date strings into display or request text, and weekday
 * numbers into Korean weekday labels; each method stands alone and shares no state.
 */
package com.cydelor.mobileapp.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Locale

class TimeUtils {
    companion object {
        fun getDateDisplayStringyyyymmdd(date: LocalDate): String {
            // Month and day are zero-padded to two digits, so month 3 and day 7 become "03" and
            // "07", joined to the year by dots.
            return "${date.year}.${String.format("%02d", date.monthValue)}.${String.format("%02d", date.dayOfMonth)}"
        }

        /**
         * Builds exactly the same dotted text as getDateDisplayStringyyyymmdd.
         */
        fun getDateApiRequestParam(date: LocalDate): String {
            return "${date.year}.${String.format("%02d", date.monthValue)}.${String.format("%02d", date.dayOfMonth)}"
        }

        fun changeTimeFormat(origin: String): String {
            var sdf = SimpleDateFormat("yyyy-MM-dd", Locale.KOREA)
            // The input must match yyyy-MM-dd or parse throws ParseException; the output keeps
            // only the last two year digits.
            val date = sdf.parse(origin)
            sdf = SimpleDateFormat("yy.MM.dd", Locale.KOREA)
            return sdf.format(date)
        }

        /**
         * The input must match fromFormat, or parse throws ParseException before toFormat is
         * applied.
         */
        @Throws(ParseException::class)
        fun changeTimeFormat(origin: String, fromFormat: String, toFormat: String): String {
            var sdf = SimpleDateFormat(fromFormat, Locale.KOREA)
            val date = sdf.parse(origin)
            sdf = SimpleDateFormat(toFormat, Locale.KOREA)
            return sdf.format(date)
        }

        fun getWeekDayString(value: Int): String {
            return when(value) {
                // Values 1 through 7 map to Sunday through Saturday; any other value returns an
                // empty string.
                1 -> "일"
                2 -> "월"
                3 -> "화"
                4 -> "수"
                5 -> "목"
                6 -> "금"
                7 -> "토"
                else -> ""
            }
        }

    }
}
