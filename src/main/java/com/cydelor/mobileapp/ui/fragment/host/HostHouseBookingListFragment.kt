/*
 * Shows a host's bookings as a paged list, filtered by a status spinner, and opens a booking's
 * detail screen when a row is tapped. The list reloads when the spinner changes, on
 * pull-to-refresh, when the fragment is shown or resumed, and when the house listener reports a
 * booking start or update. Every load goes through requestListData, which uses the adapter's
 * current item count as the paging offset. A fresh load bumps a sequence number so that late
 * responses from older requests are dropped. The flags enterDetail, isPaused and needRefresh
 * decide whether unhiding or resuming must reload.
 */
package com.cydelor.mobileapp.ui.fragment.host

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydelor.mobileapp.AppConstants
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.activity.MainTabActivity
import com.cydelor.mobileapp.anchorSmoothScrollToPosition
import com.cydelor.mobileapp.databinding.FragmentHostBookingListBinding
import com.cydelor.mobileapp.network.RetroCallBack
import com.cydelor.mobileapp.network.RetroClient
import com.cydelor.mobileapp.network.model.BaseResponse
import com.cydelor.mobileapp.network.model.BookingItem
import com.cydelor.mobileapp.network.model.HostRoomBookingListDataResult
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.util.AirBridgeHelper
import com.cydelor.mobileapp.util.CustomLogger
import com.cydelor.mobileapp.util.HouseHelper
import com.cydelor.mobileapp.util.Utils
import java.util.Locale

class HostHouseBookingListFragment : MainBaseFragment(), MainTabActivity.TabFragmentEventListener {

    private var _binding : FragmentHostBookingListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView and throws outside that window, so the
     * network callbacks check _binding rather than using this getter.
     */
    private val binding: FragmentHostBookingListBinding
        get() = _binding!!

    private var hostBookingListAdapter : HostHouseBookingItemListAdapter? = null

    /**
     * Set when a row opens the detail screen, so that coming back reloads only if needRefresh was
     * set meanwhile.
     */
    private var enterDetail = false
    private var isPaused = false
    /**
     * Set by the house listener while the fragment is hidden, and cleared at the start of every
     * requestListData call.
     */
    private var needRefresh = false

    private var loadMoreIng = false
    /**
     * How many items before the end of the list the next page is requested.
     */
    private val loadMoreCheckCount = 4
    /**
     * Becomes false once a response carries an empty or null list, which stops further load-more
     * requests from scrolling.
     */
    private var hasNextData = true
    /**
     * Incremented only by fresh loads; each callback compares it with the value it captured and
     * ignores its response if they differ.
     */
    private var listRequestSeq = 0

    private val onHouseInfoChangeEventListener = object : HouseHelper.HouseInfoChangeEventListener {
        override fun onHouseInfoChanged(rid: Int) {

        }

        override fun onBookingStart(roomId: Int) {
            // While hidden, the reload is deferred and needRefresh records that one is owed.
            if (isHidden) {
                needRefresh = true
                return
            }
            requestListData()
        }

        override fun onBookingUpdated(bid: Int) {
            if (isHidden) {
                needRefresh = true
                return
            }
            requestListData()
        }

        override fun onShow(rid: Int) {

        }
    }

    /**
     * Order matters: spinner positions index this list directly, both for the labels and for the
     * status filter sent in requestListData.
     */
    private val contractStatusList = ArrayList<AppConstants.HouseBookingStatus>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentHostBookingListBinding.inflate(inflater, container, false)

        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        HouseHelper.removeHouseInfoChangeEventListener(onHouseInfoChangeEventListener)
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        contractStatusList.add(AppConstants.HouseBookingStatus.ALL)
        contractStatusList.add(AppConstants.HouseBookingStatus.APPROVE_READY)
        contractStatusList.add(AppConstants.HouseBookingStatus.PAY_READY)
        contractStatusList.add(AppConstants.HouseBookingStatus.USING_BEFORE)
        contractStatusList.add(AppConstants.HouseBookingStatus.USING_NOW)
        contractStatusList.add(AppConstants.HouseBookingStatus.USING_AFTER)
        contractStatusList.add(AppConstants.HouseBookingStatus.CANCEL)

