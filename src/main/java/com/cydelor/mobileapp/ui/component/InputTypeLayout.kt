/*
 * Wraps an inflated single-line input layout (title, edit text, delete and reveal icons,
 * right-side text, error message) and drives it from one text watcher added in init. On each edit
 * that watcher updates the icons, resets the error background, optionally regroups numbers with df
 * or dfnd, forwards afterTextChanged to the single textWatcher slot, and re-marks an empty field
 * when checkDefaultEmptyInput is on. init replaces the edit text's focus listener, so
 * checkDefaultEmptyInput() must be called after init or its listener is lost. Error state is read
 * back from the message view's visibility, not from the background.
 */
package com.cydelor.mobileapp.ui.component

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.calendar.setTextColorRes
import com.cydelor.mobileapp.databinding.LayoutInputTypeBinding

import java.text.DecimalFormat

class InputTypeLayout: LinearLayout {
    val binding: LayoutInputTypeBinding

    /**
     * Set by init only when the input type is exactly TEXT plus TEXT_VARIATION_PASSWORD; any other
     * flag combination leaves the reveal icon hidden.
     */
    var needShowImageView = false
    var showDeleteButton = true
    var textWatcher: TextWatcher? = null

    /**
     * df keeps up to two fraction digits and always shows the separator, so 1234 formats as
     * "1,234."; dfnd drops the fraction, giving "1,234". Both stay null unless init runs with
     * numberFormatUse true.
     */
    private var df: DecimalFormat? = null
    private var dfnd: DecimalFormat? = null
    /**
     * Written in onTextChanged from the whole new text and read in afterTextChanged to choose
     * between df and dfnd.
     */
    private var hasFractionalPart: Boolean = false

    var checkDefaultEmptyInput = false

    constructor(context: Context) : super(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        binding = LayoutInputTypeBinding.inflate(LayoutInflater.from(context), this, true)
        showDeleteButton = true
    }

    /**
     * Sets the error background only when focus leaves an empty field and never clears it; the
     * watcher clears it once text is non-empty.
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

    fun init(
        title: String?,
        hint: String,
        inputType: Int = InputType.TYPE_CLASS_TEXT,
        focusChangeListener: OnFocusChangeListener? = null
    ) {
        init(title, hint, inputType, false, focusChangeListener);
    }

    /**
     * Each call adds another watcher without removing earlier ones, so calling it twice runs
     * formatting and forwarding twice per edit.
     */
    fun init(
        title:String?,
        hint:String,
        inputType: Int = InputType.TYPE_CLASS_TEXT,
        numberFormatUse: Boolean,
        focusChangeListener: OnFocusChangeListener? = null
    ) {
        // 타이틀
        if (!title.isNullOrEmpty()) {
            binding.titleTextView.text = title
            binding.titleTextView.visibility = VISIBLE
        }

        // 인풋 힌트
        binding.inputEditText.hint = hint
        binding.inputEditText.inputType = inputType
        needShowImageView = inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        if (!needShowImageView) {
            binding.showImageView.visibility = GONE
        }

        if (numberFormatUse) {
            df = DecimalFormat("#,###.##")
            df!!.isDecimalSeparatorAlwaysShown = true
            dfnd = DecimalFormat("#,###")
            hasFractionalPart = false
        }
        binding.inputEditText.onFocusChangeListener = focusChangeListener
        setInputTypeLayoutBg(false)
        binding.inputEditText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                if (text != null) {
                    if (numberFormatUse) {
                        // A typed separator such as in "12." sends the next pass through df, so
                        // the trailing separator survives instead of being dropped by dfnd.
                        hasFractionalPart =
                            text.toString().contains(df!!.decimalFormatSymbols.decimalSeparator.toString())
                    }
                }
            }

