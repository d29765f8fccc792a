/*
 * A bottom-sheet dialog where the user picks one of four reasons for rejecting a booking and sends
 * that reason to the server. The fourth reason is free text that must pass validation. The other
 * three use fixed string resources. init reads binding, which only inflateView assigns, so init
 * must run after the view is inflated. Pressing reject opens a confirmation popup, and only its
 * positive action calls bookingReject. On success, that call forwards analytics data, closes the
 * dialog and notifies the listener.
 */
package com.cydelor.mobileapp.ui.dialog

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.databinding.DialogBookingRejectReasonSelectBinding
import com.cydelor.mobileapp.network.RetroCallBack
import com.cydelor.mobileapp.network.RetroClient
import com.cydelor.mobileapp.network.model.AirBridgeDataResult
import com.cydelor.mobileapp.network.model.BaseResponse
import com.cydelor.mobileapp.util.AirBridgeHelper
import com.cydelor.mobileapp.util.PopupUtil
import com.cydelor.mobileapp.util.ProgressDialogHelper
import com.cydelor.mobileapp.util.Utils

class SelectBookingRejectReasonDialog(val activity: Activity) : BottomSheetDialogView(activity) {
    private lateinit var binding: DialogBookingRejectReasonSelectBinding
    var listener: IRejectResultListener? = null
    /**
     * The booking id set by init; it stays 0 until init runs and is sent as the "bid" field.
     */
    var bid: Int = 0

    override fun inflateView(inflater: LayoutInflater): View {
        binding = DialogBookingRejectReasonSelectBinding.inflate(inflater)
        return binding.root
    }

