/*
 * Lists room options as checkable rows whose checked state lives on each RoomOptionItem itself.
 * setData copies the item references into the public itemList. A click on a row's check image
 * flips isSelected on that object and rebinds the row, so whoever reads itemList later sees every
 * toggle.
 */
package com.cydelor.mobileapp.ui.fragment.host

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cydelor.mobileapp.databinding.LayoutOptionSelectItemBinding
import com.cydelor.mobileapp.network.model.RoomOptionItem
import com.cydelor.mobileapp.ui.BaseViewHolder

import java.util.ArrayList

import kotlinx.android.extensions.LayoutContainer

class OptionItemListAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public so that OptionSelectFragment can read the toggled items back when saving.
     */
    val itemList = ArrayList<RoomOptionItem>()
    fun setData(dataList: ArrayList<RoomOptionItem>?) {
        itemList.clear()
        dataList?.let {
            itemList.addAll(it)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewholder = holder as OptionItemViewholder
        val item = itemList[position]
        viewholder.updateItemView(position, item)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemBinding = LayoutOptionSelectItemBinding.inflate(inflater, parent, false)
        return OptionItemViewholder(itemBinding)
    }

    inner class OptionItemViewholder(
        private val itemBinding: LayoutOptionSelectItemBinding
    ) : BaseViewHolder(itemBinding.root), LayoutContainer {

        fun updateItemView(position: Int, item: RoomOptionItem) {
            itemBinding.nameTextView.text = item.displayText
            // The row's selection reflects the flag, but only the check image toggles it, not the
            // whole row.
            itemBinding.root.isSelected = item.isSelected
            itemBinding.optionCheckImageView.setOnClickListener {
                item.isSelected = !item.isSelected
                // Re-runs this bind so the row redraws with the new selected state.
                notifyItemChanged(position)
            }
        }
    }
}
