/*
 * Shows a bottom sheet where the user picks one of four reasons and passes the chosen text to a
 * listener. Reasons 1 to 3 return their label text. Reason 4 reveals a free-text input that must
 * hold at least five characters. The four layouts' isSelected flags record the current choice, and
 * the submit button's enabled state follows whether that choice is usable. init must run after
 * inflateView, because it reads the binding.
 */
package com.cydelor.mobileapp.ui.dialog

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.databinding.DialogHouseUnpublicReasonSelectBinding
import com.cydelor.mobileapp.util.Utils

class SelectHouseUnPublicReasonDialog(val activity: Activity):BottomSheetDialogView(activity) {

    /**
     * Assigned only in inflateView. Any method called before inflation fails on this lateinit
     * access.
     */
    private lateinit var binding: DialogHouseUnpublicReasonSelectBinding

    override fun inflateView(inflater: LayoutInflater): View {
        binding = DialogHouseUnpublicReasonSelectBinding.inflate(inflater)
        return binding.root
    }

    fun init(listener: ITextSelectListener) {
        binding.reason1Layout.setOnClickListener {
            // Clicking the reason that is already selected does nothing, so the input's visibility
            // and the sheet height change only when the selection actually changes.
            if (it.isSelected) return@setOnClickListener
            selectReason(1)
        }
        binding.reason2Layout.setOnClickListener {
            if (it.isSelected) return@setOnClickListener
            selectReason(2)
        }
        binding.reason3Layout.setOnClickListener {
            if (it.isSelected) return@setOnClickListener
            selectReason(3)
        }
        binding.reason4Layout.setOnClickListener {
            if (it.isSelected) return@setOnClickListener
            selectReason(4)
        }

        binding.closeButton.setOnClickListener {
            dismiss()
        }

        // Stays disabled until selectReason or checkReasonValid enables it.
        binding.unPublicButton.isEnabled = false
        binding.unPublicButton.setOnClickListener {
            // Reason 4 is tested first. selectReason keeps at most one layout selected, so the
            // order of the other branches only matters if that rule is broken.
            val reason = if (binding.reason4Layout.isSelected) {
                //직접 입력했을때
                if (!checkReasonValid()) return@setOnClickListener

                // Reached only when checkReasonValid passes, so this text is at least five
                // characters long.
                binding.reasonEtcInputLayout.getInputText()

            } else if (binding.reason1Layout.isSelected) {
                binding.reason1TextView.text.toString()
            } else if (binding.reason2Layout.isSelected) {
                binding.reason2TextView.text.toString()
            } else if (binding.reason3Layout.isSelected) {
                binding.reason3TextView.text.toString()
            } else ""

            // Catches the empty fallback used when no layout is selected, so the listener never
            // receives blank text.
            if (reason.isNullOrBlank()) return@setOnClickListener
            // The dialog stays open after this call; closing it is left to the listener.
            listener.onTextSelected(reason)
        }

        binding.reasonEtcInputLayout.init(
            context.getString(R.string.request_delete_reason4_hint),
            100,
            object : View.OnFocusChangeListener {
                // Validation also runs when the input loses focus. This covers a field that was
                // cleared, which the text watcher skips.
                override fun onFocusChange(view: View?, hasFocus: Boolean) {
                    if (!hasFocus) {
                        checkReasonValid()
                    }
                }
            },
        )
        binding.reasonEtcInputLayout.addTextChangeListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Empty text is not validated here. Clearing the field on reveal therefore shows
                // no error until the user types or leaves the field.
                if ((p0?.length ?: 0) > 0) checkReasonValid()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })
    }

    /**
     * Makes the selection exclusive. Indices 1 to 3 enable submit at once, while index 4 bases it
     * on the typed text.
     */
    private fun selectReason(index: Int) {
        when (index) {
            1 -> {
                binding.reason1Layout.isSelected = true
                binding.reason2Layout.isSelected = false
                binding.reason3Layout.isSelected = false
                binding.reason4Layout.isSelected = false

                binding.unPublicButton.isEnabled = true
            }
            2 -> {
                binding.reason1Layout.isSelected = false
                binding.reason2Layout.isSelected = true
                binding.reason3Layout.isSelected = false
                binding.reason4Layout.isSelected = false

                binding.unPublicButton.isEnabled = true
            }
            3 -> {
                binding.reason1Layout.isSelected = false
                binding.reason2Layout.isSelected = false
                binding.reason3Layout.isSelected = true
                binding.reason4Layout.isSelected = false

                binding.unPublicButton.isEnabled = true
            }
            4 -> {
                binding.reason1Layout.isSelected = false
                binding.reason2Layout.isSelected = false
                binding.reason3Layout.isSelected = false
                binding.reason4Layout.isSelected = true
            }
        }

        // The height of the input block in pixels, used to grow or shrink the sheet by the same
        // amount.
        val offset = Utils.convertDimenResIdToPixel(context, R.dimen.input_edittext_height_with_count)

        if (index == 4) {
            //증가
            if (binding.reasonEtcInputLayout.visibility != View.VISIBLE) {
                // Only on the first reveal: clears old text and error, then grows the sheet once.
                // The visibility check keeps each grow paired with one shrink.
                binding.reasonEtcInputLayout.setInputText("")
                binding.reasonEtcInputLayout.showErrorMessage("")
                binding.reasonEtcInputLayout.visibility = View.VISIBLE
                changeHeight(offset)
            }
            val text = binding.reasonEtcInputLayout.getInputText()
            // Any text enables submit, even under five characters, because the submit click runs
            // checkReasonValid again.
            binding.unPublicButton.isEnabled = text.isNotEmpty()
        } else {
            //감소
            if (binding.reasonEtcInputLayout.visibility == View.VISIBLE) {
                val imm =
                    context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                // Hides the soft keyboard from the focused view before the input it may belong to
                // is removed.
                currentFocus?.let {
                    imm.hideSoftInputFromWindow(it.windowToken, 0)
                }
                binding.reasonEtcInputLayout.visibility = View.GONE
                // Undoes the growth applied on reveal.
                changeHeight(-offset)
            }
        }
    }

    /**
     * Returns true only if the input is not in error state and holds at least five characters. For
     * example, "abcd" shows the error and disables submit, while "abcde" clears the error and
     * enables it.
     */
    private fun checkReasonValid(): Boolean {
        val reason = binding.reasonEtcInputLayout.getInputText()
        if (!binding.reasonEtcInputLayout.isErrorState && reason.isEmpty().not() && reason.length >= 5) {
            binding.unPublicButton.isEnabled = true
            binding.reasonEtcInputLayout.showErrorMessage("")
            return true
        } else {
            binding.reasonEtcInputLayout.showErrorMessage(context.getString(R.string.request_delete_reason4_error))
        }
        // Reached only on failure, so submit is disabled whenever an error is shown.
        binding.unPublicButton.isEnabled = false
        return false
    }
}
