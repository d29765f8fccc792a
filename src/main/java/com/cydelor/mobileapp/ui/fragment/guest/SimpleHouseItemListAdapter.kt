/*
 * Shows a list of compact house cards, each with an image and a name, such as the recommendation
 * row of SearchHouseItemListAdapter. setData replaces the whole list and refreshes every row. Each
 * bind sets a click handler that opens room detail for that card's room id.
 */
package com.cydelor.mobileapp.ui.fragment.guest

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cydelor.mobileapp.AppConstants
import com.cydelor.mobileapp.databinding.SimpleHouseItemBinding
import com.cydelor.mobileapp.ui.BaseViewHolder
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.util.HouseHelper
import com.cydelor.mobileapp.util.image.ImageHandler

import kotlinx.android.extensions.LayoutContainer

class SimpleHouseItemListAdapter(val mainBaseFragment: MainBaseFragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val itemList = ArrayList<AppConstants.ISimpleHouseInfo>()

    /**
     * Copies the items in, so later adds or removes on the caller's list do not reach this
     * adapter.
     */
    fun setData(data: ArrayList<AppConstants.ISimpleHouseInfo>) {
        itemList.clear()
        itemList.addAll(data)

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates ItemViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).updateItemView(itemList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val simpleItemView =
            SimpleHouseItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(simpleItemView)
    }

    inner class ItemViewHolder(private val itemBinding: SimpleHouseItemBinding) :
        BaseViewHolder(itemBinding.root), LayoutContainer {

        fun updateItemView(item: AppConstants.ISimpleHouseInfo) {
            // Unlike the search cards, no stay dates are passed, only the room id.
            itemBinding.root.setOnClickListener {
                HouseHelper.startRoomDetail(mainBaseFragment, item.roomId)
            }

            itemBinding.roomImageView.run {
                ImageHandler.load(this, item.picMain, ImageHandler.Companion.ImageType.W240H240)
            }

            itemBinding.houseNameTextView.text = item.roomName
        }
    }
}
