package com.cydelor.mobileapp.ui.fragment.host

import android.view.LayoutInflater
import android.view.View
import androidx.collection.ArrayMap
import androidx.core.view.children
import com.cydelor.mobileapp.AppConstants
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.databinding.LayoutRoomInfoBasicBinding
import com.cydelor.mobileapp.databinding.LayoutRoomInfoCostBinding
import com.cydelor.mobileapp.databinding.LayoutRoomInfoFacilitiesBinding
import com.cydelor.mobileapp.databinding.LayoutRoomInfoIntroduceBinding
import com.cydelor.mobileapp.network.RetroCallBack
import com.cydelor.mobileapp.network.RetroClient
import com.cydelor.mobileapp.network.model.BaseResponse
import com.cydelor.mobileapp.network.model.DefaultResponse
import com.cydelor.mobileapp.network.model.RoomCostInfo
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.ui.component.DiscountItemLayout
import com.cydelor.mobileapp.util.ProgressDialogHelper
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EditHouseInfoFragment : MainBaseFragment() {
    var basicInfoLayoutBinding: LayoutRoomInfoBasicBinding? = null
    private var roomId: Int = 0
    private var currentStep: Int = 1
    private var roomInfoCostBinding: LayoutRoomInfoCostBinding? = null
    private var roomInfoFacilitiesBinding: LayoutRoomInfoFacilitiesBinding? = null
    private var roomIntroduceBinding: LayoutRoomInfoIntroduceBinding? = null

    private fun setCostSettingView(needLoadData: Boolean) {
        // Inflates and attaches the section only once. Later calls just switch visibility.
        if (roomInfoCostBinding == null) {
            val costBinding = LayoutRoomInfoCostBinding.inflate(
                LayoutInflater.from(context), binding.contentsLayout, false
            )
            roomInfoCostBinding = costBinding
            binding.contentsLayout.addView(costBinding.root)
            initRoomInfoCost(costBinding)
        }

        if (needLoadData) {
            // Short delay before loading so the newly added layout is in place
            CoroutineScope(Dispatchers.Main).launch {
                delay(100)
                loadCostInfo()
            }
        }

        // Only one section is visible at a time, so all the others are hidden.
        roomInfoCostBinding?.root?.visibility = View.VISIBLE
        basicInfoLayoutBinding?.root?.visibility = View.GONE
        roomInfoFacilitiesBinding?.root?.visibility = View.GONE
        roomIntroduceBinding?.root?.visibility = View.GONE
    }

    private fun saveCostInfo() {
        ProgressDialogHelper.show(requireActivity())

        // setRoomCostInfo
        val params = ArrayMap<String, String>()
        params["rid"] = roomId.toString()

        val longTerms = ArrayList<String>()
        val longTermRates = ArrayList<String>()
        val earlyNames = ArrayList<String>()
        val earlyMoney = ArrayList<String>()

        roomInfoCostBinding?.apply {
            longContractDiscountItemLayout.children.forEach { childView ->
                val item = childView as DiscountItemLayout
                // Strips the unit text that the row labels carry, so only the number is sent.
                longTerms.add(item.condition.replace(getString(R.string.week_more), ""))
                // Load appends "%" to the rate, and this removes it again, e.g. "10%" becomes
                // "10".
                longTermRates.add(item.discount.replace("%", ""))
            }
            earlyEnterDiscountItemLayout.children.forEach { childView ->
                val item = childView as DiscountItemLayout
                earlyNames.add(item.condition.replace(getString(R.string.day), ""))
                // Removes the currency unit appended on load, leaving the bare amount.
                earlyMoney.add(item.discount.replace(getString(R.string.ten_thousand_won), ""))
            }
            // Removes thousands separators, e.g. "1,200,000" becomes "1200000".
            params["using_fee"] = leaseCostInputLayout.inputText.replace(",", "")
            params["mgmt_fee"] = managementCostInputLayout.inputText.replace(",", "")
            // "1" means the not-included option is selected. Loading sets that option from a true
            // flag, so both directions agree.
            params["mgmt_electric"] = if (electricNotIncludeLayout.isSelected) "1" else "0"
            params["mgmt_gas"] = if (gasNotIncludeLayout.isSelected) "1" else "0"
            params["mgmt_water"] = if (waterNotIncludeLayout.isSelected) "1" else "0"
            params["mgmt_internet"] = if (internetNotIncludeLayout.isSelected) "1" else "0"
            params["mgmt_description"] = managementFeeDetailInputTypeLayout.inputText
            params["clean_fee"] = cleaningFeeInputLayout.inputText.replace(",", "")
            params["book_min_unit"] = minimumTermSpinner.selectedItem.toString().replace(getString(R.string.week), "")
            val refundRule = refundRuleSpinner.selectedItem.toString()
            params["refund_type"] = if (refundRule == getString(R.string.strong))
                "strong" else if (refundRule == getString(R.string.middle)) "middle" else "soft"
        }

        // The four lists are parallel, so index i of a term list pairs with index i of its value
        // list. If the cost binding is null, only rid is sent, with empty lists.
        RetroClient.instance().setRoomCostInfo(longTerms, longTermRates, earlyNames, earlyMoney, params)
            .enqueue(object : RetroCallBack<DefaultResponse>() {
                override fun sendRequestSuccess(receivedData: BaseResponse) {
                    ProgressDialogHelper.dismiss()
                    // The step advances only after a successful save. On failure the dialog closes
                    // and the user stays on this step.
                    currentStep++
                    showStep()
                }

                override fun sendRequestFail(response: BaseResponse?) {
                    ProgressDialogHelper.dismiss()
                }
            })
    }

    private fun loadCostInfo() {
        ProgressDialogHelper.show(requireActivity())

        // getRoomCostInfo
        val params = HashMap<String, String>()
        params["rid"] = roomId.toString()

        RetroClient.instance().getRoomCostInfo(params)
            .enqueue(object : RetroCallBack<RoomCostInfo>() {
                override fun sendRequestSuccess(receivedData: BaseResponse) {
                    ProgressDialogHelper.dismiss()
                    // Assumes the success payload is a RoomCostInfo, matching the callback type.
                    val roomCostInfoResponse = receivedData as RoomCostInfo
                    roomInfoCostBinding?.apply {
                        // The long-term list is always cleared, but the early-entry list is
                        // cleared only when earlyDiscount is non-null, so a null keeps the items
                        // already shown.
                        longContractDiscountItemLayout.removeAllViews()
                        roomCostInfoResponse.longTermDiscount?.forEach {
                            updateLongTermDiscountItemView(it.key + getString(R.string.week), it.value + "%")
                        }
                        roomCostInfoResponse.earlyDiscount?.let {
                            earlyEnterDiscountItemLayout.removeAllViews()
                            it.forEach { discount ->
                                updateEarlyEnterItemView(discount.key + getString(R.string.day), discount.value + getString(R.string.ten_thousand_won))
                            }
                        }

                        // The refund-warning checkbox appears only for rooms not yet registered.
                        // Each tap toggles its selected state.
                        if (AppConstants.RoomRegistState.get(roomCostInfoResponse.roomStatus) != AppConstants.RoomRegistState.REGISTERED) {
                            acceptRefundWarningLayout.visibility = View.VISIBLE
                            acceptRefundWarningLayout.setOnClickListener {
                                acceptRefundWarningLayout.isSelected = !acceptRefundWarningLayout.isSelected
                            }
                        } else
                            acceptRefundWarningLayout.visibility = View.GONE
                        depositDescriptionTextView.text = roomCostInfoResponse.depost_explain
                        depositPriceTextView.text = roomCostInfoResponse.depost_price
                        roomCostInfoResponse.roomFee?.let {
                            leaseCostInputLayout.inputText = it.using_fee.toString()
                            managementCostInputLayout.inputText = it.mgmt_fee.toString()
                            electricIncludeLayout.isSelected = !it.mgmt_electric
                            electricNotIncludeLayout.isSelected = it.mgmt_electric
                            gasIncludeLayout.isSelected = !it.mgmt_gas
                            gasNotIncludeLayout.isSelected = it.mgmt_gas
                            waterIncludeLayout.isSelected = !it.mgmt_water
                            waterNotIncludeLayout.isSelected = it.mgmt_water
                            internetIncludeLayout.isSelected = !it.mgmt_internet
                            internetNotIncludeLayout.isSelected = it.mgmt_internet
                            managementFeeDetailInputTypeLayout.inputText = it.mgmt_description ?: ""
                            cleaningFeeInputLayout.inputText = it.clean_fee.toString()
                            if (it.book_min_unit > 0) {
                                // book_min_unit is 1-based and the spinner is 0-based, so 3
                                // becomes index 2. A value of 0 or less leaves the current
                                // selection unchanged.
                                minimumTermSpinner.setSelection(it.book_min_unit - 1, false)
                            }
                            // Maps refund_type to a spinner index: strong→3, middle→2, soft→1, and
                            // any other value→0. Saving compares the selected label text instead,
                            // so every label other than strong or middle is sent as "soft".
                            refundRuleSpinner.setSelection(
                                if (it.refund_type == "strong") 3
                                else if (it.refund_type == "middle") 2
                                else if (it.refund_type == "soft") 1
                                else 0, false)
                        }
                    }
                }

                override fun sendRequestFail(response: BaseResponse?) {
                    ProgressDialogHelper.dismiss()
                }
            })
    }

    private fun setFacilitiesSettingView() {
        if (roomInfoFacilitiesBinding == null) {
            val facilitiesBinding = LayoutRoomInfoFacilitiesBinding.inflate(
                LayoutInflater.from(context), binding.contentsLayout, false
            )
            roomInfoFacilitiesBinding = facilitiesBinding
            binding.contentsLayout.addView(facilitiesBinding.root)
            initRoomInfoFacilities(facilitiesBinding)
            // Facilities data loads only when the section is first created, while cost data
            // reloads whenever needLoadData is true.
            CoroutineScope(Dispatchers.Main).launch {
                delay(100)
                loadFacilitiesInfo()
            }
        }

        roomInfoFacilitiesBinding?.root?.visibility = View.VISIBLE
        basicInfoLayoutBinding?.root?.visibility = View.GONE
        roomInfoCostBinding?.root?.visibility = View.GONE
        roomIntroduceBinding?.root?.visibility = View.GONE
    }

}
