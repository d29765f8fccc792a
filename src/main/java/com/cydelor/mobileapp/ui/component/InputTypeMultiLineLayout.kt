/*
 * Multi-line counterpart of the single-line input, without title, password reveal or number
 * formatting. init adds one text watcher that shows the delete icon for non-empty text, resets the
 * error background, forwards afterTextChanged to the single textWatcher slot, and re-marks an
 * empty field when checkDefaultEmptyInput is on. init replaces the focus listener, so
 * checkDefaultEmptyInput() has to be called after it. Error state means the message view is
 * visible.
 */
package com.cydelor.mobileapp.ui.component

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.databinding.LayoutInputTypeMultilineBinding

class InputTypeMultiLineLayout: LinearLayout {
    val binding: LayoutInputTypeMultilineBinding

    var showDeleteButton = true
    var textWatcher: TextWatcher? = null

    var checkDefaultEmptyInput = false

    constructor(context: Context) : super(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        binding = LayoutInputTypeMultilineBinding.inflate(LayoutInflater.from(context), this, true)
        showDeleteButton = true
    }

    /**
     * Only turns the red background on when focus leaves an empty field; the watcher turns it off
     * once text is entered.
     */
    fun checkDefaultEmptyInput() {
        checkDefaultEmptyInput = true
        binding.inputEditText.onFocusChangeListener = object: OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                if (!hasFocus && getInputText().isEmpty()) {
                    setInputTypeLayoutBg(true)
                }
            }
        }
    }

    /**
     * Calling this more than once stacks extra watchers, and each edit then runs all of them.
     */
    fun init(
        hint: String,
        focusChangeListener: OnFocusChangeListener? = null
    ) {
        // 인풋 힌트
        binding.inputEditText.hint = hint

        binding.inputEditText.onFocusChangeListener = focusChangeListener
        setInputTypeLayoutBg(false)
        binding.inputEditText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(text: Editable?) {
                if (text != null) {
                    // set delete button visibility
                    if (text.isNotEmpty()) {
                        if (showDeleteButton) {
                            binding.deleteImageView.visibility = VISIBLE
                        }
                        // Any non-empty edit clears a previous error, and that includes hiding the
                        // message.
                        setInputTypeLayoutBg(false)
                    }
                    else {
                        binding.deleteImageView.visibility = GONE
                    }
                }

                // The external watcher gets only afterTextChanged, called after the icon and
                // background updates.
                textWatcher?.afterTextChanged(text)

                // empty input shows the error background
                if (checkDefaultEmptyInput) {
                    // Runs after the forwarded watcher, so an empty field ends up red even if that
                    // watcher reset the background.
                    if (getInputText().isEmpty()) {
                        setInputTypeLayoutBg(true)
                    }
                }
            }
        })
        binding.deleteImageView.setOnClickListener {
            binding.inputEditText.setText("")
            // Runs after the watcher has handled the cleared text, so an emptied field is shown
            // without the error background.
            setInputTypeLayoutBg(false)
        }
    }

    fun setClickListener(l: OnClickListener) {
        binding.inputEditText.setOnClickListener(l)
    }

    fun setSelectTypeLayout() {
        // Later edits no longer show the delete icon, and the field cannot take focus or show a
        // cursor.
        showDeleteButton = false

        binding.inputEditText.isFocusable = false
        binding.inputEditText.isCursorVisible = false
    }

    // Property forms of getInputText() and isErrorState(), for callers that use them.
    val inputText: String
        /**
         * The explicit JVM names keep these getters from clashing with the getInputText() and
         * isErrorState() functions.
         */
        @JvmName("inputTextProperty") get() = getInputText()

    val isErrorState: Boolean
        @JvmName("isErrorStateProperty") get() = isErrorState()

    fun getInputText(): String {
        return binding.inputEditText.text.toString()
    }

    fun setInputText(text: String) {
        binding.inputEditText.setText(text)
    }

    fun setInputTypeLayoutBg(isError: Boolean) {
        if (isError) {
            binding.inputTypeLayout.setBackgroundResource(R.drawable.rounded_corner_box_white_bg_stroke_danger)
        }
        else {
            binding.inputTypeLayout.setBackgroundResource(R.drawable.rounded_corner_box_white_bg_stroke_dfdfdf)
            // The message is hidden only on reset; setting the error leaves its visibility
            // unchanged.
            binding.errorMessageTextView.visibility = GONE
        }
    }

    fun showErrorMessage(message:String) {
        if (message.isEmpty()) {
            binding.errorMessageTextView.visibility = GONE
            setInputTypeLayoutBg(false)
        }
        else {
            binding.errorMessageTextView.visibility = VISIBLE
            binding.errorMessageTextView.text = message
            setInputTypeLayoutBg(true)
        }
    }

    fun isErrorState(): Boolean {
        // Only a visible message counts as an error; a red background alone does not.
        return binding.errorMessageTextView.visibility == VISIBLE
    }

    fun addTextChangeListener(watcher: TextWatcher) {
        textWatcher = watcher
    }
}
