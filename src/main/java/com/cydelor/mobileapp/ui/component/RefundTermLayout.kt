package com.cydelor.mobileapp.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.cydelor.mobileapp.databinding.RefundTermsLayoutBinding

/**
 * One row of a refund rule list.
 */
class RefundTermLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    val binding: RefundTermsLayoutBinding =
        RefundTermsLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(term: String) {
        binding.refundRuleTextView.text = term
    }
}
