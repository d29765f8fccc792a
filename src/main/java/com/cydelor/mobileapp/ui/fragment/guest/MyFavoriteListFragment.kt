/*
 * Shows the user's favorite rooms in a vertical list that loads from the server when the view is
 * created and again on pull-to-refresh. requestListData drives every load, and its callback
 * switches between the list and an empty-text view, showing the empty text both for an empty
 * result and for a failed request. A favorite-change listener is registered with HouseHelper while
 * the view exists. Removing a favorite deletes that row in place, but events that arrive while the
 * fragment is hidden only set needRefresh, and onHiddenChanged runs a full reload when the
 * fragment is shown again.
 */
package com.cydelor.mobileapp.ui.fragment.guest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.databinding.FragmentMyFavoriteListBinding
import com.cydelor.mobileapp.network.RetroCallBack
import com.cydelor.mobileapp.network.RetroClient
import com.cydelor.mobileapp.network.model.BaseResponse
import com.cydelor.mobileapp.network.model.RoomListResult
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.util.HouseHelper

class MyFavoriteListFragment : MainBaseFragment() {
    private var _binding: FragmentMyFavoriteListBinding? = null
    /**
     * Non-null accessor that is valid only between onCreateView and onDestroyView; it throws if
     * used after _binding is cleared.
     */
    private val binding get() = _binding!!
    private var adapter: HouseLikeSeenItemListAdapter? = null
    /**
     * Set when a favorite change arrives while hidden, then consumed and cleared by
     * onHiddenChanged, so one reload covers any number of missed events.
     */
    private var needRefresh = false

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only becoming visible with a pending change triggers a reload; hiding, or showing with
        // nothing missed, does nothing.
        if(!hidden && needRefresh) {
            needRefresh = false
            requestListData()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        _binding = FragmentMyFavoriteListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is unregistered before _binding is cleared because its removal path reads
        // binding through the throwing accessor.
        HouseHelper.removeHouseFavoriteChangeEventListener(favoriteChangeListener)
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // The spinner is shown only for the first load; refresh loads rely on the swipe layout's
        // own indicator, and both callbacks turn off the spinner and the indicator.
        binding.loadingProgressBar.visibility = View.VISIBLE
        requestListData()
        HouseHelper.addHouseFavoriteChangeEventListener(favoriteChangeListener)
    }

    private fun initView() {
        binding.backImageView.setOnClickListener {
            finish()
        }

        binding.favoriteSwipeLayout.setColorSchemeResources(R.color.colorAccent)
        binding.favoriteSwipeLayout.setOnRefreshListener {
            requestListData()
        }

        val layoutManager = LinearLayoutManager(requireActivity())
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.favoriteListRecyclerView.layoutManager = layoutManager
        adapter = HouseLikeSeenItemListAdapter(this,true)
        binding.favoriteListRecyclerView.adapter = adapter
    }

    private fun requestListData() {
        RetroClient.instance().getMyFavoriteList().enqueue(object : RetroCallBack<RoomListResult>() {
            override fun sendRequestSuccess(receivedData: BaseResponse) {
                binding.loadingProgressBar.visibility = View.GONE
                binding.favoriteSwipeLayout.isRefreshing = false

                val response = (receivedData as RoomListResult)
                // A null itemList and an empty one are handled alike, and in both cases the
                // adapter keeps whatever rows it already held.
                if (response.itemList == null || response.itemList.isEmpty()) {
                    binding.favoriteListRecyclerView.visibility = View.GONE
                    binding.favoriteEmptyTextView.visibility = View.VISIBLE
                } else {
                    binding.favoriteListRecyclerView.visibility = View.VISIBLE
                    binding.favoriteEmptyTextView.visibility = View.GONE

                    adapter?.setData(response.itemList)
                }
            }

            override fun sendRequestFail(response: BaseResponse?) {
                binding.loadingProgressBar.visibility = View.GONE
                binding.favoriteSwipeLayout.isRefreshing = false

                binding.favoriteListRecyclerView.visibility = View.GONE
                binding.favoriteEmptyTextView.visibility = View.VISIBLE
            }
        })
    }

    private val favoriteChangeListener = object : HouseHelper.HouseFavoriteChangeListener {
        override fun onFavoriteChanged(rid: Int, requestFavoriteOn: Boolean) {
            // While hidden, no in-place edit is made and the change is left to the full reload on
            // the next show.
            if(isHidden) {
                needRefresh = true
                return
            }

            if(!requestFavoriteOn) {
                // 삭제 요청
                adapter?.apply {
                    removeData(rid)
                    // Removing the last row switches to the empty text, which matches what an
                    // empty server result shows.
                    if(itemCount == 0) {
                        binding.favoriteListRecyclerView.visibility = View.GONE
                        binding.favoriteEmptyTextView.visibility = View.VISIBLE
                    }
                }
            }
            // 등록 요청은 MyFavorite에서는 신경쓸 필요없다
        }
    }
}
