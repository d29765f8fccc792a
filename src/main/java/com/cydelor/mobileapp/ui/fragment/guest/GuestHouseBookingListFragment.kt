/*
 * Shows the guest's bookings in a vertical list loaded from getGuestBookingList. The list reloads
 * when the view is created, on pull-to-refresh, on a tab refresh, on resume from a pause while
 * visible, and whenever the fragment is shown again. Booking events from HouseHelper reload at
 * once while the fragment is visible; while it is hidden they only set needRefresh. When the
 * fragment is shown again after a detail screen opened from this list (enterDetail), it reloads
 * only if needRefresh was set, and otherwise just redraws the adapter. The event listener is
 * registered in onViewCreated and removed in onDestroyView.
 */
package com.cydelor.mobileapp.ui.fragment.guest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.activity.MainTabActivity
import com.cydelor.mobileapp.anchorSmoothScrollToPosition
import com.cydelor.mobileapp.databinding.FragmentGuestBookingListBinding
import com.cydelor.mobileapp.network.RetroCallBack
import com.cydelor.mobileapp.network.RetroClient
import com.cydelor.mobileapp.network.model.BaseResponse
import com.cydelor.mobileapp.network.model.GuestBookingItem
import com.cydelor.mobileapp.network.model.GuestHouseBookingListDataResult
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.util.AirBridgeHelper
import com.cydelor.mobileapp.util.CustomLogger
import com.cydelor.mobileapp.util.HouseHelper

class GuestHouseBookingListFragment: MainBaseFragment(), MainTabActivity.TabFragmentEventListener {
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentGuestBookingListBinding? = null
    private val binding get() = _binding!!

    private var bookingListAdapter: GuestHouseBookingItemListAdapter? = null

    /**
     * Set in onPause and cleared at the end of onResume, so onResume can tell a return from a
     * pause apart from the first resume.
     */
    private var isPaused = false

    /**
     * Set by a booking event that arrives while hidden, and cleared at the start of every
     * requestListData call.
     */
    private var needRefresh = false
    /**
     * Set when an item opens the detail screen, and consumed the next time the fragment becomes
     * visible.
     */
    private var enterDetail = false

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        CustomLogger.info("게스트 계약 리스트 onHiddenChanged hidden : $hidden, isPaused : $isPaused")

