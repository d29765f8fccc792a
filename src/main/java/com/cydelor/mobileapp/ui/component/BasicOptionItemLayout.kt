/*
 * A view with two option slots, each an icon and a label. setData fills them and can leave either
 * slot as it is.
 */
package com.cydelor.mobileapp.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.cydelor.mobileapp.databinding.LayoutBasicOptionItemBinding

class BasicOptionItemLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding = LayoutBasicOptionItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The defaults let a caller fill just one slot. For example, setData(R.drawable.x, "A") sets
     * slot 1 and leaves slot 2 unchanged.
     */
    fun setData(
        item1ImageResId: Int = 0,
        item1Name: String = "",
        item2ImageResId: Int = 0,
        item2Name: String = ""
    ) {
        with(binding) {
            // A resource id of 0 means "skip this slot". The name is then ignored too, and
            // whatever the slot showed before stays on screen.
            if (item1ImageResId != 0) {
                binding.basicOption1ImageView.setImageResource(item1ImageResId)
                with(binding.basicOption1TextView) {
                    setText(item1Name)
                }
            }

            if (item2ImageResId != 0) {
                binding.basicOption2ImageView.setImageResource(item2ImageResId)
                with(binding.basicOption2TextView) {
                    setText(item2Name)
                }
            }
        }
    }
}
