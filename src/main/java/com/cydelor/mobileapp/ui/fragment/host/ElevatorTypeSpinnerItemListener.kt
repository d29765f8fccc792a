package com.cydelor.mobileapp.ui.fragment.host

import android.widget.ArrayAdapter
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.databinding.LayoutRoomInfoBasicBinding

/** Shows the chosen entry in elevatorInputLayout. */
class ElevatorTypeSpinnerItemListener(
    binding: LayoutRoomInfoBasicBinding,
    adapter: ArrayAdapter<String>,
    fragment: EditHouseInfoFragment
) : DropDownSpinnerItemListener(binding.elevatorInputLayout, adapter, fragment.getString(R.string.elevator_hint))
