/*
 * Shows a bottom sheet whose single close button dismisses it and then passes the click to the
 * listener given to init.
 */
package com.cydelor.mobileapp.ui.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View

import com.cydelor.mobileapp.databinding.DialogCreditCardPayNotAvailableBinding

class CreditCardPayNotAvailableDialog(val activity: Activity) : BottomSheetDialogView(activity) {

    private lateinit var binding: DialogCreditCardPayNotAvailableBinding

    override fun inflateView(inflater: LayoutInflater): View {
        binding = DialogCreditCardPayNotAvailableBinding.inflate(inflater)
        return binding.root
    }

    fun init(closeListener: View.OnClickListener) {
        // The caller learns of this close only through closeListener, which runs after dismiss()
        // and receives the button view.
        binding.closeButton.setOnClickListener {
            dismiss()
            closeListener.onClick(it)
        }
    }
}
