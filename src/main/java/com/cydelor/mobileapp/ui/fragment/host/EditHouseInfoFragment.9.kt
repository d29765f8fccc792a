package com.cydelor.mobileapp.ui.fragment.host

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.LinearLayout
import com.cydelor.mobileapp.AppConstants
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.activity.BaseActivity
import com.cydelor.mobileapp.databinding.LayoutRoomInfoBasicBinding
import com.cydelor.mobileapp.databinding.LayoutRoomInfoCostBinding
import com.cydelor.mobileapp.databinding.LayoutRoomInfoIntroduceBinding
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.ui.dialog.AddressSearchDialog

/**
 * Edit screen for a listing's basic info, introduction and cost fields. Each check method shows or
 * clears its field's error and returns whether the field is valid.
 */
class EditHouseInfoFragment : MainBaseFragment() {

    // basic 정보
    private var basicInfoLayoutBinding: LayoutRoomInfoBasicBinding? = null
    // 소개
    private var roomIntroduceBinding: LayoutRoomInfoIntroduceBinding? = null
    // 요금
    private var roomInfoCostBinding: LayoutRoomInfoCostBinding? = null

    private var addressBundle: Bundle? = null

    private fun initRoomInfoIntroduce(roomIntroduceBinding: LayoutRoomInfoIntroduceBinding) {
        roomIntroduceBinding.roomInfoInputTypeLayout.init(
            getString(R.string.room_info_hint),
            200
        ) { _, hasFocus ->
            if (!hasFocus) {
                checkRoomInfoValid()
            }
        }
        roomIntroduceBinding.roomInfoInputTypeLayout.addTextChangeListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Only non-empty text is checked while typing. Clearing the field shows no error until
            // focus leaves it.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    if (it.isNotEmpty()) {
                        checkRoomInfoValid()
                    }
                }
            }

        })
        roomIntroduceBinding.roomUseMethodInputTypeLayout.init(
            getString(R.string.room_use_method_hint),
            200
        )

        roomIntroduceBinding.transportationInputTypeLayout.init(
            getString(R.string.transportation_hint),
            200
        ) { _, hasFocus ->
            if (!hasFocus) {
                checkTransportationValid()
            }
        }
        roomIntroduceBinding.transportationInputTypeLayout.addTextChangeListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    if (it.isNotEmpty()) {
                        checkTransportationValid()
                    }
                }
            }

        })

        roomIntroduceBinding.additionalDescriptionInputTypeLayout.init(
            getString(R.string.additional_description_hint),
            500
        )
    }

    private fun setTextInputHandler(editText: EditText) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        editText.setOnFocusChangeListener { _, isFocus ->
            if (!isFocus) {
                // An empty field gets the danger border on its parent layout
                if (editText.text.toString().isBlank()) {
                    // The cast requires the EditText's direct parent to be a LinearLayout.
                    val parentLayout = editText.parent as LinearLayout
                    parentLayout.setBackgroundResource(R.drawable.rounded_corner_box_white_bg_stroke_danger)
                }
            } else {
                // Gaining focus wipes the whole field, so the user always retypes the value.
                editText.setText("")
            }
        }
    }

    private fun findAddress() {
        val addressSearchDialog = AddressSearchDialog(requireActivity())
        addressSearchDialog.init(
            requireActivity() as BaseActivity,
            object : AppConstants.IBundleDataListener {
                override fun onDataReceived(bundle: Bundle) {
                    val binding = basicInfoLayoutBinding
                    // With no basic-info binding, the bundle is dropped and the dialog stays open.
                    if (binding != null) {
                        addressBundle = bundle
                        // Posting defers the address update and the dismiss to the view's
                        // main-thread queue, so both run after this callback returns. The fields
                        // are filled before the dialog closes.
                        binding.root.post {
                            updateAddress()
                            addressSearchDialog.dismiss()
                        }
                    }
                }

            })
        addressSearchDialog.show()
    }

    private fun updateAddress() {
        // A missing "addr_street" or "addr_lot" key, or a null bundle, fills the field with an
        // empty string.
        val streetAddress: String? = addressBundle?.getString("addr_street")
        val addressLot: String? = addressBundle?.getString("addr_lot")

        // Requires the basic-info binding to be set when this runs.
        basicInfoLayoutBinding!!.streetAddressInputLayout.setInputText(streetAddress ?: "")
        basicInfoLayoutBinding!!.addressLotInputLayout.setInputText(addressLot ?: "")
    }

    /**
     * Commas are stripped before parsing, so "50,000" is read as 50000.
     */
    private fun checkLeaseFeeValid(): Boolean {
        val currentLeaseFee =
            roomInfoCostBinding!!.leaseCostInputLayout.getInputText().replace(",", "")
        // Empty or zero gets the general lease message. Any other value under 50000 gets the
        // minimum message: "49,999" becomes 49999 and is rejected, while "50,000" passes the range
        // check. The layout's own error state is checked only after the range checks.
        return if (currentLeaseFee.isEmpty() || currentLeaseFee.toLong() == 0L) {
            roomInfoCostBinding!!.leaseCostInputLayout.showErrorMessage(getString(R.string.lease_fee_message))
            false
        } else if (currentLeaseFee.toLong() < 50000) {
            roomInfoCostBinding!!.leaseCostInputLayout.showErrorMessage(getString(R.string.minimum_lease_fee_message))
            false

        } else if (roomInfoCostBinding!!.leaseCostInputLayout.isErrorState()) {
            roomInfoCostBinding!!.leaseCostInputLayout.showErrorMessage(getString(R.string.lease_fee_message))
            false
        } else {
            // An empty message clears any error shown earlier.
            roomInfoCostBinding!!.leaseCostInputLayout.showErrorMessage("")
            true
        }
    }

    private fun checkManagementCostValid(): Boolean {
        val currentManagementFee =
            roomInfoCostBinding!!.managementCostInputLayout.getInputText().replace(",", "")
        // Empty is rejected, but an explicit 0 is valid and clears the error, meaning no fee.
        // Values from 1 to 999 are rejected: "999" fails, "1,000" becomes 1000 and passes.
        return if (currentManagementFee.isEmpty()) {
            roomInfoCostBinding!!.managementCostInputLayout.showErrorMessage(getString(R.string.management_fee_message))
            false
        } else if (currentManagementFee.toLong() == 0L) {
            roomInfoCostBinding!!.managementCostInputLayout.showErrorMessage("")
            true
        } else if (currentManagementFee.toLong() < 1000) {
            roomInfoCostBinding!!.managementCostInputLayout.showErrorMessage(getString(R.string.minimum_fee_message))
            false
        } else if (roomInfoCostBinding!!.managementCostInputLayout.isErrorState()) {
            roomInfoCostBinding!!.managementCostInputLayout.showErrorMessage(getString(R.string.management_fee_message))
            false
        } else {
            roomInfoCostBinding!!.managementCostInputLayout.showErrorMessage("")
            true
        }
    }

    private fun checkManagementFeeDetailValid(): Boolean {
        val detailText = roomInfoCostBinding!!.managementFeeDetailInputTypeLayout.getInputText()
        // Invalid when the layout is already in an error state or the detail text is empty.
        return if (roomInfoCostBinding!!.managementFeeDetailInputTypeLayout.isErrorState() || detailText.isEmpty()) {
            roomInfoCostBinding!!.managementFeeDetailInputTypeLayout.showErrorMessage(
                getString(
                    R.string.management_fee_detail_message
                )
            )
            false
        } else {
            roomInfoCostBinding!!.managementFeeDetailInputTypeLayout.showErrorMessage("")
            true
        }
    }

    private fun checkCleaningFeeValid(): Boolean {
        val currentCleaningFee =
            roomInfoCostBinding!!.cleaningFeeInputLayout.getInputText().replace(",", "")
        // Same rules as the management cost: empty is rejected, 0 is accepted, and 1 to 999 is
        // below the minimum.
        return if (currentCleaningFee.isEmpty()) {
            roomInfoCostBinding!!.cleaningFeeInputLayout.showErrorMessage(getString(R.string.cleaning_fee_message))
            false
        } else if (currentCleaningFee.toLong() == 0L) {
            roomInfoCostBinding!!.cleaningFeeInputLayout.showErrorMessage("")
            true
        } else if (currentCleaningFee.toLong() < 1000) {
            roomInfoCostBinding!!.cleaningFeeInputLayout.showErrorMessage(getString(R.string.minimum_fee_message))
            false
        } else if (roomInfoCostBinding!!.cleaningFeeInputLayout.isErrorState()) {
            roomInfoCostBinding!!.cleaningFeeInputLayout.showErrorMessage(getString(R.string.cleaning_fee_message))
            false
        } else {
            roomInfoCostBinding!!.cleaningFeeInputLayout.showErrorMessage("")
            true
        }
    }

    private fun checkRoomInfoValid(): Boolean {
        // The room info must be non-empty, and the layout must not already be in an error state.
        return if (roomIntroduceBinding!!.roomInfoInputTypeLayout.isErrorState() || roomIntroduceBinding!!.roomInfoInputTypeLayout.getInputText().isEmpty()) {
            roomIntroduceBinding!!.roomInfoInputTypeLayout.showErrorMessage(getString(R.string.room_info_error))
            false
        } else {
            roomIntroduceBinding!!.roomInfoInputTypeLayout.showErrorMessage("")
            true
        }
    }

    private fun checkTransportationValid(): Boolean {
            // Same rule as the room info: error state or empty text fails.
            return if (roomIntroduceBinding!!.transportationInputTypeLayout.isErrorState() || roomIntroduceBinding!!.transportationInputTypeLayout.getInputText().isEmpty()) {
                roomIntroduceBinding!!.transportationInputTypeLayout.showErrorMessage(
                    getString(
                        R.string.transportation_error
                    )
                )
                false
            } else {
                roomIntroduceBinding!!.transportationInputTypeLayout.showErrorMessage("")
                true
            }
    }

}
