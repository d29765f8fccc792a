package com.cydelor.mobileapp.ui.fragment.host

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.databinding.LayoutRoomInfoBasicBinding

/**
 * Shows the chosen entry in floorInputLayout.
 * The hint entry is grey and counts as not chosen.
 */
class FloorSpinnerItemListener(
    private val binding: LayoutRoomInfoBasicBinding,
    private val adapter: ArrayAdapter<String>,
    private val fragment: EditHouseInfoFragment
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val text = adapter.getItem(position) ?: return
        val color = if (text == fragment.getString(R.string.floor_hint)) R.color.c_999999 else R.color.black
        binding.floorInputLayout.showErrorMessage("")
        binding.floorInputLayout.setInputText(text, color)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
