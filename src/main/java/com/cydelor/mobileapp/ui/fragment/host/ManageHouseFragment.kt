/*
 * Shows a host's house-management screen, which is either a searchable, status-filtered list of
 * the host's houses or an empty-state page of articles, a rotating banner and FAQs. Every load
 * goes through requestRoomManageList. It sends logged-out users, and hosts with no houses under no
 * keyword and the ALL filter, to showEmptyPage. Otherwise it hands the rooms to showListPage. Row
 * callbacks from ManageHouseListAdapter lead to the delete and public/private flows. A
 * house-change listener lives from onViewCreated to onDestroyView and defers reloads through
 * needRefresh while the fragment is hidden. The banner timer fields are shared by
 * setContentsBanner, the pager listener and onDestroyView, and the timer is always stopped before
 * it is started again.
 */
package com.cydelor.mobileapp.ui.fragment.host

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.ViewPager.OnPageChangeListener
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.cydelor.mobileapp.AppConstants
import com.cydelor.mobileapp.AppConstants.RoomStatus
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.activity.MainTabActivity
import com.cydelor.mobileapp.anchorSmoothScrollToPosition
import com.cydelor.mobileapp.databinding.FragmentManageRoomBinding
import com.cydelor.mobileapp.network.RetroCallBack
import com.cydelor.mobileapp.network.RetroClient
import com.cydelor.mobileapp.network.model.Banner
import com.cydelor.mobileapp.network.model.BaseResponse
import com.cydelor.mobileapp.network.model.DefaultResponse
import com.cydelor.mobileapp.network.model.HostHomeContents
import com.cydelor.mobileapp.network.model.HostRoomData
import com.cydelor.mobileapp.network.model.HostRoomListResult
import com.cydelor.mobileapp.network.model.NoticePopupResult
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.ui.component.ArticleItemLayout
import com.cydelor.mobileapp.ui.component.FaqItemLayout
import com.cydelor.mobileapp.ui.dialog.BottomSheetDialogView
import com.cydelor.mobileapp.ui.dialog.HostIntroduceDialog
import com.cydelor.mobileapp.ui.dialog.ITextSelectListener
import com.cydelor.mobileapp.ui.dialog.SelectHouseDeleteReasonDialog
import com.cydelor.mobileapp.ui.dialog.SelectHouseUnPublicReasonDialog
import com.cydelor.mobileapp.ui.fragment.BannerPagerAdapter
import com.cydelor.mobileapp.util.HouseHelper
import com.cydelor.mobileapp.util.LoginHelper
import com.cydelor.mobileapp.util.MainBannerManager
import com.cydelor.mobileapp.util.NetworkUtils
import com.cydelor.mobileapp.util.PopupUtil
import com.cydelor.mobileapp.util.ProgressDialogHelper
import com.cydelor.mobileapp.util.Utils
import com.cydelor.mobileapp.util.image.ImageHandler
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * Runs as a main-tab fragment; the overrides at the end let the tab host ask whether the visible
 * page is at the top, scroll it up, or force a reload.
 */
class ManageHouseFragment : MainBaseFragment(), MainTabActivity.TabFragmentEventListener {
    /**
     * Non-null only between onCreateView and onDestroyView; binding throws outside that window, so
     * the timer task reads _binding directly instead.
     */
    private var _binding: FragmentManageRoomBinding? = null
    private val binding get() = _binding!!

    /**
     * Created in initListPage; nullable, so every callback reaches it with safe calls.
     */
    var manageRoomListAdapter: ManageHouseListAdapter? = null
    /**
     * Sent lowercased as room_status; any value other than ALL makes an empty result show the list
     * page instead of the empty page.
     */
    var requestRoomStatus = RoomStatus.ALL

    /**
     * Set when a house change arrives while hidden, so that several changes while hidden cause a
     * single reload in onHiddenChanged instead of one per event.
     */
    private var needRefresh = false

