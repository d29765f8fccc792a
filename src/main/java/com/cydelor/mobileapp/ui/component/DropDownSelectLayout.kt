/*
 * Presents a read-only text field that acts as a drop-down. init turns off focus and cursor so
 * taps go only to the listener from setClickListener, and the caller writes the chosen value with
 * setInputText. Error state is held only in the visibility of the error message view:
 * showErrorMessage shows or hides it and swaps the box background, and isErrorState reads it back.
 */
package com.cydelor.mobileapp.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.calendar.setTextColorRes
import com.cydelor.mobileapp.databinding.LayoutDropdownTypeBinding

class DropDownSelectLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    val binding = LayoutDropdownTypeBinding.inflate(LayoutInflater.from(context), this, true)


    fun init(hint: String, data: String? = null) {
        with(binding) {
            inputEditText.isFocusable = false
            inputEditText.isCursorVisible = false
            inputEditText.hint = hint
            inputEditText.setText(data)
            // Resets the background to normal and hides any earlier error message.
            setInputTypeLayoutBg(false)
        }
    }

    fun setClickListener(l: View.OnClickListener) {
        binding.inputEditText.setOnClickListener(l)
    }

    // Property forms of getInputText() and isErrorState(), for callers that use them.
    val inputText: String
        /**
         * The JvmName is needed because this getter would otherwise clash on the JVM with the
         * getInputText() function.
         */
        @JvmName("inputTextProperty") get() = getInputText()

    val isErrorState: Boolean
        @JvmName("isErrorStateProperty") get() = isErrorState()

    fun getInputText(): String {
        return binding.inputEditText.text.toString()
    }

    fun setInputText(text: String, colorResId: Int = R.color.black) {
        binding.inputEditText.setText(text)
        binding.inputEditText.setTextColorRes(colorResId)
    }

    fun setInputTypeLayoutBg(isError: Boolean) {
        // With true, only the background changes and the message view keeps its visibility, so
        // isErrorState is not affected.
        if (isError) {
            binding.inputTypeLayout.setBackgroundResource(R.drawable.rounded_corner_box_white_bg_stroke_danger)
        } else {
            binding.inputTypeLayout.setBackgroundResource(R.drawable.rounded_corner_box_white_bg_stroke_dfdfdf)
            binding.errorMessageTextView.visibility = View.GONE
        }
    }

    fun showErrorMessage(message: String) {
        // An empty message clears the error, so showErrorMessage("") works as a reset.
        if (message.isEmpty()) {
            binding.errorMessageTextView.visibility = View.GONE
            setInputTypeLayoutBg(false)
        } else {
            binding.errorMessageTextView.visibility = View.VISIBLE
            binding.errorMessageTextView.text = message
            setInputTypeLayoutBg(true)
        }
    }

    fun isErrorState(): Boolean {
        return binding.errorMessageTextView.visibility == View.VISIBLE
    }
}
