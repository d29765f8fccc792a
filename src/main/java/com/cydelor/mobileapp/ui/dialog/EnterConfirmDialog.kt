/*
 * Shows a bottom sheet that asks the user to confirm check-in for one booking, with a title
 * formatted from the user and room names. Two check items toggle their selected state, and the
 * complete button is enabled only while both are selected. Pressing it sends the booking id as a
 * check-in request. On success it sends a booking update event, closes, and shows a one-button
 * popup whose click passes the result to the caller's listener.
 */
package com.cydelor.mobileapp.ui.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.databinding.DialogEnterConfirmBinding
import com.cydelor.mobileapp.network.RetroCallBack
import com.cydelor.mobileapp.network.RetroClient
import com.cydelor.mobileapp.network.model.BaseResponse
import com.cydelor.mobileapp.network.model.CheckInResult
import com.cydelor.mobileapp.util.HouseHelper
import com.cydelor.mobileapp.util.PopupUtil
import com.cydelor.mobileapp.util.ProgressDialogHelper

class EnterConfirmDialog(val activity: Activity) : BottomSheetDialogView(activity) {
    /**
     * Assigned in inflateView; init must run after that, or the lateinit access throws.
     */
    private lateinit var binding : DialogEnterConfirmBinding
    var bookingId = 0

    override fun inflateView(inflater: LayoutInflater): View {
        binding = DialogEnterConfirmBinding.inflate(inflater)
        return binding.root
    }

    fun init(bId: Int, userName: String, roomName: String, checkInResultListener: ICheckInResultListener) {
        val dialog = this
        // Back press and outside taps are blocked, so within this class the sheet closes only
        // through cancel or a successful check-in.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        this.bookingId = bId

        dialog.binding.enterConfirmDialogTitleTextView.text = String.format(
            activity.getString(R.string.enter_confirm_dialog_title),
            userName,
            roomName
        )

        dialog.binding.enterCheck1ItemLayout.setOnClickListener {
            it.isSelected = !it.isSelected
            updateCompleteButton()
        }
        dialog.binding.enterCheck2ItemLayout.setOnClickListener {
            it.isSelected = !it.isSelected
            updateCompleteButton()
        }

        dialog.binding.cancelButton.setOnClickListener {
            dialog.dismiss()
        }

        dialog.binding.completeButton.setOnClickListener {

            val params = HashMap<String, String>()
            // The booking id is sent as a string under the key bid, for example booking 42 becomes
            // bid=42.
            params["bid"] = this@EnterConfirmDialog.bookingId.toString()
            // Both the success callback and the failure callback dismiss this progress dialog.
            ProgressDialogHelper.show(activity)
            RetroClient.instance().requestBookingCheckIn(params).enqueue(object:
                RetroCallBack<CheckInResult>() {
                override fun sendRequestSuccess(receivedData: BaseResponse) {
                    ProgressDialogHelper.dismiss()
                    //UI 갱신 이벤트
                    HouseHelper.sendBookingUpdateEvent(this@EnterConfirmDialog.bookingId)

                    // The sheet closes before the popup opens, and the listener runs only when the
                    // popup's button is clicked.
                    dialog.dismiss()
                    PopupUtil.showOneButtonDialog(
                        activity,
                        "감사합니다.\n입주 확인이 완료되었습니다.",
                        clickListener = {
                        checkInResultListener.onCheckResult(receivedData as CheckInResult)
                    })
                }

                // The sheet stays open with its selections, so the user can press complete again.
                override fun sendRequestFail(response: BaseResponse?) {
                    ProgressDialogHelper.dismiss()
                }
            })
        }
        // No item is selected yet, so the button starts disabled.
        updateCompleteButton()
    }

    private fun updateCompleteButton() {
        binding.completeButton.isEnabled = binding.enterCheck1ItemLayout.isSelected && binding.enterCheck2ItemLayout.isSelected
    }

    interface ICheckInResultListener {
        fun onCheckResult(result : CheckInResult)
    }
}
