/*
 * Loads a room's schedule from the server, shows it on a twelve-month calendar, and lets the user
 * pick one day or a continuous range of today-or-later days and mark it as enabled or disabled.
 * Two pieces of state drive every redraw: stateHashMap holds only days that are disabled or
 * booked, and selection holds the current start and optional end date. The day binder reads both
 * on every bind, the day click handler updates selection, and a successful update request rewrites
 * stateHashMap. initView installs the binders first, and getSchedule calls calendarView.setup only
 * inside its success callback, so the first draw already sees the loaded map.
 */
package com.cydelor.mobileapp.ui.fragment.host

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.daysOfWeek
import com.kizitonwose.calendar.view.MonthDayBinder
import com.kizitonwose.calendar.view.MonthHeaderFooterBinder
import com.kizitonwose.calendar.view.ViewContainer
import com.cydelor.mobileapp.AppConstants
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.calendar.ContinuousSelectionHelper
import com.cydelor.mobileapp.calendar.DateSelection
import com.cydelor.mobileapp.calendar.displayText
import com.cydelor.mobileapp.calendar.getDrawableCompat
import com.cydelor.mobileapp.calendar.makeInVisible
import com.cydelor.mobileapp.calendar.makeVisible
import com.cydelor.mobileapp.calendar.setTextColorRes
import com.cydelor.mobileapp.databinding.CalendarDayLayoutBinding
import com.cydelor.mobileapp.databinding.CalendarDayLegendContainerBinding
import com.cydelor.mobileapp.databinding.FragmentRoomScheduleManageBinding
import com.cydelor.mobileapp.network.RetroCallBack
import com.cydelor.mobileapp.network.RetroClient
import com.cydelor.mobileapp.network.model.BaseResponse
import com.cydelor.mobileapp.network.model.DefaultResponse
import com.cydelor.mobileapp.network.model.RoomScheduleDataResult
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.util.CustomLogger
import com.cydelor.mobileapp.util.ProgressDialogHelper
import com.cydelor.mobileapp.util.TimeUtils
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.stream.Collectors
import java.util.stream.Stream

class ManageHouseUseScheduleFragment : MainBaseFragment() {

    /**
     * Fixed when the fragment is created; the binder and the click handler compare every date
     * against this single value.
     */
    private val today = LocalDate.now()
    private var _binding: FragmentRoomScheduleManageBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException because _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * A missing key means the day is available: getSchedule stores only disable and booking
     * entries, and updateDayStatus removes a day rather than storing ENABLE.
     */
    private val stateHashMap: HashMap<LocalDate, AppConstants.RoomScheduleStatus> = HashMap()
    /**
     * Stays 0 when the fragment has no arguments, and is sent as the "rid" parameter in both
     * requests.
     */
    private var rid = 0
    /**
     * An endDate of null means a single-day selection; the click handler replaces this whole value
     * on each tap, and a successful update resets it to an empty selection.
     */
    private var selection = DateSelection()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRoomScheduleManageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before getSchedule so that the day and month binders exist before setup triggers
        // the first bind.
        initView()

        val bundle = arguments

