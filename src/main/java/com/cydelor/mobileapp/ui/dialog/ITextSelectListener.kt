/*
 * Callback interface that hands a chosen text string back to its caller.
 */
package com.cydelor.mobileapp.ui.dialog

interface ITextSelectListener {
    fun onTextSelected(selectedText: String)
}
