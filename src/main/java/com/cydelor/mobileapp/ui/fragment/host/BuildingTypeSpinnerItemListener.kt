package com.cydelor.mobileapp.ui.fragment.host

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.databinding.LayoutRoomInfoBasicBinding

/** Shows the chosen entry in buildingTypeInputLayout and the room options that type allows. */
class BuildingTypeSpinnerItemListener(
    private val binding: LayoutRoomInfoBasicBinding,
    private val adapter: ArrayAdapter<String>,
    private val fragment: EditHouseInfoFragment
) : DropDownSpinnerItemListener(binding.buildingTypeInputLayout, adapter, fragment.getString(R.string.building_type_hint)) {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        super.onItemSelected(parent, view, position, id)
        fragment.updateRoomStructureOption(binding, adapter.getItem(position) ?: return)
    }
}
