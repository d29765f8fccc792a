/*
 * Shows a titled option list taken from its arguments and returns the edited list to the caller.
 * onViewCreated reads TITLE_TEXT and SELECTED_ITEM_LIST and hands the items to an
 * OptionItemListAdapter. The save button sends the adapter's itemList back as a fragment result
 * under OPTION_SELECT and then closes the screen.
 */
package com.cydelor.mobileapp.ui.fragment.host

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager

import com.cydelor.mobileapp.databinding.FragmentOptionSelectBinding
import com.cydelor.mobileapp.network.model.RoomOptionItem
import com.cydelor.mobileapp.ui.MainBaseFragment

class OptionSelectFragment : MainBaseFragment() {
    private var _binding: FragmentOptionSelectBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!

    var listAdapter: OptionItemListAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentOptionSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments, no adapter or save handler is set, and only the back button works.
        arguments?.let {
            val titleText = it.getString("TITLE_TEXT", "")
            binding.titleTextView.text = titleText
            val defaultItem = it.getParcelableArrayList<RoomOptionItem>("SELECTED_ITEM_LIST")

            binding.selectOptionRecyclerView.layoutManager = LinearLayoutManager(requireActivity())
            listAdapter = OptionItemListAdapter().apply {
                setData(defaultItem)
            }
            binding.selectOptionRecyclerView.adapter = listAdapter
            binding.saveButton.setOnClickListener {
                val result = Bundle()
                // Returns the whole list, unselected items included, each carrying its isSelected
                // flag. listAdapter is assigned before this handler is set, so the !! holds here.
                val selectedItemList = listAdapter!!.itemList
                result.putParcelableArrayList("SELECTED_ITEM_LIST", selectedItemList)
                setFragmentResult("OPTION_SELECT", result)
                finish()
            }
        }

        binding.backImageView.setOnClickListener {
            finish()
        }
    }
}
