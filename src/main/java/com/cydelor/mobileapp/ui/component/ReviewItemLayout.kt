package com.cydelor.mobileapp.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.cydelor.mobileapp.databinding.LayoutReviewItemBinding
import com.cydelor.mobileapp.network.model.RoomReview

/**
 * One review row of the house detail screen.
 */
class ReviewItemLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    val binding: LayoutReviewItemBinding =
        LayoutReviewItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(review: RoomReview, showTopLine: Boolean) {
        binding.topLineView.visibility = if (showTopLine) View.VISIBLE else View.GONE
        binding.userNameTextView.text = review.masking_name ?: ""
        binding.usingWeekTextView.text = "${review.using_week}주 거주"
        binding.reviewDateTextView.text = review.review_time ?: ""
        binding.reviewTextView.text = review.review ?: ""
        // Stars 1 to score are selected.
        listOf(binding.star1, binding.star2, binding.star3, binding.star4, binding.star5)
            .forEachIndexed { i, star -> star.isSelected = review.score > i }
    }
}
