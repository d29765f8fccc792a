package com.cydelor.mobileapp.ui.fragment.host

import androidx.core.view.children
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.databinding.LayoutRoomInfoCostBinding
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.ui.component.DiscountItemLayout
import com.cydelor.mobileapp.util.PopupUtil

// Handles the long-term contract discount and early-enter discount items: reading the
// chosen conditions, validating them against the existing item rows, and adding,
// updating or removing the item views and their top lines.
class EditHouseInfoFragment : MainBaseFragment() {

    /**
     * The methods below use this binding with !!, so it must be set before any of them run.
     */
    private var roomInfoCostBinding: LayoutRoomInfoCostBinding? = null

    private fun updateLongTermDiscountItemView(type: String, percent: String) {
        // Throws NumberFormatException if the text is not an integer once the suffix is removed.
        val typeNumber = type.replace(getString(R.string.week), "").toInt()
        val percentNumber = percent.replace("%", "").toInt()
        var existPosition: Int = -1
        var failError = ""
        var updateLogic = false
        var updateItem: DiscountItemLayout? = null
        if (roomInfoCostBinding!!.longContractDiscountItemLayout.childCount != 0) {
            // Rows are kept in ascending order of condition, and each new value is compared
            // against every row. A row with the same weeks does not stop the scan, so an updated
            // percent must still fit the rows before and after it.
            for ((index, view) in roomInfoCostBinding!!.longContractDiscountItemLayout.children.withIndex()) {
                view as DiscountItemLayout
                val itemTypeNumber =
                    view.getCondition().replace(getString(R.string.week_more), "").toInt()
                val itemPercentNumber = view.getDiscount().replace("%", "").toInt()

                if (typeNumber == itemTypeNumber) {
                    updateLogic = true
                    updateItem = view
                } else {
                    // A longer period must have a strictly higher discount
                    if (typeNumber < itemTypeNumber) {
                        if (existPosition == -1) {
                            // Marks the first row with a longer period, so the new row goes just
                            // before it. For rows of 2, 4 and 8 weeks, a new 6 weeks gets index 2,
                            // before the 8. If it stays -1, the row is appended at the end.
                            existPosition = index
                        }
                        // For example, with an existing row of 4 weeks at 10%, a new 2 weeks must
                        // be below 10 and a new 8 weeks must be above 10.
                        if (percentNumber >= itemPercentNumber) {
                            failError = getString(R.string.long_term_discount_error)
                            break
                        }
                    } else {
                        if (percentNumber <= itemPercentNumber) {
                            failError = getString(R.string.long_term_discount_error)
                            break
                        }
                    }
                }
            }
        }

        if (failError.isNotEmpty()) {
            PopupUtil.showOneButtonDialog(requireActivity(), failError)
        } else {
            // The chosen text ends in the week suffix, while rows store the week_more suffix.
            // Rebuilding the condition this way lets the loop strip week_more and parse the weeks
            // back.
            val conditionString = typeNumber.toString() + getString(R.string.week_more)
            if (!updateLogic) {
                val longContractDiscountTextLine =
                    DiscountItemLayout(requireContext()).apply {
                        init(conditionString, percent) {
                            // Here `this` is the new row, so its own remove action detaches only
                            // itself. The top lines then need to be recomputed.
                            roomInfoCostBinding!!.longContractDiscountItemLayout.removeView(this)
                            updateLongTermDiscountChildLine()
                        }
                    }

                if (existPosition != -1) {
                    roomInfoCostBinding!!.longContractDiscountItemLayout.addView(
                        longContractDiscountTextLine,
                        existPosition
                    )
                } else {
                    roomInfoCostBinding!!.longContractDiscountItemLayout.addView(
                        longContractDiscountTextLine
                    )
                }

                // Inserting at an index shifts which row is first, so the top-line visibility is
                // refreshed after every add.
                updateLongTermDiscountChildLine()
            } else {
                updateItem?.let {
                    it.updateData(conditionString, percent)
                }
            }
        }
    }

    private fun updateLongTermDiscountChildLine() {
        roomInfoCostBinding!!.longContractDiscountItemLayout.children.forEachIndexed { index, view ->
            view as DiscountItemLayout
            // Only the first row hides its top line.
            view.updateTopLineVisible(index != 0)
        }
    }

