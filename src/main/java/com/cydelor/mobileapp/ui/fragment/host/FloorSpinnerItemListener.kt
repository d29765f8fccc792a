package com.cydelor.mobileapp.ui.fragment.host

import android.widget.ArrayAdapter
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.databinding.LayoutRoomInfoBasicBinding

/** Shows the chosen entry in floorInputLayout. */
class FloorSpinnerItemListener(
    binding: LayoutRoomInfoBasicBinding,
    adapter: ArrayAdapter<String>,
    fragment: EditHouseInfoFragment
) : DropDownSpinnerItemListener(binding.floorInputLayout, adapter, fragment.getString(R.string.floor_hint))
