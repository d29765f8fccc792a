/*
 * Shows one guest booking in detail and runs the actions a guest can take on it. The booking id
 * comes from the arguments. requestBookingDetail fetches a GuestBookingDetail, and updateDetail
 * rebuilds every section from it, deriving a HouseBookingStatus that decides which banners,
 * alerts, cost breakdown and bottom buttons appear. The buttons lead to payment, cancellation with
 * a refund account check, extension through a week picker, check-in and move-out. Most of these
 * call the server and then close this screen, refetch, or push another fragment. The map is set up
 * through a handshake under lockObj, and HouseHelper events, visibility changes and resume all
 * trigger refetches.
 */
package com.cydelor.mobileapp.ui.fragment.guest

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.kakao.vectormap.KakaoMap
import com.kakao.vectormap.KakaoMapReadyCallback
import com.cydelor.mobileapp.AppConstants
import com.cydelor.mobileapp.AppConstants.HouseBookingStatus
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.activity.MainTabActivity
import com.cydelor.mobileapp.chatting.ChattingHelper
import com.cydelor.mobileapp.databinding.FragmentGuestBookingDetailBinding
import com.cydelor.mobileapp.network.RetroCallBack
import com.cydelor.mobileapp.network.RetroClient
import com.cydelor.mobileapp.network.model.AppBookingScheduleResult
import com.cydelor.mobileapp.network.model.BaseResponse
import com.cydelor.mobileapp.network.model.BankCheckAccountResult
import com.cydelor.mobileapp.network.model.DefaultResponse
import com.cydelor.mobileapp.network.model.GuestBookingDetail
import com.cydelor.mobileapp.network.model.RoomLocation
import com.cydelor.mobileapp.network.model.CheckInResult
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.ui.component.BookingProcessLayout
import com.cydelor.mobileapp.ui.component.RefundTermLayout
import com.cydelor.mobileapp.ui.dialog.BankTransferInfoDialog
import com.cydelor.mobileapp.ui.dialog.CardPayInfoDialog
import com.cydelor.mobileapp.ui.dialog.CreditCardPayNotAvailableDialog
import com.cydelor.mobileapp.ui.dialog.EnterConfirmDialog
import com.cydelor.mobileapp.ui.dialog.HouseEarlyExitDialog
import com.cydelor.mobileapp.ui.dialog.RefundInfoInputDialog
import com.cydelor.mobileapp.ui.dialog.SelectPayTypeDialog
import com.cydelor.mobileapp.ui.dialog.WeekSelectDialog
import com.cydelor.mobileapp.util.CustomLogger
import com.cydelor.mobileapp.util.HouseHelper
import com.cydelor.mobileapp.util.KakaoMapHelper
import com.cydelor.mobileapp.util.LoginHelper
import com.cydelor.mobileapp.util.PopupUtil
import com.cydelor.mobileapp.util.convertFormat
import com.cydelor.mobileapp.util.convertFormatEndWithWon
import com.cydelor.mobileapp.util.convertFormatWithSignAndWon
import com.cydelor.mobileapp.util.ProgressDialogHelper
import com.cydelor.mobileapp.util.TimeUtils
import com.cydelor.mobileapp.util.Utils
import com.cydelor.mobileapp.util.image.ImageHandler
import com.cydelor.mobileapp.util.image.ImageHandler.Companion.ImageType

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

/**
 * Expects a "BOOKING_ID" Int in its arguments. Everything on screen comes from one server response
 * and is rebuilt on every refetch, so the code must reset views as well as set them. That is why
 * many sections hide themselves first and then decide whether to show.
 */
class GuestBookingDetailFragment:MainBaseFragment() {

    /**
     * Read from the "BOOKING_ID" argument in onViewCreated, and Bundle.getInt gives 0 when the key
     * is absent. It is used as the id for every request and to match booking update events.
     */
    private var bookingId: Int = 0
    /**
     * Taken from detail.rid on each successful fetch. It stays 0 until the first response arrives,
     * so before then onBookingStart events are compared against 0.
     */
    private var currentRoomId = 0
    private var _binding: FragmentGuestBookingDetailBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the !! throws if the binding is read
     * outside that window.
     */
    private val binding get() = _binding!!

    /**
     * Set when an event or a navigation started from this screen means the shown data may be
     * stale. It is cleared in onHiddenChanged when the fragment is shown again.
     */
    var needRefresh = false
    /**
     * Set when a booking starts for this room while the fragment is hidden. When the fragment is
     * shown again, onHiddenChanged then leaves this screen for the main tab activity instead of
     * refetching.
     */
    private var bookingStarted = false

    /**
     * Receives HouseHelper broadcasts. It is registered in onViewCreated and removed in
     * onDestroyView. Only booking updates and booking starts are acted on; the other two callbacks
     * are ignored here.
     */
    private val onHouseInfoChangeEventListener =
        object : HouseHelper.HouseInfoChangeEventListener {
            override fun onHouseInfoChanged(rid: Int) {}

            override fun onShow(rid: Int) {}

            override fun onBookingUpdated(bid: Int) {
                // Events for other bookings are ignored. A hidden fragment only records the
                // change, because its views are not on screen. The refetch then happens later, in
                // onHiddenChanged.
                if (bid == bookingId) {
                    if (isHidden) {
                        needRefresh = true
                    } else {
                        requestBookingDetail()
                    }
                }
            }

