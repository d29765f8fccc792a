package com.cydelor.mobileapp.ui.fragment.host

import android.os.Bundle
import com.cydelor.mobileapp.AppConstants
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.databinding.LayoutRoomInfoBasicBinding
import com.cydelor.mobileapp.network.RetroCallBack
import com.cydelor.mobileapp.network.RetroClient
import com.cydelor.mobileapp.network.model.BaseResponse
import com.cydelor.mobileapp.network.model.RoomIdResponse
import com.cydelor.mobileapp.network.model.RoomInfoBasic
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.util.HouseHelper
import com.cydelor.mobileapp.util.ProgressDialogHelper

class EditHouseInfoFragment : MainBaseFragment() {
    private var basicInfoLayoutBinding : LayoutRoomInfoBasicBinding? = null

    private var currentStep = 1
    private var roomId = 0
    private var editRoomMode : AppConstants.EditRoomMode = AppConstants.EditRoomMode.REGIST
    private var addressBundle : Bundle? = null

    private fun saveBasicInfo() {
        // Without an address bundle nothing is sent and no progress dialog is shown.
        if (addressBundle == null) {
            return
        }

        // Both callbacks dismiss this dialog.
        ProgressDialogHelper.show(requireActivity())

        val requestParams = HashMap<String, String>()
        // In COPY mode the source room goes out as "copy_rid", and the server answers with the id
        // of the new room.
        if(editRoomMode == AppConstants.EditRoomMode.COPY) {
            requestParams["copy_rid"] = roomId.toString()
        } else {
            requestParams["rid"] = roomId.toString()
        }

        requestParams["room_name"] = basicInfoLayoutBinding!!.roomNameInputLayout.getInputText()

        // A key missing from the bundle is sent as an empty string.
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
        if(basicInfoLayoutBinding!!.areaSizeInputLayout.rightText == getString(R.string.area_pyoung)) {
            // The unused size field is sent as "0". For example, 10 in pyeong gives pyeong_size
            // "10" and m2_size "0".
            requestParams["pyeong_size"] = basicInfoLayoutBinding!!.areaSizeInputLayout.getInputText()
            requestParams["m2_size"] = "0"
        } else {
            requestParams["pyeong_size"] = "0"
            requestParams["m2_size"] = basicInfoLayoutBinding!!.areaSizeInputLayout.getInputText()
        }

        requestParams["property_type"] = basicInfoLayoutBinding!!.buildingTypeInputLayout.getInputText()
        // Sent as "true" only when the chosen text equals the "has" string. Any other text gives
        // "false".
        requestParams["elevator"] = (basicInfoLayoutBinding!!.elevatorInputLayout.getInputText() == getString(R.string.has)).toString()

        requestParams["parking_place"] = basicInfoLayoutBinding!!.parkingAvailableInputLayout.getInputText()
        requestParams["parking_place_extra"] = basicInfoLayoutBinding!!.parkingDetailInputTypeLayout.getInputText()

        // Counts are sent as raw text, so an empty field goes out as an empty string.
        requestParams["room_cnt"] = basicInfoLayoutBinding!!.roomCountEditText.text.toString()
        requestParams["bathroom_cnt"] = basicInfoLayoutBinding!!.bathroomCountEditText.text.toString()
        requestParams["cookroom_cnt"] = basicInfoLayoutBinding!!.kitchenCountEditText.text.toString()
        requestParams["sittingroom_cnt"] = basicInfoLayoutBinding!!.livingroomCountEditText.text.toString()

        // A layout's selected state carries the yes/no option.
        requestParams["duplex_struct"] = basicInfoLayoutBinding!!.duplexLayout.isSelected.toString()
        requestParams["shared_room"] = basicInfoLayoutBinding!!.notPrivateLayout.isSelected.toString()
        requestParams["shared_cookroom"] = basicInfoLayoutBinding!!.shareKitchenLayout.isSelected.toString()
        requestParams["shared_bathroom"] = basicInfoLayoutBinding!!.shareBathroomLayout.isSelected.toString()

        RetroClient.instance().setRoomBasicInfo(requestParams).enqueue(object: RetroCallBack<RoomIdResponse>() {
            override fun sendRequestSuccess(receivedData: BaseResponse) {
                ProgressDialogHelper.dismiss()
                val response = receivedData as RoomIdResponse
                // The id returned by the server replaces roomId, so later steps and saves work on
                // this room, including a freshly copied one.
                roomId = response.rid

                // After the first successful copy save, switching to EDIT makes later saves send
                // "rid" with the new id instead of creating another copy.
                if(editRoomMode == AppConstants.EditRoomMode.COPY) {
                    editRoomMode = AppConstants.EditRoomMode.EDIT
                }

                HouseHelper.sendHouseInfoChangeEvent(roomId)
                // The step only advances on success. On failure the step, roomId and mode stay as
                // they were.
                currentStep++
                showStep(true)
            }

            override fun sendRequestFail(response: BaseResponse?) {
                ProgressDialogHelper.dismiss()
            }
        })
    }

    private fun loadBasicInfo() {
        ProgressDialogHelper.show(requireActivity())

        val requestParams = HashMap<String, String>()
        requestParams["rid"] = roomId.toString()

        RetroClient.instance().getRoomBasicInfo(requestParams).enqueue(object: RetroCallBack<RoomInfoBasic>() {
            override fun sendRequestSuccess(receivedData: BaseResponse) {
                ProgressDialogHelper.dismiss()

                val response = receivedData as RoomInfoBasic
                // If the binding is gone, the response is dropped, but the dialog is still
                // dismissed.
                basicInfoLayoutBinding?.let {
                    // In COPY mode the room name is not loaded, so the copy gets whatever name the
                    // user enters.
                    if(editRoomMode != AppConstants.EditRoomMode.COPY) {
                        it.roomNameInputLayout.setInputText(response.room_name ?: "")
                    }

                    // The bundle is rebuilt from the response before updateAddress runs, so a
                    // later saveBasicInfo passes its null check.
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

                    if (!response.addr_floor.isNullOrEmpty()) {
                        it.floorInputLayout.setInputText(response.addr_floor!!)
                    }
                    it.detailAddressInputLayout.setInputText(response.addr_detail ?: "")
                    // Only the pyeong size is loaded. A zero value leaves the field as it was.
                    if(response.pyeong_size != 0) {
                        it.areaSizeInputLayout.setInputText(response.pyeong_size.toString())
                    }

                    if (!response.property_type.isNullOrEmpty()) {
                        it.buildingTypeInputLayout.setInputText(response.property_type ?: "")
                    }

                    // A null property type is passed as an empty string.
                    updateRoomStructureOption(it, response.property_type ?: "")

                    // The elevator field is always overwritten, with "has" or "none".
                    if (response.elevator) {
                        it.elevatorInputLayout.setInputText(getString(R.string.has))
                    } else {
                        it.elevatorInputLayout.setInputText(getString(R.string.none))
                    }

                    if (!response.parking_place.isNullOrEmpty()) {
                        it.parkingAvailableInputLayout.setInputText(response.parking_place ?: "")
                    }
                    it.parkingDetailInputTypeLayout.setInputText(response.parking_place_extra ?: "")

                    it.roomCountEditText.setText(response.room_cnt.toString())
                    it.bathroomCountEditText.setText(response.bathroom_cnt.toString())
                    it.kitchenCountEditText.setText(response.cookroom_cnt.toString())
                    it.livingroomCountEditText.setText(response.sittingroom_cnt.toString())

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
}
