/*
 * Shows the details for paying into a virtual account: the account number with the bank name, the
 * account holder, and the formatted amount. Tapping the account area copies the account number to
 * the clipboard and shows a bottom toast. The close button dismisses the sheet.
 */
package com.cydelor.mobileapp.ui.dialog

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.databinding.DialogBankTransferInfoBinding
import com.cydelor.mobileapp.network.model.VirtualAccount
import com.cydelor.mobileapp.util.PopupUtil
import com.cydelor.mobileapp.util.convertFormat

class BankTransferInfoDialog(val activity: Activity) : BottomSheetDialogView(activity) {

    private lateinit var binding: DialogBankTransferInfoBinding

    override fun inflateView(inflater: LayoutInflater): View {
        binding = DialogBankTransferInfoBinding.inflate(inflater)
        return binding.root
    }

    fun init(finalCost: Int, virturalAccount: VirtualAccount) {

        binding.accountInfoLayout.setOnClickListener {
            val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip is labelled with the app name and holds only vaAccount, not the bank name
            // shown next to it.
            val clipData = ClipData.newPlainText(activity.getString(R.string.app_name), virturalAccount.vaAccount)
            clipboardManager.setPrimaryClip(clipData)
            PopupUtil.showBottomToast(activity, "계좌번호가 복사되었습니다.")
        }

        // The account and bank name are joined by one space, so account "123" with bank "X" shows
        // as "123 X".
        binding.accountInfoTextView.text = virturalAccount.vaAccount + " " + virturalAccount.vaBankName
        binding.bankHolderTextView.text = virturalAccount.vaAccountHolder
        binding.payCostTextView.text = finalCost.convertFormat()

        binding.closeButton.setOnClickListener {
            this@BankTransferInfoDialog.dismiss()
        }
    }
}
