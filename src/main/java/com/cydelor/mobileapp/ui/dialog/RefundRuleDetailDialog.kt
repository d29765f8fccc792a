/*
 * Shows a bottom sheet listing refund terms, one RefundTermLayout row per string, with an OK
 * button that closes it.
 */
package com.cydelor.mobileapp.ui.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.cydelor.mobileapp.databinding.DialogRefundRuleBinding
import com.cydelor.mobileapp.ui.component.RefundTermLayout

class RefundRuleDetailDialog(val activity: Activity) : BottomSheetDialogView(activity) {

    private lateinit var binding: DialogRefundRuleBinding

    override fun inflateView(inflater: LayoutInflater): View {
        binding = DialogRefundRuleBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Rows are appended and never replaced, so calling init twice duplicates them; an empty list
     * leaves only the OK button.
     */
    fun init(termList: ArrayList<String>) {
        termList.forEach {
            val layout = RefundTermLayout(activity)
            layout.setData(it)
            binding.refundRuleItemLayout.addView(layout)
        }
        binding.okButton.setOnClickListener { dismiss() }
    }
}