            override fun onBookingStart(roomId: Int) {
                // Matched by room rather than by booking, using the currentRoomId stored by the
                // last successful fetch.
                if (roomId == currentRoomId) {
                    if (isHidden) {
                        bookingStarted = true
                    } else {
                        requestBookingDetail()
                    }
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGuestBookingDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the listener here pairs with the add in onViewCreated. A view that is recreated
        // later therefore holds exactly one registration, and no event reaches a binding that has
        // been cleared.
        HouseHelper.removeHouseInfoChangeEventListener(onHouseInfoChangeEventListener)
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // arguments may be null, in which case bookingId stays 0.
        arguments?.let {
            bookingId = it.getInt("BOOKING_ID")
        }

        initUi()
        HouseHelper.addHouseInfoChangeEventListener(onHouseInfoChangeEventListener)

        // Map startup and the first fetch run independently. Whichever of the two finishes second
        // calls initMap, through the flags guarded by lockObj.
        startMapView()
        requestBookingDetail()
    }

    private fun initUi() {
        binding.backImageView.setOnClickListener {
            finish()
        }

        binding.bookingDetailSwipeLayout.setColorSchemeResources(R.color.colorAccent)
        // Pull-to-refresh passes isRefresh true, so the centred progress bar stays hidden while
        // the swipe spinner is showing.
        binding.bookingDetailSwipeLayout.setOnRefreshListener {
            requestBookingDetail(true)
        }
    }

    /**
     * Fetches the booking detail and hands it to updateDetail. isRefresh only controls whether
     * loadingProgressBar is shown at the start. Both loading indicators are cleared on success and
     * on failure alike.
     */
    private fun requestBookingDetail(isRefresh: Boolean = false) {
        CustomLogger.info("게스트 계약 상세 requestBookingDetail")
        if (!isRefresh) {
            binding.loadingProgressBar.visibility = View.VISIBLE
        }
        RetroClient.instance().getGuestBookingDetail(bookingId).enqueue(object: RetroCallBack<GuestBookingDetail>(){
            override fun sendRequestSuccess(receivedData: BaseResponse) {
                binding.bookingDetailSwipeLayout.isRefreshing = false
                binding.loadingProgressBar.visibility = View.GONE

                // The content starts hidden and is hidden again on failure. Only the first success
                // after either state plays the 500 ms fade-in; later refreshes update the visible
                // content in place.
                if (binding.contentsScrollView.visibility != View.VISIBLE) {
                    binding.contentsScrollView.visibility = View.VISIBLE
                    YoYo.with(Techniques.FadeIn)
                        .duration(500)
                        .playOn(binding.contentsScrollView)
                }

                (receivedData as GuestBookingDetail).let {
                    // currentRoomId is updated before updateDetail, so onBookingStart matching
                    // always uses the room of the latest response.
                    currentRoomId = it.rid
                    updateDetail(it)
                }
            }

            // On failure both the content and the bottom buttons are hidden. The screen stays
            // empty until a later fetch succeeds.
            override fun sendRequestFail(response: BaseResponse?) {
                binding.bookingDetailSwipeLayout.isRefreshing = false
                binding.loadingProgressBar.visibility = View.GONE
                binding.contentsScrollView.visibility = View.GONE
                binding.bottomButtonLayout.visibility = View.GONE
            }

        })
    }

    /**
     * Sets the status banner and returns the short label shown in bookingSimpleStateTextView.
     * Example: REFUND with refund_status "ready" gives the request label, "complete" gives the
     * completed label, and any other value falls back to status.displayText.
     */
    private fun updateBookingState(status: HouseBookingStatus, refund_status: String?) {
        // The if/else chain is an expression. The last line of each branch is the label, and the
        // lines before it adjust the banner as side effects.
        val bookingStateText = if (status == HouseBookingStatus.APPROVE_READY) {
            binding.bookingStateInfoLayout.visibility = View.VISIBLE
            binding.bookingStateQuestionImageView.visibility = View.VISIBLE
            binding.bookingStateAlertImageView.visibility = View.GONE
            binding.bookingStateMessageTextView.text = "호스트의 승인을 기다리고 있습니다"

            // The listener is reassigned on every update, but only the APPROVE_READY branch makes
            // the question icon visible.
            binding.bookingStateQuestionImageView.setOnClickListener {
                PopupUtil.showApproveReadyDialog(requireActivity())
            }

            "승인 대기"
        } else if (status == HouseBookingStatus.PAY_READY) {
            binding.bookingStateInfoLayout.visibility = View.VISIBLE
            binding.bookingStateAlertImageView.visibility = View.VISIBLE
            binding.bookingStateQuestionImageView.visibility = View.GONE
            binding.bookingStateMessageTextView.text = "결제 완료 후 계약이 확정됩니다"
            status.displayText
        } else {
            // Every status other than APPROVE_READY and PAY_READY hides the banner.
            binding.bookingStateInfoLayout.visibility = View.GONE
            if (status == HouseBookingStatus.REFUND) {
                if ("ready" == refund_status) {
                    "환불 요청"
                } else if ("complete" == refund_status) {
                    "환불 완료"
                } else {
                    status.displayText
                }
            } else {
                status.displayText
            }
        }

        // 상태 정보
        binding.bookingSimpleStateTextView.text =  bookingStateText
    }

    /**
     * Rebuilds the whole screen from one response. It runs on every successful fetch, so each
     * section either resets its views or overwrites them, and child lists are emptied with
     * removeAllViews before new items are added.
     */
    private fun updateDetail(detail: GuestBookingDetail) {
        val booking = detail.booking
        // The status combines the raw status with is_extend. Every later branch keys off this
        // value, sometimes together with refund_status.
        val status = HouseBookingStatus.get(booking.status, booking.is_extend)

        updateBookingState(status, booking.refund_status)

        ImageHandler.load(binding.houseImageView, detail.picMain, ImageType.W240H240)
        binding.houseNameTextView.text = detail.room_name
        binding.houseAddressTextView.text = detail.room_address

        binding.bookingScheduleTextView.text = "%s(입주) ~ %s(퇴실)".format(booking.start_date, booking.end_date)
        // The room-detail row appears only for the four USING statuses, or for a refund-request
        // state as judged by HouseBookingStatus.isRefundRequestState.
        if (status == HouseBookingStatus.USING_BEFORE ||
            status == HouseBookingStatus.USING_EXTEND ||
            status == HouseBookingStatus.USING_NOW ||
            status == HouseBookingStatus.USING_AFTER ||
            HouseBookingStatus.isRefundRequestState(status, booking.refund_status)){
            binding.bookingDetailInfoLayout.visibility = View.VISIBLE
            binding.bookingDetailInfoLayout.setOnClickListener {
                HouseHelper.startRoomDetail(this, booking.bid, true, true)
            }
        } else {
            binding.bookingDetailInfoLayout.visibility = View.GONE
        }

        binding.hostUserNameTextView.text = detail.h_name
        binding.callNumTextView.text = detail.h_phone_number
        binding.chattingToHostTextView.setOnClickListener {
            // When detail.cid is 0, needRefresh is set before the chat opens, which marks this
            // screen's data as stale.
            if (detail.cid == 0) {
                needRefresh = true
            }
            // Casts the host activity to MainTabActivity. A null room name or host name is passed
            // on as an empty string.
            ChattingHelper.startChattingRoom(
                requireActivity() as MainTabActivity,
                detail.cid,
                roomName = detail.room_name ?: "",
                memberNickName = detail.h_name ?: ""
            )
        }

        // The booking-process section is shown only when board1 is non-null and has at least one
        // item.
        if (detail.board1 != null && detail.board1!!.isNotEmpty()) {
            binding.bookingProcessInfoLayout.visibility = View.VISIBLE

            binding.bookingProcessItemLayout.removeAllViews()
            detail.board1!!.forEachIndexed { index, item ->
                val layout = BookingProcessLayout(requireContext())
                // index != 0 is false for the first item and true for every later one.
                layout.setData(item, index != 0)
                binding.bookingProcessItemLayout.addView(layout)
            }
            // Tapping the title toggles isSelected, which also serves as the expanded flag for the
            // item list below it.
            binding.bookingProcessTitleLayout.setOnClickListener {
                val newSelected = !binding.bookingProcessTitleLayout.isSelected
                binding.bookingProcessTitleLayout.isSelected = newSelected
                if (newSelected) {
                    binding.bookingProcessItemLayout.visibility = View.VISIBLE
                } else {
                    binding.bookingProcessItemLayout.visibility = View.GONE
                }
            }
            // board1_open expands the list on load. When it is false, the current expanded state
            // is left unchanged.
            if (detail.board1_open) {
                binding.bookingProcessTitleLayout.isSelected = true
                binding.bookingProcessItemLayout.visibility = View.VISIBLE
            }
        } else {
            binding.bookingProcessInfoLayout.visibility = View.GONE
        }

        if (detail.board2 != null && detail.board2!!.isNotEmpty()) {
            binding.enterAndLeaveInfoLayout.visibility = View.VISIBLE

            // The deposit-defer help icon gets its listener whenever board2 has items. Its layout
            // is only made visible in the branches below.
            binding.depositDeferIngQuestionImageView.setOnClickListener {
                PopupUtil.showOneButtonDialog(
                    requireActivity(),
                    "보류 사유를 호스트에게 문의해주세요.",
                    "호스트의 요청으로 보증금 반환이 보류되었습니다."
                )
            }

            binding.enterAndLeaveItemLayout.removeAllViews()
            detail.board2!!.forEachIndexed { index, item ->
                val layout = BookingProcessLayout(requireContext())
                layout.setData(item, index != 0)
                binding.enterAndLeaveItemLayout.addView(layout)
            }
            // Same toggle as for board1, plus the deposit-defer notice. On expand the notice
            // appears only when deposit_defer is 1, and on collapse it is always hidden.
            binding.enterAndLeaveTitleLayout.setOnClickListener {
                val newSelected = !binding.enterAndLeaveTitleLayout.isSelected
                binding.enterAndLeaveTitleLayout.isSelected = newSelected
                if (newSelected) {
                    binding.enterAndLeaveItemLayout.visibility = View.VISIBLE
                    if (booking.deposit_defer == 1) {
                        binding.depositDeferIngLayout.visibility = View.VISIBLE
                    }
                } else {
                    binding.enterAndLeaveItemLayout.visibility = View.GONE
                    binding.depositDeferIngLayout.visibility = View.GONE
                }
            }
            if (detail.board2_open) {
                binding.enterAndLeaveTitleLayout.isSelected = true
                binding.enterAndLeaveItemLayout.visibility = View.VISIBLE
                if (booking.deposit_defer == 1) {
                    binding.depositDeferIngLayout.visibility = View.VISIBLE
                }
            }
        } else {
            binding.enterAndLeaveInfoLayout.visibility = View.GONE
        }

        // roomLocation must be stored before the handshake below, because initMap reads it.
        roomLocation = detail.roomLocation

        // Handshake with startMapView. isDataSetted marks that data has arrived. If the map is
        // already ready, initMap runs now; otherwise onMapReady runs it later. Both flags are read
        // and written under lockObj, so the check and the set of one path cannot interleave with
        // the other.
        synchronized(lockObj) {
            isDataSetted = true
            if (isMapInit) {
                initMap()
            }
        }
        binding.roomAddress2TextView.text = detail.room_address

        // Both alert layouts are hidden first, so a status change on refresh never leaves an old
        // alert visible.
        binding.normalBookingAlertLayout.visibility = View.GONE
        binding.payReadyAlertLayout.visibility = View.GONE
        if (status == HouseBookingStatus.PAY_READY) {
            binding.payReadyAlertLayout.visibility = View.VISIBLE
        } else if (status == HouseBookingStatus.APPROVE_READY) {
            binding.normalBookingAlertLayout.visibility = View.VISIBLE
            binding.bookingAlertMessage.text =
                "호스트가 계약을 승인하면 결제를 진행할 수 있습니다.\n결제가 완료되면 자동으로 계약이 확정됩니다."
        } else if (status == HouseBookingStatus.REFUND) {
            if ("ready" == booking.refund_status) {
                binding.normalBookingAlertLayout.visibility = View.VISIBLE
                binding.bookingAlertMessage.text = "환불 금액은 계약 최소 후 7일 이내 입금됩니다."
            } else if ("complete" == booking.refund_status) {
                binding.normalBookingAlertLayout.visibility = View.VISIBLE
                binding.bookingAlertMessage.text = "환불이 완료되었습니다."
            }
        }

        // The receipt row is shown for the USING statuses or a refund-request state. Its click
        // handler is set regardless of visibility.
        binding.orderReceiptInfoLayout.visibility = View.GONE
        if (status == HouseBookingStatus.USING_BEFORE ||
            status == HouseBookingStatus.USING_EXTEND ||
            status == HouseBookingStatus.USING_NOW ||
            status == HouseBookingStatus.USING_AFTER) {
            binding.orderReceiptInfoLayout.visibility = View.VISIBLE
        } else if (HouseBookingStatus.isRefundRequestState(status, booking.refund_status)) {
            binding.orderReceiptInfoLayout.visibility = View.VISIBLE
        }

        binding.orderReceiptInfoLayout.setOnClickListener {
            startWebViewFragment(detail.payment_bill_url)
        }

        binding.cashReceiptInfoLayout.visibility = View.GONE
        // The cash receipt row needs requre_checkin == 1 as well as one of the four USING
        // statuses.
        if (detail.booking.requre_checkin == 1 && (status == HouseBookingStatus.USING_BEFORE ||
            status == HouseBookingStatus.USING_EXTEND ||
            status == HouseBookingStatus.USING_NOW ||
            status == HouseBookingStatus.USING_AFTER)) {
            binding.cashReceiptInfoLayout.visibility = View.VISIBLE
        }

        binding.cashReceiptInfoLayout.setOnClickListener {
            startWebViewFragment(detail.taxinfo_url)
        }

        // CANCEL and REJECT count as cancelled. For them the refund rules are hidden, and the fee
        // lines below are struck through.
        val isCancel = status == HouseBookingStatus.CANCEL || status == HouseBookingStatus.REJECT

        if (isCancel) {
            binding.refundRuleInfoLayout.visibility = View.GONE
        } else {
            binding.refundRuleInfoLayout.visibility = View.VISIBLE
            // When refund_today_msg is true, a highlighted rule is added.
            // Utils.getSectionOfTextSize builds it from the two string resources and
            // R.dimen.strong_rule_text_small.
            if (detail.refund_today_msg) {
                binding.refundRuleStrongMenu.visibility = View.VISIBLE
                binding.refundRuleStrongTextView.text = Utils.getSectionOfTextSize(
                    requireContext(),
                    getString(R.string.strong_refund_rule),
                    R.dimen.strong_rule_text_small,
                    getString(R.string.strong_refund_rule_small)
                )
            } else {
                binding.refundRuleStrongMenu.visibility = View.GONE
            }
            binding.refundRuleItemLayout.removeAllViews()
            // A null termList leaves the rule list empty after removeAllViews.
            detail.termList?.forEach  {
                val layout = RefundTermLayout(requireActivity())
                layout.setData(it!!)
                binding.refundRuleItemLayout.addView(layout)
            }
        }

        // Three outcomes: REFUND shows the refund breakdown, the eight listed statuses show the
        // payment breakdown, and any other status hides the cost section.
        if (status == HouseBookingStatus.REFUND) {
            binding.costInfoLayout.visibility = View.VISIBLE
            binding.costTitleTextView.text = "환불 금액"
            binding.normalPriceInfoLayout.visibility = View.GONE
            binding.refundPriceInfoLayout.visibility = View.VISIBLE

            detail.cancelInfo?.let {
                binding.refundFinalPayCostTextView.text = convertFormatEndWithWon(it.c_final_pay_fee)
                binding.bookingCancelPenaltyTextView.text = convertFormatWithSignAndWon(it.c_cancel_fee)
                // s is inserted into the booking_cancel_penalty_full template and then coloured
                // c_danger within the message. Example: a c_penalty of 30 gives s = "임대료 X 30%".
                val s = "임대료 X ${it.c_penalty}%"
                val message = String.format(getString(R.string.booking_cancel_penalty_full), s)
                binding.bookingCancelPenaltyPercentTextView.text = Utils.getSectionOfTextColor(context, R.color.c_danger, message, s)

                binding.payLeaseFeeTextView.text = convertFormatEndWithWon(it.c_final_using_fee)
                binding.refundBookingFeeTextView.text = convertFormatWithSignAndWon(it.c_booking_fee)

                // The final refund amount goes through convertFormat, unlike the lines above,
                // which use the won-suffixed formatters.
                binding.finalRefundCostTextView.text = convertFormat(it.c_refund_amount)
            }
        } else if (status == HouseBookingStatus.CANCEL ||
            status == HouseBookingStatus.REJECT ||
            status == HouseBookingStatus.APPROVE_READY||
            status == HouseBookingStatus.PAY_READY ||
            status == HouseBookingStatus.USING_BEFORE ||
            status == HouseBookingStatus.USING_EXTEND ||
            status == HouseBookingStatus.USING_NOW ||
            status == HouseBookingStatus.USING_AFTER) {
            binding.costInfoLayout.visibility = View.VISIBLE
            binding.costTitleTextView.text = "결제 금액"
            binding.normalPriceInfoLayout.visibility = View.VISIBLE
            binding.refundPriceInfoLayout.visibility = View.GONE

            // Discount rows appear only for positive amounts; zero or negative values hide them.
            if (booking.longTermDiscount > 0) {
                binding.longTermDiscountLayout.visibility = View.VISIBLE
                binding.longTermDiscountTextView.text = convertFormatWithSignAndWon(booking.longTermDiscount)
                // The strike-through is applied or cleared on every update, because a TextView
                // keeps its paint flags across refreshes.
                updateTextViewCancelLine(binding.longTermDiscountTextView, isCancel)
            } else {
                binding.longTermDiscountLayout.visibility = View.GONE
            }
            if (booking.earlyDiscount > 0) {
                binding.earlyEnterDiscountLayout.visibility = View.VISIBLE
                binding.earlyEnterDiscountTextView.text = convertFormatWithSignAndWon(booking.earlyDiscount)
                updateTextViewCancelLine(binding.earlyEnterDiscountTextView, isCancel)
            } else {
                binding.earlyEnterDiscountLayout.visibility = View.GONE
            }
            binding.leaseFeeTextView.text = convertFormatEndWithWon(booking.using_fee)
            updateTextViewCancelLine(binding.leaseFeeTextView, isCancel)
            binding.manageFeeTextView.text = convertFormatEndWithWon(booking.mgmt_fee)
            updateTextViewCancelLine(binding.manageFeeTextView, isCancel)
            binding.cleaningFeeTextView.text = convertFormatEndWithWon(booking.clean_fee)
            updateTextViewCancelLine(binding.cleaningFeeTextView, isCancel)
            binding.bookingFeeTextView.text = convertFormatEndWithWon(booking.booking_fee)
            updateTextViewCancelLine(binding.bookingFeeTextView, isCancel)
            binding.keepingFeeTextView.text =convertFormatEndWithWon(booking.deposit)
            updateTextViewCancelLine(binding.keepingFeeTextView, isCancel)

            // final_pay_fee is formatted but never struck through, even for cancelled bookings.
            binding.finalPayFeeTextView.text = convertFormat(booking.final_pay_fee)
        } else {
            binding.costInfoLayout.visibility = View.GONE
        }

        // available_cancel 0 hides the button. A value of 1 cancels at once with empty refund
        // fields. A value of 2 first collects refund information through RefundInfoInputDialog,
        // and only when cancelInfo is non-null.
        if (detail.available_cancel == 0) {
            binding.bookingCancelTextView.visibility = View.GONE
        } else {
            binding.bookingCancelTextView.visibility = View.VISIBLE
            binding.bookingCancelTextView.setOnClickListener {
                if (detail.available_cancel == 1) {
                    requestBookingCancel()
                } else if (detail.available_cancel == 2) {
                    detail.cancelInfo?.let { cancelInfo ->
                        // 환불 정보 입력
                        val dialog = RefundInfoInputDialog(requireActivity())
                        // The dialog reports one of two outcomes. A card completion is answered
                        // with a plain confirm that then cancels. Bank account details are checked
                        // against the server before the confirm is shown.
                        dialog.init(cancelInfo, detail.paytype, object: RefundInfoInputDialog.IBookingCancelListener {
                            override fun bookingCancelCardComplete() {
                                PopupUtil.showTwoButtonDialog(
                                    requireActivity(), getString(R.string.booking_cancel_question), "",
                                    getString(R.string.booking_cancel), { requestBookingCancel() },
                                    getString(R.string.close))
                            }

                            override fun bookingCancelAccountComplete(bankName: String, bankAccount: String, bankHolder: String) {
                                // Only the bank name and the account number are sent for the
                                // check. The holder typed by the user is used later, and only as a
                                // fallback.
                                val params = hashMapOf<String, String>()
                                params["bank_name"] = bankName
                                params["account_number"] = bankAccount

                                ProgressDialogHelper.show(activity)
                                RetroClient.instance().bankAccountCheck(params).enqueue(object: RetroCallBack<BankCheckAccountResult>() {
                                    override fun sendRequestSuccess(receivedData: BaseResponse) {
                                        ProgressDialogHelper.dismiss()
                                        (receivedData as BankCheckAccountResult).let { result ->
                                            dialog.dismiss()
                                            val accountHolder = result.accountHolder ?: ""
                                            var title = getString(R.string.booking_cancel_question)
                                            var subTitle = ""
                                            var btReq = getString(R.string.close)
                                            var holderName = ""
                                            // If the check returns an account holder, the confirm
                                            // shows the information title, names that holder, uses
                                            // the cancel label as its second button and sends that
                                            // name. If the result is null or empty, the plain
                                            // cancel question with a close button is shown
                                            // instead, and the typed bankHolder is sent.
                                            if (accountHolder.isNotEmpty()) {
                                                title = getString(R.string.information)
                                                subTitle = "${accountHolder}님의 계좌로 환불을 신청하시겠습니까?"
                                                btReq = getString(R.string.cancel)
                                                holderName = accountHolder
                                            } else {
                                                holderName = bankHolder
                                            }
                                            PopupUtil.showTwoButtonDialog(
                                                requireActivity(),
                                                title,
                                                subTitle,
                                                getString(R.string.request_refund),
                                                {
                                                    requestBookingCancel(bankName, bankAccount, holderName)
                                                }, btReq
                                            )
                                        }
                                    }

                                    override fun sendRequestFail(response: BaseResponse?) {
                                        ProgressDialogHelper.dismiss()
                                    }
                                })
                            }
                        })
                        dialog.show()
                    }
                }
            }
        }

        // All bottom buttons are hidden first. The black button and the two large buttons are then
        // decided separately, so check-in or move-out can appear alongside the black button.
        binding.bottomButtonLayout.visibility = View.GONE
        binding.bottomBlackButton.visibility = View.GONE
        binding.topActiveLargeBottomButton.visibility = View.GONE
        binding.topDefaultLargeBottomButton.visibility = View.GONE

        // PAY_READY uses the black button for payment; extension is offered only when the status
        // is not PAY_READY.
        if (status == HouseBookingStatus.PAY_READY) {
            binding.bottomButtonLayout.visibility = View.VISIBLE
            binding.bottomBlackButton.visibility = View.VISIBLE
            binding.bottomBlackButton.text = "결제하기"
            binding.bottomBlackButton.setOnClickListener {
                showPayTypeSelect(detail)
            }
        } else if (detail.available_extend > 0) {
            binding.bottomButtonLayout.visibility = View.VISIBLE
            binding.bottomBlackButton.visibility = View.VISIBLE
            binding.bottomBlackButton.text = "계약 연장"
            binding.bottomBlackButton.setOnClickListener {
                if (detail.available_extend == 1) {
                    // extend_start_date is parsed with the pattern yyyy-MM-dd in Locale.KOREA and
                    // copied field by field into a LocalDate. Calendar.MONTH is zero-based, so the
                    // +1 turns a month index of 2 into LocalDate month 3.
                    val sDate =
                        SimpleDateFormat("yyyy-MM-dd", Locale.KOREA).parse(detail.extend_start_date)
                    sDate?.let { date ->
                        val calendar = Calendar.getInstance()
                        calendar.time = date
                        val startDate = LocalDate.of(
                            calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH) + 1,
                            calendar.get(Calendar.DAY_OF_MONTH)
                        )
                        showWeekSelectDialog(detail.rid, startDate)
                    }
                } else if (detail.available_extend == 2) {
                    // With available_extend 2, confirming marks this screen stale and opens a new
                    // detail screen for last_booking_bid on top of it.
                    PopupUtil.showTwoButtonDialog(
                        requireActivity(),
                        "이미 연장계약이 존재합니다. 최신 계약에서 연장을 진행해 주세요.",
                        "",
                        "확인",
                        {
                            needRefresh = true

                            val fragment = GuestBookingDetailFragment()
                            val bundle = Bundle()
                            bundle.putInt(
                                "BOOKING_ID",
                                detail.last_booking_bid
                            )
                            fragment.arguments = bundle
                            addFragment(fragment)
                        },
                        "취소"
                    )
                }
            }
        }
        // The check-in button depends only on requre_checkin and not on the status checks above.
        if (detail.booking.requre_checkin == 1) {
            binding.bottomButtonLayout.visibility = View.VISIBLE
            binding.topActiveLargeBottomButton.visibility = View.VISIBLE
            binding.topActiveLargeBottomButton.text = "입주 확인"
            binding.topActiveLargeBottomButton.setOnClickListener {
                val dialog = EnterConfirmDialog(requireActivity())
                // Passes the logged-in user's name, or an empty string when there is none, along
                // with the room name.
                dialog.init(bookingId, LoginHelper.getLoginUserInfo()?.uname ?: "", detail.room_name?:"", object:
                    EnterConfirmDialog.ICheckInResultListener {
                    override fun onCheckResult(result: CheckInResult) {
                        // When is_requre_cashbill is true, the tax info page for the logged-in
                        // user id opens and this screen stays behind, flagged for a refetch.
                        // Otherwise this screen closes.
                        if (result.is_requre_cashbill) {
                            needRefresh = true
                            startWebViewFragment(
                                AppConstants.guestTaxInfoPageUrl + LoginHelper.getLoginUserId()
                            )
                        } else {
                            finish()
                        }
                    }
                })
                dialog.show()
            }
        } else {
            binding.topActiveLargeBottomButton.visibility = View.GONE
        }

        if (detail.booking.requre_checkout == 1) {
            binding.bottomButtonLayout.visibility = View.VISIBLE
            binding.topDefaultLargeBottomButton.visibility = View.VISIBLE
            binding.topDefaultLargeBottomButton.text = "퇴실 및 보증금 반환 신청"
            binding.topDefaultLargeBottomButton.setOnClickListener {
                // For USING_NOW an early-exit dialog comes first, and confirming it opens the
                // leave flow with interim_leave true. Every other status goes straight to the
                // leave flow with false.
                if (status == HouseBookingStatus.USING_NOW) {
                    val dialog = HouseEarlyExitDialog(requireActivity())
                    dialog.init {
                        showHouseExitConfirmDialog(detail, true)
                    }
                    dialog.show()
                } else {
                    showHouseExitConfirmDialog(detail, false)
                }
            }
        } else {
            binding.topDefaultLargeBottomButton.visibility = View.GONE
        }
    }

