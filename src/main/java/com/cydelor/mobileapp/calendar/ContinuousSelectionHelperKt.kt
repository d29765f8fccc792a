@file:JvmName("ContinuousSelectionHelperKt")

package com.cydelor.mobileapp.calendar

import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Month names follow the default locale because no locale is passed to ofPattern.
 */
private val rangeFormatter = DateTimeFormatter.ofPattern("d MMMM yyyy")
fun dateRangeDisplayText(
    startDate: LocalDate,
    endDate: LocalDate,
): String {
    return "Selected: ${rangeFormatter.format(startDate)} - ${rangeFormatter.format(endDate)}"
}
