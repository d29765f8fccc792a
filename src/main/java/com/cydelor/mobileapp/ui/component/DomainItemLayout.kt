/*
 * Inflates a domain row into this LinearLayout, and init puts the given string into its text view.
 */
package com.cydelor.mobileapp.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.cydelor.mobileapp.databinding.LayoutDomainItemBinding

class DomainItemLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * view.
     */
    val binding = LayoutDomainItemBinding.inflate(LayoutInflater.from(context), this, true)


    fun init(domain: String) {
 binding.domainTextView.text = domain
    }
}
