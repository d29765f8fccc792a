/*
 * Shows the guest checkout form for a booking: a star rating, a written review and, depending on
 * the popup type passed in the arguments, either a card refund notice or bank account fields for
 * returning the deposit. The arguments are read in onViewCreated before initUi builds the layout,
 * so the type decides which sections are visible. Pressing complete validates the inputs and
 * builds one form map. For the bank type, it first asks the server who owns the account before
 * sending the leave request. A successful request reports the booking change, shows a confirmation
 * dialog, and then either offers a store review prompt or closes the screen with an OK result.
 */
package com.cydelor.mobileapp.ui.fragment.guest

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.databinding.FragmentGuestBookingLeaveBinding
import com.cydelor.mobileapp.network.RetroCallBack
import com.cydelor.mobileapp.network.RetroClient
import com.cydelor.mobileapp.network.model.BankCheckAccountResult
import com.cydelor.mobileapp.network.model.BankListResult
import com.cydelor.mobileapp.network.model.BaseResponse
import com.cydelor.mobileapp.network.model.DefaultResponse
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.ui.dialog.BankSelectDialog
import com.cydelor.mobileapp.util.HouseHelper
import com.cydelor.mobileapp.util.PopupUtil
import com.cydelor.mobileapp.util.ProgressDialogHelper
import com.cydelor.mobileapp.util.ReviewHelper
import com.cydelor.mobileapp.util.convertFormatEndWithWon

