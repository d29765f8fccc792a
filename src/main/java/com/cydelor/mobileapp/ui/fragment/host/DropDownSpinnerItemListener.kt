package com.cydelor.mobileapp.ui.fragment.host

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.ui.component.DropDownSelectLayout

/**
 * Shows the entry chosen in a spinner in its DropDownSelectLayout.
 * The hint entry is grey and counts as not chosen.
 */
open class DropDownSpinnerItemListener(
    private val layout: DropDownSelectLayout,
    private val adapter: ArrayAdapter<String>,
    private val hint: String
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val text = adapter.getItem(position) ?: return
        layout.showErrorMessage("")
        layout.setInputText(text, if (text == hint) R.color.c_999999 else R.color.black)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
