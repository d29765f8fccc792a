/*
 * Shows a payout list as a RecyclerView whose first row is a totals summary and whose remaining
 * rows are single payouts. setData stores the whole result, replaces the row list and redraws
 * everything. getItemCount adds one row for the summary, getItemViewType gives the summary type
 * only to position 0, and onBindViewHolder shifts every later position down by one when it indexes
 * items. The summary holder reads totals from resultData when it is bound, and tapping a payout
 * row opens a detail fragment through the owning fragment.
 */
package com.cydelor.mobileapp.ui.fragment.host

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.databinding.LayoutPayoutTotalBinding
import com.cydelor.mobileapp.databinding.PayoutListItemBinding
import com.cydelor.mobileapp.network.model.PayoutItem
import com.cydelor.mobileapp.network.model.PayoutListDataResult
import com.cydelor.mobileapp.ui.BaseViewHolder
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.util.PriceUtils
import com.cydelor.mobileapp.util.Utils
import com.cydelor.mobileapp.util.convertFormatEndWithWon
import kotlinx.android.extensions.LayoutContainer

class PayoutItemListAdapter(val mainBaseFragment: MainBaseFragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds only the payout rows, because the summary row has no entry here, so adapter position p
     * maps to itemList[p - 1].
     */
    private val itemList = arrayListOf<PayoutItem>()
    /**
     * Kept so the summary holder can read totals when it is bound; while it is null the totals
     * show as zero.
     */
    var resultData: PayoutListDataResult? = null

    fun setData(data: PayoutListDataResult) {
        // Clearing first makes a repeated setData replace the rows instead of appending to them;
        // if the result's itemList is null, the list stays empty and only the summary row is
        // shown.
        itemList.clear()

        resultData = data

        data.itemList?.let {
            itemList.addAll(it)
        }
        notifyDataSetChanged()
    }

    // One extra row for the totals header
    override fun getItemCount(): Int {
        return itemList.size + 1
    }

    /**
     * Position 1 binds itemList[0], position 2 binds itemList[1], and so on; the holder type check
     * depends on getItemViewType giving the total type to position 0 and to no other position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TotalItemViewHolder) {
            holder.updateItemView()
        } else {
            (holder as CalculateItemViewHolder).updateItemView(itemList[position - 1])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Any view type other than ITEM_TYPE_TOTAL inflates a payout row.
        if (viewType == ITEM_TYPE_TOTAL) {
            val itemBinding = LayoutPayoutTotalBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return TotalItemViewHolder(itemBinding)
        } else {
            val itemBinding =
                PayoutListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CalculateItemViewHolder(itemBinding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) return ITEM_TYPE_TOTAL
        return ITEM_TYPE_ITEM
    }

    private val ITEM_TYPE_TOTAL = 1
    private val ITEM_TYPE_ITEM = 2

    inner class TotalItemViewHolder(private val itemBinding: LayoutPayoutTotalBinding) :
        BaseViewHolder(itemBinding.root), LayoutContainer {
        fun updateItemView() {
            // A missing result or count falls back to 0, so the summary still renders before any
            // data arrives.
            val totalCount = resultData?.totalCount ?: 0L

            val totalCountDisplay = PriceUtils.convertPriceToDisplayFormat(totalCount)
            val totalCountString = String.format(
                mainBaseFragment.getString(R.string.total_count_format_string),
                totalCountDisplay
            )

            // Colours only the part of the formatted string that matches totalCountDisplay, so the
            // number stands out from the surrounding text.
            itemBinding.totalCountTextView.text = Utils.getSectionOfTextColor(
                mainBaseFragment.activity,
                R.color.c_5C44E3, totalCountString, totalCountDisplay
            )

            itemBinding.totalCostAmoutTextView.text =
                PriceUtils.convertPriceToDisplayFormat(resultData?.totalPaySum ?: 0L)
        }
    }

    inner class CalculateItemViewHolder(private val itemBinding: PayoutListItemBinding) :
        BaseViewHolder(itemBinding.root), LayoutContainer {

        fun updateItemView(item: PayoutItem) {
            // The listener is set again on every bind, so a recycled row opens the detail for the
            // payout it currently shows.
            itemBinding.root.setOnClickListener {
                val detailFragment = PayoutDetailFragment()
                val bundle = Bundle()

                // The detail fragment is expected to read the payout id from its arguments under
                // this key.
                bundle.putInt("PAYOUT_ID", item.bid)
                detailFragment.arguments = bundle

                mainBaseFragment.addFragment(detailFragment)
            }

            itemBinding.itemDateTextView.text = item.strHostPayDay
            itemBinding.roomNameTextView.text = item.roomName
            itemBinding.reservationMemberTextView.text = item.gName
            itemBinding.enterDateTextView.text = item.startDate

            // The amount gets its currency formatting from the shared extension, not from
            // PriceUtils as the totals do.
            itemBinding.totalReceiveAmountTextView.text =
                item.hostPayAmount.convertFormatEndWithWon()
        }
    }
}
