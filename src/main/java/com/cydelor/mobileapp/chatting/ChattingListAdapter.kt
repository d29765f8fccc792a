/*
 * Backs a RecyclerView chat screen with an in-memory list of ChattingItem rows and binds each row
 * to sent, received, system or danger layouts. History comes in through setData, older pages are
 * put at the front by addPrevChattingListData, and failed sends are appended at the tail by
 * setSendFailMessageListData, with sendFailMessageCount tracking how many there are. New messages
 * go through addListItem, which slots them in ahead of the unsent tail. Binding reads the
 * neighbouring rows to group bubbles and place date headers. setData, addListItem,
 * setSendFailMessageListData and updateListItem do not notify the adapter, so the caller must
 * notify it after them.
 */
package com.cydelor.mobileapp.chatting

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.cydelor.mobileapp.AppConstants
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.activity.MainTabActivity
import com.cydelor.mobileapp.databinding.ChattingListItemBinding
import com.cydelor.mobileapp.ui.BaseViewHolder
import com.cydelor.mobileapp.ui.fragment.ImageShowFragment
import com.cydelor.mobileapp.util.NetworkUtils
import com.cydelor.mobileapp.util.PopupUtil
import com.cydelor.mobileapp.util.SamSamUserInfoHelper
import com.cydelor.mobileapp.util.Utils
import com.cydelor.mobileapp.util.image.ImageHandler
import kotlinx.android.extensions.LayoutContainer

/**
 * The activity hosts the resend/delete dialog and the image viewer fragment. The listener is told
 * when the user chooses to resend a failed message.
 */
