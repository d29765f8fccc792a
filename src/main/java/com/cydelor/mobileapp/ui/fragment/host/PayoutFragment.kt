/*
 * Shows a host's payouts in two tabs: completed payouts ("pay_host_completed"), filtered by a date
 * range and a room, and waiting payouts ("pay_host_ready"), filtered by room only. onViewCreated
 * wires the listeners, then programmatically clicks the completed tab, which loads that tab's
 * list, and then fetches the host's rooms to fill both room spinners. Each tab loads its list the
 * first time it is selected; the two received flags prevent repeat loads on tab switches. After
 * that, lists reload only through the query buttons, swipe-to-refresh or refresh(). Both list
 * requests go through getPayoutList. In both spinners, position 0 means all rooms, and position n
 * maps to hostRoomList[n - 1].
 */
package com.cydelor.mobileapp.ui.fragment.host

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.activity.MainTabActivity
import com.cydelor.mobileapp.anchorSmoothScrollToPosition
import com.cydelor.mobileapp.calendar.CalendarDialog
import com.cydelor.mobileapp.databinding.FragmentPayoutBinding
import com.cydelor.mobileapp.network.RetroCallBack
import com.cydelor.mobileapp.network.RetroClient
import com.cydelor.mobileapp.network.model.BaseResponse
import com.cydelor.mobileapp.network.model.HostRoomData
import com.cydelor.mobileapp.network.model.HostRoomListResult
import com.cydelor.mobileapp.network.model.PayoutListDataResult
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.util.PopupUtil
import com.cydelor.mobileapp.util.ProgressDialogHelper
import com.cydelor.mobileapp.util.TimeUtils
import com.cydelor.mobileapp.util.Utils
import java.time.LocalDate
import java.util.ArrayList
import java.util.HashMap

class PayoutFragment : MainBaseFragment(), MainTabActivity.TabFragmentEventListener {

    private var _binding: FragmentPayoutBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, while _binding is non-null; any access
     * outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * The default search range runs from six months ago to today. The calendar dialogs change it,
     * and only the completed-list request reads it.
     */
    var startDate: LocalDate = LocalDate.now().minusMonths(6)
    var endDate: LocalDate = LocalDate.now()
    /**
     * Filled by updateRoomList in response order. Spinner entries are offset by one from this list
     * because index 0 of each spinner is the all-rooms entry.
     */
    private var hostRoomList: ArrayList<HostRoomData>? = null
    /**
     * Set to true after the first successful completed-list response, even when that list is
     * empty, and it is never set back to false. A failed request leaves it false, so selecting the
     * tab again retries the load.
     */
    private var completeDataReceived = false
    private var waitDataReceived = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

        // Runs the click listener set in initCompleteLayout. The tab is not yet selected, so the
        // listener marks it selected and calls setCompleteLayoutSelected, which sends the first
        // request. This call must come after initView, because the listener does not exist before
        // it.
        binding.costReceiveCompleteLayout.performClick()

