package com.cydelor.mobileapp.ui.fragment.host

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator
import com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.databinding.LayoutRoomInfoFacilitiesBinding
import com.cydelor.mobileapp.network.model.PhotoItem
import com.cydelor.mobileapp.network.model.RoomOptionItem
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.util.PopupUtil
import com.cydelor.mobileapp.util.Utils
import gun0912.tedimagepicker.builder.TedImagePicker

class EditHouseInfoFragment : MainBaseFragment() {

    private lateinit var mWrappedAdapter: RecyclerView.Adapter<*>
    private var mRecyclerViewDragDropManager: RecyclerViewDragDropManager? = null

    private var layoutManager: RecyclerView.LayoutManager? = null

    private val basicOptionSelectedItemList = arrayListOf<RoomOptionItem>()

    private val additionalOptionSelectedItemList = arrayListOf<RoomOptionItem>()

    private val convenienceOptionSelectedItemList = arrayListOf<RoomOptionItem>()

    private var mPhotoGridAdapter = DraggableGridAdapter()

    private fun initRoomInfoFacilities(facilitiesBinding: LayoutRoomInfoFacilitiesBinding) {
        // Each group lists every option it offers, and selection is tracked per item through
        // isSelected. The order of the adds is the display order. The IDs are not sequential, and
        // some opt_append_ IDs sit in the basic group.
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

        val basicOptionSelectedCountTextView = facilitiesBinding.basicOptionSelectedCountTextView
        setOptionCountText(basicOptionSelectedCountTextView, basicOptionSelectedItemList)
        facilitiesBinding.basicOptionLayout.setOnClickListener {
            val selectFragment = OptionSelectFragment()
            val bundle = Bundle()
            bundle.putString("TITLE_TEXT", getString(R.string.basic_option))
            // Copies are passed so toggling options in the option screen works on separate objects
            // rather than on the items stored here.
            val itemList = arrayListOf<RoomOptionItem>().apply {
                basicOptionSelectedItemList.forEach {
                    add(it.copy())
                }
            }
            bundle.putParcelableArrayList("SELECTED_ITEM_LIST", itemList)
            selectFragment.arguments = bundle
            addFragment(selectFragment)
            // The listener is keyed on "OPTION_SELECT" and registered on the child fragment. Each
            // open builds a fresh fragment with its own listener.
            selectFragment.setFragmentResultListener("OPTION_SELECT", BasicOptionSelectListener(this, facilitiesBinding))
        }

        val additionalOptionSelectedCountTextView = facilitiesBinding.additionalOptionSelectedCountTextView
        setOptionCountText(additionalOptionSelectedCountTextView, additionalOptionSelectedItemList)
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

        val convenienceOptionSelectedCountTextView = facilitiesBinding.convenienceOptionSelectedCountTextView
        setOptionCountText(convenienceOptionSelectedCountTextView, convenienceOptionSelectedItemList)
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

        // The photo_count part of the description is shown in the danger colour.
        facilitiesBinding.roomPhotoDescriptionTextView.text = Utils.getSectionOfTextColor(requireActivity(), R.color.c_danger, getString(R.string.regist_room_photo_description1), getString(R.string.photo_count))

        facilitiesBinding.photoAddLayout.setOnClickListener {
            selectPhoto()
        }

        facilitiesBinding.photoRecyclerView.layoutManager = GridLayoutManager(getContext(), 3)

        mRecyclerViewDragDropManager = RecyclerViewDragDropManager().apply {
            // Drag starts only after a 500 ms long press, never on plain movement, so a normal
            // swipe still scrolls the grid.
            setInitiateOnLongPress(true)
            setInitiateOnMove(false)
            setLongPressTimeout(500)

            setDragStartItemAnimationDuration(200)
            setDraggingItemAlpha(0.8f)
            setDraggingItemScale(1.3f)
            setDraggingItemRotation(15.0f)
        }

        // The RecyclerView must get the wrapped adapter, not mPhotoGridAdapter itself, so the drag
        // manager can intercept item moves.
        mWrappedAdapter = mRecyclerViewDragDropManager!!.createWrappedAdapter(mPhotoGridAdapter)

        val animator: GeneralItemAnimator = DraggableItemAnimator()
        // This vertical three-column layout replaces the one assigned earlier and is the one the
        // grid actually uses.
        layoutManager = GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false)
        facilitiesBinding.photoRecyclerView.layoutManager = layoutManager
        facilitiesBinding.photoRecyclerView.adapter = mWrappedAdapter
        facilitiesBinding.photoRecyclerView.itemAnimator = animator

        // Attached last, once the adapter, layout manager and animator are already set on the
        // view.
        mRecyclerViewDragDropManager!!.attachRecyclerView(facilitiesBinding.photoRecyclerView)
    }

    private fun selectPhoto() {
        // The picker's cap is the room left under the 20-photo limit at launch time. With 17
        // photos already added, the user can pick 3.
        val selectPhotoMax = 20 - mPhotoGridAdapter.itemCount
        TedImagePicker.with(requireContext())
            .showTitle(true)
            .title(getString(R.string.select_photo))
            .image().max(selectPhotoMax, "최대 20장의 사진을 등록할 수 있습니다.")
            .errorListener { }
            .cancelListener { }
            .startMultiImage { uriList ->
                val itemCount = mPhotoGridAdapter.itemCount
                // The count is read again here because the grid may have changed while the picker
                // was open, so the earlier limit can be out of date.
                if(itemCount >= 20) {
                    PopupUtil.showBottomToast(requireActivity(), "최대 20장의 사진을 선택할 수 있습니다.")
                    return@startMultiImage
                }

                val selectCount = 20 - itemCount
                // This only warns the user; the loop below still drops the extra URIs.
                if(uriList.size > selectCount){
                    PopupUtil.showBottomToast(requireActivity(), "최대 20장의 사진을 선택할 수 있습니다.")
                }

                // Only take as many photos as still fit into the 20-photo limit
                val insertList = arrayListOf<PhotoItem>()
                // This keeps at most selectCount URIs. For example, with 17 photos shown,
                // selectCount is 3 and only indices 0 to 2 are added, even if the picker returned
                // five.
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
     * Only items with isSelected set are counted. The number inside the formatted text is
     * coloured, e.g. with 3 selected the "3" is highlighted.
     */
    fun setOptionCountText(textView: TextView, itemList : ArrayList<RoomOptionItem>) {
        val selectedCount = itemList.count { it.isSelected }
        val selectedCountText = getString(R.string.selected_item_count_format).format(selectedCount)
        textView.text = Utils.getSectionOfTextColor(requireActivity(), R.color.c_5C44E3, selectedCountText, selectedCount.toString())
    }

}
