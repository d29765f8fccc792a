/*
 * Shows the detail screen for one house listing: it reads a room id and mode flags from the
 * fragment arguments, requests the detail record over the network and fills the scroll view's
 * sections from the result. These sections are pictures, badges, fees, options, discounts, subway
 * labels, host, other rooms and reviews. The schedule, booking and chat buttons share one path:
 * login and certification checks, then a calendar dialog and a week dialog that set startDate and
 * endDate, then a listener that continues to booking or chat. The map is drawn only after both the
 * map-ready callback and the detail response have arrived, coordinated through two flags under
 * lockObj. Listeners registered with HouseHelper in onViewCreated and removed in onDestroyView
 * keep the favorite state and booking changes in step, and defer reloads while the fragment is
 * hidden.
 */
package com.cydelor.mobileapp.ui.fragment

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.dpizarro.autolabel.library.AutoLabelUISettings
import com.kakao.vectormap.KakaoMap
import com.kakao.vectormap.KakaoMapReadyCallback
import com.cydelor.mobileapp.AppConstants
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.activity.MainTabActivity
import com.cydelor.mobileapp.calendar.CalendarDialog
import com.cydelor.mobileapp.chatting.ChattingHelper
import com.cydelor.mobileapp.databinding.FragmentRoomDetailBinding
import com.cydelor.mobileapp.imagecustomgrid.ImageCustomGridFragment
import com.cydelor.mobileapp.network.RetroCallBack
import com.cydelor.mobileapp.network.RetroClient
import com.cydelor.mobileapp.network.model.AppBookingScheduleResult
import com.cydelor.mobileapp.network.model.BaseResponse
import com.cydelor.mobileapp.network.model.DiscountItem
import com.cydelor.mobileapp.network.model.OptionAppend
import com.cydelor.mobileapp.network.model.OptionBasic
import com.cydelor.mobileapp.network.model.OptionConv
import com.cydelor.mobileapp.network.model.RoomBasicInfo
import com.cydelor.mobileapp.network.model.RoomDetailInfoResult
import com.cydelor.mobileapp.network.model.RoomHostInfo
import com.cydelor.mobileapp.network.model.RoomInfo
import com.cydelor.mobileapp.network.model.RoomReview
import com.cydelor.mobileapp.network.model.RoomReviewListResult
import com.cydelor.mobileapp.network.model.RoomScheduleDataResult
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.ui.component.BasicOptionItemLayout
import com.cydelor.mobileapp.ui.component.DiscountDisplayItemLayout
import com.cydelor.mobileapp.ui.component.OtherOptionItemLayout
import com.cydelor.mobileapp.ui.component.ReviewItemLayout
import com.cydelor.mobileapp.ui.dialog.RefundRuleDetailDialog
import com.cydelor.mobileapp.ui.dialog.RoomBookingOptionDialog
import com.cydelor.mobileapp.ui.dialog.RoomShareDialog
import com.cydelor.mobileapp.ui.dialog.WeekSelectDialog
import com.cydelor.mobileapp.ui.fragment.guest.BookingStartFragment
import com.cydelor.mobileapp.ui.fragment.guest.GuestBookingDetailFragment
import com.cydelor.mobileapp.ui.fragment.guest.SimpleHouseItemListAdapter
import com.cydelor.mobileapp.util.AirBridgeHelper
import com.cydelor.mobileapp.util.CustomLogger
import com.cydelor.mobileapp.util.HouseHelper
import com.cydelor.mobileapp.util.KakaoMapHelper
import com.cydelor.mobileapp.util.LoginHelper
import com.cydelor.mobileapp.util.PopupUtil
import com.cydelor.mobileapp.util.ProgressDialogHelper
import com.cydelor.mobileapp.util.TimeUtils
import com.cydelor.mobileapp.util.Utils
import com.cydelor.mobileapp.util.convertFormat
import com.cydelor.mobileapp.util.convertFormatEndWithWon
import com.cydelor.mobileapp.util.image.ImageHandler

import java.time.LocalDate
import java.time.format.DateTimeFormatter

import retrofit2.Call

/**
 * Navigation goes through addFragment for sub-screens, popFragment and finish for leaving, and new
 * MainTabActivity intents for returning to a main tab.
 */
class HouseDetailFragment: MainBaseFragment() {

