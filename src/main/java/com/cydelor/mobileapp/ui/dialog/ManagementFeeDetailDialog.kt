/*
 * Builds a bottom sheet for editing a management-fee detail text. It pairs a validated input field
 * with an expandable list of preset phrases that are appended to the input when tapped. Validation
 * runs when the field loses focus, after any non-empty edit, and on OK. OK closes the sheet and
 * delivers the text only if validation passes. The list keeps at most one group open by storing
 * its position in the adapter's `expandedGroupPosition`, where -1 means none is open.
 */
package com.cydelor.mobileapp.ui.dialog

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import com.cydelor.mobileapp.AppConstants
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.databinding.DialogManagementFeeDetailBinding
import com.cydelor.mobileapp.util.Utils

class ManagementFeeDetailDialog(val activity: Activity) : BottomSheetDialogView(activity) {
    private lateinit var binding : DialogManagementFeeDetailBinding
    override fun inflateView(inflater: LayoutInflater): View {
        binding = DialogManagementFeeDetailBinding.inflate(inflater)
        return binding.root
    }

    fun init(
        description: String?,
        listener: AppConstants.ITextDataListener?
    ) {
        // Sizes the content to the display height minus the title height. For example, a 2000 px
        // display with a 150 px title gives a content height of 1850 px.
        val currLayoutParams = binding.contentsView.layoutParams
        val headerHeight = Utils.convertDimenResIdToPixel(activity, R.dimen.title_height)
        currLayoutParams.height = Utils.getDisplayHeight() - headerHeight

        binding.managementFeeDetailInputTypeLayout.init(
            activity.getString(R.string.management_fee_detail_hint),
            200,
            View.OnFocusChangeListener { _, focused ->
                if (!focused) {
                    checkManagementFeeDetailValid()
                }
            }
        )

        binding.managementFeeDetailInputTypeLayout.addTextChangeListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Empty text skips validation, so clearing the field does not show an error at
                // once. The error for empty input appears on focus loss or on OK instead.
                if (s != null && s.isNotEmpty()) {
                    checkManagementFeeDetailValid()
                }
            }
        })

        binding.managementFeeDetailInputTypeLayout.setInputText(description ?: "")

        binding.okButton.setOnClickListener {
            // On failure the error message is already shown, and the sheet stays open with the
            // listener not called.
            if (!checkManagementFeeDetailValid()) return@setOnClickListener
            dismiss()
            listener?.onTextSended(binding.managementFeeDetailInputTypeLayout.inputText)
        }

        // Keep touch events in the list so it scrolls inside the bottom sheet
        binding.frequenceExpandableListView.setOnTouchListener { view, event ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            // Lets the list handle the event itself, then returns true so the touch counts as
            // consumed.
            view.onTouchEvent(event)
            true
        }
        val listAdapter = FrequencymentListAdapter()
        binding.frequenceExpandableListView.setGroupIndicator(null)
        binding.frequenceExpandableListView.setSelector(R.drawable.listitem_no_selector)
        // Only one group stays expanded at a time
        binding.frequenceExpandableListView.setOnGroupExpandListener { groupPosition ->
            val collapseIdx = listAdapter.expandedGroupPosition
            if (collapseIdx >= 0) {
                binding.frequenceExpandableListView.collapseGroup(collapseIdx)
            }
            listAdapter.expandedGroupPosition = groupPosition
            listAdapter.notifyDataSetChanged()
        }

        binding.frequenceExpandableListView.setOnGroupCollapseListener {
            listAdapter.expandedGroupPosition = -1
            listAdapter.notifyDataSetChanged()
        }

        // The cast assumes every child from this adapter is a `FrequencyChild`. Returning true
        // marks the click as handled.
        binding.frequenceExpandableListView.setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
            val child = listAdapter.getChild(groupPosition, childPosition) as FrequencymentListAdapter.FrequencyChild
            addManagementFeeDetailDescription(child.fulltext)
            true
        }

        binding.frequenceExpandableListView.setAdapter(listAdapter)
    }

    /**
     * Appends the phrase on a new line unless the field is empty. For example, "A" plus "B" gives
     * "A\nB", while an empty field gives just "B".
     */
    private fun addManagementFeeDetailDescription(ment: String) {
        val baseText = binding.managementFeeDetailInputTypeLayout.inputText
        if (baseText.isEmpty()) {
            binding.managementFeeDetailInputTypeLayout.setInputText(ment)
        } else {
            val newText = "${baseText}\n$ment"
            binding.managementFeeDetailInputTypeLayout.setInputText(newText)
        }
    }

    private fun checkManagementFeeDetailValid() : Boolean{
        val managementFeeDetail = binding.managementFeeDetailInputTypeLayout.inputText
        // Fails if the input layout reports an error state or the text is empty. Passing an empty
        // message on success clears any earlier error.
        if (binding.managementFeeDetailInputTypeLayout.isErrorState || managementFeeDetail.isEmpty()) {
            binding.managementFeeDetailInputTypeLayout.showErrorMessage(activity.getString(R.string.management_fee_detail_message))
            return false
        }

        binding.managementFeeDetailInputTypeLayout.showErrorMessage("")
        return true
    }

}
