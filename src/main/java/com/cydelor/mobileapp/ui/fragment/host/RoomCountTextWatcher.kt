package com.cydelor.mobileapp.ui.fragment.host

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.databinding.LayoutRoomInfoBasicBinding

/**
 * Clears the room count error as soon as a count of 1 or more is typed. Invalid input is
 * flagged when the field loses focus.
 */
class RoomCountTextWatcher(
    private val binding: LayoutRoomInfoBasicBinding,
    fragment: EditHouseInfoFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if ((s?.toString()?.toIntOrNull() ?: 0) >= 1) {
            binding.roomCountLayout.setBackgroundResource(R.drawable.rounded_corner_box_white_bg_stroke_dfdfdf)
            binding.roomCountErrorMessageTextView.visibility = View.GONE
        }
    }
}