    internal fun updateLongTermContractDiscountItem() {
        // Position 0 of either spinner means nothing is chosen, and then no row is added or
        // updated.
        if (roomInfoCostBinding!!.contractDiscountConditionTypeSpinner.selectedItemPosition != 0 &&
            roomInfoCostBinding!!.contractDiscountPercentSpinner.selectedItemPosition != 0
        ) {
            updateLongTermDiscountItemView(
                roomInfoCostBinding!!.contractDiscountConditionTypeTextView.text.toString(),
                roomInfoCostBinding!!.contractDiscountPercentTextView.text.toString()
            )
            // Resets both spinners to their empty position after each apply.
            roomInfoCostBinding!!.contractDiscountConditionTypeSpinner.setSelection(0, false)
            roomInfoCostBinding!!.contractDiscountPercentSpinner.setSelection(0, false)
        }
    }

    private fun updateEarlyEnterItemView(day: String, money: String) {
        val dayNumber = day.replace(getString(R.string.day), "").toInt()
        // For example, with an existing row of 30 days at 5, a new 10 days must be below 5 and a
        // new 60 days must be above 5.
        val moneyNumber = money.replace(getString(R.string.ten_thousand_won), "").toInt()
        var existPosition: Int = -1
        var failError = ""
        var updateLogic = false
        var updateItem: DiscountItemLayout? = null
        if (roomInfoCostBinding!!.earlyEnterDiscountItemLayout.childCount != 0) {
            for ((index, view) in roomInfoCostBinding!!.earlyEnterDiscountItemLayout.children.withIndex()) {
                view as DiscountItemLayout
                val itemDayNumber =
                    view.getCondition().replace(getString(R.string.day), "").toInt()
                val itemMoneyNumber =
                    view.getDiscount().replace(getString(R.string.ten_thousand_won), "").toInt()

                if (dayNumber == itemDayNumber) {
                    updateLogic = true
                    updateItem = view
                    break
                } else {
                    // An earlier entry must have a strictly lower discount
                    if (dayNumber < itemDayNumber) {
                        if (existPosition == -1) {
                            existPosition = index
                        }
                        if (moneyNumber <= itemMoneyNumber) {
                            failError = getString(R.string.early_enter_discount_error)
                            break
                        }
                    } else {
                        if (moneyNumber >= itemMoneyNumber) {
                            failError = getString(R.string.early_enter_discount_error)
                            break
                        }
                    }
                }
            }
        }
        if (failError.isNotEmpty()) {
            PopupUtil.showOneButtonDialog(requireActivity(), failError)
        } else {
            if (!updateLogic) {
                val earlyEnterDicsountTextLine =
                    DiscountItemLayout(requireContext()).apply {
                        // Unlike the long-term rows, the day text is stored as given and parsed
                        // back by stripping the day suffix.
                        init(day, money) {
                            roomInfoCostBinding!!.earlyEnterDiscountItemLayout.removeView(this)
                            updateearlyEnterDiscountChildLine()
                        }
                    }

                if (existPosition != -1) {
                    roomInfoCostBinding!!.earlyEnterDiscountItemLayout.addView(
                        earlyEnterDicsountTextLine,
                        existPosition
                    )
                } else {
                    roomInfoCostBinding!!.earlyEnterDiscountItemLayout.addView(
                        earlyEnterDicsountTextLine
                    )
                }
                updateearlyEnterDiscountChildLine()
            } else {
                updateItem?.let {
                    it.updateData(day, money)
                }
            }
        }
    }

    private fun updateearlyEnterDiscountChildLine() {
        roomInfoCostBinding!!.earlyEnterDiscountItemLayout.children.forEachIndexed { index, view ->
            view as DiscountItemLayout
            view.updateTopLineVisible(index != 0)
        }
    }

    internal fun earlyEnterDiscountItem() {
        if (roomInfoCostBinding!!.earlyEnterDiscountSpinner.selectedItemPosition != 0 &&
            roomInfoCostBinding!!.earlyEnterDiscountPriceSpinner.selectedItemPosition != 0
        ) {
            updateEarlyEnterItemView(
                roomInfoCostBinding!!.earlyEnterDiscountConditionTextView.text.toString(),
                roomInfoCostBinding!!.earlyEnterDiscountPriceTextView.text.toString()
            )
            roomInfoCostBinding!!.earlyEnterDiscountSpinner.setSelection(0, false)
            roomInfoCostBinding!!.earlyEnterDiscountPriceSpinner.setSelection(0, false)
        }
    }

}
