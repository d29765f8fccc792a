/*
 * Holds a local copy of scheduled message items, binds each one to a row, and reports taps on a
 * row to one optional listener. The fragment fills the list with setData and removes single
 * entries with removeMessage. The click handler looks up the item at the holder's current
 * position, so rows that moved after a removal still report the right item.
 */
package com.cydelor.mobileapp.ui.fragment.host.reservemessage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.SamSamM2Application
import com.cydelor.mobileapp.databinding.LayoutReserveMessageItemBinding
import com.cydelor.mobileapp.network.model.ScheduleMessageListItem
import com.cydelor.mobileapp.ui.BaseViewHolder
import kotlinx.android.extensions.LayoutContainer

class ReserveMessageListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface MessageItemClickListener {
        fun onItemClicked(item: ScheduleMessageListItem)
    }

    private var listener: MessageItemClickListener? = null
    private val itemList = ArrayList<ScheduleMessageListItem>()

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list don't
     * affect it. A null argument just empties the list.
     */
    fun setData(dataList: ArrayList<ScheduleMessageListItem>?) {
        itemList.clear()
        if (dataList != null) {
            itemList.addAll(dataList)
        }
        notifyDataSetChanged()
    }

    /**
     * Removes only the first item with a matching sid. The return from the inline forEachIndexed
     * leaves removeMessage right after the removal, so iteration doesn't continue over the changed
     * list. If no sid matches, nothing changes.
     */
    fun removeMessage(sid: Int) {
        itemList.forEachIndexed { index, scheduleMessageListItem ->
            if (scheduleMessageListItem.sid == sid) {
                itemList.removeAt(index)
                notifyItemRemoved(index)
                // Asks the rows from the removed index onward to rebind, since their positions
                // have shifted down by one.
                notifyItemRangeChanged(index, itemCount)
                return
            }
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = LayoutReserveMessageItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val viewHolder = ItemViewHolder(binding)
        // The click listener is attached once when the holder is created, not on each bind.
        viewHolder.initView()
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemData = itemList[position]
        val itemviewHolder = holder as ItemViewHolder
        itemviewHolder.itemBinding.titleTextView.text = itemData.title
        itemviewHolder.itemBinding.messageTextView.text = itemData.message
        itemviewHolder.itemBinding.scheduleTextView.text = itemData.reserveTimeText
        // The room count is put into a string resource format, using the application-wide context.
        itemviewHolder.itemBinding.roomCountTextView.text = String.format(
            SamSamM2Application.context.getString(R.string.adapted_room_count),
            itemData.connectedHouseCount
        )
    }

    fun setItemClickListener(listener: MessageItemClickListener) {
        this.listener = listener
    }

    inner class ItemViewHolder(val itemBinding: LayoutReserveMessageItemBinding) :
        BaseViewHolder(itemBinding.root),
        LayoutContainer {
        fun initView() {
            itemBinding.root.setOnClickListener {
                // The position is read at click time. It is NO_POSITION while the holder has no
                // adapter position, and the tap is then ignored.
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val itemData: ScheduleMessageListItem = itemList[position]
                listener?.onItemClicked(itemData)
            }
        }
    }
}