        initView()
        HouseHelper.addHouseInfoChangeEventListener(onHouseInfoChangeEventListener)
        AirBridgeHelper.hostBookingEventCheck()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        CustomLogger.info("호스트 계약 리스트 onHiddenChanged hidden : $hidden, isPaused : $isPaused")
        if (!hidden) {
            if (enterDetail) {
                enterDetail = false
                if (needRefresh) {
                    requestListData()
                }
            } else {
                requestListData()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        CustomLogger.info("호스트 계약 리스트 onResume : $isPaused, isHidden : $isHidden")
        // The first onResume sees isPaused false and does not load. Only a resume that follows a
        // real pause, while the fragment is visible, reloads the list.
        if (!isHidden && isPaused) {
            requestListData()
        }
        isPaused = false
    }

    override fun onPause() {
        super.onPause()
        CustomLogger.info("호스트 계약 리스트 onPause")
        isPaused = true
    }

    private fun initView() {
        binding.contractRoomDropDownLayout.dropDownVerticalOffset = Utils.convertDimenResIdToPixel(requireActivity(), R.dimen.spinner_height)
        binding.contractRoomDropDownLayout.adapter = getRoomSpinnerAdapter()
        binding.contractRoomDropDownLayout.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            // A Spinner also reports its initial selection after layout, so this listener also
            // starts a load when the view is first set up.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                requestListData()
            }
        }

        binding.contractSwipeLayout.setColorSchemeResources(R.color.colorAccent)
        binding.contractSwipeLayout.setOnRefreshListener {
            requestListData(isRefresh = true)
        }

