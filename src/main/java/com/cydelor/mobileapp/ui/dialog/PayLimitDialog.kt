/*
 * Bottom sheet showing the pay-limit layout; its only action, wired in init once inflateView has
 * created the binding, is an OK button that dismisses it.
 */
package com.cydelor.mobileapp.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.cydelor.mobileapp.databinding.PayLimitLayoutBinding

class PayLimitDialog(context: Context) : BottomSheetDialogView(context) {
    private lateinit var binding: PayLimitLayoutBinding

    override fun inflateView(inflater: LayoutInflater): View {
        binding = PayLimitLayoutBinding.inflate(inflater)
        return binding.root
    }

    fun init() {
        binding.okButton.setOnClickListener {
            dismiss()
        }
    }
}