        // Until this response arrives, each spinner holds only the all-rooms entry, so any list
        // request made before then sends rid "0".
        updateRoomList()
    }

    private fun initView() {
        binding.contentsSwipeLayout.setColorSchemeResources(R.color.colorAccent)
        // The swipe gesture reloads only the visible tab, and it does so without the progress
        // dialog.
        binding.contentsSwipeLayout.setOnRefreshListener {
            refreshData()
        }

        initCompleteLayout()
        initWaitLayout()
        initRoomSpinner()
    }

    private fun refreshData() {
        // The selected state of the completed tab's layout is the single source for which tab is
        // active; the wait tab is assumed otherwise.
        if (binding.costReceiveCompleteLayout.isSelected) {
            requestCostCompleteListData(true)
        } else {
            requestCostWaitListData(true)
        }
    }

    private fun initCompleteLayout() {
        binding.costReceiveCompleteLayout.setOnClickListener { v ->
            if (v.isSelected) return@setOnClickListener

            binding.costReceiveCompleteLayout.isSelected = true
            binding.costReceiveWaitLayout.isSelected = false
            setCompleteLayoutSelected()
        }
        // Picking a date only stores and displays it; nothing reloads until the query button is
        // tapped. Date order is not checked here but in requestCostCompleteListData.
        binding.searchStartDateLayout.setOnClickListener {
            val dialog = CalendarDialog(requireActivity())
            dialog.initCalendar(object : CalendarDialog.ICalendarDateSelectedListener {
                override fun onDateSelected(date: LocalDate) {
                    startDate = date
                    binding.searchStartDateTextView.text = TimeUtils.getDateDisplayStringyyyymmdd(date)
                }
            })
            dialog.show()
        }
        binding.searchEndDateLayout.setOnClickListener {
            val dialog = CalendarDialog(requireActivity())
            dialog.initCalendar(object : CalendarDialog.ICalendarDateSelectedListener {
                override fun onDateSelected(date: LocalDate) {
                    endDate = date
                    binding.searchEndDateTextView.text = TimeUtils.getDateDisplayStringyyyymmdd(date)
                }
            })
            dialog.show()
        }
        // A manual query always uses the progress-dialog path.
        binding.completeListQueryTextView.setOnClickListener {
            requestCostCompleteListData(false)
        }

        val linearManager = LinearLayoutManager(requireActivity())
        linearManager.orientation = RecyclerView.VERTICAL
        binding.costCompleteRecyclerView.layoutManager = linearManager

        // Fills the total-count format with 0 and passes "0" as the part to color, for the
        // empty-state label.
        val totalCountTextFormat = getString(R.string.total_count_format)
        val formattedTotalCount = String.format(totalCountTextFormat, 0)
        binding.completeEmptyCountTextView.text = Utils.getSectionOfTextColor(
            requireActivity(), R.color.c_5C44E3,
            formattedTotalCount, "0"
        )

        // Shows the default range before the user picks any dates.
        binding.searchStartDateTextView.text = TimeUtils.getDateDisplayStringyyyymmdd(startDate)
        binding.searchEndDateTextView.text = TimeUtils.getDateDisplayStringyyyymmdd(endDate)
    }

    private fun initRoomSpinner() {
        binding.completeSearchRoomLayout.dropDownVerticalOffset =
            Utils.convertDimenResIdToPixel(requireActivity(), R.dimen.spinner_height)
        // Each read of roomSpinnerAdapter builds a new adapter, so the two spinners get separate
        // adapters. Each starts with only the all-rooms entry.
        binding.completeSearchRoomLayout.adapter = roomSpinnerAdapter

        binding.waitSearchRoomLayout.dropDownVerticalOffset =
            Utils.convertDimenResIdToPixel(requireActivity(), R.dimen.spinner_height)
        binding.waitSearchRoomLayout.adapter = roomSpinnerAdapter
    }

    /**
     * A getter with no backing field: every access creates a fresh adapter. That is why
     * updateRoomList fills the spinners through their own adapter fields and not through this
     * property.
     */
    private val roomSpinnerAdapter: ArrayAdapter<String>
        get() {
            val roomNameAdapter =
                ArrayAdapter<String>(
                    requireActivity(),
                    R.layout.layout_room_spinner,
                    R.id.spinnerNameTextView
                )
            roomNameAdapter.setDropDownViewResource(R.layout.layout_spinner_item)
            // 항상 전체 먼저 추가
            roomNameAdapter.add(getString(R.string.room_name_total))
            return roomNameAdapter
        }

    private fun updateRoomList() {
        val params = HashMap<String, String>()
        // Sends an empty keyword.
        params["keyword"] = ""
        RetroClient.instance().getHostRoomList(params).enqueue(object : RetroCallBack<HostRoomListResult>(false) {
            override fun sendRequestSuccess(receivedData: BaseResponse) {
                val result = receivedData as HostRoomListResult
                // If the list is null or empty, hostRoomList stays null and the spinners keep only
                // the all-rooms entry. getRoomItemUniqueNum then returns "0" for every position.
                if (result.roomList != null && result.roomList!!.size > 0) {
                    hostRoomList = result.roomList

                    val nameArr = ArrayList<String>()
                    // Names are appended in list order, so spinner position i + 1 corresponds to
                    // hostRoomList[i]. getRoomItemUniqueNum depends on this ordering.
                    for (i in hostRoomList!!.indices) {
                        nameArr.add(hostRoomList!![i].roomName.toString())
                    }
                    (binding.completeSearchRoomLayout.adapter as ArrayAdapter<String>).addAll(nameArr)
                    (binding.waitSearchRoomLayout.adapter as ArrayAdapter<String>).addAll(nameArr)
                }
            }

            // A failure is ignored, and the spinners remain limited to the all-rooms entry.
            override fun sendRequestFail(response: BaseResponse) {

            }
        })
    }

    private fun initWaitLayout() {
        binding.costReceiveWaitLayout.setOnClickListener { v ->
            if (v.isSelected) return@setOnClickListener

            binding.costReceiveCompleteLayout.isSelected = false
            binding.costReceiveWaitLayout.isSelected = true
            setWaitLayoutSelected()
        }

        // The wait tab has no date controls; its query reloads with only the selected room as a
        // filter.
        binding.waitListQueryTextView.setOnClickListener {
            requestCostWaitListData(false)
        }

        val linearManager = LinearLayoutManager(requireActivity())
        linearManager.orientation = RecyclerView.VERTICAL
        // layoutManager 설정
        binding.costWaitRecyclerView.layoutManager = linearManager

        val totalCountTextFormat = getString(R.string.total_count_format)
        val formattedTotalCount = String.format(totalCountTextFormat, 0)
        binding.waitEmptyCountTextView.text = Utils.getSectionOfTextColor(
            requireActivity(), R.color.c_5C44E3,
            formattedTotalCount, "0"
        )
    }

    /**
     * 입금완료 탭이 선택되었을 때 처리
     */
    private fun setCompleteLayoutSelected() {
        binding.costReceiveCompleteTextView.apply {
            // Bolds the text while keeping its current typeface family. The other tab is reset
            // with Typeface.create(..., NORMAL) because setTypeface with a NORMAL style would not
            // clear an existing bold style.
            setTypeface(typeface, Typeface.BOLD)
            isSelected = true
        }
        binding.costReceiveWaitTextView.apply {
            setTypeface(Typeface.create(typeface, Typeface.NORMAL))
            isSelected = false
        }
        binding.costReceiveCompleteLine.visibility = View.VISIBLE
        binding.costReceiveWaitLine.visibility = View.GONE

        binding.costReceiveCompleteContentsLayout.visibility = View.VISIBLE
        binding.costReceiveWaitContentsLayout.visibility = View.GONE

        // Lazy first load. Later tab switches reuse the list that is already shown.
        if(!completeDataReceived)
            requestCostCompleteListData(false)
    }

    /**
     * 입금 대기 탭이 선택되었을 때 처리
     */
    private fun setWaitLayoutSelected() {
        binding.costReceiveWaitTextView.apply {
            setTypeface(typeface, Typeface.BOLD)
            isSelected = true
        }
        binding.costReceiveCompleteTextView.apply {
            setTypeface(Typeface.create(typeface, Typeface.NORMAL))
            isSelected = false
        }
        binding.costReceiveWaitLine.visibility = View.VISIBLE
        binding.costReceiveCompleteLine.visibility = View.GONE

        binding.costReceiveCompleteContentsLayout.visibility = View.GONE
        binding.costReceiveWaitContentsLayout.visibility = View.VISIBLE

        if(!waitDataReceived)
            requestCostWaitListData(false)
    }

    /**
     * 완료 정산 리스트를 요청한다.
     *
     * @param isRefresh 새로고침 여부(true : 새로고침)
     */
    private fun requestCostCompleteListData(isRefresh: Boolean) {
        // Equal dates pass, because isAfter is false for the same day. A start date after the end
        // date stops the swipe indicator, shows a toast and sends no request, so the previous list
        // stays on screen.
        if(startDate.isAfter(endDate)) {
            binding.contentsSwipeLayout.isRefreshing = false
            PopupUtil.showBottomToast(requireActivity(), getString(R.string.startdate_not_after_enddate))
            return
        }

        // On refresh, the swipe indicator already shows progress. Otherwise the dialog appears,
        // and both the list and the empty layout are hidden until a callback decides which one to
        // show.
        if (!isRefresh) {
            ProgressDialogHelper.show(requireActivity())
            binding.costCompleteRecyclerView.visibility = View.GONE
            binding.costCompleteEmptyLayout.visibility = View.GONE
        }

        val params = HashMap<String, String>()
        params["s_start_date"] = TimeUtils.getDateApiRequestParam(startDate)
        params["s_end_date"] = TimeUtils.getDateApiRequestParam(endDate)
        params["status"] = "pay_host_completed"
        // Sends the rid of the room selected in the completed tab's spinner, or "0" for all rooms.
        params["rid"] = getRoomItemUniqueNum(binding.completeSearchRoomLayout.selectedItemPosition)
        val retroCallBack = object: RetroCallBack<PayoutListDataResult>() {
            override fun sendRequestSuccess(receivedData: BaseResponse) {
                ProgressDialogHelper.dismiss()
                binding.contentsSwipeLayout.isRefreshing = false
                completeDataReceived = true

                val result = receivedData as PayoutListDataResult
                if(result.itemList != null && result.itemList!!.size > 0) {
                    binding.costCompleteRecyclerView.visibility = View.VISIBLE
                    binding.costCompleteEmptyLayout.visibility = View.GONE

                    // Adapter 객체 생성
                    val adapter = PayoutItemListAdapter(this@PayoutFragment)
                    // RecyclerView 에 Adapter 설정
                    binding.costCompleteRecyclerView.adapter = adapter
                    adapter.setData(result)
                } else {
                    binding.costCompleteRecyclerView.visibility = View.GONE
                    binding.costCompleteEmptyLayout.visibility = View.VISIBLE
                }
            }

            // A failure shows the empty layout and leaves completeDataReceived unchanged.
            override fun sendRequestFail(response: BaseResponse) {
                ProgressDialogHelper.dismiss()
                binding.contentsSwipeLayout.isRefreshing = false

                binding.costCompleteRecyclerView.visibility = View.GONE
                binding.costCompleteEmptyLayout.visibility = View.VISIBLE
            }
        }
        val call = RetroClient.instance().getPayoutList(params)
        call.enqueue(retroCallBack)
    }

    /**
     * 대기 정산 리스트를 요청한다.
     */
    private fun requestCostWaitListData(isRefresh: Boolean) {
        if (!isRefresh) {
            ProgressDialogHelper.show(requireActivity())
            binding.costWaitRecyclerView.visibility = View.GONE
            binding.costWaitEmptyLayout.visibility = View.GONE
        }

        val params = HashMap<String, String>()
        // Blank dates mean the wait list is not date-filtered. startDate and endDate are ignored
        // here, which is why there is no date-order check.
        params["s_start_date"] = ""
        params["s_end_date"] = ""
        params["status"] = "pay_host_ready"
        params["rid"] = getRoomItemUniqueNum(binding.waitSearchRoomLayout.selectedItemPosition)
        val retroCallBack = object: RetroCallBack<PayoutListDataResult>() {
            override fun sendRequestSuccess(receivedData: BaseResponse) {
                ProgressDialogHelper.dismiss()
                binding.contentsSwipeLayout.isRefreshing = false
                waitDataReceived = true

                val result = receivedData as PayoutListDataResult
                if(result.itemList != null && result.itemList!!.size > 0) {
                    binding.costWaitRecyclerView.visibility = View.VISIBLE
                    binding.costWaitEmptyLayout.visibility = View.GONE
                    // Adapter 객체 생성
                    val adapter = PayoutItemListAdapter(this@PayoutFragment)
                    // RecyclerView 에 Adapter 설정
                    binding.costWaitRecyclerView.adapter = adapter
                    adapter.setData(result)
                } else {
                    binding.costWaitRecyclerView.visibility = View.GONE
                    binding.costWaitEmptyLayout.visibility = View.VISIBLE
                }
            }

            override fun sendRequestFail(response: BaseResponse) {
                ProgressDialogHelper.dismiss()
                binding.contentsSwipeLayout.isRefreshing = false

                binding.costWaitRecyclerView.visibility = View.GONE
                binding.costWaitEmptyLayout.visibility = View.VISIBLE
            }
        }
        val call = RetroClient.instance().getPayoutList(params)
        call.enqueue(retroCallBack)
    }

    private fun getRoomItemUniqueNum(position: Int): String {
        // Position 0, or a room list that has not loaded or is empty, gives "0". For example, with
        // three rooms loaded, position 2 returns hostRoomList[1].rid.
        if (hostRoomList != null && hostRoomList!!.size > 0 && position != 0) {
            return hostRoomList!![position - 1].rid.toString()
        } else {
            return "0"
        }
    }

    /**
     * Reports whether the active tab's list is at its top. A visible empty layout counts as the
     * top, because there is nothing to scroll.
     */
    override fun isScrollPositionTop(): Boolean {
        if (binding.costReceiveCompleteLayout.isSelected) {
            if (binding.costCompleteEmptyLayout.visibility == View.VISIBLE) {
                //아직 리스트가 비어있기 때문에 scroll도 top 위치라고 판단한다.
                return true
            } else {
                // The layoutManager was set in initCompleteLayout, so the cast and !! hold once
                // the view exists. This returns true when item 0 is at least partly visible. If no
                // items are laid out, findFirstVisibleItemPosition returns
                // RecyclerView.NO_POSITION, so the result is false.
                val manager = binding.costCompleteRecyclerView.layoutManager as LinearLayoutManager?
                return manager!!.findFirstVisibleItemPosition() == 0
            }
        } else {
            if (binding.costWaitEmptyLayout.visibility == View.VISIBLE) {
                //아직 리스트가 비어있기 때문에 scroll도 top 위치라고 판단한다.
                return true
            } else {
                // Same check as the completed branch, for the wait list, whose layoutManager is
                // set in initWaitLayout.
                val manager = binding.costWaitRecyclerView.layoutManager as LinearLayoutManager?
                return manager!!.findFirstVisibleItemPosition() == 0
            }
        }
    }

    override fun scrollTop() {
        if (binding.costReceiveCompleteLayout.isSelected) {
            // Scrolls whichever tab is active, based on the same selected-state test as
            // refreshData.
            binding.costCompleteRecyclerView.anchorSmoothScrollToPosition(0)
        } else {
            binding.costWaitRecyclerView.anchorSmoothScrollToPosition(0)
        }
    }

    override fun refresh(bundle: Bundle?) {
        // Turns on the swipe indicator before reloading. refreshData passes isRefresh = true, so
        // no progress dialog is shown, and the callbacks, or the date check, turn the indicator
        // off. The bundle is not read.
        binding.contentsSwipeLayout.isRefreshing = true
        refreshData()
    }
}
