/*
 * Resets a password in two stages that share one layout: phone certification first, then entry of
 * a new password. The certification button calls startPersonalAuth, and its outcome returns
 * through onFragmentResult under request code KM_CERT. A returned DI string is checked with
 * findIdPwCheck. On success that DI is stored in checkedDiValue and the reset form replaces the
 * certification form. The reset form validates the new password, requires a matching confirmation
 * and sends the stored DI with the new password to passwordUpdate, ending in a dialog whose button
 * calls finish.
 */
package com.cydelor.mobileapp.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydelor.mobileapp.AppConstants
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.databinding.FragmentFindPasswordBinding
import com.cydelor.mobileapp.network.RetroCallBack
import com.cydelor.mobileapp.network.RetroClient
import com.cydelor.mobileapp.network.model.BaseResponse
import com.cydelor.mobileapp.network.model.DefaultResponse
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.util.CustomLogger
import com.cydelor.mobileapp.util.PopupUtil
import com.cydelor.mobileapp.util.ProgressDialogHelper
import com.cydelor.mobileapp.util.Utils
import java.util.HashMap

class FindPasswordFragment : MainBaseFragment() {
    // This property is only valid between onCreateView and
    // onDestroyView.
    private var _binding: FragmentFindPasswordBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentFindPasswordBinding.inflate(inflater, container, false)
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

        // Every new view starts at the certification stage, even if a DI was already checked.
        showKmCertLayout()
    }

    /**
     * show phone certification
     */
    private fun showKmCertLayout() {
        // Only one of the two stage layouts is visible at a time; the title text changes with the
        // stage.
        binding.titleTextView.text = getString(R.string.find_pw)
        binding.phoneNumAuthLayout.visibility = View.VISIBLE
        binding.passwordResetLayout.visibility = View.GONE

        binding.kmCertButton.setOnClickListener {
            startPersonalAuth()
        }
    }

    /**
     * show reset password
     */
    private fun showPasswordResetLayout() {
        // The stage switch toggles the same two layouts in the opposite direction.
        binding.titleTextView.text = getString(R.string.reset_pw)
        binding.phoneNumAuthLayout.visibility = View.GONE
        binding.passwordResetLayout.visibility = View.VISIBLE

        binding.newPwInputLayout.init(getString(R.string.new_password),
            getString(R.string.new_password_hint),
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD,
            object : View.OnFocusChangeListener {
                // Validation runs when focus leaves the new-password field, using the same
                // Utils.checkPassword message that changePw checks.
                override fun onFocusChange(p0: View?, hasFocus: Boolean) {
                    if (!hasFocus) {
                        val newPassword = binding.newPwInputLayout.inputText
                        val errorMessage = Utils.checkPassword(newPassword)
                        binding.newPwInputLayout.showErrorMessage(errorMessage)
                    }
                }
            })
        binding.newPwInputLayout.addTextChangeListener(object: TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Each edit to either field recomputes whether OK is enabled. A null Editable skips
            // the update.
            override fun afterTextChanged(p0: Editable?) {
                p0?.let {
                    updateOkButtonEnable()
                }
            }
        })

        binding.confirmPwInputLayout.init(getString(R.string.new_password_confirm),
            getString(R.string.new_password_confirm_hint),
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        binding.confirmPwInputLayout.addTextChangeListener(object: TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                p0?.let {
                    updateOkButtonEnable()
                }
            }
        })
        // OK starts disabled, so at least one text change is needed before it can be pressed.
        binding.okButton.isEnabled = false
        binding.okButton.setOnClickListener {
            changePw()
        }
    }
    private fun updateOkButtonEnable() {
        val newPswdConfirm = binding.confirmPwInputLayout.inputText
        val newPswd = binding.newPwInputLayout.inputText
        // Example: new "abc1" and confirm "abc" enables OK as long as the new field is not in
        // error state. The mismatch is only caught in changePw.
        binding.okButton.isEnabled =
            newPswdConfirm.isNotEmpty() && newPswd.isNotEmpty() && !binding.newPwInputLayout.isErrorState
    }
    /**
     * call api to reset password
     */
    private fun changePw() {
        val newPswd = binding.newPwInputLayout.inputText
        // A non-empty message from checkPassword counts as invalid. It is checked again here
        // because the focus-loss check may not have run since the last edit.
        val errorMessage: String = Utils.checkPassword(newPswd)
        if (errorMessage.isNotEmpty()) {
            binding.newPwInputLayout.showErrorMessage(errorMessage)
            return
        }

        val newPswdConfirm = binding.confirmPwInputLayout.inputText
        // A plain String comparison, so a difference in case or trailing spaces counts as a
        // mismatch.
        if (newPswd != newPswdConfirm) {
            binding.confirmPwInputLayout.showErrorMessage(getString(R.string.new_password_confirm_error))
            return
        }

        ProgressDialogHelper.show(requireActivity())

        val params: MutableMap<String, String> = HashMap()
        // The reset form is only shown after a successful check has stored checkedDiValue, so this
        // is the DI the server accepted.
        params["di"] = checkedDiValue
        params["password"] = newPswd

        RetroClient.instance().passwordUpdate(params)
            .enqueue(object : RetroCallBack<DefaultResponse?>() {
                override fun sendRequestSuccess(receivedData: BaseResponse) {
                    ProgressDialogHelper.dismiss()
                    PopupUtil.showOneButtonDialog(requireActivity(),
                        getString(R.string.password_reset_complete),
                        "",
                        clickListener = {
                            finish()
                        }
                    )
                }

                // On failure only the progress dialog closes, and the form keeps its input for
                // another try.
                override fun sendRequestFail(response: BaseResponse) {
                    ProgressDialogHelper.dismiss()
                }
            })
    }

    // checked DI value
    private var checkedDiValue: String = ""

    /**
     * call api to check findpw confirm
     */
    private fun checkFindPwConfirm(di: String) {
        // The DI from certification is sent under the key "di" before the password form is
        // offered.
        ProgressDialogHelper.show(requireActivity())
        val params: MutableMap<String, String> = HashMap()
        params["di"] = di

        RetroClient.instance().findIdPwCheck(params)
            .enqueue(object : RetroCallBack<DefaultResponse?>() {
                override fun sendRequestSuccess(receivedData: BaseResponse) {
                    ProgressDialogHelper.dismiss()
                    // The DI is stored before the layout switch, so that changePw can read it once
                    // the reset form is shown.
                    checkedDiValue = di
                    showPasswordResetLayout()
                }

                override fun sendRequestFail(response: BaseResponse) {
                    // A failed check leaves the certification layout showing, so the user can
                    // certify again.
                    ProgressDialogHelper.dismiss()
                }
            })
    }

    override fun onFragmentResult(requestCode: Int, resultCode: FRAGMENT_RESULT, bundle: Bundle?) {
        // Only request code KM_CERT with an OK result and a "DI" string starts the check. Every
        // other result is ignored.
        if (requestCode == AppConstants.RequestCode.KM_CERT) {
            if (resultCode == FRAGMENT_RESULT.OK) {
                bundle?.let {
                    // The whole result bundle is logged before the DI is read from it.
                    CustomLogger.info("findIdPw findPw result : $bundle")

                    val diValue = it.getString("DI")
                    // A bundle without a "DI" string is ignored, and the screen stays at
                    // certification.
                    diValue?.let {
                        checkFindPwConfirm(diValue)
                    }
                }
            }
        }
    }
}
