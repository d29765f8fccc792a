/*
 * Holds chat rooms for a RecyclerView and binds each one to a row. `setData` replaces the whole
 * list. `addItem` and `updateItem` keep rooms ordered newest last message first, so a room with a
 * fresh message moves up. `updateMemberInfo` rebinds the rows of one member. Member details are
 * looked up while binding, so a row shows changed member info only after it is rebound.
 */
package com.cydelor.mobileapp.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cydelor.mobileapp.AppConstants
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.activity.MainTabActivity
import com.cydelor.mobileapp.calendar.setTextColorRes
import com.cydelor.mobileapp.chatting.ChatRoomItem
import com.cydelor.mobileapp.chatting.ChattingHelper
import com.cydelor.mobileapp.databinding.ChattingRoomListItemBinding
import com.cydelor.mobileapp.ui.BaseViewHolder
import com.cydelor.mobileapp.util.SamSamUserInfoHelper
import com.cydelor.mobileapp.util.Utils
import com.cydelor.mobileapp.util.image.ImageHandler

import kotlinx.android.extensions.LayoutContainer

class ChattingRoomListAdapter(val mainTabActivity: MainTabActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * `setData` copies the given list unsorted; only `addItem` places items by
     * `last_message_time`, descending.
     */
    private val itemList = ArrayList<ChatRoomItem>()

    fun setData(dataList: ArrayList<ChatRoomItem>?) {
        itemList.clear()
        if (dataList != null) {
            itemList.addAll(dataList)
        }
        notifyDataSetChanged()
    }

    fun addItem(newItem: ChatRoomItem) {
        // The default index appends at the end, which covers an empty list. For times [50, 30, 10]
        // and a new item at 40, the loop stops at index 1 and the list becomes [50, 40, 30, 10].
        // Because `>` is strict, a new item goes after existing items with an equal time.
        var targetIndex = itemList.size

        // Insert before the first item whose last message is older
        for ((index, item) in itemList.withIndex()) {
            if(newItem.last_message_time > item.last_message_time) {
                targetIndex = index
                break
            }
        }

        itemList.add(targetIndex, newItem)
        notifyItemInserted(targetIndex)
    }

    fun updateItem(newItem: ChatRoomItem, isSearchResult: Boolean = false) {
        // Rooms are matched by `chatRoomId`. An unknown room is ignored, not inserted.
        var updateIndex = itemList.indexOfFirst { newItem.chatRoomId == it.chatRoomId }

        if(updateIndex != -1 ){
            // The top row is replaced in place with no reordering.
            if(updateIndex == 0) {
                itemList[updateIndex] = newItem
                notifyItemChanged(updateIndex)
            } else if(!isSearchResult){
                itemList.removeAt(updateIndex)
                notifyItemRemoved(updateIndex)
                // Removing a row shifts later positions, so rows from the removed index on are
                // rebound with their new positions.
                notifyItemRangeChanged(updateIndex, itemCount)

                // Reinserting through `addItem` puts the room back according to its new message
                // time.
                addItem(newItem)
            }
        }
    }

    /**
     * Only rows whose `member` matches are rebound. Binding then reads the member info again.
     */
    fun updateMemberInfo(userId: Int) {
        itemList.forEachIndexed { index, item ->
            if(item.member == userId) {
                notifyItemChanged(index)
            }
        }
    }

    /**
     * The cast holds because `onCreateViewHolder` only creates `ChattingRoomItemViewholder`.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ChattingRoomListAdapter.ChattingRoomItemViewholder).updateItemView(position, itemList[position])
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val itemBinding = ChattingRoomListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ChattingRoomItemViewholder(itemBinding)
    }

    /**
     * It is an inner class so the click handler can reach the adapter's `mainTabActivity`.
     */
    inner class ChattingRoomItemViewholder(private val itemBinding: ChattingRoomListItemBinding) :
        BaseViewHolder(itemBinding.root), LayoutContainer {
        fun updateItemView(position: Int, chatRoomItem: ChatRoomItem) {
            val memberInfo = SamSamUserInfoHelper.getMemberInfo(chatRoomItem.member)

            // The listener is set again on every bind, so a recycled holder opens the room it
            // currently shows.
            itemBinding.root.setOnClickListener {
                ChattingHelper.startChattingRoom(
                    mainTabActivity,
                    chatRoomItem.chatRoomId.toInt(),
                    0,
                    chatRoomItem.member,
                    chatRoomItem.room_name,
                    memberInfo?.nickname ?: "",
                    null,
                    null
                )
            }

            // INVISIBLE hides the badge but keeps its space, so the row layout does not shift.
            if(chatRoomItem.badge_cnt > 0) itemBinding.newBadgeImageView.visibility = View.VISIBLE
            else itemBinding.newBadgeImageView.visibility = View.INVISIBLE

            val chatRoomStatus = AppConstants.ChattingRoomStatus.getStatus(chatRoomItem.chat_room_status)
            itemBinding.roomStateTextView.text = chatRoomStatus.displayText
            itemBinding.roomStateTextView.setTextColorRes(chatRoomStatus.textColorResId)

            // There are three cases. With no member info, the name is empty and the default
            // picture is shown. An empty nickname shows the placeholder text and the left-member
            // picture. Otherwise the nickname is shown, with the loaded picture or the default one
            // when the URL is empty.
            if(memberInfo != null) {
                if(memberInfo.nickname.isEmpty()) {
                    itemBinding.userNameTextView.text = "(정보없음)"
                    itemBinding.userImageView.setImageResource(R.drawable.leave_member_pic)
                } else {
                    itemBinding.userNameTextView.text = memberInfo.nickname

                    if(memberInfo.picture.isEmpty()) {
                        itemBinding.userImageView.setImageResource(R.drawable.ic_profile_64)
                    } else {
                        ImageHandler.load(itemBinding.userImageView, memberInfo.picture, ImageHandler.Companion.ImageType.W240H240)
                    }
                }
            } else {
                itemBinding.userNameTextView.text = ""
                itemBinding.userImageView.setImageResource(R.drawable.ic_profile_64)
            }

            itemBinding.roomNameTextView.text = chatRoomItem.room_name

            // With a start date, each hyphen in both dates becomes a dot. Without one, the divider
            // and text use GONE so the row collapses.
            if(chatRoomItem.start_date.isNotEmpty()) {
                itemBinding.dateInfoDivider.visibility = View.VISIBLE
                itemBinding.dateInfoTextView.visibility = View.VISIBLE

                itemBinding.dateInfoTextView.text = "${chatRoomItem.start_date.replace("-", ".")} ~ ${chatRoomItem.end_date.replace("-", ".")}"
            } else {
                itemBinding.dateInfoDivider.visibility = View.GONE
                itemBinding.dateInfoTextView.visibility = View.GONE
                itemBinding.dateInfoTextView.text = ""
            }


            itemBinding.messageTextView.text = chatRoomItem.last_message
            // A time of 0 is treated as no message, so the date label is hidden.
            if(chatRoomItem.last_message_time == 0L) {
                itemBinding.dateTextView.visibility = View.GONE
                itemBinding.dateTextView.text = ""
            } else {
                itemBinding.dateTextView.visibility = View.VISIBLE
                itemBinding.dateTextView.text = Utils.getChatRoomLastMessageTimeString(chatRoomItem.last_message_time)
            }
        }
    }
}
