/*
 * Shows and edits the user's notification switches, keeping each on/off state in the selected flag
 * of its layout. Once the view exists, the click handlers are wired first and the current settings
 * are then fetched, so the server values overwrite the flags. Each tap works out the new state.
 * When a confirmation dialog applies, the request and the flag change run only from its confirm
 * listener; otherwise they run at once. Every change goes out through requestChangeAlarmSetting
 * with an alarm_type key and a "true" or "false" string.
 */
package com.cydelor.mobileapp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.cydelor.mobileapp.databinding.FragmentAlarmSettingBinding
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.network.RetroCallBack
import com.cydelor.mobileapp.network.RetroClient
import com.cydelor.mobileapp.network.model.AlarmSettingResult
import com.cydelor.mobileapp.network.model.BaseResponse
import com.cydelor.mobileapp.network.model.DefaultResponse
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.util.LoginHelper
import com.cydelor.mobileapp.util.PopupUtil

class AlarmSettingFragment : MainBaseFragment() {
    /**
     * Holds the binding only between onCreateView and onDestroyView; it is cleared after that.
     */
    private var _binding: FragmentAlarmSettingBinding? = null
    /**
     * Throws if read while _binding is null, so it may only be used while the view exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAlarmSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are set before the fetch starts, so the fetched values land on layouts that
        // are already wired.
        initView()
        getAlarmSetting()
    }

    private fun initView() {
        binding.backImageView.setOnClickListener {
            finish()
        }

        binding.pushSettingLayout.setOnClickListener {
            // The new state is the inverse of the flag now shown, so the flag is the only record
            // of the current setting.
            val willBeSelected = !binding.pushSettingLayout.isSelected

            if (!willBeSelected) {
                // Turning chat push off goes through a confirmation; the request and the flag
                // change sit inside the listener, so cancelling leaves both untouched.
                showChattingOffDialog {
                    // The flag flips as soon as the request is enqueued, without waiting for the
                    // reply; a failed request only shows the server's message.
                    requestChangeAlarmSetting("alarm_p_chat", willBeSelected)
                    binding.pushSettingLayout.isSelected = willBeSelected
                }
            } else {
                requestChangeAlarmSetting("alarm_p_chat", willBeSelected)
                binding.pushSettingLayout.isSelected = willBeSelected
            }
        }

        binding.kakaotalkSettingLayout.setOnClickListener {
            val willBeSelected = !binding.kakaotalkSettingLayout.isSelected

            if (!willBeSelected) {
                showChattingOffDialog {
                    requestChangeAlarmSetting("alarm_k_chat", willBeSelected)
                    binding.kakaotalkSettingLayout.isSelected = willBeSelected
                }
            } else {
                requestChangeAlarmSetting("alarm_k_chat", willBeSelected)
                binding.kakaotalkSettingLayout.isSelected = willBeSelected
            }
        }

        binding.disturbTimeCheckSettingLayout.setOnClickListener {
            val willBeSelected = !binding.disturbTimeCheckSettingLayout.isSelected

            // This switch is the reverse of the others: turning it off needs no confirmation,
            // while turning it on goes through the do-not-disturb dialog.
            if (!willBeSelected) {
                requestChangeAlarmSetting("alarm_chat_night", willBeSelected)
                binding.disturbTimeCheckSettingLayout.isSelected = willBeSelected
            } else {
                showDisturbTimeOnDialog {
                    requestChangeAlarmSetting("alarm_chat_night", willBeSelected)
                    binding.disturbTimeCheckSettingLayout.isSelected = willBeSelected
                }
            }
        }

        binding.marketingPushSettingLayout.setOnClickListener {
            val willBeSelected = !binding.marketingPushSettingLayout.isSelected

            if (!willBeSelected) {
                // All three marketing switches share the same confirmation dialog when they are
                // turned off.
                showAlarmOffDialog {
                    requestChangeAlarmSetting("marketing_push", willBeSelected)
                    binding.marketingPushSettingLayout.isSelected = willBeSelected
                }
            } else {
                requestChangeAlarmSetting("marketing_push", willBeSelected)
                binding.marketingPushSettingLayout.isSelected = willBeSelected
            }
        }

        binding.marketingSMSSettingLayout.setOnClickListener {
            val willBeSelected = !binding.marketingSMSSettingLayout.isSelected

            if (!willBeSelected) {
                showAlarmOffDialog {
                    requestChangeAlarmSetting("marketing_sms", willBeSelected)
                    binding.marketingSMSSettingLayout.isSelected = willBeSelected
                }
            } else {
                requestChangeAlarmSetting("marketing_sms", willBeSelected)
                binding.marketingSMSSettingLayout.isSelected = willBeSelected
            }
        }

        binding.marketingEmailSettingLayout.setOnClickListener {
            val willBeSelected = !binding.marketingEmailSettingLayout.isSelected

            if (!willBeSelected) {
                showAlarmOffDialog {
                    requestChangeAlarmSetting("marketing_email", willBeSelected)
                    binding.marketingEmailSettingLayout.isSelected = willBeSelected
                }
            } else {
                requestChangeAlarmSetting("marketing_email", willBeSelected)
                binding.marketingEmailSettingLayout.isSelected = willBeSelected
            }
        }
    }

    /**
     * The lambdas from initView reach here as View.OnClickListener through SAM conversion and are
     * passed as the listener for the off button; the cancel button gets no listener.
     */
    private fun showAlarmOffDialog(clickListener: View.OnClickListener) {
        PopupUtil.showTwoButtonDialog(
            requireActivity(),
            getString(R.string.alarm_off_title),
            getString(R.string.alarm_off_description),
            getString(R.string.off),
            clickListener,
            getString(R.string.cancel)
        )
    }

