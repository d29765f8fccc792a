/*
 * Shows the price breakdown for booking a room and lets the guest send a contract approval
 * request. onViewCreated fills requestHashMap from the fragment arguments. requestCalculateInfo
 * posts that map, and on success updateBookingInfo fills the views and wires the start button. The
 * button calls requestBookingStart through a dialog, and that call posts the same map. By then the
 * map holds is_extend from the server and possibly to_host, so every request depends on the keys
 * written before it.
 */
package com.cydelor.mobileapp.ui.fragment.guest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydelor.mobileapp.AppConstants
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.databinding.FragmentBookingStartBinding
import com.cydelor.mobileapp.network.RetroCallBack
import com.cydelor.mobileapp.network.RetroClient
import com.cydelor.mobileapp.network.model.AirBridgeDataResult
import com.cydelor.mobileapp.network.model.BaseResponse
import com.cydelor.mobileapp.network.model.BookingCalculateInfo
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.ui.component.RefundTermLayout
import com.cydelor.mobileapp.ui.dialog.BookingStartDialog
import com.cydelor.mobileapp.util.AirBridgeHelper
import com.cydelor.mobileapp.util.HouseHelper
import com.cydelor.mobileapp.util.PopupUtil
import com.cydelor.mobileapp.util.ProgressDialogHelper
import com.cydelor.mobileapp.util.Utils
import com.cydelor.mobileapp.util.convertFormat
import com.cydelor.mobileapp.util.convertFormatEndWithWon
import com.cydelor.mobileapp.util.convertFormatWithSignAndWon
import com.cydelor.mobileapp.util.image.ImageHandler

class BookingStartFragment : MainBaseFragment() {
    private var _binding: FragmentBookingStartBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!

    /**
     * Shared parameters for both requests. "ostype" is always set, while the room keys are added
     * only for a positive roomId.
     */
    val requestHashMap = HashMap<String, String>()
    var roomId: Int = 0
    var startDate: String? = null
    var endDate: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBookingStartBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here releases the destroyed view hierarchy; any callback that reads
        // binding afterwards will throw.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requestHashMap["ostype"] = "android"
        arguments?.let {
            // A missing ROOM_ID gives 0, so no room keys are added and the calculation request
            // carries only ostype.
            roomId = it.getInt("ROOM_ID", 0)
            startDate = it.getString("START_DATE")
            endDate = it.getString("END_DATE")
            val isExtend = it.getBoolean("IS_EXTEND", false)
            if (roomId > 0) {
                requestHashMap["rid"] = roomId.toString()
                // Null dates are sent as empty strings rather than left out.
                requestHashMap["start_date"] = startDate ?: ""
                requestHashMap["end_date"] = endDate ?: ""
                requestHashMap["is_extend"] = isExtend.toString()
            }
        }

