/*
 * Runs the account-leave confirmation. It greets the logged-in user by name and keeps the leave
 * button disabled until the user ticks an acknowledgement row, then asks once more in a two-button
 * dialog. Confirming sends the leave request under a progress dialog. On success it shows a toast,
 * runs LoginHelper.leaveProcess and resets the host activity's tabs; on failure it only closes the
 * progress dialog.
 */
package com.cydelor.mobileapp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.activity.MainTabActivity
import com.cydelor.mobileapp.databinding.FragmentLeaveCheckBinding
import com.cydelor.mobileapp.network.RetroCallBack
import com.cydelor.mobileapp.network.RetroClient
import com.cydelor.mobileapp.network.model.BaseResponse
import com.cydelor.mobileapp.network.model.DefaultResponse
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.util.LoginHelper
import com.cydelor.mobileapp.util.PopupUtil
import com.cydelor.mobileapp.util.ProgressDialogHelper
import com.cydelor.mobileapp.util.Utils

/**
 * Confirmation screen for leaving the service
 * */
class LeaveCheckFragment : MainBaseFragment() {
    private var _binding: FragmentLeaveCheckBinding?  = null
    private val binding get() = _binding!!

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentLeaveCheckBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    private fun initView() {
        binding.backImageView.setOnClickListener {
            finish()
        }

        val userInfo = LoginHelper.getLoginUserInfo()

        // Without login info the name text keeps whatever the layout sets.
        userInfo?.apply {
            binding.userNameTextView.text = String.format(getString(R.string.leave_confrim_title), uname)
        }

        binding.leaveDelayTextView.text = Utils.getSectionOfTextBold(getString(R.string.leave_confirm_delay), getString(R.string.leave_duration))

        // The row's selected state and the button's enabled state flip together, so the button
        // works only while the row is ticked, and a second tap disables it again.
        binding.leaveInfoCheckLayout.setOnClickListener {
            if (it.isSelected) {
                it.isSelected = false

                binding.leaveButton.isEnabled = false
            } else {
                it.isSelected = true

                binding.leaveButton.isEnabled = true
            }
        }

        // Starts disabled to match the initially unselected row.
        binding.leaveButton.isEnabled = false
        binding.leaveButton.setOnClickListener {
            // Only the second button starts the request; the first is given an empty action.
            PopupUtil.showTwoButtonDialog(requireActivity(),
                    getString(R.string.leave_confrim_question), "",
                    getString(R.string.later), {}, getString(R.string.leave_do), {
                // Passed in the parentheses: a trailing lambda would bind to cancelListener.
                leave()
            })
        }
    }

    private fun leave() {
        ProgressDialogHelper.show(requireActivity())
        // Taken before the request, while the fragment is still attached, because calling
        // requireActivity inside the callback would throw if the fragment had gone.
        val appContext = requireActivity().applicationContext

        RetroClient.instance().leave().enqueue(object : RetroCallBack<DefaultResponse>() {
            override fun sendRequestSuccess(receivedData: BaseResponse) {
                ProgressDialogHelper.dismiss()

                // The application context stays valid even if the fragment is detached when the
                // response arrives.
                Toast.makeText(appContext, appContext.getString(R.string.leave_completed), Toast.LENGTH_SHORT).show()

                // Local login state is cleared before the tabs are reset.
                LoginHelper.leaveProcess()

                // Skipped when the fragment is no longer attached; the cast expects a
                // MainTabActivity host and throws ClassCastException under any other activity.
                activity?.let { (it as MainTabActivity).resetTabFragment() }
            }

            override fun sendRequestFail(response: BaseResponse?) {
                // No message is shown and the leave button stays enabled, so the user can confirm
                // again.
                ProgressDialogHelper.dismiss()
            }
        })
    }
}
