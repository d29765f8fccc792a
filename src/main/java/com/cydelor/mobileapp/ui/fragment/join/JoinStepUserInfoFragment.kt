/*
 * Runs the user-info step of sign-up for guest and host accounts. It wires each form field to
 * validate on focus loss and refresh the next button on typing. Pressing next runs the local
 * checks and then a chain of server calls: email check, phone check, an optional profile image
 * upload, and the join request. Host mode adds an intro, bank details, a recommender number and a
 * required certification result, which arrives through onFragmentResult and is kept in
 * checkedAuthData. After a successful join the user is logged in locally and the next fragment is
 * added on top.
 */
package com.cydelor.mobileapp.ui.fragment.join

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydelor.mobileapp.AppConstants
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.databinding.FragmentJoinStepUserInfoBinding
import com.cydelor.mobileapp.network.RetroCallBack
import com.cydelor.mobileapp.network.RetroClient
import com.cydelor.mobileapp.network.model.AirBridgeData
import com.cydelor.mobileapp.network.model.BankListResult
import com.cydelor.mobileapp.network.model.BaseResponse
import com.cydelor.mobileapp.network.model.DefaultResponse
import com.cydelor.mobileapp.network.model.JoinResult
import com.cydelor.mobileapp.network.model.LoginUserInfo
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.ui.component.DomainItemLayout
import com.cydelor.mobileapp.ui.dialog.BankSelectDialog
import com.cydelor.mobileapp.ui.fragment.LoginFragment
import com.cydelor.mobileapp.util.AirBridgeHelper
import com.cydelor.mobileapp.util.CustomLogger
import com.cydelor.mobileapp.util.LoginHelper
import com.cydelor.mobileapp.util.NetworkUtils
import com.cydelor.mobileapp.util.PopupUtil
import com.cydelor.mobileapp.util.PreferenceHelper
import com.cydelor.mobileapp.util.ProgressDialogHelper
import com.cydelor.mobileapp.util.Utils
import com.cydelor.mobileapp.util.image.ImageHandler
import gun0912.tedimagepicker.builder.TedImagePicker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * View-bound state lives only between onCreateView and onDestroyView. Network callbacks that
 * finish after the view is gone must not reach binding, because its getter throws once _binding is
 * null.
 */
class JoinStepUserInfoFragment : MainBaseFragment() {
    private var _binding: FragmentJoinStepUserInfoBinding? = null
    /**
     * The !! makes any access outside the view's lifetime throw instead of silently working on a
     * stale layout.
     */
    private val binding get() = _binding!!

    /**
     * Holds the image picked in selectPhoto. When it is non-null, checkPhoneNum uploads the image
     * before joining. When it is null, the join goes ahead with an empty pic_profile.
     */
    private var userImageUri: Uri? = null

    /**
     * Set from the VIEW_MODE argument and GUEST when there are no arguments. It decides the title,
     * the progress range, which checks startJoin runs and which join endpoint is called.
     */
    private var viewMode = LoginHelper.ViewMode.GUEST
    /**
     * Read from the MARKETING_AGREE argument, where a missing key gives false. It is sent as the
     * text "true" or "false" under marketing_agree.
     */
    private var isMarketingAgreed = false

    /**
     * Set only after certCheckJoin accepts the bundle's DI. A host join is blocked while this is
     * null. Its REALNAME, PHONE_NUMBER, BIRTHDAY, GENDER, CI and DI values are copied into the
     * host join request, with a missing key sent as "".
     */
    private var checkedAuthData: Bundle? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentJoinStepUserInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulled after super so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let { bundle ->
            val viewModeName = bundle.getString("VIEW_MODE", "")
            viewMode = LoginHelper.ViewMode.getMode(viewModeName)
            // getBoolean returns false when the key is absent, so a join without this argument is
            // sent with marketing_agree "false".
            isMarketingAgreed = bundle.getBoolean("MARKETING_AGREE")
        }