    private fun showChattingOffDialog(clickListener: View.OnClickListener) {
        PopupUtil.showTwoButtonDialog(
            requireActivity(),
            getString(R.string.alarm_off_title),
            getString(R.string.alarm_off_chatting_description),
            getString(R.string.off),
            clickListener,
            getString(R.string.cancel)
        )
    }

    /**
     * Unlike the other dialogs, this one passes literal text for the title, body and confirm label
     * instead of string resources.
     */
    private fun showDisturbTimeOnDialog(clickListener: View.OnClickListener) {
        PopupUtil.showTwoButtonDialog(
            requireActivity(),
            "방해금지 시간을 설정하시겠습니까?",
            "0시부터 08시 사이에\n게스트의 계약 문의 메시지를 받지 않습니다.",
            "설정하기",
            clickListener,
            getString(R.string.cancel)
        )
    }

    /**
     * Builds a two-entry form such as alarm_type=alarm_p_chat, is_checked=false when chat push is
     * turned off. Boolean.toString yields the lowercase "true" or "false".
     */
    private fun requestChangeAlarmSetting(alarmType: String, isOn: Boolean) {
        val param = HashMap<String, String>()
        param["alarm_type"] = alarmType
        param["is_checked"] = isOn.toString()

        RetroClient.instance().alarmSetting(param)
            .enqueue(object : RetroCallBack<DefaultResponse>() {
                override fun sendRequestSuccess(receivedData: BaseResponse) {
                    // A toast appears only when the server sends a non-empty message; a null or
                    // empty message is shown nowhere.
                    if (!receivedData.message.isNullOrEmpty()) {
                        PopupUtil.showBottomToast(requireActivity(), receivedData.message!!)
                    }
                }

                override fun sendRequestFail(response: BaseResponse?) {
                    // The safe call covers a null response: message is then null, isNullOrEmpty is
                    // true, and no toast appears.
                    if (!response?.message.isNullOrEmpty()) {
                        PopupUtil.showBottomToast(requireActivity(), response?.message!!)
                    }
                }
            })
    }

    private fun getAlarmSetting() {
        RetroClient.instance().getAlarmSetting()
            .enqueue(object : RetroCallBack<AlarmSettingResult>() {
                override fun sendRequestSuccess(receivedData: BaseResponse) {
                    // When alarm is null the method returns early, so contentsLayout never becomes
                    // visible.
                    val tempData = (receivedData as AlarmSettingResult).alarm ?: return

                    // The content is shown only after a successful load with data.
                    binding.contentsLayout.visibility = View.VISIBLE

                    // Only in host view mode is the chat section shown and are its three switches
                    // set; otherwise the section is hidden and those flags keep their defaults.
                    if (LoginHelper.isHostViewMode()) {
                        binding.chattingPushSetting.visibility = View.VISIBLE
                        binding.pushSettingLayout.isSelected = tempData.alarmPushChat
                        binding.kakaotalkSettingLayout.isSelected = tempData.alarmKakaoChat
                        binding.disturbTimeCheckSettingLayout.isSelected = tempData.alarmNight
                    } else {
                        binding.chattingPushSetting.visibility = View.GONE
                    }

                    // The marketing switches are set in both modes.
                    binding.marketingPushSettingLayout.isSelected = tempData.marketingPush
                    binding.marketingSMSSettingLayout.isSelected = tempData.marketingSms
                    binding.marketingEmailSettingLayout.isSelected = tempData.marketingEmail
                }

                // A failed load shows nothing and leaves the content unchanged.
                override fun sendRequestFail(response: BaseResponse?) {
                }
            })
    }
}
