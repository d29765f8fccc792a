/*
 * Shows a bottom sheet with two payment choices, bank transfer and credit card. Each choice closes
 * the sheet and then forwards the click to the matching listener given to init.
 */
package com.cydelor.mobileapp.ui.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.cydelor.mobileapp.databinding.DialogSelectPayTypeBinding

class SelectPayTypeDialog(val activity: Activity):BottomSheetDialogView(activity) {

    private lateinit var binding: DialogSelectPayTypeBinding

    override fun inflateView(inflater: LayoutInflater): View {
        binding = DialogSelectPayTypeBinding.inflate(inflater)
        return binding.root
    }

    fun init(bankTransferListener:View.OnClickListener, creditCardListener:View.OnClickListener) {
        binding.accountTransferTextView.setOnClickListener {
            // The sheet is dismissed first, then the caller's listener receives the clicked view.
            dismiss()
            bankTransferListener.onClick(it)
        }
        binding.creditCardTextView.setOnClickListener {
            dismiss()
            creditCardListener.onClick(it)
        }
    }

}
