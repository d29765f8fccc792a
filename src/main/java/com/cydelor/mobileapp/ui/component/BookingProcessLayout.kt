/*
 * One step of a booking-progress list. setData shows or hides the connector line, then picks a
 * colour, icon and message visibility from the step's progress value. After that it writes the
 * step name and time, and colours the time by the highlight flag. Every visual property is set on
 * each call, so the view can be given another step without carrying over old state.
 */
package com.cydelor.mobileapp.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.calendar.setTextColorRes
import com.cydelor.mobileapp.databinding.LayoutBookingProcessItemBinding
import com.cydelor.mobileapp.network.model.BoardItem

class BookingProcessLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    val binding: LayoutBookingProcessItemBinding =
        LayoutBookingProcessItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * lineVisible is the caller's choice, for example false for the last step in a list, so no
     * connector line trails after it.
     */
    fun setData(boardItem: BoardItem, lineVisible: Boolean) {
        if (lineVisible) {
            binding.lineImageView.visibility = View.VISIBLE
        } else {
            binding.lineImageView.visibility = View.GONE
        }
        // Resetting the selection first matters: only the "doing" branch sets it to true, so a
        // view that earlier showed a "doing" step would otherwise keep the selected line.
        binding.lineImageView.isSelected = false

        // The literal is on the left, so a null progress fails both comparisons without throwing
        // and falls into the pending branch.
        if ("done" == boardItem.progress) {
            binding.bookingProcessMessageTextView.visibility = View.VISIBLE
            binding.bookingProcessStepTextView.setTextColorRes(R.color.black)
            binding.bookingProcessStepImageView.setImageResource(R.drawable.ic_check_24_gray)
        } else if ("doing" == boardItem.progress) {
            binding.bookingProcessMessageTextView.visibility = View.VISIBLE
            binding.lineImageView.isSelected = true
            binding.bookingProcessStepTextView.setTextColorRes(R.color.black)
            binding.bookingProcessStepImageView.setImageResource(R.drawable.ic_check_24_circle)
        } else {
            // INVISIBLE, not GONE, keeps the message's space, so pending rows stay the same height
            // as done and doing rows.
            binding.bookingProcessMessageTextView.visibility = View.INVISIBLE
            binding.bookingProcessStepTextView.setTextColorRes(R.color.c_b7b7b7)
            binding.bookingProcessStepImageView.setImageResource(R.drawable.ic_check_24_small)
        }
        // The text is set in every state, even when the message is hidden, so the content is ready
        // if a later call makes it visible.
        binding.bookingProcessStepTextView.text = boardItem.status_name
        binding.bookingProcessMessageTextView.text = boardItem.time

        // Runs after the branch above and always sets the message colour, whatever the progress
        // state is.
        if (boardItem.highlight) {
            binding.bookingProcessMessageTextView.setTextColorRes(R.color.c_danger)
        } else {
            binding.bookingProcessMessageTextView.setTextColorRes(R.color.c_777777)
        }
    }
}
