package com.cydelor.mobileapp.ui.fragment.host

import android.os.Bundle
import android.view.ViewGroup
import com.cydelor.mobileapp.databinding.LayoutRoomInfoBasicBinding
import com.cydelor.mobileapp.ui.MainBaseFragment

/**
 * Holds the basic room info form. checkBasicInfoValid reads every field through
 * basicInfoLayoutBinding, which must be set before the call or the first !! throws a
 * NullPointerException.
 */
class EditHouseInfoFragment: MainBaseFragment() {

    private var addressBundle: Bundle? = null
    internal var basicInfoLayoutBinding: LayoutRoomInfoBasicBinding? = null

    /**
     * Check all basic information layout with all its inner view/input.
     * Focuses the first invalid input and returns its top offset, or -1 if everything is valid.
     */
    private fun checkBasicInfoValid(): Int {
        /** 1. ROOM NAME INPUT **/
        if (basicInfoLayoutBinding!!.roomNameInputLayout.isErrorState || basicInfoLayoutBinding!!.roomNameInputLayout.inputText.isBlank()) {
            // Checks run in screen order and stop at the first failure. Fields after the failing
            // one are neither marked nor focused.
            basicInfoLayoutBinding!!.roomNameInputLayout.setInputTypeLayoutBg(true)
            basicInfoLayoutBinding!!.roomNameInputLayout.requestFocus()
            // This returns the input's own top. The later checks return the top of the input's
            // parent ViewGroup.
            return basicInfoLayoutBinding!!.roomNameInputLayout.top
        } else {
            /** 2. ROOM ADDRESS INPUT **/
            if (addressBundle == null || basicInfoLayoutBinding!!.streetAddressInputLayout.isErrorState || basicInfoLayoutBinding!!.streetAddressInputLayout.inputText.isBlank()) {
                // Also reached when addressBundle is null, so street text typed in the field does
                // not pass on its own. Only the street field is marked in that case.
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
                // A floor value equal to the floor_hint string counts as not chosen, the same as a
                // blank value. The building type, elevator and parking checks below follow this
                // same rule with their own hint strings.
                if (basicInfoLayoutBinding!!.floorInputLayout.isErrorState || floorName.isBlank() || floorName == getString(com.cydelor.mobileapp.R.string.floor_hint)) {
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
                    // Any value above -1 is an offset from checkHouseSizeValid and is returned
                    // unchanged. A field at the very top returns 0, which still counts as a
                    // failure because the test is > -1 and not > 0. Only focus is set here.
                    if (checkHouseSizeValid > -1) {
                        basicInfoLayoutBinding!!.areaSizeInputLayout.requestFocus()
                        return checkHouseSizeValid
                    } else {
                        /** 4a) Building Type input **/
                        val buildingType = basicInfoLayoutBinding!!.buildingTypeInputLayout.inputText
                        if (basicInfoLayoutBinding!!.buildingTypeInputLayout.isErrorState || buildingType.isBlank() || buildingType == getString(
                                com.cydelor.mobileapp.R.string.building_type_hint
                            )
                        ) {
                            basicInfoLayoutBinding!!.buildingTypeInputLayout.setInputTypeLayoutBg(true)
                            basicInfoLayoutBinding!!.buildingTypeInputLayout.requestFocus()
                            return (basicInfoLayoutBinding!!.buildingTypeInputLayout.parent as ViewGroup).top
                        } else {
                            /** 4b) Has elevator input **/
                            val hasElevator = basicInfoLayoutBinding!!.elevatorInputLayout.inputText
                            if (basicInfoLayoutBinding!!.elevatorInputLayout.isErrorState || hasElevator.isBlank() || hasElevator == getString(
                                    com.cydelor.mobileapp.R.string.elevator_hint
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
                                        com.cydelor.mobileapp.R.string.parking_available_hint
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
                                    // Same contract as the house size check: any value above -1 is
                                    // an offset from checkRoomCountValid and is returned
                                    // unchanged.
                                    if (checkRoomCountValid > -1) {
                                        basicInfoLayoutBinding!!.roomCountLayout.requestFocus()
                                        return checkRoomCountValid
                                    } else {
                                        /** 5a) Bathroom count **/
                                        if (basicInfoLayoutBinding!!.bathroomCountEditText.text.toString().isBlank()) {
                                            // The count fields are marked by swapping the
                                            // background of their container to the danger-stroke
                                            // drawable, not with setInputTypeLayoutBg. Only blank
                                            // text is rejected, so a value such as "0" passes.
                                            basicInfoLayoutBinding!!.bathroomCountLayout.setBackgroundResource(com.cydelor.mobileapp.R.drawable.rounded_corner_box_white_bg_stroke_danger)
                                            basicInfoLayoutBinding!!.bathroomCountLayout.requestFocus()
                                            return (basicInfoLayoutBinding!!.bathroomCountLayout.parent as ViewGroup).top
                                        } else {
                                            /** 5b) Kitchen count **/
                                            if (basicInfoLayoutBinding!!.kitchenCountEditText.text.toString()
                                                    .isBlank()
                                            ) {
                                                // Same blank-only rule as the bathroom count.
                                                basicInfoLayoutBinding!!.kitchenCountLayout.setBackgroundResource(com.cydelor.mobileapp.R.drawable.rounded_corner_box_white_bg_stroke_danger)
                                                basicInfoLayoutBinding!!.kitchenCountLayout.requestFocus()
                                                return (basicInfoLayoutBinding!!.kitchenCountLayout.parent as ViewGroup).top
                                            } else {
                                                /** 5c) Livingroom count **/
                                                if (basicInfoLayoutBinding!!.livingroomCountEditText.text.toString()
                                                        .isBlank()
                                                ) {
                                                    // Same blank-only rule as the bathroom count.
                                                    basicInfoLayoutBinding!!.livingroomCountLayout.setBackgroundResource(com.cydelor.mobileapp.R.drawable.rounded_corner_box_white_bg_stroke_danger)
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
        // Reached only when every check above passes. Callers must treat -1 as "all valid" and any
        // other value as the offset to scroll to.
        return -1
    }
}
