/*
 * Lists the rooms recently viewed on this device in a vertical list, fetched with the device uuid
 * and reloaded on pull-to-refresh. requestListData drives every load, and its callback switches
 * between the list and an empty-text view, showing the empty text both for an empty result and for
 * a failed request. A house-info listener is registered with HouseHelper for the lifetime of the
 * view. Only its onShow callback acts: it marks the list stale, and onHiddenChanged reloads the
 * list when the fragment next becomes visible.
 */
package com.cydelor.mobileapp.ui.fragment.guest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.databinding.FragmentRecentRoomViewListBinding
import com.cydelor.mobileapp.network.RetroCallBack
import com.cydelor.mobileapp.network.RetroClient
import com.cydelor.mobileapp.network.model.BaseResponse
import com.cydelor.mobileapp.network.model.RoomListResult
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.util.HouseHelper
import com.cydelor.mobileapp.util.Utils

class RecentViewRoomListFragment : MainBaseFragment() {
    private var _binding: FragmentRecentRoomViewListBinding? = null
    private val binding get() = _binding!!
    private var adapter: HouseLikeSeenItemListAdapter? = null
    /**
     * Set by onShow and cleared when onHiddenChanged performs the deferred reload.
     */
    private var needRefresh = false

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The reload happens only when the fragment becomes visible, so a flag set while it is
        // already visible waits until it is hidden and shown again.
        if(!hidden && needRefresh) {
            needRefresh = false
            requestListData()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        _binding = FragmentRecentRoomViewListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with addHouseInfoChangeEventListener in onViewCreated, so each view lifetime
        // registers the listener exactly once.
        HouseHelper.removeHouseInfoChangeEventListener(onHouseInfoChangeEventListener)
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        binding.loadingProgressBar.visibility = View.VISIBLE
        requestListData()
        HouseHelper.addHouseInfoChangeEventListener(onHouseInfoChangeEventListener)
    }

    private fun initView() {
        binding.backImageView.setOnClickListener {
            finish()
        }

        binding.recentlyViewSwipeLayout.setColorSchemeResources(R.color.colorAccent)
        binding.recentlyViewSwipeLayout.setOnRefreshListener {
            requestListData()
        }

        val layoutManager = LinearLayoutManager(requireActivity())
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.recentlyViewListRecyclerView.layoutManager = layoutManager
        // Passes false here, while the favorite list passes true to the same adapter.
        adapter = HouseLikeSeenItemListAdapter(this,false)
        binding.recentlyViewListRecyclerView.adapter = adapter
    }

    private fun requestListData() {
        val map: MutableMap<String, String> = HashMap()
        // The device uuid from Utils.getDeviceUUID() is the only request parameter.
        map["uuid"] = Utils.getDeviceUUID()

        RetroClient.instance().getLatelyViewList(map).enqueue(object : RetroCallBack<RoomListResult>() {
            override fun sendRequestSuccess(receivedData: BaseResponse) {
                binding.loadingProgressBar.visibility = View.GONE
                binding.recentlyViewSwipeLayout.isRefreshing = false

                val response = (receivedData as RoomListResult)
                // A null list and an empty one both show the empty text and leave the adapter's
                // previous rows untouched.
                if (response.itemList == null || response.itemList.isEmpty()) {
                    binding.recentlyViewListRecyclerView.visibility = View.GONE
                    binding.recentlyViewEmptyTextView.visibility = View.VISIBLE
                } else {
                    binding.recentlyViewListRecyclerView.visibility = View.VISIBLE
                    binding.recentlyViewEmptyTextView.visibility = View.GONE

                    adapter?.setData(response.itemList)
                }
            }

            // A failure hides the list as well, so the screen shows the empty text instead of the
            // earlier rows.
            override fun sendRequestFail(response: BaseResponse?) {
                binding.loadingProgressBar.visibility = View.GONE
                binding.recentlyViewSwipeLayout.isRefreshing = false

                binding.recentlyViewListRecyclerView.visibility = View.GONE
                binding.recentlyViewEmptyTextView.visibility = View.VISIBLE
            }
        })
    }

    private val onHouseInfoChangeEventListener = object : HouseHelper.HouseInfoChangeEventListener {
        override fun onShow(rid: Int) {
            // Events count only after initView has created the adapter; rid is ignored, so showing
            // any room marks the list stale.
            if(adapter != null) {
                needRefresh = true
            }
        }

        // The other events do not change this list and are ignored.
        override fun onBookingStart(roomId: Int) {}
        override fun onBookingUpdated(bid: Int) {}
        override fun onHouseInfoChanged(rid: Int) {}
    }
}
