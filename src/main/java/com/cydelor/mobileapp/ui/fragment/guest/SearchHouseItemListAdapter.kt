/*
 * Feeds a RecyclerView with a header row of recommended houses, then either search-result house
 * cards or a single empty-state row when there are no results. Positions are offset by one:
 * position 0 is always the header, and result index i sits at position i + 1. The owner pushes
 * state through setDate, setRecommendList, setData and addData, and binding reads those fields
 * later. Card size is computed once at construction from the screen width, so the adapter must be
 * built while the fragment is attached, because requireContext and requireActivity throw
 * otherwise.
 */
package com.cydelor.mobileapp.ui.fragment.guest

import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cydelor.mobileapp.AppConstants
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.SamSamM2Application
import com.cydelor.mobileapp.databinding.LayoutRecommendItemBinding
import com.cydelor.mobileapp.databinding.LayoutSearchResultEmptyItemBinding
import com.cydelor.mobileapp.databinding.SearchResultHouseItemBinding
import com.cydelor.mobileapp.network.model.HouseItem
import com.cydelor.mobileapp.network.model.RoomListResult
import com.cydelor.mobileapp.ui.BaseViewHolder
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.util.HouseHelper
import com.cydelor.mobileapp.util.Utils
import com.cydelor.mobileapp.util.convertFormat
import com.cydelor.mobileapp.util.image.ImageHandler

import java.time.LocalDate

import kotlinx.android.extensions.LayoutContainer

