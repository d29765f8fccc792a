/*
 * Shows a bottom sheet with cancel and early-exit buttons. Both buttons close the sheet, and only
 * the early-exit button then passes its click to the listener given to init.
 */
package com.cydelor.mobileapp.ui.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.cydelor.mobileapp.databinding.DialogHouseEarlyExitBinding

class HouseEarlyExitDialog(val activity: Activity) : BottomSheetDialogView(activity) {

    private lateinit var binding : DialogHouseEarlyExitBinding

    override fun inflateView(inflater: LayoutInflater): View {
        binding = DialogHouseEarlyExitBinding.inflate(inflater)
        return binding.root
    }

    fun init(earlyExitClickListener : View.OnClickListener) {
        val dialog = this
        binding.cancelButton.setOnClickListener {
            dialog.dismiss()
        }

        binding.earlyExitButton.setOnClickListener {
            // dismiss runs first, so the listener runs after the sheet has been asked to close.
            dialog.dismiss()
            earlyExitClickListener.onClick(it)
        }
    }
}