    /**
     * Only onHouseInfoChanged reacts; the show, booking-start and booking-update events are
     * ignored here.
     */
    private val onHouseInfoChangeEventListener = object : HouseHelper.HouseInfoChangeEventListener {
        override fun onHouseInfoChanged(roomId: Int) {
            if (isHidden) {
                needRefresh = true
            } else {
                requestRoomManageList()
            }
        }

        override fun onShow(roomId: Int) {

        }

        override fun onBookingStart(roomId: Int) {

        }

        override fun onBookingUpdated(bookingId: Int) {

        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Clearing the flag before reloading means a later show with no new change does not reload
        // again.
        if (!hidden && needRefresh) {
            needRefresh = false
            requestRoomManageList()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment system adds the returned root to the
        // container itself.
        _binding = FragmentManageRoomBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Unregistered before the binding is cleared, so a late house change cannot call
        // requestRoomManageList, which reads binding.
        HouseHelper.removeHouseInfoChangeEventListener(onHouseInfoChangeEventListener)

        // Cancels the banner timer so no pending tick posts work to a pager whose view is gone.
        stopAutoScrollingTimer()

        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.manageRoomSwipeLayout.setColorSchemeResources(R.color.colorAccent)
        binding.manageRoomSwipeLayout.setOnRefreshListener {
            // isRefresh keeps the progress bar hidden while the swipe spinner shows, and
            // suppresses the fade-in on the empty page.
            requestRoomManageList(isRefresh = true)
        }


        // Both pages start hidden; the first load decides which one becomes visible.
        binding.noRoomListParent.visibility = View.GONE
        binding.manageRoomSwipeLayout.visibility = View.GONE

        initEmptyPage()
        initListPage()
        // Must follow initListPage, because a successful load calls showListPage, which needs
        // manageRoomListAdapter.
        requestRoomManageList()

        HouseHelper.addHouseInfoChangeEventListener(onHouseInfoChangeEventListener)
    }

    private fun updateFullScreenMode(use: Boolean) {
        statusBarColor = if (use) R.color.c_19a489 else Color.WHITE
        setStatusBarColor()
    }


    private fun initEmptyPage() {
        binding.faqMoreLayout.setOnClickListener {
            val faqPageUrl = if (LoginHelper.isHostViewMode()) {
                AppConstants.hostFaqPageUrl
            } else {
                AppConstants.guestFaqPageUrl
            }
            // The user id is appended to the FAQ base URL, or "0" when logged out; with id 42 the
            // URL ends in "42". The leading "" + forces string concatenation.
            startWebViewFragment(if (LoginHelper.isLoggedIn()) "" + faqPageUrl + LoginHelper.loginUserId else "" + faqPageUrl + "0")
        }

        binding.registRoomButton.setOnClickListener {
            registRoom()
        }
    }


    private fun initListPage() {
        // Only the search action reloads; returning false leaves the rest of the action handling
        // to the editor. isSearch keeps the notice popup from being requested again.
        binding.roomSearchEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                requestRoomManageList(isSearch = true)
                Utils.hideKeyboard(requireActivity())
            }
            false
        }

        binding.newRegistRoomTextView.setOnClickListener {
            registRoom()
        }

        // list
        binding.roomListRecyclerView.layoutManager = LinearLayoutManager(requireActivity())
        // Row delete and public-toggle events are routed back to this fragment's dialog flows.
        manageRoomListAdapter =
            ManageHouseListAdapter(this, object : ManageHouseListAdapter.IRoomEditListener {
                override fun onDelete(roomId: Int, position: Int) {
                    roomDeleteRequest(roomId, position)
                }

                override fun onRoomPublicStateChange(position: Int, item: HostRoomData) {
                    changeRoomPublicState(position, item)
                }
            })
        binding.roomListRecyclerView.adapter = manageRoomListAdapter


        // Offsets the dropdown by spinner_height so it opens below the spinner rather than over
        // it.
        binding.statusFilterSpinner.dropDownVerticalOffset =
            Utils.convertDimenResIdToPixel(requireActivity(), R.dimen.spinner_height)
        val adapter = ArrayAdapter<String>(
            requireActivity(),
            R.layout.layout_empty_spinner, R.id.spinnerNameTextView
        )
        adapter.setDropDownViewResource(R.layout.layout_spinner_item)
        // Labels are added in enum order, so spinner position i shows
        // RoomStatus.values()[i].displayText.
        for (item in RoomStatus.values()) {
            adapter.add(item.displayText)
        }

        binding.statusTextView.text = requestRoomStatus.displayText

        binding.statusFilterSpinner.adapter = adapter
        // Places the spinner on the first entry without animating the change.
        binding.statusFilterSpinner.setSelection(0, false)
        binding.statusFilterSpinner.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(
                spinner: AdapterView<*>?,
                selectView: View?,
                position: Int,
                id: Long
            ) {
                val item = adapter.getItem(position).toString()
                binding.statusTextView.text = item

                // Maps the chosen label back to an enum by text. If no status matches,
                // requestRoomStatus keeps its old value; if two shared a label, the first in enum
                // order would win.
                for (status in RoomStatus.values()) {
                    if (item == status.displayText) {
                        requestRoomStatus = status
                        break
                    }
                }

                // Treated as a search so that changing the filter reloads the list without showing
                // the notice popup again.
                requestRoomManageList(isSearch = true)
            }

            override fun onNothingSelected(spinner: AdapterView<*>?) {}
        }
    }

    /**
     * Nothing is sent until a reason is chosen in the dialog; the house id and that reason go to
     * the server as rid and reason.
     */
    private fun roomDeleteRequest(roomId: Int, position: Int) {
        val houseDeleteDialog = SelectHouseDeleteReasonDialog(requireActivity())
        houseDeleteDialog.init(object : ITextSelectListener {
            override fun onTextSelected(selectedText: String) {
                ProgressDialogHelper.show(requireActivity())
                val paramsMap: MutableMap<String, String> = HashMap()
                paramsMap["rid"] = roomId.toString()
                paramsMap["reason"] = selectedText

                RetroClient.instance().requestRoomDelete(paramsMap)
                    ?.enqueue(object : RetroCallBack<DefaultResponse?>() {
                        override fun sendRequestSuccess(receivedData: BaseResponse?) {
                            ProgressDialogHelper.dismiss()
                            houseDeleteDialog.dismiss()

                            // The row is removed only after the server confirms, using the
                            // position captured when the delete was started.
                            manageRoomListAdapter?.itemRemoved(position)

                            // Reloads after the last row is removed, so the screen can switch to
                            // the empty page when no keyword or filter is active.
                            if (manageRoomListAdapter == null || manageRoomListAdapter?.itemCount == 0) {
                                requestRoomManageList()
                            }
                        }

                        override fun sendRequestFail(receivedData: BaseResponse?) {
                            // On failure only the progress dialog is closed; the reason dialog is
                            // left showing.
                            ProgressDialogHelper.dismiss()
                        }
                    })
            }
        })
        houseDeleteDialog.show()
    }

    private fun requestChangeRoomPublic(
        position: Int,
        item: HostRoomData,
        isPublic: Boolean,
        reason: String,
        dialog: BottomSheetDialogView?
    ) {
        // Checked before the optimistic update, so going offline never flips the row without a
        // request behind it.
        if (!NetworkUtils.isNetworkConnected()) {
            PopupUtil.showBottomToast(requireActivity(), getString(R.string.msg_network_error))
            return
        }

        item.isPublic = isPublic
        manageRoomListAdapter?.notifyItemChanged(position) // 일단 표시를 먼저 변경함 ( 스피너 처럼 )

        // value is sent as "true" or "false". reason is added only when non-empty, so making a
        // house public sends just rid and value.
        val param: MutableMap<String, String> = HashMap()
        param["rid"] = "" + item.rid
        param["value"] = isPublic.toString()
        if (reason.isNotEmpty()) {
            param["reason"] = reason
        }

        RetroClient.instance().setRoomPublicState(param)
            ?.enqueue(object : RetroCallBack<DefaultResponse?>() {
                override fun sendRequestSuccess(receivedData: BaseResponse?) {
                    // The dialog is null on the make-public path, so this only closes the
                    // un-public reason dialog.
                    dialog?.dismiss()

                    PopupUtil.showBottomToast(
                        requireActivity(),
                        getString(if (isPublic) R.string.public_change_complete else R.string.private_change_complete)
                    )
                }

                override fun sendRequestFail(receivedData: BaseResponse?) {
                    item.isPublic = !isPublic // 에러가 발생하면 되돌림 ( 스피너 처럼 )
                    manageRoomListAdapter?.notifyItemChanged(position)
                }
            })
    }

    /**
     * Picks the flow from the current state. A private house gets a plain confirmation with no
     * reason. A public house gets a reason dialog, which is passed along so that it closes once
     * the request succeeds.
     */
    private fun changeRoomPublicState(position: Int, item: HostRoomData) {
        if (!item.isPublic) {
            PopupUtil.showTwoButtonDialog(
                requireActivity(),
                getString(R.string.public_question), "",
                getString(R.string.ok),
                { requestChangeRoomPublic(position, item, true, "", null) },
                getString(R.string.cancel),
                null,
                true,
                null
            )
        } else {
            val unPublicDialog = SelectHouseUnPublicReasonDialog(requireActivity())
            unPublicDialog.init(object : ITextSelectListener {
                override fun onTextSelected(selectedText: String) {
                    requestChangeRoomPublic(position, item, false, selectedText, unPublicDialog)
                }
            })
            unPublicDialog.show()
        }
    }

    /**
     * There are three outcomes: logged-out users go to login, hosts open the editor in register
     * mode, and anyone else gets the host introduction dialog.
     */
    private fun registRoom(){
        if (LoginHelper.isLoggedIn()) {
            // Compared with the literal "host"; null user info or any other value falls to the
            // introduction dialog.
            if (LoginHelper.loginUserInfo
                    ?.hostOrGuest == "host"
            ) {
                val newFragment: EditHouseInfoFragment = EditHouseInfoFragment()

                val bundle = Bundle()
                // The editor reads the mode from ROOM_EDIT_MODE as the enum's string form.
                bundle.putString("ROOM_EDIT_MODE", AppConstants.EditRoomMode.REGIST.toString())
                newFragment.arguments = bundle

                addFragment(newFragment)
            } else {
                val hostIntroduceDialog: HostIntroduceDialog =
                    HostIntroduceDialog(requireActivity())
                hostIntroduceDialog.init()
                hostIntroduceDialog.show()
            }
        } else {
            startLogin()
        }
    }


    private fun requestNoticePopup() {
        val param: MutableMap<String, String> = HashMap()
        // Asks for the popup of type host_home.
        param["type"] = "host_home"

        RetroClient.instance().getNoticePopup(param)
            ?.enqueue(object : RetroCallBack<NoticePopupResult?>(true) {
                override fun sendRequestSuccess(receivedData: BaseResponse?) {
                    val result = receivedData as NoticePopupResult

                    // The popup appears only for a non-zero idx with an image URL, and not when
                    // the user chose to hide that idx today.
                    if (result.idx != 0 && !result.imageUrl.isNullOrEmpty()) {
                        if (MainBannerManager.isDoNotShowTodayBanner(
                                "HOST_NOTICE_POPUP_DATA",
                                result.idx
                            )
                        ) {
                            return
                        }

                        binding.bannerLayout.visibility = View.VISIBLE
                        // An empty click listener makes the overlay clickable, so taps on it do
                        // not reach the views beneath.
                        binding.bannerLayout.setOnClickListener { }

                        YoYo.with(Techniques.FadeIn).duration(500).playOn(
                            binding.bannerLayout
                        )

                        ImageHandler.load(binding.bannerImageView, result.imageUrl)

                        binding.bannerImageView.setOnClickListener {
                            startWebViewFragment(result.link)
                        }

                        binding.bannerCloseImageView.setOnClickListener { binding.bannerLayout.visibility = View.GONE }

                        // Saves this idx so the isDoNotShowTodayBanner check above skips the popup
                        // on later loads.
                        binding.bannerNotShowTodayTextView.setOnClickListener {
                            MainBannerManager.saveNotShowTodayBanner(
                                "HOST_NOTICE_POPUP_DATA",
                                result.idx
                            )
                            binding.bannerLayout.visibility = View.GONE
                        }
                    }
                }

                override fun sendRequestFail(receivedData: BaseResponse?) {}
            })
    }


    /**
     * isRefresh comes from pull-to-refresh and isSearch from the keyword box or the filter. Both
     * default to false for plain loads.
     */
    private fun requestRoomManageList(isRefresh: Boolean = false, isSearch: Boolean = false) {
        // Logged-out users never request the list; they go straight to the empty page and the
        // notice popup.
        if (!LoginHelper.isLoggedIn()) {
            binding.manageRoomSwipeLayout.isRefreshing = false

            showEmptyPage(isRefresh)
            requestNoticePopup()
            return
        }

        if (!isRefresh) {
            binding.roomManageProgressBar.visibility = View.VISIBLE
        }

        // The keyword is captured before the call, so the callbacks decide with the text that was
        // actually sent even if the box is edited meanwhile.
        val searchText = binding.roomSearchEditText.text.toString()

        val paramsMap: MutableMap<String, String> = HashMap()
        paramsMap["keyword"] = searchText
        paramsMap["room_status"] = requestRoomStatus.name.lowercase(Locale.ROOT)

        RetroClient.instance().getHostRoomList(paramsMap)
            ?.enqueue(object : RetroCallBack<HostRoomListResult?>() {
                override fun sendRequestSuccess(receivedData: BaseResponse?) {
                    binding.roomManageProgressBar.visibility = View.GONE
                    binding.manageRoomSwipeLayout.isRefreshing = false

                    val hostRoomListResult = receivedData as HostRoomListResult
                    val roomList = hostRoomListResult.roomList

                    // A non-empty list shows the list. An empty result with a keyword or a non-ALL
                    // filter shows the list page with null data, so the search bar stays
                    // reachable. An empty result with no filter shows the empty page. For example,
                    // filter set and zero rooms leads to showListPage(null).
                    if (roomList != null && roomList.size > 0) {
                        showListPage(roomList)
                    } else {
                        if (searchText.isNotBlank() || requestRoomStatus != RoomStatus.ALL) {
                            showListPage(null)
                        } else {
                            showEmptyPage(isRefresh)
                        }
                    }
                    // Only non-search loads check the notice popup, so typing searches or changing
                    // the filter does not keep re-requesting it.
                    if (!isSearch) {
                        requestNoticePopup()
                    }
                }

                override fun sendRequestFail(receivedData: BaseResponse?) {
                    binding.roomManageProgressBar.visibility = View.GONE
                    binding.manageRoomSwipeLayout.isRefreshing = false
                    // A failed pull-to-refresh leaves the current page as it is; other failures
                    // choose a page the same way an empty result does.
                    if (!isRefresh) {
                        if (searchText.isNotBlank() || requestRoomStatus != RoomStatus.ALL) {
                            showListPage(null)
                        } else {
                            showEmptyPage(isRefresh)
                        }
                    }
                }
            })
    }

    /**
     * Hides both pages and stops any banner rotation, then builds the articles, banner and FAQs
     * from the server before revealing the empty page.
     */
    private fun showEmptyPage(isRefresh: Boolean) {
        updateFullScreenMode(false)

        binding.manageRoomSwipeLayout.visibility = View.GONE
        binding.noRoomListParent.visibility = View.GONE

        stopAutoScrollingTimer()

        RetroClient.instance().getHostHomeContents()
            ?.enqueue(object : RetroCallBack<HostHomeContents?>() {
                override fun sendRequestSuccess(receivedData: BaseResponse?) {
                    val data = receivedData as HostHomeContents

                    // 아티클
                    val articleList = data.articleList
                    if (articleList.isNullOrEmpty()) {
                        binding.articleInfoLayout.visibility = View.GONE
                    } else {
                        binding.articleInfoLayout.visibility = View.VISIBLE

                        // Cleared first so repeated calls replace the article views rather than
                        // appending duplicates.
                        binding.articleItemLayout.removeAllViews()
                        for (articleItem in articleList) {
                            val itemLayout = ArticleItemLayout(requireContext())
                            itemLayout.setData(this@ManageHouseFragment, articleItem)
                            binding.articleItemLayout.addView(itemLayout)
                        }
                    }

                    // 배너
                    setContentsBanner(data.bannerList)

                    // FAQ
                    val faqList = data.faqList
                    if (faqList.isNullOrEmpty()) {
                        binding.faqInfoLayout.visibility = View.GONE
                    } else {
                        binding.faqInfoLayout.visibility = View.VISIBLE

                        binding.faqItemLayout.removeAllViews()
                        for (faqItem in faqList) {
                            val itemLayout = FaqItemLayout(requireContext())
                            itemLayout.init(faqItem.categoryName, faqItem.question, faqItem.answer)
                            binding.faqItemLayout.addView(itemLayout)
                        }
                    }

                    // The status bar turns green only once the contents are built, matching the
                    // moment the page becomes visible.
                    updateFullScreenMode(true)

                    binding.noRoomListParent.visibility = View.VISIBLE
                    // The fade-in is skipped on pull-to-refresh so the page does not flash again.
                    if (!isRefresh) {
                        YoYo.with(Techniques.FadeIn).duration(500).playOn(
                            binding.noRoomListParent
                        )
                    }
                }

                override fun sendRequestFail(receivedData: BaseResponse?) {}
            })
    }


    /**
     * Banner rotation state, shared by setContentsBanner, the page-change listener and the timer
     * task.
     */
    private var bannerAdapter: BannerPagerAdapter? = null
    private var mTimer: Timer? = null
    private var mTimerTask: TimerTask? = null
    /**
     * True while the user drags or the pager settles; ticks that see it true do not advance the
     * page.
     */
    private var isPagerScrolling: Boolean = false
    private var bannerPageChangeListener: OnPageChangeListener? = null

    /**
     * A null list hides the banner area. Otherwise the old page listener is replaced, a new
     * adapter and indicator are bound, and rotation starts.
     */
    private fun setContentsBanner(bannerList: ArrayList<Banner>?) {
        stopAutoScrollingTimer()
        if (bannerList != null) {
            // Removing the previous listener stops listeners from piling up when the empty page is
            // rebuilt more than once.
            bannerPageChangeListener?.let { binding.bannerPager.removeOnPageChangeListener(it) }
            bannerPageChangeListener = object : OnPageChangeListener {
                override fun onPageSelected(position: Int) {}
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                    when (state) {
                        ViewPager.SCROLL_STATE_DRAGGING, ViewPager.SCROLL_STATE_SETTLING -> {
                            isPagerScrolling = true
                        }

                        // When scrolling settles the timer is restarted, so the next automatic
                        // step comes a full period after a manual swipe.
                        ViewPager.SCROLL_STATE_IDLE -> {
                            isPagerScrolling = false

                            startAutoScrollingTimer()
                        }
                    }
                }
            }
            binding.bannerPager.addOnPageChangeListener(bannerPageChangeListener!!)

            bannerAdapter = BannerPagerAdapter(this)
            binding.bannerPager.adapter = bannerAdapter
            bannerAdapter!!.setData(bannerList)
            binding.bannerIndicator.setViewPager(binding.bannerPager)
            bannerAdapter!!.registerDataSetObserver(binding.bannerIndicator.getDataSetObserver())

            binding.bannerContentsLayout.visibility = View.VISIBLE
            // The indicator is shown only when there is more than one banner to page through.
            if (bannerList.size > 1) {
                binding.bannerIndicator.visibility = View.VISIBLE
            } else {
                binding.bannerIndicator.visibility = View.GONE
            }

            startAutoScrollingTimer()
        } else {
            binding.bannerContentsLayout.visibility = View.GONE
            binding.bannerIndicator.visibility = View.GONE
        }
    }

    /**
     * 배너 자동 스크롤링
     */
    private fun startAutoScrollingTimer() {
        // Stopping first keeps at most one Timer alive at a time.
        stopAutoScrollingTimer()

        // With no adapter, or a single banner, there is nothing to rotate, so no timer is created.
        if (bannerAdapter == null || bannerAdapter!!.count == 1) {
            return
        }

        mTimerTask = object : TimerTask() {
            override fun run() {
                // run executes on the Timer's own thread, so it checks the fragment's state before
                // touching anything.
                if (this@ManageHouseFragment.isDetached || !this@ManageHouseFragment.isAdded) {
                    stopAutoScrollingTimer()
                    return
                }
                if (isPagerScrolling || this@ManageHouseFragment.isHidden) {
                    return
                }

                // Reads _binding because the view may already be destroyed; a null binding ends
                // this tick.
                val pager = _binding?.bannerPager ?: return
                // The page change is posted to the pager so that it runs on the UI thread rather
                // than on the Timer thread.
                pager.post {
                    try {
                        val curPos = binding.bannerPager.currentItem
                        // Wraps around at the end: with 4 banners, position 3 goes to 0 and
                        // position 1 goes to 2.
                        val newPos =
                            if (curPos >= bannerAdapter!!.count - 1) 0 else curPos + 1
                        binding.bannerPager.setCurrentItem(newPos, true)
                    } catch (ignored: Exception) {
                    }
                }
            }
        }

        mTimer = Timer()
        // The first step comes after 3000 ms, then one every 3000 ms.
        mTimer!!.schedule(mTimerTask, 3000L, 3000L)
    }

    /**
     * 배너 자동 스크롤링 멈춤
     */
    private fun stopAutoScrollingTimer() {
        // Both references are nulled so the next start builds a fresh Timer and task; a cancelled
        // Timer cannot take new tasks.
        mTimer?.let {
            it.purge()
            it.cancel()
            mTimer = null
        }

        mTimerTask?.let {
            it.cancel()
            mTimerTask = null
        }
    }

    /**
     * roomList may be null when a filtered search returned nothing; it is passed to the adapter as
     * is.
     */
    private fun showListPage(roomList: ArrayList<HostRoomData>?) {
        binding.noRoomListParent.visibility = View.GONE
        binding.manageRoomSwipeLayout.visibility = View.VISIBLE
        updateFullScreenMode(false)
        manageRoomListAdapter?.setData(roomList)
    }

    /**
     * Checks whichever page is showing: the scroll view's offset for the empty page, or the first
     * visible row for the list.
     */
    override fun isScrollPositionTop(): Boolean {
        return if (binding.noRoomListParent.visibility == View.VISIBLE) {
            binding.noRoomListScrollView.scrollY == 0
        } else {
            (binding.roomListRecyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0
        }
    }

    override fun scrollTop() {
        if (binding.noRoomListParent.visibility == View.VISIBLE) {
            binding.noRoomListScrollView.smoothScrollTo(0,0)
        } else {
            binding.roomListRecyclerView.anchorSmoothScrollToPosition(0)
        }
    }

    override fun refresh(bundle: Bundle?) {
        // A plain load, so the progress bar shows and the notice popup is checked again.
        requestRoomManageList(false, false)
    }
}
