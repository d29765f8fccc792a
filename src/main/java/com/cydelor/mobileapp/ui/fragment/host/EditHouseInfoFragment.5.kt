package com.cydelor.mobileapp.ui.fragment.host

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.ArrayAdapter
import com.cydelor.mobileapp.AppConstants
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.databinding.LayoutRoomInfoBasicBinding
import com.cydelor.mobileapp.databinding.LayoutRoomInfoIntroduceBinding
import com.cydelor.mobileapp.network.RetroCallBack
import com.cydelor.mobileapp.network.RetroClient
import com.cydelor.mobileapp.network.model.BaseResponse
import com.cydelor.mobileapp.network.model.RoomIntroInfo
import com.cydelor.mobileapp.network.model.RoomSaveIntroResult
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.util.HouseHelper
import com.cydelor.mobileapp.util.PopupUtil
import com.cydelor.mobileapp.util.ProgressDialogHelper
import com.cydelor.mobileapp.util.Utils

class EditHouseInfoFragment : MainBaseFragment() {
    private var roomId = 0
    private var editRoomMode = AppConstants.EditRoomMode.REGIST
    private var roomIntroduceBinding: LayoutRoomInfoIntroduceBinding? = null

    private fun saveIntroInfo() {
        // Every path of the request below dismisses this dialog, on success and on failure alike.
        // A failed save gives no other feedback here.
        ProgressDialogHelper.show(requireActivity())
        val params: MutableMap<String, String> = HashMap()
        params["rid"] = roomId.toString()
        // If the intro binding is null, only "rid" is sent. The four text fields are left out of
        // the request rather than sent as empty strings.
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
                    // The cast assumes the callback type RoomSaveIntroResult. When
                    // available_review is true, the review request runs first. Its first callback
                    // opens the schedule dialog and its second pops this fragment, so the schedule
                    // step is skipped on that path.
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
        // with request code 33025.
        PopupUtil.showOneButtonDialog(
            requireActivity(),
            getString(R.string.manage_schedule_title),
            getString(R.string.manage_schedule_message),
            listener = {
                val editHouseScheduleResultFragment = ManageHouseUseScheduleFragment()
                val arg = Bundle()
                arg.putInt("ROOM_ID", roomId)
                editHouseScheduleResultFragment.arguments = arg
                startFragmentForResult(
                    editHouseScheduleResultFragment,
                    33025
                )
            }
        )
    }

    override fun onFragmentResult(requestCode: Int, resultCode: MainBaseFragment.FRAGMENT_RESULT, data: Bundle?) {
        // 33025 must match the request code passed to startFragmentForResult in
        // showRoomScheduleManageFragment. Any result from that screen pops this fragment, whatever
        // the resultCode.
        if (requestCode == 33025) {
            popFragment()
        }
    }

    private fun loadIntroInfo() {
        // A room being registered, or with roomId 0, has nothing saved on the server yet. The
        // intro fields stay empty and no progress dialog is shown.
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
                    // The response can arrive after the intro view is gone. A null binding means
                    // the loaded text is dropped.
                    roomIntroduceBinding?.run {
                        // orEmpty turns missing server fields into "" so every input is
                        // overwritten, never left with stale text.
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

    private fun initBasicInfo(binding: LayoutRoomInfoBasicBinding) {
        binding.roomNameInputLayout.init(
            "",
            getString(R.string.room_name_hint)
        )
        // Room names are limited to 12 characters.
        binding.roomNameInputLayout.setInputTypeMaxCount(12)
        binding.roomNameInputLayout.checkDefaultEmptyInput()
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
        // The drop-down is shifted down by one input height so the list opens below the field
        // instead of over it.
        binding.floorSpinner.dropDownVerticalOffset = Utils.convertDimenResIdToPixel(
            requireActivity(),
            R.dimen.input_edittext_height
        )
        val floorNamelist: MutableList<String> = ArrayList()
        floorNamelist.add(getString(R.string.floor_hint))
        floorNamelist.add(getString(R.string.under_ground))
        floorNamelist.add(getString(R.string.half_under))
        // Positions 0 to 2 are the hint, underground and half-underground entries, so floor n sits
        // at position n + 2. For example, floor 1 is at position 3 and floor 85 at 87, giving 88
        // entries in all.
        for (i in 1..85) {
            floorNamelist.add(i.toString() + getString(R.string.floor_unit))
        }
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

        binding.areaSizeInputLayout.init(
            "", "", InputType.TYPE_CLASS_NUMBER
        ) { v: View, hasFocus: Boolean ->
            if (!hasFocus) {
                // Size validation runs only when the field loses focus, not on each keystroke.
                checkHouseSizeValid()
            }
        }
        binding.areaSizeInputLayout.setRightText(getString(R.string.area_pyoung))
        binding.areaSizeInputLayout.setInputType(InputType.TYPE_CLASS_NUMBER)
        // The four-digit limit caps the area at 9999.
        binding.areaSizeInputLayout.setInputTypeMaxCount(4)
        binding.areaSizeInputLayout.setInputText("")
        binding.areaSizeInputLayout.showErrorMessage("")

        binding.buildingTypeInputLayout.init("", "")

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

        // Defaults are one room and one bathroom, with no kitchen or living room.
        binding.roomCountEditText.setText("1")
        binding.bathroomCountEditText.setText("1")
        binding.kitchenCountEditText.setText("0")
        binding.livingroomCountEditText.setText("0")
        binding.roomCountEditText.addTextChangedListener(RoomCountTextWatcher(binding, this))
        binding.roomCountEditText.onFocusChangeListener = View.OnFocusChangeListener { v: View, hasFocus: Boolean ->
            if (!hasFocus) {
                checkRoomCountValid()
            } else {
                // Focusing the room count clears it so the user types a fresh value. Leaving the
                // field runs checkRoomCountValid on whatever was entered, including an empty
                // field.
                binding.roomCountEditText.setText("")
            }
        }
        setTextInputHandler(binding.bathroomCountEditText)
        setTextInputHandler(binding.kitchenCountEditText)
        setTextInputHandler(binding.livingroomCountEditText)

        // The selected state of each of these layouts is itself the stored on/off value. A tap
        // flips it.
        binding.duplexLayout.setOnClickListener { v -> v.isSelected = !v.isSelected }
        binding.notPrivateLayout.setOnClickListener { v -> v.isSelected = !v.isSelected }
        binding.shareKitchenLayout.setOnClickListener { v -> v.isSelected = !v.isSelected }
        binding.shareBathroomLayout.setOnClickListener { v -> v.isSelected = !v.isSelected }
    }
}
