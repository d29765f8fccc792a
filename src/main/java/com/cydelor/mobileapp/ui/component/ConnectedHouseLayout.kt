/*
 * A card for a connected house: image, name, address and a public or private label. setData also
 * stores the item. setIsCheckMode reads it later to show and tick a checkbox, so setData must come
 * first for the tick to reflect the item.
 */
package com.cydelor.mobileapp.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.cydelor.mobileapp.AppConstants
import com.cydelor.mobileapp.databinding.LayoutConnectedHouseItemBinding
import com.cydelor.mobileapp.network.model.ConnectedHouseItem
import com.cydelor.mobileapp.util.image.ImageHandler

class ConnectedHouseLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding: LayoutConnectedHouseItemBinding =
        LayoutConnectedHouseItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Only this class can change it. Outside code can read the last item passed to setData, and it
     * stays null until then.
     */
    var houseItem: ConnectedHouseItem? = null
        private set

    fun setData(item: ConnectedHouseItem) {
        houseItem = item
        ImageHandler.Companion.load(
            binding.houseImageView,
            item.picMain,
            ImageHandler.Companion.ImageType.W240H240
        )
        binding.houseNameTextView.text = item.roomName
        binding.houseAddressTextView.text = item.address
        // Any value other than isPublic == true shows the private label.
        binding.openStateTextView.text = if (item.isPublic)
            AppConstants.RoomStatus.PUBLIC.displayText
        else
            AppConstants.RoomStatus.PRIVATE.displayText
    }

    /**
     * Makes the checkbox visible and never hides it again. Before setData, houseItem is null, so
     * the box shows unticked. It is ticked only when isConnected equals 1; any other value leaves
     * it unticked.
     */
    fun setIsCheckMode() {
        binding.checkBoxImageView.visibility = View.VISIBLE
        binding.checkBoxImageView.isSelected = houseItem?.isConnected == 1
    }
}
