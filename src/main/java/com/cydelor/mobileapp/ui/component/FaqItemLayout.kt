/*
 * Shows one FAQ entry with a category, a question and a collapsible answer. init sets the three
 * texts and puts a click listener on the question that toggles the answer.
 */
package com.cydelor.mobileapp.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.cydelor.mobileapp.databinding.LayoutFaqItemBinding

class FaqItemLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    val binding = LayoutFaqItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun init(categoryName: String?, question: String?, answer: String?) {
        binding.howtoQuestion.setOnClickListener {
            // The arrow's selected state records whether the answer is open, so each tap flips the
            // arrow and the answer's visibility together.
            if (binding.howToArrow.isSelected) {
                binding.howToArrow.isSelected = false
                binding.howtoAnswerLayout.visibility = View.GONE
            } else {
                binding.howToArrow.isSelected = true
                binding.howtoAnswerLayout.visibility = View.VISIBLE
            }
        }

        binding.categoryNameTextView.text = categoryName
        binding.categoryQuestionTextView.text = question
        binding.howtoAnswerTextView.text = answer
    }
}
