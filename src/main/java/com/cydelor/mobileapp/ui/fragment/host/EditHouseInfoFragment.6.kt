package com.cydelor.mobileapp.ui.fragment.host

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.collection.ArrayMap
import com.cydelor.mobileapp.AppConstants
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.databinding.LayoutRoomInfoBasicBinding
import com.cydelor.mobileapp.databinding.LayoutRoomInfoCostBinding
import com.cydelor.mobileapp.network.RetroClient
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.ui.dialog.ManagementFeeDetailDialog
import com.cydelor.mobileapp.util.ProgressDialogHelper
import com.cydelor.mobileapp.util.Utils

class EditHouseInfoFragment : MainBaseFragment() {

    /**
     * Defaults to registration mode, which decides whether the lease cost is seeded with "0".
     */
    private var editRoomMode = AppConstants.EditRoomMode.REGIST

    /**
     * These lists are members, not locals, because the selection listeners read their sizes after
     * this method has returned.
     */
    private val weekDiscountList: ArrayList<String> = arrayListOf()
    private val discountPercentList: ArrayList<String> = arrayListOf()
    private val earlyEnterItemList: ArrayList<String> = arrayListOf()
    private val wonList: ArrayList<String> = arrayListOf()

    // Room options are only shown for guest houses, gosiwons and share houses
    private fun updateRoomStructureOption(basicInfoBinding: LayoutRoomInfoBasicBinding, text: String) {
        // This is an exact text match against these Korean labels, so a label spelled any other
        // way hides the room options.
        if (text == "게스트하우스" ||
            text == "고시원" ||
            text == "쉐어하우스"
        ) {
            basicInfoBinding.roomOptionLayout.visibility = View.VISIBLE
        } else {
            basicInfoBinding.roomOptionLayout.visibility = View.GONE
        }
    }