    /**
     * Changes only the strike-through bit. OR sets it, AND with the inverted flag clears it, and
     * all other paint flags are kept.
     */
    private fun updateTextViewCancelLine(tv: TextView, isCancel: Boolean) {
        if (isCancel) {
            tv.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or tv.paintFlags
        } else {
            tv.paintFlags = tv.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }

    /**
     * Asks the server for the extension range that starts at startDate, then lets the guest pick
     * an end date in a WeekSelectDialog. The chosen range is handed to BookingStartFragment as an
     * extension.
     */
    private fun showWeekSelectDialog(roomId: Int, startDate: LocalDate) {
        val params = HashMap<String, String>()
        params["rid"] = "$roomId"
        params["start_date"] = TimeUtils.getDateApiRequestParam(startDate)
        params["is_extend"] = "true"

        ProgressDialogHelper.show(requireActivity())
        RetroClient.instance().getAppBookingSchedule(params).enqueue(object: RetroCallBack<AppBookingScheduleResult>(){
            override fun sendRequestSuccess(receivedData: BaseResponse) {
                ProgressDialogHelper.dismiss()

                (receivedData as AppBookingScheduleResult).let {
                    val dialog = WeekSelectDialog(requireActivity())
                    // The selectable range is bounded by possible_min and possible_max from the
                    // schedule response.
                    dialog.init(startDate, it.possible_min, it.possible_max, true, object:
                        WeekSelectDialog.IEndDateSelectListener {
                        override fun onEndDateSelected(week: Int, targetDate: LocalDate) {
                            dialog.dismiss()

                            // BookingStartFragment receives the room id, both dates formatted by
                            // getDateDisplayStringyyyymmdd, and IS_EXTEND set to true.
                            val startFragment = BookingStartFragment()
                            val bundle = Bundle()
                            bundle.putInt("ROOM_ID", roomId)
                            bundle.putString(
                                "START_DATE",
                                TimeUtils.getDateDisplayStringyyyymmdd(startDate)
                            )
                            bundle.putString(
                                "END_DATE",
                                TimeUtils.getDateDisplayStringyyyymmdd(targetDate)
                            )
                            bundle.putBoolean("IS_EXTEND", true)
                            startFragment.arguments = bundle
                            addFragment(startFragment)
                        }
                    })
                    dialog.show()
                }
            }

            override fun sendRequestFail(response: BaseResponse?) {
                ProgressDialogHelper.dismiss()
            }
        })
    }

    /**
     * Offers two payment routes. The first callback shows transfer information only when
     * virtualAccount is non-null; otherwise nothing opens. The second callback sends amounts of
     * 10000000 or more to CreditCardPayNotAvailableDialog and smaller amounts to CardPayInfoDialog
     * with the booking id.
     */
    private fun showPayTypeSelect(detail: GuestBookingDetail) {
        val dialog = SelectPayTypeDialog(requireActivity())
        dialog.init({
            detail.virtualAccount?.let { vAccount ->
                val dialog = BankTransferInfoDialog(requireActivity())
                dialog.init(detail.booking.final_pay_fee, vAccount)
                dialog.show()
            }
        }, {
            if (detail.booking.final_pay_fee >= 10000000) {
                val dialog = CreditCardPayNotAvailableDialog(requireActivity())
                dialog.init({
                    // This callback reopens the pay type selection. The dialog cannot be dismissed
                    // with the back key or by touching outside it.
                    showPayTypeSelect(detail)
                })
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
            } else {
                val dialog = CardPayInfoDialog(requireActivity())
                dialog.init(detail.booking.bid)
                dialog.show()
            }
        })
        dialog.show()
    }

    override fun onFragmentResult(
        requestCode: Int,
        resultCode: MainBaseFragment.FRAGMENT_RESULT,
        bundle: Bundle?
    ) {
        // GUEST_BOOKING_LEAVE pairs with startFragmentForResult in showHouseExitConfirmDialog. When
        // the leave flow finishes with OK, this detail screen is popped as well.
        if (requestCode == AppConstants.RequestCode.GUEST_BOOKING_LEAVE && resultCode == MainBaseFragment.FRAGMENT_RESULT.OK) {
            popFragment()
        }
    }

    /**
     * Starts GuestBookingLeaveFragment for a result under GUEST_BOOKING_LEAVE. The bundle carries
     * the popup type, booking id, interim flag, store_review and primary_deposit.
     */
    private fun showHouseExitConfirmDialog(detail: GuestBookingDetail, interim_leave: Boolean) {
        val bundle = Bundle()
        bundle.putInt("LEAVE_POPUP_TYPE", detail.leave_popup_type)
        bundle.putInt("BOOKING_ID", detail.booking.bid)
        bundle.putBoolean("INTER_IMLEAVE", interim_leave)
        bundle.putInt("STORE_REVIEW", detail.store_review)
        bundle.putInt("PRIMARY_DEPOSIT", detail.primary_deposit)
        val fragment = GuestBookingLeaveFragment()
        fragment.arguments = bundle
        startFragmentForResult(fragment, AppConstants.RequestCode.GUEST_BOOKING_LEAVE)
    }

    /**
     * Cancels the booking in bookingId. The bank fields default to empty strings for cancellations
     * that need no refund account, and all three keys are always sent.
     */
    private fun requestBookingCancel(r_bank_name:String = "", r_bank_account:String = "", r_bank_holder:String = "") {
        val params = HashMap<String, String>()
        params["bid"] = "$bookingId"
        params["r_bank_name"] = r_bank_name
        params["r_bank_account"] = r_bank_account
        params["r_bank_holder"] = r_bank_holder

        ProgressDialogHelper.show(requireActivity())
        RetroClient.instance().updateBookingCancel(params).enqueue(object: RetroCallBack<DefaultResponse>(){
            override fun sendRequestSuccess(receivedData: BaseResponse) {
                ProgressDialogHelper.dismiss()

                // Notifies HouseHelper listeners that bookingId changed, then shows a dialog whose
                // button closes this screen. On failure only the progress dialog is dismissed.
                HouseHelper.sendBookingUpdateEvent(bookingId)

                PopupUtil.showOneButtonDialog(
                    requireActivity(), "계약을 취소하였습니다.", clickListener = {
                        finish()
                    }
                )
            }

            override fun sendRequestFail(response: BaseResponse?) {
                ProgressDialogHelper.dismiss()
            }
        })
    }

    /**
     * Set in onMapReady and null until the map is ready. initMap checks it before use.
     */
    var mKakaoMap: KakaoMap? = null
    private var roomLocation: RoomLocation? = null
    /**
     * Read and written together with isMapInit under lockObj, as the two halves of the map
     * handshake.
     */
    var isDataSetted: Boolean = false
    var isMapInit: Boolean = false
    private val lockObj = Any()

    private fun startMapView() {
        KakaoMapHelper.startMapView(binding.kakaoMapView, binding.contentsScrollView, object: KakaoMapReadyCallback () {
            override fun onMapReady(kakaoMap: KakaoMap) {
                CustomLogger.info("kakaoMap startMapView onMapReady")
                mKakaoMap = kakaoMap
                synchronized(lockObj) {
                    isMapInit = true
                    // If the data has already arrived, the map is configured now. Otherwise
                    // updateDetail configures it when the data arrives.
                    if (isDataSetted) {
                        initMap()
                    }
                }
            }
        })
    }

    private fun initMap() {
        CustomLogger.info("kakaoMap initMap mKakaoMap : $mKakaoMap, roomLocation : $roomLocation")
        // initMap does nothing until both the map and a room location exist, so a null
        // roomLocation in the response leaves the map unconfigured.
        if (roomLocation != null && mKakaoMap != null) {
            KakaoMapHelper.initMapSetting(mKakaoMap!!, roomLocation!!)
        }
    }

    /**
     * Records whether onPause has run since the last resume. onResume therefore refetches only
     * when the fragment returns, and not on the first resume after onViewCreated has already
     * fetched.
     */
    private var isPaused = false
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        CustomLogger.info("게스트 계약 상세 onHiddenChanged hidden : $hidden, isPaused : $isPaused")

        // When the fragment is shown again and a booking has started in the meantime, this screen
        // is popped and MainTabActivity starts with TAB_INDEX 2 and REFRESH true. Otherwise it
        // always refetches, whatever needRefresh holds, and then clears needRefresh.
        if (!hidden) {
            if (bookingStarted) {
                popFragment()
                val intent = Intent(requireContext(), MainTabActivity::class.java)
                intent.putExtra("TAB_INDEX", 2)
                intent.putExtra("REFRESH", true)
                startActivity(intent)
            } else {
                needRefresh = false
                requestBookingDetail()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        CustomLogger.info("게스트 계약 상세 onResume : $isPaused")
        // Hidden fragments skip the refetch, because they get one from onHiddenChanged when shown.
        // isPaused is cleared in either case.
        if (!isHidden && isPaused) {
            requestBookingDetail()
        }
        isPaused = false
    }

    override fun onPause() {
        super.onPause()
        CustomLogger.info("게스트 계약 상세 onPause")
        isPaused = true
    }

}
