/*
 * Shows a booking's refund policy. The refund type is placed into a formatted heading, and each
 * term in the list becomes its own RefundTermLayout row. The OK button dismisses the sheet.
 */
package com.cydelor.mobileapp.ui.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.databinding.DialogBookingCancelInfoBinding
import com.cydelor.mobileapp.ui.component.RefundTermLayout

class BookingCancelInfoDialog(val activity: Activity) : BottomSheetDialogView(activity) {

    private lateinit var binding: DialogBookingCancelInfoBinding

    override fun inflateView(inflater: LayoutInflater): View {
        binding = DialogBookingCancelInfoBinding.inflate(inflater)
        return binding.root
    }

    fun init(refundType: String, termList: ArrayList<String>) {
        binding.okButton.setOnClickListener {
            dismiss()
        }

        // The string resource serves as a format pattern, and String.format puts refundType into
        // its placeholder.
        binding.refundTypeTextView.text = activity.getString(R.string.booking_cancel_refund_type).format(refundType)

        // Rows are added in list order after any views the layout already holds; an empty list
        // adds no rows.
        termList.forEach {
            val policyLayout = RefundTermLayout(activity)
            policyLayout.setData(it)
            binding.refundRuleItemLayout.addView(policyLayout)
        }
    }
}
