/*
 * Fills a three-column bottom sheet grid with twelve weekly end dates counted from a start date.
 * It hands the week range and the listener to WeekSelectAdapter, which reports the chosen week.
 * The isExtend flag only switches the two information texts. init reads the binding, so it must
 * follow inflateView.
 */
package com.cydelor.mobileapp.ui.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.databinding.DialogWeekSelectBinding
import com.cydelor.mobileapp.util.TimeUtils
import java.time.LocalDate

class WeekSelectDialog(val activity: Activity) : BottomSheetDialogView(activity){
    private lateinit var binding:DialogWeekSelectBinding
    override fun inflateView(inflater: LayoutInflater): View {
        binding = DialogWeekSelectBinding.inflate(inflater)
        return binding.root
    }

    fun init(startDate: LocalDate,minWeek:Int,maxWeek:Int,isExtend:Boolean,listener: IEndDateSelectListener){
        binding.closeTextView.setOnClickListener {
            dismiss()
        }
        binding.startDateText.setText(TimeUtils.getDateDisplayStringyyyymmdd(startDate)+" ~")
        // Three columns put the twelve weeks in four rows.
        binding.gridRecyclerView.layoutManager = GridLayoutManager(context,3)
        val adapter = WeekSelectAdapter()
        binding.gridRecyclerView.adapter = adapter
        val dateList = ArrayList<LocalDate>()
        // Stepping back one day makes each entry the last day of a full week: week 1 ends at start
        // + 6 days and week 12 ends at start + 83 days.
        val startDateLocal = startDate.minusDays(1)
        for(i in 1..12){
            dateList.add(startDateLocal.plusWeeks(i.toLong()))
        }
        adapter.setData(dateList,minWeek,maxWeek,listener)
        if(isExtend){
            binding.infomation1TextView.setText("연장계약은 청소비와 보증금이 청구되지 않습니다.")
            binding.infomation2TextView.setText("계약이 끝나는 날이 아닌 일자에\n입주를 원하는 경우 새로운 계약을 체결해 주세요")
        }else{
            binding.infomation1TextView.setText(activity.getString(R.string.select_using_week_message1))
            binding.infomation2TextView.setText(activity.getString(R.string.select_using_week_message2))
        }
    }
    interface IEndDateSelectListener{
        fun onEndDateSelected(selectedWeek:Int, endDate: LocalDate)
    }
}
