/*
 * A bottom-sheet dialog that shows one month at a time and lets the user pick dates from today
 * onward. initCalendar must run after inflateView has set binding, because it fills the weekday
 * legend, wires the month and close buttons, and installs the day binder before showing the
 * current month. A tap on an allowed day passes that date and the old selection to
 * ContinuousSelectionHelper.getSelection, stores the result in selection, and redraws the
 * calendar. The binder then restyles every cell from selection. The navigation buttons and
 * setUpCalendarView share currentYearMonth.
 */
package com.cydelor.mobileapp.calendar

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.daysOfWeek
import com.kizitonwose.calendar.view.MonthDayBinder
import com.kizitonwose.calendar.view.ViewContainer
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.databinding.CalendarDayLayoutBinding
import com.cydelor.mobileapp.databinding.DialogCalendarBinding
import com.cydelor.mobileapp.ui.dialog.BottomSheetDialogView
import com.cydelor.mobileapp.util.CustomLogger
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter

class Calendar2Dialog(context: Context) : BottomSheetDialogView(context) {
    private lateinit var binding: DialogCalendarBinding
    /**
     * Stays null until initCalendar sets it, so the month buttons do nothing before then: the safe
     * call gives null, and setUpCalendarView skips null.
     */
    private var currentYearMonth: YearMonth? = null
    /**
     * Read once when the dialog is built, so a dialog left open past midnight still treats the
     * earlier date as today.
     */
    private val today = LocalDate.now()

    public var selection = DateSelection()
    private val headerDateFormatter = DateTimeFormatter.ofPattern("EEE'\n'd MMM")

    override fun inflateView(inflater: LayoutInflater): View {
        binding = DialogCalendarBinding.inflate(inflater)
        return binding.root
    }

    fun initCalendar() {
        val daysOfWeek = daysOfWeek()
        // Child i of the legend gets day i of daysOfWeek(), the same list whose first day starts
        // the grid, so the labels line up with the columns.
        binding.legendLayout.dayLegendLayout.children.forEachIndexed { index, view ->
            (view as TextView).apply {
                text = daysOfWeek[index].displayText()
            }
        }
        binding.nextMonthButton.setOnClickListener {
            currentYearMonth = currentYearMonth?.plusMonths(1)
            setUpCalendarView(currentYearMonth)
        }

        binding.prevMonthButton.setOnClickListener {
            currentYearMonth = currentYearMonth?.minusMonths(1)
            setUpCalendarView(currentYearMonth)
        }

        binding.closeTextView.setOnClickListener {
            this.dismiss()
        }
        configureBinders()
        currentYearMonth = YearMonth.now()
        setUpCalendarView(currentYearMonth)
        bindSummaryViews()
    }

    private fun setUpCalendarView(displayMonth: YearMonth?) {
        displayMonth?.let {
            binding.currentMonthText.text = it.displayText(true)
            val daysOfWeek = daysOfWeek()
            // The start and end month are the same, so the view holds exactly one month, and each
            // button press rebuilds it rather than scrolling.
            binding.calendarView.setup(it, it, daysOfWeek.first())
        }
    }

    internal fun bindSummaryViews() {
        with(selection) {
            if (startDate != null) {
                headerDateFormatter.format(startDate)
            }
            if (endDate != null) {
                headerDateFormatter.format(endDate)
            }
        }

    }

    private fun configureBinders(){
        // The same drawable object is set as the background of whichever cell shows the single
        // selected start date.
        val todayBackground = context.getDrawableCompat(R.drawable.circle_black)

        class DayViewContainer(view: View) : ViewContainer(view) {
            lateinit var day: CalendarDay
            val binding = CalendarDayLayoutBinding.bind(view)

            init {
                view.setOnClickListener { _ ->
                    if (day.position != DayPosition.MonthDate || day.date.isBefore(today)) return@setOnClickListener
                    selection = ContinuousSelectionHelper.getSelection(day.date, selection)
                    CustomLogger.info("calendarDialog datSelected bindSummaryViews : ${day.date}")
                    // The qualified receiver is needed because the container's own binding field
                    // hides the dialog's binding here.
                    this@Calendar2Dialog.binding.calendarView.notifyCalendarChanged()
                    bindSummaryViews()
                }
            }
        }

        binding.calendarView.dayBinder = object : MonthDayBinder<DayViewContainer> {
            override fun create(view: View) = DayViewContainer(view)
            override fun bind(container: DayViewContainer, data: CalendarDay) {
                // Containers are reused for different days, so day is reassigned on every bind,
                // and clicks read the latest value.
                container.day = data
                val textView = container.binding.calendarDayTextView
                val todayDot = container.binding.todayDot
                val roundBgView = container.binding.exFourRoundBackgroundView
                val continuousBgView = container.binding.exFourContinuousBackgroundView
                // Every style is reset first, because a reused cell would otherwise keep the look
                // of the day it showed before.
                textView.text = null
                textView.setTextColorRes(R.color.black)
                textView.setTypeface(Typeface.create(textView.typeface, Typeface.NORMAL))
                roundBgView.makeInVisible()
                todayDot.isVisible = false

                continuousBgView.makeInVisible()
                val (startDate, endDate) = selection
                when (data.position) {
                    DayPosition.MonthDate -> {
                        textView.text = data.date.dayOfMonth.toString()
                        // Past days keep their number but return with only the reset styling.
                        if (data.date.isBefore(today)) return
                        // Only a start date with no end gets the filled circle. When both dates
                        // are set, these branches give those days just the today dot or black
                        // text, and the continuous background stays hidden.
                        if (startDate == data.date && endDate == null) {
                            /**
                             * single date background oval
                             */
                            textView.setTextColorRes(R.color.white)
                            textView.setTypeface(textView.typeface, Typeface.BOLD)
                            roundBgView.applyBackground(todayBackground)
                        } else if (data.date == today) {
                            /**
                             * geçerli günü noktayla belirt
                             */
                            todayDot.isVisible = true
                        } else {
                            textView.setTextColorRes(R.color.black)
                        }
                    }
                    else -> Unit
                }
            }

            // Shows the view and then sets the given drawable as its background.
            private fun View.applyBackground(drawable: Drawable) {
                makeVisible()
                background = drawable
            }
        }
    }
}
