/*
 * Shows a guide sheet with a close button that only dismisses it and a move-to-host button that
 * dismisses it and then hands the click to the caller's listener.
 */
package com.cydelor.mobileapp.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.cydelor.mobileapp.databinding.DialogChangeHostGuideBinding

class ChangeHostGuideDialog(context: Context) : BottomSheetDialogView(context) {

    private lateinit var binding: DialogChangeHostGuideBinding

    override fun inflateView(inflater: LayoutInflater): View {
        binding = DialogChangeHostGuideBinding.inflate(inflater)
        return binding.root
    }

    fun init(listener: View.OnClickListener) {
        binding.closeButton.setOnClickListener {
            dismiss()
        }

        // The sheet is dismissed before the listener runs, and the listener receives this button
        // as its view.
        binding.moveToHostButton.setOnClickListener {
            dismiss()
            listener.onClick(it)
        }
    }
}
