/*
 * Shows houses as checkable rows and reports each toggle to one registered callback. setData
 * replaces the list. Each holder gets its click listener once, at creation, and looks up the
 * clicked item by its bindingAdapterPosition, so a recycled holder acts on the item it now shows.
 * A click flips isConnected on the shared item object, tells the callback, then rebinds that row
 * so it redraws the new state.
 */
package com.cydelor.mobileapp.ui.fragment.host.reservemessage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydelor.mobileapp.databinding.LayoutConnectedHouseListItemBinding
import com.cydelor.mobileapp.network.model.ConnectedHouseItem
import com.cydelor.mobileapp.ui.BaseViewHolder
import kotlinx.android.extensions.LayoutContainer
import java.util.ArrayList

class ConnectableHouseListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds one listener, which setCallBack replaces; while it is null, clicks still flip state
     * but nothing is told.
     */
    private var callBack: OnHouseSelectedChangedCallBack? = null
    private val itemList = arrayListOf<ConnectedHouseItem>()

    /**
     * A null list leaves the adapter empty.
     */
    fun setData(dataList: ArrayList<ConnectedHouseItem>?) {
        itemList.clear()
        dataList?.let {
            itemList.addAll(it)
        }

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val itemBinding = LayoutConnectedHouseListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        val itemViewHolder = ItemViewHolder(itemBinding)
        // The listener is attached here and not in onBindViewHolder, so it is set only once per
        // holder.
        itemViewHolder.initView()
        return itemViewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = itemList[position]
        (holder as ItemViewHolder).itemBinding.connectableHouseLayout.setData(item)
        // Check mode is applied after setData on every bind, so every row is drawn as a checkable
        // item.
        holder.itemBinding.connectableHouseLayout.setIsCheckMode()
    }

    inner class ItemViewHolder(val itemBinding: LayoutConnectedHouseListItemBinding) :
        BaseViewHolder(itemBinding.root), LayoutContainer {

        fun initView() {
            val holder = this

            // Toggles the selection state of the clicked house
            itemBinding.connectableHouseLayout.setOnClickListener {
                // The position is read at click time, not captured at creation, because holders
                // are reused for different items.
                val preItemPosition = holder.bindingAdapterPosition
                val item = itemList[preItemPosition]

                // Any value other than 1 becomes 1, so 0 and 1 swap on each click.
                if (item.isConnected == 1) {
                    item.isConnected = 0
                } else {
                    item.isConnected = 1
                }

                // The callback receives the item after the flip, so isConnected reports the new
                // state.
                callBack?.onSelectedChanged(item)

                // Rebinding only this row lets its layout pick up the flipped state.
                notifyItemChanged(preItemPosition)
            }
        }
    }

    fun setCallBack(listener: OnHouseSelectedChangedCallBack) {
        callBack = listener
    }

    interface OnHouseSelectedChangedCallBack{
        fun onSelectedChanged(house: ConnectedHouseItem)
    }
}
