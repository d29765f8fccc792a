/*
 * Shows a bottom-sheet calendar one month at a time and passes a tapped date to a listener before
 * closing. initCalendar must run after inflateView has set the binding. It wires the weekday
 * legend, the month arrows and the day binder, then shows the current month. Each day cell is
 * styled from the shared status map and the select mode when it is bound, and taps check the same
 * rules again at click time. Call enterPossibleDaySelectMode and setScheduleMap before
 * initCalendar so the first binding and the height reflect them.
 */
package com.cydelor.mobileapp.calendar

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.daysOfWeek
import com.kizitonwose.calendar.view.MonthDayBinder
import com.kizitonwose.calendar.view.ViewContainer
import com.cydelor.mobileapp.AppConstants.RoomScheduleStatus
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.databinding.CalendarDayLayoutBinding
import com.cydelor.mobileapp.databinding.DialogCalendarBinding
import com.cydelor.mobileapp.ui.dialog.BottomSheetDialogView
import com.cydelor.mobileapp.util.CustomLogger
import com.cydelor.mobileapp.util.Utils
import java.time.LocalDate
import java.time.YearMonth

class CalendarDialog(context: Context) : BottomSheetDialogView(context) {

    private lateinit var binding: DialogCalendarBinding
    override fun inflateView(inflater: LayoutInflater): View {
        binding = DialogCalendarBinding.inflate(inflater)
        return binding.root
    }

    /**
     * In this mode taps are limited to today and later dates. Past days are greyed out, booked or
     * disabled days are struck through, and the hint height is added to the sheet.
     */
    private var isPossibleDaySelectMode = false

    fun enterPossibleDaySelectMode() {
        isPossibleDaySelectMode = true
        binding.searchHintTextView.visibility = View.VISIBLE
    }

    /**
     * Per-date booking status read by both bind and the click handler. A date with no entry is
     * treated as selectable.
     */
    val stateHashMap = hashMapOf<LocalDate, RoomScheduleStatus>()

    // 오늘
    private val today = LocalDate.now()

    // 클릭한 날짜
    private var clickedDate: LocalDate? = null

    interface ICalendarDateSelectedListener {
        fun onDateSelected(date: LocalDate)
    }

    private var dateSelectedListener: ICalendarDateSelectedListener? = null
    /**
     * Stores the listener and ends by showing the current month. Both month buttons do nothing
     * until currentYearMonth is set at the end.
     */
    fun initCalendar(listener: ICalendarDateSelectedListener) {

        this.dateSelectedListener = listener

        val daysOfWeek = daysOfWeek()
        // Fills the legend cells in order from the library's week list, whose first day follows
        // the locale. The legend must not hold more children than that list has days, which is
        // seven.
        binding.legendLayout.dayLegendLayout.children.forEachIndexed { index, view ->
            (view as TextView).text = daysOfWeek[index].displayText()
        }

        binding.nextMonthButton.setOnClickListener {
            currentYearMonth?.let {
                // Each arrow rebuilds the calendar for only the new month. Going back from January
                // with plusMonths(-1) lands on December of the previous year.
                currentYearMonth = it.plusMonths(1)
                setUpCalendarView(currentYearMonth)
            }
        }
        binding.prevMonthButton.setOnClickListener {
            currentYearMonth?.let {
                currentYearMonth = it.plusMonths(-1)
                setUpCalendarView(currentYearMonth)
            }
        }

        binding.closeTextView.setOnClickListener {
            dismiss()
        }

        // 날짜에 대한 바인더 (레이아웃)를 설정한다.
        configureBinders()
        currentYearMonth = YearMonth.now()
        setUpCalendarView(currentYearMonth)
    }

