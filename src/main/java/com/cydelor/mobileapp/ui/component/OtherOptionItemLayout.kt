/*
 * Fills a row of three option labels from plain strings; the view keeps no other state.
 */
package com.cydelor.mobileapp.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.cydelor.mobileapp.databinding.LayoutOtherOptionItemBinding

class OtherOptionItemLayout : LinearLayout {

    val binding: LayoutOtherOptionItemBinding = LayoutOtherOptionItemBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Every call overwrites all three labels, and any argument left out falls back to an empty
     * string, so named arguments can fill some slots while clearing the rest.
     */
    fun setData(
        item1Name: String = "",
        item2Name: String = "",
        item3Name: String = "") {
        binding.run {
            option1TextView.text = item1Name
            option2TextView.text = item2Name
            option3TextView.text = item3Name
        }


    }

}
