/*
 * Shows one discount row, a condition text and a discount text, with a delete view whose click
 * listener the caller supplies. init sets the texts and the listener, updateData can change the
 * texts later, and updateTopLineVisible shows or removes the top line view.
 */
package com.cydelor.mobileapp.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.cydelor.mobileapp.databinding.LayoutDiscountItemBinding

class DiscountItemLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    val binding = LayoutDiscountItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * condition and discount hold the last values passed to updateData, so callers can read back
     * what the row shows.
     */
    var condition = ""
    var discount = ""


    fun init(condition: String, discount: String, deleteClickListener: View.OnClickListener) {
        updateData(condition, discount)
        /**
         * 삭제 클릭 리스너.
         */
        binding.deleteTextView.setOnClickListener(deleteClickListener)
    }

    fun updateTopLineVisible(topLineVisible: Boolean) {
        if (topLineVisible) binding.topLine.visibility = View.VISIBLE
        else binding.topLine.visibility = View.GONE

    }

    /**
     * 업데이트 데이터.
     */
    fun updateData(condition: String, discount: String) {
        this.condition = condition
        this.discount = discount
        binding.conditionTextView.text = condition
        binding.discountTextView.text = discount

    }
}