    /**
     * Backing field for the view binding; set in onCreateView and cleared in onDestroyView so the
     * view hierarchy is not held after the view is gone.
     */
    private var _binding: FragmentRoomDetailBinding? = null
    /**
     * Throws if read while _binding is null, so every use must fall between onCreateView and
     * onDestroyView, including uses inside network and dialog callbacks.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        _binding = FragmentRoomDetailBinding.inflate(inflater, container, false)
        val view = binding.root

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the same listener objects that onViewCreated registered; both read binding, so
        // they are unregistered before _binding is set to null below.
        HouseHelper.removeHouseFavoriteChangeEventListener(favoriteChangeListener)
        HouseHelper.removeHouseInfoChangeEventListener(onHouseInfoChangeEventListener)

        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every key is optional: Bundle.getInt returns 0 for a missing ROOM_ID and both flags
        // default to false. In BOOKING_DETAIL_MODE the ROOM_ID value is later sent as a booking
        // id, not a room id (see requestDetailInfo).
        arguments?.let {
            currentRoomId = it.getInt("ROOM_ID")
            previewMode = it.getBoolean("PREVIEW", false)
            bookingDetailMode = it.getBoolean("BOOKING_DETAIL_MODE", false)
            // Dates passed by the caller pre-fill the selected range, so showCheckSchedule can
            // skip the calendar when dateCheck is true.
            startDate =
                it.getSerializable("START_DATE") as LocalDate?
            endDate = it.getSerializable("END_DATE") as LocalDate?
        }

        // initView installs handlers before any data exists (they check roomDetailInfo for null),
        // updateScheduleTimeText shows any pre-filled dates, and startMapView runs alongside
        // requestDetailInfo, which is why the map waits for both.
        initView()
        updateScheduleTimeText()
        startMapView()

        requestDetailInfo()

        // Reports that this room's detail was shown, then subscribes to favorite and booking
        // events for the lifetime of this view.
        HouseHelper.sendHouseDetailShowEvent(currentRoomId)
        HouseHelper.addHouseFavoriteChangeEventListener(favoriteChangeListener)
        HouseHelper.addHouseInfoChangeEventListener(onHouseInfoChangeEventListener)
    }

    private fun initView() {
        // Scroll distance over which the title bar fades in: the image pager height minus the
        // title bar height, so the bar is fully opaque once the pager's bottom reaches the bar.
        val headerHeight = Utils.convertDimenResIdToPixel(requireContext(), R.dimen.room_image_pager_height) -
                Utils.convertDimenResIdToPixel(requireContext(), R.dimen.title_height)
        binding.roomDetailScrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            val alphaRate: Float = if (scrollY < headerHeight) {
                if(scrollY == 0) 0f else scrollY * 1f / headerHeight
            } else {
                1f
            }

            // binding throws once _binding is null; the catch swallows that so a scroll event
            // arriving after the view is destroyed cannot crash.
            try {
                binding.titleBackgroundView.alpha = alphaRate
            } catch (ignored: Exception) {}
        }

        // Starts transparent so the header image shows through until the user scrolls.
        binding.titleBackgroundView.alpha = 0f

        // Setting a listener makes the title bar clickable, so taps on it are consumed instead of
        // reaching views beneath it.
        binding.titleLayout.setOnClickListener {

        }
        binding.backImageView.setOnClickListener {
            finish()
        }
        // Preview mode hides favorite and share and installs none of the share, favorite,
        // schedule, booking or chat handlers.
        if(previewMode) {
            binding.favoriteImageView.visibility = View.GONE
            binding.shareImageView.visibility = View.GONE
        } else {
            binding.shareImageView.setOnClickListener {
                // Does nothing until the detail response has been stored in roomDetailInfo.
                roomDetailInfo?.let {
                    RoomShareDialog(requireActivity()).apply {
                        init(
                            currentRoomId,
                            it
                        )
                        show()
                    }
                }
            }
            binding.favoriteImageView.setOnClickListener {
                // Login is required to favorite. The request sends the opposite of the stored
                // is_favorited; the icon's selected state is not changed here but in
                // favoriteChangeListener.
                if (!LoginHelper.isLoggedIn()) {
                    (requireActivity() as MainTabActivity).showLoginNeedDialog()
                    return@setOnClickListener
                }

                roomDetailInfo?.let {
                    HouseHelper.changeFavorite(currentRoomId, !it.is_favorited)
                }
            }

            // Tapping the date text calls with dateCheck false and so always reopens the calendar;
            // the booking button skips the calendar when both dates are already set.
            binding.checkScheduleTextView.setOnClickListener {
                requestBooking(false)
            }
            binding.startBookingTextView.setOnClickListener {
                requestBooking(true)
            }
            binding.chattingToHostLayout.setOnClickListener {
                // Chat requires login and then identity certification; an uncertified user is
                // offered the personal-auth screen instead.
                if (!LoginHelper.isLoggedIn()) {
                    (requireActivity() as MainTabActivity).showLoginNeedDialog()
                    return@setOnClickListener
                }
                if (!LoginHelper.isCertificatedUser()) {
                    PopupUtil.showAuthNeedDialog(requireActivity()) { startPersonalAuthFragment() }
                    return@setOnClickListener
                }
                // dateCheck is true, so existing dates are reused; isExtend is true when the user
                // already holds a booking for this room (has_room_booking > 0).
                showCheckSchedule(true, (roomDetailInfo?.has_room_booking?:0)>0 , object :
                    IDurationSettingCompletedListener {
                    override fun onSettingCompleted() {
                        roomDetailInfo?.let {
                            // When chat_room_id is 0, needRefresh is set so the detail is
                            // re-requested the next time this fragment becomes visible and
                            // chat_room_id is read again.
                            if (it.chat_room_id == 0) {
                                needRefresh = true
                            }

                            // Missing host or room data falls back to 0 and empty strings; the
                            // selected dates are passed as they stand.
                            ChattingHelper.startChattingRoom(
                                requireActivity() as MainTabActivity,
                                it.chat_room_id,
                                currentRoomId,
                                it.hostInfo?.userId?:0,
                                it.roomInfo?.room_name?:"",
                                it.hostInfo?.name?:"",
                                startDate,
                                endDate
                            )
                        }
                    }
                })
            }
        }
    }

    /**
     * Shared by the date text (checkSchedule false) and the booking button (true). Checks login
     * and certification first, then branches on whether the user already holds a booking for this
     * room.
     */
    private fun requestBooking(checkSchedule: Boolean) {
        if (!LoginHelper.isLoggedIn()) {
            (requireActivity() as MainTabActivity).showLoginNeedDialog()
            return
        }
        if (!LoginHelper.isCertificatedUser()) {
            PopupUtil.showAuthNeedDialog(requireActivity()) { startPersonalAuthFragment() }
            return
        }
        // has_room_booking carries a booking id, later passed as BOOKING_ID; 0, or no loaded
        // record, means no existing booking.
        val hasRoomBookingId = roomDetailInfo?.has_room_booking ?: 0
        if (hasRoomBookingId > 0) {
            // With an existing booking, the option dialog gets two actions: one opens that
            // booking's detail screen, the other runs date selection as a new booking and then
            // startBooking.
            RoomBookingOptionDialog(requireActivity()).apply {
                init(
                    {
                        addFragment(
                            GuestBookingDetailFragment().apply {
                                arguments = Bundle().apply {
                                    putInt("BOOKING_ID", hasRoomBookingId)
                                }
                            }
                        )
                    },
                    {
                        // isExtend is false here even though a booking exists, unlike the chat
                        // path.
                        showCheckSchedule(
                            checkSchedule,
                            false,
                            object : IDurationSettingCompletedListener {
                                override fun onSettingCompleted() {
                                    startBooking()
                                }
                            }
                        )
                    }
                )
                show()
            }
        } else {
            showCheckSchedule(
                checkSchedule,
                false,
                object : IDurationSettingCompletedListener {
                    override fun onSettingCompleted() {
                        startBooking()
                    }
                }
            )
        }
    }

    /**
     * Opens the booking flow with the room id and the selected dates formatted by TimeUtils; a
     * null date leaves its key out of the bundle, and IS_EXTEND is always false from this screen.
     */
    private fun startBooking() {
        addFragment(
            BookingStartFragment().apply {
                arguments = Bundle().apply {
                    putInt("ROOM_ID", currentRoomId)
                    this@HouseDetailFragment.startDate?.let {
                        putString("START_DATE", TimeUtils.getDateDisplayStringyyyymmdd(it))
                    }
                    this@HouseDetailFragment.endDate?.let {
                        putString("END_DATE", TimeUtils.getDateDisplayStringyyyymmdd(it))
                    }
                    putBoolean("IS_EXTEND", false)
                }
            }
        )
    }