        // Must run after the arguments are read, because initView branches on viewMode.
        initView()
    }

    private fun initView() {
        binding.backImageView.setOnClickListener {
            finish()
        }

        // Only host mode shows the certification button and the intro and bank section. In guest
        // mode those fields are never initialised or validated.
        if (viewMode == LoginHelper.ViewMode.HOST) {
            binding.titleTextView.text = getString(R.string.host_join)
            // Host sign-up counts 3 steps and guest sign-up counts 4. Both set progress to 2
            // below, so the bar reads 2 of 3 or 2 of 4.
            binding.joinProgressBar.max = 3

            binding.phoneAuthPrivateButton.visibility = View.VISIBLE
            binding.phoneAuthPrivateButton.setOnClickListener {
                startPersonalAuth()
            }

            initHostLayout()
        } else {
            binding.titleTextView.text = getString(R.string.guest_join)
            binding.joinProgressBar.max = 4
        }

        binding.joinProgressBar.progress = 2

        initInputLayout()

        binding.userImageViewLayout.setOnClickListener {
            selectPhoto()
        }

        // The button is enabled regardless of field state. startJoin does the real checking, so a
        // tap with bad input only marks fields and sends nothing.
        binding.nextJoinButton.setOnClickListener {
            startJoin()
        }
    }

    private fun selectPhoto() {
        // The error and cancel listeners are empty, so a failed or cancelled pick keeps the
        // previous preview and userImageUri.
        TedImagePicker.with(requireContext())
            .showTitle(true)
            .title(getString(R.string.select_photo))
            .image()
            .errorListener { }
            .cancelListener { }
            .start { uri ->
                ImageHandler.apply {
                    setImageFromUri(binding.userImageView, uri)
                }
                // Only remembered here. The upload happens later in the join chain, after the
                // server has accepted the email and phone number.
                userImageUri = uri
            }
    }

    private fun initHostLayout() {
        binding.hostMoreInfoLayout.visibility = View.VISIBLE

        // Focus loss validates the intro and refreshes the button.
        binding.hostInfoInputTypeLayout.init(
            getString(R.string.host_introduce_hint),
            30,
        ) { _, hasFocus ->
            if (!hasFocus) {
                checkHostInfoValid()
                updateOkButtonEnable()
            }
        }

        binding.hostInfoInputTypeLayout.addTextChangeListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Typing re-validates only while the text is non-empty. Clearing the field
                // therefore shows no error until focus leaves or startJoin runs.
                if ((s?.length ?: 0) > 0) {
                    checkHostInfoValid()
                }
            }
        })

        binding.bankNameInputLayout.init(
            getString(R.string.bank_name),
            getString(R.string.bank_select_hint),
            InputType.TYPE_CLASS_TEXT
        ) { _, hasFocus ->
            if (!hasFocus) {
                checkBankNameValid()
                updateOkButtonEnable()
            }
        }

        // The bank name is picked from a list rather than typed, and the click below opens
        // showBankList.
        binding.bankNameInputLayout.setSelectTypeLayout()

        binding.bankNameInputLayout.setClickListener {
            showBankList()
        }

        binding.bankAccountNumInputLayout.init(
            getString(R.string.bank_account_num),
            getString(R.string.bank_account_num_hint),
            InputType.TYPE_CLASS_NUMBER,
        ) { _, hasFocus ->
            if (!hasFocus) {
                checkBankAccountNumValid()
                updateOkButtonEnable()
            }
        }

        // The account number and holder name only refresh the button while typing. Their emptiness
        // checks run on focus loss and again in startJoin.
        binding.bankAccountNumInputLayout.addTextChangeListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateOkButtonEnable()
            }
        })

        binding.bankUserNameInputLayout.init(
            getString(R.string.bank_account_user_name),
            getString(R.string.bank_account_user_name_hint),
            InputType.TYPE_CLASS_TEXT,
        ) { _, hasFocus ->
            if (!hasFocus) {
                checkBankUserNameValid()
                updateOkButtonEnable()
            }
        }

        binding.bankUserNameInputLayout.addTextChangeListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateOkButtonEnable()
            }
        })

        // 추천인은 없을 수 있고, 남에게 의존되지 않으므로 유효성 체크를 안한다.
        binding.recommenderPhoneNumInputLayout.init(
            getString(R.string.recommender_phone_num),
            getString(R.string.recommender_phone_num_hint),
            InputType.TYPE_CLASS_NUMBER,
        )
    }

    private fun showBankList() {
        // The progress dialog is dismissed in both callbacks. A success whose bankList is null
        // dismisses it and shows no dialog.
        ProgressDialogHelper.show(requireActivity())

        RetroClient.instance().getBankList().enqueue(object : RetroCallBack<BankListResult>() {
            override fun sendRequestSuccess(receivedData: BaseResponse) {
                ProgressDialogHelper.dismiss()
                val result = receivedData as BankListResult
                result.bankList?.let { list ->
                    BankSelectDialog(requireActivity()).apply {
                        init(list, object : BankSelectDialog.IBankSelectListener {
                            override fun onBankSelected(bank: String) {
                                // Selecting a bank only fills the field. The non-empty check is
                                // repeated in startJoin before anything is sent.
                                binding.bankNameInputLayout.inputText = bank
                            }
                        })
                        show()
                    }
                }
            }

            override fun sendRequestFail(response: BaseResponse?) {
                ProgressDialogHelper.dismiss()
            }
        })

    }

    private fun startJoin() {
        // The offline check comes first, so no progress dialog or request starts without a
        // network.
        if (!NetworkUtils.isNetworkConnected()) {
            PopupUtil.showBottomToast(
                requireActivity(),
                getString(R.string.msg_network_error)
            )
            return
        }

        // Checks run in form order and stop at the first failure, so only that field gets marked.
        // Each check paints its own error state as a side effect.
        if (checkEmailValid() == false) {
            return
        }
        if (checkNameValid() == false) {
            return
        }
        if (checkPwValid() == false) {
            return
        }
        if (checkPwConfirmValid() == false) {
            return
        }
        if (checkPhoneNumValid() == false) {
            return
        }

        if (viewMode == LoginHelper.ViewMode.HOST) {
            // A host join needs a stored certification. Without one the flow stops here, before
            // the bank fields are checked.
            if (checkedAuthData == null) {
                PopupUtil.showOneButtonDialog(
                    requireActivity(),
                    getString(R.string.phone_auth_private_need),
                )
                return
            }

            if (checkHostInfoValid() == false) {
                return
            }
            if (checkBankNameValid() == false) {
                return
            }
            if (checkBankAccountNumValid() == false) {
                return
            }
            if (checkBankUserNameValid() == false) {
                return
            }
        }

        // The dialog stays up through the email check, phone check, upload and join call. Every
        // failure callback in that chain dismisses it, and so does the join success.
        ProgressDialogHelper.show(requireActivity())

        val parameters = HashMap<String, String>()
        parameters["email"] = binding.emailInputLayout.inputText

        // Server-side email check. On failure the server message, if any, is shown under the email
        // field and the chain ends.
        RetroClient.instance().emailCheck(parameters).enqueue(object : RetroCallBack<DefaultResponse>() {
            override fun sendRequestSuccess(receivedData: BaseResponse) {
                checkPhoneNum()
            }

            override fun sendRequestFail(response: BaseResponse?) {
                ProgressDialogHelper.dismiss()
                response?.message?.let {
                    binding.emailInputLayout.showErrorMessage(it)
                }
            }
        })
    }

    private fun checkPhoneNum() {
        // Keeps only digits and dots, so "010-12 34" becomes "0101234". The join request strips
        // the number the same way, so the checked value and the sent value match.
        val phoneNumber = binding.phoneNumInputLayout.inputText.replace("[^\\d.]".toRegex(), "")

        val parameters = HashMap<String, String>()
        parameters["phone_number"] = phoneNumber

        RetroClient.instance().phoneCheck(parameters).enqueue(object : RetroCallBack<DefaultResponse>() {
            override fun sendRequestSuccess(receivedData: BaseResponse) {
                // With a picked image the next step is the upload. Without one the join starts at
                // once with an empty picture name.
                if (userImageUri != null) {
                    uploadUserImage(userImageUri!!)
                } else {
                    requestJoin()
                }
            }

            override fun sendRequestFail(response: BaseResponse?) {
                ProgressDialogHelper.dismiss()
                response?.message?.let {
                    binding.phoneNumInputLayout.showErrorMessage(it)
                }
            }
        })
    }

    private fun uploadUserImage(imageUri: Uri) {
        // The upload result only changes pic_profile. On success the returned fileName is sent. On
        // failure the join still goes ahead with "".
        ImageHandler.uploadToS3WithFile(ImageHandler.Companion.UploadType.Profile, imageUri, object : ImageHandler.Companion.ImageUploadListener {
            override fun onFinished(isSuccess: Boolean, id: Int, fileName: String) {
                CustomLogger.info("joinStep uploadToS3 onFinished id: $id, fileName : $fileName")
                if (isSuccess) {
                    requestJoin(fileName)
                } else {
                    requestJoin()
                }
            }
        })
    }

    /**
     * The default "" means no profile image. The same value is later stored in LoginUserInfo.
     */
    private fun requestJoin(picProfile: String = "") {
        if (viewMode == LoginHelper.ViewMode.HOST) {
            requestHostJoin(picProfile)
        } else {
            requestGuestJoin(picProfile)
        }
    }

    /**
     * Builds the fields shared by guest and host joins from the current form. The phone number is
     * stripped as in checkPhoneNum, ostype is always "A", and pushid comes from the FCM_KEY
     * preference.
     */
    private fun getDefaultMapData(picProfile: String = ""):HashMap<String, String> {
        val phoneNumber = binding.phoneNumInputLayout.inputText.replace("[^\\d.]".toRegex(), "")

        val parameters = HashMap<String, String>()
        parameters["email"] = binding.emailInputLayout.inputText
        parameters["password"] = binding.passwordInputLayout.inputText
        parameters["name"] = binding.nameInputLayout.inputText
        parameters["phone_number"] = phoneNumber
        parameters["pic_profile"] = picProfile
        parameters["app_version"] = Utils.getAppVersionName()
        parameters["ostype"] = "A"
        parameters["pushid"] = PreferenceHelper.getStringPreference("FCM_KEY")
        parameters["marketing_agree"] = isMarketingAgreed.toString()

        return parameters
    }

    private fun requestHostJoin(picProfile:String) {
        // The recommender field is optional and not validated, so an empty field is sent as "".
        val recommenderPhoneNumber = binding.recommenderPhoneNumInputLayout.inputText.replace("[^\\d.]".toRegex(), "")
        val parameters = getDefaultMapData(picProfile)
        parameters["host_intro"] = binding.hostInfoInputTypeLayout.inputText
        parameters["bank_name"] = binding.bankNameInputLayout.inputText
        parameters["bank_account"] = binding.bankAccountNumInputLayout.inputText
        parameters["bank_holder"] = binding.bankUserNameInputLayout.inputText
        parameters["recommender"] = recommenderPhoneNumber

        // startJoin has already ensured this is non-null for hosts. Each missing key in it becomes
        // "".
        checkedAuthData?.let { bundle ->
            parameters["realname"] = bundle.getString("REALNAME") ?: ""
            parameters["cert_phone_number"] = bundle.getString("PHONE_NUMBER") ?: ""
            parameters["birthday"] = bundle.getString("BIRTHDAY") ?: ""
            parameters["gender"] = bundle.getString("GENDER") ?: ""
            parameters["ci"] = bundle.getString("CI") ?: ""
            parameters["di"] = bundle.getString("DI") ?: ""
        }

        // Captured up front so the callback reads form values through this reference. Going
        // through the binding getter would throw once onDestroyView has nulled _binding.
        val joinBinding = binding

        RetroClient.instance().requestHostJoin(parameters).enqueue(object : RetroCallBack<JoinResult>() {
            override fun sendRequestSuccess(receivedData: BaseResponse) {
                // On success the dialog closes before local login and navigation. On failure it
                // only closes, with no message, and the filled form stays for another try from the
                // email check.
                ProgressDialogHelper.dismiss()

                val result = receivedData as JoinResult
                // The host variant differs from the guest one in three places: the lower-cased
                // role name, the seventh argument (true here, false for guests) and the four
                // trailing intro and bank values, which guests send as "".
                val loginUserInfo = LoginUserInfo(
                    result.uid,
                    result.airbridgeUid,
                    joinBinding.nameInputLayout.inputText,
                    picProfile,
                    LoginHelper.ViewMode.HOST.toString().lowercase(),
                    result.firebaseToken ?: "",
                    true,
                    false,
                    0,
                    joinBinding.phoneNumInputLayout.inputText.replace("[^\\d.]".toRegex(), ""),
                    joinBinding.hostInfoInputTypeLayout.inputText,
                    joinBinding.bankNameInputLayout.inputText,
                    joinBinding.bankAccountNumInputLayout.inputText,
                    joinBinding.bankUserNameInputLayout.inputText,
                )

                // Local login runs before the next fragment is added.
                loginProcess(joinBinding, loginUserInfo, result.airBridgeData)

                // Hosts go on to JoinCompleteFragment with VIEW_MODE and the new UID.
                val fragment = JoinCompleteFragment()
                val bundle = Bundle()
                bundle.putString("VIEW_MODE", viewMode.toString())
                bundle.putInt("UID", result.uid)

                fragment.arguments = bundle
                addFragment(fragment)
            }

            override fun sendRequestFail(response: BaseResponse?) {
                ProgressDialogHelper.dismiss()
            }
        })
    }

    /**
     * Shared by both join paths. It takes the password and email from the captured binding, so it
     * does not depend on the fragment's view still existing.
     */
    private fun loginProcess(joinBinding: FragmentJoinStepUserInfoBinding, loginUserinfo: LoginUserInfo, airBridgeData: AirBridgeData?) {
        PreferenceHelper.setSharedPreference("AUTO_LOGIN_ON", true)
        LoginHelper.updatePassword(joinBinding.passwordInputLayout.inputText)
        LoginHelper.loginProcess(loginUserinfo, joinBinding.emailInputLayout.inputText)

        AirBridgeHelper.sendJoinEvent(airBridgeData)
    }

    /**
     * A guest join sends only the base fields, with no certification, intro, bank or recommender
     * data.
     */
    private fun requestGuestJoin(picProfile: String) {
        val parameters = getDefaultMapData(picProfile)
        val joinBinding = binding

        RetroClient.instance().requestGuestJoin(parameters).enqueue(object : RetroCallBack<JoinResult>() {
            override fun sendRequestSuccess(receivedData: BaseResponse) {
                ProgressDialogHelper.dismiss()

                val result = receivedData as JoinResult
                val loginUserInfo = LoginUserInfo(
                    result.uid,
                    result.airbridgeUid,
                    joinBinding.nameInputLayout.inputText,
                    picProfile,
                    LoginHelper.ViewMode.GUEST.toString().lowercase(),
                    result.firebaseToken ?: "",
                    false,
                    false,
                    0,
                    joinBinding.phoneNumInputLayout.inputText.replace("[^\\d.]".toRegex(), ""),
                    "",
                    "",
                    "",
                    "",
                )

                loginProcess(joinBinding, loginUserInfo, result.airBridgeData)

                // Guests go on to JoinPersonalCertFragment instead of the completion screen, with
                // the same VIEW_MODE and UID arguments as hosts.
                val fragment = JoinPersonalCertFragment()
                val bundle = Bundle()
                bundle.putString("VIEW_MODE", viewMode.toString())
                bundle.putInt("UID", result.uid)

                fragment.arguments = bundle
                addFragment(fragment)
            }

            override fun sendRequestFail(response: BaseResponse?) {
                ProgressDialogHelper.dismiss()
            }
        })
    }


    private fun initEmailDomain() {
        // Old chips are removed first, so calling this again does not duplicate the domain list.
        binding.domainItemLayout.removeAllViews()

        val domainArray = ArrayList<String>().apply {
            add("@naver.com")
            add("@gmail.com")
            add("@hanmail.net")
            add("@nate.com")
        }

        domainArray.forEach { domain ->
            val domainItemLayout = DomainItemLayout(requireContext()).apply {
                init(domain)
                setOnClickListener {
                    var oldId = this@JoinStepUserInfoFragment.binding.emailInputLayout.inputText
                    if (oldId.contains("@"))
                        oldId = oldId.substringBefore("@")
                    this@JoinStepUserInfoFragment.binding.emailInputLayout.apply {
                        inputText = oldId + domain
                        setSelection()
                    }
                }
            }
            binding.domainItemLayout.addView(domainItemLayout)
        }
    }

    private fun initInputLayout() {
        initEmailDomain()

        // The domain chips are visible only while the email field has focus. Losing focus hides
        // them, then validates and refreshes the button.
        binding.emailInputLayout.init(
            getString(R.string.email_address),
            getString(R.string.input_email_address),
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
        ) { _, hasFocus ->
            if (!hasFocus) {
                binding.domainListScrollView.visibility = View.GONE
                checkEmailValid()
                updateOkButtonEnable()
            } else {
                binding.domainListScrollView.visibility = View.VISIBLE
            }
        }

        binding.emailInputLayout.addTextChangeListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Typing only refreshes the button. Error messages are recomputed on focus loss or
                // in startJoin.
                if (s != null) {
                    updateOkButtonEnable()
                }
            }
        })

        binding.nameInputLayout.init(
            getString(R.string.name),
            getString(R.string.input_name),
            InputType.TYPE_CLASS_TEXT
        ) { _, hasFocus ->
            if (!hasFocus) {
                checkNameValid()
                updateOkButtonEnable()
            }
        }

        binding.nameInputLayout.addTextChangeListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    updateOkButtonEnable()
                }
            }
        })

        binding.passwordInputLayout.init(
            getString(R.string.password),
            getString(R.string.new_password_hint),
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        ) { _, hasFocus ->
            if (!hasFocus) {
                checkPwValid()
                updateOkButtonEnable()
            }
        }

        binding.passwordInputLayout.addTextChangeListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    updateOkButtonEnable()
                }
            }
        })

        binding.passwordConfirmInputLayout.init(
            getString(R.string.password_confirm),
            getString(R.string.password_confirm_hint),
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        ) { _, hasFocus ->
            if (!hasFocus) {
                checkPwConfirmValid()
                updateOkButtonEnable()
            }
        }

        binding.passwordConfirmInputLayout.addTextChangeListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateOkButtonEnable()
            }
        })

        // A numeric keyboard is requested, but the raw text can still contain other characters.
        // Both checkPhoneNum and the join request strip them.
        binding.phoneNumInputLayout.init(
            getString(R.string.phone_num),
            getString(R.string.input_phone_num),
            InputType.TYPE_CLASS_NUMBER
        ) { _, hasFocus ->
            if (!hasFocus) {
                checkPhoneNumValid()
                updateOkButtonEnable()
            }
        }

        binding.phoneNumInputLayout.addTextChangeListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateOkButtonEnable()
            }
        })
    }


    /**
     * An empty value only highlights the field background, with no message. A non-empty value must
     * match Android's Patterns.EMAIL_ADDRESS, or the pattern error is shown.
     */
    private fun checkEmailValid(): Boolean {
        val value = binding.emailInputLayout.inputText
        if (value.isEmpty()) {
            binding.emailInputLayout.setInputTypeLayoutBg(true)
            return false
        }

        val pattern = Patterns.EMAIL_ADDRESS
        if (pattern.matcher(value).matches() == false) {
            binding.emailInputLayout.showErrorMessage(getString(R.string.input_email_pattern))
            return false
        }

        return true
    }

    private fun checkNameValid(): Boolean {
        val value = binding.nameInputLayout.inputText
        if (value.isEmpty()) {
            binding.nameInputLayout.setInputTypeLayoutBg(true)
            return false
        }

        return true
    }

    private fun checkPwValid(): Boolean {
        val pw = binding.passwordInputLayout.inputText
        if (pw.isEmpty()) {
            binding.passwordInputLayout.setInputTypeLayoutBg(true)
            return false
        }

        // Utils.checkPassword returns error text, where empty means acceptable. That text is
        // passed to the field even when empty, and the password counts as valid exactly when it is
        // empty.
        val errorMessage = Utils.checkPassword(pw)
        binding.passwordInputLayout.showErrorMessage(errorMessage)

        return errorMessage.isEmpty()
    }

    private fun checkPwConfirmValid(): Boolean {
        val pw = binding.passwordInputLayout.inputText
        val pwConfirm = binding.passwordConfirmInputLayout.inputText
        // Calls checkPwValid, so a weak password also refreshes the password field's error and
        // then fails the confirm field. An empty confirm, a mismatch and a weak password all show
        // the same confirm message.
        if (checkPwValid() == false || pwConfirm.isEmpty() || pw != pwConfirm) {
            binding.passwordConfirmInputLayout.showErrorMessage(getString(R.string.new_password_confirm_error))
            return false
        }

        return true
    }

    private fun checkPhoneNumValid(): Boolean {
        val phoneNum = binding.phoneNumInputLayout.inputText
        if (phoneNum.isEmpty()) {
            binding.phoneNumInputLayout.setInputTypeLayoutBg(true)
            return false
        }

        // Length is measured on the raw input before any stripping. With digits only, 9 fail and
        // 10 pass, while "010-1234" also fails because it is 8 characters long.
        if (phoneNum.length < 10) {
            binding.phoneNumInputLayout.showErrorMessage(getString(R.string.input_phone_num_not_valid))
            return false
        }

        return true
    }

    private fun checkHostInfoValid(): Boolean {
        val hostInfo = binding.hostInfoInputTypeLayout.inputText
        if (hostInfo.isEmpty()) {
            binding.hostInfoInputTypeLayout.showErrorMessage(getString(R.string.host_introduce_error))
            return false
        }

        // Unlike the other checks, this one clears its own error when the value becomes valid.
        binding.hostInfoInputTypeLayout.showErrorMessage("")
        return true
    }

    private fun checkBankNameValid(): Boolean {
        val bankName = binding.bankNameInputLayout.inputText
        if (bankName.isEmpty()) {
            binding.bankNameInputLayout.setInputTypeLayoutBg(true)
            return false
        }

        return true
    }

    private fun checkBankAccountNumValid(): Boolean {
        val bankAccountNum = binding.bankAccountNumInputLayout.inputText
        if (bankAccountNum.isEmpty()) {
            binding.bankAccountNumInputLayout.setInputTypeLayoutBg(true)
            return false
        }

        return true
    }

    private fun checkBankUserNameValid(): Boolean {
        val bankUserName = binding.bankUserNameInputLayout.inputText
        if (bankUserName.isEmpty()) {
            binding.bankUserNameInputLayout.setInputTypeLayoutBg(true)
            return false
        }

        return true
    }

    private fun updateOkButtonEnable() {
        // Always enables the button. Gating is done by the checks at the start of startJoin, not
        // here.
        binding.nextJoinButton.isEnabled = true
    }

    override fun onFragmentResult(requestCode: Int, resultCode: MainBaseFragment.FRAGMENT_RESULT, bundle: Bundle?) {
        // Only an OK result with a bundle for request code KM_CERT is handled. Any other result
        // is ignored.
        if (requestCode == AppConstants.RequestCode.KM_CERT && resultCode == MainBaseFragment.FRAGMENT_RESULT.OK && bundle != null) {
            CustomLogger.info("findIdPw findPw result : $bundle")
            // Certification data is stored only after the server's duplicate check succeeds.
            checkDuplicateJoin(bundle)
        }
    }

    /**
     * A missing or empty DI clears any earlier certification. A host join is then blocked again
     * until a new result passes this check.
     */
    private fun checkDuplicateJoin(bundle: Bundle) {
        val di = bundle.getString("DI")
        if (di.isNullOrEmpty()) {
            checkedAuthData = null
            return
        }


        ProgressDialogHelper.show(requireActivity())

        val parameters = HashMap<String, String>()
        parameters["di"] = di

        RetroClient.instance().certCheckJoin(parameters).enqueue(object : RetroCallBack<DefaultResponse>() {
            override fun sendRequestSuccess(receivedData: BaseResponse) {
                ProgressDialogHelper.dismiss()
                // Stored only once the server accepts the DI. The button is then relabelled and
                // disabled, so certification cannot be started again from this screen.
                checkedAuthData = bundle
                binding.phoneAuthPrivateButton.text = getString(R.string.phone_auth_private_complete)
                binding.phoneAuthPrivateButton.isEnabled = false
            }

            override fun sendRequestFail(response: BaseResponse?) {
                ProgressDialogHelper.dismiss()

                response?.let {
                    // DUPLICATE_USER offers a move to login. Any other failure leaves
                    // checkedAuthData unchanged and shows nothing.
                    if (it.errorCode == AppConstants.DUPLICATE_USER) {
                        PopupUtil.showOneButtonDialog(
                            requireActivity(),
                            getString(R.string.already_join_info),
                            "",
                            getString(R.string.move_to_login),
                            {
                                // The move to LoginFragment is launched on the main dispatcher
                                // from the dialog's button callback, and false is passed to
                                // addFragment.
                                CoroutineScope(Dispatchers.Main).launch {
                                    addFragment(LoginFragment(), false)
                                }
                            },
                            false
                        )
                        // Because let is inline, this returns from sendRequestFail.
                        return
                    }
                }
            }
        })
    }
}
