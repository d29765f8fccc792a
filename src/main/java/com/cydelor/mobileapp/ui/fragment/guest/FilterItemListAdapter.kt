/*
 * Shows a list of strings, one text row each. setData replaces the rows and clearData empties
 * them, and both refresh the whole list. Only one holder type exists, so binding just writes the
 * string at the position into that holder's text view.
 */
package com.cydelor.mobileapp.ui.fragment.guest

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.cydelor.mobileapp.databinding.FilterItemBinding
import com.cydelor.mobileapp.ui.BaseViewHolder
import kotlinx.android.extensions.LayoutContainer

class FilterItemListAdapter : RecyclerView.Adapter<ViewHolder>() {
    private val itemList: ArrayList<String> = arrayListOf()

    fun setData(data: ArrayList<String>){
        itemList.clear()
        itemList.addAll(data)
        notifyDataSetChanged()
    }

    fun clearData() {
        itemList.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // The cast always holds because onCreateViewHolder only creates ItemViewHolder.
        val itemViewHolder = viewHolder as ItemViewHolder
        val item = itemList[position]
        itemViewHolder.updateItemView(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = FilterItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ItemViewHolder(binding)
    }

    inner class ItemViewHolder(private val itemBinding: FilterItemBinding) : BaseViewHolder(itemBinding.root), LayoutContainer {
        fun updateItemView(item: String){
            itemBinding.filterTextView.text = item
        }
    }
}
