/*
 * Shows a web page inside the bottom sheet and passes its results back to the caller. init first
 * gives the web view the activity and applies the shared web settings. It then registers a page
 * listener and only after that loads the address search URL. Bundles from the page go to the
 * caller's listener, and a close event from the page dismisses the dialog.
 */
package com.cydelor.mobileapp.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.cydelor.mobileapp.AppConstants
import com.cydelor.mobileapp.activity.BaseActivity
import com.cydelor.mobileapp.databinding.DialogAddressSearchBinding
import com.cydelor.mobileapp.ui.NonLeakingWebView
import com.cydelor.mobileapp.util.NetworkUtils

class AddressSearchDialog(context: Context) : BottomSheetDialogView(context) {

    private lateinit var binding: DialogAddressSearchBinding

    override fun inflateView(inflater: LayoutInflater): View {
        binding = DialogAddressSearchBinding.inflate(inflater)
        return binding.root
    }

    fun init(activity: BaseActivity, listener: AppConstants.IBundleDataListener) {

        binding.customWebView.setActivity(activity)

        NetworkUtils.setCustomWebViewSetting(binding.customWebView)

        // Loading start, progress and end events are ignored; only received data and close
        // requests lead to any action.
        binding.customWebView.setPageEventListener(object : NonLeakingWebView.IPageLoadingEventListener {
            override fun onStart() {}

            override fun onProgressChanged(progressValue: Int) {}

            override fun onEnd() {}

            override fun onDataReceived(bundle: Bundle) {
                listener.onDataReceived(bundle)
            }

            override fun close() {
                this@AddressSearchDialog.dismiss()
            }
        })

        binding.customWebView.loadUrl(AppConstants.addressSearchUrl)
    }
}
