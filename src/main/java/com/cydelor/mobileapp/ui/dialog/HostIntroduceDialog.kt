/*
 * Shows a bottom sheet whose close button dismisses it; init must be called after inflateView
 * assigns the binding, or the lateinit access throws.
 */
package com.cydelor.mobileapp.ui.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.cydelor.mobileapp.databinding.DialogHostIntroduceBinding

class HostIntroduceDialog(val activity: Activity) : BottomSheetDialogView(activity) {

    private lateinit var binding : DialogHostIntroduceBinding

    override fun inflateView(inflater: LayoutInflater): View {
        binding = DialogHostIntroduceBinding.inflate(inflater)
        return binding.root
    }

    fun init() {
        val dialog = this
        binding.closeButton.setOnClickListener {
            dialog.dismiss()
        }
    }
}