class GuestBookingLeaveFragment : MainBaseFragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; the getter below throws
     * if it is used outside that window.
     */
    private var _binding : FragmentGuestBookingLeaveBinding? = null
    private val binding get() = _binding!!

    /**
     * Values other than 1, 2 or 3 match no branch in initUi, so both optional sections keep the
     * visibility the layout gives them and the bank fields are not set up; on submit, any type
     * other than 3 takes the non-bank path.
     */
    private var leavePopupType = 0  //  1, 2, 3 에 따라 화면 구성이 달라짐 (3이면 계좌 입력 영역 보여짐)

    var bookingId = 0   //  예약번호
    /**
     * Compared against 1 after a successful leave request to decide whether the review prompt is
     * offered.
     */
    var storeReview = 0   //  1이면 별점 4점 이상일 때 리뷰 팝업 보여짐

    private var interimLeave = false    //  중도퇴실 여부
    /**
     * Amount shown in the card refund notice; it is only used in the type 2 branch.
     */
    private var primary_deposit = 0 //   카드 환불 안내에 표시되는 보증금

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentGuestBookingLeaveBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing int keys read as 0 and the interim flag defaults to false, so a fragment opened
        // without arguments gets type 0 and booking id 0.
        arguments?.let {
            leavePopupType = it.getInt("LEAVE_POPUP_TYPE")
            bookingId = it.getInt("BOOKING_ID")
            interimLeave = it.getBoolean("INTER_IMLEAVE", false)
            storeReview = it.getInt("STORE_REVIEW")
            primary_deposit = it.getInt("PRIMARY_DEPOSIT")
        }

        initUi()
        // Starts with all five stars selected, so submitting without touching the stars sends a
        // score of 5.
        updateScore(5)
    }

    private fun initUi() {
        binding.backImageView.setOnClickListener {
            finish()
        }

        when (leavePopupType) {
            1 -> {
                binding.bankInfoLayout.visibility = View.GONE
                binding.cardDescriptionLayout.visibility = View.GONE
            }
            2 -> {
                //  카드 환불 안내
                binding.bankInfoLayout.visibility = View.GONE
                binding.cardDescriptionLayout.visibility = View.VISIBLE
                // Inserts the deposit, formatted by convertFormatEndWithWon, into the card refund
                // text.
                binding.cardRefundGuideTextView.text = String.format(getString(R.string.card_refund_description), primary_deposit.convertFormatEndWithWon())
            }
            3 -> {
                //  은행선택형 - 카드 안내 숨김, 은행 계좌 입력 영역 보여짐
                binding.bankInfoLayout.visibility = View.VISIBLE
                binding.cardDescriptionLayout.visibility = View.GONE

                //------    은행선택영역
                binding.bankNameInputLayout.init("", getString(R.string.bank_select_hint), InputType.TYPE_CLASS_TEXT) { _, hasFocus ->
                    //  포커스를 잃었을 경우
                    if (hasFocus.not() && binding.bankNameInputLayout.getInputText().isEmpty()) {
                        binding.bankNameInputLayout.setInputTypeLayoutBg(true)
                    }
                }

                binding.bankNameInputLayout.setSelectTypeLayout()

                // The bank name comes from a server list rather than typing: each tap fetches the
                // list, and the chosen name is written back into this field.
                binding.bankNameInputLayout.setClickListener {
                    showBankList()
                }
                //------    은행선택영역  여기까지

                //------    계좌번호
                binding.bankAccountNumInputLayout.init("", "계좌 번호는 ‘-’없이 숫자만 입력해 주세요.", InputType.TYPE_CLASS_NUMBER) { _, hasFocus ->
                    //  포커스를 잃었을 경우
                    if (hasFocus.not() && binding.bankAccountNumInputLayout.getInputText().isEmpty()) {
                        binding.bankAccountNumInputLayout.setInputTypeLayoutBg(true)
                    }
                }
                //------    계좌번호  여기까지

                //------    계좌주
                binding.bankUserNameInputLayout.init("", getString(R.string.bank_account_user_name_hint), InputType.TYPE_CLASS_TEXT) { _, hasFocus ->
                    //  포커스를 잃었을 경우
                    if (hasFocus.not() && binding.bankUserNameInputLayout.getInputText().isEmpty()) {
                        binding.bankUserNameInputLayout.setInputTypeLayoutBg(true)
                    }
                }
                //------    계좌주  여기까지
            }
        }

        binding.star1.setOnClickListener {
            updateScore(1)
        }
        binding.star2.setOnClickListener {
            updateScore(2)
        }
        binding.star3.setOnClickListener {
            updateScore(3)
        }
        binding.star4.setOnClickListener {
            updateScore(4)
        }
        binding.star5.setOnClickListener {
            updateScore(5)
        }

        // Shows the red box and feedback text when the review loses focus with fewer than five
        // characters; for example, leaving the field with "good" (4 characters) triggers it.
        binding.usingReviewEditText.setOnFocusChangeListener { view, b ->
            if (!b && binding.usingReviewEditText.text.toString().length < 5) {
                //  5글자 안됨, 빨간줄, 피드백문구 보여짐
                binding.usingReviewLayout.setBackgroundResource(R.drawable.rounded_corner_box_white_bg_stroke_danger)
                binding.usingReviewErrorMessageTextView.visibility = View.VISIBLE
            }
        }

        binding.usingReviewEditText.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Only clears the error once the text reaches five characters; dropping back below
            // five while typing does not show it again, which only happens on focus loss or
            // submit.
            override fun afterTextChanged(p0: Editable?) {
                if (!p0.isNullOrEmpty()) {
                    if (p0.length >= 5) {
                        binding.usingReviewLayout.setBackgroundResource(R.drawable.rounded_corner_box_white_bg_stroke_dfdfdf)
                        binding.usingReviewErrorMessageTextView.visibility = View.INVISIBLE
                    }
                }
            }
        })


        // Like the back arrow, this just closes the screen without sending anything.
        binding.cancelButton.setOnClickListener {
            finish()
        }

        // Checks run in the order bank name, account number, account holder, rating, review; the
        // first failure marks its field and returns, so only one problem is shown per press.
        binding.completeButton.setOnClickListener {
            var bankName = ""   //  은행명
            var bankAccountNum = ""     //  계좌번호
            var bankUserName = ""   //  계좌주

            if (leavePopupType == 3) {
                //  빈값 유효성검사

                if (binding.bankNameInputLayout.getInputText().isEmpty()) {
                    //  은행명 값 없음
                    binding.bankNameInputLayout.setInputTypeLayoutBg(true)
                    return@setOnClickListener
                } else {
                    bankName = binding.bankNameInputLayout.getInputText()
                }

                if (binding.bankAccountNumInputLayout.getInputText().isEmpty()) {
                    //  계좌 번호 값 없음
                    binding.bankAccountNumInputLayout.setInputTypeLayoutBg(true)
                    return@setOnClickListener
                } else {
                    bankAccountNum = binding.bankAccountNumInputLayout.getInputText()
                }

                if (binding.bankUserNameInputLayout.getInputText().isEmpty()) {
                    //  계좌주 값 없음
                    binding.bankUserNameInputLayout.setInputTypeLayoutBg(true)
                    return@setOnClickListener
                } else {
                    bankUserName = binding.bankUserNameInputLayout.getInputText()
                }
            }

            // updateScore always selects a run of stars starting from star1, so the highest
            // selected star equals the score; for example, after updateScore(3) stars 1 to 3 are
            // selected, 4 and 5 are not, and score becomes 3.
            var score = 0

            if (binding.star5.isSelected) {
                score = 5
            } else if (binding.star4.isSelected) {
                score = 4
            } else if (binding.star3.isSelected) {
                score = 3
            } else if (binding.star2.isSelected) {
                score = 2
            } else if (binding.star1.isSelected){
                score = 1
            }

            // Reached only when no star is selected at all.
            if (score == 0) {
                //  별점 없을 경우
                PopupUtil.showOneButtonDialog(requireActivity(), "평점을 남겨주세요.", cancelable = true)
                return@setOnClickListener
            }

            val review = binding.usingReviewEditText.text.toString()

            if (review.length < 5) {
                binding.usingReviewLayout.setBackgroundResource(R.drawable.rounded_corner_box_white_bg_stroke_danger)
                binding.usingReviewErrorMessageTextView.visibility = View.VISIBLE
                return@setOnClickListener
            }

            // For types other than 3 the bank values stay as empty strings but are still sent.
            val mapData = hashMapOf(
                "r_bank_name" to bankName,
                "r_bank_account" to bankAccountNum,
                "score" to score.toString(),
                "review" to review,
                "bid" to bookingId.toString(),
                "ontime" to "yes",
                "interim_leave" to interimLeave.toString())

            // The holder key is added last because, for type 3, its value depends on the outcome
            // of the account check.
            if (leavePopupType == 3) {
                //  계좌주 확인 후 신청
                checkAccountOwner(bankName, bankAccountNum, bankUserName, mapData)

            } else {
                mapData["r_bank_holder"] = bankUserName
                requestBookingLeave(mapData)
            }
        }
    }

    /**
     * Sends only the bank name and account number to the account check; the holder name typed by
     * the user is kept as the fallback value.
     */
    private fun checkAccountOwner(bankName: String, bankAccountNum: String, bankUserName: String, leaveMapData: HashMap<String, String>) {
        val mapData = hashMapOf("bank_name" to bankName, "account_number" to bankAccountNum)

        ProgressDialogHelper.show(activity)
        RetroClient.instance().bankAccountCheck(mapData).enqueue(object : RetroCallBack<BankCheckAccountResult>(){
            override fun sendRequestSuccess(receivedData: BaseResponse) {
                ProgressDialogHelper.dismiss()

                val bankCheckAccountResult = receivedData as BankCheckAccountResult

                val accountHolder = bankCheckAccountResult.accountHolder ?: ""

                // A confirmed owner name needs the user's approval in a dialog before the request
                // goes out; no handler is passed for the cancel button, so this code sends nothing
                // when the user cancels.
                if (accountHolder.isNotEmpty()) {
                    //  계좌주가 확인됬을 경우

                    PopupUtil.showTwoButtonDialog(requireActivity(), getString(R.string.information),
                        "${accountHolder}님의 계좌로 보증금 반환을 신청하시겠습니까?",
                        getString(R.string.request_return), { view ->
                            //  예 눌렀을 경우 - 계좌주 = 확인된 이름
                            leaveMapData["r_bank_holder"] = accountHolder
                            requestBookingLeave(leaveMapData)

                        }, getString(R.string.cancel))
                } else {
                    //  계좌주가 확인되지 않은 경우 - 계좌주 = 입력한 이름
                    leaveMapData["r_bank_holder"] = bankUserName
                    requestBookingLeave(leaveMapData)
                }
            }

            // On failure the progress dialog is closed and the leave request is not sent; the user
            // can press complete again.
            override fun sendRequestFail(response: BaseResponse?) {
                ProgressDialogHelper.dismiss()
            }
        })
    }

    /**
     * Shared last step for both paths; mapData must already contain r_bank_holder by the time it
     * arrives here.
     */
    private fun requestBookingLeave(mapData: HashMap<String, String>) {
        ProgressDialogHelper.show(requireActivity())

        RetroClient.instance().requestBookingLeave(mapData)
            .enqueue(object : RetroCallBack<DefaultResponse>() {
                override fun sendRequestSuccess(receivedData: BaseResponse) {
                    ProgressDialogHelper.dismiss()
                    // Called as soon as the server accepts the request, before the user dismisses
                    // the dialog.
                    HouseHelper.sendBookingUpdateEvent(bookingId)

                    PopupUtil.showOneButtonDialog(requireActivity(), "보증금 반환 신청이 완료되었습니다", "보증금은 호스트의 퇴실확인 완료 후 반환됩니다.\n삼삼엠투를 이용해 주셔서 감사합니다.", clickListener = {
                        //  별점 4점 이상이고 storeReview 가 1이면 리뷰 팝업

                        val score = mapData["score"]   //  별점

                        if (score != null && score.toInt() >= 4 && storeReview == 1) {
                            // On this path the OK result and finish happen only when the review
                            // dialog reports done.
                            ReviewHelper.showReviewDialog(requireActivity(), object: ReviewHelper.IReviewDoneListener{
                                override fun done() {
                                    setCustomFragmentResult(MainBaseFragment.FRAGMENT_RESULT.OK)
                                    finish()
                                }

                            })
                        } else {
                            setCustomFragmentResult(MainBaseFragment.FRAGMENT_RESULT.OK)
                            finish()
                        }
                    })
                }

                // Failure only closes the progress dialog; the screen stays open with the entered
                // data.
                override fun sendRequestFail(response: BaseResponse?) {
                    ProgressDialogHelper.dismiss()
                }

            })
    }

    /**
     * Clears all stars and then selects stars 1 to score; a value of 0 or less leaves none
     * selected, and a value above 5 selects all five.
     */
    private fun updateScore(score: Int) {
        binding.star1.isSelected = false
        binding.star2.isSelected = false
        binding.star3.isSelected = false
        binding.star4.isSelected = false
        binding.star5.isSelected = false

        if (score > 0) {
            binding.star1.isSelected = true
        }

        if (score > 1) {
            binding.star2.isSelected = true
        }

        if (score > 2) {
            binding.star3.isSelected = true
        }

        if (score > 3) {
            binding.star4.isSelected = true
        }

        if (score > 4) {
            binding.star5.isSelected = true
        }
    }

    //****************************** 은행 선택 **************************************
    private fun showBankList() {
        // The list is fetched again on every tap of the bank field, with a progress dialog shown
        // until the response arrives.
        ProgressDialogHelper.show(activity)

        RetroClient.instance().getBankList().enqueue(object : RetroCallBack<BankListResult>(){
            override fun sendRequestSuccess(receivedData: BaseResponse) {
                ProgressDialogHelper.dismiss()

                val bankListResult = receivedData as BankListResult

                val bankList = bankListResult.bankList
                // A null list shows no dialog, so the bank field keeps its previous value.
                bankList?.let { bankListSafety ->
                    val bankSelectDialog = BankSelectDialog(requireActivity())
                    bankSelectDialog.init(bankListSafety, object : BankSelectDialog.IBankSelectListener{
                        override fun onBankSelected(bank: String) {
                            // This text is what the complete button reads as the bank name and
                            // sends to the account check.
                            binding.bankNameInputLayout.setInputText(bank)
                        }

                    })

                    bankSelectDialog.show()
                }
            }

            override fun sendRequestFail(response: BaseResponse?) {
                ProgressDialogHelper.dismiss()
            }

        })
    }
}
