/*
 * Bottom sheet showing bank names in a three-column grid; picking a name passes it to the caller
 * and closes the sheet. Each call to init builds a fresh adapter and wraps the caller's listener.
 */
package com.cydelor.mobileapp.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.cydelor.mobileapp.databinding.DialogBankSelectBinding

class BankSelectDialog(context: Context) : BottomSheetDialogView(context) {

    private lateinit var binding: DialogBankSelectBinding

    interface IBankSelectListener {
        fun onBankSelected(bank: String)
    }

    override fun inflateView(inflater: LayoutInflater): View {
        binding = DialogBankSelectBinding.inflate(inflater)
        return binding.root
    }

    fun init(bankList: ArrayList<String>, listener: IBankSelectListener) {

        binding.bankGridRecyclerView.layoutManager = GridLayoutManager(context, 3)

        val adapter = BankListAdapter()
        binding.bankGridRecyclerView.adapter = adapter

        // The caller's listener runs before dismiss, so it gets the chosen bank while the sheet is
        // still open.
        adapter.setData(bankList, object : IBankSelectListener {
            override fun onBankSelected(bank: String) {
                listener.onBankSelected(bank)
                dismiss()
            }
        })
    }
}
