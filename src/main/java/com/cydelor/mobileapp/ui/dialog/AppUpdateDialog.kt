/*
 * Bottom sheet whose button opens the URL returned by Utils.getMarketUrl, using an ACTION_VIEW
 * intent started from the given activity.
 */
package com.cydelor.mobileapp.ui.dialog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import com.cydelor.mobileapp.databinding.DialogAppUpdateBinding
import com.cydelor.mobileapp.util.Utils

class AppUpdateDialog(val activity: Activity) : BottomSheetDialogView(activity) {

    private lateinit var binding: DialogAppUpdateBinding

    override fun inflateView(inflater: LayoutInflater): View {
        binding = DialogAppUpdateBinding.inflate(inflater)
        return binding.root
    }

    fun init() {

        // Back-press cancellation and outside taps are both turned off, and nothing in this class
        // calls dismiss. The update button is the only control here that leads away from the
        // sheet.
        setCancelable(false)

        setCanceledOnTouchOutside(false)

        binding.updateButton.setOnClickListener {
            val marketUrl = Utils.getMarketUrl()
            val marketLaunch = Intent(Intent.ACTION_VIEW)
            marketLaunch.data = Uri.parse(marketUrl)
            activity.startActivity(marketLaunch)
        }
    }
}
