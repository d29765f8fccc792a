/*
 * Bottom sheet offering to extend a booking or to make a new one; the caller supplies both actions
 * through init, and the sheet itself only closes.
 */
package com.cydelor.mobileapp.ui.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.cydelor.mobileapp.databinding.DialogRoomBookingOptionBinding

class RoomBookingOptionDialog(val activity: Activity) : BottomSheetDialogView(activity) {
    private lateinit var binding: DialogRoomBookingOptionBinding

    override fun inflateView(inflater: LayoutInflater): View {
        binding = DialogRoomBookingOptionBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Close just dismisses; the two option rows dismiss first and then call their listener with
     * the tapped row. The binding must already be set by inflateView.
     */
    fun init(extendClickListener: View.OnClickListener, newBookingClickListener: View.OnClickListener) {
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        binding.extendBookingLayout.setOnClickListener {
            dismiss()
            extendClickListener.onClick(it)
        }
        binding.newBookingLayout.setOnClickListener {
            dismiss()
            newBookingClickListener.onClick(it)
        }
    }
}
