package com.cydelor.mobileapp.ui.fragment.host

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager
import com.cydelor.mobileapp.AppConstants
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.databinding.FragmentEditRoomBinding
import com.cydelor.mobileapp.databinding.LayoutRoomInfoBasicBinding
import com.cydelor.mobileapp.databinding.LayoutRoomInfoCostBinding
import com.cydelor.mobileapp.databinding.LayoutRoomInfoFacilitiesBinding
import com.cydelor.mobileapp.databinding.LayoutRoomInfoIntroduceBinding
import com.cydelor.mobileapp.network.model.RoomOptionItem
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.util.PopupUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EditHouseInfoFragment : MainBaseFragment() {

    /**
     * Valid only between onCreateView and onDestroyView. Access outside that window throws.
     */
    private val binding: FragmentEditRoomBinding get() = _binding!!
    private var _binding: FragmentEditRoomBinding? = null
    /**
     * Without arguments the screen stays in registration mode.
     */
    private var editRoomMode = AppConstants.EditRoomMode.REGIST
    private var roomId = 0
    private var currentStep = 1
    private val weekDiscountList = arrayListOf<String>()
    private val discountPercentList = arrayListOf<String>()
    private val earlyEnterItemList = arrayListOf<String>()
    private val wonList = arrayListOf<String>()
    private val basicOptionSelectedItemList = arrayListOf<RoomOptionItem>()
    private val additionalOptionSelectedItemList = arrayListOf<RoomOptionItem>()
    private val convenienceOptionSelectedItemList = arrayListOf<RoomOptionItem>()
    private lateinit var addressBundle: Bundle
    private var mRecyclerViewDragDropManager: RecyclerViewDragDropManager? = null
    private var mPhotoGridAdapter = DraggableGridAdapter()
    private var mWrappedAdapter: RecyclerView.Adapter<*>? = null
    private var layoutManager: RecyclerView.LayoutManager? = null
    private var basicInfoLayoutBinding: LayoutRoomInfoBasicBinding? = null
    private var roomInfoCostBinding: LayoutRoomInfoCostBinding? = null
    private var roomInfoFacilitiesBinding: LayoutRoomInfoFacilitiesBinding? = null
    private var roomIntroduceBinding: LayoutRoomInfoIntroduceBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEditRoomBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            editRoomMode = AppConstants.EditRoomMode.get(it.getString("ROOM_EDIT_MODE"))
            // A roomId of 0 means no existing room, so no data is loaded.
            roomId = it.getInt("ROOM_ID", 0)
        }
        initView()
        // Launching on Main posts showStep to run after onViewCreated returns, rather than running
        // it inline.
        CoroutineScope(Dispatchers.Main).launch {
            showStep()
        }
    }

    /**
     * Back is always consumed. It moves back one step, and only step 1 offers to exit.
     */
    override fun onBackPressed(): Boolean {
        if (currentStep > 1) {
            currentStep--
            showStep()
        } else {
            showExitPopup()
        }
        return true
    }

    private fun showExitPopup() {
        val msg = if (editRoomMode == AppConstants.EditRoomMode.EDIT) {
            getString(R.string.check_real_exit_edit_room)
        } else {
            getString(R.string.check_real_exit_regist_room)
        }
        PopupUtil.showTwoButtonDialog(requireActivity(), getString(R.string.information), msg, getString(R.string.exit), { popFragment() }, getString(R.string.cancel), null, true)
    }

    private fun initView() = with(binding) {
        backImageView.setOnClickListener {
            showExitPopup()
        }

        if (editRoomMode == AppConstants.EditRoomMode.EDIT) {
            titleTextView.setText(getString(R.string.room_info_edit))
        } else {
            titleTextView.setText(getString(R.string.room_regist))
        }

        leftButtonTextView.setOnClickListener {
            if (currentStep > 1) {
                currentStep--
                showStep()
            }
        }
        rightButtonTextView.setOnClickListener {
            // -1 means every field is valid. Any other value is the scroll offset of the first
            // invalid field.
            val invalidPosition = checkInfoInvalidPosition()
            if (invalidPosition != -1) {
                contentsScrollView.scrollY = invalidPosition
                return@setOnClickListener
            }
            when (currentStep) {
                // The last step saves directly, with no confirmation dialog.
                4 -> {
                    saveIntroInfo()
                }
                else -> {
                    // At least one facility option has to be selected before the facilities step can be saved
                    if (currentStep == 3 && !basicOptionSelectedItemList.any { it.isSelected } && !additionalOptionSelectedItemList.any { it.isSelected } && !convenienceOptionSelectedItemList.any { it.isSelected }) {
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
                    PopupUtil.showTwoButtonDialog(
                        requireActivity(),
                        getString(R.string.save_question),
                        "",
                        getString(R.string.save),
                        {
                            // currentStep is read when Save is tapped, not when the dialog opened.
                            // Step 3 saves by uploading the room images.
                            when (currentStep) {
                                1 -> saveBasicInfo()
                                2 -> saveCostInfo()
                                3 -> uploadRoomImage()
                            }
                        },
                        getString(R.string.cancel)
                    )
                }
            }
        }
    }

    /**
     * needLoadData only affects the cost step.
     */
    private fun showStep(needLoadData: Boolean = false) {
        setStepTitleView(currentStep)
        when (currentStep) {
            1 -> {
                binding.leftButtonTextView.isVisible = false
                binding.leftButtonGab.isVisible = false
                binding.rightButtonTextView.text = getString(R.string.save_next)
                setBasicInformationView()
            }
            2 -> {
                binding.leftButtonTextView.isVisible = true
                binding.leftButtonGab.isVisible = true
                binding.rightButtonTextView.text = getString(R.string.save_next)
                setCostSettingView(needLoadData)
            }
            3 -> {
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
        // Every step change returns the scroll position to the top.
        binding.contentsScrollView.smoothScrollTo(0, 0)
    }

    private fun setStepTitleView(step: Int)  {
        binding.basicInformationStepTextView.isSelected = step == 1
        // The current step's title uses H8 and the others use B2, together with the selected
        // state.
        binding.basicInformationStepTextView.setTextAppearance(requireContext(), if (step == 1) R.style.H8 else R.style.B2)

        binding.costSettingStepTextView.isSelected = step == 2
        binding.costSettingStepTextView.setTextAppearance(requireContext(), if (step == 2) R.style.H8 else R.style.B2)

        binding.facilitiesSettingStepTextView.isSelected = step == 3
        binding.facilitiesSettingStepTextView.setTextAppearance(requireContext(), if (step == 3) R.style.H8 else R.style.B2)

        binding.roomIntroduceStepTextView.isSelected = step == 4
        binding.roomIntroduceStepTextView.setTextAppearance(requireContext(), if (step == 4) R.style.H8 else R.style.B2)
    }

    private fun setBasicInformationView() {
        // Each step's layout is inflated once and then only hidden or shown, so entered values
        // survive moving between steps.
        if (basicInfoLayoutBinding == null) {
            basicInfoLayoutBinding = LayoutRoomInfoBasicBinding.inflate(LayoutInflater.from(context), binding.contentsLayout, false)
            basicInfoLayoutBinding?.let {
                binding.contentsLayout.addView(it.root)
                initBasicInfo(it)
                // The early return skips the visibility toggles below. It fires only on first
                // inflation, when the new view is added visible. Loading runs only when editing an
                // existing room.
                if (editRoomMode == AppConstants.EditRoomMode.REGIST || this.roomId == 0) return@setBasicInformationView
                CoroutineScope(Dispatchers.Main).launch {
                    // Loading waits 100 ms after the layout is added and initialised, still on the
                    // main thread.
                    delay(100L)
                    loadBasicInfo()
                }
            }
        }
        basicInfoLayoutBinding?.root?.isVisible = true
        roomInfoCostBinding?.root?.isVisible = false
        roomInfoFacilitiesBinding?.root?.isVisible = false
        roomIntroduceBinding?.root?.isVisible = false
    }

}