    private var currentYearMonth: YearMonth? = null
    private fun setUpCalendarView(displayMonth: YearMonth?) {
        displayMonth ?: return
        binding.currentMonthText.text = displayMonth.displayText(short = true)

        val firstDayOfWeek = daysOfWeek().first()

        // Start and end month are the same, so the view holds a single month and paging happens
        // only through the arrow buttons.
        binding.calendarView.setup(displayMonth, displayMonth, firstDayOfWeek)


        // Posted so the height is set after the view has been set up. For example, with top,
        // bottom and layout dimens of 20, 30 and 300 px and a 40 px hint, the sheet gets 390 px in
        // possible-day mode and 350 px otherwise.
        binding.calendarView.post {
            val baseHeight = Utils.convertDimenResIdToPixel(context, R.dimen.calendar_top) + Utils.convertDimenResIdToPixel(context, R.dimen.calendar_bottom) + Utils.convertDimenResIdToPixel(context, R.dimen.calendar_layout_height)

            val hintHeight = if (isPossibleDaySelectMode) {
                Utils.convertDimenResIdToPixel(context, R.dimen.calendar_hint)
            } else {
                0
            }

            changeDialogHeight(baseHeight + hintHeight)
        }
    }
    private fun configureBinders() {
        // Reused as the round background of the clicked date.
        val todayBackground = getDrawableCompat(context, R.drawable.circle_black)

        class DayViewContainer(view: View) : ViewContainer(view) {
            // Assigned in bind before the cell is shown, so the click handler can read it.
            lateinit var day: CalendarDay
            val binding = CalendarDayLayoutBinding.bind(view)

            init {
                view.setOnClickListener {
                    // Leading and trailing days from neighbouring months are ignored.
                    if (day.position != DayPosition.MonthDate) return@setOnClickListener

                    // This condition holds only for dates before today. In possible-day mode
                    // yesterday is rejected, while today and tomorrow pass.
                    if (isPossibleDaySelectMode && day.date != today &&
                        !day.date.isAfter(today)) {
                        return@setOnClickListener
                    }

                    // 예약매진, 예약불가는 선택불가
                    if (stateHashMap.containsKey(day.date) && (stateHashMap[day.date] == RoomScheduleStatus.BOOKING || stateHashMap[day.date] == RoomScheduleStatus.DISABLE)) {
                        return@setOnClickListener
                    }

                    CustomLogger.info("calendarDialog datSelected bindSummaryViews : ${day.date}")
                    // dismiss runs only after the listener returns.
                    dateSelectedListener?.onDateSelected(day.date)

                    dismiss()
                }
            }

        }

        // 날짜에 대한 바인더(레이아웃)을 설정한다.
        binding.calendarView.dayBinder = object : MonthDayBinder<DayViewContainer> {

            // 인스턴스 생성한다.
            override fun create(view: View) = DayViewContainer(view)

            // 인스턴스 바인딩한다.
            override fun bind(container: DayViewContainer, data: CalendarDay) {
                container.day = data
                val todayDot = container.binding.todayDot
                val textView = container.binding.calendarDayTextView
                val lineView = container.binding.dayDisableLineView
                val roundBackgroundView = container.binding.exFourRoundBackgroundView
                val continuousBackgroundView = container.binding.exFourContinuousBackgroundView
                // Containers are reused across cells, so every view is reset before styling.
                // Out-of-month cells stay blank.
                textView.text = null
                roundBackgroundView.makeInVisible()
                continuousBackgroundView.makeInVisible()
                lineView.makeInVisible()
                todayDot.visibility = View.GONE

                // 날짜가 속한 월에 해당하는 일자만 표시한다.
                if (data.position == DayPosition.MonthDate) {
                    textView.text = data.date.dayOfMonth.toString()

                    if (data.date == today) {
                        todayDot.visibility = View.VISIBLE
                    } else {
                        todayDot.visibility = View.GONE
                    }

                    if (isPossibleDaySelectMode) { // 선택 가능한 날짜 선택만 가능한 경우
                        // Past days return early, so they never get the clicked-date styling.
                        if (data.date.isBefore(today)) { // 지난 날짜
                            textView.setTextColorRes(R.color.c_b7b7b7)
                            textView.setTypeface(null, Typeface.NORMAL)
                            return
                        } else {
                            // Booked or disabled days get a strike line only in this mode. Outside
                            // it they look normal, but taps on them are still ignored.
                            if(stateHashMap[data.date] != null &&  (stateHashMap[data.date] == RoomScheduleStatus.BOOKING || stateHashMap[data.date] == RoomScheduleStatus.DISABLE)) {
                                textView.setTextColorRes(R.color.c_b7b7b7)
                                textView.setTypeface(null, Typeface.NORMAL)
                                lineView.makeVisible()
                                return
                            }
                        }
                    }

                    // The clicked date gets white bold text over the round background. All other
                    // dates use black normal text.
                    if (clickedDate == data.date) {
                        textView.setTextColorRes(R.color.white)
                        textView.setTypeface(null, Typeface.BOLD)
                        roundBackgroundView.applyBackground(todayBackground)
                    } else {
                        textView.setTextColorRes(R.color.black)
                        textView.setTypeface(null, Typeface.NORMAL)
                    }
                }
            }

            private fun View.applyBackground(drawable: Drawable) {
                makeVisible()
                background = drawable
            }
        }
    }

    // map 구성요소 바인딩
    fun setScheduleMap(map: HashMap<LocalDate, RoomScheduleStatus>) {
        // Adds to the existing entries without clearing them, and a date already present takes the
        // new status. Cells already bound keep their look until they are bound again, but taps
        // check the map right away.
        stateHashMap.putAll(map)
    }
}
