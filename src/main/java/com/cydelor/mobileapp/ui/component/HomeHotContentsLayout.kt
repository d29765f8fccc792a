/*
 * Renders a home section with a title, a subtitle and a horizontal list of houses from a
 * HotHouseDataInfo. Both setters hide the whole view when there is nothing to show. Otherwise they
 * fill the texts and route taps on the arrow and subtitle to the title's click, which opens a
 * fragment through the given MainBaseFragment. setMyFavoriteData opens MyFavoriteListFragment,
 * while setData opens CurationFragment with the title and theme type as arguments. A new layout
 * manager and HouseItemListAdapter are set on each call that has items.
 */
package com.cydelor.mobileapp.ui.component

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.cydelor.mobileapp.databinding.LayoutHomeHotContentsBinding
import com.cydelor.mobileapp.network.model.HotHouseDataInfo
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.ui.fragment.guest.CurationFragment
import com.cydelor.mobileapp.ui.fragment.guest.HouseItemListAdapter
import com.cydelor.mobileapp.ui.fragment.guest.MyFavoriteListFragment

class HomeHotContentsLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    val binding = LayoutHomeHotContentsBinding.inflate(LayoutInflater.from(context), this, true)

    fun setMyFavoriteData(baseFragment: MainBaseFragment, itemData: HotHouseDataInfo?) {
        // The view is hidden when the data or its list is null or empty, unlike setData, which
        // stays visible with an empty list.
        if (itemData == null || itemData.itemList.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE

        binding.contentsTitleTextView.text = itemData.title
        binding.contentsMentTextView.text = itemData.subTitle

        // The arrow and subtitle forward to performClick on the title, so all three open the same
        // screen and only the title's listener needs changing.
        binding.arrowImage.setOnClickListener { binding.contentsTitleTextView.performClick() }

        binding.contentsTitleTextView.setOnClickListener {
            baseFragment.addFragment(MyFavoriteListFragment())
        }

        binding.contentsMentTextView.setOnClickListener { binding.contentsTitleTextView.performClick() }

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.roomListRecyclerView.layoutManager = layoutManager
        val adapter = HouseItemListAdapter(baseFragment)
        binding.roomListRecyclerView.adapter = adapter
        adapter.setData(itemData.itemList)

    }

    fun setData(baseFragment: MainBaseFragment, itemData: HotHouseDataInfo?, themeType:String) {
        if (itemData == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE

        binding.contentsTitleTextView.text = itemData.title
        binding.contentsMentTextView.text = itemData.subTitle

        binding.arrowImage.setOnClickListener { binding.contentsTitleTextView.performClick() }

        binding.contentsTitleTextView.setOnClickListener {
            val fragment = CurationFragment()
            val arg = Bundle()
            // Arguments are stored under the keys TITLE_TEXT and THEME_TYPE, and themeType is
            // passed through unchanged.
            arg.putString("TITLE_TEXT", itemData.title)
            arg.putString("THEME_TYPE", themeType)
            fragment.arguments = arg
            baseFragment.addFragment(fragment)
        }

        binding.contentsMentTextView.setOnClickListener { binding.contentsTitleTextView.performClick() }

        // With a null or empty list the adapter is removed, so the recycler shows no items from
        // before.
        if (!itemData.itemList.isNullOrEmpty()) {
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.roomListRecyclerView.layoutManager = layoutManager
            val adapter = HouseItemListAdapter(baseFragment)
            binding.roomListRecyclerView.adapter = adapter
            // The !! holds because this branch runs only when the list is neither null nor empty.
            adapter.setData(itemData.itemList!!)
        } else {
            binding.roomListRecyclerView.adapter = null
        }

    }
}
