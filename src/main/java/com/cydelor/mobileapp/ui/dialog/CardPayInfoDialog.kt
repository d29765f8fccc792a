/*
 * Collects a phone number or email address and asks the server to send a card-payment link for a
 * booking to it. inflateView creates the view binding, and init uses that binding to wire two
 * mutually exclusive delivery options, a text watcher and a send button. The send handler checks
 * the text against the selected option and posts the booking id and address through RetroClient.
 * On success it shows a confirmation whose button closes this sheet.
 */
package com.cydelor.mobileapp.ui.dialog

import android.app.Activity
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View

import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.databinding.DialogCardPayInfoBinding
import com.cydelor.mobileapp.network.RetroCallBack
import com.cydelor.mobileapp.network.RetroClient
import com.cydelor.mobileapp.network.model.BaseResponse
import com.cydelor.mobileapp.network.model.DefaultResponse
import com.cydelor.mobileapp.util.PopupUtil
import com.cydelor.mobileapp.util.ProgressDialogHelper

class CardPayInfoDialog(val activity: Activity) : BottomSheetDialogView(activity) {

    /**
     * Set only in inflateView, and read by init and every handler, so calling init before
     * inflateView throws for an uninitialized lateinit.
     */
    private lateinit var binding: DialogCardPayInfoBinding

    override fun inflateView(inflater: LayoutInflater): View {
        binding = DialogCardPayInfoBinding.inflate(inflater)
        return binding.root
    }

    fun init(bookingId: Int) {
        binding.kakaoTalkLayout.setOnClickListener {
            // Returning early when this option is already selected keeps a repeat tap from
            // clearing the typed text.
            if (binding.kakaoTalkLayout.isSelected) return@setOnClickListener

            binding.emailLayout.isSelected = false
            binding.kakaoTalkLayout.isSelected = true

            // Switching modes resets the border and error text and empties the field, so text
            // typed in the other mode is not sent.
            binding.infoEditLayout.setBackgroundResource(R.drawable.rounded_corner_box_white_bg_stroke_dfdfdf)
            binding.errorMessageTextView.visibility = View.INVISIBLE
            binding.infoEditText.hint = "전화번호를 입력해 주세요"
            binding.infoEditText.text.clear()
            binding.infoEditText.inputType = InputType.TYPE_CLASS_NUMBER
        }

        binding.emailLayout.setOnClickListener {
            if (binding.emailLayout.isSelected) return@setOnClickListener

            binding.kakaoTalkLayout.isSelected = false
            binding.emailLayout.isSelected = true

            binding.infoEditLayout.setBackgroundResource(R.drawable.rounded_corner_box_white_bg_stroke_dfdfdf)
            binding.errorMessageTextView.visibility = View.INVISIBLE
            binding.infoEditText.hint = "이메일 주소를 입력해 주세요"
            binding.infoEditText.text.clear()

            binding.infoEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }

        // Clears the error styling once the field holds any text. The clear() calls on a mode
        // switch leave the field empty, so they change nothing here.
        binding.infoEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                p0?.let {
                    if (it.isNotEmpty()) {
                        binding.infoEditLayout.setBackgroundResource(R.drawable.rounded_corner_box_white_bg_stroke_dfdfdf)
                        binding.errorMessageTextView.visibility = View.INVISIBLE
                    }
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        binding.receiveLinkButton.setOnClickListener {
            val info = binding.infoEditText.text.toString()
            val sendType: String

            if (binding.emailLayout.isSelected) {
                // Empty email input turns the border red but keeps the message hidden. Non-empty
                // input that the pattern rejects, such as "abc", shows both.
                val isValidInfo = info.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(info).matches()
                sendType = "email"

                if (info.isEmpty()) {
                    binding.infoEditLayout.setBackgroundResource(R.drawable.rounded_corner_box_white_bg_stroke_danger)
                    binding.errorMessageTextView.visibility = View.INVISIBLE
                    return@setOnClickListener
                } else if (!isValidInfo) {
                    binding.infoEditLayout.setBackgroundResource(R.drawable.rounded_corner_box_white_bg_stroke_danger)
                    binding.errorMessageTextView.visibility = View.VISIBLE
                    return@setOnClickListener
                }
            } else {
                // KakaoTalk delivery is addressed by phone number
                sendType = "phone_number"

                // Any input under 10 characters, empty included, gets only the red border, and
                // "0101234567" with 10 digits passes. This branch leaves the error message as it
                // is.
                if (info.isEmpty() || info.length < 10) {
                    binding.infoEditLayout.setBackgroundResource(R.drawable.rounded_corner_box_white_bg_stroke_danger)
                    return@setOnClickListener
                }
            }

            // The request sends the booking id as text, send_type as email or phone_number, and
            // the raw field text as send_value.
            val params = HashMap<String, String>().apply {
                put("bid", bookingId.toString())
                put("send_type", sendType)
                put("send_value", info)
            }

            // Both callbacks below dismiss the progress dialog shown here, and a failure does
            // nothing else.
            ProgressDialogHelper.show(activity)
            RetroClient.instance().getPaymentLink(params)
                .enqueue(object : RetroCallBack<DefaultResponse>() {
                    override fun sendRequestSuccess(receivedData: BaseResponse) {
                        ProgressDialogHelper.dismiss()
                        // The popup cannot be cancelled, so the user must press its button, which
                        // dismisses this sheet.
                        PopupUtil.showOneButtonDialog(
                            activity,
                            "카드결제 링크를 발송하였습니다.\n링크를 눌러 카드결제를 진행해 주세요.",
                            clickListener = {
                                dismiss()
                            },
                            cancelable = false
                        )
                    }

                    override fun sendRequestFail(response: BaseResponse) {
                        ProgressDialogHelper.dismiss()
                    }
                })
        }

        // Runs the KakaoTalk handler so the sheet starts in phone mode with numeric input. It must
        // come after the listeners are set, because performClick only triggers a registered
        // listener.
        binding.kakaoTalkLayout.performClick()
    }
}
