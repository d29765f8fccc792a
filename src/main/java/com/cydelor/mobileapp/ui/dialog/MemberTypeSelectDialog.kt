/*
 * Bottom sheet for picking guest or host mode. After inflateView creates the binding, init wires
 * the two choice rows so that each one dismisses the sheet and then reports its
 * LoginHelper.ViewMode to the listener. The close button only dismisses and sends no callback.
 */
package com.cydelor.mobileapp.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.cydelor.mobileapp.databinding.DialogMemberTypeSelectBinding
import com.cydelor.mobileapp.util.LoginHelper

/**
 * 회원 타입 선택 다이얼로그
 */
class MemberTypeSelectDialog(context: Context) : BottomSheetDialogView(context) {
    interface IMemberTypeSelectListener {
        fun onMemberTypeSelected(type: LoginHelper.ViewMode)
    }

    private lateinit var binding: DialogMemberTypeSelectBinding

    override fun inflateView(inflater: LayoutInflater): View {
        binding = DialogMemberTypeSelectBinding.inflate(inflater)
        return binding.root
    }

    /**
     * This reads the binding, so it needs inflateView to have run first; otherwise touching the
     * lateinit property throws.
     */
    fun init(listener: IMemberTypeSelectListener) {
        // 게스트 선택
        binding.findHouseLayout.setOnClickListener {
            dismiss()
            listener.onMemberTypeSelected(LoginHelper.ViewMode.GUEST)
        }
        // 호스트 선택
        binding.sellHouseLayout.setOnClickListener {
            dismiss()
            listener.onMemberTypeSelected(LoginHelper.ViewMode.HOST)
        }
        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }
}
