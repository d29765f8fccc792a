/*
 * Screen for creating or editing a scheduled message: a title, a body, a send timing with an
 * optional day and hour, and a set of connected houses. An id argument of zero or more switches it
 * into edit mode. Edit mode loads the stored message, shows a delete action and sends the id with
 * the save request. Every input listener funnels into updateSaveButtonEnable, which reads the text
 * shown in the input layouts rather than spinner positions, so whatever updateTimingLayout or the
 * detail load writes there is what gets validated and sent. Saving and deleting both post a result
 * under "33034" and pop the screen. The house picker answers under "33035".
 */
package com.cydelor.mobileapp.ui.fragment.host.reservemessage

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener

import com.cydelor.mobileapp.AppConstants
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.databinding.FragmentReserveMessageCreateBinding
import com.cydelor.mobileapp.network.RetroCallBack
import com.cydelor.mobileapp.network.RetroClient
import com.cydelor.mobileapp.network.model.BaseResponse
import com.cydelor.mobileapp.network.model.ConnectedHouseItem
import com.cydelor.mobileapp.network.model.DefaultResponse
import com.cydelor.mobileapp.network.model.ScheduleMessageDetailResult
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.ui.component.ConnectedHouseLayout
import com.cydelor.mobileapp.util.CustomLogger
import com.cydelor.mobileapp.util.PopupUtil
import com.cydelor.mobileapp.util.ProgressDialogHelper
import com.cydelor.mobileapp.util.ToastHelper
import com.cydelor.mobileapp.util.Utils

