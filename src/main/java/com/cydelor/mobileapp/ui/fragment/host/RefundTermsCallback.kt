package com.cydelor.mobileapp.ui.fragment.host

import android.view.View
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.databinding.LayoutRoomInfoCostBinding
import com.cydelor.mobileapp.network.RetroCallBack
import com.cydelor.mobileapp.network.model.BaseResponse
import com.cydelor.mobileapp.network.model.TermRefundResult
import com.cydelor.mobileapp.ui.component.RefundTermLayout
import com.cydelor.mobileapp.util.ProgressDialogHelper

/**
 * Shows the terms of the chosen refund type under the refund spinner, replacing earlier ones.
 */
class RefundTermsCallback(
    private val costBinding: LayoutRoomInfoCostBinding,
    private val refundId: String,
    private val editHouseInfoFragment: EditHouseInfoFragment
) : RetroCallBack<TermRefundResult>() {
    override fun sendRequestSuccess(receivedData: BaseResponse) {
        ProgressDialogHelper.dismiss()
        val activity = editHouseInfoFragment.activity ?: return
        costBinding.refundLevelTextView.text = activity.getString(
            when (refundId) {
                "1" -> R.string.weak
                "2" -> R.string.middle
                else -> R.string.strong
            }
        )
        costBinding.refundTermLayout.removeAllViews()
        (receivedData as TermRefundResult).termList?.forEach {
            val layout = RefundTermLayout(activity)
            layout.setData(it)
            costBinding.refundTermLayout.addView(layout)
        }
        costBinding.refundDetailLayout.visibility = View.VISIBLE
    }

    override fun sendRequestFail(response: BaseResponse) {
        ProgressDialogHelper.dismiss()
        costBinding.refundDetailLayout.visibility = View.GONE
    }
}
