/*
 * A booking-extension row built from a BookingExtensionItem. It shows a status image, a date range
 * and a total fee. The image comes from AppConstants.HouseBookingStatus, chosen by both the status
 * and the is_extend flag. TimeUtils reformats each date and gives each weekday's label.
 * convertFormatEndWithWon formats the fee.
 */
package com.cydelor.mobileapp.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.cydelor.mobileapp.AppConstants
import com.cydelor.mobileapp.databinding.LayoutExtBookingItemBinding
import com.cydelor.mobileapp.network.model.BookingExtensionItem
import com.cydelor.mobileapp.util.TimeUtils
import com.cydelor.mobileapp.util.convertFormatEndWithWon

class BookingInfoLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding = LayoutExtBookingItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(item: BookingExtensionItem) {
        // The status and is_extend values are passed together, so the same status can map to a
        // different image depending on the extension flag.
        binding.bookingStatusTextView.setImageResource(
            AppConstants.HouseBookingStatus.get(
                item.status,
                item.`is_extend`
            ).imageResId
        )

        val startDate = TimeUtils.changeTimeFormat(item.start_date)
        val startDateWeek = TimeUtils.getWeekDayString(item.start_date_weekday)
        val endDate = TimeUtils.changeTimeFormat(item.end_date)
        val endDateWeek = TimeUtils.getWeekDayString(item.end_date_weekday)
        // Gives "start(weekday) ~ end(weekday)", where each part is whatever TimeUtils returned
        // for the raw item fields.
        binding.bookingDateTextView.text = "$startDate($startDateWeek) ~ $endDate($endDateWeek)"
        binding.bookingPriceTextView.text = convertFormatEndWithWon(item.total_using_fee)
    }

}
