/*
 * Shows house items as a two-column card list with a single placeholder row when the list is
 * empty. setData replaces the rows and addData appends them, and both notify the RecyclerView.
 * getItemCount and getItemViewType together make that placeholder row, and onCreateViewHolder
 * picks the holder per type. Card sizes are computed once from the screen width when the adapter
 * is built. The dates from setDate are read when a card is clicked and passed to the room detail
 * screen.
 */
package com.cydelor.mobileapp.ui.fragment.guest

import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.databinding.LayoutSearchResultEmptyItemBinding
import com.cydelor.mobileapp.databinding.SearchResultHouseItemBinding
import com.cydelor.mobileapp.network.model.HouseItem
import com.cydelor.mobileapp.ui.BaseViewHolder
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.util.HouseHelper
import com.cydelor.mobileapp.util.Utils
import com.cydelor.mobileapp.util.convertFormat
import com.cydelor.mobileapp.util.image.ImageHandler
import java.time.LocalDate
import kotlinx.android.extensions.LayoutContainer

class CurationItemListAdapter(val mainBaseFragment: MainBaseFragment) : RecyclerView.Adapter<ViewHolder>() {
    /**
     * Backing rows for the adapter; an empty list shows as one placeholder row.
     */
    val curationItemList: ArrayList<HouseItem> = ArrayList<HouseItem>()
    private val ITEM_TYPE_ITEM: Int = 2
    private val ITEM_TYPE_EMPTY: Int = 3
    private val margin20 = Utils.convertDimenResIdToPixel(mainBaseFragment.requireContext(), R.dimen.size_20)
    private val margin10 = Utils.convertDimenResIdToPixel(mainBaseFragment.requireContext(), R.dimen.size_10)
    /**
     * Half the screen width minus both margins, in pixels, computed once at construction. For
     * example, with a 1080 px width and margins of 60 and 30 px, the width is 540 - 90 = 450.
     */
    var imageViewLayoutWidth: Int = DisplayMetrics().let { metrics ->
        mainBaseFragment.requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
        (metrics.widthPixels / 2) - (margin20 + margin10)
    }
    /**
     * Keeps a 163:122 width-to-height ratio with integer division, so 450 gives 54900 / 163 = 336.
     * It is computed once from the starting width, so a later change to imageViewLayoutWidth does
     * not update it.
     */
    var calcHeight = 122 * imageViewLayoutWidth / 163

    /**
     * An empty list here makes the adapter fall back to the placeholder row.
     */
    fun setData(data: ArrayList<HouseItem>){
        curationItemList.clear()
        curationItemList.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * An empty list is ignored and sends no notification.
     */
    fun addData(data: ArrayList<HouseItem>){
        if (data.size > 0) {
            val startPosition = curationItemList.size
            curationItemList.addAll(data)
            if (startPosition == 0) {
                // The single placeholder row is replaced by the new rows.
                notifyDataSetChanged()
            } else {
                // New rows follow the existing ones, so only that range is announced.
                notifyItemRangeInserted(startPosition, data.size)
            }
        }
    }

    /**
     * The view type depends only on whether the list is empty. Every position is a card when there
     * is data, and position 0 is the placeholder when there is none.
     */
    override fun getItemViewType(position: Int): Int {
        return if (curationItemList.size == 0){
            ITEM_TYPE_EMPTY
        } else {
            ITEM_TYPE_ITEM
        }
    }

    /**
     * Returns 1 instead of 0 for an empty list so the placeholder row exists.
     */
    override fun getItemCount(): Int {
        //아래의 조건문은 EmptyView를 넣는다
        return if(curationItemList.size == 0){
            1
        } else {
            curationItemList.size
        }
    }

    private var startDate: LocalDate? = null
    private var endDate: LocalDate? = null

    /**
     * Bound rows don't need refreshing, because the click listeners read these fields at click
     * time.
     */
    fun setDate(start: LocalDate?, end: LocalDate?) {
        startDate = start
        endDate = end
    }

    //ItemViewHolder일 때만 해당 position의 데이터를 바인딩한다
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // The placeholder holder has nothing to bind, and it only appears when the list is empty,
        // so indexing curationItemList here stays in range.
        if (viewHolder is ItemViewHolder){
            val houseItem = curationItemList[position]
            viewHolder.updateItemView(position,houseItem)
        }
    }

