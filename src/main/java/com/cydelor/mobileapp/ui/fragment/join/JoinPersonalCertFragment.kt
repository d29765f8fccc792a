/*
 * Runs an identity-verification step either inside sign-up or as a standalone update, depending on
 * the IS_INFO_UPDATE argument. Phone verification results arrive under KM_CERT, and the server
 * checks them by their DI value; on success the bundle is kept in checkedAuthData. License
 * registration results arrive under LICENSE_CERT and store the uploaded file name. Either success
 * disables the phone button and shows or enables the complete button. That button sends what was
 * collected to the server and ends in joinComplete, which returns the auth data in update mode or
 * moves to JoinCompleteFragment in sign-up mode, where a skip button also goes straight there.
 */
package com.cydelor.mobileapp.ui.fragment.join

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydelor.mobileapp.AppConstants
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.databinding.FragmentJoinPersonalCertBinding
import com.cydelor.mobileapp.network.RetroCallBack
import com.cydelor.mobileapp.network.RetroClient
import com.cydelor.mobileapp.network.model.BaseResponse
import com.cydelor.mobileapp.network.model.DefaultResponse
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.ui.fragment.LoginFragment
import com.cydelor.mobileapp.util.LoginHelper
import com.cydelor.mobileapp.util.LoginHelper.ViewMode
import com.cydelor.mobileapp.util.PopupUtil
import com.cydelor.mobileapp.util.PreferenceHelper
import com.cydelor.mobileapp.util.ProgressDialogHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class JoinPersonalCertFragment : MainBaseFragment() {
    private var _binding: FragmentJoinPersonalCertBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, so it must only be read while the
     * view exists, including inside network callbacks.
     */
    private val binding get() = _binding!!

    /**
     * An empty value means no license was registered, and updateCertInfo then leaves pic_registid
     * out of the request.
     */
    private var uploadedLicensePhotoFileName: String = ""
    private var viewMode: ViewMode = ViewMode.GUEST // 진입모드
    private var isUpdateMode: Boolean = false
    /**
     * Comes from the UID argument (0 when the key is absent) and is only forwarded unchanged to
     * JoinCompleteFragment.
     */
    private var userId: Int = 0
    /**
     * Set only after the server accepts the DI in checkCert, otherwise null. Being non-null is
     * what marks the cached login user as certificated, and it is the result handed back to the
     * caller in update mode.
     */
    private var checkedAuthData: Bundle? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentJoinPersonalCertBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held by the fragment.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments the defaults stay in place: GUEST mode, sign-up flow and UID 0.
        arguments?.let {
            viewMode = ViewMode.getMode(it.getString("VIEW_MODE", ""))
            userId = it.getInt("UID")
            isUpdateMode = it.getBoolean("IS_INFO_UPDATE", false)
        }

        initView()
    }

    private fun initView() {
        // In update mode the complete button is shown disabled from the start and is enabled only
        // by a successful phone check or license registration, and no skip is offered.
        if (isUpdateMode) {
            binding.apply {
                titleTextView.text = getString(R.string.personal_auth)
                joinProgressBar.visibility = View.INVISIBLE
                skipButton.visibility = View.GONE
                completeButtonGab.visibility = View.GONE
                completeButton.apply {
                    visibility = View.VISIBLE
                    isEnabled = false
                }
            }
        } else {
            // In sign-up mode skip calls joinComplete without any verification, and the complete
            // button appears only after one succeeds.
            binding.apply {
                titleTextView.text = getString(R.string.guest_join)
                joinProgressBar.visibility = View.VISIBLE
                skipButton.apply {
                    visibility = View.VISIBLE
                    setOnClickListener { joinComplete() }
                }
            }
        }

        // 휴대폰 본인 인증
        binding.phoneAuthPrivateButton.setOnClickListener {
            startPersonalAuth()
        }

        // 면허증 등록
        binding.certWithLicenseLayout.setOnClickListener {
            val fragment = LicenseCertFragment()
            // The result comes back through onFragmentResult under LICENSE_CERT.
            startFragmentForResult(fragment, AppConstants.RequestCode.LICENSE_CERT)
        }

        // 인증 정보 업데이트
        binding.completeButton.setOnClickListener {
            updateCertInfo()
        }
    }


    /**
     * Only the data actually collected is sent: after a phone check alone the params hold just the
     * identity fields, after a license alone just pic_registid. A field missing from the auth
     * bundle is sent as "".
     */
    private fun updateCertInfo() {
        ProgressDialogHelper.show(requireActivity())

        val params = HashMap<String, String>()

        checkedAuthData?.let {
            params["realname"] = it.getString("REALNAME") ?: ""
            params["cert_phone_number"] = it.getString("PHONE_NUMBER") ?: ""
            params["birthday"] = it.getString("BIRTHDAY") ?: ""
            params["gender"] = it.getString("GENDER") ?: ""
            params["ci"] = it.getString("CI") ?: ""
            params["di"] = it.getString("DI") ?: ""
        }

        if (uploadedLicensePhotoFileName.isNotEmpty()) {
            params["pic_registid"] = uploadedLicensePhotoFileName
        }

        // The progress dialog is dismissed in both callbacks. On failure the user stays on this
        // screen and can press the button again.
        RetroClient.instance()
            .appMemberCertUpdate(params)
            .enqueue(object : RetroCallBack<DefaultResponse>() {
                override fun sendRequestSuccess(receivedData: BaseResponse) {
                    ProgressDialogHelper.dismiss()

                    // Only a phone check flips isCertificated, so a license-only update leaves the
                    // flag as it was. The user object is written back under LOGIN_USER_INFO so the
                    // change lasts beyond this screen.
                    if (checkedAuthData != null) {
                        LoginHelper.getLoginUserInfo()?.apply {
                            isCertificated = true // 본인 인증 반영
                            PreferenceHelper.putObject("LOGIN_USER_INFO", this)
                        }
                    }

                    joinComplete()
                }

                override fun sendRequestFail(response: BaseResponse?) {
                    ProgressDialogHelper.dismiss()
                }
            })
    }


    /**
     * Shared exit used by the skip button and by a successful updateCertInfo.
     */
    private fun joinComplete() {
        if (isUpdateMode) {
            // checkedAuthData is null here when only a license was registered.
            setCustomFragmentResult(FRAGMENT_RESULT.OK, checkedAuthData)
            finish()
        } else {
            val fragment = JoinCompleteFragment()
            val bundle = Bundle()
            // Forwards the entry mode and UID so the completion screen gets the same context this
            // screen received.
            bundle.putString("VIEW_MODE", viewMode.toString())
            bundle.putInt("UID", userId)
            fragment.arguments = bundle

            addFragment(fragment)
        }
    }


    /**
     * A result with a non-OK code or a null bundle is ignored, and all state stays as it was.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: FRAGMENT_RESULT, bundle: Bundle?) {
        when (requestCode) {
            AppConstants.RequestCode.KM_CERT -> {
                if (resultCode == FRAGMENT_RESULT.OK && bundle != null) {
                    checkCert(bundle)
                }
            }

            AppConstants.RequestCode.LICENSE_CERT -> {
                if (resultCode == FRAGMENT_RESULT.OK && bundle != null) {
                    uploadedLicensePhotoFileName = bundle.getString("FILE_NAME") ?: ""

                    // Once a license is registered, phone verification can no longer be started
                    // from this screen.
                    binding.phoneAuthPrivateButton.isEnabled = false

                    if (isUpdateMode) {
                        binding.completeButton.isEnabled = true
                    } else {
                        binding.completeButton.visibility = View.VISIBLE
                        binding.completeButtonGab.visibility = View.VISIBLE
                    }

                    // 면허증 등록 완료 토스트
                    PopupUtil.showBottomToast(
                        requireActivity(),
                        getString(R.string.license_regist_completed)
                    )
                }
            }
        }
    }

    // 인증 체크
    private fun checkCert(data: Bundle) {
        val di = data.getString("DI")

        // A missing or empty DI makes no server call and clears checkedAuthData, so any earlier
        // accepted verification is discarded.
        if (!di.isNullOrEmpty()) {
            val params = mapOf<String, String>("di" to di)

            ProgressDialogHelper.show(requireActivity())

            // Both endpoints take the same single di parameter. Update mode checks against
            // certCheckUpdate and sign-up against certCheckJoin.
            val call = if (isUpdateMode) {
                RetroClient.instance().certCheckUpdate(params)
            } else {
                RetroClient.instance().certCheckJoin(params)
            }

            call.enqueue(object : RetroCallBack<DefaultResponse>() {
                override fun sendRequestSuccess(receivedData: BaseResponse) {
                    ProgressDialogHelper.dismiss()

                    // The whole bundle is kept, and updateCertInfo reads its REALNAME,
                    // PHONE_NUMBER, BIRTHDAY, GENDER, CI and DI entries later.
                    this@JoinPersonalCertFragment.checkedAuthData = data

                    binding.phoneAuthPrivateButton.isEnabled = false

                    // 본인 인증 완료 토스트
                    PopupUtil.showBottomToast(
                        requireActivity(),
                        getString(R.string.phone_auth_completed)
                    )

                    if (isUpdateMode) {
                        binding.completeButton.isEnabled = true
                    } else {
                        binding.completeButton.visibility = View.VISIBLE
                        binding.completeButtonGab.visibility = View.VISIBLE
                    }
                }

                override fun sendRequestFail(response: BaseResponse?) {
                    ProgressDialogHelper.dismiss()

                    // A null response only closes the progress dialog, and checkedAuthData keeps
                    // its previous value.
                    response?.let {
                        // Only DUPLICATE_USER gets a dialog. Any other failure just closes the
                        // progress dialog.
                        when (it.errorCode) {
                            // 이미 가입된 휴대폰
                            AppConstants.DUPLICATE_USER -> {
                                // In update mode the dialog just has an OK button with no action.
                                // In sign-up mode its button opens LoginFragment instead.
                                if (isUpdateMode) {

                                    PopupUtil.showOneButtonDialog(
                                        requireActivity(),
                                        getString(R.string.already_join_info),
                                        "",
                                        getString(R.string.ok),
                                        null,
                                        false
                                    )
                                } else {
                                    PopupUtil.showOneButtonDialog(
                                        requireActivity(),
                                        getString(R.string.already_join_info),
                                        "",
                                        getString(R.string.move_to_login),
                                        {
                                            // The navigation is launched on Dispatchers.Main so
                                            // the fragment transaction runs on the main thread.
                                            CoroutineScope(Dispatchers.Main).launch {
                                                addFragment(LoginFragment(), false)
                                            }
                                        },
                                        false
                                    )
                                }
                            }
                        }
                    }
                }
            })
        } else {
            this@JoinPersonalCertFragment.checkedAuthData = null
        }
    }
}