        // The back button is wired before the network call, so the user can leave while the
        // calculation is loading.
        initView()
        requestCalculateInfo()
    }

    private fun initView() {
        binding.backImageView.setOnClickListener {
            finish()
        }
    }

    private fun requestCalculateInfo() {
        // The progress dialog shown here is dismissed in both the success and the failure
        // callback.
        ProgressDialogHelper.show(requireActivity())
        RetroClient.instance().getBookingCalculateInfo(requestHashMap)
            .enqueue(object : RetroCallBack<BookingCalculateInfo>() {
                override fun sendRequestSuccess(receivedData: BaseResponse) {
                    ProgressDialogHelper.dismiss()
                    val response = receivedData as BookingCalculateInfo
                    // The booking details are revealed only once a calculation result has arrived.
                    binding.bookingInfoScrollView.visibility = View.VISIBLE
                    updateBookingInfo(response)
                }

                override fun sendRequestFail(response: BaseResponse) {
                    ProgressDialogHelper.dismiss()
                }

            })
    }

    /**
     * Expects roomSimple to be present; each !! throws if the response lacks it.
     */
    private fun updateBookingInfo(response: BookingCalculateInfo) {
        // house information part
        ImageHandler.load(binding.houseImageView, response.roomSimple!!.pic_main, ImageHandler.Companion.ImageType.W240H240)
        binding.houseNameTextView.text = response.roomSimple!!.room_name
        binding.houseAddressTextView.text = "${response.roomSimple!!.addr_lot} ${response.roomSimple!!.addr_floor}"
        // booking information part
        binding.bookingScheduleTextView.text = "$startDate(입주) ~ $endDate(퇴실)"
        binding.leaseFeeTextView.text = response.payment.total_using_fee.convertFormatEndWithWon()
        // The discount rows appear only for positive amounts. For example, a longterm_sale of 0
        // hides its row, while 5000 shows it in signed won format.
        if (response.payment.longterm_sale > 0) {
            binding.longTermDiscountLayout.visibility = View.VISIBLE
            binding.longTermDiscountTextView.text = response.payment.longterm_sale.toLong().convertFormatWithSignAndWon()
        } else {
            binding.longTermDiscountLayout.visibility = View.GONE
        }
        if (response.payment.early_sale > 0) {
            binding.earlyEnterDiscountLayout.visibility = View.VISIBLE
            binding.earlyEnterDiscountTextView.text = response.payment.early_sale.toLong().convertFormatWithSignAndWon()
        } else {
            binding.earlyEnterDiscountLayout.visibility = View.GONE
        }
        binding.manageFeeTextView.text = response.payment.mgmt_fee.convertFormatEndWithWon()
        binding.cleaningFeeTextView.text = response.payment.clean_fee.convertFormatEndWithWon()
        binding.bookingFeeTextView.text = response.payment.booking_fee.convertFormatEndWithWon()
        // The real and final totals use convertFormat, not the won-suffixed variant used for the
        // other fees.
        binding.realUsingFeeTextView.text = response.payment.real_using_fee.convertFormat()
        binding.keepingFeeTextView.text = response.payment.deposit.convertFormatEndWithWon()
        binding.finalUsingFeeTextView.text = response.payment.final_pay_fee.convertFormat()
        // The server's is_extend value overwrites the one taken from the arguments, so the start
        // request follows the server's decision.
        requestHashMap["is_extend"] = response.payment.is_extend.toString()
        if (response.payment.is_extend) {
            binding.keepingFeeDescriptionTextView.text = "연장 계약은 보증금을 지불하지 않으셔도 됩니다."
            binding.startBookingButton.text = "계약 연장하기"
            binding.startBookingButton.setOnClickListener {
                // Only the OK button sends the request; the close button has no listener, so it
                // just dismisses the dialog.
                PopupUtil.showTwoButtonDialog(requireActivity(), "계약 승인 요청을 하시겠습니까?", "호스트의 승인 후 결제를 진행할 수 있습니다.",
                    getString(R.string.ok), object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            requestBookingStart(true)
                        }
                    }, getString(R.string.close), null, true)
            }
        } else {
            binding.keepingFeeDescriptionTextView.text = "퇴실 후 보증금이 반환됩니다."
            binding.startBookingButton.text = "계약 승인 요청하기"
            binding.startBookingButton.setOnClickListener {
                val dialog = BookingStartDialog(requireActivity())
                dialog.init(object :AppConstants.ITextDataListener{
                    override fun onTextSended(data: String) {
                        // A blank message leaves to_host untouched, so any value stored earlier
                        // stays in the map. The request is sent either way.
                        if(!data.isNullOrBlank()) {
                            requestHashMap["to_host"] = data
                        }
                        requestBookingStart(false)
                    }
                })
                dialog.show()
            }
        }
        // The strong refund notice is shown only when the server sets refund_today_msg.
        if (response.refund_today_msg) {
            binding.refundRuleStrongMenu.visibility = View.VISIBLE
            binding.refundRuleStrongTextView.text = Utils.getSectionOfTextSize(
                requireContext(), getString(R.string.strong_refund_rule), R.dimen.strong_rule_text_small,
                getString(R.string.strong_refund_rule_small)
            )
        } else {
            binding.refundRuleStrongMenu.visibility = View.GONE
        }
        // A null termList adds nothing. Otherwise one RefundTermLayout is appended per term, and a
        // null entry throws at term!!.
        response.termList?.let {terms->
            for (term in terms) {
                val termLayout = RefundTermLayout(requireActivity())
                termLayout.setData(term!!)
                binding.refundRuleItemLayout.addView(termLayout)
            }
        }
    }

    /**
     * Posts the shared requestHashMap as it stands after updateBookingInfo and the dialog have
     * updated it.
     */
    fun requestBookingStart(isExtend: Boolean) {
        ProgressDialogHelper.show(requireActivity())
        RetroClient.instance().requestBookingStart(requestHashMap)
            .enqueue(object : RetroCallBack<AirBridgeDataResult>() {
                override fun sendRequestSuccess(receivedData: BaseResponse) {
                    ProgressDialogHelper.dismiss()
                    val response = receivedData as AirBridgeDataResult
                    val airBridgeData = response.airBridgeData
                    // Attribution data is forwarded only when the response includes it, but the
                    // booking start event is always sent on success.
                    airBridgeData?.let {
                        AirBridgeHelper.sendBookingApproveRequestData(it)
                    }
                    HouseHelper.sendBookingStartEvent(roomId)
                    // The dialog cannot be cancelled, so its button, which finishes the screen, is
                    // the only way out.
                    PopupUtil.showOneButtonDialog(
                        requireActivity(), "계약 승인 요청이 완료되었습니다.",
                        clickListener = { finish() }, cancelable = false
                    )
                }

                override fun sendRequestFail(response: BaseResponse) {
                    // On failure the progress dialog is dismissed and the screen stays open, so
                    // the user can try again.
                    ProgressDialogHelper.dismiss()
                }

            })
    }
}
