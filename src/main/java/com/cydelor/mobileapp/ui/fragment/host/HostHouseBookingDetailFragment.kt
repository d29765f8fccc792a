/*
 * Shows a host one booking, loaded from the server by the id passed in the arguments, and lets the
 * host accept or reject it or confirm the guest's checkout. requestBookingDetail fetches a
 * HostBookingDetail and hands it to updateDetail. updateDetail fills the text views, rebuilds the
 * booking item rows and picks the bottom button mode from the approve-ready and leave-confirm
 * bids. Each completed action calls setResultSuccess to send a booking update event, then reloads
 * the detail. The detail also reloads on pull to refresh, on being shown again, on resuming after
 * a pause and on results from the deposit defer and schedule screens.
 */
package com.cydelor.mobileapp.ui.fragment.host

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.cydelor.mobileapp.AppConstants
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.activity.MainTabActivity
import com.cydelor.mobileapp.chatting.ChattingHelper
import com.cydelor.mobileapp.databinding.FragmentHostBookingDetailBinding
import com.cydelor.mobileapp.network.RetroCallBack
import com.cydelor.mobileapp.network.RetroClient
import com.cydelor.mobileapp.network.model.AirBridgeDataResult
import com.cydelor.mobileapp.network.model.BaseResponse
import com.cydelor.mobileapp.network.model.DefaultResponse
import com.cydelor.mobileapp.network.model.HostBookingDetail
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.ui.component.HouseBookingDetailInfoLayout
import com.cydelor.mobileapp.ui.dialog.HouseExitConfirmDialog
import com.cydelor.mobileapp.ui.dialog.SelectBookingRejectReasonDialog
import com.cydelor.mobileapp.util.AirBridgeHelper
import com.cydelor.mobileapp.util.CustomLogger
import com.cydelor.mobileapp.util.HouseHelper
import com.cydelor.mobileapp.util.PopupUtil
import com.cydelor.mobileapp.util.ProgressDialogHelper
import java.util.HashMap

class HostHouseBookingDetailFragment : MainBaseFragment() {

    /**
     * Holds the view binding from onCreateView until onDestroyView sets it back to null.
     */
    private var _binding: FragmentHostBookingDetailBinding? = null
    /**
     * Throws if read outside the view lifecycle, for example after onDestroyView has cleared the
     * backing field.
     */
    private val binding get() = _binding!!

    /**
     * Read from the "BOOKING_ID" argument. It stays 0 when the argument is absent, and that 0 is
     * still sent to the detail request.
     */
    private var bookingId: Int = 0
    /**
     * Set when chatting starts with no chat id (cid 0) and reset when the fragment is shown again.
     * No other code here reads it.
     */
    private var needRefresh: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentHostBookingDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The id is read before the first request so that the request uses it.
        arguments?.let {
            bookingId = it.getInt("BOOKING_ID", 0)
        }

        initUi()