        // Only the change to visible does any work; becoming hidden is just logged.
        if (hidden.not()) {
            // 게스트 상세 화면에서 갔다가 온 경우
            if(enterDetail) {
                enterDetail = false // 상세 화면 갔다 왔다는 플래그 리셋.

                if (needRefresh) {
                    // HouseInfoChangeEvent 를 수신한 이력이 있는 경우만, 리스트를 서버로부터 재 로딩한다.
                    requestListData()
                } else {
                    // 수신한 HouseInfoChangeEvent 가 없으므로 리스트를 다시 로딩하지 않는다
                    bookingListAdapter?.notifyDataSetChanged()
                }
            } else {
                // 다른 화면에 갔다가 온 경우, 데이터 로딩.
                requestListData()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        CustomLogger.info("게스트 계약 리스트 onResume : $isPaused, isHidden : ${isHidden}")

        // The first onResume sees isPaused false and skips the load, since onViewCreated already
        // requested it. A pause and resume while the tab is showing reloads. If the fragment is
        // hidden, the reload waits for onHiddenChanged(false).
        if(isHidden.not() && isPaused) {
            // 게스트 부킹 탭 선택 상태에서, 다른 앱으로 갔다가 되돌아온 경우
            requestListData()
        }
        isPaused = false
    }

    override fun onPause() {
        super.onPause()

        CustomLogger.info("게스트 계약 리스트 onPause")
        isPaused = true
    }

    /**
     * onBookingUpdated and onBookingStart share the same rule: reload now if visible, otherwise
     * mark needRefresh for the next show.
     */
    private val onHouseInfoChangeEventListener = object: HouseHelper.HouseInfoChangeEventListener {
        override fun onBookingUpdated(bid: Int) {
            if (isHidden) {
                needRefresh = true
            } else {
                requestListData()
            }
        }

        override fun onHouseInfoChanged(rid: Int) {}

        override fun onBookingStart(roomId: Int) {
            if (isHidden) {
                needRefresh = true
            } else {
                requestListData()
            }
        }

        override fun onShow(rid: Int) {}
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentGuestBookingListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onViewCreated; the handlers call requestListData, which
        // reads binding.
        HouseHelper.removeHouseInfoChangeEventListener(onHouseInfoChangeEventListener)
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first because it creates bookingListAdapter, which the load's
        // callbacks fill.
        initView()
        requestListData()
        HouseHelper.addHouseInfoChangeEventListener(onHouseInfoChangeEventListener)
        AirBridgeHelper.guestBookingEventCheck()
    }

    private fun initView() {
        binding.apply {
            contractSwipeLayout.setColorSchemeResources(R.color.colorAccent)
            // A swipe passes isRefresh = true, so the current rows stay and the swipe indicator
            // stands in for the progress bar; both callbacks stop it.
            contractSwipeLayout.setOnRefreshListener {
                requestListData(true)
            }

            val layoutManager = LinearLayoutManager(requireActivity())
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            bookingListRecyclerView.layoutManager = layoutManager
            bookingListAdapter =
                GuestHouseBookingItemListAdapter(this@GuestHouseBookingListFragment, object : GuestHouseBookingItemListAdapter.IBookingItemClickListener {
                    override fun onItemClicked(item: GuestBookingItem) {
                        // Set before the detail fragment is added, so the later
                        // onHiddenChanged(false) takes the detail-return branch.
                        enterDetail = true
                        val fragment = GuestBookingDetailFragment()
                        val bundle = Bundle()
                        bundle.putInt("BOOKING_ID", item.bid)
                        fragment.arguments = bundle
                        addFragment(fragment)
                    }
                })
            bookingListRecyclerView.adapter = bookingListAdapter
        }
    }

    /**
     * With isRefresh false, the list is emptied and the progress bar shown before the request.
     * Success casts the response to GuestHouseBookingListDataResult for the adapter; failure hands
     * the adapter null. Both paths hide the progress bar and the swipe indicator.
     */
    private fun requestListData(isRefresh: Boolean = false) {
        CustomLogger.info("게스트 계약 리스트 requestListData")

        // 데이터 로딩중에 들어오는 HouseInfoChangeEvent 는 무시 되도록,
        // requestListData() 가 호출된 시점에 전역 필드 데이터를 초기화.
        needRefresh = false

        if (isRefresh.not()) {
            binding.loadingProgressBar.visibility = View.VISIBLE
            bookingListAdapter?.clearData()
        }

        RetroClient.instance().getGuestBookingList()
            .enqueue(object : RetroCallBack<GuestHouseBookingListDataResult>() {
                override fun sendRequestSuccess(receivedData: BaseResponse) {
                    binding.loadingProgressBar.visibility = View.GONE
                    binding.contractSwipeLayout.isRefreshing = false
                    bookingListAdapter!!.setData(receivedData as GuestHouseBookingListDataResult)
                }

                override fun sendRequestFail(response: BaseResponse) {
                    binding.loadingProgressBar.visibility = View.GONE
                    binding.contractSwipeLayout.isRefreshing = false
                    bookingListAdapter!!.setData(null)
                }
            })
    }

    /**
     * Returns true only when row 0 is fully visible; with no fully visible row the call returns
     * RecyclerView.NO_POSITION (-1), so the result is false.
     */
    override fun isScrollPositionTop(): Boolean {
        // 가장 첫 Row인지 확인
        return (binding.bookingListRecyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() == 0
    }

    override fun scrollTop() {
        binding.bookingListRecyclerView.anchorSmoothScrollToPosition(0)
    }

    // 내부적으로 가지고 있는 리스트를 다시 로딩하는 코드
    override fun refresh(bundle: Bundle?) {
        // The bundle is ignored; this is always a full reload that clears the list, not a
        // swipe-style refresh.
        requestListData()
    }
}
