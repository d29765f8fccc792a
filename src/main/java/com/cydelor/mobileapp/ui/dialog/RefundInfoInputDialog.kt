/*
 * Bottom sheet that shows a booking's cancellation breakdown and collects refund details. init
 * switches between a card layout and a bank-transfer layout. In the card layout, completing just
 * dismisses and calls bookingCancelCardComplete. In the bank-transfer layout, three inputs must
 * all be non-empty before bookingCancelAccountComplete receives them. The bank name field is a
 * select-type input: tapping it calls showBankList, which fetches banks behind a progress dialog
 * and opens BankSelectDialog, whose choice is written back into the field. The fee figures from
 * BookingCancelInfo are filled in the same way for both payment types.
 */
package com.cydelor.mobileapp.ui.dialog

import android.app.Activity
import android.text.InputType
import android.view.LayoutInflater
import android.view.View

import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.databinding.DialogRefundInfoInputBinding
import com.cydelor.mobileapp.network.RetroCallBack
import com.cydelor.mobileapp.network.RetroClient
import com.cydelor.mobileapp.network.model.BankListResult
import com.cydelor.mobileapp.network.model.BaseResponse
import com.cydelor.mobileapp.network.model.BookingCancelInfo
import com.cydelor.mobileapp.util.ProgressDialogHelper
import com.cydelor.mobileapp.util.Utils
import com.cydelor.mobileapp.util.convertFormat
import com.cydelor.mobileapp.util.convertFormatEndWithWon
import com.cydelor.mobileapp.util.convertFormatWithSignAndWon

class RefundInfoInputDialog(val activity: Activity) : BottomSheetDialogView(activity) {
    /**
     * These are the two completion paths; only the card path dismisses the sheet itself, while the
     * account path leaves it open when the listener is called.
     */
    interface IBookingCancelListener {
        fun bookingCancelAccountComplete(bankName: String, bankAccount: String, bankHolder: String)
        fun bookingCancelCardComplete()
    }

    /**
     * This is set in inflateView and is internal rather than private, so other code in the module
     * can reach the views.
     */
    internal lateinit var binding: DialogRefundInfoInputBinding

    override fun inflateView(inflater: LayoutInflater): View {
        binding = DialogRefundInfoInputBinding.inflate(inflater)
        return binding.root
    }

