package com.cydelor.mobileapp.ui.fragment.host

import android.widget.ArrayAdapter
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.databinding.LayoutRoomInfoBasicBinding

/** Shows the chosen entry in parkingAvailableInputLayout. */
class ParkingAvailableSpinnerItemListener(
    binding: LayoutRoomInfoBasicBinding,
    adapter: ArrayAdapter<String>,
    fragment: EditHouseInfoFragment
) : DropDownSpinnerItemListener(binding.parkingAvailableInputLayout, adapter, fragment.getString(R.string.parking_available_hint))
