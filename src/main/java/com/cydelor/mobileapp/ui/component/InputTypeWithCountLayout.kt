/*
 * Wraps a text box with a live character counter (current and maximum) and an error message line.
 * init must be called once to set the hint and limit and to install the internal watcher, which
 * updates the counter, clears the error look on non-empty input, then forwards afterTextChanged to
 * the single outside watcher.
 */
package com.cydelor.mobileapp.ui.component

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.databinding.LayoutInputTypeWithCountBinding

class InputTypeWithCountLayout : LinearLayout {

    /**
     * Inflated and attached during property initialization, so the views exist before any
     * constructor body or init runs.
     */
    val binding: LayoutInputTypeWithCountBinding =
        LayoutInputTypeWithCountBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Only afterTextChanged is forwarded to this watcher.
     */
    var textWatcher: TextWatcher? = null

    constructor(context: Context) : super(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Each call adds another internal watcher, so calling it twice would update and forward every
     * change twice. Example: with maxCount 200 the counter shows 0 and the maximum 200, and typing
     * abc turns the counter to 3.
     */
    fun init(hint: String, maxCount: Int, focusChangeListener: View.OnFocusChangeListener? = null) {
        binding.run {
            // initialize EditText
            inputEditText.hint = hint

            inputEditText.onFocusChangeListener = focusChangeListener

            // Replaces any existing filters, so text is cut to maxCount characters, including text
            // set through setInputText.
            inputEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxCount))

            inputEditText.setOnTouchListener { view, motionEvent ->
                if (inputEditText.hasFocus()) {
                    // While the box is focused, the parent is told not to intercept touches so the
                    // box can scroll its own content; returning false still lets the box handle
                    // the event normally.
                    view.parent.requestDisallowInterceptTouchEvent(true)
                    if ((motionEvent.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
                        view.parent.requestDisallowInterceptTouchEvent(false)
                        return@setOnTouchListener true
                    }
                }
                false
            }

            // initialize input text size
            inputTextSizeTextView.text = "0"

            // initialize max length
            maxTextSizeTextView.text = maxCount.toString()

            // initialize layout BG
            setInputTypeLayoutBg(false)

            // detect user input change
            inputEditText.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // update input text size
                    s?.let { editable ->
                        inputTextSizeTextView.text = editable.length.toString()
                        // Only non-empty text resets the background, which also hides the message,
                        // so typing clears a shown error while emptying the box keeps it.
                        if (editable.length > 0) {
                            setInputTypeLayoutBg(false)
                        }
                    }

                    // call textWatcher
                    textWatcher?.afterTextChanged(s)
                }

            })
        }


    }

    fun updateEnable(isEnable: Boolean) {
        // background
        binding.inputTypeLayout.isEnabled = isEnable

        // edit text
        binding.inputEditText.isEnabled = isEnable
    }


    // Property forms of getInputText()/setInputText() and isErrorState(), for callers that use them.
    var inputText: String
        /**
         * JvmName avoids a JVM signature clash with the getInputText and setInputText functions,
         * which these accessors would otherwise also compile to.
         */
        @JvmName("inputTextProperty") get() = getInputText()
        @JvmName("setInputTextProperty") set(value) = setInputText(value)

    val isErrorState: Boolean
        @JvmName("isErrorStateProperty") get() = isErrorState()

    fun getInputText(): String {
        return binding.inputEditText.text.toString()
    }

    fun setInputText(text: String) {
        binding.inputEditText.setText(text)
    }

    /**
     * True changes only the background and leaves the message as it is; false also hides the
     * message.
     */
    fun setInputTypeLayoutBg(isError: Boolean) {
        if (isError) {
            binding.inputTypeLayout.setBackgroundResource(R.drawable.rounded_corner_box_white_bg_stroke_danger)
        } else {
            binding.inputTypeLayout.setBackgroundResource(R.drawable.input_type_with_count_layout_bg)
            binding.errorMessageTextView.visibility = View.GONE
        }
    }

    // show error (bg)
    fun showErrorMessage(message: String) {
        if (message.isEmpty()) {
            binding.errorMessageTextView.visibility = View.GONE
            setInputTypeLayoutBg(false)
        } else {
            binding.errorMessageTextView.visibility = View.VISIBLE
            binding.errorMessageTextView.text = message
            setInputTypeLayoutBg(true)
        }
    }

    /**
     * Tied to message visibility, so setInputTypeLayoutBg(true) alone does not count as an error.
     */
    fun isErrorState(): Boolean {
        return binding.errorMessageTextView.visibility == View.VISIBLE
    }

    /**
     * Replaces any earlier watcher rather than adding to it.
     */
    fun addTextChangeListener(watcher: TextWatcher) {
        textWatcher = watcher
    }


}