    //onCreateViewHolder 부분에서 적절한 view들을 갖고오는데 ...
    //viewType을 통해서 view 다른 view를 가져올 수 있고 parent를 통해서 context등을 가져올 수 있따.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        if (viewType == ITEM_TYPE_EMPTY){
            val layoutBinding = LayoutSearchResultEmptyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return EmptyItemViewHolder(layoutBinding)
        } else{
            val binding = SearchResultHouseItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            return ItemViewHolder(binding)
        }
    }

    /**
     * Holds the placeholder layout and has no per-row data.
     */
    inner class EmptyItemViewHolder(private val emptyItemBinding : LayoutSearchResultEmptyItemBinding) : BaseViewHolder(emptyItemBinding.root), LayoutContainer
    inner class ItemViewHolder(private val itemBinding: SearchResultHouseItemBinding) : BaseViewHolder(itemBinding.root), LayoutContainer {
        fun updateItemView(position: Int, item: HouseItem) {
            // The listener reads startDate and endDate when tapped, not when bound, so it always
            // uses the latest setDate values.
            itemBinding.itemLayout.setOnClickListener {
                HouseHelper.startRoomDetail(mainBaseFragment, item.rid, false, startDate = startDate, endDate = endDate)
            }

            itemBinding.imageLayout.layoutParams = LinearLayout.LayoutParams(imageViewLayoutWidth, calcHeight)
            val itemLayoutParams = FrameLayout.LayoutParams(imageViewLayoutWidth, FrameLayout.LayoutParams.WRAP_CONTENT)
            // Even positions align right with an end gap and odd positions align left with a start
            // gap, so the two cards of a row lean toward each other.
            if (position % 2 == 0) {
                //왼쪽
                itemLayoutParams.gravity = Gravity.RIGHT
                itemLayoutParams.marginEnd = margin10
            } else {
                //오른쪽
                itemLayoutParams.gravity = Gravity.LEFT
                itemLayoutParams.marginStart = margin10
            }
            itemBinding.itemLayout.layoutParams = itemLayoutParams

            ImageHandler.load(itemBinding.roomImageView, item.pic_main, ImageHandler.Companion.ImageType.W489H366)
            // Each branch sets both badge visibilities because recycled holders keep the state of
            // their previous item. Both flags show two badges with split corner shapes, one flag
            // shows a single fully rounded badge, and neither flag hides both.
            if (item.is_new && item.reco_type_1){
                itemBinding.badge1TextView.visibility = View.VISIBLE
                itemBinding.badge1TextView.setBackgroundResource(R.drawable.rounded_corner_box_0db08c_bg_top_left)
                itemBinding.badge2TextView.visibility = View.VISIBLE
                itemBinding.badge2TextView.setBackgroundResource(R.drawable.rounded_corner_box_5c44e3_bg_bottom_right)
                itemBinding.badge1TextView.text = mainBaseFragment.getString(R.string.is_new)
                itemBinding.badge2TextView.text = mainBaseFragment.getString(R.string.md_recommend)
            } else {
                itemBinding.badge2TextView.visibility = View.GONE
                if (item.is_new) {
                    itemBinding.badge1TextView.visibility = View.VISIBLE
                    itemBinding.badge1TextView.setBackgroundResource(R.drawable.rounded_corner_box_0db08c_bg_top_left_bottom_right)
                    itemBinding.badge1TextView.text = mainBaseFragment.getString(R.string.is_new)
                } else if (item.reco_type_1) {
                    itemBinding.badge1TextView.visibility = View.VISIBLE
                    itemBinding.badge1TextView.setBackgroundResource(R.drawable.rounded_corner_box_5c44e3_bg_top_left_bottom_right)
                    itemBinding.badge1TextView.text = mainBaseFragment.getString(R.string.md_recommend)
                } else {
                    itemBinding.badge1TextView.visibility = View.GONE
                }
            }

            itemBinding.houseNameTextView.text = item.room_name
            itemBinding.houseAddressTextView.text = item.simpleAddr
            itemBinding.pricePerWeekTextView.text = item.using_fee.convertFormat()

            //long term discount per
            if (item.longterm_discount_per > 0){
                val discountStr = String.format(mainBaseFragment.getString(R.string.discount_per_week), "${item.longterm_discount_per}%")
                itemBinding.longtermDiscountTextView.text = discountStr
                itemBinding.longtermDiscountTextView.visibility = View.VISIBLE
            } else {
                itemBinding.longtermDiscountTextView.visibility = View.GONE
            }

            //early enter discount per
            if(item.early_discount_per > 0) {
                val earlyDiscount = item.early_discount_per
                val discountStr = String.format(mainBaseFragment.getString(R.string.discount_early_enter), earlyDiscount)
                itemBinding.earlyEnterDiscountTextView.visibility = View.VISIBLE
                itemBinding.earlyEnterDiscountTextView.text = discountStr
            } else {
                itemBinding.earlyEnterDiscountTextView.visibility = View.GONE
            }

        }

    }

}
