/*
 * Shows a bottom sheet where the user types a suggestion and posts it to the server. It tells a
 * review-done listener when the sheet closes by cancel, by the close button or by a successful
 * send. inflateView sets the binding and init reads it, so init may only run after inflation.
 * Blank text is rejected on the device, and a failed request hides the progress dialog but leaves
 * the sheet and its text in place.
 */
package com.cydelor.mobileapp.ui.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.cydelor.mobileapp.databinding.DialogSendSuggestionBinding
import com.cydelor.mobileapp.network.RetroCallBack
import com.cydelor.mobileapp.network.RetroClient
import com.cydelor.mobileapp.network.model.BaseResponse
import com.cydelor.mobileapp.network.model.DefaultResponse
import com.cydelor.mobileapp.util.ProgressDialogHelper
import com.cydelor.mobileapp.util.ReviewHelper

class SendSuggestionDialog(val activity: Activity):BottomSheetDialogView(activity) {
    private lateinit var binding: DialogSendSuggestionBinding
    override fun inflateView(inflater: LayoutInflater): View {
        binding = DialogSendSuggestionBinding.inflate(inflater)
        return binding.root
    }

    fun init(reviewDoneListener: ReviewHelper.IReviewDoneListener){
        // Covers cancelling the sheet; the close button below calls dismiss, which does not fire
        // this listener, so done is not reported twice.
        setOnCancelListener {
            reviewDoneListener.done()
        }
        binding.sugesstionInputLayout.init("자유롭게 의견을 남겨주세요.",1000,null)
        binding.closeButton.setOnClickListener {
            dismiss()
            reviewDoneListener.done()
        }
        binding.okButton.setOnClickListener {
            val suggest = binding.sugesstionInputLayout.getInputText()
            if(suggest.isBlank()){
                // Marks the input as being in error and stops before any request; text of only
                // whitespace counts as blank.
                binding.sugesstionInputLayout.setInputTypeLayoutBg(true)
                return@setOnClickListener
            }
            ProgressDialogHelper.show(activity)
            val data = HashMap<String,String>()
            data["suggest_msg"] = suggest
            RetroClient.instance().sendSuggestion(data).enqueue(object :RetroCallBack<DefaultResponse>(){
                override fun sendRequestSuccess(receivedData: BaseResponse) {
                    ProgressDialogHelper.dismiss()
                    this@SendSuggestionDialog.dismiss()
                    reviewDoneListener.done()
                }

                override fun sendRequestFail(response: BaseResponse?) {
                    ProgressDialogHelper.dismiss()
                }

            })
        }

    }
}