    private fun initRoomInfoCost(costBinding: LayoutRoomInfoCostBinding) {
        costBinding.leaseCostInputLayout.init(
            "",
            "",
            2,
            true,
            View.OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    checkLeaseFeeValid()
                }
            }
        )
        costBinding.leaseCostInputLayout.setRightText(
            getString(R.string.fee_per_1week_unit),
            R.color.c_999999
        )
        // Input on the cost fields is capped at 15 characters.
        costBinding.leaseCostInputLayout.setInputTypeMaxCount(15)
        // Only a new registration starts the lease cost at "0". In any other mode the field is
        // left as it is.
        if (editRoomMode == AppConstants.EditRoomMode.REGIST) {
            costBinding.leaseCostInputLayout.setInputText("0")
        }
        costBinding.managementCostInputLayout.init(
            "",
            "",
            2,
            true,
            { v, hasFocus ->
                if (!hasFocus) {
                    checkManagementCostValid()
                }
            }
        )
        costBinding.managementCostInputLayout.setRightText(
            getString(R.string.fee_per_1week_unit),
            R.color.c_999999
        )
        costBinding.managementCostInputLayout.setInputTypeMaxCount(15)
        // All four utilities start as "included". Each pair of click handlers below keeps exactly
        // one of include or not-include selected.
        costBinding.electricIncludeLayout.isSelected = true
        costBinding.gasIncludeLayout.isSelected = true
        costBinding.waterIncludeLayout.isSelected = true
        costBinding.internetIncludeLayout.isSelected = true
        costBinding.electricIncludeLayout.setOnClickListener {
            costBinding.electricIncludeLayout.isSelected = true
            costBinding.electricNotIncludeLayout.isSelected = false
        }
        costBinding.electricNotIncludeLayout.setOnClickListener {
            costBinding.electricIncludeLayout.isSelected = false
            costBinding.electricNotIncludeLayout.isSelected = true
        }
        costBinding.gasIncludeLayout.setOnClickListener {
            costBinding.gasIncludeLayout.isSelected = true
            costBinding.gasNotIncludeLayout.isSelected = false
        }
        costBinding.gasNotIncludeLayout.setOnClickListener {
            costBinding.gasIncludeLayout.isSelected = false
            costBinding.gasNotIncludeLayout.isSelected = true
        }
        costBinding.waterIncludeLayout.setOnClickListener {
            costBinding.waterIncludeLayout.isSelected = true
            costBinding.waterNotIncludeLayout.isSelected = false
        }
        costBinding.waterNotIncludeLayout.setOnClickListener {
            costBinding.waterIncludeLayout.isSelected = false
            costBinding.waterNotIncludeLayout.isSelected = true
        }
        costBinding.internetIncludeLayout.setOnClickListener {
            costBinding.internetIncludeLayout.isSelected = true
            costBinding.internetNotIncludeLayout.isSelected = false
        }
        costBinding.internetNotIncludeLayout.setOnClickListener {
            costBinding.internetIncludeLayout.isSelected = false
            costBinding.internetNotIncludeLayout.isSelected = true
        }
        // The detail text is limited to 200 characters and is checked when the field loses focus.
        costBinding.managementFeeDetailInputTypeLayout.init(
            getString(R.string.management_fee_detail_hint_simple),
            200,
            View.OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    checkManagementFeeDetailValid()
                }
            }
        )
        // The detail text is edited through a dialog, not typed directly
        costBinding.managementFeeDetailInputTypeLayout.binding.inputEditText.isFocusable = false
        // With the touch listener cleared and focus disabled, a tap on the inner EditText is
        // forwarded to the outer layout. A tap anywhere on the field then opens the dialog.
        costBinding.managementFeeDetailInputTypeLayout.binding.inputTypeLayout.setOnTouchListener(null)
        costBinding.managementFeeDetailInputTypeLayout.binding.inputEditText.setOnClickListener {
            costBinding.managementFeeDetailInputTypeLayout.performClick()
        }
        costBinding.managementFeeDetailInputTypeLayout.setOnClickListener {
            ManagementFeeDetailDialog(requireActivity()).apply {
                init(
                    costBinding.managementFeeDetailInputTypeLayout.getInputText(),
                    object : AppConstants.ITextDataListener {
                        override fun onResult(payWithBuilding: String?) {
                            costBinding.managementFeeDetailInputTypeLayout.setInputText(
                                payWithBuilding!!
                            )
                        }
                    })
            }.show()
        }
        costBinding.managementFeeDetailInputTypeLayout.addTextChangeListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Validation runs only for non-empty text, so clearing the field does not trigger
                // it here. The focus-loss listener above still covers that case.
                if (s != null && s.length > 0) {
                    checkManagementFeeDetailValid()
                }
            }
        })
        costBinding.cleaningFeeInputLayout.init(
            "",
            "",
            2,
            true,
            { v, hasFocus ->
                if (!hasFocus) {
                    checkCleaningFeeValid()
                }
            }
        )
        costBinding.cleaningFeeInputLayout.setRightText(getString(R.string.won))
        costBinding.cleaningFeeInputLayout.setInputTypeMaxCount(15)
        // Unlike the lease cost, the cleaning fee is reset to "0" in every mode.
        costBinding.cleaningFeeInputLayout.setInputText("0")
        costBinding.minimumTermSpinner.dropDownVerticalOffset =
            Utils.convertDimenResIdToPixel(
                requireActivity(),
                R.dimen.input_edittext_height
            )
        // Gives 12 entries, "1주" through "12주" (it + 1 for it = 0..11).
        val minTerms = Array(12) { "${it + 1}${getString(R.string.week)}" }
        val minimumTermAdapter =
            ArrayAdapter(
                requireActivity(),
                R.layout.layout_room_spinner,
                R.id.spinnerNameTextView,
                minTerms
            )
        minimumTermAdapter.setDropDownViewResource(R.layout.layout_spinner_item)
        costBinding.minimumTermSpinner.adapter = minimumTermAdapter
        // The refund rule field is initialised with empty hint and text. The value itself comes
        // from the spinner below.
        costBinding.refundRuleInputLayout.init("", "")
        costBinding.refundRuleSpinner.dropDownVerticalOffset =
            Utils.convertDimenResIdToPixel(
                requireActivity(),
                R.dimen.input_edittext_height
            )
        // Position 0 is the "select please" placeholder, which maps to no refund type.
        val refundRuleList = arrayOf(
            getString(R.string.select_please),
            getString(R.string.weak),
            getString(R.string.middle),
            getString(R.string.strong)
        )
        val refundRuleAdapter =
            ArrayAdapter(
                requireActivity(),
                R.layout.layout_empty_spinner,
                R.id.spinnerNameTextView,
                refundRuleList
            )
        refundRuleAdapter.setDropDownViewResource(R.layout.layout_spinner_item)
        costBinding.refundRuleSpinner.adapter = refundRuleAdapter
        costBinding.refundRuleSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    // The refund type is picked by matching the displayed label, not the position.
                    // The placeholder and any unmatched label give an empty id, which hides the
                    // refund details.
                    val refundId =
                        when (refundRuleList[position]) {
                            getString(R.string.select_please) -> {
                                ""
                            }
                            getString(R.string.weak) -> {
                                "1" // 약환불
                            }
                            getString(R.string.middle) -> {
                                "2" // 중환불
                            }
                            getString(R.string.strong) -> {
                                "3" // 강환불
                            }
                            else -> {
                                ""
                            }
                        }
                    loadRefundTerms(costBinding, refundId)
                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }
        // Cleared first because this method refills a member list, so running it again would
        // otherwise duplicate entries.
        weekDiscountList.clear()
        // Index 0, "0주", means no contract discount. The loop adds 2 to 12 weeks (i + 2 for i =
        // 0..10), for 12 entries in total.
        weekDiscountList.add("0주")
        for (i in 0..10) {
            weekDiscountList.add("${i + 2}${getString(R.string.week)}")
        }
        val weekDiscountAdapter =
            ArrayAdapter(
                requireActivity(),
                R.layout.layout_empty_spinner,
                R.id.spinnerNameTextView,
                weekDiscountList
            )
        weekDiscountAdapter.setDropDownViewResource(R.layout.layout_spinner_item)
        costBinding.contractDiscountConditionTypeSpinner.dropDownVerticalOffset =
            Utils.convertDimenResIdToPixel(
                requireActivity(),
                R.dimen.input_edittext_height
            )
        costBinding.contractDiscountConditionTypeSpinner.adapter = weekDiscountAdapter
        // This listener reads discountPercentList.size when a selection happens, not when it is
        // registered, so filling the list further down still gives it the full 21 entries
        // (placeholder plus 20 rates, last index 20).
        costBinding.contractDiscountConditionTypeSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    // Any week count other than 0 makes the discount rate visible.
                    if (position != 0) {
                        costBinding.contractDiscountPercentSpinner.visibility = View.VISIBLE
                        // Parks the spinner on its last entry and then moves it to index 1, so a
                        // shown spinner always ends on the first real rate (5%). Index 0 is the
                        // discount-rate placeholder.
                        costBinding.contractDiscountPercentSpinner.setSelection(
                            discountPercentList.size - 1,
                            false
                        )
                        costBinding.contractDiscountPercentSpinner.setSelection(1, false)
                    } else {
                        costBinding.contractDiscountPercentSpinner.visibility = View.GONE
                        // The hidden spinner is left on its last entry (80%), not on the
                        // placeholder.
                        costBinding.contractDiscountPercentSpinner.setSelection(
                            discountPercentList.size - 1,
                            false
                        )
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        // Index 0 is the discount-rate placeholder, followed by 5–10% in steps of 1 and then
        // 15–80% in steps of 5.
        discountPercentList.clear()
        discountPercentList.add(getString(R.string.discount_rate))
        discountPercentList.add("5%")
        discountPercentList.add("6%")
        discountPercentList.add("7%")
        discountPercentList.add("8%")
        discountPercentList.add("9%")
        discountPercentList.add("10%")
        discountPercentList.add("15%")
        discountPercentList.add("20%")
        discountPercentList.add("25%")
        discountPercentList.add("30%")
        discountPercentList.add("35%")
        discountPercentList.add("40%")
        discountPercentList.add("45%")
        discountPercentList.add("50%")
        discountPercentList.add("55%")
        discountPercentList.add("60%")
        discountPercentList.add("65%")
        discountPercentList.add("70%")
        discountPercentList.add("75%")
        discountPercentList.add("80%")
        val discountPercentAdapter =
            ArrayAdapter(
                requireActivity(),
                R.layout.layout_empty_spinner,
                R.id.spinnerNameTextView,
                discountPercentList
            )
        discountPercentAdapter.setDropDownViewResource(R.layout.layout_spinner_item)
        costBinding.contractDiscountPercentSpinner.dropDownVerticalOffset =
            Utils.convertDimenResIdToPixel(
                requireActivity(),
                R.dimen.input_edittext_height
            )
        costBinding.contractDiscountPercentSpinner.adapter = discountPercentAdapter
        costBinding.contractDiscountPercentSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        earlyEnterItemList.clear()
        // Index 0, "0일", means no early-entry discount. It is followed by 1 to 7 days, for 8
        // entries.
        earlyEnterItemList.add("0일")
        for (i in 1..7) {
            earlyEnterItemList.add("$i${getString(R.string.day)}")
        }
        val earlyEnterItemAdapter =
            ArrayAdapter(
                requireActivity(),
                R.layout.layout_empty_spinner,
                R.id.spinnerNameTextView,
                earlyEnterItemList
            )
        earlyEnterItemAdapter.setDropDownViewResource(R.layout.layout_spinner_item)
        costBinding.earlyEnterDiscountSpinner.dropDownVerticalOffset =
            Utils.convertDimenResIdToPixel(
                requireActivity(),
                R.dimen.input_edittext_height
            )
        costBinding.earlyEnterDiscountSpinner.adapter = earlyEnterItemAdapter
        costBinding.earlyEnterDiscountSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    // Works the same way as the week discount: a non-zero day count shows the
                    // price spinner and moves it to index 1 (1 unit of ten thousand won). Zero
                    // hides it and leaves it on the last entry, index 30.
                    if (position != 0) {
                        costBinding.earlyEnterDiscountPriceSpinner.visibility = View.VISIBLE
                        costBinding.earlyEnterDiscountPriceSpinner.setSelection(
                            wonList.size - 1,
                            false
                        )
                        costBinding.earlyEnterDiscountPriceSpinner.setSelection(1, false)
                    } else {
                        costBinding.earlyEnterDiscountPriceSpinner.visibility = View.GONE
                        costBinding.earlyEnterDiscountPriceSpinner.setSelection(
                            wonList.size - 1,
                            false
                        )
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        wonList.clear()
        // Index 0 is the discount-price placeholder. The loop adds 1 to 30 units of ten thousand
        // won (i + 1 for i = 0..29), for 31 entries.
        wonList.add(getString(R.string.discount_price))
        for (i in 0..29) {
            wonList.add("${i + 1}${getString(R.string.ten_thousand_won)}")
        }
        val wonAdapter =
            ArrayAdapter(
                requireActivity(),
                R.layout.layout_empty_spinner,
                R.id.spinnerNameTextView,
                wonList
            )
        wonAdapter.setDropDownViewResource(R.layout.layout_spinner_item)
        costBinding.earlyEnterDiscountPriceSpinner.dropDownVerticalOffset =
            Utils.convertDimenResIdToPixel(
                requireActivity(),
                R.dimen.input_edittext_height
            )
        costBinding.earlyEnterDiscountPriceSpinner.adapter = wonAdapter
        costBinding.earlyEnterDiscountPriceSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }
    }

    // Loads the refund terms for the selected refund type; an empty type hides the details
    private fun loadRefundTerms(costBinding: LayoutRoomInfoCostBinding, refundId: String) {
        // An empty id never reaches the network. It only collapses the detail layout.
        if (refundId.isEmpty()) {
            costBinding.refundDetailLayout.visibility = View.GONE
            return
        }
        // The progress dialog is shown before the request is queued. LoadRefundTerms1 receives
        // this fragment along with the binding and the id.
        ProgressDialogHelper.show(requireActivity())
        val params = ArrayMap<String, String>()
        params["refund_type"] = refundId
        RetroClient.instance().getRoomTermRefund(params).enqueue(
            LoadRefundTerms1(costBinding, refundId, editHouseInfoFragment = this)
        )
    }

}
