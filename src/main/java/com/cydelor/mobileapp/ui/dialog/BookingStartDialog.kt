/*
 * Collects a free-text message for starting a booking request and gives it to an optional listener
 * when OK is pressed. The close button dismisses the sheet without sending anything. The input
 * field is set up with an example hint and a maxCount of 500.
 */
package com.cydelor.mobileapp.ui.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.cydelor.mobileapp.AppConstants
import com.cydelor.mobileapp.databinding.DialogBookingStartBinding

class BookingStartDialog(val activity: Activity) : BottomSheetDialogView(activity) {

    private lateinit var binding: DialogBookingStartBinding

    override fun inflateView(inflater: LayoutInflater): View {
        binding = DialogBookingStartBinding.inflate(inflater)
        return binding.root
    }

    fun init(textDataListener: AppConstants.ITextDataListener?) {

        binding.bookingStartMessageInputLayout.init(
            hint = "안녕하세요. 단기 임대 요청 드립니다.\n\n(예시) 오후 4시, 1명 입주 예정입니다.",
            maxCount = 500
        )

        binding.okButton.setOnClickListener {
            // The sheet is dismissed before the text is read and sent. If the listener is null,
            // the typed text is dropped.
            this@BookingStartDialog.dismiss()

            textDataListener?.onTextSended(binding.bookingStartMessageInputLayout.getInputText())
        }

        binding.closeButton.setOnClickListener {
            this@BookingStartDialog.dismiss()
        }
    }
}