class ReserveMessageEditFragment : MainBaseFragment() {
    /**
     * Holds the view binding only between onCreateView and onDestroyView; the non-null getter
     * below throws if it is read outside that window.
     */
    private var _binding: FragmentReserveMessageCreateBinding? = null
    private val binding get() = _binding!!
    private var isEditMode: Boolean = false
    /**
     * -1 means no stored message, so the screen creates a new one; any value of zero or more is
     * treated as an existing message id.
     */
    var reserveMessageId: Int = -1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentReserveMessageCreateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // A missing bundle or a missing key both leave the id at -1, which selects create
            // mode.
            reserveMessageId = it.getInt("RESERVE_MESSAGE_ID", -1)
        }
        // For example, an argument of 5 gives edit mode, while an absent argument gives -1 and
        // create mode; this flag must be set before initView, which picks the title text from it.
        isEditMode = reserveMessageId >= 0
        initView()
        updateSaveButtonEnable()

        // Only edit mode fetches the stored message and exposes the delete action; in create mode
        // the delete view keeps whatever visibility the layout gives it.
        if (isEditMode) {
            requestReserveMessageDetail()
            binding.deleteTextView.visibility = View.VISIBLE
            binding.deleteTextView.setOnClickListener {

                PopupUtil.showTwoButtonDialog(
                    requireActivity(),
                    getString(R.string.delete_message_format_title),
                    getString(R.string.delete_message_format_message),
                    getString(R.string.delete_do),
                    {
                        // The progress dialog is shown only once the user confirms the delete, and
                        // every callback path below dismisses it.
                        ProgressDialogHelper.show(requireActivity())

                        val params = HashMap<String, String>()
                        params["sid"] = this@ReserveMessageEditFragment.reserveMessageId.toString()

                        RetroClient.instance().deleteScheduledMessage(params).enqueue(
                            object : RetroCallBack<DefaultResponse>() {
                                override fun sendRequestSuccess(receivedData: BaseResponse) {
                                    ProgressDialogHelper.dismiss()
                                    ToastHelper.showToast1second(
                                        requireActivity(),
                                        getString(R.string.delete_message_toast)
                                    )
                                    // The bundle carries REMOVED_RID, while a save carries
                                    // NEED_REFRESH under the same request key, so the listener can
                                    // tell a deletion from a save by which key is present.
                                    val resultBundle = Bundle()
                                    resultBundle.putInt("REMOVED_RID",
                                        this@ReserveMessageEditFragment.reserveMessageId
                                    )
                                    setFragmentResult("33034", resultBundle)
                                    popFragment()
                                }

                                // On failure only the progress dialog is closed; the screen stays
                                // open and the message is kept.
                                override fun sendRequestFail(response: BaseResponse) {
                                    ProgressDialogHelper.dismiss()
                                }
                            }
                        )
                    },
                    getString(R.string.cancel),
                    null,
                    true
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Wires every input to validation and to updateSaveButtonEnable, then builds the three
     * spinners and the house and save actions; it runs once per view, from onViewCreated.
     */
    private fun initView() {
        binding.backImageView.setOnClickListener {
            showEndPopup()
        }

        if (isEditMode) {
            binding.titleTextView.text = "자동 메세지 수정"
        } else {
            binding.titleTextView.text = "자동 메세지 추가하기"
        }

        // The focus callback validates the title only when focus leaves the field, so the error
        // background is not shown while the user is still typing.
        binding.titleInputLayout.init( getString(R.string.message_format_head), getString(R.string.input_message_hint)
        ) { v, hasFocus ->
            if (!hasFocus) {
                checkTitleInfoValid()
                updateSaveButtonEnable()
            }
        }
        binding.titleInputLayout.setInputTypeMaxCount(12)
        binding.titleInputLayout.addTextChangeListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Typing only refreshes the save button; the error background is set only by
            // checkTitleInfoValid on focus loss.
            override fun afterTextChanged(s: Editable?) {
                updateSaveButtonEnable()
            }
        })
        binding.contentsEditText.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                checkContentsInfoValid()
                updateSaveButtonEnable()
            }
        }
        binding.contentsEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(text: Editable?) {
                // Updates the character counter on every change. A non-empty text re-runs the
                // contents check, which clears a visible error.
                text?.let {
                    binding.inputTextSizeTextView.text = it.length.toString()
                    // Emptying the box does not show the error here; the focus listener above
                    // shows it when focus leaves.
                    if (it.isNotEmpty()) {
                        checkContentsInfoValid()
                    }
                    updateSaveButtonEnable()
                }
            }
        })
        // Keeps the parent from intercepting touches while the focused contents box scrolls
        binding.contentsEditText.setOnTouchListener(object : View.OnTouchListener {
            // Returns false in every other case, so the EditText still gets its normal touch
            // handling.
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                if (binding.contentsEditText.hasFocus()) {
                    view.getParent().requestDisallowInterceptTouchEvent(true)
                    if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
                        view.getParent().requestDisallowInterceptTouchEvent(false)
                        return true
                    }
                }
                return false
            }
        })
        initTimingSpinner()
        initDaySpinner()
        initHourSpinner()

        binding.houseConnectLayout.setOnClickListener {
            gotoHouseConnect()
        }
        binding.connectedHouseInfoLayout.setOnClickListener {
            gotoHouseConnect()
        }
        // Saving always goes through a confirmation dialog; the button itself is enabled or
        // disabled only by updateSaveButtonEnable.
        binding.saveButton.setOnClickListener {
            PopupUtil.showTwoButtonDialog(
                requireActivity(),
                getString(R.string.message_reserve_save_title),
                getString(R.string.message_reserve_save_message),
                getString(R.string.save_do),
                {
                    saveReserveMessage()
                },
                getString(R.string.cancel),
                null,
                true
            )
        }
    }

    /**
     * The spinner only supplies choices, and the chosen text is copied into sendTimingInputLayout,
     * which is what validation and saving read.
     */
    private fun initTimingSpinner() {
        binding.sendTimingInputLayout.init(getString(R.string.timing), "")
        binding.sendTimingSpinner.setDropDownVerticalOffset(Utils.convertDimenResIdToPixel(requireActivity(), R.dimen.input_edittext_height))

        val adapter = ArrayAdapter(requireActivity(), R.layout.layout_empty_spinner, R.id.spinnerNameTextView, resources.getStringArray(R.array.timing_type))
        adapter.setDropDownViewResource(R.layout.layout_spinner_item)
        binding.sendTimingSpinner.adapter = adapter
        // Starts on position 0, the placeholder entry, without animation.
        binding.sendTimingSpinner.setSelection(0, false)
        binding.sendTimingSpinner.onItemSelectedListener = object :
        AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                binding.sendTimingInputLayout.showErrorMessage("")
                // The chosen entry is turned into a string and compared against string resources
                // in updateTimingLayout and saveReserveMessage, so the array entries must match
                // those resources exactly.
                val selectedTiming = "${adapter.getItem(p2)}"
                // Passing day 0 and an empty time means a day or hour timing shows the display
                // text of SendDay.getSendDay(0) in the day field and resets the hour spinner to
                // its placeholder.
                updateTimingLayout(selectedTiming, 0, "")
                updateSaveButtonEnable()
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }
    }
    private fun initDaySpinner() {
        binding.daySelectInputLayout.init(getString(R.string.timing_day), "")
        binding.daySelectSpinner.setDropDownVerticalOffset(Utils.convertDimenResIdToPixel(requireActivity(), R.dimen.input_edittext_height))

        val adapter = ArrayAdapter(requireActivity(), R.layout.layout_empty_spinner, R.id.spinnerNameTextView, resources.getStringArray(R.array.timing_day))
        adapter.setDropDownViewResource(R.layout.layout_spinner_item)
        binding.daySelectSpinner.adapter = adapter
        binding.daySelectSpinner.setSelection(0, false)
        binding.daySelectSpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                binding.daySelectInputLayout.showErrorMessage("")
                val selectedDay = "${adapter.getItem(p2)}"
                // The placeholder entry is shown in grey (c_999999) and any real choice in black;
                // updateSaveButtonEnable rejects the placeholder text as unselected.
                val inputTextColor = if (selectedDay == getString(R.string.timing_day)) R.color.c_999999 else R.color.black
                CustomLogger.info("spinnerTest day onItemSelected : ${p2}")
                binding.daySelectInputLayout.setInputText(selectedDay, inputTextColor)
                updateSaveButtonEnable()
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }
    }
    private fun initHourSpinner() {
        binding.hourSelectInputLayout.init(getString(R.string.timing_hour), "")
        binding.hourSelectSpinner.setDropDownVerticalOffset(Utils.convertDimenResIdToPixel(requireActivity(), R.dimen.input_edittext_height))

        val adapter = ArrayAdapter(requireActivity(), R.layout.layout_empty_spinner, R.id.spinnerNameTextView, resources.getStringArray(R.array.timing_hour))
        adapter.setDropDownViewResource(R.layout.layout_spinner_item)
        binding.hourSelectSpinner.adapter = adapter
        binding.hourSelectSpinner.setSelection(0, false)
        binding.hourSelectSpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                binding.hourSelectInputLayout.showErrorMessage("")
                val selectedHour = "${adapter.getItem(p2)}"
                // Same placeholder rule as the day spinner: the timing_hour text counts as no hour
                // chosen.
                val inputTextColor = if (selectedHour == getString(R.string.timing_hour)) R.color.c_999999 else R.color.black
                CustomLogger.info("spinnerTest hour onItemSelected : ${p2}")
                binding.hourSelectInputLayout.setInputText(selectedHour, inputTextColor)
                updateSaveButtonEnable()
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }
    }

    /**
     * Opens the house picker, seeded with the houses currently shown, and swaps in the picker's
     * answer when it posts a result under "33035".
     */
    private fun gotoHouseConnect() {
        val houseList = ArrayList<ConnectedHouseItem>()

        // Every child of selectedHouseInfoLayout is cast to ConnectedHouseLayout, which holds
        // because updateConnectedHouseList adds only that type; children with no houseItem are
        // skipped.
        for (childView in binding.selectedHouseInfoLayout.children) {
            (childView as ConnectedHouseLayout).houseItem?.let {
                houseList.add(it)
            }
        }
        val fragment = ConnectHouseFragment()
        val bundle = Bundle()
        if (reserveMessageId > 0) {
            bundle.putInt("RESERVE_MESSAGE_ID", reserveMessageId)
        }
        // An empty selection sends no list at all, rather than an empty one.
        if (houseList.isNotEmpty()) {
            bundle.putParcelableArrayList("RESERVE_HOUSE_LIST", houseList)
        }
        fragment.arguments = bundle
        addFragment(fragment)
        // The listener is registered right after the fragment is added. After one result it clears
        // both the stored result and itself, so each visit to the picker is answered once.
        fragment.setFragmentResultListener(
            "33035") { requestKey, resultBundle ->
            val connectedHouseList = resultBundle.getParcelableArrayList<ConnectedHouseItem>("RESERVE_HOUSE_LIST")
            updateConnectedHouseList(connectedHouseList)
            clearFragmentResult("33035")
            clearFragmentResultListener("33035")
        }
    }

    /**
     * Shows the chosen timing and sets up the day and hour rows to match. sendDay is a SendDay
     * code, where any negative value means none, and an empty sendTime means no hour. Loaded
     * values are written straight into the input layouts without moving the spinners.
     */
    private fun updateTimingLayout(selectedTiming: String, sendDay: Int, sendTime: String) {
        val inputTextColor = if (selectedTiming == getString(R.string.timing)) R.color.c_999999 else R.color.black
        binding.sendTimingInputLayout.setInputText(selectedTiming, inputTextColor)
        // The placeholder and the booking-confirm timing need no day or hour, so both rows are
        // hidden and their spinners go back to the placeholder.
        if (selectedTiming == getString(R.string.timing) || selectedTiming == getString(R.string.timing_confirm)) {
            binding.daySelectLayout.visibility = View.GONE
            binding.hourSelectLayout.visibility = View.GONE
            binding.daySelectSpinner.setSelection(0, false)
            binding.hourSelectSpinner.setSelection(0, false)
        } else {
            binding.daySelectLayout.visibility = View.VISIBLE
            binding.hourSelectLayout.visibility = View.VISIBLE
            // For example, the detail load passes the stored sendDay, which appears as that day's
            // display text in black; a negative value resets the spinner to the placeholder
            // instead.
            if (sendDay >= 0) {
                val sendDayType = AppConstants.SendDay.getSendDay(sendDay)
                binding.daySelectInputLayout.setInputText(getString(sendDayType.displayTextResId), R.color.black)
            } else {
                binding.daySelectSpinner.setSelection(0, false)
            }
            if (sendTime.isEmpty()) {
                binding.hourSelectSpinner.setSelection(0, false)
            } else {
                binding.hourSelectInputLayout.setInputText(sendTime, R.color.black)
            }
        }
        updateSaveButtonEnable()
    }

    /**
     * Rebuilds the shown house list from scratch, so a null or empty list both clear it and hide
     * the connected-house block.
     */
    private fun updateConnectedHouseList(houseList: ArrayList<ConnectedHouseItem>?) {
        binding.selectedHouseInfoLayout.removeAllViews()
        if (houseList?.isNotEmpty() == true) {
            binding.connectedHouseInfoLayout.visibility = View.VISIBLE
            // For example, three houses put "3" into the count format, and Utils then highlights
            // that "3" in the link colour within the formatted text.
            val formatText = String.format(getString(R.string.selected_house_count_format), houseList.size.toString())
            val formatColorResId = R.color.c_link
            binding.selectedHouseCountFormatTextView.text = Utils.getSectionOfTextColorBold(context,formatColorResId, formatText, houseList.size.toString())

            houseList.forEach {
                binding.selectedHouseInfoLayout.addView(
                    ConnectedHouseLayout(requireContext()).apply {
                        setData(it)
                    }
                )
            }
        } else {
            binding.connectedHouseInfoLayout.visibility = View.GONE
            binding.selectedHouseCountFormatTextView.text = ""
        }
    }

    /**
     * Returning true consumes the back press, so leaving always goes through the exit
     * confirmation.
     */
    override fun onBackPressed(): Boolean {
        showEndPopup()
        return true
    }

    private fun showEndPopup() {
        PopupUtil.showTwoButtonDialog(
            requireActivity(),
            getString(R.string.message_reserve_exit_title),
            getString(R.string.message_reserve_exit_message),
            getString(R.string.exit),
            {
                popFragment()
            },
            getString(R.string.cancel),
            null,
            true
        )
    }

    /**
     * Enables save only when every required field passes, checked in order: title, contents,
     * timing, then day and hour, with the first failure disabling the button and returning.
     */
    private fun updateSaveButtonEnable() {
        if (binding.titleInputLayout.isErrorState || binding.titleInputLayout.inputText.isBlank()) {
            binding.saveButton.isEnabled = false
            return
        }

        // Contents are judged by whether their error message is showing, which reflects the last
        // checkContentsInfoValid result rather than the current text.
        if (binding.contentsInfoErrorMessageTextView.isVisible) {
            binding.saveButton.isEnabled = false
            return
        }

        val selectedTiming = binding.sendTimingInputLayout.inputText
        if (binding.sendTimingInputLayout.isErrorState || selectedTiming.isBlank() || selectedTiming == getString(R.string.timing)) {
            binding.saveButton.isEnabled = false
            return
        }

        // Only check-in and check-out timings need a day and hour; booking confirm passes with the
        // timing alone.
        if (selectedTiming == getString(R.string.timing_checkin_day) || selectedTiming == getString(R.string.timing_checkout_day)) {
            val selectedDay = binding.daySelectInputLayout.inputText
            if (binding.daySelectInputLayout.isErrorState || selectedDay.isBlank() || selectedDay == getString(R.string.timing_day)) {
                binding.saveButton.isEnabled = false
                return
            }
            val selectedHour = binding.hourSelectInputLayout.inputText
            if (binding.hourSelectInputLayout.isErrorState || selectedHour.isBlank() || selectedHour == getString(R.string.timing_hour)) {
                binding.saveButton.isEnabled = false
                return
            }
        }
        binding.saveButton.isEnabled = true
    }

    /**
     * Builds the form parameters from the displayed input texts, adds the ids of the houses shown,
     * and on success posts NEED_REFRESH and closes the screen.
     */
    private fun saveReserveMessage() {
        val params = HashMap<String, String>()
        // In create mode no sid is sent; in edit mode the existing id goes with the request.
        if (reserveMessageId >= 0) {
            params["sid"] = reserveMessageId.toString()
        }
        params["title"] = binding.titleInputLayout.inputText
        params["message"] = binding.contentsEditText.text.toString()

        val selectedTiming = binding.sendTimingInputLayout.inputText
        if (selectedTiming == getString(R.string.timing_confirm)) {
            params["send_point"] = "booking_complete"
        } else if (selectedTiming == getString(R.string.timing_checkin_day)) {
            params["send_point"] = "checkin"
            // For example, choosing the check-in timing sends send_point "checkin", send_day as
            // the value SendDay.getDayValue maps the shown day text to, and send_time as the hour
            // text exactly as displayed.
            params["send_day"] = AppConstants.SendDay.getDayValue(binding.daySelectInputLayout.inputText).toString()
            params["send_time"] = binding.hourSelectInputLayout.inputText
        } else if (selectedTiming == getString(R.string.timing_checkout_day)) {
            params["send_point"] = "checkout"
            params["send_day"] = AppConstants.SendDay.getDayValue(binding.daySelectInputLayout.inputText).toString()
            params["send_time"] = binding.hourSelectInputLayout.inputText
        } else {
            // Any other timing text, including the placeholder, sends nothing and shows no
            // progress dialog.
            return
        }


        // House ids are taken from the rid of each shown ConnectedHouseLayout, in display order.
        val houseList = ArrayList<String>()
        for (childView in binding.selectedHouseInfoLayout.children) {
            (childView as ConnectedHouseLayout).houseItem?.let {
                houseList.add(it.rid.toString())
            }
        }
        ProgressDialogHelper.show(requireActivity())

        RetroClient.instance().setScheduledMessage(houseList, params).enqueue(
            object : RetroCallBack<DefaultResponse>() {
                override fun sendRequestSuccess(receivedData: BaseResponse) {
                    ProgressDialogHelper.dismiss()
                    val resultBundle = Bundle()
                    resultBundle.putBoolean("NEED_REFRESH", true)
                    setFragmentResult("33034", resultBundle)
                    popFragment()
                }

                // On failure the dialog closes and the form stays filled, so the user can retry.
                override fun sendRequestFail(response: BaseResponse) {
                    ProgressDialogHelper.dismiss()
                }
            }
        )
    }

    /**
     * Loads the stored message for reserveMessageId and fills the form. A missing item or a failed
     * request closes the screen, since there is nothing to edit.
     */
    private fun requestReserveMessageDetail() {
        ProgressDialogHelper.show(requireActivity())
        val params = HashMap<String, String>()
        params["sid"] = reserveMessageId.toString()

        RetroClient.instance().getScheduledMessageDetail(params).enqueue(
            object : RetroCallBack<ScheduleMessageDetailResult>() {
                override fun sendRequestSuccess(receivedData: BaseResponse) {
                    ProgressDialogHelper.dismiss()
                    (receivedData as ScheduleMessageDetailResult).item?.let {
                        binding.titleInputLayout.setInputText(it.title ?: "")
                        binding.contentsEditText.setText(it.message ?: "")
                        // Maps the server's send_point back to the spinner text that
                        // saveReserveMessage maps it from; an unknown value falls back to the
                        // placeholder, which hides the day and hour rows.
                        val sendPointText: String = if (it.sendPoint == "booking_complete") {
                            getString(R.string.timing_confirm)
                        } else if (it.sendPoint == "checkin") {
                            getString(R.string.timing_checkin_day)
                        } else if (it.sendPoint == "checkout") {
                            getString(R.string.timing_checkout_day)
                        } else {
                            getString(R.string.timing)
                        }

                        CustomLogger.info("spinnerTest updateTimingLayout it.sendTime : ${it.sendTime}, it.sendDay : ${it.sendDay}")
                        updateTimingLayout(sendPointText, it.sendDay, it.sendTime ?: "")
                        updateConnectedHouseList(receivedData.connectedRoomList)
                        // Run last, after title, contents, timing and houses are filled, so the
                        // button reflects the loaded message.
                        updateSaveButtonEnable()
                    } ?: run {
                        popFragment()
                    }
                }

                override fun sendRequestFail(response: BaseResponse) {
                    ProgressDialogHelper.dismiss()
                    popFragment()
                }
            }
        )
    }

    /**
     * Marks the title layout's error background when the field is blank or already in an error
     * state; it never clears that background itself.
     */
    private fun checkTitleInfoValid(): Boolean {
        if (binding.titleInputLayout.isErrorState || binding.titleInputLayout.inputText.isBlank()) {
            binding.titleInputLayout.setInputTypeLayoutBg(true)
            return false
        }
        return true
    }
    /**
     * Sets the contents error view that updateSaveButtonEnable reads: visible with a danger border
     * when empty, hidden with the normal border otherwise.
     */
    private fun checkContentsInfoValid(): Boolean {
        if (binding.contentsEditText.text.toString().isEmpty()) {
            binding.contentsLayout.setBackgroundResource(R.drawable.rounded_corner_box_white_bg_stroke_danger)
            binding.contentsInfoErrorMessageTextView.visibility = View.VISIBLE
            return false
        } else {
            binding.contentsLayout.setBackgroundResource(R.drawable.rounded_corner_box_white_bg_stroke_dfdfdf)
            binding.contentsInfoErrorMessageTextView.visibility = View.GONE
            return true
        }
    }
    /**
     * Applies the same rules as the timing part of updateSaveButtonEnable, but marks the first
     * failing layout's background instead of disabling the button.
     */
    private fun checkTimingInfoValid(): Boolean {
        val selectedTiming = binding.sendTimingInputLayout.inputText
        if (binding.sendTimingInputLayout.isErrorState || selectedTiming.isBlank() || selectedTiming == getString(R.string.timing)) {
            binding.sendTimingInputLayout.setInputTypeLayoutBg(true)
            return false
        }

        if (selectedTiming == getString(R.string.timing_checkin_day) || selectedTiming == getString(R.string.timing_checkout_day)) {
            val selectedDay = binding.daySelectInputLayout.inputText
            if (binding.daySelectInputLayout.isErrorState || selectedDay.isBlank() || selectedDay == getString(R.string.timing_day)) {
                binding.daySelectInputLayout.setInputTypeLayoutBg(true)
                return false
            }
            val selectedHour = binding.hourSelectInputLayout.inputText
            if (binding.hourSelectInputLayout.isErrorState || selectedHour.isBlank() || selectedHour == getString(R.string.timing_hour)) {
                binding.hourSelectInputLayout.setInputTypeLayoutBg(true)
                return false
            }
        }
        return true
    }
}
