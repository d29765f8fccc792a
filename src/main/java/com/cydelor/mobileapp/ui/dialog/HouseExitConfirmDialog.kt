/*
 * Sets up a bottom sheet for confirming a guest's exit, with two layouts chosen by whether the
 * deposit return is already deferred. The deferred layout offers a care-service request, and the
 * other layout offers deferring the deposit. `init` reads `binding`, so it must run only after
 * `inflateView` has assigned it; otherwise the `lateinit` access throws. Each option closes this
 * sheet before calling the caller's listener with a null view. Exit completion goes through a
 * second two-button popup first.
 */
package com.cydelor.mobileapp.ui.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.databinding.DialogRoomExitConfirmBinding
import com.cydelor.mobileapp.network.model.HostBookingDetail
import com.cydelor.mobileapp.util.PopupUtil

class HouseExitConfirmDialog(val activity: Activity) : BottomSheetDialogView(activity) {
    private lateinit var binding : DialogRoomExitConfirmBinding

    override fun inflateView(inflater: LayoutInflater): View {
        binding = DialogRoomExitConfirmBinding.inflate(inflater)
        return binding.root
    }

    fun init(detail : HostBookingDetail,
             depositDeferIng : Boolean,
             requestCareListener : View.OnClickListener,
             depositDeferListener : View.OnClickListener,
             exitCompleteListener : View.OnClickListener
    ) {
        // The two branches mirror each other. Deferred hides the defer option and its spacer and
        // shows the care request. Otherwise the defer option and spacer are shown and the care
        // request is hidden.
        if (depositDeferIng) {
            binding.houseExitMessageTitleTextView.text = "보증금 반환이 보류된 상태입니다."
            binding.houseExitMessageSubTextView.text = "퇴실 확인 버튼을 클릭하시면 보증금이 반환됩니다."
            binding.houseExitMessageInfo1TextView.text = "보증금 보류 최대 기간은 10일입니다. 이후에는 보증금이 자동으로 반환됩니다."
            binding.houseExitMessageInfo2TextView.text = "예시케어는 예시회사가 호스트를 보호하기 위해 지원하는 제도입니다. 보증금을 초과하는 피해가 발생한 경우, 피해 사실과 비용을 증빙하여 보상 신청이 가능합니다."
            binding.depositDeferLayout.visibility = View.GONE
            binding.emptyView1.visibility = View.GONE
            binding.exitCompleteSubMessage.text = "게스트와 협의를 완료했어요.\n보증금을 반환하고 계약을 종료합니다."
            binding.requestCareServiceLayout.visibility = View.VISIBLE

            // Dismisses before notifying, so the listener runs with the sheet already closed. It
            // receives null instead of a view, so it must not use its argument.
            binding.requestCareServiceLayout.setOnClickListener {
                dismiss()
                requestCareListener.onClick(null)
            }
        }
        else {
            binding.houseExitMessageTitleTextView.text = activity.getString(R.string.exit_confirm_message)
            val guest = detail.bookingGuest
            // `guest` may be null, and then a null guest name is passed to the format.
            binding.houseExitMessageSubTextView.text = String.format(activity.getString(R.string.exit_confirm_message_sub), guest?.guestName, detail.roomName)
            binding.houseExitMessageInfo1TextView.text = activity.getString(R.string.exit_confirm_message_noti1)
            binding.houseExitMessageInfo2TextView.text = activity.getString(R.string.exit_confirm_message_noti2)
            binding.depositDeferLayout.visibility = View.VISIBLE
            binding.depositDeferLayout.setOnClickListener {
                dismiss()
                depositDeferListener.onClick(null)
            }
            binding.emptyView1.visibility = View.VISIBLE
            binding.exitCompleteSubMessage.text = "게스트에게 보증금을 반환하며 계약이 종료됩니다."
            binding.requestCareServiceLayout.visibility = View.GONE
        }

        // Tapping exit does not finish anything by itself. Only the popup's confirm button closes
        // this sheet and calls `exitCompleteListener`, and the popup's close button has no
        // listener.
        binding.exitCompleteButton.setOnClickListener {
            val exitListener = View.OnClickListener {
                this@HouseExitConfirmDialog.dismiss()
                exitCompleteListener.onClick(null)
            }

            PopupUtil.showTwoButtonDialog(
                activity,
                "퇴실 점검을 완료하셨나요?",
                "퇴실완료를 확인하시면, 보증금이 반환됩니다.",
                "퇴실 완료",
                exitListener,
                activity.getString(R.string.close),
                null,
                true
            )
        }

        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }
}