class ChattingListAdapter(
    val activity: MainTabActivity,
    val resendChattingItemClickListener: onResendChattingItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds messages ordered by message time, with items that are not in SUCCESS state (failed or
     * sending) expected at the end; binding and insertion both depend on that order.
     */
    private val itemList = ArrayList<ChattingItem>()
    /**
     * Room id handed to ChattingHelper.deleteChattingItem when a failed message is discarded or
     * resent.
     */
    var chattingId = 0
    /**
     * How many failed items sit in itemList. When it equals the item count, every row is a failed
     * one and addListItem puts new messages at index 0.
     */
    private var sendFailMessageCount = 0

    /**
     * Replaces the whole list. A null or empty argument leaves it empty, and sendFailMessageCount
     * is not reset here.
     */
    fun setData(dataList: ArrayList<ChattingItem>?) {
        itemList.clear()
        if (!dataList.isNullOrEmpty()) {
            itemList.addAll(dataList)
        }
    }

    /**
     * With justAdd, or when the list is empty, the target is appended. Otherwise the list is
     * scanned from newest to oldest: each non-SUCCESS item moves addIndex down to it, and the
     * first SUCCESS item older than the target fixes addIndex just after it. Example: [S(10),
     * S(20), F], target time 15 → F sets 2, S(20) is not older, S(10) sets 1 → [S(10), T(15),
     * S(20), F].
     */
    fun addListItem(justAdd: Boolean, target: ChattingItem) {
        // Only this method locks itemList; the other methods here read and change it without the
        // lock.
        synchronized(itemList) {
            val count = itemCount
            if (justAdd || count == 0) {
                itemList.add(target)
            } else {
                // If all items are failed sends, there is no successful message to sort against,
                // so the target goes before all of them.
                if (sendFailMessageCount != count) {
                    // 뒤에서부터 전송 완료된 메시지 중 target보다 이전 시간의 메시지를 찾아 그 뒤에 삽입
                    var addIndex = count
                    // If the scan never meets an older SUCCESS item, addIndex keeps the lowest
                    // non-success index seen, or count when there was none, so the target is
                    // appended.
                    for (i in count - 1 downTo 0) {
                        val item = itemList.get(i)
                        if (item.sendState != ChattingItem.SENDSTATE.SUCCESS) {
                            addIndex = i
                        } else if (target.getMsgTime() > item.getMsgTime()) {
                            // When the older SUCCESS item is already last, addIndex stays count
                            // and the add below appends instead of inserting.
                            if (i < count - 1) {
                                addIndex = i + 1
                            }
                            break
                        }
                    }
                    // An index equal to count means append to the end; any other index inserts
                    // before the entry at that index.
                    if (addIndex == count) {
                        itemList.add(target)
                    } else {
                        itemList.add(addIndex, target)
                    }
                } else {
                    itemList.add(0, target)
                }
            }
        }
    }

    /**
     * Failed messages are appended after whatever is loaded, and the counter is set to this
     * batch's size, not added to.
     */
    fun setSendFailMessageListData(chattingList: ArrayList<ChattingItem>) {
        sendFailMessageCount = 0
        if (chattingList.size <= 0) {
            return
        }
        sendFailMessageCount = chattingList.size
        itemList.addAll(chattingList)
    }

    /**
     * Older history goes to the front. notifyItemRangeInserted shifts the existing rows instead of
     * rebinding the whole list.
     */
    fun addPrevChattingListData(chattingList: ArrayList<ChattingItem>) {
        if (chattingList.size <= 0) {
            return
        }

        itemList.addAll(0, chattingList)
        notifyItemRangeInserted(0, chattingList.size)
    }

    /**
     * Newest row regardless of send state, or null when the list is empty.
     */
    fun getLastChatMessage(): ChattingItem? {
        val count = itemCount
        if (count <= 0) {
            return null
        }

        return itemList[count - 1]
    }

    /**
     * The counter is decremented before removal whether or not the item is actually in the list. A
     * full refresh follows because neighbouring rows' grouping and date headers depend on adjacent
     * items.
     */
    fun removeSendFailMessage(item: ChattingItem?) {
        if (item == null) {
            return
        }
        decreaseSendFailMessageCount()
        itemList.remove(item)
        notifyDataSetChanged()
    }

    /**
     * Walks back from the newest row and returns the key of the first SUCCESS message whose key is
     * non-empty. TextUtils.isEmpty also treats a null key as empty. Returns "" when no such
     * message exists.
     */
    fun getLastMessageKey(): String {
        val count = itemCount
        if (count <= 0) {
            return ""
        }

        for (i in count - 1 downTo 0) {
            val item = itemList[i]
            if (item.sendState == ChattingItem.SENDSTATE.SUCCESS && !TextUtils.isEmpty(item.msgKey)) {
                return item.msgKey
            }
        }

        return ""
    }

    /**
     * Removes only the newest item whose time stamp key matches the target's. The target itself is
     * not inserted, and the adapter is not notified.
     */
    fun updateListItem(target: ChattingItem) {
        val count = itemCount
        val targetTimeStampKey = target.getTimeStampKey()

        for (i in count - 1 downTo 0) {
            val item = itemList[i]
            if (targetTimeStampKey == item.getTimeStampKey()) {
                itemList.removeAt(i)
                break
            }
        }
    }

    /**
     * Receives the position captured when the failed row was bound, together with the item.
     */
    interface onResendChattingItemClickListener {
        fun resendChattingItem(position: Int, chattingItem: ChattingItem)
    }

    /**
     * Inflates with attachToParent false because RecyclerView attaches the row itself. Every
     * holder is a ChattingItemViewHolder, which the cast in onBindViewHolder relies on.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val itemBinding = ChattingListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChattingItemViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ChattingItemViewHolder
        val data = itemList[position]
        itemHolder.updateItemView(data, position)
    }

    override fun getItemCount() = itemList.size

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    fun getItem(position: Int): ChattingItem {
        return itemList[position]
    }

    /**
     * No lower bound, so calling this more often than increaseSendFailMessageCount drives the
     * counter negative.
     */
    fun decreaseSendFailMessageCount() {
        sendFailMessageCount--
    }

    fun increaseSendFailMessageCount() {
        sendFailMessageCount++
    }

    /**
     * Declared inner so that binding can reach getItem, itemCount, activity, chattingId and
     * removeSendFailMessage of the enclosing adapter.
     */
    inner class ChattingItemViewHolder(private val itemBinding: ChattingListItemBinding) :
        BaseViewHolder(itemBinding.root), LayoutContainer {
        override val containerView: View
            get() = itemView

        /**
         * Every branch sets the visibility of all four layouts because recycled views keep the
         * previous row's state. Non-special types are split by isMyChatMessage into setMyMessage
         * or setReceivedMessage.
         */
        fun updateItemView(data: ChattingItem, position: Int) {
            val type = AppConstants.ChatType.get(data.chatItem.message_type)
            if (type == AppConstants.ChatType.DANGER) {
                // 거래 위험 알림
                itemBinding.layoutReceiveMessage.visibility = View.GONE
                itemBinding.layoutSendMessage.visibility = View.GONE
                itemBinding.systemMessageLayout.visibility = View.GONE
                itemBinding.dangerMessageLayout.visibility = View.VISIBLE
            } else if (type == AppConstants.ChatType.SYSTEM) {
                // 시스템 메시지
                itemBinding.layoutReceiveMessage.visibility = View.GONE
                itemBinding.layoutSendMessage.visibility = View.GONE
                itemBinding.dangerMessageLayout.visibility = View.GONE
                itemBinding.systemMessageLayout.visibility = View.VISIBLE

                itemBinding.systemMessageTitleTextView.text = data.chatItem.title
                itemBinding.systemMessageTextView.text = data.chatItem.message
                itemBinding.systemMessageDateTextView.text =
                    Utils.getTimeToFormatString(data.chatItem.message_time, "yyyy.MM.dd HH:mm")
            } else {
                itemBinding.dangerMessageLayout.visibility = View.GONE
                itemBinding.systemMessageLayout.visibility = View.GONE
                if (data.isMyChatMessage()) {
                    // 나의 메시지인 경우
                    setMyMessage(data, position)
                } else {
                    // 다른 사람의 메시지인 경우
                    setReceivedMessage(data, position)
                }
            }
            // The date header is hidden first and re-shown below only when needed, again because
            // rows are recycled.
            itemBinding.layoutChattingDate.visibility = View.GONE

            // Failed messages never get a date header.
            if (data.sendState == ChattingItem.SENDSTATE.FAIL) {
                return
            }

            val messageDate = Utils.getTimeToFormatString(data.chatItem.message_time, "yyyy.MM.dd")
            // The first row always shows its date. Later rows show it only when their "yyyy.MM.dd"
            // string differs from the previous row's, which relies on itemList being in time
            // order.
            if (position <= 0) {
                itemBinding.layoutChattingDate.visibility = View.VISIBLE
                itemBinding.textviewChattingDate.text = messageDate
            } else {
                val prevItem = getItem(position - 1)
                val prevDate = Utils.getTimeToFormatString(prevItem.chatItem.message_time, "yyyy.MM.dd")
                if (messageDate != prevDate) {
                    itemBinding.layoutChattingDate.visibility = View.VISIBLE
                    itemBinding.textviewChattingDate.text = messageDate
                }
            }
        }

        /**
         * A run of my own messages sharing the same display time forms a group. Example: three
         * such rows → the first gets the 12 margin and the _1 bubble, the next two get the 4
         * margin and the _2 bubble, and only the third shows the time.
         */
        private fun setMyMessage(chattingItem: ChattingItem, position: Int) {
            itemBinding.layoutReceiveMessage.visibility = View.GONE
            itemBinding.layoutSendMessage.visibility = View.VISIBLE

            val chatType = AppConstants.ChatType.get(chattingItem.chatItem.message_type)
            if (chatType == AppConstants.ChatType.IMAGE) {
                itemBinding.myMessageTextView.visibility = View.GONE
                itemBinding.myMessageImageView.visibility = View.VISIBLE

                setImageMessage(itemBinding.myMessageImageView, chattingItem.chatItem.image)
            } else {
                itemBinding.myMessageImageView.visibility = View.GONE
                itemBinding.myMessageTextView.visibility = View.VISIBLE

                itemBinding.myMessageTextView.text = chattingItem.chatItem.message
            }

            // Reset for recycled views before the send-state switch below decides what to show.
            itemBinding.textviewSendMessageTime.visibility = View.VISIBLE
            itemBinding.textviewSendFail.visibility = View.INVISIBLE

            val messageTimeText = chattingItem.getMessageTimeDisplayText()

            var prevIsSameGroup = false
            if (position > 0) {
                val prevItem = getItem(position - 1)
                prevIsSameGroup =
                    prevItem.isMyChatMessage() && prevItem.getMessageTimeDisplayText() == messageTimeText
            }

            var nextIsSameGroup = false
            if (position + 1 < itemCount) {
                val nextItem = getItem(position + 1)
                nextIsSameGroup =
                    nextItem.isMyChatMessage() && nextItem.getMessageTimeDisplayText() == messageTimeText
            }

            // Only the text view's background is swapped here; an image message keeps whatever
            // background its image view has.
            if (prevIsSameGroup) {
                itemBinding.topMargin4View.visibility = View.VISIBLE
                itemBinding.topMargin12View.visibility = View.GONE
                itemBinding.myMessageTextView.setBackgroundResource(R.drawable.rounded_corner_box_black_bg_send_message_2)
            } else {
                itemBinding.topMargin4View.visibility = View.GONE
                itemBinding.topMargin12View.visibility = View.VISIBLE
                itemBinding.myMessageTextView.setBackgroundResource(R.drawable.rounded_corner_box_black_bg_send_message_1)
            }


            // The time text is blank in SUCCESS rows that have a same-group successor. SENDING
            // rows show a fixed in-progress label. FAIL rows swap the time for a tappable failure
            // marker that opens the resend/delete dialog.
            when (chattingItem.sendState) {
                ChattingItem.SENDSTATE.SUCCESS -> {
                    // 동일한 시간의 맨 마지막에만 시간 표시
                    if (nextIsSameGroup) {
                        itemBinding.textviewSendMessageTime.text = ""
                    } else {
                        itemBinding.textviewSendMessageTime.text = messageTimeText
                    }
                }
                ChattingItem.SENDSTATE.SENDING -> {
                    itemBinding.textviewSendMessageTime.text = "전송중..."
                }
                ChattingItem.SENDSTATE.FAIL -> {
                    itemBinding.textviewSendMessageTime.visibility = View.GONE
                    itemBinding.textviewSendFail.visibility = View.VISIBLE

                    itemBinding.textviewSendFail.setOnClickListener {
                        sendFailProcess(position, chattingItem)
                    }
                }
            }

        }

        /**
         * Grouping for received messages requires the neighbour to be neither a system nor a
         * danger message, from the same sender, and with the same display time. The nickname and
         * profile picture appear only on the first row of a run.
         */
        private fun setReceivedMessage(chattingItem: ChattingItem, position: Int) {
            itemBinding.layoutSendMessage.visibility = View.GONE
            itemBinding.layoutReceiveMessage.visibility = View.VISIBLE

            val chatType = AppConstants.ChatType.get(chattingItem.chatItem.message_type)
            if (chatType == AppConstants.ChatType.IMAGE) {
                itemBinding.receiveMessageTextView.visibility = View.GONE
                itemBinding.receiveMessageImageView.visibility = View.VISIBLE

                setImageMessage(itemBinding.receiveMessageImageView, chattingItem.chatItem.image)
            } else {
                itemBinding.receiveMessageImageView.visibility = View.GONE
                itemBinding.receiveMessageTextView.visibility = View.VISIBLE

                itemBinding.receiveMessageTextView.text = chattingItem.chatItem.message
            }


            val messageTimeText = chattingItem.getMessageTimeDisplayText()
            var prevIsSameGroup = false
            if (position > 0) {
                val prevItem = getItem(position - 1)
                prevIsSameGroup = !prevItem.isSystemOrDangerMessage() && (
                        prevItem.chatItem.sender == chattingItem.chatItem.sender && prevItem.getMessageTimeDisplayText() == messageTimeText
                        )
            }

            var nextIsSameGroup = false
            if (position + 1 < itemCount) {
                val nextItem = getItem(position + 1)
                nextIsSameGroup = !nextItem.isSystemOrDangerMessage() && (
                        nextItem.chatItem.sender == chattingItem.chatItem.sender && nextItem.getMessageTimeDisplayText() == messageTimeText
                        )
            }

            if (prevIsSameGroup) {
                itemBinding.topMarginReceive8View.visibility = View.GONE
                itemBinding.nickNameTextView.visibility = View.GONE
                itemBinding.profileImageView.visibility = View.GONE
                itemBinding.profileBgImageView.visibility = View.GONE

                itemBinding.receiveMessageTextView.setBackgroundResource(R.drawable.rounded_corner_box_black_bg_receive_message_2)
            } else {
                itemBinding.topMarginReceive8View.visibility = View.VISIBLE
                itemBinding.nickNameTextView.visibility = View.VISIBLE
                itemBinding.profileImageView.visibility = View.VISIBLE
                itemBinding.profileBgImageView.visibility = View.VISIBLE

                itemBinding.receiveMessageTextView.setBackgroundResource(R.drawable.rounded_corner_box_black_bg_receive_message_1)

                // The sender string is parsed with toInt to look up the member. A member with an
                // empty nickname gets a placeholder name and the leave_member_pic drawable. A
                // missing member gets a blank name and the default profile picture.
                val info = SamSamUserInfoHelper.getMemberInfo(chattingItem.chatItem.sender.toInt())
                if (info != null) {
                    if (info.nickname.isEmpty()) {
                        itemBinding.nickNameTextView.text = "(정보없음)"
                        itemBinding.profileImageView.setImageResource(R.drawable.leave_member_pic)
                    } else {
                        itemBinding.nickNameTextView.text = info.nickname

                        // An empty picture path falls back to the default drawable instead of
                        // calling ImageHandler.
                        if (info.getPicture().isEmpty()) {
                            itemBinding.profileImageView.setImageResource(R.drawable.ic_profile_64)
                        } else {
                            ImageHandler.load(
                                itemBinding.profileImageView,
                                info.getPicture(),
                                ImageHandler.Companion.ImageType.W240H240
                            )
                        }
                    }
                } else {
                    itemBinding.nickNameTextView.text = ""
                    itemBinding.profileImageView.setImageResource(R.drawable.ic_profile_64)
                }
            }

            // INVISIBLE, unlike GONE, keeps the time view's space in the layout. The text is still
            // set below, so a recycled row shows the right time when it becomes visible.
            if (nextIsSameGroup) {
                itemBinding.textviewReceiveMessageTime.visibility = View.INVISIBLE
            } else {
                itemBinding.textviewReceiveMessageTime.visibility = View.VISIBLE
            }
            itemBinding.textviewReceiveMessageTime.text = messageTimeText
        }

        /**
         * Both buttons check connectivity first, so an offline tap leaves the stored copy and the
         * list unchanged. Resend removes the stored copy and the list entry before handing the
         * item and its bind-time position to the listener. Delete does the same removal without
         * the callback.
         */
        private fun sendFailProcess(position: Int, chattingItem: ChattingItem) {
            PopupUtil.showTwoButtonDialog(activity, "메세지를 다시 보내겠습니까?", "", "재전송",
                View.OnClickListener {
                    if (!NetworkUtils.isNetworkConnected()) {
                        PopupUtil.showBottomToast(activity, activity.getString(R.string.msg_network_error))
                        return@OnClickListener
                    }

                    ChattingHelper.deleteChattingItem(chattingId.toString(), chattingItem)
                    removeSendFailMessage(chattingItem)
                    resendChattingItemClickListener.resendChattingItem(position, chattingItem)
                }, "삭제", View.OnClickListener {
                    if (!NetworkUtils.isNetworkConnected()) {
                        PopupUtil.showBottomToast(activity, activity.getString(R.string.msg_network_error))
                        return@OnClickListener
                    }

                    ChattingHelper.deleteChattingItem(chattingId.toString(), chattingItem)
                    removeSendFailMessage(chattingItem)
                })
        }

        /**
         * The click listener is replaced on every bind. With a non-null path it opens
         * ImageShowFragment with a one-entry list under "IMAGE_URL_LIST". With a null path the
         * click does nothing, but loadChatImage is still called with null.
         */
        private fun setImageMessage(imageView: ImageView, path: String?) {
            imageView.setOnClickListener {
                if (path != null) {
                    val fragment = ImageShowFragment()

                    val bundle = Bundle()
                    val urlList = ArrayList<String>()
                    urlList.add(path)
                    bundle.putStringArrayList("IMAGE_URL_LIST", urlList)
                    fragment.arguments = bundle

                    activity.onFragmentInteractionCallback(fragment, true)
                }
            }
            ImageHandler.loadChatImage(imageView, path, ImageHandler.Companion.ImageType.W300H300)
        }
    }
}
