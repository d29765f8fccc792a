/*
 * Shows a host's rooms in a RecyclerView, where each row offers the actions its HostRoomData
 * allows: managing the schedule, toggling public state, copying, previewing, editing, deleting and
 * requesting review. setData fills a private list. onCreateViewHolder builds a
 * HostRoomItemViewholder, and onBindViewHolder hands it the item and its position. Navigation
 * opens new fragments through the MainBaseFragment, while public-state changes and deletes go to
 * the IRoomEditListener. Click handlers capture the position at bind time, so every list change
 * must be followed by a notify call that rebinds the shifted rows.
 */
package com.cydelor.mobileapp.ui.fragment.host

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cydelor.mobileapp.AppConstants
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.databinding.LayoutHostRoomManageItemBinding
import com.cydelor.mobileapp.network.model.HostRoomData
import com.cydelor.mobileapp.ui.BaseViewHolder
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.util.HouseHelper
import com.cydelor.mobileapp.util.PopupUtil
import com.cydelor.mobileapp.util.image.ImageHandler

import java.util.ArrayList

import kotlinx.android.extensions.LayoutContainer

class ManageHouseListAdapter(val mainBaseFragment: MainBaseFragment, val roomEditListener: IRoomEditListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds its own copy of the rows, so later changes to a caller's list do not reach the adapter
     * without another setData.
     */
    private val itemList = ArrayList<HostRoomData>()

    /**
     * Replaces all rows. A null list leaves the adapter empty, and the full refresh rebinds every
     * visible row.
     */
    fun setData(dataList: ArrayList<HostRoomData>?) {
        itemList.clear()
        dataList?.let {
            itemList.addAll(it)
        }
        notifyDataSetChanged()
    }

    /**
     * Position must be a current index, or removeAt throws. The range refresh rebinds the rows
     * from position onward because their handlers still hold old indexes. With rows 0 to 3,
     * removing 1 makes the old row 2 become row 1, and it must be rebound to report 1.
     */
    fun itemRemoved(position: Int) {
        itemList.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, itemCount)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever builds HostRoomItemViewholder,
        // whatever the viewType.
        val viewholder = holder as HostRoomItemViewholder
        val item = itemList[position]
        viewholder.updateItemView(position, item)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemBinding = LayoutHostRoomManageItemBinding.inflate(inflater, parent, false)
        return HostRoomItemViewholder(itemBinding)
    }

    inner class HostRoomItemViewholder(
        private val itemBinding: LayoutHostRoomManageItemBinding
    ) : BaseViewHolder(itemBinding.root), LayoutContainer {

        /**
         * Holders are recycled, so each optional part sets its visibility in both branches.
         * Skipping a GONE branch would leave the previous room's buttons showing.
         */
        fun updateItemView(position: Int, item: HostRoomData) {
            itemBinding.root.setOnClickListener {
            }

            // 관리 하기 & 공개 여부
            val scheduleManageAvailable = item.isScheduleManageAvailable
            val openSettingAvailable = item.isOpenSettingAvailable
            if (scheduleManageAvailable || openSettingAvailable) {
                itemBinding.topFuntionLayout.visibility = View.VISIBLE
                // 관리 하기
                if (scheduleManageAvailable) {
                    itemBinding.manageScheduleLayout.visibility = View.VISIBLE
                    itemBinding.manageScheduleLayout.setOnClickListener {
                        val fragment = ManageHouseUseScheduleFragment()
                        val args = Bundle()
                        args.putInt("ROOM_ID", item.rid)
                        fragment.arguments = args
                        mainBaseFragment.addFragment(fragment)
                    }
                } else {
                    itemBinding.manageScheduleLayout.visibility = View.GONE
                }

                // 공개 여부 세팅
                if (openSettingAvailable) {
                    itemBinding.openSettingLayout.visibility = View.VISIBLE
                    // The selected state mirrors isPublic. A click does not change it here; it
                    // reports position and item to the listener instead.
                    itemBinding.openSettingLayout.isSelected = item.isPublic
                    itemBinding.openSettingLayout.setOnClickListener {
                        roomEditListener.onRoomPublicStateChange(position, item)
                    }
                } else {
                    itemBinding.openSettingLayout.visibility = View.GONE
                }

            } else {
                itemBinding.topFuntionLayout.visibility = View.GONE
            }

            // 이미지
            ImageHandler.load(itemBinding.roomImageView, item.imageUrl, ImageHandler.Companion.ImageType.W240H240)
            itemBinding.roomNameTextView.text = item.roomName
            // 주소
            itemBinding.roomAddressTextView.text = item.addr

            // 상태 텍스트
            updateStateMessage(item)

            // 복사와 미리보기
            if (item.isCopyOrPreviewAvailable) {
                // Copy and preview share one layout and are shown or hidden together.
                itemBinding.firstButtonLayout.visibility = View.VISIBLE
                itemBinding.copyTextView.setOnClickListener {
                    val activity = mainBaseFragment.requireActivity()
                        // Copy asks for confirmation first. Only the OK callback opens
                        // EditHouseInfoFragment in COPY mode for this room id, and close passes no
                        // callback.
                        PopupUtil.showTwoButtonDialog(
                            activity,
                            mainBaseFragment.getString(R.string.request_copy_question),
                            mainBaseFragment.getString(R.string.request_copy_message),
                            mainBaseFragment.getString(R.string.ok), { view ->
                                val fragment = EditHouseInfoFragment()
                                val args = Bundle()
                                args.putString("ROOM_EDIT_MODE", AppConstants.EditRoomMode.COPY.toString())
                                args.putInt("ROOM_ID", item.rid)
                                fragment.arguments = args
                                mainBaseFragment.addFragment(fragment)
                            }, mainBaseFragment.getString(R.string.close),
                            null, true
                        )
                }
                itemBinding.previewTextView.setOnClickListener {
                    HouseHelper.startRoomDetail(mainBaseFragment, item.rid, true)
                }
            } else {
                itemBinding.firstButtonLayout.visibility = View.GONE
            }

            // 편집 버튼
            itemBinding.editTextView.setOnClickListener {
                val fragment = EditHouseInfoFragment()
                val args = Bundle()
                // Edit has no availability check. It opens the same fragment as copy, and the
                // ROOM_EDIT_MODE argument tells the two apart.
                args.putString("ROOM_EDIT_MODE", AppConstants.EditRoomMode.EDIT.toString())
                args.putInt("ROOM_ID", item.rid)
                fragment.arguments = args
                mainBaseFragment.addFragment(fragment)
            }

            // 삭제 버튼
            itemBinding.deleteTextView.setOnClickListener {
                // Passes the bind-time position, which stays correct only while itemRemoved or
                // setData keep rebinding shifted rows.
                roomEditListener.onDelete(item.rid, position)
            }

            // 검토 요청 버튼
            if (item.isReviewAvailable) {
                itemBinding.requestReviewTextView.visibility = View.VISIBLE
                itemBinding.requestReviewTextView.setOnClickListener {
                    val activity = mainBaseFragment.requireActivity()
                    // Runs when requestHouseReview calls back. It shows a dialog whose button
                    // opens schedule management, then marks the item as under review and rebinds
                    // only this row. The item is changed in place, so the new status lasts until
                    // setData replaces the list.
                    val viewCallback = { view:View? ->
                        PopupUtil.showOneButtonDialog(
                            activity, activity.getString(R.string.manage_schedule_title),
                            activity.getString(R.string.manage_schedule_message),
                            "", {
                            val fragment = ManageHouseUseScheduleFragment()
                            val args = Bundle()
                            args.putInt("ROOM_ID", item.rid)
                            fragment.arguments = args
                            mainBaseFragment.addFragment(fragment)
                        })

                        // 리스트에서 수정
                        item.roomStatus = AppConstants.RoomRegistState.REVIEW.toString().lowercase()
                        item.reviewAvailable = 0
                        notifyItemChanged(position)
                    }
                    HouseHelper.requestHouseReview(activity, item.rid, viewCallback, null)
                }
            } else {
                itemBinding.requestReviewTextView.visibility = View.GONE
            }

        }

        /**
         * Maps roomState to a label. SAVING, REVIEW and REJECT each show their string, and any
         * other state clears and hides the text so a recycled row shows none.
         */
        private fun updateStateMessage(item: HostRoomData) {
            when (item.roomState) {
                AppConstants.RoomRegistState.SAVING -> {
                    itemBinding.roomStateTextView.text = mainBaseFragment.getString(R.string.saving)
                    itemBinding.roomStateTextView.visibility = View.VISIBLE
                }
                AppConstants.RoomRegistState.REVIEW -> {
                    itemBinding.roomStateTextView.text = mainBaseFragment.getString(R.string.review)
                    itemBinding.roomStateTextView.visibility = View.VISIBLE
                }
                AppConstants.RoomRegistState.REJECT -> {
                    itemBinding.roomStateTextView.text = mainBaseFragment.getString(R.string.reject)
                    itemBinding.roomStateTextView.visibility = View.VISIBLE
                }
                else -> {
                    itemBinding.roomStateTextView.text = ""
                    itemBinding.roomStateTextView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Implemented by the owning screen. The adapter makes no data change itself for a public-state
     * toggle or a delete.
     */
    interface IRoomEditListener {
        fun onRoomPublicStateChange(position: Int, item: HostRoomData)
        fun onDelete(roomId: Int, position: Int)
    }

}
