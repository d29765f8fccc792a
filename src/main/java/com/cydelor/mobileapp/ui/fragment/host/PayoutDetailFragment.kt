/*
 * Shows the payout breakdown for one payout id taken from the fragment arguments. On view creation
 * it hides the content and requests the payout detail. On success it fills either a cancellation
 * breakdown or the regular fee rows, then the shared service-fee, total, account and deposit-date
 * rows, and fades the content in. The binding is valid only from onCreateView until onDestroyView,
 * and every view access in the callbacks goes through it.
 */
package com.cydelor.mobileapp.ui.fragment.host

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.databinding.FragmentPayoutDetailBinding
import com.cydelor.mobileapp.network.RetroCallBack
import com.cydelor.mobileapp.network.RetroClient
import com.cydelor.mobileapp.network.model.BaseResponse
import com.cydelor.mobileapp.network.model.PayoutDetail
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.util.HouseHelper
import com.cydelor.mobileapp.util.ProgressDialogHelper
import com.cydelor.mobileapp.util.ReviewHelper
import com.cydelor.mobileapp.util.Utils
import com.cydelor.mobileapp.util.convertFormatEndWithWon
import com.cydelor.mobileapp.util.convertFormatWithSignAndWon

class PayoutDetailFragment : MainBaseFragment() {
	/**
	 * Set in onCreateView and cleared in onDestroyView so the fragment does not keep the destroyed
	 * view tree. Reading binding outside that window throws from the non-null assertion.
	 */
	private var _binding: FragmentPayoutDetailBinding? = null
	private val binding get() = _binding!!
	
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		_binding = FragmentPayoutDetailBinding.inflate(inflater, container, false)
		return binding.root
	}
	
	override fun onDestroyView() {
		super.onDestroyView()
		_binding = null
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Without arguments or the key, the id falls back to 0, and that id is still requested.
		val payoutId = arguments?.getInt("PAYOUT_ID") ?: 0
		
		// INVISIBLE keeps the layout space while the rows are filled. The content becomes visible
		// only in the success callback, so after a failed request it stays hidden.
		binding.contentsScrollView.visibility = View.INVISIBLE
		
		binding.backImageView.setOnClickListener { finish() }
		
		requestContractDetailInfo(payoutId)
	}
	
	/**
	 * The progress dialog is shown before the call is enqueued, and each callback dismisses it
	 * first. The success path casts the generic response to PayoutDetail.
	 */
	private fun requestContractDetailInfo(payoutId: Int) {
		ProgressDialogHelper.show(requireActivity())
		RetroClient.instance().getPayoutDetail(payoutId).enqueue(object : RetroCallBack<PayoutDetail>() {
			override fun sendRequestSuccess(receivedData: BaseResponse) {
				ProgressDialogHelper.dismiss()
				
				(receivedData as PayoutDetail).apply {
					// For a canceled payout, the total lease fee is usingFee minus each discount
					// greater than zero. For example, usingFee 500000, longTermDiscount 30000 and
					// earlyDiscount 0 give a total of 470000, and the early-discount row is
					// hidden.
					if (this.isCanceled) {
						var tempLeaseFee = this.usingFee
						binding.subLeaseFeeLayout.visibility = View.VISIBLE
						binding.subLeaseFeeValueTextView.text = tempLeaseFee.convertFormatEndWithWon()
						
						if (this.longTermDiscount > 0) {
							tempLeaseFee -= this.longTermDiscount
							binding.subLongLeaseDiscountLayout.visibility = View.VISIBLE
							binding.subLongLeaseDiscountTextView.text = (this.longTermDiscount.convertFormatWithSignAndWon())
						}
						else {
							binding.subLongLeaseDiscountLayout.visibility = View.GONE
						}
						
						if (this.earlyDiscount > 0) {
							tempLeaseFee -= this.earlyDiscount
							binding.subEarlyEnterDiscountLayout.visibility = View.VISIBLE
							binding.subEarlyEnterDiscountTextView.text = (this.earlyDiscount.convertFormatWithSignAndWon())
						}
						else {
							binding.subEarlyEnterDiscountLayout.visibility = View.GONE
						}
						
						binding.totalLeaseFeeLayout.visibility = View.VISIBLE
						binding.totalLeaseFeeValueTextView.text = (tempLeaseFee.convertFormatEndWithWon())
						
						binding.contractCancelRefundLayout.visibility = View.VISIBLE
						binding.contractCancelRefundTextView.text = (this.cancelFee.convertFormatWithSignAndWon())
						
						// The percent, such as "30%" for cancelFeePer 30, is placed into the
						// refund price text. That text is then placed into the description and
						// passed to getSectionOfTextColor along with the full description and the
						// c_danger color.
						val refundPercentText = String.format(getString(R.string.contract_cancel_refund_price), "${this.cancelFeePer}%")
						val refundDescription = String.format(getString(R.string.contract_cancel_refund_description), refundPercentText)
						binding.contractCancelRefundPercentTextView.text = Utils.getSectionOfTextColor(requireActivity(), R.color.c_danger, refundDescription, refundPercentText)
						
						binding.notCancelLineView.visibility = View.GONE
					}
					else {
						// For a payout that is not canceled, the usage, management and cleaning
						// fees are shown as they are. No subtotal is computed on this path.
						binding.leaseFeeLayout.visibility = View.VISIBLE
						binding.manageFeeLayout.visibility = View.VISIBLE
						binding.cleanFeeLayout.visibility = View.VISIBLE
						
						binding.leaseFeeValueTextView.text = (this.usingFee.convertFormatEndWithWon())
						binding.manageFeeValueTextView.text = (this.managementFee.convertFormatEndWithWon())
						binding.cleanFeeValueTextView.text = (this.cleanFee.convertFormatEndWithWon())
						
						binding.notCancelLineView.visibility = View.VISIBLE
						
						if (this.longTermDiscount > 0) {
							binding.longLeaseDiscountLayout.visibility = View.VISIBLE
							binding.longLeaseDiscountTextView.text = (this.longTermDiscount.convertFormatWithSignAndWon())
						}
						else {
							binding.longLeaseDiscountLayout.visibility = View.GONE
						}
						
						
						if (this.earlyDiscount > 0) {
							binding.earlyEnterDiscountLayout.visibility = View.VISIBLE
							binding.earlyEnterDiscountTextView.text = (this.earlyDiscount.convertFormatWithSignAndWon())
						}
						else {
							binding.earlyEnterDiscountLayout.visibility = View.GONE
						}
					}
					
					// These rows are filled for both canceled and regular payouts.
					binding.serviceFeeTextView.text = (this.finalServiceFee.convertFormatWithSignAndWon())
					
					// The discount message appears only when diff_service_fee is greater than
					// zero. The formatted amount is inserted into the message and passed with it
					// to getSectionOfTextColor using the c_5C44E3 color.
					val tempServiceFeeDiscount = this.diff_service_fee
					if (tempServiceFeeDiscount > 0) {
						binding.serviceFeeDiscountTextView.visibility = View.VISIBLE
						val textData = String.format(getString(R.string.service_fee_discount), tempServiceFeeDiscount.convertFormatEndWithWon())
						val colorText = String.format(getString(R.string.service_fee_discount_message), textData)
						binding.serviceFeeDiscountTextView.text = Utils.getSectionOfTextColor(requireContext(), R.color.c_5C44E3, colorText, textData)
					}
					else {
						binding.serviceFeeDiscountTextView.visibility = View.GONE
					}
					
					binding.totalReceiveAmountTextView.text = (this.hostPayAmount.convertFormatEndWithWon())
					
					binding.accountInfoTextView.text = "${this.bankName} ${this.bankAccount}"
					
					// A completed payment shows the completion date. Otherwise the expected date
					// is shown with a "~" prefix. The question icon that opens the explanation
					// popup appears only for pending payouts that are not canceled.
					if (HouseHelper.isPayCompleted(this.hostPayStatus)) {
						binding.depositDateTitleTextView.text = getString(R.string.deposit_complete_date)
						binding.depositDateTextView.text = this.strHostPayDay
						binding.depositDateQuestionImageView.visibility = View.GONE
					}
					else {
						binding.depositDateTitleTextView.text = getString(R.string.deposit_ready_date)
						binding.depositDateTextView.text = "~${this.strHostPayDay}"
						if (this.isCanceled) {
							binding.depositDateQuestionImageView.visibility = View.GONE
						}
						else {
							binding.depositDateQuestionImageView.visibility = View.VISIBLE
							binding.depositDateQuestionImageView.setOnClickListener {
								showPopupWindow()
							}
						}
					}
					
					binding.contentsScrollView.visibility = View.VISIBLE
					// The content scroll view fades in over 500 ms, and only after every row has
					// been set.
					YoYo.with(Techniques.FadeIn).duration(500).playOn(binding.contentsScrollView)
					
					// The review dialog opens only when store_review equals 1. Its completion
					// listener does nothing.
					if (this.store_review == 1) {
						ReviewHelper.showReviewDialog(requireActivity(), object : ReviewHelper.IReviewDoneListener {
							override fun done() {
							}
						})
					}
				}
			}
			
			// A failed request only dismisses the progress dialog, so the content remains
			// invisible.
			override fun sendRequestFail(response: BaseResponse) {
				ProgressDialogHelper.dismiss()
			}
		})
	}
	
	private fun showPopupWindow() {
		// A new popup is inflated on every tap of the question icon, using a null parent.
		val view = layoutInflater.inflate(R.layout.deposit_date_popupwindow, null)
		// Because the popup is focusable and closes on outside touches, a tap elsewhere dismisses
		// it. The close icon inside the popup dismisses it as well.
		val popupWindow = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
		popupWindow.isTouchable = true
		popupWindow.isFocusable = true
		popupWindow.isOutsideTouchable = true // 바깥 부분 클릭 시 창 닫기
		
		view.findViewById<ImageView>(R.id.depositDatePopupCloseImageView).setOnClickListener {
			popupWindow.dismiss()
		}
		// The popup is anchored below the question icon, offset downward by 7 dp converted to
		// pixels for the current density.
		popupWindow.showAsDropDown(binding.depositDateQuestionImageView, 0, Utils.dpToPixel(requireContext(), 7f))
	}
}
