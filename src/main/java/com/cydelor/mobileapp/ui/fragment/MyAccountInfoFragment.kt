/*
 * Lets a logged-in user view and edit their account: name, an optional new password, a profile
 * photo and, in host view mode, an intro text and bank details. onViewCreated first wires the
 * listeners and mode-dependent layouts, then applies the certification state, then fills the
 * fields from LoginHelper's cached user info. Saving runs the validators in screen order and, if a
 * photo was picked, uploads it first. It then posts a flat string map to memberModify and writes
 * the accepted values back into the cached user info stored under "LOGIN_USER_INFO". Certification
 * results that arrive through onFragmentResult are kept in checkedAuthData and merged into the
 * next save request.
 */
package com.cydelor.mobileapp.ui.fragment

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import com.cydelor.mobileapp.AppConstants
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.databinding.FragmentUserInfoBinding
import com.cydelor.mobileapp.network.RetroCallBack
import com.cydelor.mobileapp.network.RetroClient
import com.cydelor.mobileapp.network.model.BankListResult
import com.cydelor.mobileapp.network.model.BaseResponse
import com.cydelor.mobileapp.network.model.DefaultResponse
import com.cydelor.mobileapp.network.model.UpdateUserInfoResult
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.ui.dialog.BankSelectDialog
import com.cydelor.mobileapp.util.CustomLogger
import com.cydelor.mobileapp.util.LoginHelper
import com.cydelor.mobileapp.util.NetworkUtils
import com.cydelor.mobileapp.util.PopupUtil
import com.cydelor.mobileapp.util.PreferenceHelper
import com.cydelor.mobileapp.util.ProgressDialogHelper
import com.cydelor.mobileapp.util.Utils
import com.cydelor.mobileapp.util.image.ImageHandler

import gun0912.tedimagepicker.builder.TedImagePicker