    fun init(bid: Int, listener: IRejectResultListener) {
        this.bid = bid
        this.listener = listener

        binding.reason1Layout.setOnClickListener {
            // A tap on the row that is already selected returns early, so selectReason does not
            // run again.
            if (it.isSelected) return@setOnClickListener
            selectReason(1)
        }
        binding.reason2Layout.setOnClickListener {
            if (it.isSelected) return@setOnClickListener
            selectReason(2)
        }
        binding.reason3Layout.setOnClickListener {
            if (it.isSelected) return@setOnClickListener
            selectReason(3)
        }
        binding.reason4Layout.setOnClickListener {
            if (it.isSelected) return@setOnClickListener
            selectReason(4)
        }
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        binding.rejectButton.setOnClickListener {
            // Rows are checked in a fixed order starting with the free-text row. selectReason
            // keeps at most one row selected. If no row is selected, reason stays empty and the
            // blank check below stops the handler.
            var reason = ""
            if (binding.reason4Layout.isSelected) {
                // If the free text fails validation, the error message is shown and nothing is
                // sent.
                if (!checkReasonValid()) return@setOnClickListener
                reason = binding.reasonEtcInputLayout.getInputText()
            } else if (binding.reason1Layout.isSelected) {
                reason = context.getString(R.string.select_booking_reject_reason1)
            } else if (binding.reason2Layout.isSelected) {
                reason = context.getString(R.string.select_booking_reject_reason2)
            } else if (binding.reason3Layout.isSelected) {
                reason = context.getString(R.string.select_booking_reject_reason3)
            }
            if (reason.isBlank()) return@setOnClickListener
            PopupUtil.showTwoButtonDialog(
                activity,
                activity.getString(R.string.booking_reject_question),
                "",
                activity.getString(R.string.booking_reject_simple),
                { _ ->
                    bookingReject(reason)
                },
                ""
            )
        }

        // The focus listener validates the free text when the field loses focus, so the error
        // appears once the user leaves the field.
        binding.reasonEtcInputLayout.init(
            context.getString(R.string.select_booking_reject_reason4_hint),
            100,
            object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View, hasFocus: Boolean) {
                    if (!hasFocus) {
                        checkReasonValid()
                    }
                }
            }
        )
        binding.reasonEtcInputLayout.addTextChangeListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // Empty text skips validation, so clearing the field does not by itself raise
                    // the error message.
                    if (s.length > 0) {
                        checkReasonValid()
                    }
                }
            }
        })
    }

    private fun bookingReject(reason: String) {
        ProgressDialogHelper.show(activity)

        // The request body holds two string fields; for example, a bid of 42 is sent as "42".
        val details: MutableMap<String, String> = HashMap()
        details["bid"] = bid.toString()
        details["reason"] = reason

        RetroClient.instance().bookingReject(details).enqueue(object:RetroCallBack<AirBridgeDataResult>() {
            override fun sendRequestSuccess(receivedData: BaseResponse) {
                //에어브릿지에 이벤트 전송
                val abData = (receivedData as AirBridgeDataResult).airBridgeData
                abData?.let {
                    AirBridgeHelper.sendBookingChangedData(abData)
                }

                // On success the progress indicator is hidden, then this dialog is dismissed, and
                // only then is the listener told the result.
                ProgressDialogHelper.dismiss()
                dismiss()
                listener?.rejectResult(true)
            }

            // On failure only the progress indicator is hidden, so the dialog stays open with its
            // selection and the user can try again.
            override fun sendRequestFail(response: BaseResponse?) {
                ProgressDialogHelper.dismiss()
            }
        })
    }

    private fun checkReasonValid(): Boolean {
        val reason = binding.reasonEtcInputLayout.getInputText()
        // A reason is rejected when the input reports an error state or has fewer than 15
        // characters. For example, 14 characters fail and 15 pass.
        if (binding.reasonEtcInputLayout.isErrorState() || reason.isEmpty() || reason.length < 15) {
            binding.reasonEtcInputLayout.showErrorMessage(
                context.getString(R.string.select_booking_reject_reason4_error),
            )
            return false
        }
        binding.reasonEtcInputLayout.showErrorMessage("")
        return true
    }

    /**
     * Marks exactly one of the four rows as selected. Any index outside 1 to 4 changes no
     * selection but still falls through to the field handling below, which hides the field.
     */
    private fun selectReason(index: Int) {
        when(index) {
            1 -> {
                binding.reason1Layout.isSelected = true
                binding.reason2Layout.isSelected = false
                binding.reason3Layout.isSelected = false
                binding.reason4Layout.isSelected = false
            }
            2 -> {
                binding.reason1Layout.isSelected = false
                binding.reason2Layout.isSelected = true
                binding.reason3Layout.isSelected = false
                binding.reason4Layout.isSelected = false
            }
            3 -> {
                binding.reason1Layout.isSelected = false
                binding.reason2Layout.isSelected = false
                binding.reason3Layout.isSelected = true
                binding.reason4Layout.isSelected = false
            }
            4 -> {
                binding.reason1Layout.isSelected = false
                binding.reason2Layout.isSelected = false
                binding.reason3Layout.isSelected = false
                binding.reason4Layout.isSelected = true
            }
        }
        // The same pixel height is added when the free-text field appears and subtracted when it
        // hides. The visibility checks stop the sheet from growing or shrinking twice.
        val etcHeight = Utils.convertDimenResIdToPixel(context, R.dimen.input_edittext_height_with_count)
        if (index == 4) {
            if (binding.reasonEtcInputLayout.visibility != View.VISIBLE) {
                // The field is reset every time it reappears, so earlier text and its error do not
                // carry over.
                binding.reasonEtcInputLayout.setInputText("")
                binding.reasonEtcInputLayout.showErrorMessage("")
                binding.reasonEtcInputLayout.visibility = View.VISIBLE
                changeHeight(etcHeight)
            }
        } else {
            if (binding.reasonEtcInputLayout.visibility == View.VISIBLE) {
                // The soft keyboard is hidden before the field goes away, so it is not left open
                // over a hidden input.
                val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                var currentFocusView = currentFocus
                if (currentFocusView != null)
                    imm.hideSoftInputFromWindow((currentFocusView).windowToken, 0)

                binding.reasonEtcInputLayout.visibility = View.GONE
                changeHeight(-etcHeight)
            }
        }
    }

    /**
     * Called back after a reject request; this class only ever calls it with true, after the
     * server reports success.
     */
    interface IRejectResultListener {
        fun rejectResult(success: Boolean)
    }
}
