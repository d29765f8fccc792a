/*
 * Shows a bottom sheet where the user picks one of four delete reasons; the fourth reveals a
 * free-text field, and the delete button passes the chosen text to a listener. inflateView creates
 * the binding, and init must run after it to wire the click, focus and text listeners.
 * selectReason keeps one reason layout selected, shows or hides the text field and resizes the
 * sheet to match. checkReasonValid checks the typed text and sets the delete button's enabled
 * state and error message. The reason layouts' isSelected flags and the button's enabled state are
 * the state these methods share.
 */
package com.cydelor.mobileapp.ui.dialog

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.databinding.DialogHouseDeleteReasonSelectBinding
import com.cydelor.mobileapp.util.Utils

class SelectHouseDeleteReasonDialog(val activity: Activity) : BottomSheetDialogView(activity, false) {
    /**
     * Set only in inflateView; reading it before then throws.
     */
    private lateinit var binding: DialogHouseDeleteReasonSelectBinding

    override fun inflateView(inflater: LayoutInflater): View {
        binding = DialogHouseDeleteReasonSelectBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Wires every control; the listener receives the reason text when delete is confirmed, and the
     * sheet stays open after that callback.
     */
    fun init(listener: ITextSelectListener) {
        binding.reason1Layout.setOnClickListener {
            // Tapping the reason that is already selected does nothing, so the selection state is
            // not applied again.
            if (it.isSelected) {
                return@setOnClickListener
            }
            selectReason(1)
        }
        binding.reason2Layout.setOnClickListener {
            if (it.isSelected) {
                return@setOnClickListener
            }
            selectReason(2)
        }
        binding.reason3Layout.setOnClickListener {
            if (it.isSelected) {
                return@setOnClickListener
            }
            selectReason(3)
        }
        binding.reason4Layout.setOnClickListener {
            if (it.isSelected) {
                return@setOnClickListener
            }
            selectReason(4)
        }
        binding.closeButton.setOnClickListener {
            dismiss()
        }

        // Stays disabled until a reason is picked, so delete cannot fire with nothing selected.
        binding.deleteButton.isEnabled = false
        binding.deleteButton.setOnClickListener {   // note 사유 선정 및 기타시 텍스트 입력하여 삭제 확정
            val inputedText: String
            // Reason 4 is checked first because only it needs validation; if fewer than 5
            // characters are typed, the error is shown and nothing is sent.
            if(binding.reason4Layout.isSelected) {  // 사유4 일경우, 글자수 5자 이상 입력했는지 확인 및 에러메시지 표시
                if(!checkReasonValid()) return@setOnClickListener
                inputedText = binding.reasonEtcInputLayout.getInputText()
            }
            else if(binding.reason1Layout.isSelected) {
                inputedText =  binding.reason1TextView.text.toString()
            }
            else if(binding.reason2Layout.isSelected) {
                inputedText =  binding.reason2TextView.text.toString()
            }
            else if(binding.reason3Layout.isSelected) {
                inputedText =  binding.reason3TextView.text.toString()
            }
            else {
                inputedText = ""
            }

            // With no reason selected, the text is "" and no callback is made.
            if(inputedText.isBlank()) {
                return@setOnClickListener
            }

            listener.onTextSelected(inputedText)
        }

        // Leaving the field runs validation, so focus moving away with 3 characters typed shows
        // the error right away.
        binding.reasonEtcInputLayout.init(context.getString(R.string.request_delete_reason4_hint), 100, object :View.OnFocusChangeListener{
            override fun onFocusChange(p0: View?, p1: Boolean) {
                if(!p1) {
                    checkReasonValid()
                }
            }
        })

        binding.reasonEtcInputLayout.addTextChangeListener(object :TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // Validation runs only while text is present. Typing "abcd" keeps delete disabled
                // with the error, and the fifth character enables it.
                if(p0?.length?: 0 > 0) {
                    checkReasonValid()
                }
            }

        })
    }

    private fun selectReason(index:Int) {   // note 사유 선정시 처리
        if(index == 1) {
            binding.reason1Layout.isSelected = true
            binding.reason2Layout.isSelected = false
            binding.reason3Layout.isSelected = false
            binding.reason4Layout.isSelected = false
            binding.deleteButton.isEnabled = true
        }
        else if(index == 2) {
            binding.reason1Layout.isSelected = false
            binding.reason2Layout.isSelected = true
            binding.reason3Layout.isSelected = false
            binding.reason4Layout.isSelected = false
            binding.deleteButton.isEnabled = true
        }
        else if(index == 3) {
            binding.reason1Layout.isSelected = false
            binding.reason2Layout.isSelected = false
            binding.reason3Layout.isSelected = true
            binding.reason4Layout.isSelected = false
            binding.deleteButton.isEnabled = true
        }
        else if(index == 4) {   // 기타 선택시
            binding.reason1Layout.isSelected = false
            binding.reason2Layout.isSelected = false
            binding.reason3Layout.isSelected = false
            binding.reason4Layout.isSelected = true
        }
        // The same height is added when the field appears and subtracted when it hides, so the
        // sheet returns to its original size.
        val editBoxHeight = Utils.convertDimenResIdToPixel(context, R.dimen.input_edittext_height_with_count)
        if(index == 4) {    // 기타 입력 레이아웃 표시
            // The visibility guard stops the height from being added twice. It also clears the
            // text and error only on first reveal, so reason 4 starts blank again after another
            // reason was chosen.
            if(binding.reasonEtcInputLayout.visibility != View.VISIBLE) {
                binding.reasonEtcInputLayout.setInputText("")
                binding.reasonEtcInputLayout.showErrorMessage("")
                binding.reasonEtcInputLayout.visibility = View.VISIBLE
                changeHeight(editBoxHeight)
            }

            val text = binding.reasonEtcInputLayout.getInputText()
            // Any non-empty text enables the button, even under 5 characters; the delete click
            // validates again before sending.
            binding.deleteButton.isEnabled = text.isNotEmpty()
        }
        else {
            if(binding.reasonEtcInputLayout.visibility == View.VISIBLE) {
                // The keyboard is hidden before the field becomes GONE, so it is not left open for
                // an input that can no longer be seen.
                val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                currentFocus?.let {
                    inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
                }
                binding.reasonEtcInputLayout.visibility = View.GONE
                changeHeight(-editBoxHeight)
            }
        }
    }
    /**
     * Returns whether the reason 4 text is acceptable, and updates the error message and delete
     * button to match.
     */
    private fun checkReasonValid() : Boolean {
        val text = binding.reasonEtcInputLayout.getInputText()
        // An error state already reported by the input layout also fails the check, as does "abcd"
        // (length 4 < 5).
        if(binding.reasonEtcInputLayout.isErrorState() || text.isEmpty() || text.length < 5) {  // note 5자 미만 입력시 에러메시지 출력
            binding.reasonEtcInputLayout.showErrorMessage(context.getString(R.string.request_delete_reason4_error))
            binding.deleteButton.isEnabled = false
            return false
        }

        binding.deleteButton.isEnabled = true
        binding.reasonEtcInputLayout.showErrorMessage("")
        return true
    }
}
