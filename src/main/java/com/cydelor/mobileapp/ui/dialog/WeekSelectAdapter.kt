/*
 * Binds a list of week end dates into grid cells labelled by their 1-based week number, and
 * enables only the weeks inside the minWeek..maxWeek range. setData replaces the list, the range
 * and the listener together and then refreshes the whole grid, so cells always render against the
 * latest range. A tap reports the 1-based week and its end date to the listener stored by setData.
 */
package com.cydelor.mobileapp.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydelor.mobileapp.databinding.WeekSelectGridListItemBinding
import com.cydelor.mobileapp.ui.BaseViewHolder
import com.cydelor.mobileapp.util.TimeUtils
import java.time.LocalDate
import kotlinx.android.extensions.LayoutContainer

class WeekSelectAdapter:RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Index 0 holds week 1's end date, so the week number is always position + 1.
     */
    private val itemList = ArrayList<LocalDate>()
    private var minWeek:Int = 0
    private var maxWeek:Int = 0
    private var itemClickListener: WeekSelectDialog.IEndDateSelectListener? = null
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewholder = holder as ItemViewholder
        val item = itemList[position]
        viewholder.updateItemView(position, item)
    }
    fun setData(dataList:ArrayList<LocalDate>?,minWeek:Int,maxWeek:Int,listener: WeekSelectDialog.IEndDateSelectListener){
        itemList.clear()
        if(dataList!=null){
            itemList.addAll(dataList)
        }
        this.minWeek = minWeek
        this.maxWeek = maxWeek
        itemClickListener = listener
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = WeekSelectGridListItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ItemViewholder(binding)
    }

    inner class ItemViewholder(private val itemBinding: WeekSelectGridListItemBinding):BaseViewHolder(itemBinding.root),LayoutContainer{
        fun updateItemView(position:Int, item: LocalDate){
            if(minWeek == -1 && maxWeek ==-1){  // no week range: every week is selectable
                itemBinding.root.isEnabled = true
                itemBinding.root.alpha = 1f
            }else if(minWeek==0 && maxWeek==0 || maxWeek<minWeek){
                itemBinding.root.isEnabled = false
                itemBinding.root.alpha = 0.4f
            }else {
                // Weeks are 1-based, so with min 2 and max 4 the cells at positions 1, 2 and 3 are
                // enabled and position 0 is dimmed.
                val checkPosition = position+1
                if(checkPosition>=minWeek && checkPosition <=maxWeek){
                    itemBinding.root.isEnabled = true
                    itemBinding.root.alpha = 1f
                }else{
                    itemBinding.root.isEnabled = false
                    itemBinding.root.alpha = 0.4f
                }
            }
            // Set on every cell, but a disabled view does not deliver clicks, so only weeks inside
            // the range reach the listener.
            itemBinding.root.setOnClickListener {
                itemClickListener?.onEndDateSelected(position+1,item)
            }
            itemBinding.weekTextView.setText("${position+1}주")
            itemBinding.endDateTextView.setText("~"+TimeUtils.getDateDisplayStringyyyymmdd(item))
        }
    }
}
