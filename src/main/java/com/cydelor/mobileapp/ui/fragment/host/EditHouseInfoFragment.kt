/*
 * Runs a four-step room form (basic info, cost, facilities with photos, introduction) on one
 * screen, showing one step layout at a time inside contentsLayout. currentStep picks the step.
 * showStep inflates that step's layout the first time it is needed, hides the others and,
 * depending on editRoomMode and roomId, loads the stored values from the server. The right button
 * validates the step through checkInfoInvalidPosition and scrolls to the first bad field, or else
 * saves the step; the first three save callbacks advance currentStep and call showStep again.
 * roomId is shared by every request: it starts from the arguments and is replaced by the id the
 * basic-info save returns. The last save either asks for a review or opens the schedule screen,
 * whose result closes this fragment.
 */
package com.cydelor.mobileapp.ui.fragment.host

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator
import com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager
import com.cydelor.mobileapp.AppConstants
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.activity.BaseActivity
import com.cydelor.mobileapp.databinding.FragmentEditRoomBinding
import com.cydelor.mobileapp.databinding.LayoutRoomInfoBasicBinding
import com.cydelor.mobileapp.databinding.LayoutRoomInfoCostBinding
import com.cydelor.mobileapp.databinding.LayoutRoomInfoFacilitiesBinding
import com.cydelor.mobileapp.databinding.LayoutRoomInfoIntroduceBinding
import com.cydelor.mobileapp.network.RetroCallBack
import com.cydelor.mobileapp.network.RetroClient
import com.cydelor.mobileapp.network.model.BaseResponse
import com.cydelor.mobileapp.network.model.DefaultResponse
import com.cydelor.mobileapp.network.model.PhotoItem
import com.cydelor.mobileapp.network.model.RoomCostInfo
import com.cydelor.mobileapp.network.model.RoomFacilitiesInfo
import com.cydelor.mobileapp.network.model.RoomIdResponse
import com.cydelor.mobileapp.network.model.RoomInfoBasic
import com.cydelor.mobileapp.network.model.RoomIntroInfo
import com.cydelor.mobileapp.network.model.RoomOptionItem
import com.cydelor.mobileapp.network.model.RoomSaveIntroResult
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.ui.component.DiscountItemLayout
import com.cydelor.mobileapp.ui.dialog.AddressSearchDialog
import com.cydelor.mobileapp.ui.dialog.ManagementFeeDetailDialog
import com.cydelor.mobileapp.util.HouseHelper
import com.cydelor.mobileapp.util.NetworkUtils
import com.cydelor.mobileapp.util.PopupUtil
import com.cydelor.mobileapp.util.ProgressDialogHelper
import com.cydelor.mobileapp.util.Utils
import com.cydelor.mobileapp.util.image.ImageHandler
import gun0912.tedimagepicker.builder.TedImagePicker
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Overrides the onBackPressed and onFragmentResult hooks of MainBaseFragment and uses its
 * popFragment, addFragment and startFragmentForResult to move between screens. All state lives in
 * the fields below and survives step changes, because step layouts are hidden rather than removed.
 */
