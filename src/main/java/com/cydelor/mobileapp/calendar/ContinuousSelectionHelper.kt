package com.cydelor.mobileapp.calendar

import com.kizitonwose.calendar.core.atStartOfMonth
import com.kizitonwose.calendar.core.nextMonth
import com.kizitonwose.calendar.core.previousMonth
import com.kizitonwose.calendar.core.yearMonth
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * 연속적인 날짜 선택하기
 */
object ContinuousSelectionHelper {
    // The function that handles the selection of days.
    fun getSelection(
        clickedDate: LocalDate,
        dateSelection: DateSelection,
    ): DateSelection {
        val (selectedStartDate, selectedEndDate) = dateSelection
        // A click on or after an open start date closes the range. Any other click starts a new
        // open range: one before the start, or one made while a range is already complete.
        return if (
            selectedStartDate != null &&
            clickedDate >= selectedStartDate &&
            selectedEndDate == null
        ) {
            return if (clickedDate != selectedStartDate) {
                DateSelection(selectedStartDate, clickedDate)
            } else {
                // Clicking the start date again keeps it open as a single day instead of making a
                // range that starts and ends on the same day.
                DateSelection(clickedDate, null)
            }
        } else {
            DateSelection(clickedDate, null)
        }
    }

    fun isInDateBetweenSelection(
        inDate: LocalDate,
        startDate: LocalDate,
        endDate: LocalDate,
    ): Boolean {
        // We need to highlight inDates but only if there are multiple visible months
        // on screen. In other words, ignore if they are in the first and last month.
        if (startDate.yearMonth == endDate.yearMonth) return false
        // An in-date that follows the start day's month is lit when the first day of the next
        // month lies inside the range, but not when the range begins exactly on that day.
        if (inDate.yearMonth == startDate.yearMonth) return true
        val firstDateInThisMonth = inDate.yearMonth.nextMonth.atStartOfMonth()
        return firstDateInThisMonth >= startDate &&
                firstDateInThisMonth <= endDate &&
                startDate != firstDateInThisMonth
    }

    fun isOutDateBetweenSelection(
        outDate: LocalDate,
        startDate: LocalDate,
        endDate: LocalDate,
    ): Boolean {
        // We need to highlight outDates but only if there are multiple visible months
        // on screen. In other words, ignore if they are in the first and last month.
        if (startDate.yearMonth == endDate.yearMonth) return false
        if (outDate.yearMonth == endDate.yearMonth) return true
        // An out-date is lit when the last day of the previous month lies inside the range, but
        // not when the range ends exactly on that day.
        val lastDayInThisMonth = outDate.yearMonth.previousMonth.atEndOfMonth()
        return lastDayInThisMonth >= startDate &&
                lastDayInThisMonth <= endDate &&
                endDate != lastDayInThisMonth
    }
}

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
