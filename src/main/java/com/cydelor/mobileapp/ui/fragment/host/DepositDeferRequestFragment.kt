package com.cydelor.mobileapp.ui.fragment.host

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.databinding.FragmentDepositDeferRequestBinding
import com.cydelor.mobileapp.network.RetroCallBack
import com.cydelor.mobileapp.network.RetroClient
import com.cydelor.mobileapp.network.model.BaseResponse
import com.cydelor.mobileapp.network.model.DefaultResponse
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.util.PopupUtil
import com.cydelor.mobileapp.util.ProgressDialogHelper

/**
 *  보증금 환불 연기 요청
 */
class DepositDeferRequestFragment : MainBaseFragment() {

    companion object {
        // 최소 글자수 제한
        private const val minInputLength = 10
    }

    private var _binding: FragmentDepositDeferRequestBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because _binding is null outside that
     * window and this getter throws.
     */
    private val binding get() = _binding!!

    private var currentBid = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDepositDeferRequestBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // With no arguments or no "BOOKING_ID" key, currentBid stays 0 and is sent as bid "0".
            currentBid = it.getInt("BOOKING_ID", 0)
        }

        initView()
    }

    private fun initView() {
        binding.let { dataBinding ->

            dataBinding.backImageView.setOnClickListener {
                finish()
            }

            // 1번 항목
            dataBinding.reason1Layout.setOnClickListener {
                it.isSelected = !it.isSelected
                setBottomUpdate()
            }

            // 2번 항목
            dataBinding.reason2Layout.setOnClickListener {
                it.isSelected = !it.isSelected
                setBottomUpdate()
            }

            // 3번 항목
            dataBinding.reason3Layout.setOnClickListener {
                it.isSelected = !it.isSelected
                setBottomUpdate()
            }

            // 4번 항목
            dataBinding.reason4Layout.setOnClickListener {
                // 기타 항목이고, 선택 했을때
                if (it.isSelected) {
                    // 선택 해제
                    it.isSelected = false

                    // 사유 체크 결과가 올바르지 않으므로 감추기
                    dataBinding.etcInputLayout.showErrorMessage("")

                    // 입력 윈도우 비활성화
                    dataBinding.etcInputLayout.updateEnable(false)
                } else {
                    it.isSelected = true

                    // 입력 윈도우 활성화
                    dataBinding.etcInputLayout.updateEnable(true)

                    // 글자수가 1글자라도 입력했는데, 최소 조건을 만족 시키지 못해서 다시 선택한 경우
                    val input = dataBinding.etcInputLayout.getInputText()
                    // Empty input shows no error on reselect; only 1 to 9 characters show it at
                    // once. Otherwise the check waits for focus loss or typing.
                    if (input.isNotEmpty() && input.length < minInputLength) {
                        // 최소 글자수 제한 메세지 보여주기
                        dataBinding.etcInputLayout.showErrorMessage(getString(R.string.deposit_defer_reason4_error))
                    }
                }

                setBottomUpdate()
            }

            // 입력 윈도우 초기화
            dataBinding.etcInputLayout.init(getString(R.string.deposit_defer_reason4_hint),
                300, object : View.OnFocusChangeListener {
                    override fun onFocusChange(v: View?, hasFocus: Boolean) {
                        // 4번 사유를 선택하고, 포커스가 벗어 났을 때 텍스트 체크 진행
                        if (!hasFocus && dataBinding.reason4Layout.isSelected) {
                            // Text is checked only when reason 4 is selected, so leaving the field
                            // with reason 4 off never shows an error.
                            checkReasonValid()
                        }
                    }
                })

            // 4번 입력 필드 비활성화
            dataBinding.etcInputLayout.updateEnable(false)

            // 글자 카운팅 결과 리스너
            dataBinding.etcInputLayout.addTextChangeListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        // Runs on every edit, so the error message and the button state follow the
                        // text as it is typed.
                        checkReasonValid()

                        setBottomUpdate()
                    }
                }
            })

            // 요청 버튼 비활성화
            dataBinding.depositDeferRequestButton.isEnabled = false

            // 보증금 환불 연기 요청 API 호출
            dataBinding.depositDeferRequestButton.setOnClickListener {
                depositDeferRequest()
            }
        }
    }

    // 기타 사유 4항목 입력 체크 하고 상태 리턴
    private fun checkReasonValid(): Boolean {
        val input = binding.etcInputLayout.getInputText()
        val result = binding.etcInputLayout.isErrorState()

        // Valid needs no error state on the layout and at least 10 characters; 9 characters fail
        // and 10 pass.
        return if (!result && input.isNotEmpty() && input.length >= minInputLength) {
            // 에러 메세지 감추기
            binding.etcInputLayout.showErrorMessage("")

            true
        } else {
            // 최소 글자수 메세지 보여주기
            binding.etcInputLayout.showErrorMessage(getString(R.string.deposit_defer_reason4_error))

            false
        }
    }

    // 1번, 2번, 3번 중에 하나라도 선택 되면 바로 활성화 하고, 4번 선택 되었을 경우는 사유 체크를 통과 해야 활성화
    private fun setBottomUpdate() {
        // Reasons 1 to 3 only ever turn the button on, while reason 4 is checked last and can turn
        // it back off.
        var isEnable = false

        if (binding.reason1Layout.isSelected) {
            isEnable = true
        }

        if (binding.reason2Layout.isSelected) {
            isEnable = true
        }

        if (binding.reason3Layout.isSelected) {
            isEnable = true
        }

        // Reason 4 overrides the others: reason 1 plus reason 4 with 5 characters leaves the
        // button disabled.
        if (binding.reason4Layout.isSelected) {
            val input = binding.etcInputLayout.getInputText()
            val result = binding.etcInputLayout.isErrorState()
            val reasonValid = !result && input.isNotEmpty() && input.length >= minInputLength

            if (reasonValid) {
                isEnable = true
            } else {
                isEnable = false
            }
        }

        binding.depositDeferRequestButton.isEnabled = isEnable
    }

    // 보증금 환불 연기 요청
    private fun depositDeferRequest() {
        val sb = StringBuilder()

        // True once any reason is written, so a newline goes before each later reason but never
        // before the first. Reasons 1 and 3 give "r1\nr3".
        var isLrBreak = false

        // 1번 사유 선택했을 경우 사유에 추가
        if (binding.reason1Layout.isSelected) {
            isLrBreak = true

            // 1번 사유 텍스트 추가
            sb.append(getString(R.string.deposit_defer_reason1))
        }

        // 2번 사유 선택했을 경우 사유에 추가
        if (binding.reason2Layout.isSelected) {
            if (isLrBreak) {
                // 줄바꿈
                sb.append("\n")
            }
            isLrBreak = true

            // 2번 사유 텍스트 추가
            sb.append(getString(R.string.deposit_defer_reason2))
        }

        // 3번 사유 선택했을 경우 사유에 추가
        if (binding.reason3Layout.isSelected) {
            if (isLrBreak) {
                // 줄바꿈
                sb.append("\n")
            }
            isLrBreak = true

            // 3번 사유 텍스트 추가
            sb.append(getString(R.string.deposit_defer_reason3))
        }

        // 4번 사유 선택했을 경우 일단은 사유 체크 확인 하고,
        if (binding.reason4Layout.isSelected) {
            // 4번 항목 체크 이상 없을 경우
            if (checkReasonValid()) {
                // Reason 4 text is added only when valid, and checkReasonValid also refreshes the
                // error message.
                if (isLrBreak) {
                    // 줄바꿈
                    sb.append("\n")
                }

                // 입력한 4번 항목 텍스트 추가
                sb.append(binding.etcInputLayout.getInputText())
            }
        }

        // 결과 텍스트
        val reason = sb.toString()

        // With nothing collected, no request is sent and no progress dialog is shown.
        if (reason.isEmpty()) {
            return
        }

        // Shown before the call and dismissed in both the success and fail callbacks.
        ProgressDialogHelper.show(requireActivity())

        val params = HashMap<String, String>()

        params["bid"] = currentBid.toString()
        // 사유
        params["reason"] = reason

        // 보증금 환불 연기 요청 API 호출
        RetroClient.instance().bookingDepositDefer(params).enqueue(object :
            RetroCallBack<DefaultResponse>(false) {
            override fun sendRequestSuccess(receivedData: BaseResponse) {
                // 다이얼로그 닫기
                ProgressDialogHelper.dismiss()

                // 요청 완료 메세지 보여주고, 확인 시 결과 전달 후 닫기
                PopupUtil.showOneButtonDialog(requireActivity(),
                    getString(R.string.deposit_later_request_complete),
                    "",
                    "",
                    { _ ->
                        setCustomFragmentResult(FRAGMENT_RESULT.OK)
                        // The result is set before finish so the caller receives OK.
                        finish()
                    },
                    false
                )
            }

            // Failure only closes the progress dialog, leaving the screen and its selections as
            // they were.
            override fun sendRequestFail(response: BaseResponse?) {
                // 다이얼로그 닫기
                ProgressDialogHelper.dismiss()
            }
        })
    }
}