        // The first load shows the central progress bar because isRefresh defaults to false.
        requestBookingDetail()
    }

    private fun initUi() {
        binding.backImageView.setOnClickListener { finish() }

        binding.bookingDetailSwipeLayout.setColorSchemeResources(R.color.colorAccent)
        // Pull to refresh passes true, so only the swipe spinner shows and not the central
        // progress bar.
        binding.bookingDetailSwipeLayout.setOnRefreshListener {
            requestBookingDetail(true)
        }
    }

    /**
     * Tracks whether onPause has run since the last onResume. Because of this, the first resume
     * after creation does not reload, since onViewCreated already loaded.
     */
    private var isPaused: Boolean = false

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        CustomLogger.info("호스트 계약 상세 onHiddenChanged hidden : $hidden, isPaused : $isPaused")
        // Only becoming visible triggers a reload; being hidden does nothing.
        if (!hidden) {
            needRefresh = false
            requestBookingDetail()
        }
    }

    override fun onResume() {
        super.onResume()
        CustomLogger.info("호스트 계약 상세 onResume : $isPaused")
        // A hidden fragment does not reload here; it reloads through onHiddenChanged when it is
        // shown.
        if (!isHidden && isPaused) {
            requestBookingDetail()
        }
        // Cleared in every case, so a fragment that resumes while hidden does not keep the flag.
        isPaused = false
    }

    override fun onPause() {
        super.onPause()
        CustomLogger.info("호스트 계약 상세 onPause")
        isPaused = true
    }

    /**
     * isRefresh only decides which spinner appears; both the success and failure paths stop both
     * spinners.
     */
    private fun requestBookingDetail(isRefresh: Boolean = false) {
        if (!isRefresh) {
            binding.loadingProgressBar.visibility = View.VISIBLE
        }
        RetroClient.instance().getHostBookingDetail(bookingId).enqueue(object : RetroCallBack<HostBookingDetail>() {
            override fun sendRequestSuccess(receivedData: BaseResponse) {

                binding.bookingDetailSwipeLayout.isRefreshing = false
                binding.loadingProgressBar.visibility = View.GONE
                // The fade-in plays only when the content is not yet visible, on the first load or
                // after a failure hid it, so plain refreshes do not replay it.
                if (binding.contentsScrollView.visibility != View.VISIBLE) {
                    binding.contentsScrollView.visibility = View.VISIBLE
                    YoYo.with(Techniques.FadeIn)
                        .duration(500)
                        .playOn(binding.contentsScrollView)
                }

                (receivedData as HostBookingDetail).run {
                    updateDetail(this)
                }

            }

            override fun sendRequestFail(response: BaseResponse) {

                binding.bookingDetailSwipeLayout.isRefreshing = false
                binding.loadingProgressBar.visibility = View.GONE
                // A failure hides both the content and the bottom buttons, so the next success
                // fades the content in again.
                binding.contentsScrollView.visibility = View.GONE
                binding.bottomButtonLayout.visibility = View.GONE

            }

        })
    }

    /**
     * Runs on every successful load and sets every view and click listener again. The booking item
     * list is the only part that must be cleared by hand.
     */
    private fun updateDetail(detail: HostBookingDetail) {
        binding.roomNameTextView.text = detail.roomName
        binding.roomAddressTextView.text = detail.roomAddress
        binding.bookingUserNameTextView.text = detail.bookingGuest?.guestName
        binding.callNumTextView.text = detail.bookingGuest?.guestPhoneNumber
        binding.emailTextView.text = detail.bookingGuest?.guestEmail

        if (detail.masking) {
            binding.callNumHintTextView.visibility = View.VISIBLE
        } else {
            binding.callNumHintTextView.visibility = View.GONE
        }

        binding.chattingToGuestTextView.setOnClickListener {

            // A missing guest or a missing cid falls back to 0, and the chat room is still opened
            // with that 0.
            val cid = detail.bookingGuest?.cid ?: 0
            if (cid == 0) {
                needRefresh = true
            }
            ChattingHelper.startChattingRoom(
                requireActivity() as MainTabActivity,
                cid,
                detail.rid,
                detail.bookingGuest?.guestUid ?: 0,
                detail.roomName,
                detail.bookingGuest?.guestName ?: "")

        }

        // Cleared first because each load adds one new row per booking.
        binding.bookingItemLayout.removeAllViews()
        detail.bookingList?.let { list ->
            list.forEachIndexed { index, houseDetailInfo ->
                binding.bookingItemLayout.addView(
                    HouseBookingDetailInfoLayout(requireContext()).apply {
                        setData(requireActivity(), houseDetailInfo) { _ ->
                            HouseHelper.startRoomDetail(this@HostHouseBookingDetailFragment, houseDetailInfo.bid, true, true)
                        }
                        // Only the last row is expanded; with three bookings, index 2 expands
                        // while rows 0 and 1 stay collapsed.
                        if (index == list.size - 1) {
                            expand()
                        }
                    }
                )
            }
        }


        // Only a deposit_defer value of exactly 1 counts as a deferral request; 0 or 2 do not.
        val leaveConfirmBid = detail.bid_leave_confirm
        val hasDepositDeferRequest = detail.deposit_defer == 1
        // The approve-ready bid is checked first. When both bids are positive, for example
        // bid_approve_ready 5 and bid_leave_confirm 7, the accept and reject buttons are shown and
        // the checkout button is not.
        if (detail.bid_approve_ready > 0) {

            binding.bottomButtonLayout.visibility = View.VISIBLE

            // 예약 예약 거부 버튼은 계약 수락 요청 상태에서만 쓰이는 버튼이라 계약 수락 요청 상태에서만 보여야 함
            binding.leftBottomButton.visibility = View.VISIBLE
            binding.leftBottomGabButton.visibility = View.VISIBLE
            binding.leftBottomButton.setOnClickListener {
                // A new reject dialog is built on each click, keyed by the approve-ready bid.
                val dialog = SelectBookingRejectReasonDialog(requireActivity())
                dialog.init(detail.bid_approve_ready, object : SelectBookingRejectReasonDialog.IRejectResultListener {
                    override fun rejectResult(success: Boolean) {
                        if (success) {
                            // The update event goes out before the popup, so it is sent whichever
                            // popup button the host then picks.
                            setResultSuccess()

                            // Positive opens schedule management, which reloads through
                            // onFragmentResult when it returns. Negative and cancel show the
                            // reject toast and reload directly.
                            PopupUtil.showTwoButtonDialog(
                                activity = requireActivity(),
                                title = "계약 거절이 완료되었습니다",
                                subTitle = "계약 요청을 거절하였습니다. 계약이 가능한 일정을 설정해 주세요",
                                positiveButtonText = "일정 관리하기",
                                positiveClickListener = { showRoomScheduleManageFragment(detail.rid) },
                                negativeButtonText = getString(R.string.close),
                                negativeClickListener = { showBookingRejectComplete() },
                                cancelable = true,
                                cancelListener = {
                                    showBookingRejectComplete()
                                }
                            )

                        }
                    }
                })
                dialog.show()
            }

            // 예약 수락하기 버튼은 수락요청 상태에서만
            binding.rightBottomTextView.text = getString(R.string.booking_accept)
            // Hidden explicitly because an earlier leave-confirm render may have left the sub text
            // visible.
            binding.rightBottomSubTextView.visibility = View.GONE
            binding.rightBottomLayout.setOnClickListener {

                PopupUtil.showTwoButtonDialog(activity = requireActivity(),
                    title = getString(R.string.booking_accept_question),
                    subTitle = "",
                    positiveButtonText = getString(R.string.accept),
                    positiveClickListener = object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            ProgressDialogHelper.show(requireActivity())
                            val params: HashMap<String, String> = HashMap()
                            // The accept request sends the approve-ready bid, not bookingId.
                            params["bid"] = detail.bid_approve_ready.toString()
                            RetroClient.instance().bookingPayReady(params).enqueue(object : RetroCallBack<AirBridgeDataResult>() {
                                override fun sendRequestSuccess(receivedData: BaseResponse) {
                                    ProgressDialogHelper.dismiss()
                                    (receivedData as AirBridgeDataResult).run {
                                        // Booking data is forwarded to AirBridgeHelper only when
                                        // the response carries it.
                                        this.airBridgeData?.let {
                                            AirBridgeHelper.sendBookingChangedData(it);
                                        }
                                    }
                                    setResultSuccess()
                                    PopupUtil.showBottomToast(requireActivity(), getString(R.string.booking_accept_success))
                                    // Reloads so that the bottom buttons follow the booking's new
                                    // state.
                                    requestBookingDetail()
                                }

                                // On failure only the progress dialog is closed; no message is
                                // shown from this callback.
                                override fun sendRequestFail(response: BaseResponse) {
                                    ProgressDialogHelper.dismiss()
                                }
                            })
                        }
                    },
                    negativeButtonText = "",
                    negativeClickListener = null,
                    cancelable = true
                )

            }
        } else if (leaveConfirmBid > 0) {
            // 퇴실 수락 요청 안내 문구 보여야 함
            binding.bottomButtonLayout.visibility = View.VISIBLE

            // The reject button and its gap are hidden because they are used only in the
            // accept-request state.
            binding.leftBottomButton.visibility = View.GONE
            binding.leftBottomGabButton.visibility = View.GONE

            binding.rightBottomTextView.text = getString(R.string.exit_confirm)
            // The sub text appears only when a deposit deferral was requested.
            if (hasDepositDeferRequest) {
                binding.rightBottomSubTextView.visibility = View.VISIBLE
            } else {
                binding.rightBottomSubTextView.visibility = View.GONE
            }

            binding.rightBottomLayout.setOnClickListener {
                val dialog = HouseExitConfirmDialog(requireActivity())
                // The three callbacks open the care link, open the deposit defer request screen,
                // or confirm checkout with leaveConfirmBid.
                dialog.init(
                    detail,
                    hasDepositDeferRequest,
                    { view -> startActionViewIntent(detail.samsamcare_link) },
                    { view -> showDepositDeferRequestFragment() },
                    { view -> requestHouseExitConfirm(leaveConfirmBid) })
                dialog.show()
            }
        } else {
            // Neither bid is positive, so there is no action to offer and the bar is hidden.
            binding.bottomButtonLayout.visibility = View.GONE
        }

    }

    /**
     * The update event and the reload run only when the success dialog's button is pressed, not as
     * soon as the request returns.
     */
    private fun requestHouseExitConfirm(bid: Int) {
        ProgressDialogHelper.show(requireActivity())
        val params: HashMap<String, String> = HashMap()
        params["bid"] = bid.toString()
        RetroClient.instance().bookingCheckFinish(params).enqueue(object : RetroCallBack<DefaultResponse>() {
            override fun sendRequestSuccess(receivedData: BaseResponse) {
                ProgressDialogHelper.dismiss()

                PopupUtil.showOneButtonDialog(requireActivity(), getString(R.string.booking_finish_success),
                    "", "", {
                        setResultSuccess()
                        requestBookingDetail()
                    }, false
                )

            }

            override fun sendRequestFail(response: BaseResponse) {
                // Failure only closes the progress dialog; the detail is not reloaded.
                ProgressDialogHelper.dismiss()
            }
        })
    }

    /**
     * Passes the booking id, not the leave-confirm bid, to the deferral screen.
     */
    private fun showDepositDeferRequestFragment() {
        val bundle = Bundle()
        bundle.putInt("BOOKING_ID", bookingId)

        val fragment = DepositDeferRequestFragment()
        fragment.arguments = bundle
        // The request code must match the DEPOSIT_DEFER_REQUEST case in onFragmentResult.
        startFragmentForResult(fragment, AppConstants.RequestCode.DEPOSIT_DEFER_REQUEST)
    }

    /**
     * Shared by the reject, accept and checkout flows so that other screens learn this booking
     * changed.
     */
    private fun setResultSuccess() {
        HouseHelper.sendBookingUpdateEvent(bookingId)
    }

    /**
     * Reached from both the negative button and the cancel path of the reject popup.
     */
    private fun showBookingRejectComplete() {
        PopupUtil.showBottomToast(requireActivity(), getString(R.string.booking_reject_success))
        requestBookingDetail()
    }

    /**
     * Opens schedule management for the booking's room id, not the booking id.
     */
    private fun showRoomScheduleManageFragment(roomId: Int) {
        val fragment = ManageHouseUseScheduleFragment()
        val bundle = Bundle()
        bundle.putInt("ROOM_ID", roomId)
        fragment.arguments = bundle
        // The request code must match the ROOM_SCHEDULE_UPDATE case in onFragmentResult.
        startFragmentForResult(fragment, AppConstants.RequestCode.ROOM_SCHEDULE_UPDATE)

    }

    /**
     * Any request code not listed here is ignored. Deposit defer reloads only on OK.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: FRAGMENT_RESULT, bundle: Bundle?) {
        when (requestCode) {
            AppConstants.RequestCode.DEPOSIT_DEFER_REQUEST -> {
                if (resultCode == FRAGMENT_RESULT.OK) {
                    requestBookingDetail()
                }
            }
            // Both branches reload, so any result code from schedule management refreshes the
            // detail.
            AppConstants.RequestCode.ROOM_SCHEDULE_UPDATE -> {
                if (resultCode == FRAGMENT_RESULT.OK) {
                    requestBookingDetail()
                } else {
                    requestBookingDetail()
                }
            }
        }
    }
}
