/*
 * Collects a name and a phone number and asks the server which member id matches them. Validation
 * stops at the first empty field, shows a bottom toast and highlights that field. A complete form
 * shows a progress dialog and sends both values through findMemberId. The progress dialog is
 * dismissed in both callbacks. A found id is shown in a one-button dialog whose button calls
 * finish, while a miss flags both fields.
 */
package com.cydelor.mobileapp.ui.fragment

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.databinding.FragmentFindEmailBinding
import com.cydelor.mobileapp.network.RetroCallBack
import com.cydelor.mobileapp.network.RetroClient
import com.cydelor.mobileapp.network.model.BaseResponse
import com.cydelor.mobileapp.network.model.FindMemberIdResult
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.util.PopupUtil
import com.cydelor.mobileapp.util.ProgressDialogHelper
import java.util.HashMap

class FindEmailFragment : MainBaseFragment() {

    // This property is only valid between onCreateView and
    // onDestroyView.
    private var _binding: FragmentFindEmailBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentFindEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backImageView.setOnClickListener {
            finish()
        }

        // The name field takes free text, while the phone field is set to TYPE_CLASS_NUMBER.
        binding.nameInputLayout.init(getString(R.string.name),
            getString(R.string.input_name),
            InputType.TYPE_CLASS_TEXT
        )

        binding.phoneNumInputLayout.init(getString(R.string.phone_num),
            getString(R.string.input_phone_num),
            InputType.TYPE_CLASS_NUMBER
        )

        binding.okButton.setOnClickListener {
            findId()
        }
    }

    /**
     * call api to find member id with user name and phone number
     */
    private fun findId() {
        val name = binding.nameInputLayout.inputText
        val phoneNum = binding.phoneNumInputLayout.inputText
        // The name is checked first, so when both fields are empty only the name field is flagged
        // and its toast shown.
        if (name.isEmpty()) {
            PopupUtil.showBottomToast(requireActivity(), getString(R.string.input_name))
            binding.nameInputLayout.setInputTypeLayoutBg(true)
            return
        } else if (phoneNum.isEmpty()) {
            PopupUtil.showBottomToast(requireActivity(), getString(R.string.input_phone_num))
            binding.phoneNumInputLayout.setInputTypeLayoutBg(true)
            return
        }

        ProgressDialogHelper.show(requireActivity())

        // The server receives the values under the keys "name" and "phone_number".
        val params: MutableMap<String, String> = HashMap()
        params["name"] = name
        params["phone_number"] = phoneNum

        RetroClient.instance().findMemberId(params)
            .enqueue(object : RetroCallBack<FindMemberIdResult?>() {
                override fun sendRequestSuccess(receivedData: BaseResponse) {
                    ProgressDialogHelper.dismiss()
                    // A Kotlin cast, which throws ClassCastException if the success payload is not
                    // a FindMemberIdResult.
                    val response = receivedData as FindMemberIdResult
                    if (response.findSuccess) {
                        // String.format places the returned userId into the member_id_info text.
                        val msg = String.format(getString(R.string.member_id_info), response.userId)
                        PopupUtil.showOneButtonDialog(requireActivity(),
                            msg, "",
                            clickListener = {
                                finish()
                            }
                        )
                    } else {
                        // On a miss, the name field only gets the highlighted background, while
                        // the phone field carries the explanatory message.
                        binding.nameInputLayout.setInputTypeLayoutBg(true)
                        binding.phoneNumInputLayout.showErrorMessage(getString(R.string.no_member_data_check_info))
                    }
                }

                // A failed request only closes the progress dialog; the form stays filled so the
                // user can press OK again.
                override fun sendRequestFail(response: BaseResponse) {
                    ProgressDialogHelper.dismiss()
                }
            })
    }
}
