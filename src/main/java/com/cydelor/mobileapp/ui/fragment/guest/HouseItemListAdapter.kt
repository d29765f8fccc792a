/*
 * Shows a list of house cards, each with a photo, name, address, weekly fee, "new"/"recommended"
 * badges and discount labels, and tapping a card opens that room's detail through HouseHelper.
 * setData replaces the whole list and redraws every row. onCreateViewHolder only ever builds an
 * ItemViewHolder, so the cast in onBindViewHolder holds. Every optional view gets its visibility
 * set on each bind, because recycled holders keep the state of the row they showed before.
 */
package com.cydelor.mobileapp.ui.fragment.guest

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.databinding.HotHouseItemBinding
import com.cydelor.mobileapp.network.model.HouseItem
import com.cydelor.mobileapp.ui.BaseViewHolder
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.util.HouseHelper
import com.cydelor.mobileapp.util.convertFormat
import com.cydelor.mobileapp.util.image.ImageHandler

import kotlinx.android.extensions.LayoutContainer

class HouseItemListAdapter(val mainBaseFragment: MainBaseFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter owns this list: setData copies the caller's items into it, so later changes to
     * the caller's list are not seen until setData is called again.
     */
    private val itemList = ArrayList<HouseItem>()

    fun setData(data: ArrayList<HouseItem>) {
        itemList.clear()
        itemList.addAll(data)
        // There is no diffing, so every visible row rebinds after each setData call.
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewHolder = holder as ItemViewHolder
        val item = itemList[position]
        itemViewHolder.updateItemView(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val itemBinding = HotHouseItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(itemBinding)
    }

    inner class ItemViewHolder(private val itemBinding: HotHouseItemBinding) : BaseViewHolder(itemBinding.root), LayoutContainer {
        override val containerView: View
            get() = itemView

        fun updateItemView(item: HouseItem) {
            // The listener is replaced on every bind, so a recycled row always opens the rid of
            // the item it now shows.
            itemBinding.root.setOnClickListener {
                HouseHelper.startRoomDetail(mainBaseFragment, item.rid)
            }

            ImageHandler.load(itemBinding.roomImageView, item.pic_main, ImageHandler.Companion.ImageType.W489H366)

            // With both flags, two badges appear: a green "new" badge rounded at the top left and
            // a purple "recommended" badge rounded at the bottom right. With one flag, badge1
            // alone carries that label, rounded at both corners, and badge2 is hidden. With
            // neither flag, both are hidden.
            if(item.is_new && item.reco_type_1) {
                itemBinding.badge1TextView.visibility = View.VISIBLE
                itemBinding.badge1TextView.setBackgroundResource(R.drawable.rounded_corner_box_0db08c_bg_top_left)

                itemBinding.badge2TextView.visibility = View.VISIBLE
                itemBinding.badge2TextView.setBackgroundResource(R.drawable.rounded_corner_box_5c44e3_bg_bottom_right)

                itemBinding.badge1TextView.text = mainBaseFragment.getString(R.string.is_new)
                itemBinding.badge2TextView.text = mainBaseFragment.getString(R.string.md_recommend)
            } else {
                if(item.is_new) {
                    itemBinding.badge1TextView.visibility = View.VISIBLE
                    itemBinding.badge1TextView.setBackgroundResource(R.drawable.rounded_corner_box_0db08c_bg_top_left_bottom_right)
                    itemBinding.badge1TextView.text = mainBaseFragment.getString(R.string.is_new)
                } else if(item.reco_type_1) {
                    itemBinding.badge1TextView.visibility = View.VISIBLE
                    itemBinding.badge1TextView.setBackgroundResource(R.drawable.rounded_corner_box_5c44e3_bg_top_left_bottom_right)
                    itemBinding.badge1TextView.text = mainBaseFragment.getString(R.string.md_recommend)
                } else {
                    itemBinding.badge1TextView.visibility = View.GONE
                }
                itemBinding.badge2TextView.visibility = View.GONE
            }

            itemBinding.houseNameTextView.text = item.room_name
            itemBinding.houseAddressTextView.text = item.simpleAddr

            itemBinding.pricePerWeekTextView.text = item.using_fee.convertFormat()

            // The percent sign is added in code, so a value of 10 fills the discount_per_week
            // format as "10%". A zero or negative value hides the label.
            if(item.longterm_discount_per > 0) {
                var content = mainBaseFragment.getString(R.string.discount_per_week)
                content = String.format(content, item.longterm_discount_per.toString()+"%")
                itemBinding.longtermDiscountTextView.text = content
                itemBinding.longtermDiscountTextView.visibility = View.VISIBLE
            } else {
                itemBinding.longtermDiscountTextView.visibility = View.GONE
            }

            if(item.early_discount_per > 0) {
                var content = mainBaseFragment.getString(R.string.discount_early_enter)
                // The early discount number is passed to the format as-is, unlike the long-term
                // one, so this format string must supply its own suffix.
                content = String.format(content, item.early_discount_per)

                itemBinding.earlyEnterDiscountTextView.visibility = View.VISIBLE
                itemBinding.earlyEnterDiscountTextView.text = content
            } else {
                itemBinding.earlyEnterDiscountTextView.visibility = View.GONE
            }
        }
    }
}
