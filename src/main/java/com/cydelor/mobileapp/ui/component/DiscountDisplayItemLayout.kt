/*
 * A discount row with two forms. In the early-entry form, the condition is a day count and the
 * discount is a fixed amount. In the long-term form, the condition is a week count and the
 * discount is a percentage off usingFee. Each form fills a string resource template and bolds the
 * matched parts through Utils.getSectionOfTextBold.
 */
package com.cydelor.mobileapp.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.databinding.LayoutDiscountDisplayItemBinding
import com.cydelor.mobileapp.util.Utils
import com.cydelor.mobileapp.util.convertFormat

class DiscountDisplayItemLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    val binding: LayoutDiscountDisplayItemBinding =
        LayoutDiscountDisplayItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun init(
        condition: String,
        discount: Int,
        usingFee: Int,
        isLongTermDiscount: Boolean
    ) {
        if (!isLongTermDiscount) {
            // condition must parse as an Int, or toInt throws NumberFormatException. The round
            // trip drops leading zeros, for example "07" becomes "7", and then the unit suffix is
            // added.
            val matchString = condition.toInt().toString() + "일"
            // discount is scaled by 10000 before formatting. For example, 3 gives
            // convertFormat(30000) followed by the suffix.
            val discountString = convertFormat(discount * 10000) + "원 할인"

            val string = context.getString(R.string.early_enter_discount_message)
            val content = String.format(string, matchString)

            binding.conditionTextView.text = Utils.getSectionOfTextBold(content, matchString)
            binding.discountTextView.text = discountString
        } else {
            val discountPercent = "$discount%"
            // Unlike the early-entry branch, condition is used as given here, with no numeric
            // parsing or normalising.
            val matchString = "$condition" + "주"
            // This is integer arithmetic: usingFee * discount is truncated by / 100 before the
            // subtraction. For example, 100000 at 10 gives 90000, and 99999 at 5 gives 99999 -
            // 4999 = 95000.
            val discountFee = usingFee - usingFee * discount / 100
            val feeString = convertFormat(discountFee)
            val string = context.getString(R.string.longterm_discount_message)
            val content = String.format(string, matchString, discountPercent)
            val feeDisplayString = context.getString(R.string.fee_per_1week_unit)

            // Both the week count and the percentage are passed to be bolded inside the filled
            // template.
            binding.conditionTextView.text =
                Utils.getSectionOfTextBold(content, matchString, discountPercent)
            binding.discountTextView.text = feeString + feeDisplayString
        }
    }
}