    /**
     * Selected stay range; set from arguments or by the week dialog, and read by startBooking, the
     * chat path and the schedule text.
     */
    private var startDate: LocalDate? = null
    private var endDate: LocalDate? = null
    /**
     * Leaves the text unchanged unless both dates are set; otherwise shows "start ~ end"
     * underlined through the HTML u tag.
     */
    private fun updateScheduleTimeText() {
        if(startDate != null && endDate != null) {
            binding.checkScheduleTextView.text = Html.fromHtml(
                "<u>${TimeUtils.getDateDisplayStringyyyymmdd(startDate as LocalDate)} ~ " +
                        "${TimeUtils.getDateDisplayStringyyyymmdd(endDate as LocalDate)}</u>")
        }
    }

    /**
     * Fired once a date range is available, either already set or just picked in WeekSelectDialog.
     */
    interface IDurationSettingCompletedListener {
        fun onSettingCompleted()
    }

    /**
     * With dateCheck true and both dates present the listener runs at once. Otherwise the
     * two-dialog flow runs, and the listener is called only from the week dialog's end-date
     * selection, so a failed request leaves it uncalled.
     */
    private fun showCheckSchedule(dateCheck: Boolean, isExtend: Boolean, listener: IDurationSettingCompletedListener) {
        if (dateCheck && startDate != null && endDate != null) {
            listener.onSettingCompleted()
        } else {
            getSchedule(isExtend, listener)
        }
    }

    /**
     * First step of date selection: fetches this room's schedule, then opens a calendar in its
     * mode for picking a possible start day.
     */
    private fun getSchedule(isExtend: Boolean, listener: IDurationSettingCompletedListener) {
        ProgressDialogHelper.show(requireActivity())

        val param = HashMap<String, String>()
        param["rid"] = currentRoomId.toString()

        RetroClient.instance().getRoomSchedule(param).enqueue(object :
            RetroCallBack<RoomScheduleDataResult>() {
            override fun sendRequestSuccess(receivedData: BaseResponse) {
                ProgressDialogHelper.dismiss()
                val response = receivedData as RoomScheduleDataResult

                // Only entries with status disable or booking are marked, keyed by date; a later
                // entry for the same date overwrites an earlier one, and LocalDate.parse throws on
                // a date not in yyyy-MM-dd form.
                val scheduleMap = HashMap<LocalDate, AppConstants.RoomScheduleStatus>()
                response.scheduleList?.let {
                    for(item in it) {
                        if(item.status == "disable" || item.status == "booking") {
                            val date = LocalDate.parse(item.date, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                            scheduleMap[date] = AppConstants.RoomScheduleStatus.get(item.status)
                        }
                    }
                }
                // Picking a date hands it to showWeekSelectDialog, carrying isExtend and the
                // listener through unchanged.
                CalendarDialog(requireActivity()).apply {
                    initCalendar(
                        object : CalendarDialog.ICalendarDateSelectedListener {
                            override fun onDateSelected(date: LocalDate) {
                                this@HouseDetailFragment.showWeekSelectDialog(
                                    date,
                                    isExtend,
                                    listener
                                )
                            }
                        }
                    )
                    // Mode and schedule are set before show() so they are in place when the
                    // calendar opens.
                    enterPossibleDaySelectMode()
                    setScheduleMap(scheduleMap)
                    show()
                }
            }

            // On failure only the progress dialog closes; no calendar opens and the listener is
            // not called.
            override fun sendRequestFail(response: BaseResponse?) {
                ProgressDialogHelper.dismiss()
            }
        })
    }

    /**
     * Second step: asks the server which booking lengths are possible from the chosen start date,
     * then lets the user pick an end date between possible_min and possible_max.
     */
    fun showWeekSelectDialog(date: LocalDate, isExtend: Boolean, listener: IDurationSettingCompletedListener) {
        val param = HashMap<String, String>()
        param["rid"] = currentRoomId.toString()
        param["start_date"] = TimeUtils.getDateApiRequestParam(date)
        // Sent as the text true or false.
        param["is_extend"] = isExtend.toString()

        ProgressDialogHelper.show(requireActivity())
        RetroClient.instance().getAppBookingSchedule(param).enqueue(object :
            RetroCallBack<AppBookingScheduleResult>() {
            override fun sendRequestSuccess(receivedData: BaseResponse) {
                ProgressDialogHelper.dismiss()
                val response = receivedData as AppBookingScheduleResult

                val dialog = WeekSelectDialog(requireActivity())
                dialog.init(
                    date,
                    response.possible_min,
                    response.possible_max,
                    isExtend,
                    object : WeekSelectDialog.IEndDateSelectListener {
                        // Dates are committed only here: start is the calendar date, end is the
                        // dialog's target, the text is refreshed, and then the caller's listener
                        // continues to booking or chat. The week argument is not used.
                        override fun onEndDateSelected(week: Int, targetDate: LocalDate) {
                            dialog.dismiss()

                            startDate = date
                            endDate = targetDate
                            updateScheduleTimeText()

                            listener.onSettingCompleted()
                        }
                    }
                )
                dialog.show()
            }

            override fun sendRequestFail(response: BaseResponse?) {
                ProgressDialogHelper.dismiss()
            }
        })
    }

    /**
     * Holds a room id, or a booking id when bookingDetailMode is set.
     */
    private var currentRoomId: Int = 0
    private var previewMode: Boolean = false
    private var bookingDetailMode: Boolean = false
    /**
     * needRefresh asks for a detail reload the next time the fragment becomes visible;
     * bookingStarted asks to leave for main tab 2 instead.
     */
    private var   needRefresh: Boolean = false
     private var bookingStarted: Boolean = false

    /**
     * Loads the detail record, showing the progress bar and hiding the content until a response
     * arrives; also used for reloads after chat or booking events.
     */
    private fun requestDetailInfo() {
        binding.loadingProgressBar.visibility = View.VISIBLE
        binding.roomDetailScrollView.visibility = View.GONE

        val executer: Call<RoomDetailInfoResult>

        val param = HashMap<String, String>()
        // Booking-detail mode sends currentRoomId as bid to the booking-detail endpoint; otherwise
        // it is sent as rid, together with the preview flag and the device UUID.
        if(bookingDetailMode) {
            param["bid"] = currentRoomId.toString()
            executer = RetroClient.instance().getRoomBookingDetail(param)
        } else {
            param["rid"] = currentRoomId.toString()
            param["preview"] = previewMode.toString()
            param["uuid"] = Utils.getDeviceUUID()
            executer = RetroClient.instance().getRoomDetail(param)
        }

        // Both endpoints return RoomDetailInfoResult, so one callback serves both.
        executer.enqueue(object : RetroCallBack<RoomDetailInfoResult>() {
                override fun sendRequestSuccess(receivedData: BaseResponse) {
                    binding.loadingProgressBar.visibility = View.GONE
                    binding.roomDetailScrollView.visibility = View.VISIBLE

                    val response = receivedData as RoomDetailInfoResult
                    // Analytics data, when present, goes to AirBridgeHelper before the views are
                    // filled.
                    response.airBridgeData?.let {
                        AirBridgeHelper.sendRoomDetailData(it)
                    }
                    setRoomInfo(response)
                }

                // On failure the progress bar is hidden and the content stays hidden; only error
                // code 30 switches to the error page.
                override fun sendRequestFail(response: BaseResponse?) {
                    ProgressDialogHelper.dismiss()
                    binding.loadingProgressBar.visibility = View.GONE

                    if(response != null) {
                        if (response.errorCode == 30) {
                            showRoomErrorPage()
                        }
                    }
                }
            })
    }

    /**
     * Replaces the screen with an error message whose bold part comes from a separate string
     * resource, plus close and go-to-main buttons.
     */
    private fun showRoomErrorPage() {
        binding.roomErrorPageLayout.visibility = View.VISIBLE
        binding.titleLayout.visibility = View.GONE

        binding.roomErrorMessage.text = Utils.getSectionOfTextBold(
            getString(R.string.room_error_message),
            getString(R.string.room_error_message_bold)
        )

        binding.closeButton.setOnClickListener {
            finish()
        }

        // Pops this fragment and starts the main activity at tab 0 with REFRESH set.
        binding.mainButton.setOnClickListener {
            popFragment()

            val mainIntent = Intent(requireContext(), MainTabActivity::class.java)
            mainIntent.putExtra("TAB_INDEX", 0)
            mainIntent.putExtra("REFRESH", true)

            startActivity(mainIntent)
        }
    }

    /**
     * Map state shared with startMapView's callback. isMapInit and isDataSetted are read and
     * written under lockObj, so whichever of map-ready and data-set comes second calls initMap,
     * and a later data reload calls it again.
     */
    var mKakaoMap: KakaoMap? = null
    var isMapInit: Boolean = false
    var isDataSetted: Boolean = false
    /**
     * Last loaded detail; null until the first successful response. Click handlers and the
     * favorite listener act only when it is present.
     */
    private var roomDetailInfo: RoomDetailInfoResult? = null
    /**
     * Fills every section from one response. It can run again on reload, so the list-built
     * sections (options, discounts, subway labels, reviews) clear their child views before adding.
     */
    private fun setRoomInfo(roomDetail: RoomDetailInfoResult) {
        roomDetailInfo = roomDetail

        binding.favoriteImageView.isSelected = roomDetail.is_favorited

        //목록 세팅
        roomDetail.pictures?.let { pictures ->
            if(pictures.size > 0) { // 사진이 없을 수 있음
                // The picture counter and pager are set up only for a non-null, non-empty list.
                binding.bannerCountTextView.visibility = View.VISIBLE
                // Updates the counter on each page change; position is 0-based, so with five
                // pictures page 0 shows "1 / 5" and page 4 shows "5 / 5".
                binding.roomImagePager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    override fun onPageSelected(position: Int) {
                        binding.bannerCountTextView.text = "${position + 1} / ${pictures.size}"
                    }

                    override fun onPageScrollStateChanged(state: Int) {}
                })
                val pagerAdapter = HouseDetailImagePagerAdapter()
                binding.roomImagePager.adapter  = pagerAdapter
                // Tapping a picture opens a grid of all picture URLs for this room.
                pagerAdapter.setData(pictures) {
                    addFragment(
                        ImageCustomGridFragment().apply {
                            arguments = Bundle().apply {
                                putInt("ROOM_ID", currentRoomId)
                                putStringArrayList("IMAGE_URL_LIST", pictures)
                            }
                        }
                    )
                }
                // Initial counter text, needed because onPageSelected is not called for the first
                // page.
                binding.bannerCountTextView.text = "1 / ${pictures.size}"
            }
        }