class SearchHouseItemListAdapter(val mainBaseFragment: MainBaseFragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list for result cards only; the header and empty rows are not stored here.
     */
    val searchResultItemList = ArrayList<HouseItem>()

    private val ITEM_TYPE_RECOMMEND = 1
    private val ITEM_TYPE_ITEM = 2
    private val ITEM_TYPE_EMPTY = 3

    /**
     * Replaces every result; the header row stays at position 0.
     */
    fun setData(data: ArrayList<HouseItem>) {
        searchResultItemList.clear()
        searchResultItemList.addAll(data)

        if (data.isEmpty()) {
            notifyDataSetChanged()
        } else {
            // The item count may differ from the previous list, so the whole list is refreshed.
            notifyDataSetChanged()
        }
    }


    /**
     * Appends results after the existing ones, as for a next page.
     */
    fun addData(data: ArrayList<HouseItem>) {
        val currentSize = searchResultItemList.size
        searchResultItemList.addAll(data)
        // The +1 skips the header row: with 10 existing results, new items start at adapter
        // position 11.
        notifyItemRangeInserted(currentSize + 1, data.size)
    }

    /**
     * Stays null until setRecommendList runs, and while it is null the header binds as hidden.
     */
    private var recommendItemData: RoomListResult? = null

    fun setRecommendList(data: RoomListResult) {
        recommendItemData = data
        // Only the header row is rebound; result rows are untouched.
        notifyItemChanged(0)
    }

    /**
     * With an empty list, position 1 is the empty-state row; otherwise every position past 0 is a
     * result card.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) return ITEM_TYPE_RECOMMEND
        if (searchResultItemList.size == 0) {
            return ITEM_TYPE_EMPTY
        }
        return ITEM_TYPE_ITEM
    }

    override fun getItemCount(): Int {
        // An empty list still yields two rows, the header and the empty-state row, matching
        // getItemViewType.
        if (searchResultItemList.size == 0) {
            return 1 + 1
        }
        return searchResultItemList.size + 1
    }

    /**
     * Empty-state holders need no data, so only the other two kinds are bound; position - 1 maps
     * back to the list index.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RecommendItemViewHolder) {
            holder.updateItemView()
        } else if (holder is ItemViewHolder) {
            holder.updateItemView(position - 1, searchResultItemList[position - 1])
        }
    }

    /**
     * Inflates one of three layouts chosen by the type from getItemViewType, without attaching it
     * to parent, since RecyclerView adds it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == ITEM_TYPE_RECOMMEND) {
            val itemView =
                LayoutRecommendItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            RecommendItemViewHolder(itemView)
        } else if (viewType == ITEM_TYPE_EMPTY) {
            val itemView =
                LayoutSearchResultEmptyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            EmptyItemViewHolder(itemView)
        } else {
            val itemView =
                SearchResultHouseItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ItemViewHolder(itemView)
        }
    }

    /**
     * Has no bind step, so everything it shows comes from its layout.
     */
    inner class EmptyItemViewHolder(private val emptyItemBinding: LayoutSearchResultEmptyItemBinding) :
        BaseViewHolder(emptyItemBinding.root),
        LayoutContainer

    inner class ItemViewHolder(private val itemBinding: SearchResultHouseItemBinding) :
        BaseViewHolder(itemBinding.root), LayoutContainer {
        /**
         * position here is the list index, not the adapter position, so its parity picks the
         * card's side.
         */
        fun updateItemView(position: Int, item: HouseItem) {

            // The lambda reads startDate and endDate when tapped, so a later setDate applies to
            // already-bound cards without rebinding.
            itemBinding.itemLayout.setOnClickListener {
                HouseHelper.startRoomDetail(
                    mainBaseFragment,
                    item.rid,
                    false,
                    startDate = startDate,
                    endDate = endDate
                )
            }

            // Fixed image box of imageViewLayoutWidth by calcHeight, for example 450 by 336
            // pixels.
            val layoutParams = LinearLayout.LayoutParams(imageViewLayoutWidth, calcHeight)
            itemBinding.imageLayout.layoutParams = layoutParams

            val itemViewLayoutParams =
                FrameLayout.LayoutParams(imageViewLayoutWidth, FrameLayout.LayoutParams.WRAP_CONTENT)
            // Even indexes align right with an end margin and odd indexes align left with a start
            // margin, each of margin10.
            if (position % 2 == 0) {
                itemViewLayoutParams.gravity = Gravity.RIGHT
                itemViewLayoutParams.marginEnd = margin10
            } else {
                itemViewLayoutParams.gravity = Gravity.LEFT
                itemViewLayoutParams.marginStart = margin10
            }

            itemBinding.itemLayout.layoutParams = itemViewLayoutParams

            itemBinding.roomImageView.run {
                ImageHandler.load(this, item.pic_main, ImageHandler.Companion.ImageType.W489H366)
            }

            val is_new = item.is_new
            val reco_type_1 = item.reco_type_1

            // Every branch sets visibility and background explicitly, because holders are recycled
            // and may still show a previous item's badges. With both flags, two badges split the
            // corners; with one flag, a single badge takes the combined-corner background.
            if (is_new && reco_type_1) {
                itemBinding.badge1TextView.visibility = View.VISIBLE
                itemBinding.badge1TextView.setBackgroundResource(R.drawable.rounded_corner_box_0db08c_bg_top_left)

                itemBinding.badge2TextView.visibility = View.VISIBLE
                itemBinding.badge2TextView.setBackgroundResource(R.drawable.rounded_corner_box_5c44e3_bg_bottom_right)

                itemBinding.badge1TextView.text = mainBaseFragment.getString(R.string.is_new)
                itemBinding.badge2TextView.text = mainBaseFragment.getString(R.string.md_recommend)
            } else {
                itemBinding.badge2TextView.visibility = View.GONE

                if (is_new) {
                    itemBinding.badge1TextView.visibility = View.VISIBLE
                    itemBinding.badge1TextView.setBackgroundResource(R.drawable.rounded_corner_box_0db08c_bg_top_left_bottom_right)
                    itemBinding.badge1TextView.text = mainBaseFragment.getString(R.string.is_new)
                } else if (reco_type_1) {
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

            // The long-term percentage is passed as text with a percent sign already appended,
            // while the early discount below is passed as the raw value.
            if (item.longterm_discount_per > 0) {
                val txt = mainBaseFragment.getString(R.string.discount_per_week)
                val formatString = String.format(txt, "${item.longterm_discount_per}%")
                itemBinding.longtermDiscountTextView.text = formatString
                itemBinding.longtermDiscountTextView.visibility = View.VISIBLE
            } else {
                itemBinding.longtermDiscountTextView.visibility = View.GONE
            }

            if (item.early_discount_per > 0) {
                val txt = mainBaseFragment.getString(R.string.discount_early_enter)
                val formatString = String.format(txt, item.early_discount_per)

                itemBinding.earlyEnterDiscountTextView.visibility = View.VISIBLE
                itemBinding.earlyEnterDiscountTextView.text = formatString
            } else {
                itemBinding.earlyEnterDiscountTextView.visibility = View.GONE
            }
        }
    }

    inner class RecommendItemViewHolder(private val recommendItemBinding: LayoutRecommendItemBinding) :
        BaseViewHolder(recommendItemBinding.root), LayoutContainer {

        /**
         * Hides the whole header, root included, when there is no recommendation data or its list
         * is empty.
         */
        fun updateItemView() {

            if (recommendItemData != null && recommendItemData?.itemList?.isNotEmpty() == true) {
                recommendItemBinding.recommendTitleLayout.setVisibility(View.VISIBLE)
                recommendItemBinding.recommendTitleTextView.text = recommendItemData?.title
                recommendItemBinding.recommendSubTitleTextView.text = recommendItemData?.sub_title

                recommendItemBinding.houseRecyclerView.visibility = View.VISIBLE
                recommendItemBinding.houseRecyclerViewBottomView.visibility = View.VISIBLE
                recommendItemBinding.root.visibility = View.VISIBLE

                // Each bind creates a new layout manager and child adapter, replacing any from an
                // earlier bind.
                val linearLayoutManager = LinearLayoutManager(
                    SamSamM2Application.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                recommendItemBinding.houseRecyclerView.layoutManager = linearLayoutManager

                // The child adapter gets the same fragment, so taps on recommended houses open
                // room detail from it too.
                val adapter = SimpleHouseItemListAdapter(mainBaseFragment)
                recommendItemBinding.houseRecyclerView.adapter = adapter
                adapter.setData(recommendItemData!!.itemList as ArrayList<AppConstants.ISimpleHouseInfo>)
            } else {
                recommendItemBinding.recommendTitleLayout.setVisibility(View.GONE)
                recommendItemBinding.houseRecyclerView.visibility = View.GONE
                recommendItemBinding.houseRecyclerViewBottomView.visibility = View.GONE
                recommendItemBinding.root.visibility = View.GONE
            }
        }
    }

    /**
     * Stay null until setDate is called and are passed as-is to the room-detail screen when a card
     * is tapped.
     */
    private var startDate: LocalDate? = null
    private var endDate: LocalDate? = null

    fun setDate(start: LocalDate?, end: LocalDate?) {
        startDate = start
        endDate = end
    }

    /**
     * margin20 is only used in the init block to size the cards.
     */
    private val margin20: Int =
        Utils.convertDimenResIdToPixel(mainBaseFragment.requireContext(), R.dimen.size_20)
    private val margin10: Int =
        Utils.convertDimenResIdToPixel(mainBaseFragment.requireContext(), R.dimen.size_10)

    /**
     * Assigned in the init block below. Property initializers and init blocks run in declaration
     * order, so the margins above are ready there and calcHeight below sees the result.
     */
    var imageViewLayoutWidth: Int

    init {

        val displayMetrics = DisplayMetrics()
        mainBaseFragment.requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)

        // Half the screen width minus both margins: a 1080 px screen with margins of 60 and 30
        // gives 540 - 90 = 450.
        imageViewLayoutWidth = displayMetrics.widthPixels / 2 - (margin20 + margin10)
    }

    /**
     * Keeps a 122:163 height-to-width ratio using integer division: 450 * 122 / 163 = 54900 / 163
     * = 336.
     */
    var calcHeight = imageViewLayoutWidth * 122 / 163
}