        val layoutManager = LinearLayoutManager(requireActivity())
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.bookingListRecyclerView.layoutManager = layoutManager
        binding.bookingListRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!hasNextData) {
                    return
                }
                val itemCount = hostBookingListAdapter!!.itemCount
                if (itemCount == 0) return

                // Load the next page once the list is scrolled near its end
                val childCount = recyclerView.childCount
                val firstVisiblePosition: Int = layoutManager.findFirstVisibleItemPosition()
                // Example: 20 items, 8 children on screen and a check count of 4 give a threshold
                // of 8, so the next page is requested once the first visible position reaches 8.
                if (firstVisiblePosition >=
                    itemCount - childCount - loadMoreCheckCount) {
                    // Guards against repeated requests while a page is in flight; both callbacks
                    // reset it when they handle a response.
                    if (!loadMoreIng) {
                        loadMoreIng = true
                        requestListData(isLoadMore = true)
                    }
                }
            }
        })
        hostBookingListAdapter = HostHouseBookingItemListAdapter(this, object : HostHouseBookingItemListAdapter.IBookingItemClickListener {
            override fun onItemClicked(item: BookingItem) {
                enterDetail = true
                val detailFragment = HostHouseBookingDetailFragment()
                val args : Bundle = Bundle()
                // Passes the tapped booking's id to the detail fragment through its arguments.
                args.putInt("BOOKING_ID", item.bid)
                detailFragment.arguments = args

                addFragment(detailFragment)
            }
        })

        binding.bookingListRecyclerView.adapter = hostBookingListAdapter
    }

    private fun getRoomSpinnerAdapter(): ArrayAdapter<String> {
        val adapter = ArrayAdapter<String>(requireActivity(), R.layout.layout_room_spinner, R.id.spinnerNameTextView)
        adapter.setDropDownViewResource(R.layout.layout_spinner_item)

        for (status in contractStatusList) {
            adapter.add(status.displayText)
        }
        return adapter
    }

    private fun requestListData(isLoadMore: Boolean = false, isRefresh: Boolean = false) {
        needRefresh = false
        if (!isLoadMore) {
            // A fresh load invalidates older requests and empties the adapter, which makes the
            // start_num offset below 0.
            listRequestSeq++
            hostBookingListAdapter?.clearItem()
            // Pull-to-refresh already shows the swipe indicator, so the full progress bar is shown
            // only for the other fresh loads.
            if (!isRefresh) {
                binding.loadingProgressBar.visibility = View.VISIBLE
            }
        }

        val param = HashMap<String, String>()
        // The offset is the number of rows already held. For example, after one page of 20 rows a
        // load-more asks for start_num 20.
        param["start_num"] = hostBookingListAdapter!!.itemCount.toString()
        param["status"] = contractStatusList[binding.contractRoomDropDownLayout.selectedItemPosition].let {
            // ALL sends an empty status. Any other entry sends its toString in lowercase, using
            // the root locale so the text does not change with the device language.
            if (it == AppConstants.HouseBookingStatus.ALL) ""
            else it.toString().lowercase(Locale.ROOT)
        }
        // Captured now so the callbacks can tell whether a newer fresh load has started since this
        // request was sent.
        val requestSeq = listRequestSeq
        val bookingListCall = RetroClient.instance().getHostBookingList(hash = param)
        bookingListCall.enqueue(object : RetroCallBack<HostRoomBookingListDataResult>() {
            override fun sendRequestSuccess(receivedData: BaseResponse) {
                // Drops the response if the view is gone or the request is stale. A load-more does
                // not bump the sequence, so its response is still used unless a fresh load began.
                if (_binding == null || requestSeq != listRequestSeq) {
                    return
                }
                binding.loadingProgressBar.visibility = View.GONE
                loadMoreIng = false
                binding.contractSwipeLayout.isRefreshing = false
                val result = receivedData as HostRoomBookingListDataResult
                // Any non-empty page keeps paging on, and an empty or null list ends it.
                hasNextData = result.bookingList?.isEmpty()?.not() ?: false
                if (!isLoadMore) {
                    // On a fresh load, an empty or missing list shows the empty message instead of
                    // the list.
                    if (result.bookingList?.size ?: 0 > 0) {
                        binding.bookingListRecyclerView.visibility = View.VISIBLE
                        binding.contractEmptyTextView.visibility = View.GONE
                        hostBookingListAdapter!!.setData(result.bookingList!!)
                    }
                    else {
                        binding.bookingListRecyclerView.visibility = View.GONE
                        binding.contractEmptyTextView.visibility = View.VISIBLE
                    }
                }
                else {
                    // Load-more appends rows and keeps the list and empty-view visibility
                    // unchanged.
                    result.bookingList?.let { list ->
                        hostBookingListAdapter!!.addData(list)
                    }
                }
            }

            override fun sendRequestFail(response: BaseResponse) {
                if (_binding == null || requestSeq != listRequestSeq) {
                    return
                }
                binding.loadingProgressBar.visibility = View.GONE
                loadMoreIng = false
                binding.contractSwipeLayout.isRefreshing = false

                // A failed load-more keeps the rows already shown. Only a failed fresh load
                // switches to the empty message.
                if (!isLoadMore) {
                    binding.bookingListRecyclerView.visibility = View.GONE
                    binding.contractEmptyTextView.visibility = View.VISIBLE
                }
            }
        })
    }

    override fun isScrollPositionTop(): Boolean {
        // When the empty message is showing there is nothing to scroll, so the view counts as
        // being at the top.
        if (binding.contractEmptyTextView.visibility == View.VISIBLE) {
            return true
        }
        return (binding.bookingListRecyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0
    }

    override fun scrollTop() {
        binding.bookingListRecyclerView.anchorSmoothScrollToPosition(0)
    }

    /**
     * The bundle is ignored, and a refresh always does a fresh load of the current status.
     */
    override fun refresh(bundle: Bundle?) {
        requestListData()
    }
}
