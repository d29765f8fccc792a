/*
 * Fills one booking's detail card from a BookingInfoDetail. It inflates its item layout into
 * itself, and setData looks up an AppConstants.HouseBookingStatus from the booking. Three
 * independent when blocks on that status then choose the fee breakdown, the service-fee row and
 * the host settlement section. setData only changes the visibility of rows that a branch reaches,
 * so the others keep their current state. Tapping the schedule row toggles the extra-info section
 * through expand and collaspe, which keep the row's selected flag as the toggle state. The cancel
 * row fetches refund terms over the network before opening BookingCancelInfoDialog.
 */
package com.cydelor.mobileapp.ui.component

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.cydelor.mobileapp.AppConstants
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.SamSamM2Application
import com.cydelor.mobileapp.databinding.LayoutBookingDetailInfoItemBinding
import com.cydelor.mobileapp.network.RetroCallBack
import com.cydelor.mobileapp.network.RetroClient
import com.cydelor.mobileapp.network.model.BaseResponse
import com.cydelor.mobileapp.network.model.BookingInfoDetail
import com.cydelor.mobileapp.network.model.TermRefundResult
import com.cydelor.mobileapp.ui.dialog.BookingCancelInfoDialog
import com.cydelor.mobileapp.ui.dialog.PayLimitDialog
import com.cydelor.mobileapp.util.HouseHelper
import com.cydelor.mobileapp.util.ProgressDialogHelper
import com.cydelor.mobileapp.util.Utils
import com.cydelor.mobileapp.util.convertFormatEndWithWon
import com.cydelor.mobileapp.util.convertFormatWithSignAndWon
import java.util.HashMap

class HouseBookingDetailInfoLayout : LinearLayout {