    /**
     * payType is compared with the literal "card" through equals, so null or any other value,
     * including "Card", takes the bank-account branch and shows the three inputs.
     */
    fun init(cancelInfo: BookingCancelInfo, payType: String?, listener: IBookingCancelListener) {
        if("card".equals(payType)) {
            binding.refundInfoTitleTextView.text = "환불 금액을 확인해주세요"
            binding.bankNameInputLayout.visibility = View.GONE
            binding.bankAccountNumInputLayout.visibility = View.GONE
            binding.bankUserNameInputLayout.visibility = View.GONE
            binding.cardRefundDescriptionLayout.visibility = View.VISIBLE
        }
        else{
            binding.refundInfoTitleTextView.text = "환불 받으실 계좌번호를 입력해 주세요"
            binding.bankNameInputLayout.visibility = View.VISIBLE
            binding.bankAccountNumInputLayout.visibility = View.VISIBLE
            binding.bankUserNameInputLayout.visibility = View.VISIBLE
            binding.cardRefundDescriptionLayout.visibility = View.GONE
            // Each input starts empty, with a hint and an input type. Its focus listener flags the
            // field background when the field loses focus while still empty, so leaving a blank
            // account number marks it at once, before the user presses complete.
            binding.bankNameInputLayout.init("", activity.getString(R.string.bank_select_hint), InputType.TYPE_CLASS_TEXT,
                object : View.OnFocusChangeListener{
                    override fun onFocusChange(v: View?, hasFocus: Boolean) {
                        if(!hasFocus){
                            if(binding.bankNameInputLayout.getInputText().length == 0){
                                binding.bankNameInputLayout.setInputTypeLayoutBg(true)
                            }
                        }
                    }
                })
            // The bank name is picked from a list rather than typed, and a click on the field
            // starts the network fetch in showBankList.
            binding.bankNameInputLayout.setSelectTypeLayout()
            binding.bankNameInputLayout.setClickListener {
                showBankList()
            }
            binding.bankAccountNumInputLayout.init("", "계좌 번호는 ‘-’없이 숫자만 입력해 주세요.", InputType.TYPE_CLASS_NUMBER,
                object : View.OnFocusChangeListener{
                override fun onFocusChange(v: View?, hasFocus: Boolean) {
                    if(!hasFocus){
                        if(binding.bankAccountNumInputLayout.getInputText().length == 0){
                            binding.bankAccountNumInputLayout.setInputTypeLayoutBg(true)
                        }
                    }
                }
            })
            binding.bankUserNameInputLayout.init("",activity.getString(R.string.bank_account_user_name_hint),
                InputType.TYPE_CLASS_TEXT,
                object : View.OnFocusChangeListener{
                    override fun onFocusChange(v: View?, hasFocus: Boolean) {
                        if(!hasFocus){
                            if(binding.bankUserNameInputLayout.getInputText().length == 0){
                                binding.bankUserNameInputLayout.setInputTypeLayoutBg(true)
                            }
                        }
                    }
                })
        }

        binding.refundFinalPayCostTextView.text = convertFormatEndWithWon(cancelInfo.c_final_pay_fee)
        // The same penalty string, for example "10%" when c_penalty is 10, fills both the title
        // template and the message below, where that substring is drawn in the c_danger color.
        val penalty = "${cancelInfo.c_penalty}%"
        binding.bookingCancelPenaltyTitleTextView.text =
            String.format(activity.getString(R.string.booking_cancel_penalty), penalty)
        binding.bookingCancelPenaltyTextView.text =
            convertFormatWithSignAndWon(cancelInfo.c_cancel_fee)
        binding.refundUsingFeeTextView.text = convertFormatEndWithWon(
            cancelInfo.c_final_using_fee
        )
        binding.refundBookingFeeTextView.text =
            convertFormatWithSignAndWon(cancelInfo.c_booking_fee)
        binding.finalRefundCostTextView.text = convertFormat(cancelInfo.c_refund_amount)
        // 부분 색상 변경
        binding.bookingCancelPenaltyMessageTextView.text =
            Utils.getSectionOfTextColor(
                getContext(),
                R.color.c_danger,
                String.format(
                    activity.getString(R.string.booking_cancel_penalty_message),
                    penalty
                ),
                penalty
            )
        binding.cancelButton.setOnClickListener { v: View? -> dismiss() }
        // Checks run in a fixed order (bank name, account number, holder name) and stop at the
        // first empty one, flagging only that field. For example, with a name filled and a blank
        // number, the number is marked and the holder is not checked on this press.
        binding.completeButton.setOnClickListener { v: View? ->
            if("card".equals(payType)) {
                dismiss()
                listener.bookingCancelCardComplete()
            }
            else{
                val bankName = binding.bankNameInputLayout.getInputText()
                if (bankName.isEmpty()) {
                    binding.bankNameInputLayout.setInputTypeLayoutBg(true)
                    return@setOnClickListener
                }
                val bankNum = binding.bankAccountNumInputLayout.getInputText()
                if (bankNum.isEmpty()) {
                    binding.bankAccountNumInputLayout.setInputTypeLayoutBg(true)
                    return@setOnClickListener
                }
                val bankUserName = binding.bankUserNameInputLayout.getInputText()
                if (bankUserName.isEmpty()) {
                    binding.bankUserNameInputLayout.setInputTypeLayoutBg(true)
                    return@setOnClickListener
                }

                listener.bookingCancelAccountComplete(bankName, bankNum, bankUserName)
            }
        }
    }

    /**
     * The progress dialog goes up before the request and is dismissed in both the success and the
     * failure callback, so it does not outlive the call. A failure, or a success with a null bank
     * list, opens no list and leaves the field unchanged.
     */
    private fun showBankList() {
        ProgressDialogHelper.show(activity)
        RetroClient.instance()
            .getBankList()
            .enqueue(object : RetroCallBack<BankListResult>() {
                override fun sendRequestSuccess(receivedData: BaseResponse) {
                    ProgressDialogHelper.dismiss()
                    // The cast expects the success payload to be a BankListResult, which matches
                    // the callback's type parameter.
                    val bankList = (receivedData as BankListResult).bankList
                    if (bankList != null) {
                        val bsd = BankSelectDialog(activity)
                        bsd.init(
                            bankList,
                            object : BankSelectDialog.IBankSelectListener {
                                override fun onBankSelected(bank: String) {
                                    // The chosen bank fills the field, so the bank-name empty
                                    // check on complete then passes.
                                    binding.bankNameInputLayout.setInputText(bank)
                                }
                            })
                        bsd.show()
                    }
                }

                override fun sendRequestFail(response: BaseResponse) {
                    ProgressDialogHelper.dismiss()
                }
            })
    }
}
