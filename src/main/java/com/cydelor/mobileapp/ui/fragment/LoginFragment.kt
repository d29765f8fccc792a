/*
 * Runs the login screen: it pre-fills the email, validates both fields, starts a login request
 * through LoginHelper and reacts to the result through a listener. The email and password inputs,
 * the auto-login toggle and the join, find-email and find-password links are all wired in
 * initView. The fragment reads the session-expire flag from its arguments and passes it into the
 * login request. On success it saves the auto-login choice, keeps or clears the stored password,
 * and closes the host activity with RESULT_OK. On a failure caused by a wrong email or password it
 * marks both fields.
 */
package com.cydelor.mobileapp.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydelor.mobileapp.AppConstants
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.databinding.FragmentLoginBinding
import com.cydelor.mobileapp.network.model.BaseResponse
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.ui.dialog.MemberTypeSelectDialog
import com.cydelor.mobileapp.ui.fragment.join.JoinLandingPageFragment
import com.cydelor.mobileapp.util.LoginHelper
import com.cydelor.mobileapp.util.PopupUtil
import com.cydelor.mobileapp.util.PreferenceHelper
import com.cydelor.mobileapp.util.ProgressDialogHelper

class LoginFragment : MainBaseFragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView; the binding getter throws if it
     * is read outside that window.
     */
    private var _binding: FragmentLoginBinding? = null
    private val binding get() = _binding!!

    /**
     * Read from the "SESSION_EXPIRE" argument in onViewCreated, defaulting to false, and passed as
     * the last argument of LoginHelper.requestLogin.
     */
    var isSessionExpireLogin: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here releases the destroyed view hierarchy, so any later use of
        // binding throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

        arguments?.let {
            isSessionExpireLogin = it.getBoolean("SESSION_EXPIRE", false)
        }

        // Fills the email field from the "LOGIN_EMAIL" preference after initView has set up the
        // field.
        binding.emailInputLayout.setInputText(PreferenceHelper.getStringPreference("LOGIN_EMAIL"))
    }

    private fun initView() {
        with(binding) {
            backImageView.setOnClickListener { finish() }

            emailInputLayout.init(getString(R.string.email_address), getString(R.string.input_email_address), InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            passwordInputLayout.init(getString(R.string.password), getString(R.string.input_password), InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)

            // Auto-login starts selected. Each tap flips the view's selected state, and
            // requestLogin reads that state as the user's choice.
            autoLoginCheckLayout.isSelected = true
            autoLoginCheckLayout.setOnClickListener {
                it.isSelected = !it.isSelected
            }

            loginButton.setOnClickListener { requestLogin() }

            joinButton.setOnClickListener {
                // The dialog reports the chosen member type, and its toString value becomes the
                // "VIEW_MODE" argument of the join landing fragment.
                MemberTypeSelectDialog(requireActivity()).apply {
                    init(object : MemberTypeSelectDialog.IMemberTypeSelectListener {
                        override fun onMemberTypeSelected(type: LoginHelper.ViewMode) {
                            addFragment(JoinLandingPageFragment().apply {
                                arguments = Bundle().apply {
                                    putString("VIEW_MODE", type.toString())
                                }
                            })
                        }
                    })
                }.show()
            }

            findEmailTextView.setOnClickListener {
                addFragment(FindEmailFragment())
            }

            findPasswordTextView.setOnClickListener {
                addFragment(FindPasswordFragment())
            }
        }
    }

    /**
     * Email is checked before password. The first empty field gets a toast and a highlighted
     * background, and the method returns before any progress dialog or network call.
     */
    private fun requestLogin() {

        binding.emailInputLayout.inputText.let { email->
            if (email.isEmpty()) {
                PopupUtil.showBottomToast(requireActivity(), getString(R.string.check_email_info))
                binding.emailInputLayout.setInputTypeLayoutBg(true)
                return
            }

            binding.passwordInputLayout.inputText.let { password->
                if (password.isEmpty()) {
                    PopupUtil.showBottomToast(requireActivity(), getString(R.string.check_pw_info))
                    binding.passwordInputLayout.setInputTypeLayoutBg(true)
                    return
                }

                // This value is captured before the asynchronous request starts, so it can stand
                // in if the view is gone when the result arrives.
                val autoLoginSelected = binding.autoLoginCheckLayout.isSelected
                ProgressDialogHelper.show(requireActivity())

                requireActivity().let {
                    LoginHelper.requestLogin(
                        it,
                        email,
                        password,
                        object : LoginHelper.ILoginResultListener {
                            override fun onLoginSuccess() {
                                ProgressDialogHelper.dismiss()

                                // If the view was destroyed, _binding is null and the captured
                                // value is used. Otherwise the current toggle state wins, so a tap
                                // made during the request still counts.
                                val autoLoginOn = _binding?.autoLoginCheckLayout?.isSelected ?: autoLoginSelected
                                PreferenceHelper.setSharedPreference("AUTO_LOGIN_ON", autoLoginOn)

                                // The password is kept only when auto-login is on. Otherwise an
                                // empty string replaces any stored password.
                                if (autoLoginOn) {
                                    LoginHelper.updatePassword(password)
                                } else {
                                    LoginHelper.updatePassword("")
                                }

                                // RESULT_OK tells the launching activity that login succeeded. The
                                // whole host activity finishes, not just this fragment.
                                val activity = requireActivity()
                                activity.setResult(Activity.RESULT_OK)
                                activity.finish()
                            }

                            override fun onLoginFail(response: BaseResponse?) {
                                // The progress dialog is dismissed on both the success and failure
                                // paths.
                                ProgressDialogHelper.dismiss()

                                // A null response, or any code other than
                                // SERVER_API_RESULT_ID_PW_ERROR, leaves the input fields unchanged.
                                response?.let {
                                    // SERVER_API_RESULT_ID_PW_ERROR: email or password does not match
                                    if (it.errorCode == AppConstants.SERVER_API_RESULT_ID_PW_ERROR) {
                                        // An ID/PW error highlights the email field and shows the
                                        // error message under the password field.
                                        binding.emailInputLayout.setInputTypeLayoutBg(true)
                                        binding.passwordInputLayout.showErrorMessage(getString(R.string.id_pw_error))
                                    }
                                }
                            }
                        },
                        isSessionExpireLogin
                    )
                }
            }
        }
    }
}
