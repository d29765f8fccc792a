package com.cydelor.mobileapp.ui.fragment.host

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.databinding.LayoutRoomInfoBasicBinding
import com.cydelor.mobileapp.databinding.LayoutRoomInfoCostBinding
import com.cydelor.mobileapp.databinding.LayoutRoomInfoFacilitiesBinding
import com.cydelor.mobileapp.databinding.LayoutRoomInfoIntroduceBinding
import com.cydelor.mobileapp.network.model.RoomOptionItem
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.util.PopupUtil

import java.util.ArrayList

// The check functions validate one step of the house form and return the top position
// of the first invalid field's container, or -1 when everything on that step is valid.
class EditHouseInfoFragment: MainBaseFragment()
{
	companion object {
		const val PAGE_BASIC_INFO = 1
		const val PAGE_COST = 2
		const val PAGE_FACILITY = 3
		const val PAGE_INTRO = 4

		private const val IMAGE_COUNT_MAX = 20
	}

	private var basicInfoLayoutBinding: LayoutRoomInfoBasicBinding? = null
	private var roomInfoCostBinding: LayoutRoomInfoCostBinding? = null
	private var roomInfoFacilitiesBinding: LayoutRoomInfoFacilitiesBinding? = null
	private var roomIntroduceBinding: LayoutRoomInfoIntroduceBinding? = null

	private var currentStep = PAGE_BASIC_INFO

	private val weekDiscountList = ArrayList<String>()
	private val discountPercentList = ArrayList<String>()
	private val earlyEnterItemList = ArrayList<String>()
	private val wonList = ArrayList<String>()
	private val basicOptionSelectedItemList = ArrayList<RoomOptionItem>()
	private val additionalOptionSelectedItemList = ArrayList<RoomOptionItem>()
	private val convenienceOptionSelectedItemList = ArrayList<RoomOptionItem>()

	private var mPhotoGridAdapter: DraggableGridAdapter = DraggableGridAdapter()

	private fun checkRoomCountValid(): Int {
		val roomCount = basicInfoLayoutBinding!!.roomCountEditText.text.toString()
		// The blank test runs first so toInt() is never called on empty text. A room count below 1
		// is also invalid.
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

	private fun checkHouseSizeValid(): Int {
		val houseSize: String = basicInfoLayoutBinding!!.areaSizeInputLayout.inputText

		if (basicInfoLayoutBinding!!.areaSizeInputLayout.isErrorState || houseSize.isBlank()) {
			basicInfoLayoutBinding!!.areaSizeInputLayout.setInputTypeLayoutBg(isError = true)

			return (basicInfoLayoutBinding!!.areaSizeInputLayout.parent as ViewGroup).top
		} else {
			// The unit label picks the parser: pyoung values are read as whole numbers, other
			// units as decimals. A zero area is rejected in either unit.
			if (basicInfoLayoutBinding!!.areaSizeInputLayout.rightText == getString(R.string.area_pyoung)) {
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

	private fun checkRoomCostValid(): Int {
		// Before the cost layout is bound, this step counts as valid.
		if (roomInfoCostBinding == null) {
			return -1
		} else {
			with(roomInfoCostBinding!!) {
				// Checks run top to bottom and the first failure wins, so this order decides which
				// field gets focus and the scroll position.
				if (!checkLeaseFeeValid()) {
					leaseCostInputLayout.requestFocus()
					return (leaseCostInputLayout.parent as ViewGroup).top
				}

				if (!checkManagementCostValid()) {
					managementCostInputLayout.requestFocus()
					return (managementCostInputLayout.parent as ViewGroup).top
				}

				if (!checkManagementFeeDetailValid()) {
					managementFeeDetailInputTypeLayout.showErrorMessage(getString(R.string.management_fee_detail_message))
					managementFeeDetailInputTypeLayout.requestFocus()
					// This returns the layout's own top, not its parent's, unlike the other fields
					// on this step.
					return managementFeeDetailInputTypeLayout.top
				}

				if (!checkCleaningFeeValid()) {
					cleaningFeeInputLayout.setInputTypeLayoutBg(isError = true)
					cleaningFeeInputLayout.requestFocus()
					return (cleaningFeeInputLayout.parent as ViewGroup).top
				}

				val refundRuleText: String = refundRuleInputLayout.inputText
				// The placeholder text still showing means no refund rule was chosen.
				if (refundRuleInputLayout.isErrorState || (refundRuleText ==
							getString(R.string.select_please))
				) {
					refundRuleInputLayout.setInputTypeLayoutBg(isError = true)
					refundRuleInputLayout.requestFocus()
					return (refundRuleInputLayout.parent as ViewGroup).top
				}

				// The refund warning must be confirmed, through its selected state, only while it
				// is visible.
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

	private fun checkInfoInvalidPosition(): Int {
		when (currentStep) {
			// An unknown step, or a facility step that passes both photo checks, falls through to
			// -1.
			PAGE_BASIC_INFO -> return checkBasicInfoValid()
			PAGE_COST -> return checkRoomCostValid()
			PAGE_FACILITY -> {
				val photoGridSize = mPhotoGridAdapter.itemCount
				// The facility step needs between 6 and IMAGE_COUNT_MAX (20) photos, counted from
				// the grid adapter's items. Each bound shows its own dialog.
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
				// Before the intro layout is bound, this step counts as valid.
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
	 * These getters return the fragment's live lists, so callers that change them change this
	 * fragment's state.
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