class MyAccountInfoFragment : MainBaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. The binding getter throws a
     * NullPointerException outside that window, so network callbacks that touch views have to
     * account for a destroyed view.
     */
    private var _binding: FragmentUserInfoBinding? = null
    private val binding get() = _binding!!
    /**
     * Set by selectPhoto and read by saveInfo. Nothing here clears it after an upload, so each
     * later save uploads the same photo again.
     */
    private var userImageUri: Uri? = null

    /**
     * Set only by certUpdated. While it is non-null, every update request carries the
     * certification fields, and a successful request marks the cached user as certified.
     */
    private var checkedAuthData: Bundle? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        _binding = FragmentUserInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold destroyed views; any later use
        // of binding fails fast.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are installed before setUserInfo fills the fields. Filling them therefore
        // fires the text watchers, and in host mode a non-empty intro runs checkHostInfoValid
        // right away.
        initView()
        updateCertificatedUser()
        setUserInfo()
    }

    private fun setUserInfo() {
        // With no cached login user info, the fields keep whatever initView set up.
        LoginHelper.getLoginUserInfo()?.let { loginUserInfo ->
            binding.emailInputLayout.setDisplayMode(
                getString(R.string.email_address),
                PreferenceHelper.getStringPreference("LOGIN_EMAIL")
            )
            binding.nameInputLayout.setInputText(loginUserInfo.uname ?: "")
            binding.phoneNumInputLayout.setDisplayMode(
                getString(R.string.phone_num),
                loginUserInfo.myPhoneNum ?: ""
            )
            ImageHandler.load(
                binding.userImageView,
                loginUserInfo.userProfileImagePath ?: "",
                ImageHandler.Companion.ImageType.W300H0
            )

            // Host-only fields are filled only in host view mode; in guest mode initView hides
            // their layouts.
            if (LoginHelper.isHostViewMode()) {
                binding.hostInfoEditText.setText(loginUserInfo.hostIntro ?: "")
                binding.bankNameInputLayout.setInputText(loginUserInfo.bankName ?: "")
                binding.bankAccountNumInputLayout.setInputText(loginUserInfo.bankAccount ?: "")
                binding.bankUserNameInputLayout.setInputText(loginUserInfo.bankHolder ?: "")
            }
        }
    }

    private fun updateCertificatedUser() {
        // The completion badge follows the cached certification flag and is refreshed again by
        // certUpdated.
        val isCertificatedUser = LoginHelper.isCertificatedUser()
        if (isCertificatedUser) {
            binding.cirtificatedCompleteLayout.visibility = View.VISIBLE
        } else {
            binding.cirtificatedCompleteLayout.visibility = View.GONE
        }

        // In host mode the button is hidden by initView, so only guests get a label change or a
        // click handler. A certified guest sees a disabled button; an uncertified guest's tap
        // opens the personal auth screen.
        if (!LoginHelper.isHostViewMode()) {
            if (isCertificatedUser) {
                binding.phoneAuthPrivateButton.text = getString(R.string.auth_private_complete)
                binding.phoneAuthPrivateButton.isEnabled = false
            } else {
                binding.phoneAuthPrivateButton.setOnClickListener {
                    startPersonalAuthFragment()
                }
            }
        }
    }

    private fun initView() {
        binding.backImageView.setOnClickListener {
            finish()
        }

        // Host mode shows the host header, intro and bank sections and hides the auth button;
        // guest mode does the reverse.
        if (LoginHelper.isHostViewMode()) {
            binding.infoTitleTextView.text = getString(R.string.host_info)
            binding.phoneAuthPrivateButton.visibility = View.GONE
            initHostLayout()

        } else {
            binding.infoTitleTextView.text = getString(R.string.guest_info)
            binding.phoneAuthPrivateButton.visibility = View.VISIBLE
            binding.hostHeaderLayout.visibility = View.GONE
            binding.hostMoreInfoLayout.visibility = View.GONE
            binding.hostBankInfoLayout.visibility = View.GONE
        }

        // Validation runs only when focus leaves the field, so an empty name is not flagged while
        // the user is still typing.
        binding.nameInputLayout.init(getString(R.string.name), getString(R.string.input_name),
            InputType.TYPE_CLASS_TEXT, object : View.OnFocusChangeListener {
                override fun onFocusChange(view: View?, isFocused: Boolean) {
                    if (!isFocused) {
                        checkNameValid()
                        updateOkButtonEnable()
                    }
                }
            })
        binding.nameInputLayout.addTextChangeListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                p0?.let {
                    updateOkButtonEnable()
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })

        // The new password is optional; leaving it blank keeps the current one (see checkPwValid
        // and requestUpdateUserInfo).
        binding.passwordInputLayout.init(getString(R.string.new_password),
            getString(R.string.new_password_hint),
            InputType.TYPE_CLASS_TEXT.or(InputType.TYPE_TEXT_VARIATION_PASSWORD)
            , object : View.OnFocusChangeListener {
                override fun onFocusChange(view: View?, isFocused: Boolean) {
                    if (!isFocused) {
                        checkPwValid()
                        updateOkButtonEnable()
                    }
                }
            })

        binding.passwordInputLayout.addTextChangeListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                p0?.let {
                    updateOkButtonEnable()
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })

        // The confirmation is checked against the password field on focus loss, through
        // checkPwConfirmValid.
        binding.passwordConfirmInputLayout.init(getString(R.string.new_password_confirm),
            getString(R.string.password_confirm_hint), InputType.TYPE_CLASS_TEXT.or(InputType.TYPE_TEXT_VARIATION_PASSWORD)
            , object : View.OnFocusChangeListener {
                override fun onFocusChange(view: View?, isFocused: Boolean) {
                    if (!isFocused) {
                        checkPwConfirmValid()
                        updateOkButtonEnable()
                    }
                }
            })

        binding.passwordConfirmInputLayout.addTextChangeListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                updateOkButtonEnable()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })

        // The phone number cannot be typed here. Tapping it offers personal authentication, and
        // only a certification result (certUpdated) writes a new number into the field.
        binding.phoneNumEditTextView.setOnClickListener {
            PopupUtil.showTwoButtonDialog(requireActivity(),
                getString(R.string.personal_auth_need),
                getString(R.string.phone_num_change_after_certificate),
                getString(R.string.personal_auth), {
                    startPersonalAuth()
                }, getString(R.string.close))
        }

        binding.userImageViewLayout.setOnClickListener {
            selectPhoto()
        }

        binding.leaveTextView.setOnClickListener {
            addFragment(LeaveCheckFragment())
        }

        // Passing true makes a successful save show the completion dialog and close the screen.
        binding.editCompleteButton.setOnClickListener {
            saveInfo(true)
        }
    }

    private fun saveInfo(needFinish: Boolean) {
        // The network check runs before any validation, so no field gets error styling while
        // offline.
        if (!NetworkUtils.isNetworkConnected()) {
            PopupUtil.showBottomToast(requireActivity(),
                getString(R.string.msg_network_error))
            return
        }

        // Each validator returns early on failure and scrolls to the failing field. Only the first
        // invalid field is scrolled to, and no request is sent.
        if (!checkNameValid()) {
            binding.userInfoScrollView.smoothScrollTo(0, binding.nameInputLayout.top)
            return
        }
        if (!checkPwValid()) {
            binding.userInfoScrollView.smoothScrollTo(0, binding.passwordInputLayout.top)
            return
        }
        if (!checkPwConfirmValid()) {
            binding.userInfoScrollView.smoothScrollTo(0, binding.passwordConfirmInputLayout.top)
            return
        }

        if (LoginHelper.isHostViewMode()) {
            if (!checkHostInfoValid()) {
                binding.userInfoScrollView.smoothScrollTo(0, binding.hostMoreInfoLayout.top)
                return
            }
            // The || short-circuits. With an empty bank name, the account and holder checks do not
            // run, so only the first empty bank field is highlighted.
            if (!checkBankNameValid() || !checkBankAccountNumValid() || !checkBankUserNameValid()) {
                binding.userInfoScrollView.smoothScrollTo(0, binding.hostBankInfoLayout.top)
                return
            }
        }

        // With a picked photo, the update request is sent from the upload callback. On success the
        // uploaded file name is passed as pic_profile. On failure the other fields are still saved
        // without a picture change.
        userImageUri?.let { uri ->
            ProgressDialogHelper.show(requireActivity())
            ImageHandler.uploadToS3WithFile(ImageHandler.Companion.UploadType.Profile, uri,
                object : ImageHandler.Companion.ImageUploadListener {
                    override fun onFinished(isSuccess: Boolean, id: Int, fileName: String) {
                        ProgressDialogHelper.dismiss()
                        CustomLogger.info("userInfoUpdate uploadToS3 onFinished id: $id, fileName : $fileName")
                        if (isSuccess) {
                            requestUpdateUserInfo(needFinish, fileName)
                        } else {
                            requestUpdateUserInfo(needFinish)
                        }
                    }
                })
        } ?: run {
            // No photo picked, so the update request goes out directly.
            requestUpdateUserInfo(needFinish)
        }
    }

    private fun initHostLayout() {
        binding.hostHeaderLayout.visibility = View.VISIBLE
        binding.hostMoreInfoLayout.visibility = View.VISIBLE
        binding.hostBankInfoLayout.visibility = View.VISIBLE

        // Losing focus validates the intro, so an empty intro is flagged when the user leaves it.
        binding.hostInfoEditText.setOnFocusChangeListener { _, isFocused ->
            if (!isFocused) {
                checkHostInfoValid()
                updateOkButtonEnable()
            }
        }

        binding.hostInfoEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // The counter always shows the current length. Validation runs only for non-empty
            // text, so clearing the field does not show the error until focus leaves or a save is
            // attempted. A non-empty value also clears an earlier error.
            override fun afterTextChanged(p0: Editable?) {
                p0?.let {
                    binding.inputTextSizeTextView.text = p0.length.toString()
                    if (p0.isNotEmpty()) {
                        checkHostInfoValid()
                        updateOkButtonEnable()
                    }
                }
            }
        })

        // Keep the parent from intercepting scroll gestures while the intro text is being edited
        binding.hostInfoEditText.setOnTouchListener { view, event ->
            if (binding.hostInfoEditText.hasFocus()) {
                view.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_SCROLL -> {
                        view.parent.requestDisallowInterceptTouchEvent(false)
                        return@setOnTouchListener true
                    }
                }
            }
            return@setOnTouchListener false
        }

        // Bank name is a select-type field: its value comes from the list dialog opened by
        // showBankList, not from typing.
        binding.bankNameInputLayout.init(getString(R.string.bank_name),
            getString(R.string.bank_select_hint), InputType.TYPE_CLASS_TEXT
            , object : View.OnFocusChangeListener {
                override fun onFocusChange(view: View?, isFocused: Boolean) {
                    if (!isFocused) {
                        checkBankNameValid()
                        updateOkButtonEnable()
                    }
                }
            })

        binding.bankNameInputLayout.setSelectTypeLayout()
        binding.bankNameInputLayout.setClickListener {
            showBankList()
        }

        // TYPE_CLASS_NUMBER brings up a numeric keyboard for the account number.
        binding.bankAccountNumInputLayout.init(getString(R.string.bank_account_num),
            getString(R.string.bank_account_num_hint), InputType.TYPE_CLASS_NUMBER
            , object : View.OnFocusChangeListener {
                override fun onFocusChange(view: View?, isFocused: Boolean) {
                    if (!isFocused) {
                        checkBankAccountNumValid()
                        updateOkButtonEnable()
                    }
                }
            })

        binding.bankAccountNumInputLayout.addTextChangeListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                updateOkButtonEnable()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })

        binding.bankUserNameInputLayout.init(getString(R.string.bank_account_user_name),
            getString(R.string.bank_account_user_name_hint), InputType.TYPE_CLASS_TEXT
            , object : View.OnFocusChangeListener {
                override fun onFocusChange(view: View?, isFocused: Boolean) {
                    if (!isFocused) {
                        checkBankUserNameValid()
                        updateOkButtonEnable()
                    }
                }
            })

        binding.bankUserNameInputLayout.addTextChangeListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                updateOkButtonEnable()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })


    }

    /**
     * The progress dialog is shown before the request and dismissed in both callbacks. If the
     * response has a null bankList, no dialog opens. The chosen bank name is written straight into
     * the bank name field.
     */
    private fun showBankList() {
        ProgressDialogHelper.show(requireActivity())

        val requestService = RetroClient.instance().getBankList()
        requestService.enqueue(object : RetroCallBack<BankListResult>() {
            override fun sendRequestSuccess(receivedData: BaseResponse) {
                ProgressDialogHelper.dismiss()
                (receivedData as BankListResult).bankList?.let {
                    // The dialog is built only after the list arrives, so every tap on the bank
                    // field fetches the list again.
                    val bankSelectDialog = BankSelectDialog(requireActivity())
                    bankSelectDialog.init(it, object : BankSelectDialog.IBankSelectListener {
                        override fun onBankSelected(bank: String) {
                            binding.bankNameInputLayout.setInputText(bank)
                        }
                    })
                    bankSelectDialog.show()
                }
            }

            override fun sendRequestFail(response: BaseResponse) {
                ProgressDialogHelper.dismiss()
            }
        })
    }

    /**
     * Picking only previews the image and remembers its Uri; the upload is deferred to saveInfo.
     * Errors and cancels are ignored, so an earlier pick stays in userImageUri.
     */
    private fun selectPhoto() {
        TedImagePicker.with(requireContext())
            .showTitle(true)
            .title(getString(R.string.select_photo))
            .image()
            .errorListener {
            }
            .cancelListener {

            }
            .start { uri ->
                ImageHandler.setImageFromUri(binding.userImageView, uri)
                userImageUri = uri
            }
    }

    /**
     * The default empty picProfile means no pic_profile key is sent, so the server is not asked to
     * change the picture.
     */
    private fun requestUpdateUserInfo(needFinish: Boolean, picProfile: String = "") {
        val paramMap = HashMap<String, String>()
        // The view mode's string form is lowercased before sending, so the value does not depend
        // on the enum's letter case.
        paramMap["pm"] = LoginHelper.getCurrentViewMode().toString().lowercase()
        paramMap["name"] = binding.nameInputLayout.getInputText()
        // The password key is always present. It holds an empty string when the field is blank,
        // which is the no-change case allowed by checkPwValid.
        if (binding.passwordInputLayout.getInputText().isNotEmpty()) {
            paramMap["password"] = binding.passwordInputLayout.getInputText()
        } else {
            paramMap["password"] = ""
        }
        // The regex drops every character that is not a digit or a dot, e.g. "555-123-4567"
        // becomes "5551234567".
        paramMap["phone_number"] = binding.phoneNumInputLayout.getInputText()
            .replace(Regex("[^\\d.]"), "")
        if (picProfile.isNotEmpty()) {
            paramMap["pic_profile"] = picProfile
        }

        if (LoginHelper.isHostViewMode()) {
            paramMap["host_intro"] = binding.hostInfoEditText.text.toString()
            paramMap["bank_name"] = binding.bankNameInputLayout.getInputText()
            paramMap["bank_account"] = binding.bankAccountNumInputLayout.getInputText()
            paramMap["bank_holder"] = binding.bankUserNameInputLayout.getInputText()
        }

        // Certification fields are sent only after a certification result has been applied on this
        // screen. A missing bundle key is sent as an empty string.
        checkedAuthData?.let { bundle ->
            paramMap["realname"] = bundle.getString("REALNAME") ?: ""
            paramMap["cert_phone_number"] = bundle.getString("PHONE_NUMBER") ?: ""
            paramMap["birthday"] = bundle.getString("BIRTHDAY") ?: ""
            paramMap["gender"] = bundle.getString("GENDER") ?: ""
            paramMap["ci"] = bundle.getString("CI") ?: ""
            paramMap["di"] = bundle.getString("DI") ?: ""
        }

        ProgressDialogHelper.show(requireActivity())
        // The callback reads the field values through this captured binding object rather than the
        // nullable property, so the values it stores are the ones shown when the request was sent.
        val binding = this.binding
        val requestService = RetroClient.instance().memberModify(paramMap)
        requestService.enqueue(object : RetroCallBack<UpdateUserInfoResult>() {
            override fun sendRequestSuccess(receivedData: BaseResponse) {
                ProgressDialogHelper.dismiss()
                // The locally stored password is replaced only after the server accepts the
                // change.
                if (binding.passwordInputLayout.getInputText().isNotEmpty()) {
                    LoginHelper.updatePassword(binding.passwordInputLayout.getInputText())
                }
                val result = (receivedData as UpdateUserInfoResult)
                // The cached user info receives the same values that were sent and is re-saved
                // under "LOGIN_USER_INFO". hostOrGuest is taken from the response only when it is
                // non-null.
                LoginHelper.getLoginUserInfo()?.apply {
                    if (picProfile.isNotEmpty()) userProfileImagePath = picProfile
                    uname = binding.nameInputLayout.getInputText()
                    myPhoneNum = binding.phoneNumInputLayout.getInputText()
                        .replace(Regex("[^\\d.]"), "")
                    // The certification flag is set only when this request carried certification
                    // data.
                    if (checkedAuthData != null) this.isCertificated = true
                    result.hostOrGuest?.let {
                        this.hostOrGuest = it
                    }

                    if (LoginHelper.isHostViewMode()) {
                        this.hostIntro = binding.hostInfoEditText.text.toString()
                        this.bankName = binding.bankNameInputLayout.getInputText()
                        this.bankAccount = binding.bankAccountNumInputLayout.getInputText()
                        this.bankHolder = binding.bankUserNameInputLayout.getInputText()
                    }
                    PreferenceHelper.putObject("LOGIN_USER_INFO", this)
                }
                // The completion dialog is skipped if the view was destroyed while the request was
                // in flight, because _binding is then null.
                if (needFinish && _binding != null) {
                    PopupUtil.showOneButtonDialog(requireActivity(),
                        getString(R.string.edit_complete_message), clickListener = {
                            finish()
                        })
                }
            }

            // Failure only dismisses the progress dialog here. The entered values stay in the
            // fields, so the user can save again.
            override fun sendRequestFail(response: BaseResponse) {
                ProgressDialogHelper.dismiss()
            }
        })
    }

    override fun onFragmentResult(
        requestCode: Int,
        resultType: FRAGMENT_RESULT,
        resultData: Bundle?
    ) {
        // Only OK results are handled; canceled results and unknown request codes are ignored.
        if (resultType == FRAGMENT_RESULT.OK) {
            when (requestCode) {
                // Results for KM_CERT go through the server DI check before being applied. Results
                // for USER_AUTH_UPDATE are applied directly.
                AppConstants.RequestCode.KM_CERT -> {
                    CustomLogger.info("myAccountInfo onFragmentResult requestCode KM_CERT")
                    // A null result bundle is ignored, so no certification state changes.
                    resultData?.let { bundle ->
                        CustomLogger.info("myAccountInfo onFragmentResult phoneAuthResult : $bundle")
                        checkCertUpdate(bundle)
                    }
                }
                AppConstants.RequestCode.USER_AUTH_UPDATE -> {
                    CustomLogger.info("myAccountInfo onFragmentResult requestCode USER_AUTH_UPDATE")
                    resultData?.let { bundle ->
                        CustomLogger.info("myAccountInfo onFragmentResult phoneAuthResult : $bundle")
                        certUpdated(bundle)
                    }
                }
            }
        }
    }

    private fun checkCertUpdate(bundle: Bundle) {
        // A missing or empty DI returns without a request, so the certification is not applied at
        // all.
        val di = bundle.getString("DI") ?: return
        if (TextUtils.isEmpty(di)) {
            return
        }
        val paramMap = HashMap<String, String>()
        // Reads the same key as di above, so the fallback to an empty string is never reached
        // after the checks.
        paramMap["di"] = bundle.getString("DI") ?: ""

        val requestService = RetroClient.instance().certCheckUpdate(paramMap)
        requestService.enqueue(object : RetroCallBack<DefaultResponse>() {
            override fun sendRequestSuccess(receivedData: BaseResponse) {
                ProgressDialogHelper.dismiss()
                // The certification is applied only after the server accepts the DI check.
                certUpdated(bundle)
            }

            override fun sendRequestFail(response: BaseResponse) {
                ProgressDialogHelper.dismiss()
            }
        })

    }

    private fun certUpdated(bundle: Bundle) {
        // The phone field is overwritten only by a non-empty certified number; otherwise the
        // previous number stays.
        bundle.getString("PHONE_NUMBER")?.let { phoneNum ->
            if (phoneNum.isNotEmpty()) {
                binding.phoneNumInputLayout.setInputText(phoneNum)
            }
        }

        // The bundle is kept for the next requestUpdateUserInfo call. The cached certification
        // flag, however, is saved immediately, before any profile save.
        checkedAuthData = bundle

        LoginHelper.getLoginUserInfo()?.let {
            it.isCertificated = true
            PreferenceHelper.putObject("LOGIN_USER_INFO", it)
        }
        // Refreshes the badge and, in guest mode, turns the auth button into its disabled
        // completed state.
        updateCertificatedUser()
    }

    /**
     * The name is required. An empty name sets the error background and returns false; a non-empty
     * name returns true without changing the styling.
     */
    private fun checkNameValid(): Boolean {
        if (binding.nameInputLayout.getInputText().isEmpty()) {
            binding.nameInputLayout.setInputTypeLayoutBg(true)
            return false
        }
        return true
    }

    /**
     * An empty password means no change: it is valid and its error styling is cleared. Otherwise
     * Utils.checkPassword returns an error message, where an empty message means valid, and that
     * message is shown either way.
     */
    private fun checkPwValid(): Boolean {
        val password = binding.passwordInputLayout.getInputText()
        if (password.isEmpty()) {
            binding.passwordInputLayout.setInputTypeLayoutBg(false)
            return true
        }
        val errorMessage = Utils.checkPassword(password)

        binding.passwordInputLayout.showErrorMessage(errorMessage)
        return errorMessage.isEmpty()
    }

    /**
     * Both fields empty is valid. Otherwise the password must pass checkPwValid, the confirmation
     * must be non-empty, and the two must match exactly. For example, "abc12345!" against
     * "abc12345" returns false and shows the confirm error.
     */
    private fun checkPwConfirmValid(): Boolean {
        val password = binding.passwordInputLayout.getInputText()
        val passwordConfirm = binding.passwordConfirmInputLayout.getInputText()
        if (password.isEmpty() && passwordConfirm.isEmpty()) {
            binding.passwordConfirmInputLayout.setInputTypeLayoutBg(false)
            return true
        }
        // This also calls checkPwValid, which refreshes the password field's own error message as
        // a side effect.
        if (!checkPwValid() || passwordConfirm.isEmpty() || password != passwordConfirm) {
            binding.passwordConfirmInputLayout.showErrorMessage(getString(R.string.new_password_confirm_error))
            return false
        }
        return true
    }

    /**
     * The intro is required in host mode. Unlike the other checks, this one resets the border
     * drawable and hides the error text on success, so an error clears as soon as text is entered.
     */
    private fun checkHostInfoValid(): Boolean {
        if (binding.hostInfoEditText.text.toString().isEmpty()) {
            binding.hostInfoLayout.setBackgroundResource(R.drawable.rounded_corner_box_white_bg_stroke_danger)
            binding.hostInfoErrorMessageTextView.visibility = View.VISIBLE
            return false
        }
        binding.hostInfoLayout.setBackgroundResource(R.drawable.rounded_corner_box_white_bg_stroke_dfdfdf)
        binding.hostInfoErrorMessageTextView.visibility = View.GONE
        return true
    }

    /**
     * An empty bank name sets the error background and returns false. The account and holder
     * checks below follow the same pattern.
     */
    private fun checkBankNameValid(): Boolean {
        if (binding.bankNameInputLayout.getInputText().isEmpty()) {
            binding.bankNameInputLayout.setInputTypeLayoutBg(true)
            return false
        }
        return true
    }

    private fun checkBankAccountNumValid(): Boolean {
        if (binding.bankAccountNumInputLayout.getInputText().isEmpty()) {
            binding.bankAccountNumInputLayout.setInputTypeLayoutBg(true)
            return false
        }
        return true
    }

    private fun checkBankUserNameValid(): Boolean {
        if (binding.bankUserNameInputLayout.getInputText().isEmpty()) {
            binding.bankUserNameInputLayout.setInputTypeLayoutBg(true)
            return false
        }
        return true
    }

    private fun updateOkButtonEnable() {
    }
}