        // Calls the overload taking RoomInfo, not this method again.
        setRoomInfo(roomDetail.roomInfo)
        setOption(roomDetail.opt_basic, roomDetail.opt_append, roomDetail.opt_conv)
        // Data half of the map handshake with onMapReady in startMapView.
        synchronized(lockObj) {
            isDataSetted = true
            if(isMapInit) {
                initMap()
            }
        }

        // Subway labels are rebuilt only for a non-empty list; a null or empty list leaves that
        // section as it was.
        roomDetail.subwayList?.let {
            if(it.size > 0) {
                setSubwayList(it)
            }
        }
        // A missing using_fee is passed to the discount rows as 0.
        discountSetting(roomDetail.longTermDiscount, roomDetail.earlyDiscount, roomDetail.roomInfo?.using_fee?:0)

        // The refund dialog opens only when termList is present.
        binding.refundRuleLayout.setOnClickListener {
            roomDetail.termList?.let {
                RefundRuleDetailDialog(requireActivity()).apply {
                    init(it)
                    show()
                }
            }
        }

        // The booking bar, host card, the host's other rooms and reviews appear only outside
        // preview mode.
        if(previewMode == false) {
            binding.startBookingLayout.visibility = View.VISIBLE
            binding.moreInfoLayout.visibility = View.VISIBLE

            roomDetail.hostInfo?.let {
                setHostInfo(it, roomDetail.chat_room_id)
            }
            setHostOtherHouse(roomDetail.hostRoomList)
            setUserReview(roomDetail.total_review_count)
        }
    }

    /**
     * Clears old review rows, then shows either the empty-state text for a count of 0 or the count
     * and the first batch of reviews.
     */
    private fun setUserReview(count: Int) {
        binding.reviewItemLayout.removeAllViews()
        if(count == 0) {
            binding.reviewCountTextView.visibility = View.GONE
            binding.loadMoreReview.visibility = View.GONE
            binding.reviewItemLayout.visibility = View.GONE

            binding.newReviewTextView.visibility = View.VISIBLE

            return
        }

        binding.reviewCountTextView.visibility = View.VISIBLE
        binding.reviewCountTextView.text = count.toString()
        binding.newReviewTextView.visibility = View.GONE

        loadReviewItem()
    }

    /**
     * Pages through reviews: start_num is the number of rows already shown, so each call fetches
     * the batch after them.
     */
    private fun loadReviewItem() {

        val reviewItemLayoutCount = binding.reviewItemLayout.childCount
        val param = HashMap<String, String>()
        param["rid"] = currentRoomId.toString()
        param["start_num"] = reviewItemLayoutCount.toString()
        RetroClient.instance().getReviewList(param).enqueue(object :
            RetroCallBack<RoomReviewListResult>() {
            override fun sendRequestSuccess(receivedData: BaseResponse) {
                val reviewList = (receivedData as RoomReviewListResult).reviewList
                reviewList?.let {
                    // The first load shows at most 3 items even if more are returned; later loads
                    // append everything returned. If 8 come back on the first load, 3 rows are
                    // added and the next start_num is 3.
                    if(reviewItemLayoutCount == 0 && reviewList.size > 3) {
                        val firstTreeItem = it.subList(0, 3)
                        for(item in firstTreeItem) {
                            addReviewItem(item)
                        }
                    } else {
                        for (item in it) {
                            addReviewItem(item)
                        }
                    }
                }

                binding.reviewItemLayout.visibility = View.VISIBLE
                // The load-more label shows the remaining count capped at 10: total 25 with 3
                // shown gives 22, displayed as 10; total 5 with 3 shown gives 2; no loaded record
                // gives 0 and hides the button.
                val reviewCount = (roomDetailInfo?.let {
                    it.total_review_count - binding.reviewItemLayout.childCount
                }?: 0).let {
                    if (it > 10) { 10 } else { it }
                }
                if (reviewCount > 0) {
                    binding.reviewLoadMoreButtonText.text = String.format(
                        getString(R.string.review_load_more_text),
                        reviewCount
                    )
                    binding.loadMoreReview.visibility = View.VISIBLE
                    // Each tap fetches again from the current row count.
                    binding.loadMoreReview.setOnClickListener {
                        loadReviewItem()
                    }
                } else {
                    binding.loadMoreReview.visibility = View.GONE
                }
            }

            override fun sendRequestFail(response: BaseResponse?) {

            }
        })
    }

    /**
     * The second argument is false only for the first row and true for every later row.
     */
    private fun addReviewItem(review: RoomReview) {
        val reviewItem = ReviewItemLayout(requireContext())
        reviewItem.setData(review, binding.reviewItemLayout.childCount != 0)
        binding.reviewItemLayout.addView(reviewItem)
    }

    //호스트의 다른 방 보여주기
    private fun setHostOtherHouse(hostRoomList: ArrayList<RoomBasicInfo>?) {
        // Hides the section for a null or empty list; otherwise shows the rooms in a horizontal
        // list.
        if(hostRoomList.isNullOrEmpty()) {
            binding.hostOtherRoomLayout.visibility = View.GONE
            return
        }
        binding.hostOtherRoomLayout.visibility = View.VISIBLE

        binding.otherRoomRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val listAdapter = SimpleHouseItemListAdapter(this@HouseDetailFragment)
        binding.otherRoomRecyclerView.adapter = listAdapter
        // Unchecked cast of the RoomBasicInfo list to a list of ISimpleHouseInfo; generics are
        // erased at runtime, so elements are not checked here.
        listAdapter.setData(
            hostRoomList as ArrayList<AppConstants.ISimpleHouseInfo>
        )
    }

    /**
     * Certification badge follows hostInfo.isCertificated, while the super-host badge follows
     * roomDetailInfo's roomInfo, not hostInfo. chatRoomId is not used.
     */
    private fun setHostInfo(hostInfo: RoomHostInfo, chatRoomId: Int) {
        ImageHandler.load(binding.hostImageView, hostInfo.userProfileImagePath, ImageHandler.Companion.ImageType.W240H240)
        binding.hostNameTextView.text = hostInfo.name
        binding.hostIntroduceTextView.text = hostInfo.hostIntro

        if (hostInfo.isCertificated) {
            binding.personalCertBadgeLayout.visibility = View.VISIBLE
        } else {
            binding.personalCertBadgeLayout.visibility = View.GONE
        }

        roomDetailInfo?.let {
            // The early return keeps the badge visible; every other case, including no loaded
            // record, falls through and hides it.
            if (it.roomInfo?.isSuperHost() == true) {
                binding.superHostBadgeLayout.visibility = View.VISIBLE
                return
            }
        }

        binding.superHostBadgeLayout.visibility = View.GONE

    }

    /**
     * Guards isMapInit and isDataSetted so the map-ready and data-set paths see each other's flag
     * consistently.
     */
    private val lockObj = Object()
    private fun startMapView() {
        // The helper receives the scroll view along with the map view; the map object arrives
        // later through onMapReady.
        KakaoMapHelper.startMapView(binding.kakaoMapView, binding.roomDetailScrollView,
            object : KakaoMapReadyCallback() {
                override fun onMapReady(kakaoMap: KakaoMap) {
                    CustomLogger.info("kakaoMap startMapView onMapReady")
                    // Map half of the handshake: stores the map, marks it ready and draws at once
                    // if the detail data has already been set.
                    mKakaoMap = kakaoMap
                    synchronized(lockObj) {
                        isMapInit = true
                        if(isDataSetted) {
                            initMap()
                        }
                    }
                }
            })
    }

    /**
     * Applies KakaoMapHelper's settings only when both the map and the room location are present;
     * otherwise it does nothing.
     */
    private fun initMap() {
        CustomLogger.info("kakaoMap initMap mKakaoMap : ${mKakaoMap}, roomLocation : ${roomDetailInfo?.roomLocation}")
        roomDetailInfo?.roomLocation?.let {
            mKakaoMap?.let { kakaoMap ->
                KakaoMapHelper.initMapSetting(kakaoMap, it)
            }
        }
    }

    /**
     * Both sections start hidden and are shown and rebuilt only for non-empty lists. Each item
     * becomes one row built from its key, value and the fee, with the last flag true for long-term
     * rows and false for early rows.
     */
    private fun discountSetting(
        longTermDiscount: ArrayList<DiscountItem>?,
        earlyDiscount: ArrayList<DiscountItem>?,
        usingFee: Int
    ) {
        binding.longtermItemLayout.visibility = View.GONE
        binding.earlyEnterItemLayout.visibility = View.GONE
        if(longTermDiscount != null && longTermDiscount.size > 0) {
            binding.longtermItemLayout.visibility = View.VISIBLE
            binding.longtermItemLayout.removeAllViews()
            for(item in longTermDiscount) {
                val longtermItemLayout = DiscountDisplayItemLayout(requireContext())
                longtermItemLayout.init(
                    item.key,
                    item.value,
                    usingFee,
                    true
                )
                binding.longtermItemLayout.addView(longtermItemLayout)
            }
        }
        if(earlyDiscount != null && earlyDiscount.size > 0) {
            binding.earlyEnterItemLayout.visibility = View.VISIBLE
            binding.earlyEnterItemLayout.removeAllViews()
            for(item in earlyDiscount) {
                val earlyDiscountLayout = DiscountDisplayItemLayout(requireContext())
                earlyDiscountLayout.init(
                    item.key,
                    item.value,
                    usingFee,
                    false
                )
                binding.earlyEnterItemLayout.addView(earlyDiscountLayout)
            }
        }
    }

    /**
     * Does nothing for a null RoomInfo. Each flag group is reset to hidden first and then shown
     * per flag, so a reload with different data leaves no stale badges or blocks.
     */
    private fun setRoomInfo(roomInfo: RoomInfo?) {
        roomInfo?.let {

            binding.badgeLayout.visibility = View.GONE
            binding.newBadgeTextView.visibility = View.GONE
            binding.badge2TextView.visibility = View.GONE
            binding.superHostTextView.visibility = View.GONE

            // The badge container is shown if any one of the new, reco_type_1 or super-host badges
            // applies.
            if(it.is_new > 0) {
                binding.badgeLayout.visibility = View.VISIBLE
                binding.newBadgeTextView.visibility = View.VISIBLE
            }
            if(it.reco_type_1) { // 다른 타입의 뱃지
                binding.badgeLayout.visibility = View.VISIBLE
                binding.badge2TextView.visibility = View.VISIBLE
            }
            if (it.isSuperHost()) {
                binding.badgeLayout.visibility = View.VISIBLE
                binding.superHostTextView.visibility = View.VISIBLE
            }

            binding.roomNameTextView.text = it.room_name
            // The same address fills two text views in different places of the layout.
            binding.roomAddressTextView.text = it.getAddr()
            binding.roomAddress2TextView.text = it.getAddr()

            binding.minWeekTextView.text = String.format(getString(R.string.min_booking_ment), it.book_min_unit)
            binding.costPerWeekTextView.text = it.using_fee.convertFormat()

            binding.roomIntroduceTextView.text = it.room_description

            binding.roomCountTextView.text = String.format(getString(R.string.room_count_format), it.room_cnt)
            binding.restRoomCountTextView.text = String.format(getString(R.string.restroom_count_format), it.bathroom_cnt)
            binding.kitchenCountTextView.text = String.format(getString(R.string.kitchen_count_format), it.cookroom_cnt)
            binding.livingroomCountTextView.text = String.format(getString(R.string.living_count_format), it.sittingroom_cnt)
            // The size format takes pyeong_size as it is and m2_size as text.
            binding.roomSizeTextView.text = String.format(getString(R.string.room_size_format), it.pyeong_size, it.m2_size.toString())

            binding.propertyTypeTextView.text = it.property_type
            binding.elevatorTextView.text = getString(if(it.elevator) R.string.has else R.string.none)
            binding.parkingTextView.text = it.parking_place

            // The room option container appears if any of the shared kitchen, shared bathroom or
            // shared room flags is set.
            binding.roomOptionLayout.visibility = View.GONE
            binding.shareKitchenLayout.visibility = View.GONE
            binding.shareBathroomLayout.visibility = View.GONE
            binding.notPrivateLayout.visibility = View.GONE

            if(it.shared_cookroom) {
                binding.roomOptionLayout.visibility = View.VISIBLE
                binding.shareKitchenLayout.visibility = View.VISIBLE
            }
            if(it.shared_bathroom) {
                binding.roomOptionLayout.visibility = View.VISIBLE
                binding.shareBathroomLayout.visibility = View.VISIBLE
            }
            if (it.shared_room) {
                binding.roomOptionLayout.visibility = View.VISIBLE
                binding.notPrivateLayout.visibility = View.VISIBLE
            }
            if (it.duplex_struct) {
                binding.duplexStructTextView.visibility = View.VISIBLE
            } else {
                binding.duplexStructTextView.visibility = View.GONE
            }
            if (!it.parking_place_extra.isNullOrEmpty()) {
                binding.parkingDetailLayout.visibility = View.VISIBLE
                binding.parkingDetailTextView.text = it.parking_place_extra
            } else {
                binding.parkingDetailLayout.visibility = View.GONE
            }

            // The usage-info top view and footer appear if either the guide or the second
            // description exists.
            binding.usingInfoTopView.visibility = View.GONE
            binding.usingInfoLayout.visibility = View.GONE
            binding.additionalInfoLayoutHeader.visibility = View.GONE
            binding.additionalInfoLayout.visibility = View.GONE
            binding.additionalInfoLayoutFooter.visibility = View.GONE
            if (!it.room_use_guide.isNullOrEmpty()) {
                binding.usingInfoTopView.visibility = View.VISIBLE
                binding.usingInfoLayout.visibility = View.VISIBLE
                binding.houseUsingGuideTextView.text = it.room_use_guide
                binding.additionalInfoLayoutFooter.visibility = View.VISIBLE
            }

            if (!it.room_description2.isNullOrEmpty()) {
                binding.usingInfoTopView.visibility = View.VISIBLE
                // Relies on the guide block above having run first: the header between the two
                // blocks appears only when the guide is showing too.
                if (binding.usingInfoLayout.visibility == View.VISIBLE) {
                    binding.additionalInfoLayoutHeader.visibility = View.VISIBLE
                }
                binding.additionalInfoLayout.visibility = View.VISIBLE
                binding.additionalDescriptionTextView.text = it.room_description2
                binding.additionalInfoLayoutFooter.visibility = View.VISIBLE
            }

            binding.transDescriptionTextView.text = it.room_traffic
            binding.usingFeeTextView.text = it.using_fee.convertFormat()
            binding.manageMentFeeTextView.text = it.mgmt_fee.convertFormat()
            binding.cleaningFeeTextView.text = it.clean_fee.convertFormatEndWithWon()
            binding.safeFeeTextView.text = it.room_deposit.convertFormatEndWithWon()
            // For each mgmt_* flag, true shows the off icon and dims the label to 0.2 alpha; false
            // shows the normal icon at full alpha.
            if(it.mgmt_gas) {
                binding.gasImageView.setImageResource(R.drawable.ic_fire_28_off)
                binding.gasTextView.alpha = 0.2f
            } else {
                binding.gasImageView.setImageResource(R.drawable.ic_fire_28)
                binding.gasTextView.alpha = 1.0f
            }
            if(it.mgmt_water) {
                binding.waterImageView.setImageResource(R.drawable.ic_water_28_off)
                binding.waterTextView.alpha = 0.2f
            } else {
                binding.waterImageView.setImageResource(R.drawable.ic_water_28)
                binding.waterTextView.alpha = 1.0f
            }
            if(it.mgmt_internet) {
                binding.internetImageView.setImageResource(R.drawable.ic_wifi_28_off)
                binding.internetTextView.alpha = 0.2f
            } else {
                binding.internetImageView.setImageResource(R.drawable.ic_wifi_28)
                binding.internetTextView.alpha = 1.0f
            }
            if(it.mgmt_electric) {
                binding.electImageView.setImageResource(R.drawable.ic_light_28_off)
                binding.electTextView.alpha = 0.2f
            } else {
                binding.electImageView.setImageResource(R.drawable.ic_light_28)
                binding.electTextView.alpha = 1.0f
            }

            binding.mgmtDescription.text= it.mgmt_description
            // The extra line appears only for non-blank mgmt_text, after a fixed Korean prefix.
            if(!it.mgmt_text.isNullOrBlank()) {
                binding.mgmtNotEnclude.visibility = View.VISIBLE
                binding.mgmtNotEnclude.text = "불포함 : ${it.mgmt_text}"
            } else {
                binding.mgmtNotEnclude.visibility = View.GONE
            }

        }
    }

    /**
     * Turns option flags into two display lists: icon-and-label pairs for the basic grid, two per
     * row, and plain labels for the other grid, three per row. The order of the if blocks sets the
     * display order, which does not follow the flag numbers.
     */
    private fun setOption(deault_options: OptionBasic?, appendOptions: OptionAppend?, convOptions: OptionConv?) {
        val basicOptionMap = ArrayList<Pair<Int, String>>()
        val optionItemList = ArrayList<String>()
        deault_options?.let {
            if(it.opt_basic_1) {
                basicOptionMap.add(Pair(R.drawable.ic_fridge_24, "냉장고"))
            }
            if(it.opt_basic_2) {
                basicOptionMap.add(Pair(R.drawable.ic_washing_24, "세탁기"))
            }
            if(it.opt_basic_3) {
                basicOptionMap.add(Pair(R.drawable.ic_ac_24, "에어컨"))
            }
            if(it.opt_basic_4) {
                basicOptionMap.add(Pair(R.drawable.ic_sink_24, "싱크대"))
            }
            if(it.opt_basic_5) {
                basicOptionMap.add(Pair(R.drawable.ic_bed_24, "침대"))
            }
            if(it.opt_basic_6) {
                basicOptionMap.add(Pair(R.drawable.ic_tv_24, "TV"))
            }
            // opt_basic_7 and opt_basic_8 go to the plain text list, not the icon grid.
            if(it.opt_basic_7) {
                optionItemList.add("도어락")
            }
            if(it.opt_basic_8) {
                optionItemList.add("CCTV")
            }
        }
        appendOptions?.let {
            if(it.opt_append_1) {
                // opt_append_1 is the only append flag that goes to the icon grid.
                basicOptionMap.add(Pair(R.drawable.ic_wifi_24, "와이파이"))
            }
            if(it.opt_append_11) {
                optionItemList.add("관리실")
            }
            if(it.opt_append_3) {
                optionItemList.add("가스레인지")
            }
            if(it.opt_append_4) {
                optionItemList.add("인덕션")
            }
            if(it.opt_append_5) {
                optionItemList.add("전자레인지")
            }
            if(it.opt_append_12) {
                optionItemList.add("식탁")
            }
            if(it.opt_append_7) {
                optionItemList.add("신발장")
            }
            if(it.opt_append_8) {
                optionItemList.add("옷장")
            }
            if(it.opt_append_9) {
                optionItemList.add("드레스룸")
            }
            if(it.opt_append_15) {
                optionItemList.add("화장대")
            }
            if(it.opt_append_2) {
                optionItemList.add("케이블 TV")
            }
            if(it.opt_append_14) {
                optionItemList.add("쇼파")
            }
            if(it.opt_append_6) {
                optionItemList.add("책상")
            }
            if(it.opt_append_13) {
                optionItemList.add("커튼")
            }
            if(it.opt_append_10) {
                optionItemList.add("발코니/베란다")
            }
        }
        // All conv flags go to the plain text list.
        convOptions?.let {
            if(it.opt_conv_2) {
                optionItemList.add("반려동물 가능")
            }
            if(it.opt_conv_3) {
                optionItemList.add("냉난방기")
            }
            if(it.opt_conv_4) {
                optionItemList.add("히터")
            }
            if(it.opt_conv_6) {
                optionItemList.add("공기청정기")
            }
            if(it.opt_conv_10) {
                optionItemList.add("건조기")
            }
            if(it.opt_conv_9) {
                optionItemList.add("다리미")
            }
            if(it.opt_conv_11) {
                optionItemList.add("정수기")
            }
            if(it.opt_conv_5) {
                optionItemList.add("전기밥솥")
            }
            if(it.opt_conv_8) {
                optionItemList.add("전기포트")
            }
            if(it.opt_conv_13) {
                optionItemList.add("식기")
            }
            if(it.opt_conv_14) {
                optionItemList.add("조리도구")
            }
            if(it.opt_conv_12) {
                optionItemList.add("욕조")
            }
            if(it.opt_conv_7) {
                optionItemList.add("드라이어")
            }
            if(it.opt_conv_17) {
                optionItemList.add("비데")
            }
        }

        if(basicOptionMap.size <= 0) {
            binding.basicOptionContentsLayout.visibility = View.GONE
        } else {
            binding.basicOptionContentsLayout.visibility = View.VISIBLE
            binding.basicOptionInfoLayout.removeAllViews()
            // Rows = ceil(size / 2): 5 items give 3 rows, and the last row gets only a left item
            // (index 4) because 5 <= 2 * 2 + 1.
            val preferLine = basicOptionMap.size / 2 + basicOptionMap.size % 2
            for (i in 0 until preferLine) {
                val optionItem = BasicOptionItemLayout(requireContext())
                if(basicOptionMap.size <= (2 * i + 1)) { // 한 줄에 하나만 있는 경우
                    optionItem.setData( // 왼쪽만 있는 경우
                        basicOptionMap[2 * i].first,
                        basicOptionMap[2 * i].second
                    )
                } else {
                    optionItem.setData(
                        basicOptionMap[2 * i].first,
                        basicOptionMap[2 * i].second,
                        basicOptionMap[2 * i +1].first,
                        basicOptionMap[2 * i +1].second
                    )
                }
                binding.basicOptionInfoLayout.addView(optionItem)
            }
        }

        if(optionItemList.size <= 0) {
            binding.moreOptionContentsLayout.visibility = View.GONE
        } else {
            binding.moreOptionContentsLayout.visibility = View.VISIBLE
            binding.otherOptionInfoLayout.removeAllViews()
            // Rows = ceil(size / 3); missing second and third cells are passed as empty strings.
            // For example, 7 labels give 3 rows, the last holding the seventh label and two empty
            // cells.
            val itemLine = (optionItemList.size / 3) + (if(optionItemList.size % 3 == 0) 0 else 1)
            for (i in 0 until itemLine) {
                val optionItem = OtherOptionItemLayout(requireContext())
                val col1 = optionItemList[3 * i]
                val col2: String = if(3 * i + 1 < optionItemList.size) optionItemList[3 * i + 1] else ""
                val col3: String = if(3 * i + 2 < optionItemList.size) optionItemList[3 * i + 2] else ""
                optionItem.setData(col1, col2, col3)

                binding.otherOptionInfoLayout.addView(optionItem)
            }
        }
    }

    /**
     * Rebuilds the subway labels with one fixed style, then overrides padding, margins, font and
     * text size on each label's inner views.
     */
    private fun setSubwayList(subwayList: ArrayList<String>) {
        val settings = AutoLabelUISettings.Builder()
            .withBackgroundResource(R.drawable.rounded_corner_box_f8f8f8_bg)
            .withLabelsClickables(false)
            .withLabelPadding(0)
            .withShowCross(false)
            .withTextColor(R.color.c_333333)
            .withTextSize(R.dimen.add_label_text_size)
            .build()

        binding.subwayLayout.setSettings(settings)
        binding.subwayLayout.removeAllViews()
        for (item in subwayList) {
            binding.subwayLayout.addLabel(item)
        }

        val labelPaddingSide = resources.getDimension(R.dimen.subway_labeltext_padding_side).toInt()
        val labelPaddingUpDown = resources.getDimension(R.dimen.subway_labeltext_padding_top_down).toInt()
        val labelMargin = resources.getDimension(R.dimen.subway_labeltext_margin).toInt()
        // Looks up views by id inside each label; a missing view or non-LinearLayout params
        // throws, and the catch works per label, so the remaining labels are still styled.
        for (item in binding.subwayLayout.labels) {
            try {
                item.findViewById<LinearLayout>(R.id.labelBackground)
                    .apply {
                        setPadding(
                            labelPaddingSide,
                            labelPaddingUpDown,
                            labelPaddingSide,
                            labelPaddingUpDown
                        )
                        val params = layoutParams
                        (params as LinearLayout.LayoutParams).setMargins(
                            labelMargin,
                            labelMargin,
                            labelMargin,
                            labelMargin
                        )
                    }
                item.findViewById<TextView>(R.id.labelText)
                    .apply {
                        includeFontPadding = false
                        setTypeface(ResourcesCompat.getFont(requireContext(), R.font.font_regular), Typeface.BOLD)
                        // COMPLEX_UNIT_PX with the pixel size keeps the dimension from being
                        // scaled a second time.
                        setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            requireContext().resources.getDimensionPixelSize(R.dimen.add_label_text_size)
                                .toFloat()
                        )
                    }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Runs when the fragment becomes visible again: a booking started for this room sends the user
     * to main tab 2 with refresh and removes this screen; otherwise a pending refresh reloads the
     * detail once.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (!hidden) {
            if(bookingStarted) {
                // bookingStarted takes precedence, so needRefresh is left as it is in that case.
                popFragment()
                val mainIntent = Intent(requireContext(), MainTabActivity::class.java)
                mainIntent.putExtra("TAB_INDEX", 2)
                mainIntent.putExtra("REFRESH", true)
                startActivity(mainIntent)
            } else if (needRefresh) {
                needRefresh = false
                requestDetailInfo()
            }
        }
    }

    /**
     * Applies favorite changes for this room from any source, keeping the icon and the stored
     * is_favorited in step; the toast appears only when adding, and only while the fragment is
     * visible.
     */
    private val favoriteChangeListener = object : HouseHelper.HouseFavoriteChangeListener {
        override fun onFavoriteChanged(rid: Int, requestFavoriteOn: Boolean) {
            // Events for other rooms are ignored.
            if (rid == currentRoomId) {
                binding.favoriteImageView.isSelected = requestFavoriteOn
                roomDetailInfo?.let { detail ->
                    detail.is_favorited = requestFavoriteOn
                    if (!isHidden) {
                        if (detail.is_favorited) {
                            PopupUtil.showBottomToast(
                                requireActivity(),
                                "찜한 방 목록에 추가하였습니다."
                            )
                        }
                        // 찜 해체의 경우 안내 사항 없음
                    }
                }
            }
        }
    }

    /**
     * Only booking events act; house info changes and show events are ignored.
     */
    private val onHouseInfoChangeEventListener = object : HouseHelper.HouseInfoChangeEventListener {
        override fun onHouseInfoChanged(rid: Int) {
        }

        override fun onShow(rid: Int) {
        }

        // Any booking update, whatever its id, reloads the detail now if visible or marks it for
        // the next time the fragment is shown.
        override fun onBookingUpdated(bid: Int) {
            if (isHidden) {
                needRefresh = true
            } else {
                requestDetailInfo()
            }
        }

        // A booking start for this room while hidden marks the screen to leave for tab 2 on the
        // next show; while visible it just reloads the detail.
        override fun onBookingStart(roomId: Int) {
            if (roomId == currentRoomId) {
                if (isHidden) {
                    bookingStarted = true
                } else {
                    requestDetailInfo()
                }
            }
        }
    }

}
