/*
 * Bottom sheet with two answer buttons; each one closes the sheet and then forwards the tap to a
 * listener the caller supplies.
 */
package com.cydelor.mobileapp.ui.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.cydelor.mobileapp.databinding.DialogRequestReviewBinding

class RequestReviewDialog(val activity: Activity) : BottomSheetDialogView(activity) {
    private lateinit var binding: DialogRequestReviewBinding

    override fun inflateView(inflater: LayoutInflater): View {
        binding = DialogRequestReviewBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Requires inflateView to have run first, because the binding is lateinit; each listener
     * receives the tapped button as its view, after dismiss has been called.
     */
    fun init(sosoClickListener: View.OnClickListener, likeClickListener: View.OnClickListener) {
        binding.sosoButton.setOnClickListener {
            dismiss()
            sosoClickListener.onClick(it)
        }
        binding.likeButton.setOnClickListener {
            dismiss()
            likeClickListener.onClick(it)
        }
    }
}