        bundle?.let {
            rid = it.getInt("ROOM_ID")
            val isFirstRoomRegist = it.getBoolean("IS_FIRST_ROOM_REGIST")
            // When IS_FIRST_ROOM_REGIST is true, the normal title with its close button is shown
            // and the method returns early; otherwise, including when there are no arguments at
            // all, the first-title layout and its complete button are used.
            if (isFirstRoomRegist) {
                binding.normalTitleLayout.visibility = View.VISIBLE
                binding.closeImageView.setOnClickListener {
                    finish()
                }
                getSchedule()
                return
            }
        }
        binding.firstTitleLayout.visibility = View.VISIBLE
        binding.completeButton.setOnClickListener {
            finish()
        }
        getSchedule()

    }

    /**
     * Fetches the room's schedule and fills stateHashMap before the calendar is set up; a progress
     * dialog is shown for the whole request and dismissed in both callbacks.
     */
    private fun getSchedule() {
        ProgressDialogHelper.show(requireActivity())

        val params: HashMap<String, String> = HashMap()
        params["rid"] = rid.toString()
        RetroClient.instance()
            .getRoomSchedule(params)
            .enqueue(object : RetroCallBack<RoomScheduleDataResult>(false) {
                override fun sendRequestSuccess(receivedData: BaseResponse) {
                    ProgressDialogHelper.dismiss()
                    ((receivedData) as RoomScheduleDataResult).scheduleList?.let {
                        // Entries with any status other than disable or booking are skipped, so
                        // those days stay absent from the map and render as available.
                        for (data in it) {
                            if (data.status == "disable" || data.status == "booking") {
                                // The date must match yyyy-MM-dd exactly, or LocalDate.parse
                                // throws inside the callback.
                                val localDate: LocalDate =
                                    LocalDate.parse(
                                        data.date,
                                        DateTimeFormatter.ofPattern("yyyy-MM-dd")
                                    )
                                stateHashMap[localDate] =
                                    AppConstants.RoomScheduleStatus.get(data.status!!)
                            }
                        }
                    }
                    // The calendar covers the current month plus 11 more, twelve months in all,
                    // with the locale's first day of the week as the first column.
                    val currentMonth = YearMonth.now()
                    val endMonth = currentMonth.plusMonths(11L)
                    binding.calendarView.setup(currentMonth, endMonth, daysOfWeek().first())
                }

                // On failure only the dialog is dismissed; setup is not called, so the calendar is
                // not set up in that case.
                override fun sendRequestFail(response: BaseResponse) {
                    ProgressDialogHelper.dismiss()
                }
            })
    }

    /**
     * Sends the selected range with the chosen status; it returns before showing the dialog when
     * nothing is selected.
     */
    private fun updateRoomSchedule(status: AppConstants.RoomScheduleStatus) {

        val startDate = selection.startDate ?: return
        ProgressDialogHelper.show(requireActivity())

        val params: HashMap<String, String> = HashMap()
        params["rid"] = rid.toString()
        params["start_date"] = TimeUtils.getDateApiRequestParam(startDate)
        // For a single-day selection, the end date equals the start date, so the server always
        // receives a closed range.
        params["end_date"] = if (selection.endDate == null) {
            TimeUtils.getDateApiRequestParam(startDate)
        } else {
            TimeUtils.getDateApiRequestParam(selection.endDate!!)
        }
        // Day count includes both the start and the end date
        params["day_cnt"] = if (selection.daysBetween == null) {
            "1"
        } else {
            (selection.daysBetween!! + 1).toString()
        }
        // Uses the lowercased string form of the status.
        params["available"] = status.toString().lowercase()
        RetroClient.instance()
            .updateRoomSchedule(params)
            .enqueue(object : RetroCallBack<DefaultResponse>(false) {
                override fun sendRequestSuccess(receivedData: BaseResponse) {
                    ProgressDialogHelper.dismiss()
                    // Reads selection again when the response arrives instead of using values
                    // captured when the request was built.
                    var startDate = selection.startDate
                    var endDate = selection.endDate
                    if (endDate != null) {
                        // Builds every date from start to end inclusive: if the end is two days
                        // after the start, until returns 2, the limit is 3, and three dates are
                        // updated.
                        val dateList: List<LocalDate> =
                            Stream.iterate(startDate!!) { date: LocalDate -> date.plusDays(1) }
                                .limit(startDate.until(endDate, ChronoUnit.DAYS) + 1)
                                .collect(Collectors.toList())
                        for (date in dateList) {
                            updateDayStatus(date, status)
                        }
                    } else {
                        updateDayStatus(startDate!!, status)
                    }
                    // Clears the selection and then redraws every visible day, so both the new
                    // statuses and the cleared highlight appear in a single pass.
                    selection = DateSelection()
                    binding.calendarView.notifyCalendarChanged()
                }

                // On failure the selection and stateHashMap are left unchanged, so the range stays
                // highlighted for another attempt.
                override fun sendRequestFail(response: BaseResponse) {
                    ProgressDialogHelper.dismiss()
                }
            })
    }

    /**
     * Applies one day's new status locally: a booked day is never changed, the same status is a
     * no-op, ENABLE deletes the entry, and any other status is stored. For example, a DISABLE day
     * set to ENABLE is removed and then renders as available.
     */
    private fun updateDayStatus(date: LocalDate, status: AppConstants.RoomScheduleStatus) {
        if (stateHashMap.containsKey(date)) {
            val currentStatus = stateHashMap[date]
            if (currentStatus == AppConstants.RoomScheduleStatus.BOOKING) {
                return
            } else if (currentStatus == status) {
                return
            } else {
                if (status == AppConstants.RoomScheduleStatus.ENABLE) {
                    stateHashMap.remove(date)
                } else {
                    stateHashMap[date] = status
                }
            }
        } else {
            if (status != AppConstants.RoomScheduleStatus.ENABLE) {
                stateHashMap[date] = status
            }
        }
    }

    private fun initView() {

        // Relies on the legend children being TextViews in the same order as daysOfWeek(); the
        // cast fails on any other child type, and an index past the week's length throws.
        for ((index, tv) in binding.legendLayout.dayLegendLayout.children.withIndex()) {
            (tv as TextView).text = daysOfWeek()[index].displayText()
        }

        binding.possibleTextView.setOnClickListener {
            updateRoomSchedule(AppConstants.RoomScheduleStatus.ENABLE)
        }
        binding.impossibleTextView.setOnClickListener {
            updateRoomSchedule(AppConstants.RoomScheduleStatus.DISABLE)
        }

        val context = requireContext()
        val rangeStartBackground =
            context.getDrawableCompat(R.drawable.continuous_selected_bg_start).apply {
                level = 5000
            }
        val rangeEndBackground =
            context.getDrawableCompat(R.drawable.continuous_selected_bg_end).apply {
                level = 5000
            }
        val rangeMiddleBackground =
            context.getDrawableCompat(R.drawable.continuous_selected_bg_middle)
        val selectedDayBackground =
            context.getDrawableCompat(R.drawable.circle_black)

        val bookingDayStartBackground =
            context.getDrawableCompat(R.drawable.continuous_booking_bg_start).apply {
                level = 5000
            }
        val bookingDayEndBackground =
            context.getDrawableCompat(R.drawable.continuous_booking_bg_end).apply {
                level = 5000
            }
        val bookingDayMiddleBackground =
            context.getDrawableCompat(R.drawable.continuous_booking_bg_middle)
        val bookingDaySingleBackground =
            context.getDrawableCompat(R.drawable.circle_edeaff)

        // Styles each cell from stateHashMap and selection. All views are reset first because
        // containers are reused between dates, so no styling from an earlier date can leak into
        // the current one.
        binding.calendarView.dayBinder = object : MonthDayBinder<DayViewContainer> {
            override fun create(view: View) = DayViewContainer(view)
            override fun bind(container: DayViewContainer, data: CalendarDay) {
                container.day = data

                val exFourTodayDot = container.binding.todayDot
                val exFourDayText = container.binding.calendarDayTextView
                val dayDisableLineView = container.binding.dayDisableLineView
                val exFourRoundBackgroundView = container.binding.exFourRoundBackgroundView
                val exFourContinuousBackgroundView =
                    container.binding.exFourContinuousBackgroundView

                exFourDayText.text = null
                exFourRoundBackgroundView.makeInVisible()
                exFourContinuousBackgroundView.makeInVisible()
                dayDisableLineView.makeInVisible()
                exFourTodayDot.visibility = View.GONE

                // Destructures selection into its start and end dates.
                val (startDate, endDate) = selection

                when (data.position) {
                    DayPosition.MonthDate -> {

                        exFourDayText.text = data.date.dayOfMonth.toString()

                        if (data.date == today) {
                            exFourTodayDot.visibility = View.VISIBLE
                        } else {
                            exFourTodayDot.visibility = View.GONE
                        }

                        // Past days only get grey text and skip all status and selection styling.
                        if (data.date.isBefore(today)) {
                            exFourDayText.setTextColorRes(R.color.c_b7b7b7)
                        } else {
                            val status = stateHashMap[data.date]
                            // For a booked day, the two neighbouring days pick the shape: both
                            // booked gives the middle strip, only the previous gives the end strip
                            // plus a circle, only the next gives the start strip plus a circle,
                            // and neither gives just a circle. The neighbours are looked up
                            // directly in the map, so a run crossing a month boundary still joins
                            // up.
                            if (status == AppConstants.RoomScheduleStatus.BOOKING) {

                                exFourDayText.setTextColorRes(R.color.black)
                                exFourTodayDot.isSelected = false

                                val before = data.date.minusDays(1)
                                val after = data.date.plusDays(1)
                                val beforeStatus = stateHashMap[before]
                                val afterStatus = stateHashMap[after]

                                if (AppConstants.RoomScheduleStatus.BOOKING == beforeStatus) {
                                    if (AppConstants.RoomScheduleStatus.BOOKING == afterStatus) {
                                        exFourContinuousBackgroundView.applyBackground(
                                            bookingDayMiddleBackground
                                        )
                                    } else {
                                        exFourContinuousBackgroundView.applyBackground(
                                            bookingDayEndBackground
                                        )
                                        exFourRoundBackgroundView.applyBackground(
                                            bookingDaySingleBackground
                                        )
                                    }
                                } else {
                                    if (AppConstants.RoomScheduleStatus.BOOKING == afterStatus) {
                                        exFourContinuousBackgroundView.applyBackground(
                                            bookingDayStartBackground
                                        )
                                        exFourRoundBackgroundView.applyBackground(
                                            bookingDaySingleBackground
                                        )
                                    } else {
                                        exFourRoundBackgroundView.applyBackground(
                                            bookingDaySingleBackground
                                        )
                                    }
                                }
                                // Returning here means a booked day never shows selection styling.
                                return
                            } else if (status == AppConstants.RoomScheduleStatus.DISABLE) {
                                dayDisableLineView.makeVisible()
                            }

                            // A selection with no end date is drawn as a single filled circle.
                            if (startDate == data.date && endDate == null) {
                                exFourDayText.setTextColorRes(R.color.white)
                                exFourRoundBackgroundView.applyBackground(
                                    selectedDayBackground
                                )
                                if (startDate == today) {
                                    exFourTodayDot.isSelected = true
                                }
                            } else if (data.date == startDate) {
                                exFourDayText.setTextColorRes(R.color.white)
                                exFourContinuousBackgroundView.applyBackground(
                                    rangeStartBackground
                                )
                                exFourRoundBackgroundView.applyBackground(
                                    selectedDayBackground
                                )
                                if (startDate == today) {
                                    exFourTodayDot.isSelected = true
                                }
                            } else if (startDate != null && endDate != null && (data.date > startDate && data.date < endDate)) {
                                exFourContinuousBackgroundView.applyBackground(
                                    rangeMiddleBackground
                                )
                            } else if (data.date == endDate) {
                                exFourDayText.setTextColorRes(R.color.white)
                                exFourContinuousBackgroundView.applyBackground(
                                    rangeEndBackground
                                )
                                exFourRoundBackgroundView.applyBackground(
                                    selectedDayBackground
                                )
                                if (endDate == today) {
                                    exFourTodayDot.isSelected = true
                                }
                            } else {

                                // Clears the today dot's selected state when today is outside the
                                // selection, since a reused container may still have it set.
                                if (data.date == today) {
                                    exFourTodayDot.isSelected = false
                                }

                                // An unselected disabled day gets grey text next to its strike
                                // line; other unselected days get black text.
                                if (status == AppConstants.RoomScheduleStatus.DISABLE) {
                                    exFourDayText.setTextColorRes(R.color.c_b7b7b7)
                                } else {
                                    exFourDayText.setTextColorRes(R.color.black)
                                }

                            }
                        }
                    }
                    // Padding days from the neighbouring months show no number and only get the
                    // middle strip when ContinuousSelectionHelper places them inside the selected
                    // range.
                    DayPosition.InDate -> {
                        if (startDate != null &&
                            endDate != null &&
                            ContinuousSelectionHelper.isInDateBetweenSelection(
                                data.date,
                                startDate,
                                endDate
                            )
                        ) {
                            exFourContinuousBackgroundView.applyBackground(
                                rangeMiddleBackground
                            )
                        }
                    }
                    DayPosition.OutDate -> {
                        if (startDate != null &&
                            endDate != null &&
                            ContinuousSelectionHelper.isOutDateBetweenSelection(
                                data.date,
                                startDate,
                                endDate
                            )
                        ) {
                            exFourContinuousBackgroundView.applyBackground(
                                rangeMiddleBackground
                            )
                        }
                    }
                }
            }

            // Makes the view visible and sets the drawable. Each drawable above is created once in
            // initView and shared by every cell that uses it.
            private fun View.applyBackground(drawable: Drawable) {
                makeVisible()
                background = drawable
            }
        }

        // Month header container; its day legend is hidden in bind because the fragment layout
        // shows its own legend row.
        class MonthViewContainer(view: View) : ViewContainer(view) {
            val textView = CalendarDayLegendContainerBinding.bind(view).monthInfoTextView
            val dayLegendLayout =
                CalendarDayLegendContainerBinding.bind(view).dayLegendLayout
        }

        binding.calendarView.monthHeaderBinder =
            object : MonthHeaderFooterBinder<MonthViewContainer> {
                override fun create(view: View) = MonthViewContainer(view)
                override fun bind(container: MonthViewContainer, data: CalendarMonth) {
                    container.textView.text = data.yearMonth.displayText()
                    container.textView.visibility = View.VISIBLE
                    container.dayLegendLayout.visibility = View.GONE
                }
            }

    }

    /**
     * Inner class, so the click handler can read and replace the fragment's today, stateHashMap
     * and selection. day is set by the binder's bind before the cell can be clicked.
     */
    inner class DayViewContainer(view: View) : ViewContainer(view) {
        lateinit var day: CalendarDay
        val binding = CalendarDayLayoutBinding.bind(view)

        init {
            view.setOnClickListener {
                // Only current-month dates on or after today react to clicks; padding days and
                // past days are ignored.
                if (day.position == DayPosition.MonthDate) {
                    if (day.date == today || day.date.isAfter(today)) {

                        // Booked days cannot be selected
                        if (stateHashMap.containsKey(day.date)) {
                            val status = stateHashMap[day.date]
                            if (status == AppConstants.RoomScheduleStatus.BOOKING) {
                                return@setOnClickListener
                            }
                        }

                        // ContinuousSelectionHelper builds the new selection from the tapped date
                        // and the previous one, so the same tap can start, extend or restart a
                        // range depending on that earlier state.
                        selection = ContinuousSelectionHelper.getSelection(day.date, selection)

                        CustomLogger.info("calendarDialog datSelected : " + day.date)

                        // Qualified because this container has its own binding property, which
                        // would otherwise shadow the fragment's binding.
                        this@ManageHouseUseScheduleFragment.binding.calendarView.notifyCalendarChanged()
                    }
                }
            }
        }
    }
}
