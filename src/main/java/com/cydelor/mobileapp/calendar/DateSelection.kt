/*
 * Holds a date range whose ends may be unset; a day count exists only once both ends are set.
 */
package com.cydelor.mobileapp.calendar

import java.time.LocalDate
import java.time.temporal.ChronoUnit

data class DateSelection(
    val startDate: LocalDate? = null,
    val endDate: LocalDate? = null,
) {
    /**
     * Computed on first read and cached, e.g. the 3rd to the 5th gives 2, and it is negative when
     * the end precedes the start.
     */
    val daysBetween by lazy(LazyThreadSafetyMode.NONE) {
        if (startDate != null && endDate != null) {
            ChronoUnit.DAYS.between(startDate, endDate)
        } else {
            null
        }
    }
}
