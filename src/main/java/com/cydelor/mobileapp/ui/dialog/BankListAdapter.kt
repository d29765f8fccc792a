/*
 * Fills a RecyclerView with bank names, one text cell per name, and reports taps through the
 * selection listener. setData replaces the names and the listener together, then refreshes every
 * row. Each bind sets the cell text and a click listener that captures that row's name.
 */
package com.cydelor.mobileapp.ui.dialog

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydelor.mobileapp.databinding.GridListItemBinding
import com.cydelor.mobileapp.ui.BaseViewHolder
import kotlinx.android.extensions.LayoutContainer

class BankListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter keeps its own list, so later changes to the caller's list are not shown until
     * setData is called again.
     */
    private val itemList = ArrayList<String>()
    private var itemClickListener: BankSelectDialog.IBankSelectListener? = null

    fun setData(dataList: ArrayList<String>?, listener: BankSelectDialog.IBankSelectListener) {

        itemList.clear()

        // A null list leaves the adapter empty instead of failing.
        dataList?.apply {
            itemList.addAll(this)
        }

        itemClickListener = listener

        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder builds an ItemViewholder for every view type.
        val viewholder = holder as ItemViewholder
        val item = itemList[position]

        viewholder.updateItemView(position, item)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        val binding = GridListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemViewholder(binding)
    }

    inner class ItemViewholder(private val itemBinding: GridListItemBinding) : BaseViewHolder (itemBinding.root), LayoutContainer {

        @SuppressLint("SetTextI18n")
        fun updateItemView(position: Int, item: String) {
            itemBinding.root.setOnClickListener {
                itemClickListener?.onBankSelected(item)
            }

            itemBinding.itemTextView.text = item
        }
    }
}