class EditHouseInfoFragment : MainBaseFragment() {
	companion object {
		/**
		 * Step numbers run from 1 with no gaps. onBackPressed and the left button step back with
		 * currentStep--, and the save callbacks step forward with currentStep++, so no other
		 * values are reached from these paths.
		 */
		const val PAGE_BASIC_INFO = 1
		const val PAGE_COST = 2
		const val PAGE_FACILITY = 3
		const val PAGE_INTRO = 4

		/**
		 * Upper limit on photos in the grid. selectPhoto caps both the picker and the accepted
		 * list with it, and checkInfoInvalidPosition refuses a facilities save when the grid holds
		 * more.
		 */
		private const val IMAGE_COUNT_MAX = 20
	}

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window hits the
     * !! on a null _binding and throws.
     */
    private val binding: FragmentEditRoomBinding get() = _binding!!
    private var _binding: FragmentEditRoomBinding? = null
    /**
     * Without arguments the screen stays in registration mode. Defaults to registration mode,
     * which decides whether the lease cost is seeded with "0".
     */
    private var editRoomMode = AppConstants.EditRoomMode.REGIST
    /**
     * 0 means no stored room yet. Read from the ROOM_ID argument and sent as rid, or as copy_rid
     * in COPY mode, with every request. saveBasicInfo replaces it with the rid the server returns.
     */
    private var roomId = 0
    /**
     * Always one of the PAGE_ constants. It is changed only by the two back paths and the save
     * callbacks, and each change is followed by showStep.
     */
    private var currentStep = PAGE_BASIC_INFO
    /**
     * Spinner entries built in initRoomInfoCost. The item listeners index these lists by spinner
     * position, so an entry's index must match its spinner position. The getters at the end return
     * these same list objects.
     */
    private val weekDiscountList = arrayListOf<String>()
    private val discountPercentList = arrayListOf<String>()
    private val earlyEnterItemList = arrayListOf<String>()
    private val wonList = arrayListOf<String>()
    /**
     * One RoomOptionItem per option key, filled once in initRoomInfoFacilities. The isSelected
     * flag on each item is what saveFacilitiesInfo sends and what the facilities-step option check
     * reads; no key appears in more than one of the three lists.
     */
    private val basicOptionSelectedItemList = arrayListOf<RoomOptionItem>()
    private val additionalOptionSelectedItemList = arrayListOf<RoomOptionItem>()
    private val convenienceOptionSelectedItemList = arrayListOf<RoomOptionItem>()
    /**
     * Null until an address is chosen in findAddress or rebuilt by loadBasicInfo. It holds the
     * address fields under the keys saveBasicInfo copies into its request.
     */
    private var addressBundle: Bundle? = null
    private var mRecyclerViewDragDropManager: RecyclerViewDragDropManager? = null
    /**
     * Holds the photo items. Its itemList order is the order uploadRoomImage and
     * saveFacilitiesInfo walk, and its itemCount drives the photo limits in selectPhoto and
     * checkInfoInvalidPosition.
     */
    private var mPhotoGridAdapter = DraggableGridAdapter()
    private var mWrappedAdapter: RecyclerView.Adapter<*>? = null
    private var layoutManager: RecyclerView.LayoutManager? = null
    /**
     * Step layouts are inflated on first visit and kept afterwards; a null value means that step
     * has not been shown yet. This one is internal rather than private, so other code in the
     * module can reach it.
     */
    internal var basicInfoLayoutBinding: LayoutRoomInfoBasicBinding? = null
    private var roomInfoCostBinding: LayoutRoomInfoCostBinding? = null
    private var roomInfoFacilitiesBinding: LayoutRoomInfoFacilitiesBinding? = null
    private var roomIntroduceBinding: LayoutRoomInfoIntroduceBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The shell holds the title, the four step labels, the scroll view with contentsLayout and
        // the two bottom buttons; each step layout is added to contentsLayout later.
        _binding = FragmentEditRoomBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view's binding.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are read before initView because the title and the exit message both depend on
        // editRoomMode. Without a ROOM_ID entry roomId stays 0, and without any arguments the mode
        // stays REGIST.
        arguments?.let {
            editRoomMode = AppConstants.EditRoomMode.get(it.getString("ROOM_EDIT_MODE"))
            roomId = it.getInt("ROOM_ID", 0)
        }
        initView()
        // Dispatchers.Main dispatches the launch, so the first step is built after onViewCreated
        // has returned rather than inside it.
        CoroutineScope(Dispatchers.Main).launch {
            showStep()
        }
    }

    override fun onBackPressed(): Boolean {
        // Comparing with 1 is comparing with PAGE_BASIC_INFO: from any later step, back moves one
        // step down without saving, and from the first step it asks before leaving. Returning true
        // consumes every back press.
        if (currentStep > 1) {
            currentStep--
            showStep()
        } else {
            showExitPopup()
        }
        return true
    }

    private fun showExitPopup() {
        // Only EDIT gets the edit wording; REGIST and COPY both get the registration wording.
        val msg = if (editRoomMode == AppConstants.EditRoomMode.EDIT) {
            getString(R.string.check_real_exit_edit_room)
        } else {
            getString(R.string.check_real_exit_regist_room)
        }
        // Only the exit button has an action, popFragment; the cancel button is passed null.
        PopupUtil.showTwoButtonDialog(requireActivity(), getString(R.string.information), msg, getString(R.string.exit), { popFragment() }, getString(R.string.cancel), null, true)
    }

    /**
     * Wires the shell once per view: the back icon, the title for the mode and the two bottom
     * buttons. The step content is built by showStep.
     */
    private fun initView() = with(binding) {
        backImageView.setOnClickListener {
            showExitPopup()
        }

        if (editRoomMode == AppConstants.EditRoomMode.EDIT) {
            titleTextView.setText(getString(R.string.room_info_edit))
        } else {
            titleTextView.setText(getString(R.string.room_regist))
        }

        // Only steps back, without saving. showStep hides this button on the first step, and the
        // guard keeps currentStep from going below 1.
        leftButtonTextView.setOnClickListener {
            if (currentStep > 1) {
                currentStep--
                showStep()
            }
        }
        rightButtonTextView.setOnClickListener {
            // The check functions return a scroll offset for the first bad field, or -1. A
            // non-negative value blocks the save and scrolls the content there; a blank room name,
            // for example, returns roomNameInputLayout.top.
            val invalidPosition = checkInfoInvalidPosition()
            if (invalidPosition != -1) {
                contentsScrollView.scrollY = invalidPosition
                return@setOnClickListener
            }
            // The intro step saves straight away without a confirmation dialog. The other steps
            // first pass the option check (facilities only) and then ask the user to confirm.
            when (currentStep) {
                PAGE_INTRO -> {
                    saveIntroInfo()
                }
                else -> {
                    // At least one facility option has to be selected before the facilities step can be saved
                    if (currentStep == PAGE_FACILITY && !basicOptionSelectedItemList.any { it.isSelected } && !additionalOptionSelectedItemList.any { it.isSelected } && !convenienceOptionSelectedItemList.any { it.isSelected }) {
                        // The positive action clicks the basic option row, opening its picker as
                        // if the user had tapped it.
                        PopupUtil.showTwoButtonDialog(
                            requireActivity(),
                            "옵션을 선택해주세요.",
                            "옵션을 1개이상 선택해주세요",
                            "옵션 선택하기",
                            { roomInfoFacilitiesBinding?.basicOptionLayout?.performClick() },
                            getString(R.string.close)
                        )
                        return@setOnClickListener
                    }
                    // Confirmation dialog with an empty message; only the save button has an
                    // action.
                    PopupUtil.showTwoButtonDialog(
                        requireActivity(),
                        getString(R.string.save_question),
                        "",
                        getString(R.string.save),
                        {
                            // currentStep is read when Save is tapped, not when the dialog opened.
                            // PAGE_FACILITY saves by uploading the room images.
                            when (currentStep) {
                                PAGE_BASIC_INFO -> saveBasicInfo()
                                PAGE_COST -> saveCostInfo()
                                PAGE_FACILITY -> uploadRoomImage()
                            }
                        },
                        getString(R.string.cancel)
                    )
                }
            }
        }
    }

    /**
     * needLoadData only matters for the cost step. saveBasicInfo passes true so the cost layout
     * loads the values stored for the room it just saved; back navigation and the other saves use
     * the default false.
     */
    private fun showStep(needLoadData: Boolean = false) {
        // Labels are updated first, then the buttons and layout for the step; the final
        // smoothScrollTo brings the shared scroll view back to the top.
        setStepTitleView(currentStep)
        when (currentStep) {
            PAGE_BASIC_INFO -> {
                binding.leftButtonTextView.isVisible = false
                binding.leftButtonGab.isVisible = false
                binding.rightButtonTextView.text = getString(R.string.save_next)
                setBasicInformationView()
            }
            PAGE_COST -> {
                binding.leftButtonTextView.isVisible = true
                binding.leftButtonGab.isVisible = true
                binding.rightButtonTextView.text = getString(R.string.save_next)
                setCostSettingView(needLoadData)
            }
            PAGE_FACILITY -> {
                binding.leftButtonTextView.isVisible = true
                binding.leftButtonGab.isVisible = true
                binding.rightButtonTextView.text = getString(R.string.save_next)
                setFacilitiesSettingView()
            }
            else -> {
                binding.leftButtonTextView.isVisible = true
                binding.leftButtonGab.isVisible = true
                binding.rightButtonTextView.text = getString(R.string.regist_complete)
                setRoomIntroduceView()
            }
        }
        binding.contentsScrollView.smoothScrollTo(0, 0)
    }

    /**
     * Exactly the label that matches step is selected and given the H8 style, and the others get
     * B2. A step outside 1..4 leaves all four unselected.
     */
    private fun setStepTitleView(step: Int)  {
        binding.basicInformationStepTextView.isSelected = step == PAGE_BASIC_INFO
        binding.basicInformationStepTextView.setTextAppearance(requireContext(), if (step == PAGE_BASIC_INFO) R.style.H8 else R.style.B2)

        binding.costSettingStepTextView.isSelected = step == PAGE_COST
        binding.costSettingStepTextView.setTextAppearance(requireContext(), if (step == PAGE_COST) R.style.H8 else R.style.B2)

        binding.facilitiesSettingStepTextView.isSelected = step == PAGE_FACILITY
        binding.facilitiesSettingStepTextView.setTextAppearance(requireContext(), if (step == PAGE_FACILITY) R.style.H8 else R.style.B2)

        binding.roomIntroduceStepTextView.isSelected = step == PAGE_INTRO
        binding.roomIntroduceStepTextView.setTextAppearance(requireContext(), if (step == PAGE_INTRO) R.style.H8 else R.style.B2)
    }

    private fun setBasicInformationView() {
        // First visit only: inflate without attaching, add to contentsLayout, wire the inputs,
        // then load stored data when there is a room to load.
        if (basicInfoLayoutBinding == null) {
            basicInfoLayoutBinding = LayoutRoomInfoBasicBinding.inflate(LayoutInflater.from(context), binding.contentsLayout, false)
            basicInfoLayoutBinding?.let {
                binding.contentsLayout.addView(it.root)
                initBasicInfo(it)
                // The labeled return leaves setBasicInformationView itself, so the visibility
                // lines below are skipped in this case. This branch runs on the first showStep
                // from onViewCreated, when the other step bindings are still null.
                if (editRoomMode == AppConstants.EditRoomMode.REGIST || this.roomId == 0) return@setBasicInformationView
                CoroutineScope(Dispatchers.Main).launch {
                    delay(100L)
                    loadBasicInfo()
                }
            }
        }
        // Visibility is set on every call, so coming back with the back button shows the kept
        // layout with whatever the user had entered.
        basicInfoLayoutBinding?.root?.isVisible = true
        roomInfoCostBinding?.root?.isVisible = false
        roomInfoFacilitiesBinding?.root?.isVisible = false
        roomIntroduceBinding?.root?.isVisible = false
    }

    /**
     * Sends every basic field in one request. By the time it runs, checkBasicInfoValid has passed
     * and the user has confirmed the dialog.
     */
    private fun saveBasicInfo() {
        // Returns without a request or message when no address is set. checkBasicInfoValid treats
        // a null addressBundle as an invalid street address, so the step is normally blocked
        // before this point.
        if (addressBundle == null) {
            return
        }

        // Both callbacks below dismiss this progress dialog.
        ProgressDialogHelper.show(requireActivity())

        val requestParams = HashMap<String, String>()
        // COPY sends the source room id as copy_rid instead of rid. In REGIST mode rid is still 0
        // on the first save.
        if(editRoomMode == AppConstants.EditRoomMode.COPY) {
            requestParams["copy_rid"] = roomId.toString()
        } else {
            requestParams["rid"] = roomId.toString()
        }

        requestParams["room_name"] = basicInfoLayoutBinding!!.roomNameInputLayout.getInputText()

        // Each address field falls back to an empty string when the bundle has no value for the
        // key.
        requestParams["addr_zipcode"] = addressBundle!!.getString("addr_zipcode", "")
        requestParams["addr_lot"] = addressBundle!!.getString("addr_lot", "")
        requestParams["addr_street"] = addressBundle!!.getString("addr_street", "")
        requestParams["state"] = addressBundle!!.getString("state", "")
        requestParams["province"] = addressBundle!!.getString("province", "")
        requestParams["town"] = addressBundle!!.getString("town", "")
        requestParams["subway"] = addressBundle!!.getString("subway", "")
        requestParams["school"] = addressBundle!!.getString("school", "")
        requestParams["lat"] = addressBundle!!.getString("lat", "")
        requestParams["lng"] = addressBundle!!.getString("lng", "")

        requestParams["addr_floor"] = basicInfoLayoutBinding!!.floorInputLayout.getInputText()
        requestParams["addr_detail"] = basicInfoLayoutBinding!!.detailAddressInputLayout.getInputText()

        // The area unit shown on the right decides which size field carries the value
        if(basicInfoLayoutBinding!!.areaSizeInputLayout.getRightText() == getString(R.string.area_pyoung)) {
            // Example: with the right text set to the pyeong label and 20 typed, pyeong_size is
            // "20" and m2_size "0"; with any other unit the pair is swapped.
            requestParams["pyeong_size"] = basicInfoLayoutBinding!!.areaSizeInputLayout.getInputText()
            requestParams["m2_size"] = "0"
        } else {
            requestParams["pyeong_size"] = "0"
            requestParams["m2_size"] = basicInfoLayoutBinding!!.areaSizeInputLayout.getInputText()
        }

        // property_type is the building type text itself, as set from the spinner or by
        // loadBasicInfo.
        requestParams["property_type"] = basicInfoLayoutBinding!!.buildingTypeInputLayout.getInputText()
        // elevator is "true" only when the field text equals R.string.has; any other text,
        // including the hint, sends "false".
        requestParams["elevator"] = (basicInfoLayoutBinding!!.elevatorInputLayout.getInputText() == getString(R.string.has)).toString()

        requestParams["parking_place"] = basicInfoLayoutBinding!!.parkingAvailableInputLayout.getInputText()
        requestParams["parking_place_extra"] = basicInfoLayoutBinding!!.parkingDetailInputTypeLayout.getInputText()

        // Counts are sent as typed. checkBasicInfoValid has already required all four to be
        // non-blank and the room count to be at least 1.
        requestParams["room_cnt"] = basicInfoLayoutBinding!!.roomCountEditText.text.toString()
        requestParams["bathroom_cnt"] = basicInfoLayoutBinding!!.bathroomCountEditText.text.toString()
        requestParams["cookroom_cnt"] = basicInfoLayoutBinding!!.kitchenCountEditText.text.toString()
        requestParams["sittingroom_cnt"] = basicInfoLayoutBinding!!.livingroomCountEditText.text.toString()

        // Each toggle layout's selected state is the flag, sent as "true" or "false".
        requestParams["duplex_struct"] = basicInfoLayoutBinding!!.duplexLayout.isSelected.toString()
        requestParams["shared_room"] = basicInfoLayoutBinding!!.notPrivateLayout.isSelected.toString()
        requestParams["shared_cookroom"] = basicInfoLayoutBinding!!.shareKitchenLayout.isSelected.toString()
        requestParams["shared_bathroom"] = basicInfoLayoutBinding!!.shareBathroomLayout.isSelected.toString()

        RetroClient.instance().setRoomBasicInfo(requestParams).enqueue(object: RetroCallBack<RoomIdResponse>() {
            override fun sendRequestSuccess(receivedData: BaseResponse) {
                ProgressDialogHelper.dismiss()
                val response = receivedData as RoomIdResponse
                // Every later request uses the id the server returned, including after a REGIST
                // save where roomId was 0.
                roomId = response.rid

                // After a copy is saved, later basic saves send rid instead of copy_rid, and the
                // session behaves as EDIT.
                if(editRoomMode == AppConstants.EditRoomMode.COPY) {
                    editRoomMode = AppConstants.EditRoomMode.EDIT
                }

                HouseHelper.sendHouseInfoChangeEvent(roomId)
                // Moves to PAGE_COST with needLoadData true, so the cost layout loads the values
                // stored under the new roomId.
                currentStep++
                showStep(true)
            }

            // On failure only the progress dialog is closed; the step stays and the user can
            // retry.
            override fun sendRequestFail(response: BaseResponse?) {
                ProgressDialogHelper.dismiss()
            }
        })
    }

    /**
     * Called only from setBasicInformationView outside REGIST mode with a nonzero roomId. Fills
     * the basic fields and rebuilds addressBundle from the response.
     */
    private fun loadBasicInfo() {
        ProgressDialogHelper.show(requireActivity())

        val requestParams = HashMap<String, String>()
        requestParams["rid"] = roomId.toString()

        RetroClient.instance().getRoomBasicInfo(requestParams).enqueue(object: RetroCallBack<RoomInfoBasic>() {
            override fun sendRequestSuccess(receivedData: BaseResponse) {
                ProgressDialogHelper.dismiss()

                val response = receivedData as RoomInfoBasic
                basicInfoLayoutBinding?.let {
                    // In COPY mode the stored name is not filled in; checkBasicInfoValid then
                    // requires the user to enter one.
                    if(editRoomMode != AppConstants.EditRoomMode.COPY) {
                        it.roomNameInputLayout.setInputText(response.room_name ?: "")
                    }

                    // A fresh bundle under the keys saveBasicInfo reads, so an unchanged address
                    // can be sent again as loaded.
                    addressBundle = Bundle()
                    addressBundle!!.putString("addr_zipcode", response.addr_zipcode)
                    addressBundle!!.putString("addr_lot", response.addr_lot)
                    addressBundle!!.putString("addr_street", response.addr_street)
                    addressBundle!!.putString("state", response.state)
                    addressBundle!!.putString("province", response.province)
                    addressBundle!!.putString("town", response.town)
                    addressBundle!!.putString("subway", response.subway)
                    addressBundle!!.putString("school", response.school)
                    addressBundle!!.putString("lat", response.lat)
                    addressBundle!!.putString("lng", response.lng)
                    updateAddress()

                    // Null or empty values leave the field untouched.
                    if (!response.addr_floor.isNullOrEmpty()) {
                        it.floorInputLayout.setInputText(response.addr_floor!!)
                    }
                    it.detailAddressInputLayout.setInputText(response.addr_detail ?: "")
                    // A pyeong_size of 0 leaves the size field empty.
                    if(response.pyeong_size != 0) {
                        it.areaSizeInputLayout.setInputText(response.pyeong_size.toString())
                    }

                    if (!response.property_type.isNullOrEmpty()) {
                        it.buildingTypeInputLayout.setInputText(response.property_type ?: "")
                    }

                    // Shows or hides the room option block for the loaded building type; a null
                    // type counts as empty and hides it.
                    updateRoomStructureOption(it, response.property_type ?: "")

                    // Mapped back to the same R.string.has or R.string.none text that
                    // saveBasicInfo compares against.
                    if (response.elevator) {
                        it.elevatorInputLayout.setInputText(getString(R.string.has))
                    } else {
                        it.elevatorInputLayout.setInputText(getString(R.string.none))
                    }

                    if (!response.parking_place.isNullOrEmpty()) {
                        it.parkingAvailableInputLayout.setInputText(response.parking_place ?: "")
                    }
                    it.parkingDetailInputTypeLayout.setInputText(response.parking_place_extra ?: "")

                    // These overwrite the 1/1/0/0 defaults set in initBasicInfo.
                    it.roomCountEditText.setText(response.room_cnt.toString())
                    it.bathroomCountEditText.setText(response.bathroom_cnt.toString())
                    it.kitchenCountEditText.setText(response.cookroom_cnt.toString())
                    it.livingroomCountEditText.setText(response.sittingroom_cnt.toString())

                    // setSelected restores the toggle state that saveBasicInfo reads back through
                    // isSelected.
                    it.duplexLayout.setSelected(response.duplex_struct)
                    it.notPrivateLayout.setSelected(response.shared_room)
                    it.shareKitchenLayout.setSelected(response.shared_cookroom)
                    it.shareBathroomLayout.setSelected(response.shared_bathroom)
                }
            }

            override fun sendRequestFail(response: BaseResponse?) {
                ProgressDialogHelper.dismiss()
            }
        })
    }

    /**
     * The cost layout is built once. Loading happens only when needLoadData is true, not on every
     * visit, so going back and forward again keeps what was typed.
     */
    private fun setCostSettingView(needLoadData: Boolean) {
        if (roomInfoCostBinding == null) {
            val costBinding = LayoutRoomInfoCostBinding.inflate(
                LayoutInflater.from(context), binding.contentsLayout, false
            )
            roomInfoCostBinding = costBinding
            binding.contentsLayout.addView(costBinding.root)
            initRoomInfoCost(costBinding)
        }

        if (needLoadData) {
            // Short delay before loading so the newly added layout is in place
            CoroutineScope(Dispatchers.Main).launch {
                delay(100)
                loadCostInfo()
            }
        }

        roomInfoCostBinding?.root?.visibility = View.VISIBLE
        basicInfoLayoutBinding?.root?.visibility = View.GONE
        roomInfoFacilitiesBinding?.root?.visibility = View.GONE
        roomIntroduceBinding?.root?.visibility = View.GONE
    }

    /**
     * Reads every cost field straight from the layout. It runs after checkRoomCostValid has passed
     * and the user has confirmed the dialog.
     */
    private fun saveCostInfo() {
        ProgressDialogHelper.show(requireActivity())

        // setRoomCostInfo
        val params = ArrayMap<String, String>()
        params["rid"] = roomId.toString()

        // Four parallel lists: index i of longTerms pairs with index i of longTermRates, and
        // likewise for the early-enter pair, in row order.
        val longTerms = ArrayList<String>()
        val longTermRates = ArrayList<String>()
        val earlyNames = ArrayList<String>()
        val earlyMoney = ArrayList<String>()

        // With a null cost layout only rid goes into params and all four lists stay empty.
        roomInfoCostBinding?.apply {
            longContractDiscountItemLayout.children.forEach { childView ->
                val item = childView as DiscountItemLayout
                // Rows hold their text with units, and stripping the suffix leaves the number.
                // Example: a row showing 4 with the week_more text and 10% adds "4" and "10".
                longTerms.add(item.condition.replace(getString(R.string.week_more), ""))
                longTermRates.add(item.discount.replace("%", ""))
            }
            earlyEnterDiscountItemLayout.children.forEach { childView ->
                val item = childView as DiscountItemLayout
                // The same for early-enter rows: the day suffix and the ten_thousand_won suffix
                // are removed, so a 3-day row worth 5 adds "3" and "5".
                earlyNames.add(item.condition.replace(getString(R.string.day), ""))
                earlyMoney.add(item.discount.replace(getString(R.string.ten_thousand_won), ""))
            }
            // Fees are sent without thousands separators: "120,000" becomes "120000".
            params["using_fee"] = leaseCostInputLayout.inputText.replace(",", "")
            params["mgmt_fee"] = managementCostInputLayout.inputText.replace(",", "")
            // "1" means the NotInclude toggle is selected for that utility; loadCostInfo maps the
            // flag back onto the Include/NotInclude pair.
            params["mgmt_electric"] = if (electricNotIncludeLayout.isSelected) "1" else "0"
            params["mgmt_gas"] = if (gasNotIncludeLayout.isSelected) "1" else "0"
            params["mgmt_water"] = if (waterNotIncludeLayout.isSelected) "1" else "0"
            params["mgmt_internet"] = if (internetNotIncludeLayout.isSelected) "1" else "0"
            params["mgmt_description"] = managementFeeDetailInputTypeLayout.inputText
            params["clean_fee"] = cleaningFeeInputLayout.inputText.replace(",", "")
            // Spinner text is the number plus the week suffix, so the 4-week entry sends "4".
            params["book_min_unit"] = minimumTermSpinner.selectedItem.toString().replace(getString(R.string.week), "")
            // Maps the shown rule text to the server value. Any text other than the strong or
            // middle label sends "soft".
            val refundRule = refundRuleSpinner.selectedItem.toString()
            params["refund_type"] = if (refundRule == getString(R.string.strong))
                "strong" else if (refundRule == getString(R.string.middle)) "middle" else "soft"
        }

        RetroClient.instance().setRoomCostInfo(longTerms, longTermRates, earlyNames, earlyMoney, params)
            .enqueue(object : RetroCallBack<DefaultResponse>() {
                // Success moves to the facilities step; a failure leaves the user on the cost
                // step.
                override fun sendRequestSuccess(receivedData: BaseResponse) {
                    ProgressDialogHelper.dismiss()
                    currentStep++
                    showStep()
                }

                override fun sendRequestFail(response: BaseResponse?) {
                    ProgressDialogHelper.dismiss()
                }
            })
    }

    /**
     * Called after a 100 ms delay from setCostSettingView when needLoadData is true. Rebuilds the
     * discount rows and fills the fee fields from the response.
     */
    private fun loadCostInfo() {
        ProgressDialogHelper.show(requireActivity())

        // getRoomCostInfo
        val params = HashMap<String, String>()
        params["rid"] = roomId.toString()

        RetroClient.instance().getRoomCostInfo(params)
            .enqueue(object : RetroCallBack<RoomCostInfo>() {
                override fun sendRequestSuccess(receivedData: BaseResponse) {
                    ProgressDialogHelper.dismiss()
                    val roomCostInfoResponse = receivedData as RoomCostInfo
                    roomInfoCostBinding?.apply {
                        // Existing long-term rows are cleared so a reload does not stack
                        // duplicates, and each stored entry then goes through the same ordering
                        // checks as a user pick.
                        longContractDiscountItemLayout.removeAllViews()
                        roomCostInfoResponse.longTermDiscount?.forEach {
                            // Key plus the week text and value plus % recreate the spinner-style
                            // text that updateLongTermDiscountItemView parses. Example: key 4 and
                            // value 10 give the 4-week text and "10%".
                            updateLongTermDiscountItemView(it.key + getString(R.string.week), it.value.toString() + "%")
                        }
                        // Early-enter rows are cleared only when the response carries that map; a
                        // null map leaves any rows in place.
                        roomCostInfoResponse.earlyDiscount?.let {
                            earlyEnterDiscountItemLayout.removeAllViews()
                            it.forEach { discount ->
                                updateEarlyEnterItemView(discount.key + getString(R.string.day), discount.value.toString() + getString(R.string.ten_thousand_won))
                            }
                        }

                        // Any status other than REGISTERED shows the refund warning, and
                        // checkRoomCostValid then requires it to be ticked before the step can
                        // pass.
                        if (AppConstants.RoomRegistState.get(roomCostInfoResponse.roomStatus) != AppConstants.RoomRegistState.REGISTERED) {
                            acceptRefundWarningLayout.visibility = View.VISIBLE
                            acceptRefundWarningLayout.setOnClickListener {
                                acceptRefundWarningLayout.isSelected = !acceptRefundWarningLayout.isSelected
                            }
                        } else
                            acceptRefundWarningLayout.visibility = View.GONE
                        depositDescriptionTextView.text = roomCostInfoResponse.depost_explain
                        depositPriceTextView.text = roomCostInfoResponse.depost_price
                        roomCostInfoResponse.roomFee?.let {
                            leaseCostInputLayout.inputText = it.using_fee.toString()
                            managementCostInputLayout.inputText = it.mgmt_fee.toString()
                            // Each Include/NotInclude pair is set as opposites, so exactly one
                            // side is selected, the same rule the click listeners in
                            // initRoomInfoCost keep.
                            electricIncludeLayout.isSelected = !it.mgmt_electric
                            electricNotIncludeLayout.isSelected = it.mgmt_electric
                            gasIncludeLayout.isSelected = !it.mgmt_gas
                            gasNotIncludeLayout.isSelected = it.mgmt_gas
                            waterIncludeLayout.isSelected = !it.mgmt_water
                            waterNotIncludeLayout.isSelected = it.mgmt_water
                            internetIncludeLayout.isSelected = !it.mgmt_internet
                            internetNotIncludeLayout.isSelected = it.mgmt_internet
                            managementFeeDetailInputTypeLayout.inputText = it.mgmt_description ?: ""
                            cleaningFeeInputLayout.inputText = it.clean_fee.toString()
                            // minTerms index 0 is 1 week, so the position is one less than the
                            // week count: 4 selects index 3. A value of 0 or less leaves the
                            // spinner unchanged.
                            if (it.book_min_unit > 0) {
                                minimumTermSpinner.setSelection(it.book_min_unit - 1, false)
                            }
                            // Indexes follow refundRuleList: 0 prompt, 1 weak, 2 middle, 3 strong;
                            // an unknown type goes back to the prompt. When the position changes,
                            // the spinner's listener fills refundRuleInputLayout and loads the
                            // refund terms.
                            refundRuleSpinner.setSelection(
                                if (it.refund_type == "strong") 3
                                else if (it.refund_type == "middle") 2
                                else if (it.refund_type == "soft") 1
                                else 0, false)
                        }
                    }
                }

                override fun sendRequestFail(response: BaseResponse?) {
                    ProgressDialogHelper.dismiss()
                }
            })
    }

    /**
     * The facilities layout is built once, and its stored values are loaded only on that first
     * visit.
     */
    private fun setFacilitiesSettingView() {
        if (roomInfoFacilitiesBinding == null) {
            val facilitiesBinding = LayoutRoomInfoFacilitiesBinding.inflate(
                LayoutInflater.from(context), binding.contentsLayout, false
            )
            roomInfoFacilitiesBinding = facilitiesBinding
            binding.contentsLayout.addView(facilitiesBinding.root)
            initRoomInfoFacilities(facilitiesBinding)
            CoroutineScope(Dispatchers.Main).launch {
                delay(100)
                loadFacilitiesInfo()
            }
        }

        roomInfoFacilitiesBinding?.root?.visibility = View.VISIBLE
        basicInfoLayoutBinding?.root?.visibility = View.GONE
        roomInfoCostBinding?.root?.visibility = View.GONE
        roomIntroduceBinding?.root?.visibility = View.GONE
    }

    /**
     * Each call starts at most one upload and returns; when no photo is pending it calls
     * saveFacilitiesInfo instead. A photo is pending when it has a localUri but no savedPath, as
     * newly picked photos do.
     */
    internal fun uploadRoomImage(){

        // Without a connection a toast is shown and nothing is uploaded or saved.
        if(NetworkUtils.isNetworkConnected() == false) {
            PopupUtil.showBottomToast(requireActivity(), getString(R.string.msg_network_error))
            ProgressDialogHelper.dismiss()
            return
        }

        ProgressDialogHelper.show(requireActivity())

        // Uploads one pending photo at a time; the listener continues with the rest
        for (item in mPhotoGridAdapter.itemList) {
            // UploadRoomImageListener receives the item being uploaded and this fragment.
            if (item.savedPath.isNullOrEmpty() && item.localUri != null) {
                ImageHandler.uploadToS3WithFile(ImageHandler.Companion.UploadType.room, item.localUri!!, UploadRoomImageListener(item, this))
                return
            }
        }

        saveFacilitiesInfo()
    }

    /**
     * Runs once no photo is pending. Sends every option key with its isSelected flag as "true" or
     * "false", plus the savedPath of each photo in grid order; photos without a savedPath are left
     * out.
     */
    private fun saveFacilitiesInfo(){
        val imgUrls = ArrayList<String>()
        // Example: a grid of 8 loaded photos sends 8 paths, in itemList order.
        for ( photoItem in mPhotoGridAdapter.itemList ){
            photoItem.savedPath?.let {
                imgUrls.add(it)
            }
        }

        val params = HashMap<String, String>()
        params["rid"] = roomId.toString()

        // Keys do not overlap across the three lists, so no entry here overwrites another.
        for(item in basicOptionSelectedItemList)
            params[item.key] = item.isSelected.toString()
        for(item in additionalOptionSelectedItemList)
            params[item.key] = item.isSelected.toString()
        for(item in convenienceOptionSelectedItemList)
            params[item.key] = item.isSelected.toString()

        RetroClient.instance()
            .setFacilitiesInfo(params, imgUrls)
            .enqueue(object : RetroCallBack<DefaultResponse>() {
                // Success moves to the intro step; a failure only closes the dialog.
                override fun sendRequestSuccess(receivedData: BaseResponse) {
                    ProgressDialogHelper.dismiss()
                    currentStep++
                    showStep()
                }

                override fun sendRequestFail(response: BaseResponse) {
                    ProgressDialogHelper.dismiss()
                }
            })
    }

    /**
     * Loads only outside REGIST mode and for a stored room. In REGIST mode nothing is loaded, even
     * after saveBasicInfo has set roomId.
     */
    private fun loadFacilitiesInfo(){
        if(editRoomMode == AppConstants.EditRoomMode.REGIST)
            return

        if(roomId == 0)
            return

        ProgressDialogHelper.show(requireActivity())

        val params = HashMap<String, String>()
        params["rid"] = roomId.toString()
        RetroClient.instance()
            .getFacilitiesInfo(params)
            .enqueue(object : RetroCallBack<RoomFacilitiesInfo>() {
                override fun sendRequestSuccess(receivedData: BaseResponse) {
                    ProgressDialogHelper.dismiss()
                    var receivedInfo = receivedData as RoomFacilitiesInfo

                    // Each true flag marks the matching item. False or missing flags leave the
                    // item as it is, so this only adds selections. Every key checked here appears
                    // in one of the three lists.
                    roomInfoFacilitiesBinding?.let{

                        if(receivedInfo.opt_basic?.opt_basic_1 == true) updateOptionItemSelected("opt_basic_1")
                        if(receivedInfo.opt_basic?.opt_basic_2 == true) updateOptionItemSelected("opt_basic_2")
                        if(receivedInfo.opt_basic?.opt_basic_3 == true) updateOptionItemSelected("opt_basic_3")
                        if(receivedInfo.opt_basic?.opt_basic_4 == true) updateOptionItemSelected("opt_basic_4")
                        if(receivedInfo.opt_basic?.opt_basic_5 == true) updateOptionItemSelected("opt_basic_5")
                        if(receivedInfo.opt_basic?.opt_basic_6 == true) updateOptionItemSelected("opt_basic_6")
                        if(receivedInfo.opt_basic?.opt_basic_7 == true) updateOptionItemSelected("opt_basic_7")
                        if(receivedInfo.opt_basic?.opt_basic_8 == true) updateOptionItemSelected("opt_basic_8")

                        if(receivedInfo.opt_append?.opt_append_1 == true) updateOptionItemSelected("opt_append_1")
                        if(receivedInfo.opt_append?.opt_append_2 == true) updateOptionItemSelected("opt_append_2")
                        if(receivedInfo.opt_append?.opt_append_3 == true) updateOptionItemSelected("opt_append_3")
                        if(receivedInfo.opt_append?.opt_append_4 == true) updateOptionItemSelected("opt_append_4")
                        if(receivedInfo.opt_append?.opt_append_5 == true) updateOptionItemSelected("opt_append_5")
                        if(receivedInfo.opt_append?.opt_append_6 == true) updateOptionItemSelected("opt_append_6")
                        if(receivedInfo.opt_append?.opt_append_7 == true) updateOptionItemSelected("opt_append_7")
                        if(receivedInfo.opt_append?.opt_append_8 == true) updateOptionItemSelected("opt_append_8")
                        if(receivedInfo.opt_append?.opt_append_9 == true) updateOptionItemSelected("opt_append_9")
                        if(receivedInfo.opt_append?.opt_append_10== true) updateOptionItemSelected("opt_append_10")
                        if(receivedInfo.opt_append?.opt_append_11== true) updateOptionItemSelected("opt_append_11")
                        if(receivedInfo.opt_append?.opt_append_12== true) updateOptionItemSelected("opt_append_12")
                        if(receivedInfo.opt_append?.opt_append_13== true) updateOptionItemSelected("opt_append_13")
                        if(receivedInfo.opt_append?.opt_append_14== true) updateOptionItemSelected("opt_append_14")
                        if(receivedInfo.opt_append?.opt_append_15== true) updateOptionItemSelected("opt_append_15")

                        if(receivedInfo.opt_conv?.opt_conv_2 == true) updateOptionItemSelected("opt_conv_2")
                        if(receivedInfo.opt_conv?.opt_conv_3 == true) updateOptionItemSelected("opt_conv_3")
                        if(receivedInfo.opt_conv?.opt_conv_4 == true) updateOptionItemSelected("opt_conv_4")
                        if(receivedInfo.opt_conv?.opt_conv_5 == true) updateOptionItemSelected("opt_conv_5")
                        if(receivedInfo.opt_conv?.opt_conv_6 == true) updateOptionItemSelected("opt_conv_6")
                        if(receivedInfo.opt_conv?.opt_conv_7 == true) updateOptionItemSelected("opt_conv_7")
                        if(receivedInfo.opt_conv?.opt_conv_8 == true) updateOptionItemSelected("opt_conv_8")
                        if(receivedInfo.opt_conv?.opt_conv_9 == true) updateOptionItemSelected("opt_conv_9")
                        if(receivedInfo.opt_conv?.opt_conv_10== true) updateOptionItemSelected("opt_conv_10")
                        if(receivedInfo.opt_conv?.opt_conv_11== true) updateOptionItemSelected("opt_conv_11")
                        if(receivedInfo.opt_conv?.opt_conv_12== true) updateOptionItemSelected("opt_conv_12")
                        if(receivedInfo.opt_conv?.opt_conv_13== true) updateOptionItemSelected("opt_conv_13")
                        if(receivedInfo.opt_conv?.opt_conv_14== true) updateOptionItemSelected("opt_conv_14")
                        if(receivedInfo.opt_conv?.opt_conv_17== true) updateOptionItemSelected("opt_conv_17")

                        // Counts are refreshed after marking, because the rows still show the
                        // counts set in initRoomInfoFacilities.
                        setOptionCountText(it.basicOptionSelectedCountTextView, basicOptionSelectedItemList)
                        setOptionCountText(it.additionalOptionSelectedCountTextView, additionalOptionSelectedItemList)
                        setOptionCountText(it.convenienceOptionSelectedCountTextView, convenienceOptionSelectedItemList)

                        // Stored pictures enter the grid as PhotoItem(path, null): they have a
                        // savedPath and no localUri, so uploadRoomImage skips them and
                        // saveFacilitiesInfo sends their paths again.
                        val pictures = receivedInfo.pictures
                        if(pictures != null)
                        {
                            val picList = ArrayList<PhotoItem>()
                            for(pic in pictures) {
                                picList.add(PhotoItem(pic, null))
                            }
                            mPhotoGridAdapter.setData(picList)
                        }
                    }
                }

                override fun sendRequestFail(response: BaseResponse) {
                    ProgressDialogHelper.dismiss()
                }
            })
    }

    /**
     * Searches the basic, additional and convenience lists in that order and marks the first item
     * with the key; an unknown key changes nothing. Keys are unique across the lists, so the order
     * only cuts the search short.
     */
    private fun updateOptionItemSelected(key:String){
        var isFind = false
        for(item in basicOptionSelectedItemList){
            if(item.key == key) {
                item.isSelected = true
                isFind = true
                break
            }
        }

        if(isFind == true)
            return

        for(item in additionalOptionSelectedItemList){
            if(item.key == key) {
                item.isSelected = true
                isFind = true
                break
            }
        }

        if(isFind == true)
            return

        for(item in convenienceOptionSelectedItemList){
            if(item.key == key) {
                item.isSelected = true
                break
            }
        }
    }

    /**
     * The intro layout is built once and loaded only on that first visit; later visits just switch
     * visibility.
     */
    private fun setRoomIntroduceView(){

        if(roomIntroduceBinding == null) {
            val inflater = LayoutInflater.from(context)
            roomIntroduceBinding =
                LayoutRoomInfoIntroduceBinding.inflate(inflater, binding.contentsLayout, false)

            roomIntroduceBinding?.let { introduceBinding ->

                binding.contentsLayout.addView(introduceBinding.root)

                initRoomInfoIntroduce(introduceBinding)

                val mainScope = CoroutineScope(Dispatchers.Main)
                mainScope.launch {
                    delay(100)
                    loadIntroInfo()
                }
            }
        }

        roomIntroduceBinding?.let {
            it.root.visibility = View.VISIBLE
        }
        basicInfoLayoutBinding?.let{
            it.root.visibility = View.GONE
        }
        roomInfoCostBinding?.let{
            it.root.visibility = View.GONE
        }
        roomInfoFacilitiesBinding?.let {
            it.root.visibility = View.GONE
        }
    }

    /**
     * Runs without a confirmation dialog. Sends rid and the four texts; checkInfoInvalidPosition
     * has already required the description and transportation texts.
     */
    private fun saveIntroInfo() {
        ProgressDialogHelper.show(requireActivity())
        val params: MutableMap<String, String> = HashMap()
        params["rid"] = roomId.toString()
        roomIntroduceBinding?.run {
            params["room_description"] = roomInfoInputTypeLayout.getInputText()
            params["room_use_guide"] = roomUseMethodInputTypeLayout.getInputText()
            params["room_traffic"] = transportationInputTypeLayout.getInputText()
            params["room_description2"] = additionalDescriptionInputTypeLayout.getInputText()
        }
        RetroClient.instance()
            .setRoomIntroInfo(params)
            .enqueue(object : RetroCallBack<RoomSaveIntroResult>() {
                override fun sendRequestSuccess(receivedData: BaseResponse) {
                    ProgressDialogHelper.dismiss()
                    // available_review decides the route. With it, HouseHelper.requestHouseReview
                    // gets showRoomScheduleManageFragment and popFragment as its two callbacks;
                    // without it, the schedule prompt opens at once.
                    if ((receivedData as RoomSaveIntroResult).available_review) {
                        HouseHelper.requestHouseReview(
                            requireActivity(),
                            roomId,
                            { showRoomScheduleManageFragment() }
                        ) { popFragment() }
                    } else {
                        showRoomScheduleManageFragment()
                    }
                }

                override fun sendRequestFail(response: BaseResponse?) {
                    ProgressDialogHelper.dismiss()
                }
            })
    }

    private fun showRoomScheduleManageFragment() {
        // The new fragment gets roomId under "ROOM_ID". Its result comes back to onFragmentResult
        // with request code ROOM_SCHEDULE_UPDATE.
        PopupUtil.showOneButtonDialog(
            requireActivity(),
            getString(R.string.manage_schedule_title),
            getString(R.string.manage_schedule_message),
            clickListener = {
                val editHouseScheduleResultFragment = ManageHouseUseScheduleFragment()
                val arg = Bundle()
                arg.putInt("ROOM_ID", roomId)
                editHouseScheduleResultFragment.arguments = arg
                startFragmentForResult(
                    editHouseScheduleResultFragment,
                    AppConstants.RequestCode.ROOM_SCHEDULE_UPDATE
                )
            }
        )
    }

    override fun onFragmentResult(requestCode: Int, resultCode: MainBaseFragment.FRAGMENT_RESULT, data: Bundle?) {
        // ROOM_SCHEDULE_UPDATE must match the request code passed to startFragmentForResult in
        // showRoomScheduleManageFragment. Any result from that screen pops this fragment, whatever
        // the resultCode.
        if (requestCode == AppConstants.RequestCode.ROOM_SCHEDULE_UPDATE) {
            popFragment()
        }
    }

    /**
     * The same guard as the other loads: nothing is requested in REGIST mode or without a room id.
     */
    private fun loadIntroInfo() {
        if (editRoomMode == AppConstants.EditRoomMode.REGIST || roomId == 0) {
            return
        }
        ProgressDialogHelper.show(requireActivity())
        val params: MutableMap<String, String> = HashMap()
        params["rid"] = roomId.toString()
        RetroClient.instance()
            .getRoomIntroInfo(params)
            .enqueue(object : RetroCallBack<RoomIntroInfo>() {
                override fun sendRequestSuccess(receivedData: BaseResponse) {
                    ProgressDialogHelper.dismiss()
                    val info = receivedData as RoomIntroInfo
                    roomIntroduceBinding?.run {
                        // orEmpty turns a null text into an empty one, so a missing field clears
                        // its input.
                        roomInfoInputTypeLayout.setInputText(info.room_description.orEmpty())
                        roomUseMethodInputTypeLayout.setInputText(info.room_use_guide.orEmpty())
                        transportationInputTypeLayout.setInputText(info.room_traffic.orEmpty())
                        additionalDescriptionInputTypeLayout.setInputText(info.room_description2.orEmpty())
                    }
                }

                override fun sendRequestFail(response: BaseResponse?) {
                    ProgressDialogHelper.dismiss()
                }
            })
    }

    /**
     * Sets up every basic-info input once, right after inflation. Address, floor, building type,
     * elevator and parking are filled from the address dialog or from spinners, and the counts
     * start at 1 room, 1 bathroom, 0 kitchens and 0 living rooms.
     */
    private fun initBasicInfo(binding: LayoutRoomInfoBasicBinding) {
        binding.roomNameInputLayout.init(
            "",
            getString(R.string.room_name_hint)
        )
        binding.roomNameInputLayout.setInputTypeMaxCount(12)
        binding.roomNameInputLayout.checkDefaultEmptyInput()
        // The find button and both address fields open the same address dialog; the two address
        // fields are select-type fields that take no typing.
        binding.findAddressTextView.setOnClickListener { findAddress() }

        binding.streetAddressInputLayout.init(getString(R.string.address_street_hint))
        binding.streetAddressInputLayout.checkDefaultEmptyInput()
        binding.streetAddressInputLayout.setSelectTypeLayout()
        binding.streetAddressInputLayout.setClickListener { findAddress() }

        binding.addressLotInputLayout.init(getString(R.string.address_lot_hint))
        binding.addressLotInputLayout.checkDefaultEmptyInput()
        binding.addressLotInputLayout.setSelectTypeLayout()
        binding.addressLotInputLayout.setClickListener { findAddress() }

        binding.floorInputLayout.init("", "")
        binding.floorSpinner.dropDownVerticalOffset = Utils.convertDimenResIdToPixel(
            requireActivity(),
            R.dimen.input_edittext_height
        )
        // Index 0 is the floor_hint prompt, 1 and 2 are the under_ground and half_under labels,
        // and indexes 3 and up are 1 to 85 with the floor unit, 88 entries in all.
        // checkBasicInfoValid rejects the prompt text.
        val floorNamelist: MutableList<String> = ArrayList()
        floorNamelist.add(getString(R.string.floor_hint))
        floorNamelist.add(getString(R.string.under_ground))
        floorNamelist.add(getString(R.string.half_under))
        for (i in 1..85) {
            floorNamelist.add(i.toString() + getString(R.string.floor_unit))
        }
        // layout_empty_spinner is used for the closed view and layout_spinner_item for the
        // dropdown rows; the dropdown is offset down by R.dimen.input_edittext_height.
        val floorSpinnerArrayAdapter = ArrayAdapter(
            requireActivity(),
            R.layout.layout_empty_spinner,
            R.id.spinnerNameTextView,
            floorNamelist
        )
        floorSpinnerArrayAdapter.setDropDownViewResource(R.layout.layout_spinner_item)
        binding.floorSpinner.adapter = floorSpinnerArrayAdapter
        binding.floorSpinner.onItemSelectedListener = FloorSpinnerItemListener(
            binding,
            floorSpinnerArrayAdapter,
            this
        )

        binding.detailAddressInputLayout.init(getString(R.string.detail_address_hint))
        binding.detailAddressInputLayout.checkDefaultEmptyInput()

        // Size is checked when the field loses focus. checkHouseSizeValid marks the field in error
        // but does not move focus.
        binding.areaSizeInputLayout.init(
            "", "", InputType.TYPE_CLASS_NUMBER
        ) { v: View, hasFocus: Boolean ->
            if (!hasFocus) {
                checkHouseSizeValid()
            }
        }
        // The unit starts as pyeong. saveBasicInfo and checkHouseSizeValid both branch on this
        // right-hand text.
        binding.areaSizeInputLayout.setRightText(getString(R.string.area_pyoung))
        binding.areaSizeInputLayout.setInputType(InputType.TYPE_CLASS_NUMBER)
        binding.areaSizeInputLayout.setInputTypeMaxCount(4)
        binding.areaSizeInputLayout.setInputText("")
        binding.areaSizeInputLayout.showErrorMessage("")

        binding.buildingTypeInputLayout.init("", "")

        // Building type, elevator and parking follow the same pattern: an ArrayAdapter over a
        // string array resource, the same dropdown offset, and a listener class that is given the
        // binding, the adapter and this fragment.
        val buildingTypeSpinnerArrayAdapter = ArrayAdapter(
            requireActivity(),
            R.layout.layout_empty_spinner,
            R.id.spinnerNameTextView,
            resources.getStringArray(R.array.build_type)
        )
        buildingTypeSpinnerArrayAdapter.setDropDownViewResource(R.layout.layout_spinner_item)
        binding.buildingTypeSpinner.dropDownVerticalOffset = Utils.convertDimenResIdToPixel(
            requireActivity(),
            R.dimen.input_edittext_height
        )
        binding.buildingTypeSpinner.adapter = buildingTypeSpinnerArrayAdapter
        binding.buildingTypeSpinner.onItemSelectedListener = BuildingTypeSpinnerItemListener(
            binding, buildingTypeSpinnerArrayAdapter, this
        )

        binding.elevatorInputLayout.init("", "")

        val elevatorTypeSpinnerArrayAdapter = ArrayAdapter(
            requireActivity(),
            R.layout.layout_empty_spinner,
            R.id.spinnerNameTextView,
            resources.getStringArray(R.array.has_or_not)
        )
        elevatorTypeSpinnerArrayAdapter.setDropDownViewResource(R.layout.layout_spinner_item)
        binding.elevatorTypeSpinner.dropDownVerticalOffset = Utils.convertDimenResIdToPixel(
            requireActivity(),
            R.dimen.input_edittext_height
        )
        binding.elevatorTypeSpinner.adapter = elevatorTypeSpinnerArrayAdapter
        binding.elevatorTypeSpinner.onItemSelectedListener = ElevatorTypeSpinnerItemListener(
            binding, elevatorTypeSpinnerArrayAdapter, this
        )

        binding.parkingAvailableInputLayout.init("", "")

        val parkingAvailableSpinnerArrayAdapter = ArrayAdapter(
            requireActivity(),
            R.layout.layout_empty_spinner,
            R.id.spinnerNameTextView,
            resources.getStringArray(R.array.parking_available)
        )
        parkingAvailableSpinnerArrayAdapter.setDropDownViewResource(R.layout.layout_spinner_item)
        binding.parkingAvailableTypeSpinner.dropDownVerticalOffset = Utils.convertDimenResIdToPixel(
            requireActivity(),
            R.dimen.input_edittext_height
        )
        binding.parkingAvailableTypeSpinner.adapter = parkingAvailableSpinnerArrayAdapter
        binding.parkingAvailableTypeSpinner.onItemSelectedListener =
            ParkingAvailableSpinnerItemListener(
                binding, parkingAvailableSpinnerArrayAdapter, this
            )

        binding.parkingDetailInputTypeLayout.init(getString(R.string.parking_info_hint), 100)

        // Defaults are 1/1/0/0; loadBasicInfo overwrites them for a stored room.
        binding.roomCountEditText.setText("1")
        binding.bathroomCountEditText.setText("1")
        binding.kitchenCountEditText.setText("0")
        binding.livingroomCountEditText.setText("0")
        binding.roomCountEditText.addTextChangedListener(RoomCountTextWatcher(binding, this))
        // Focusing the room count clears it, and leaving it runs checkRoomCountValid, which flags
        // a blank or 0 count. RoomCountTextWatcher is given the binding and this fragment.
        binding.roomCountEditText.onFocusChangeListener = View.OnFocusChangeListener { v: View, hasFocus: Boolean ->
            if (!hasFocus) {
                checkRoomCountValid()
            } else {
                binding.roomCountEditText.setText("")
            }
        }
        // The other three counts share setTextInputHandler: cleared on focus, red border when left
        // blank.
        setTextInputHandler(binding.bathroomCountEditText)
        setTextInputHandler(binding.kitchenCountEditText)
        setTextInputHandler(binding.livingroomCountEditText)

        // Each toggle flips its own selected state on tap; saveBasicInfo sends that state.
        binding.duplexLayout.setOnClickListener { v -> v.isSelected = !v.isSelected }
        binding.notPrivateLayout.setOnClickListener { v -> v.isSelected = !v.isSelected }
        binding.shareKitchenLayout.setOnClickListener { v -> v.isSelected = !v.isSelected }
        binding.shareBathroomLayout.setOnClickListener { v -> v.isSelected = !v.isSelected }
    }

    // Room options are only shown for guest houses, gosiwons and share houses
    internal fun updateRoomStructureOption(basicInfoBinding: LayoutRoomInfoBasicBinding, text: String) {
        // Exact string match against three type names; any other text, including an empty one,
        // hides roomOptionLayout.
        if (text == "게스트하우스" ||
            text == "고시원" ||
            text == "쉐어하우스"
        ) {
            basicInfoBinding.roomOptionLayout.visibility = View.VISIBLE
        } else {
            basicInfoBinding.roomOptionLayout.visibility = View.GONE
        }
    }

    /**
     * Builds every cost input, spinner and listener. The discount spinners work in pairs: picking
     * a condition shows the value spinner, and picking a value turns the pair into a row and
     * resets both spinners to 0.
     */
    private fun initRoomInfoCost(costBinding: LayoutRoomInfoCostBinding) {
        // Checked by checkLeaseFeeValid when the field loses focus.
        costBinding.leaseCostInputLayout.init(
            "",
            "",
            InputType.TYPE_CLASS_NUMBER,
            true,
            View.OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    checkLeaseFeeValid()
                }
            }
        )
        costBinding.leaseCostInputLayout.setRightText(
            getString(R.string.fee_per_1week_unit),
            R.color.c_999999
        )
        costBinding.leaseCostInputLayout.setInputTypeMaxCount(15)
        if (editRoomMode == AppConstants.EditRoomMode.REGIST) {
            costBinding.leaseCostInputLayout.setInputText("0")
        }
        costBinding.managementCostInputLayout.init(
            "",
            "",
            InputType.TYPE_CLASS_NUMBER,
            true,
            { v, hasFocus ->
                if (!hasFocus) {
                    checkManagementCostValid()
                }
            }
        )
        costBinding.managementCostInputLayout.setRightText(
            getString(R.string.fee_per_1week_unit),
            R.color.c_999999
        )
        costBinding.managementCostInputLayout.setInputTypeMaxCount(15)
        // Every utility starts as included; each pair's two click listeners keep exactly one side
        // selected.
        costBinding.electricIncludeLayout.isSelected = true
        costBinding.gasIncludeLayout.isSelected = true
        costBinding.waterIncludeLayout.isSelected = true
        costBinding.internetIncludeLayout.isSelected = true
        costBinding.electricIncludeLayout.setOnClickListener {
            costBinding.electricIncludeLayout.isSelected = true
            costBinding.electricNotIncludeLayout.isSelected = false
        }
        costBinding.electricNotIncludeLayout.setOnClickListener {
            costBinding.electricIncludeLayout.isSelected = false
            costBinding.electricNotIncludeLayout.isSelected = true
        }
        costBinding.gasIncludeLayout.setOnClickListener {
            costBinding.gasIncludeLayout.isSelected = true
            costBinding.gasNotIncludeLayout.isSelected = false
        }
        costBinding.gasNotIncludeLayout.setOnClickListener {
            costBinding.gasIncludeLayout.isSelected = false
            costBinding.gasNotIncludeLayout.isSelected = true
        }
        costBinding.waterIncludeLayout.setOnClickListener {
            costBinding.waterIncludeLayout.isSelected = true
            costBinding.waterNotIncludeLayout.isSelected = false
        }
        costBinding.waterNotIncludeLayout.setOnClickListener {
            costBinding.waterIncludeLayout.isSelected = false
            costBinding.waterNotIncludeLayout.isSelected = true
        }
        costBinding.internetIncludeLayout.setOnClickListener {
            costBinding.internetIncludeLayout.isSelected = true
            costBinding.internetNotIncludeLayout.isSelected = false
        }
        costBinding.internetNotIncludeLayout.setOnClickListener {
            costBinding.internetIncludeLayout.isSelected = false
            costBinding.internetNotIncludeLayout.isSelected = true
        }
        costBinding.managementFeeDetailInputTypeLayout.init(
            getString(R.string.management_fee_detail_hint_simple),
            200,
            View.OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    checkManagementFeeDetailValid()
                }
            }
        )
        // The detail text is edited through a dialog, not typed directly
        costBinding.managementFeeDetailInputTypeLayout.binding.inputEditText.isFocusable = false
        costBinding.managementFeeDetailInputTypeLayout.binding.inputTypeLayout.setOnTouchListener(null)
        // A tap on the text goes to the layout's own click listener, which opens
        // ManagementFeeDetailDialog seeded with the current text and writes the returned text back
        // into the field.
        costBinding.managementFeeDetailInputTypeLayout.binding.inputEditText.setOnClickListener {
            costBinding.managementFeeDetailInputTypeLayout.performClick()
        }
        costBinding.managementFeeDetailInputTypeLayout.setOnClickListener {
            ManagementFeeDetailDialog(requireActivity()).apply {
                init(
                    costBinding.managementFeeDetailInputTypeLayout.getInputText(),
                    object : AppConstants.ITextDataListener {
                        override fun onTextSended(text: String) {
                            costBinding.managementFeeDetailInputTypeLayout.setInputText(
                                text
                            )
                        }
                    })
            }.show()
        }
        costBinding.managementFeeDetailInputTypeLayout.addTextChangeListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }

            // Non-empty text rechecks the detail, which clears the error once the dialog fills it;
            // emptying the text does not recheck.
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.length > 0) {
                    checkManagementFeeDetailValid()
                }
            }
        })
        costBinding.cleaningFeeInputLayout.init(
            "",
            "",
            InputType.TYPE_CLASS_NUMBER,
            true,
            { v, hasFocus ->
                if (!hasFocus) {
                    checkCleaningFeeValid()
                }
            }
        )
        // The cleaning fee starts at "0", which checkCleaningFeeValid accepts.
        costBinding.cleaningFeeInputLayout.setRightText(getString(R.string.won))
        costBinding.cleaningFeeInputLayout.setInputTypeMaxCount(15)
        costBinding.cleaningFeeInputLayout.setInputText("0")
        costBinding.minimumTermSpinner.dropDownVerticalOffset =
            Utils.convertDimenResIdToPixel(
                requireActivity(),
                R.dimen.input_edittext_height
            )
        // Twelve entries, 1 to 12 weeks; position p means p + 1 weeks, which loadCostInfo and
        // saveCostInfo both rely on.
        val minTerms = Array(12) { "${it + 1}${getString(R.string.week)}" }
        val minimumTermAdapter =
            ArrayAdapter(
                requireActivity(),
                R.layout.layout_room_spinner,
                R.id.spinnerNameTextView,
                minTerms
            )
        minimumTermAdapter.setDropDownViewResource(R.layout.layout_spinner_item)
        costBinding.minimumTermSpinner.adapter = minimumTermAdapter
        costBinding.refundRuleInputLayout.init("", "")
        costBinding.refundRuleSpinner.dropDownVerticalOffset =
            Utils.convertDimenResIdToPixel(
                requireActivity(),
                R.dimen.input_edittext_height
            )
        // This order fixes the indexes loadCostInfo selects: 0 prompt, 1 weak, 2 middle, 3 strong.
        val refundRuleList = arrayOf(
            getString(R.string.select_please),
            getString(R.string.weak),
            getString(R.string.middle),
            getString(R.string.strong)
        )
        val refundRuleAdapter =
            ArrayAdapter(
                requireActivity(),
                R.layout.layout_empty_spinner,
                R.id.spinnerNameTextView,
                refundRuleList
            )
        refundRuleAdapter.setDropDownViewResource(R.layout.layout_spinner_item)
        costBinding.refundRuleSpinner.adapter = refundRuleAdapter
        costBinding.refundRuleSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    // The refund id comes from the shown text. The prompt gives an empty id, which
                    // makes loadRefundTerms hide refundDetailLayout without a request.
                    val refundId =
                        when (refundRuleList[position]) {
                            getString(R.string.select_please) -> {
                                ""
                            }
                            getString(R.string.weak) -> {
                                "1" // 약환불
                            }
                            getString(R.string.middle) -> {
                                "2" // 중환불
                            }
                            getString(R.string.strong) -> {
                                "3" // 강환불
                            }
                            else -> {
                                ""
                            }
                        }
                    // The chosen rule is shown in the field that checkRoomCostValid reads.
                    costBinding.refundRuleInputLayout.setInputText(refundRuleList[position])
                    loadRefundTerms(costBinding, refundId)
                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }
        // Rebuilt from scratch: the entry at position 0, then 2 to 12 weeks, 12 entries in all.
        // Position 0 means no condition and hides the percent spinner.
        weekDiscountList.clear()
        weekDiscountList.add("0주")
        for (i in 0..10) {
            weekDiscountList.add("${i + 2}${getString(R.string.week)}")
        }
        val weekDiscountAdapter =
            ArrayAdapter(
                requireActivity(),
                R.layout.layout_empty_spinner,
                R.id.spinnerNameTextView,
                weekDiscountList
            )
        weekDiscountAdapter.setDropDownViewResource(R.layout.layout_spinner_item)
        costBinding.contractDiscountConditionTypeSpinner.dropDownVerticalOffset =
            Utils.convertDimenResIdToPixel(
                requireActivity(),
                R.dimen.input_edittext_height
            )
        costBinding.contractDiscountConditionTypeSpinner.adapter = weekDiscountAdapter
        costBinding.contractDiscountConditionTypeSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    // The condition label is set and the percent label emptied, so the percent
                    // listener's next call is taken as the preset rather than a user pick.
                    costBinding.contractDiscountConditionTypeTextView.text = weekDiscountList[position]
                    costBinding.contractDiscountPercentTextView.text = ""
                    // For a real condition the percent spinner is shown and left at index 1. At
                    // position 0 it is hidden and moved to the last index, and its listener then
                    // writes an empty label because the spinner is not visible.
                    if (position != 0) {
                        costBinding.contractDiscountPercentSpinner.visibility = View.VISIBLE
                        costBinding.contractDiscountPercentSpinner.setSelection(
                            discountPercentList.size - 1,
                            false
                        )
                        costBinding.contractDiscountPercentSpinner.setSelection(1, false)
                    } else {
                        costBinding.contractDiscountPercentSpinner.visibility = View.GONE
                        costBinding.contractDiscountPercentSpinner.setSelection(
                            discountPercentList.size - 1,
                            false
                        )
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        // Index 0 is the discount_rate prompt, and 1 to 20 are 5% to 80%.
        // updateLongTermContractDiscountItem ignores position 0.
        discountPercentList.clear()
        discountPercentList.add(getString(R.string.discount_rate))
        discountPercentList.add("5%")
        discountPercentList.add("6%")
        discountPercentList.add("7%")
        discountPercentList.add("8%")
        discountPercentList.add("9%")
        discountPercentList.add("10%")
        discountPercentList.add("15%")
        discountPercentList.add("20%")
        discountPercentList.add("25%")
        discountPercentList.add("30%")
        discountPercentList.add("35%")
        discountPercentList.add("40%")
        discountPercentList.add("45%")
        discountPercentList.add("50%")
        discountPercentList.add("55%")
        discountPercentList.add("60%")
        discountPercentList.add("65%")
        discountPercentList.add("70%")
        discountPercentList.add("75%")
        discountPercentList.add("80%")
        val discountPercentAdapter =
            ArrayAdapter(
                requireActivity(),
                R.layout.layout_empty_spinner,
                R.id.spinnerNameTextView,
                discountPercentList
            )
        discountPercentAdapter.setDropDownViewResource(R.layout.layout_spinner_item)
        costBinding.contractDiscountPercentSpinner.dropDownVerticalOffset =
            Utils.convertDimenResIdToPixel(
                requireActivity(),
                R.dimen.input_edittext_height
            )
        costBinding.contractDiscountPercentSpinner.adapter = discountPercentAdapter
        costBinding.contractDiscountPercentSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    // The condition listener's preset (5%) lands here while the label is still
                    // empty, so only a rate the user picks adds the row.
                    val picked = costBinding.contractDiscountPercentTextView.text.isNotEmpty()
                    // A hidden spinner always writes an empty label.
                    costBinding.contractDiscountPercentTextView.text = if (parent.visibility == View.VISIBLE) discountPercentList[position] else ""
                    // Example: the 4-week condition is chosen and the label is preset to 5%; the
                    // user then picks 10%, picked is true, the label becomes 10%, and
                    // updateLongTermContractDiscountItem adds or updates the 4-week row.
                    if (picked) updateLongTermContractDiscountItem()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        // Position 0 is the zero-day entry, then 1 to 7 days, 8 entries in all.
        earlyEnterItemList.clear()
        earlyEnterItemList.add("0일")
        for (i in 1..7) {
            earlyEnterItemList.add("$i${getString(R.string.day)}")
        }
        val earlyEnterItemAdapter =
            ArrayAdapter(
                requireActivity(),
                R.layout.layout_empty_spinner,
                R.id.spinnerNameTextView,
                earlyEnterItemList
            )
        earlyEnterItemAdapter.setDropDownViewResource(R.layout.layout_spinner_item)
        costBinding.earlyEnterDiscountSpinner.dropDownVerticalOffset =
            Utils.convertDimenResIdToPixel(
                requireActivity(),
                R.dimen.input_edittext_height
            )
        costBinding.earlyEnterDiscountSpinner.adapter = earlyEnterItemAdapter
        costBinding.earlyEnterDiscountSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    costBinding.earlyEnterDiscountConditionTextView.text = earlyEnterItemList[position]
                    costBinding.earlyEnterDiscountPriceTextView.text = ""
                    if (position != 0) {
                        costBinding.earlyEnterDiscountPriceSpinner.visibility = View.VISIBLE
                        costBinding.earlyEnterDiscountPriceSpinner.setSelection(
                            wonList.size - 1,
                            false
                        )
                        costBinding.earlyEnterDiscountPriceSpinner.setSelection(1, false)
                    } else {
                        costBinding.earlyEnterDiscountPriceSpinner.visibility = View.GONE
                        costBinding.earlyEnterDiscountPriceSpinner.setSelection(
                            wonList.size - 1,
                            false
                        )
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        // Index 0 is the discount_price prompt, then 1 to 30 with the ten_thousand_won suffix, 31
        // entries in all.
        wonList.clear()
        wonList.add(getString(R.string.discount_price))
        for (i in 0..29) {
            wonList.add("${i + 1}${getString(R.string.ten_thousand_won)}")
        }
        val wonAdapter =
            ArrayAdapter(
                requireActivity(),
                R.layout.layout_empty_spinner,
                R.id.spinnerNameTextView,
                wonList
            )
        wonAdapter.setDropDownViewResource(R.layout.layout_spinner_item)
        costBinding.earlyEnterDiscountPriceSpinner.dropDownVerticalOffset =
            Utils.convertDimenResIdToPixel(
                requireActivity(),
                R.dimen.input_edittext_height
            )
        costBinding.earlyEnterDiscountPriceSpinner.adapter = wonAdapter
        costBinding.earlyEnterDiscountPriceSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    // The same preset-or-pick rule as the percent spinner: only a change made
                    // while the label already holds a value adds the row through
                    // earlyEnterDiscountItem.
                    val picked = costBinding.earlyEnterDiscountPriceTextView.text.isNotEmpty()
                    costBinding.earlyEnterDiscountPriceTextView.text = if (parent.visibility == View.VISIBLE) wonList[position] else ""
                    if (picked) earlyEnterDiscountItem()
                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }
    }

    // Loads the refund terms for the selected refund type; an empty type hides the details
    private fun loadRefundTerms(costBinding: LayoutRoomInfoCostBinding, refundId: String) {
        if (refundId.isEmpty()) {
            costBinding.refundDetailLayout.visibility = View.GONE
            return
        }
        // The progress dialog is shown before the request is queued. RefundTermsCallback receives
        // this fragment along with the binding and the id.
        ProgressDialogHelper.show(requireActivity())
        val params = ArrayMap<String, String>()
        params["refund_type"] = refundId
        RetroClient.instance().getRoomTermRefund(params).enqueue(
            RefundTermsCallback(costBinding, refundId, editHouseInfoFragment = this)
        )
    }

    // Handles the long-term contract discount and early-enter discount items: reading the
    // chosen conditions, validating them against the existing item rows, and adding,
    // updating or removing the item views and their top lines.
    private fun updateLongTermDiscountItemView(type: String, percent: String) {
        // type is the number plus the week text and percent the number plus %, while rows hold the
        // condition with week_more instead; each text must reduce to a whole number for toInt.
        val typeNumber = type.replace(getString(R.string.week), "").toInt()
        val percentNumber = percent.replace("%", "").toInt()
        var existPosition: Int = -1
        var failError = ""
        var updateLogic = false
        var updateItem: DiscountItemLayout? = null
        // Scans every row. A row with the same week count is kept for update, and existPosition
        // ends as the first row with more weeks, where a new row is inserted so rows stay in
        // ascending week order.
        if (roomInfoCostBinding!!.longContractDiscountItemLayout.childCount != 0) {
            for ((index, view) in roomInfoCostBinding!!.longContractDiscountItemLayout.children.withIndex()) {
                view as DiscountItemLayout
                val itemTypeNumber =
                    view.condition.replace(getString(R.string.week_more), "").toInt()
                val itemPercentNumber = view.discount.replace("%", "").toInt()

                // Example: rows 4 weeks at 5% and 8 weeks at 10%. Adding 6 weeks at 7% passes row
                // 0 (6 > 4, 7 > 5) and row 1 (6 < 8, 7 < 10), so existPosition is 1 and the row
                // goes between them; 6 weeks at 12% fails at row 1 because 12 >= 10.
                if (typeNumber == itemTypeNumber) {
                    // A matching row does not stop the scan, so the new percent is still checked
                    // against the other rows before the update.
                    updateLogic = true
                    updateItem = view
                } else {
                    // A longer period must have a strictly higher discount
                    if (typeNumber < itemTypeNumber) {
                        if (existPosition == -1) {
                            existPosition = index
                        }
                        if (percentNumber >= itemPercentNumber) {
                            failError = getString(R.string.long_term_discount_error)
                            break
                        }
                    } else {
                        if (percentNumber <= itemPercentNumber) {
                            failError = getString(R.string.long_term_discount_error)
                            break
                        }
                    }
                }
            }
        }

        // A failed check only shows the dialog; no row changes.
        if (failError.isNotEmpty()) {
            PopupUtil.showOneButtonDialog(requireActivity(), failError)
        } else {
            val conditionString = typeNumber.toString() + getString(R.string.week_more)
            if (!updateLogic) {
                val longContractDiscountTextLine =
                    DiscountItemLayout(requireContext()).apply {
                        // The row's remove callback drops it from the layout and refreshes the top
                        // lines; saveCostInfo reads whatever rows remain.
                        init(conditionString, percent) {
                            roomInfoCostBinding!!.longContractDiscountItemLayout.removeView(this)
                            updateLongTermDiscountChildLine()
                        }
                    }

                // -1 means no row has more weeks, so the new row goes at the end.
                if (existPosition != -1) {
                    roomInfoCostBinding!!.longContractDiscountItemLayout.addView(
                        longContractDiscountTextLine,
                        existPosition
                    )
                } else {
                    roomInfoCostBinding!!.longContractDiscountItemLayout.addView(
                        longContractDiscountTextLine
                    )
                }

                updateLongTermDiscountChildLine()
            } else {
                // An existing row keeps its place and only gets the new texts.
                updateItem?.let {
                    it.updateData(conditionString, percent)
                }
            }
        }
    }

    /**
     * The first row passes false to updateTopLineVisible and every later row true; called after
     * each add or remove so the rule holds for the new order.
     */
    private fun updateLongTermDiscountChildLine() {
        roomInfoCostBinding!!.longContractDiscountItemLayout.children.forEachIndexed { index, view ->
            view as DiscountItemLayout
            view.updateTopLineVisible(index != 0)
        }
    }

    /**
     * internal, and reached through the percent listener. Both spinners must be off position 0;
     * the row is built from the two labels, then both spinners go back to 0, and the condition
     * listener hides the percent spinner.
     */
    internal fun updateLongTermContractDiscountItem() {
        if (roomInfoCostBinding!!.contractDiscountConditionTypeSpinner.selectedItemPosition != 0 &&
            roomInfoCostBinding!!.contractDiscountPercentSpinner.selectedItemPosition != 0
        ) {
            updateLongTermDiscountItemView(
                roomInfoCostBinding!!.contractDiscountConditionTypeTextView.text.toString(),
                roomInfoCostBinding!!.contractDiscountPercentTextView.text.toString()
            )
            roomInfoCostBinding!!.contractDiscountConditionTypeSpinner.setSelection(0, false)
            roomInfoCostBinding!!.contractDiscountPercentSpinner.setSelection(0, false)
        }
    }

    private fun updateEarlyEnterItemView(day: String, money: String) {
        val dayNumber = day.replace(getString(R.string.day), "").toInt()
        // The sooner the move-in, the bigger the discount. For example, with an existing row of 3
        // days at 5, a new 1 day must be above 5 and a new 7 days must be below 5.
        val moneyNumber = money.replace(getString(R.string.ten_thousand_won), "").toInt()
        // Rows are kept in ascending day order; a new row is inserted before the first row with
        // more days.
        var existPosition: Int = -1
        var failError = ""
        var updateLogic = false
        var updateItem: DiscountItemLayout? = null
        if (roomInfoCostBinding!!.earlyEnterDiscountItemLayout.childCount != 0) {
            for ((index, view) in roomInfoCostBinding!!.earlyEnterDiscountItemLayout.children.withIndex()) {
                view as DiscountItemLayout
                val itemDayNumber =
                    view.condition.replace(getString(R.string.day), "").toInt()
                val itemMoneyNumber =
                    view.discount.replace(getString(R.string.ten_thousand_won), "").toInt()

                // A matching day stops the scan at once, so later rows are not checked against the
                // new amount before the update.
                if (dayNumber == itemDayNumber) {
                    updateLogic = true
                    updateItem = view
                    break
                } else {
                    // Fewer days before the move-in must have a strictly higher discount
                    if (dayNumber < itemDayNumber) {
                        if (existPosition == -1) {
                            existPosition = index
                        }
                        if (moneyNumber <= itemMoneyNumber) {
                            failError = getString(R.string.early_enter_discount_error)
                            break
                        }
                    } else {
                        if (moneyNumber >= itemMoneyNumber) {
                            failError = getString(R.string.early_enter_discount_error)
                            break
                        }
                    }
                }
            }
        }
        if (failError.isNotEmpty()) {
            PopupUtil.showOneButtonDialog(requireActivity(), failError)
        } else {
            if (!updateLogic) {
                val earlyEnterDicsountTextLine =
                    DiscountItemLayout(requireContext()).apply {
                        // Early rows keep the day and money text as given, units included;
                        // saveCostInfo strips the units again.
                        init(day, money) {
                            roomInfoCostBinding!!.earlyEnterDiscountItemLayout.removeView(this)
                            updateearlyEnterDiscountChildLine()
                        }
                    }

                if (existPosition != -1) {
                    roomInfoCostBinding!!.earlyEnterDiscountItemLayout.addView(
                        earlyEnterDicsountTextLine,
                        existPosition
                    )
                } else {
                    roomInfoCostBinding!!.earlyEnterDiscountItemLayout.addView(
                        earlyEnterDicsountTextLine
                    )
                }
                updateearlyEnterDiscountChildLine()
            } else {
                updateItem?.let {
                    it.updateData(day, money)
                }
            }
        }
    }

    /**
     * The same top-line rule as the long-term rows: only the first row passes false.
     */
    private fun updateearlyEnterDiscountChildLine() {
        roomInfoCostBinding!!.earlyEnterDiscountItemLayout.children.forEachIndexed { index, view ->
            view as DiscountItemLayout
            view.updateTopLineVisible(index != 0)
        }
    }

    /**
     * internal, and reached through the price listener; the same rule as
     * updateLongTermContractDiscountItem, using the day and price labels.
     */
    internal fun earlyEnterDiscountItem() {
        if (roomInfoCostBinding!!.earlyEnterDiscountSpinner.selectedItemPosition != 0 &&
            roomInfoCostBinding!!.earlyEnterDiscountPriceSpinner.selectedItemPosition != 0
        ) {
            updateEarlyEnterItemView(
                roomInfoCostBinding!!.earlyEnterDiscountConditionTextView.text.toString(),
                roomInfoCostBinding!!.earlyEnterDiscountPriceTextView.text.toString()
            )
            roomInfoCostBinding!!.earlyEnterDiscountSpinner.setSelection(0, false)
            roomInfoCostBinding!!.earlyEnterDiscountPriceSpinner.setSelection(0, false)
        }
    }

    /**
     * Fills the three option lists and wires the option rows, the photo button and the
     * drag-enabled photo grid. It runs only on the facilities layout's first inflation, so the
     * lists are not filled twice.
     */
    private fun initRoomInfoFacilities(facilitiesBinding: LayoutRoomInfoFacilitiesBinding) {
        // Items are grouped by screen section, not by key prefix: opt_append_1 sits in the basic
        // list, and opt_basic_7 and opt_basic_8 in the additional list.
        basicOptionSelectedItemList.also {
            it.add(RoomOptionItem("opt_basic_1", "냉장고"))
            it.add(RoomOptionItem("opt_basic_2", "세탁기"))
            it.add(RoomOptionItem("opt_basic_3", "에어컨"))
            it.add(RoomOptionItem("opt_basic_4", "싱크대"))
            it.add(RoomOptionItem("opt_basic_5", "침대"))
            it.add(RoomOptionItem("opt_basic_6", "TV"))
            it.add(RoomOptionItem("opt_append_1", "인터넷(Wi-Fi)"))
        }

        additionalOptionSelectedItemList.also {
            it.add(RoomOptionItem("opt_basic_7", "도어락 (전자식 번호키 설치)"))
            it.add(RoomOptionItem("opt_basic_8", "CCTV (건물 입구 및 주차장 설치 유무)"))
            it.add(RoomOptionItem("opt_append_11", "관리실"))
            it.add(RoomOptionItem("opt_append_3", "가스레인지"))
            it.add(RoomOptionItem("opt_append_4", "인덕션"))
            it.add(RoomOptionItem("opt_append_5", "전자레인지"))
            it.add(RoomOptionItem("opt_append_12", "식탁"))
            it.add(RoomOptionItem("opt_append_7", "신발장"))
            it.add(RoomOptionItem("opt_append_8", "옷장"))
            it.add(RoomOptionItem("opt_append_9", "드레스룸"))
            it.add(RoomOptionItem("opt_append_15", "화장대"))
            it.add(RoomOptionItem("opt_append_2", "케이블 TV"))
            it.add(RoomOptionItem("opt_append_14", "쇼파"))
            it.add(RoomOptionItem("opt_append_6", "책상"))
            it.add(RoomOptionItem("opt_append_13", "커튼"))
            it.add(RoomOptionItem("opt_append_10", "발코니/베란다"))
        }

        convenienceOptionSelectedItemList.also {
            it.add(RoomOptionItem("opt_conv_2", "반려동물 가능"))
            it.add(RoomOptionItem("opt_conv_3", "냉난방기"))
            it.add(RoomOptionItem("opt_conv_4", "히터"))
            it.add(RoomOptionItem("opt_conv_6", "공기청정기"))
            it.add(RoomOptionItem("opt_conv_10", "건조기"))
            it.add(RoomOptionItem("opt_conv_9", "다리미"))
            it.add(RoomOptionItem("opt_conv_11", "정수기"))
            it.add(RoomOptionItem("opt_conv_5", "전기밥솥"))
            it.add(RoomOptionItem("opt_conv_8", "전기포트"))
            it.add(RoomOptionItem("opt_conv_13", "식기 (그릇, 수저)"))
            it.add(RoomOptionItem("opt_conv_14", "조리도구 (팬, 냄비)"))
            it.add(RoomOptionItem("opt_conv_12", "욕조"))
            it.add(RoomOptionItem("opt_conv_7", "드라이어"))
            it.add(RoomOptionItem("opt_conv_17", "비데"))
        }

        // The count texts start from the lists' current flags, which are all unselected unless
        // RoomOptionItem starts them otherwise.
        setOptionCountText(facilitiesBinding.basicOptionSelectedCountTextView, basicOptionSelectedItemList)
        // Each option row opens OptionSelectFragment with a title and a copy() of each item under
        // SELECTED_ITEM_LIST, then registers a listener for the OPTION_SELECT result that is given
        // this fragment and the facilities binding.
        facilitiesBinding.basicOptionLayout.setOnClickListener {
            val selectFragment = OptionSelectFragment()
            val bundle = Bundle()
            bundle.putString("TITLE_TEXT", getString(R.string.basic_option))
            val itemList = arrayListOf<RoomOptionItem>().apply {
                basicOptionSelectedItemList.forEach {
                    add(it.copy())
                }
            }
            bundle.putParcelableArrayList("SELECTED_ITEM_LIST", itemList)
            selectFragment.arguments = bundle
            addFragment(selectFragment)
            selectFragment.setFragmentResultListener("OPTION_SELECT", BasicOptionSelectListener(this, facilitiesBinding))
        }

        setOptionCountText(facilitiesBinding.additionalOptionSelectedCountTextView, additionalOptionSelectedItemList)
        facilitiesBinding.additionalOptionLayout.setOnClickListener {
            val selectFragment = OptionSelectFragment()
            val bundle = Bundle()
            bundle.putString("TITLE_TEXT", getString(R.string.addition_option))
            val itemList = arrayListOf<RoomOptionItem>().apply {
                additionalOptionSelectedItemList.forEach {
                    add(it.copy())
                }
            }
            bundle.putParcelableArrayList("SELECTED_ITEM_LIST", itemList)
            selectFragment.arguments = bundle
            addFragment(selectFragment)
            selectFragment.setFragmentResultListener("OPTION_SELECT", AdditionalOptionSelectListener(this, facilitiesBinding))
        }

        setOptionCountText(facilitiesBinding.convenienceOptionSelectedCountTextView, convenienceOptionSelectedItemList)
        facilitiesBinding.convenienceOptionLayout.setOnClickListener {
            val selectFragment = OptionSelectFragment()
            val bundle = Bundle()
            bundle.putString("TITLE_TEXT", getString(R.string.convenience_option))
            val itemList = arrayListOf<RoomOptionItem>().apply {
                convenienceOptionSelectedItemList.forEach {
                    add(it.copy())
                }
            }
            bundle.putParcelableArrayList("SELECTED_ITEM_LIST", itemList)
            selectFragment.arguments = bundle
            addFragment(selectFragment)
            selectFragment.setFragmentResultListener("OPTION_SELECT", ConvenienceOptionSelectListener(this, facilitiesBinding))
        }

        facilitiesBinding.roomPhotoDescriptionTextView.text = Utils.getSectionOfTextColor(requireActivity(), R.color.c_danger, getString(R.string.regist_room_photo_description1), getString(R.string.photo_count))

        facilitiesBinding.photoAddLayout.setOnClickListener {
            selectPhoto()
        }

        facilitiesBinding.photoRecyclerView.layoutManager = GridLayoutManager(getContext(), 3)

        // A drag starts only after a 500 ms long press, never on move; the remaining values set
        // how the dragged photo looks.
        mRecyclerViewDragDropManager = RecyclerViewDragDropManager().apply {
            setInitiateOnLongPress(true)
            setInitiateOnMove(false)
            setLongPressTimeout(500)

            setDragStartItemAnimationDuration(200)
            setDraggingItemAlpha(0.8f)
            setDraggingItemScale(1.3f)
            setDraggingItemRotation(15.0f)
        }

        // The RecyclerView gets the wrapped adapter, not mPhotoGridAdapter, and attachRecyclerView
        // runs last, after the layout manager, adapter and animator are set.
        mWrappedAdapter = mRecyclerViewDragDropManager!!.createWrappedAdapter(mPhotoGridAdapter)

        val animator: GeneralItemAnimator = DraggableItemAnimator()
        layoutManager = GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false)
        facilitiesBinding.photoRecyclerView.layoutManager = layoutManager
        facilitiesBinding.photoRecyclerView.adapter = mWrappedAdapter
        facilitiesBinding.photoRecyclerView.itemAnimator = animator

        mRecyclerViewDragDropManager!!.attachRecyclerView(facilitiesBinding.photoRecyclerView)
    }

    private fun selectPhoto() {
        // The picker's cap is the room left under the IMAGE_COUNT_MAX photo limit at launch time.
        // With 17 photos already added, the user can pick 3.
        val selectPhotoMax = IMAGE_COUNT_MAX - mPhotoGridAdapter.itemCount
        TedImagePicker.with(requireContext())
            .showTitle(true)
            .title(getString(R.string.select_photo))
            .image().max(selectPhotoMax, "최대 20장의 사진을 등록할 수 있습니다.")
            .errorListener { }
            .cancelListener { }
            .startMultiImage { uriList ->
                val itemCount = mPhotoGridAdapter.itemCount
                if(itemCount >= IMAGE_COUNT_MAX) {
                    PopupUtil.showBottomToast(requireActivity(), "최대 20장의 사진을 선택할 수 있습니다.")
                    return@startMultiImage
                }

                val selectCount = IMAGE_COUNT_MAX - itemCount
                if(uriList.size > selectCount){
                    PopupUtil.showBottomToast(requireActivity(), "최대 20장의 사진을 선택할 수 있습니다.")
                }

                // Only take as many photos as still fit into the IMAGE_COUNT_MAX photo limit
                val insertList = arrayListOf<PhotoItem>()
                // Example: 17 photos in the grid and 5 picked: selectCount is 3, indexes 0 to 2
                // are added, and the loop stops at index 2 since 2 + 1 >= 3. Each new item has a
                // localUri and no savedPath, so uploadRoomImage will upload it.
                for ((index, uri) in uriList.withIndex()) {
                    insertList.add(PhotoItem(null, uri))
                    if(index + 1 >= selectCount) {
                        break
                    }
                }
                mPhotoGridAdapter.setData(insertList)
            }
    }

    /**
     * Counts the selected items and highlights the number inside the formatted text. Example: 3
     * selected items give the selected_item_count_format text with "3" in c_5C44E3.
     */
    fun setOptionCountText(textView: TextView, itemList : ArrayList<RoomOptionItem>) {
        val selectedCount = itemList.count { it.isSelected }
        val selectedCountText = getString(R.string.selected_item_count_format).format(selectedCount)
        textView.text = Utils.getSectionOfTextColor(requireActivity(), R.color.c_5C44E3, selectedCountText, selectedCount.toString())
    }

    /**
     * Description and transportation are checked when they lose focus and on every non-empty
     * change; the use-guide and additional texts have no check.
     */
    private fun initRoomInfoIntroduce(roomIntroduceBinding: LayoutRoomInfoIntroduceBinding) {
        roomIntroduceBinding.roomInfoInputTypeLayout.init(
            getString(R.string.room_info_hint),
            200
        ) { _, hasFocus ->
            if (!hasFocus) {
                checkRoomInfoValid()
            }
        }
        roomIntroduceBinding.roomInfoInputTypeLayout.addTextChangeListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    if (it.isNotEmpty()) {
                        checkRoomInfoValid()
                    }
                }
            }

        })
        roomIntroduceBinding.roomUseMethodInputTypeLayout.init(
            getString(R.string.room_use_method_hint),
            200
        )

        roomIntroduceBinding.transportationInputTypeLayout.init(
            getString(R.string.transportation_hint),
            200
        ) { _, hasFocus ->
            if (!hasFocus) {
                checkTransportationValid()
            }
        }
        roomIntroduceBinding.transportationInputTypeLayout.addTextChangeListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    if (it.isNotEmpty()) {
                        checkTransportationValid()
                    }
                }
            }

        })

        roomIntroduceBinding.additionalDescriptionInputTypeLayout.init(
            getString(R.string.additional_description_hint),
            500
        )
    }

    private fun setTextInputHandler(editText: EditText) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // Gaining focus clears the field, and leaving it blank paints the parent's border red. The
        // EditText's parent must be a LinearLayout for the cast.
        editText.setOnFocusChangeListener { _, isFocus ->
            if (!isFocus) {
                // An empty field gets the danger border on its parent layout
                if (editText.text.toString().isBlank()) {
                    val parentLayout = editText.parent as LinearLayout
                    parentLayout.setBackgroundResource(R.drawable.rounded_corner_box_white_bg_stroke_danger)
                }
            } else {
                editText.setText("")
            }
        }
    }

    /**
     * The dialog's bundle replaces addressBundle, and the two address fields are updated in a post
     * on the basic layout's root, which then dismisses the dialog. Without a basic layout the
     * bundle is dropped and the dialog stays open.
     */
    private fun findAddress() {
        val addressSearchDialog = AddressSearchDialog(requireActivity())
        addressSearchDialog.init(
            requireActivity() as BaseActivity,
            object : AppConstants.IBundleDataListener {
                override fun onDataReceived(bundle: Bundle) {
                    val binding = basicInfoLayoutBinding
                    if (binding != null) {
                        addressBundle = bundle
                        binding.root.post {
                            updateAddress()
                            addressSearchDialog.dismiss()
                        }
                    }
                }

            })
        addressSearchDialog.show()
    }

    /**
     * Only the street and lot addresses are shown; the other bundle fields are kept for
     * saveBasicInfo. A missing key shows an empty field.
     */
    private fun updateAddress() {
        val streetAddress: String? = addressBundle?.getString("addr_street")
        val addressLot: String? = addressBundle?.getString("addr_lot")

        basicInfoLayoutBinding!!.streetAddressInputLayout.setInputText(streetAddress ?: "")
        basicInfoLayoutBinding!!.addressLotInputLayout.setInputText(addressLot ?: "")
    }

    /**
     * Checks run in order: empty or 0, then below 50000, then the layout's own error state.
     * Example: "45,000" becomes "45000" and fails the minimum, while "50,000" passes if the layout
     * is not in error.
     */
    private fun checkLeaseFeeValid(): Boolean {
        val currentLeaseFee =
            roomInfoCostBinding!!.leaseCostInputLayout.getInputText().replace(",", "")
        return if (currentLeaseFee.isEmpty() || currentLeaseFee.toLong() == 0L) {
            roomInfoCostBinding!!.leaseCostInputLayout.showErrorMessage(getString(R.string.lease_fee_message))
            false
        } else if (currentLeaseFee.toLong() < 50000) {
            roomInfoCostBinding!!.leaseCostInputLayout.showErrorMessage(getString(R.string.minimum_lease_fee_message))
            false

        } else if (roomInfoCostBinding!!.leaseCostInputLayout.isErrorState()) {
            roomInfoCostBinding!!.leaseCostInputLayout.showErrorMessage(getString(R.string.lease_fee_message))
            false
        } else {
            roomInfoCostBinding!!.leaseCostInputLayout.showErrorMessage("")
            true
        }
    }

    /**
     * Unlike the lease fee, 0 is accepted and returns before the error-state check; 1 to 999 fails
     * the minimum. Example: "500" fails, "0" passes, and "1,000" passes unless the layout is in
     * error.
     */
    private fun checkManagementCostValid(): Boolean {
        val currentManagementFee =
            roomInfoCostBinding!!.managementCostInputLayout.getInputText().replace(",", "")
        return if (currentManagementFee.isEmpty()) {
            roomInfoCostBinding!!.managementCostInputLayout.showErrorMessage(getString(R.string.management_fee_message))
            false
        } else if (currentManagementFee.toLong() == 0L) {
            roomInfoCostBinding!!.managementCostInputLayout.showErrorMessage("")
            true
        } else if (currentManagementFee.toLong() < 1000) {
            roomInfoCostBinding!!.managementCostInputLayout.showErrorMessage(getString(R.string.minimum_fee_message))
            false
        } else if (roomInfoCostBinding!!.managementCostInputLayout.isErrorState()) {
            roomInfoCostBinding!!.managementCostInputLayout.showErrorMessage(getString(R.string.management_fee_message))
            false
        } else {
            roomInfoCostBinding!!.managementCostInputLayout.showErrorMessage("")
            true
        }
    }

    /**
     * The detail is required: empty text or the layout's error state fails.
     */
    private fun checkManagementFeeDetailValid(): Boolean {
        val detailText = roomInfoCostBinding!!.managementFeeDetailInputTypeLayout.getInputText()
        return if (roomInfoCostBinding!!.managementFeeDetailInputTypeLayout.isErrorState() || detailText.isEmpty()) {
            roomInfoCostBinding!!.managementFeeDetailInputTypeLayout.showErrorMessage(
                getString(
                    R.string.management_fee_detail_message
                )
            )
            false
        } else {
            roomInfoCostBinding!!.managementFeeDetailInputTypeLayout.showErrorMessage("")
            true
        }
    }

    /**
     * The same rule as the management fee: empty fails, 0 passes without looking at the error
     * state, and 1 to 999 fails.
     */
    private fun checkCleaningFeeValid(): Boolean {
        val currentCleaningFee =
            roomInfoCostBinding!!.cleaningFeeInputLayout.getInputText().replace(",", "")
        return if (currentCleaningFee.isEmpty()) {
            roomInfoCostBinding!!.cleaningFeeInputLayout.showErrorMessage(getString(R.string.cleaning_fee_message))
            false
        } else if (currentCleaningFee.toLong() == 0L) {
            roomInfoCostBinding!!.cleaningFeeInputLayout.showErrorMessage("")
            true
        } else if (currentCleaningFee.toLong() < 1000) {
            roomInfoCostBinding!!.cleaningFeeInputLayout.showErrorMessage(getString(R.string.minimum_fee_message))
            false
        } else if (roomInfoCostBinding!!.cleaningFeeInputLayout.isErrorState()) {
            roomInfoCostBinding!!.cleaningFeeInputLayout.showErrorMessage(getString(R.string.cleaning_fee_message))
            false
        } else {
            roomInfoCostBinding!!.cleaningFeeInputLayout.showErrorMessage("")
            true
        }
    }

    /**
     * The description is required; this runs on blur, on text change and from
     * checkInfoInvalidPosition.
     */
    private fun checkRoomInfoValid(): Boolean {
        return if (roomIntroduceBinding!!.roomInfoInputTypeLayout.isErrorState() || roomIntroduceBinding!!.roomInfoInputTypeLayout.getInputText().isEmpty()) {
            roomIntroduceBinding!!.roomInfoInputTypeLayout.showErrorMessage(getString(R.string.room_info_error))
            false
        } else {
            roomIntroduceBinding!!.roomInfoInputTypeLayout.showErrorMessage("")
            true
        }
    }

    /**
     * The transportation text is required under the same rule as the description.
     */
    private fun checkTransportationValid(): Boolean {
            return if (roomIntroduceBinding!!.transportationInputTypeLayout.isErrorState() || roomIntroduceBinding!!.transportationInputTypeLayout.getInputText().isEmpty()) {
                roomIntroduceBinding!!.transportationInputTypeLayout.showErrorMessage(
                    getString(
                        R.string.transportation_error
                    )
                )
                false
            } else {
                roomIntroduceBinding!!.transportationInputTypeLayout.showErrorMessage("")
                true
            }
    }

    /**
     * Check all basic information layout with all its inner view/input.
     * Focuses the first invalid input and returns its top offset, or -1 if everything is valid.
     */
    private fun checkBasicInfoValid(): Int {
        /** 1. ROOM NAME INPUT **/
        if (basicInfoLayoutBinding!!.roomNameInputLayout.isErrorState || basicInfoLayoutBinding!!.roomNameInputLayout.inputText.isBlank()) {
            // Each failing field gets the error background and focus. The name returns its own top
            // and the other inputs their parent's top, which the right button sets as scrollY.
            basicInfoLayoutBinding!!.roomNameInputLayout.setInputTypeLayoutBg(true)
            basicInfoLayoutBinding!!.roomNameInputLayout.requestFocus()
            return basicInfoLayoutBinding!!.roomNameInputLayout.top
        } else {
            /** 2. ROOM ADDRESS INPUT **/
            if (addressBundle == null || basicInfoLayoutBinding!!.streetAddressInputLayout.isErrorState || basicInfoLayoutBinding!!.streetAddressInputLayout.inputText.isBlank()) {
                basicInfoLayoutBinding!!.streetAddressInputLayout.setInputTypeLayoutBg(true)
                basicInfoLayoutBinding!!.streetAddressInputLayout.requestFocus()
                return (basicInfoLayoutBinding!!.streetAddressInputLayout.parent as ViewGroup).top
            } else if (basicInfoLayoutBinding!!.addressLotInputLayout.isErrorState || basicInfoLayoutBinding!!.addressLotInputLayout.inputText.isBlank()) {
                basicInfoLayoutBinding!!.addressLotInputLayout.setInputTypeLayoutBg(true)
                basicInfoLayoutBinding!!.addressLotInputLayout.requestFocus()
                return (basicInfoLayoutBinding!!.addressLotInputLayout.parent as ViewGroup).top
            } else {
                /** 3. ROOM FLOOR **/
                val floorName = basicInfoLayoutBinding!!.floorInputLayout.inputText
                // The floor fails on blank text or on the floor_hint prompt text.
                if (basicInfoLayoutBinding!!.floorInputLayout.isErrorState || floorName.isBlank() || floorName == getString(R.string.floor_hint)) {
                    basicInfoLayoutBinding!!.floorInputLayout.setInputTypeLayoutBg(true)
                    basicInfoLayoutBinding!!.floorInputLayout.requestFocus()
                    return (basicInfoLayoutBinding!!.floorInputLayout.parent as ViewGroup).top
                } else if (basicInfoLayoutBinding!!.detailAddressInputLayout.isErrorState || basicInfoLayoutBinding!!.detailAddressInputLayout.inputText.isBlank()) {
                    basicInfoLayoutBinding!!.detailAddressInputLayout.setInputTypeLayoutBg(true)
                    basicInfoLayoutBinding!!.detailAddressInputLayout.requestFocus()
                    return (basicInfoLayoutBinding!!.detailAddressInputLayout.parent as ViewGroup).top
                } else {
                    /** 4. ROOM DETAILS INFO **/
                    val checkHouseSizeValid = checkHouseSizeValid()
                    // checkHouseSizeValid has already marked the field; only focus is added here.
                    if (checkHouseSizeValid > -1) {
                        basicInfoLayoutBinding!!.areaSizeInputLayout.requestFocus()
                        return checkHouseSizeValid
                    } else {
                        /** 4a) Building Type input **/
                        val buildingType = basicInfoLayoutBinding!!.buildingTypeInputLayout.inputText
                        // Building type, elevator and parking each fail on blank text or on their
                        // own hint text.
                        if (basicInfoLayoutBinding!!.buildingTypeInputLayout.isErrorState || buildingType.isBlank() || buildingType == getString(
                                R.string.building_type_hint
                            )
                        ) {
                            basicInfoLayoutBinding!!.buildingTypeInputLayout.setInputTypeLayoutBg(true)
                            basicInfoLayoutBinding!!.buildingTypeInputLayout.requestFocus()
                            return (basicInfoLayoutBinding!!.buildingTypeInputLayout.parent as ViewGroup).top
                        } else {
                            /** 4b) Has elevator input **/
                            val hasElevator = basicInfoLayoutBinding!!.elevatorInputLayout.inputText
                            if (basicInfoLayoutBinding!!.elevatorInputLayout.isErrorState || hasElevator.isBlank() || hasElevator == getString(
                                    R.string.elevator_hint
                                )
                            ) {
                                basicInfoLayoutBinding!!.elevatorInputLayout.setInputTypeLayoutBg(true)
                                basicInfoLayoutBinding!!.elevatorInputLayout.requestFocus()
                                return (basicInfoLayoutBinding!!.elevatorInputLayout.parent as ViewGroup).top
                            } else {
                                /** 4c) Parking option available **/
                                val isParkingAvailable =
                                    basicInfoLayoutBinding!!.parkingAvailableInputLayout.inputText
                                if (basicInfoLayoutBinding!!.parkingAvailableInputLayout.isErrorState || isParkingAvailable.isBlank() || isParkingAvailable == getString(
                                        R.string.parking_available_hint
                                    )
                                ) {
                                    basicInfoLayoutBinding!!.parkingAvailableInputLayout.setInputTypeLayoutBg(
                                        true
                                    )
                                    basicInfoLayoutBinding!!.parkingAvailableInputLayout.requestFocus()
                                    return (basicInfoLayoutBinding!!.parkingAvailableInputLayout.parent as ViewGroup).top
                                } else {
                                    /** 5. ROOM COUNT INFO **/
                                    val checkRoomCountValid = checkRoomCountValid()
                                    // checkRoomCountValid has already set the red border and the
                                    // message.
                                    if (checkRoomCountValid > -1) {
                                        basicInfoLayoutBinding!!.roomCountLayout.requestFocus()
                                        return checkRoomCountValid
                                    } else {
                                        /** 5a) Bathroom count **/
                                        if (basicInfoLayoutBinding!!.bathroomCountEditText.text.toString().isBlank()) {
                                            basicInfoLayoutBinding!!.bathroomCountLayout.setBackgroundResource(R.drawable.rounded_corner_box_white_bg_stroke_danger)
                                            basicInfoLayoutBinding!!.bathroomCountLayout.requestFocus()
                                            return (basicInfoLayoutBinding!!.bathroomCountLayout.parent as ViewGroup).top
                                        } else {
                                            /** 5b) Kitchen count **/
                                            if (basicInfoLayoutBinding!!.kitchenCountEditText.text.toString()
                                                    .isBlank()
                                            ) {
                                                basicInfoLayoutBinding!!.kitchenCountLayout.setBackgroundResource(R.drawable.rounded_corner_box_white_bg_stroke_danger)
                                                basicInfoLayoutBinding!!.kitchenCountLayout.requestFocus()
                                                return (basicInfoLayoutBinding!!.kitchenCountLayout.parent as ViewGroup).top
                                            } else {
                                                /** 5c) Livingroom count **/
                                                if (basicInfoLayoutBinding!!.livingroomCountEditText.text.toString()
                                                        .isBlank()
                                                ) {
                                                    basicInfoLayoutBinding!!.livingroomCountLayout.setBackgroundResource(R.drawable.rounded_corner_box_white_bg_stroke_danger)
                                                    basicInfoLayoutBinding!!.livingroomCountLayout.requestFocus()
                                                    return (basicInfoLayoutBinding!!.livingroomCountLayout.parent as ViewGroup).top
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when every check above has passed.
        return -1
    }

	// The check functions validate one step of the house form and return the top position
	// of the first invalid field's container, or -1 when everything on that step is valid.
	private fun checkRoomCountValid(): Int {
		// Blank text or a value below 1 fails: "0" shows the message and the red border, while "2"
		// hides the message.
		val roomCount = basicInfoLayoutBinding!!.roomCountEditText.text.toString()
		if (roomCount.isNotBlank() &&
			roomCount.toInt() >= 1
		) {
			basicInfoLayoutBinding!!.roomCountErrorMessageTextView.visibility = View.GONE
		} else {
			basicInfoLayoutBinding!!.roomCountLayout.setBackgroundResource(R.drawable.rounded_corner_box_white_bg_stroke_danger)
			basicInfoLayoutBinding!!.roomCountErrorMessageTextView.visibility = View.VISIBLE
			return (basicInfoLayoutBinding!!.roomCountLayout.parent as ViewGroup).top
		}

		return -1
	}

	/**
	 * The right-hand unit picks the parse: pyeong text is read as an Int, any other unit as a
	 * Float. Example: pyeong "0" fails, m2 "0.0" fails, and "12" passes.
	 */
	private fun checkHouseSizeValid(): Int {
		val houseSize: String = basicInfoLayoutBinding!!.areaSizeInputLayout.inputText

		if (basicInfoLayoutBinding!!.areaSizeInputLayout.isErrorState || houseSize.isBlank()) {
			basicInfoLayoutBinding!!.areaSizeInputLayout.setInputTypeLayoutBg(isError = true)

			return (basicInfoLayoutBinding!!.areaSizeInputLayout.parent as ViewGroup).top
		} else {
			if (basicInfoLayoutBinding!!.areaSizeInputLayout.getRightText() == getString(R.string.area_pyoung)) {
				if (houseSize.toInt() == 0) {
					basicInfoLayoutBinding!!.areaSizeInputLayout.setInputTypeLayoutBg(isError = true)

					return (basicInfoLayoutBinding!!.areaSizeInputLayout.parent as ViewGroup).top
				}
			} else {
				if (houseSize.toFloat() == 0f) {
					basicInfoLayoutBinding!!.areaSizeInputLayout.setInputTypeLayoutBg(isError = true)

					return (basicInfoLayoutBinding!!.areaSizeInputLayout.parent as ViewGroup).top
				}
			}
		}

		return -1
	}

	/**
	 * A cost layout that was never shown returns -1. Fields are checked top to bottom and the
	 * first failure wins.
	 */
	private fun checkRoomCostValid(): Int {
		if (roomInfoCostBinding == null) {
			return -1
		} else {
			with(roomInfoCostBinding!!) {
				if (!checkLeaseFeeValid()) {
					leaseCostInputLayout.requestFocus()
					return (leaseCostInputLayout.parent as ViewGroup).top
				}

				if (!checkManagementCostValid()) {
					managementCostInputLayout.requestFocus()
					return (managementCostInputLayout.parent as ViewGroup).top
				}

				if (!checkManagementFeeDetailValid()) {
					// The detail error is shown again here, and the layout's own top, not its
					// parent's, is returned.
					managementFeeDetailInputTypeLayout.showErrorMessage(getString(R.string.management_fee_detail_message))
					managementFeeDetailInputTypeLayout.requestFocus()
					return managementFeeDetailInputTypeLayout.top
				}

				if (!checkCleaningFeeValid()) {
					cleaningFeeInputLayout.setInputTypeLayoutBg(isError = true)
					cleaningFeeInputLayout.requestFocus()
					return (cleaningFeeInputLayout.parent as ViewGroup).top
				}

				val refundRuleText: String = refundRuleInputLayout.inputText
				// The refund rule fails while the prompt text is shown or the layout is in error.
				if (refundRuleInputLayout.isErrorState || (refundRuleText ==
							getString(R.string.select_please))
				) {
					refundRuleInputLayout.setInputTypeLayoutBg(isError = true)
					refundRuleInputLayout.requestFocus()
					return (refundRuleInputLayout.parent as ViewGroup).top
				}

				// The tick is needed only when loadCostInfo made the warning visible, that is, for
				// a room not in REGISTERED state.
				if (acceptRefundWarningLayout.isVisible) {
					if (!acceptRefundWarningLayout.isSelected) {
						PopupUtil.showOneButtonDialog(
							requireActivity(),
							"환불 규정 및 주의사항을 확인해주세요."
						)
						return acceptRefundWarningLayout.top
					}
				}

			}
		}

		return -1
	}

	/**
	 * Picks the checks for currentStep. The facilities step needs between 6 and IMAGE_COUNT_MAX
	 * photos: 5 fails and 20 passes; its option check runs later, in the right-button handler.
	 */
	private fun checkInfoInvalidPosition(): Int {
		when (currentStep) {
			PAGE_BASIC_INFO -> return checkBasicInfoValid()
			PAGE_COST -> return checkRoomCostValid()
			PAGE_FACILITY -> {
				val photoGridSize = mPhotoGridAdapter.itemCount
				if (photoGridSize < 6) {
					PopupUtil.showOneButtonDialog(
						requireActivity(), getString(R.string
							.regist_room_photo_count_message)
					)
					return roomInfoFacilitiesBinding!!.photoAddLayout.top
				}

				if (photoGridSize > IMAGE_COUNT_MAX) {
					PopupUtil.showOneButtonDialog(
						requireActivity(), getString(R.string
							.regist_room_photo_count_message1)
					)
					return roomInfoFacilitiesBinding!!.photoAddLayout.top
				}
			}

			PAGE_INTRO -> {
				// An intro layout that was never built passes.
				if (roomIntroduceBinding == null) return -1
				with(roomIntroduceBinding!!) {
					if (!checkRoomInfoValid()) {
						roomInfoInputTypeLayout.requestFocus()
						return roomInfoInputTypeLayout.top
					}

					if (!checkTransportationValid()) {
						transportationInputTypeLayout.requestFocus()
						return transportationInputTypeLayout.top
					}
				}
			}
		}

		return -1
	}

	/**
	 * These getters return the fragment's own lists, not copies, so changes made through them
	 * change what this fragment shows and sends.
	 */
	fun getAdditionalOptionSelectedItemList(): ArrayList<RoomOptionItem> {
		return additionalOptionSelectedItemList
	}

	fun getBasicOptionSelectedItemList(): ArrayList<RoomOptionItem> {
		return basicOptionSelectedItemList
	}

	fun getConvenienceOptionSelectedItemList(): ArrayList<RoomOptionItem> {
		return convenienceOptionSelectedItemList
	}

	fun getDiscountPercentList(): ArrayList<String> {
		return discountPercentList
	}

	fun getEarlyEnterItemList(): ArrayList<String> {
		return earlyEnterItemList
	}

	fun getWeekDiscountList(): ArrayList<String> {
		return weekDiscountList
	}

	fun getWonList(): ArrayList<String> {
		return wonList
	}
}