    constructor(context: Context) : super(context, null, 0) {
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    /**
     * Inflated with attachToParent true, so the item's views become children of this LinearLayout.
     * As a property initializer it runs after the super call of whichever constructor is used, so
     * every constructor ends up with a filled binding.
     */
    val binding: LayoutBookingDetailInfoItemBinding =
        LayoutBookingDetailInfoItemBinding.inflate(LayoutInflater.from(getContext()), this, true)


    /**
     * Binds every section for one booking. The activity is kept by the click lambdas for dialogs
     * and popups, and onBookingDetailListener is attached only when the settlement section is
     * shown.
     */
    fun setData(
        activity: Activity,
        item: BookingInfoDetail,
        onBookingDetailListener: OnClickListener
    ) {
        // The status depends on both item.status and item.is_extend, so an extended booking can
        // map to a different status than the same raw status without the flag.
        val status =
            AppConstants.HouseBookingStatus.get(item.status, item.is_extend)
        binding.bookingStatusTextView.setImageResource(status.imageResId)

        // Converts dash-separated dates to dot-separated ones, so YYYY-MM-DD is shown as
        // YYYY.MM.DD, with the enter and exit labels in parentheses.
        val startDate = item.start_date.replace("-", ".")
        // The labels come from the application context, not the view's own context, unlike the
        // other strings in this method.
        val startDateString = SamSamM2Application.getContext().getString(R.string.enter_house)
        val endDate = item.end_date.replace("-", ".")
        val endDateString = SamSamM2Application.getContext().getString(R.string.exit_house)
        binding.bookingDateTextView.text = "$startDate($startDateString) ~ $endDate($endDateString)"

        // The row's isSelected flag is the expanded state. A tap reads it, and expand or collaspe
        // flips it, so the flag and the bookingMoreInfoLayout visibility stay in step.
        binding.bookingStatusScheduleLayout.setOnClickListener {
            if (it.isSelected) {
                collaspe()
            } else {
                expand()
            }
        }

        // Fee breakdown: regular fees for active/pending bookings, cancellation fees otherwise
        when (status) {
            // CANCEL and REJECT are listed here, so they get the regular fee breakdown. Every
            // status not listed, REFUND for example, falls to the else branch and gets the
            // cancellation breakdown instead.
            AppConstants.HouseBookingStatus.USING_BEFORE,
            AppConstants.HouseBookingStatus.USING_EXTEND,
            AppConstants.HouseBookingStatus.APPROVE_READY,
            AppConstants.HouseBookingStatus.PAY_READY,
            AppConstants.HouseBookingStatus.USING_NOW,
            AppConstants.HouseBookingStatus.USING_AFTER,
            AppConstants.HouseBookingStatus.CANCEL,
            AppConstants.HouseBookingStatus.REJECT,
            -> {
                // Only PAY_READY touches the pay-deadline row. The other statuses in this branch
                // leave payEndTimeLayout as it was.
                if (status == AppConstants.HouseBookingStatus.PAY_READY) {
                    binding.payEndTimeLayout.visibility = View.VISIBLE
                    binding.payEndTimeTextView.text = item.pay_deadline_time
                    binding.payEndTimeQuestionImageView.setOnClickListener {
                        val payLimitDialog = PayLimitDialog(activity)
                        payLimitDialog.init()
                        payLimitDialog.show()
                    }
                }

                binding.totalServiceCostLayout.visibility = View.VISIBLE
                binding.totalServiceCostTextView.text = convertFormatEndWithWon(item.total_using_fee)

                binding.leaseFeeLayout.visibility = View.VISIBLE
                binding.leaseFeeTextView.text = convertFormatEndWithWon(item.using_fee)

                // A discount row is shown only for a positive amount. Zero or a negative value
                // hides it.
                if (item.longterm_discount > 0) {
                    binding.longLeaseDiscountLayout.visibility = View.VISIBLE
                    binding.longLeaseDiscountTextView.text =
                        convertFormatWithSignAndWon(item.longterm_discount)
                } else {
                    binding.longLeaseDiscountLayout.visibility = View.GONE
                }
                if (item.early_discount > 0) {
                    binding.earlyEnterDiscountLayout.visibility = View.VISIBLE
                    binding.earlyEnterDiscountTextView.text =
                        convertFormatWithSignAndWon(item.early_discount)
                } else {
                    binding.earlyEnterDiscountLayout.visibility = View.GONE
                }

                binding.manageFeeLayout.visibility = View.VISIBLE
                binding.manageFeeTextView.text = convertFormatEndWithWon(item.mgmt_fee)

                binding.cleanFeeLayout.visibility = View.VISIBLE
                binding.cleanFeeTextView.text = convertFormatEndWithWon(item.clean_fee)
            }
            else -> {
                // The cancellation breakdown shows the lease fee, any positive discounts, the
                // lease total after discounts and the cancellation refund line.
                binding.cancelLeaseFeeLayout.visibility = VISIBLE
                binding.cancelLeaseFeeTextView.text = convertFormatEndWithWon(item.using_fee)

                // The total is built in Long: using_fee minus each positive discount. For example,
                // using_fee 500000, longterm_discount 50000 and early_discount 20000 give 430000.
                // A discount of zero or less is not subtracted.
                var discountTotal = item.using_fee.toLong()
                if (item.longterm_discount > 0) {
                    discountTotal -= item.longterm_discount
                    binding.cancelLongLeaseDiscountLayout.visibility = View.VISIBLE
                    binding.cancelLongLeaseDiscountTextView.text =
                        convertFormatWithSignAndWon(item.longterm_discount)
                } else {
                    binding.cancelLongLeaseDiscountLayout.visibility = View.GONE
                }
                if (item.early_discount > 0) {
                    discountTotal -= item.early_discount
                    binding.cancelEarlyEnterDiscountLayout.visibility = View.VISIBLE
                    binding.cancelEarlyEnterDiscountTextView.text =
                        convertFormatWithSignAndWon(item.early_discount)
                } else {
                    binding.cancelEarlyEnterDiscountLayout.visibility = View.GONE
                }

                binding.totalLeaseCostLayout.visibility = View.VISIBLE
                binding.totalLeaseFeeTextView.text = convertFormatEndWithWon(discountTotal)

                binding.bookingCancelRefundLayout.visibility = View.VISIBLE

                // For example, cancel_fee_per_h 30 gives "30%". That string is put into the
                // booking_cancel_refund resource, then passed again as the section to be coloured
                // with R.color.c_danger.
                val percentString =
                    "${item.cancel_fee_per_h}%"
                val sectionText = String.format(
                    context.getString(R.string.booking_cancel_refund),
                    percentString
                )
                binding.bookingCancelRefundTitleTextView.text =
                    Utils.getSectionOfTextColor(
                        context,
                        R.color.c_danger,
                        sectionText,
                        *arrayOf(percentString)
                    )
                // cancel_fee_h is shown with a sign, unlike the plain fee rows, which only end
                // with the won suffix.
                binding.bookingCancelRefundTextView.text =
                    convertFormatWithSignAndWon(item.cancel_fee_h)
            }
        }

        // Service fee is only shown for bookings in use or refunded
        when (status) {
            // REFUND appears here but not in the first block, so a refunded booking shows both the
            // cancellation breakdown and the service fee.
            AppConstants.HouseBookingStatus.USING_BEFORE,
            AppConstants.HouseBookingStatus.USING_EXTEND,
            AppConstants.HouseBookingStatus.USING_NOW,
            AppConstants.HouseBookingStatus.USING_AFTER,
            AppConstants.HouseBookingStatus.REFUND -> {
                binding.serviceFeeLayout.visibility = View.VISIBLE
                binding.serviceFeeTextView.text = convertFormatWithSignAndWon(item.final_service_fee)

                if (item.is_extend)
                    binding.extendedBookingTextView.visibility = View.VISIBLE
                else
                    binding.extendedBookingTextView.visibility = View.GONE

                // Two-level formatting. The amount goes into service_fee_discount to form
                // sectionText, which then goes into service_fee_discount_message, and sectionText
                // is the part passed for colouring with R.color.c_5C44E3.
                if (item.diff_service_fee > 0) {
                    binding.serviceFeeDiscountTextView.visibility = View.VISIBLE
                    val percentString =
                        convertFormatEndWithWon(item.diff_service_fee)
                    val sectionText = String.format(
                        context.getString(R.string.service_fee_discount),
                        percentString
                    )
                    binding.serviceFeeDiscountTextView.text =
                        Utils.getSectionOfTextColor(
                            context,
                            R.color.c_5C44E3,
                            String.format(
                                context.getString(R.string.service_fee_discount_message),
                                sectionText
                            ),
                            *arrayOf(sectionText)
                        )
                } else {
                    binding.serviceFeeDiscountTextView.visibility = View.GONE
                }
            }
            else -> {
                // This branch hides the service-fee and extension rows but does not touch
                // serviceFeeDiscountTextView.
                binding.serviceFeeLayout.visibility = View.GONE
                binding.extendedBookingTextView.visibility = View.GONE
            }
        }

        // Host settlement info is hidden for pending, cancelled and rejected bookings
        when (status) {
            // These four statuses hide the whole settlement section, including the detail and
            // cancel rows inside it.
            AppConstants.HouseBookingStatus.APPROVE_READY,
            AppConstants.HouseBookingStatus.PAY_READY,
            AppConstants.HouseBookingStatus.CANCEL,
            AppConstants.HouseBookingStatus.REJECT,
            -> {
                binding.bottomInfoLayout.visibility = View.GONE
            }
            else -> {
                binding.bottomInfoLayout.visibility = View.VISIBLE
                // Shows host_pay_amount with the won suffix. The receive date below uses the same
                // dash-to-dot conversion as the stay dates.
                binding.finalCalcCostTextView.text = convertFormatEndWithWon(item.host_pay_amount)

                // The question icon is hidden first and shown again only in the not-yet-paid case.
                // Its click listener is set only in that case.
                binding.costReceiveDateQuestionImageView.visibility = View.GONE
                binding.costReceiveDateLayout.visibility = View.VISIBLE
                val payDay = item.host_pay_day.replace("-", ".")
                // Paid: "day(deposit_complete)". Not paid: "~day(deposit_ready)", where the
                // leading tilde marks the date as expected rather than done.
                if (HouseHelper.isPayCompleted(item.host_pay_status)) {
                    binding.costReceiveDateTextView.text =
                        payDay + "(${context.getString(R.string.deposit_complete)})"
                } else {
                    binding.costReceiveDateTextView.text =
                        "~$payDay(${context.getString(R.string.deposit_ready)})"
                    binding.costReceiveDateQuestionImageView.visibility = View.VISIBLE
                    binding.costReceiveDateQuestionImageView.setOnClickListener {
                        showPopupWindow(activity)
                    }
                }

                binding.bookingDetailInfoLayout.visibility = View.VISIBLE
                // Forwards taps on the detail row to the caller's listener. This view does not
                // handle them itself.
                binding.bookingDetailInfoLayout.setOnClickListener(onBookingDetailListener)

                // Only USING_BEFORE and USING_EXTEND show the cancel row and attach the
                // refund-term request. Other statuses leave bookingCancelLayout untouched.
                when (status) {
                    AppConstants.HouseBookingStatus.USING_BEFORE,
                    AppConstants.HouseBookingStatus.USING_EXTEND,
                    -> {
                        binding.bookingCancelLayout.visibility = View.VISIBLE
                        binding.bookingCancelLayout.setOnClickListener {
                            showBookingCancelInfoDialog(activity, item)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Builds a new popup on each tap, sized to wrap its content. Being focusable and touchable
     * outside lets an outside touch close it, and the close image inside dismisses it too.
     */
    private fun showPopupWindow(activity: Activity) {
        val popupWindow: PopupWindow
        val inflater: LayoutInflater =
            activity.getLayoutInflater()
        // Inflated with a null root, since the PopupWindow supplies the container and the size is
        // given in the constructor below.
        val popupView = inflater.inflate(R.layout.deposit_date_popupwindow, null)
        popupWindow = PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)

        popupWindow.isTouchable = true
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true

        val depositDatePopupCloseImageView =
            popupView.findViewById<ImageView>(R.id.depositDatePopupCloseImageView)
        depositDatePopupCloseImageView.setOnClickListener {
            popupWindow.dismiss()
        }

        // Anchored below the question icon, with no horizontal shift and a 4dp vertical gap
        // converted to pixels for the activity's display.
        popupWindow.showAsDropDown(
            binding.costReceiveDateQuestionImageView, 0,
            Utils.dpToPixel(activity, 4f)
        )
    }

    /**
     * Also called directly by outside code. It sets the selected flag so the next tap on the
     * schedule row collapses the section.
     */
    fun expand() {
        binding.bookingStatusScheduleLayout.isSelected = true
        binding.bookingMoreInfoLayout.visibility = View.VISIBLE
    }

    /**
     * The mirror of expand: it clears the flag and hides bookingMoreInfoLayout with GONE, so the
     * section takes no space.
     */
    fun collaspe() {
        binding.bookingStatusScheduleLayout.isSelected = false
        binding.bookingMoreInfoLayout.visibility = View.GONE
    }

    /**
     * Shows the progress dialog, then requests refund terms with the booking id as "bid". Both
     * callbacks dismiss the progress dialog first. On failure nothing else happens.
     */
    private fun showBookingCancelInfoDialog(activity: Activity, item: BookingInfoDetail) {
        ProgressDialogHelper.show(activity)

        val params = HashMap<String, String>()
        params.put("bid", item.bid.toString())
        RetroClient.instance().getBookingRefundTerm(params)
            .enqueue(object : RetroCallBack<TermRefundResult>() {
                override fun sendRequestSuccess(receivedData: BaseResponse) {
                    ProgressDialogHelper.dismiss()
                    // The success response is cast to TermRefundResult. If termList is null, no
                    // dialog opens, and the only visible effect is the progress dialog closing.
                    var terms = (receivedData as TermRefundResult).termList
                    terms?.let {
                        val dialog = BookingCancelInfoDialog(activity)
                        // "strong" maps to the strong label and "soft" to the weak label. Any
                        // other refund_type, including null, falls back to the middle label.
                        var refundTypeString =
                            if (item.refund_type == "strong") {
                                activity.getString(R.string.strong)
                            } else if (item.refund_type == "soft") {
                                activity.getString(R.string.weak)
                            } else {
                                activity.getString(R.string.middle)
                            }
                        dialog.init(refundTypeString, it)
                        dialog.show()
                    }
                }

                override fun sendRequestFail(response: BaseResponse?) {
                    ProgressDialogHelper.dismiss()
                }
            })
    }
}
