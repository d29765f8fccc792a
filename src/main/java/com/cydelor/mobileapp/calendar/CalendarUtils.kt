/*
 * Small helpers used by the calendar dialog for Korean month and weekday labels, view visibility,
 * and loading colors and drawables from resources.
 */
package com.cydelor.mobileapp.calendar

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.SamSamM2Application
import java.time.DayOfWeek
import java.time.Month
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale

fun YearMonth.displayText(short: Boolean = false): String {
    // Builds the month title from a string resource filled with the year and the month number,
    // using the application context.
    return String.format(
        SamSamM2Application.context.getString(R.string.calendar_format_yyyy_mm, year, monthValue)
    )
}

fun Month.displayText(short: Boolean = true): String {
    return getDisplayName(if (short) TextStyle.SHORT else TextStyle.FULL, Locale.KOREA)
}

fun DayOfWeek.displayText(uppercase: Boolean = false): String {
    return getDisplayName(TextStyle.SHORT, Locale.KOREA).let { value ->
        if (uppercase) value.uppercase(Locale.KOREA) else value
    }
}

fun View.makeVisible() {
    visibility = View.VISIBLE
}

fun View.makeInVisible() {
    // INVISIBLE keeps the view's space, so day cells keep their size when reset.
    visibility = View.INVISIBLE
}

fun TextView.setTextColorRes(@ColorRes color: Int) = setTextColor(ContextCompat.getColor(context, color))

/**
 * Throws if the resource cannot be resolved to a drawable.
 */
fun Context.getDrawableCompat(@DrawableRes drawable: Int): Drawable = ContextCompat.getDrawable(this, drawable)!!

/**
 * The renamed JVM method keeps this from clashing with the extension above, which also compiles to
 * a static method taking a Context and an Int.
 */
@JvmName("getDrawableCompatOf")
fun getDrawableCompat(context: Context, @DrawableRes drawable: Int): Drawable = context.getDrawableCompat(drawable)
