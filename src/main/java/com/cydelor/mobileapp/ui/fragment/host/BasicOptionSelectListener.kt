package com.cydelor.mobileapp.ui.fragment.host

import android.os.Bundle
import com.cydelor.mobileapp.databinding.LayoutRoomInfoFacilitiesBinding
import com.cydelor.mobileapp.network.model.RoomOptionItem

/**
 * Takes the option list sent back by OptionSelectFragment as the fragment's basic options and
 * refreshes their selected count.
 */
class BasicOptionSelectListener(
    private val fragment: EditHouseInfoFragment,
    private val facilitiesBinding: LayoutRoomInfoFacilitiesBinding
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        val selectedList = bundle.getParcelableArrayList<RoomOptionItem>("SELECTED_ITEM_LIST") ?: return
        val itemList = fragment.getBasicOptionSelectedItemList()
        itemList.clear()
        itemList.addAll(selectedList)
        fragment.setOptionCountText(facilitiesBinding.basicOptionSelectedCountTextView, itemList)
    }
}