            override fun afterTextChanged(text: Editable?) {
                if (text != null) {
                    // set delete/show button visibility
                    if (text.isNotEmpty()) {
                        if (showDeleteButton) {
                            binding.deleteImageView.visibility = VISIBLE
                        }
                        if (needShowImageView) {
                            binding.showImageView.visibility = VISIBLE
                        }
                        setInputTypeLayoutBg(false)
                    }
                    else {
                        binding.deleteImageView.visibility = GONE
                        binding.showImageView.visibility = GONE
                    }
                    if (numberFormatUse) {
                        // Detached so the setText calls below do not re-enter this method
                        // recursively.
                        binding.inputEditText.removeTextChangedListener(this)
                        try {
                            val inilen: Int
                            val endlen: Int
                            inilen = binding.inputEditText.text.length

                            // Grouping separators are stripped before parsing; an empty string
                            // fails to parse and leaves the text unchanged through the catch.
                            val v =
                                text.toString().replace(df!!.decimalFormatSymbols.groupingSeparator.toString(), "")
                            val n = df!!.parse(v)
                            val cp = binding.inputEditText.selectionStart
                            if (hasFractionalPart) {
                                val sepChar = df!!.decimalFormatSymbols.decimalSeparator
                                // Restores zeros the formatter drops: typing "1.50" gives
                                // typedFrac 2, df formats 1.5 as "1.5", so one zero is appended.
                                // Digits beyond two are cut, so "1.567" becomes "1.57".
                                val typedFrac = v.substringAfter(sepChar).take(df!!.maximumFractionDigits).length
                                val formatted = df!!.format(n)
                                val zeros = (typedFrac - formatted.substringAfter(sepChar).length).coerceAtLeast(0)
                                binding.inputEditText.setText(formatted + "0".repeat(zeros))
                            }
                            else {
                                binding.inputEditText.setText(dfnd!!.format(n))
                            }
                            endlen = binding.inputEditText.text.length
                            // Shifts the old cursor by the change in length: "1234" with the
                            // cursor at 4 becomes "1,234", so the cursor moves to 5.
                            val sel = (cp + (endlen - inilen))
                            if (sel <= binding.inputEditText.text.length) {
                                binding.inputEditText.setSelection(sel.coerceAtLeast(0))
                            } else {
                                // Reached when sel is past the end.
                                binding.inputEditText.setSelection(binding.inputEditText.text.length - 1)
                            }
                        } catch (nfe: Exception) {
                            // unparsable input is left as typed
                        }
                        // Outside the try, so a failed parse does not leave the watcher detached.
                        binding.inputEditText.addTextChangedListener(this)
                    }
                }

                // Only afterTextChanged is forwarded, and only after any reformatting.
                textWatcher?.afterTextChanged(text)

                // empty input shows the error background
                if (checkDefaultEmptyInput) {
                    // Only the background changes here; no message is shown, so isErrorState()
                    // stays false.
                    if (getInputText().isEmpty()) {
                        setInputTypeLayoutBg(true)
                    }
                }
            }
        })
        binding.deleteImageView.setOnClickListener {
            binding.inputEditText.setText("")
            // Runs after the watcher has handled the cleared text, so it overrides the empty-input
            // error background the watcher may have set.
            setInputTypeLayoutBg(false)
        }

        binding.showImageView.setOnClickListener {
            if (binding.showImageView.isSelected) {
                binding.inputEditText.transformationMethod = PasswordTransformationMethod.getInstance();
            }
            else {
                binding.inputEditText.transformationMethod = HideReturnsTransformationMethod.getInstance();
            }
            // The selected state means the password is visible, so the first tap reveals it.
            binding.showImageView.isSelected = !binding.showImageView.isSelected
        }
    }

    fun setInputType(inputType: Int) {
        // needShowImageView is not recalculated, so the reveal icon keeps the state chosen by
        // init.
        binding.inputEditText.inputType = inputType
    }

    fun setInputTypeMaxCount(maxCount: Int) {
        // Replaces every existing filter with this one length limit.
        binding.inputEditText.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(maxCount)
        )
    }

    fun setDisplayMode(title: String, text: String) {
        binding.titleTextView.text = title
        binding.titleTextView.visibility = VISIBLE

        setSelectTypeLayout()
        binding.inputEditText.setText(text)
        // Set after setText, because the watcher's reset to the white background would otherwise
        // replace this grey one.
        binding.inputTypeLayout.setBackgroundResource(R.drawable.rounded_corner_box_f8f8f8_bg_stroke_dfdfdf)
    }

    fun setRightText(text: String, colorResId: Int = R.color.black) {
        binding.inputEditText.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
        binding.rightTextView.text = text
        binding.rightTextView.visibility = VISIBLE
        // Affects only later edits; a delete icon that is already visible stays visible.
        showDeleteButton = false
        binding.rightTextView.setTextColorRes(colorResId)
    }

    fun getRightText(): String {
        return binding.rightTextView.text.toString()
    }

    fun setClickListener(l: OnClickListener) {
        binding.inputEditText.setOnClickListener(l)
    }

    fun setSelectTypeLayout() {
        // The field can no longer take focus or show a cursor, and the delete icon is not shown
        // for later edits.
        showDeleteButton = false

        binding.inputEditText.isFocusable = false
        binding.inputEditText.isCursorVisible = false
    }

    // Property forms of getInputText()/setInputText() and isErrorState(), for callers that use them.
    var inputText: String
        /**
         * Explicit JVM names avoid a signature clash between these accessors and the
         * getInputText(), setInputText() and isErrorState() functions.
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

    fun setSelection() {
        // Moves the cursor to the end of the current text.
        binding.inputEditText.setSelection(getInputText().length)
    }

    fun setInputTypeLayoutBg(isError: Boolean) {
        // Passing true leaves the message view as it is, while false also hides it, which makes
        // isErrorState() false.
        if (isError) {
            binding.inputTypeLayout.setBackgroundResource(R.drawable.rounded_corner_box_white_bg_stroke_danger)
        }
        else {
            binding.inputTypeLayout.setBackgroundResource(R.drawable.rounded_corner_box_white_bg_stroke_dfdfdf)
            binding.errorMessageTextView.visibility = GONE
        }
    }

    fun showErrorMessage(message:String) {
        // An empty message clears both the message and the red background.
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
        return binding.errorMessageTextView.visibility == VISIBLE
    }

    fun addTextChangeListener(watcher: TextWatcher) {
        // Holds one watcher; a new call replaces the previous one, and nothing is forwarded until
        // init has run.
        textWatcher = watcher
    }
}
