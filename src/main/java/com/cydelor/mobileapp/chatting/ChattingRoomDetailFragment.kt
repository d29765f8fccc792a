/*
 * Shows one chat conversation and lets the user send text and images in it. It takes the chat id,
 * room id, other member id and booking dates from its arguments, then registers itself with
 * ChattingHelper and SamSamUserInfoHelper so room, member and new-message events update the view.
 * With a nonzero chat id it loads the newest page of messages and then subscribes to messages
 * after the last loaded key. With a zero chat id it only offers the booking option; the first sent
 * message carries the room id and dates, and the cid in the reply switches it onto the same load
 * path. Outgoing messages are put in the list as SENDING before the request and are marked FAIL if
 * the request fails.
 */
package com.cydelor.mobileapp.chatting

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.cydelor.mobileapp.AppConstants
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.activity.MainTabActivity
import com.cydelor.mobileapp.databinding.ActivityChatBinding
import com.cydelor.mobileapp.network.RetroCallBack
import com.cydelor.mobileapp.network.RetroClient
import com.cydelor.mobileapp.network.model.BaseResponse
import com.cydelor.mobileapp.network.model.ChatSendResult
import com.cydelor.mobileapp.network.model.DefaultResponse
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.ui.component.ChattingRoomLayout
import com.cydelor.mobileapp.ui.fragment.guest.BookingStartFragment
import com.cydelor.mobileapp.ui.fragment.host.HostHouseBookingDetailFragment
import com.cydelor.mobileapp.util.CustomLogger
import com.cydelor.mobileapp.util.LoginHelper
import com.cydelor.mobileapp.util.NetworkUtils
import com.cydelor.mobileapp.util.PopupUtil
import com.cydelor.mobileapp.util.ProgressDialogHelper
import com.cydelor.mobileapp.util.SamSamUserInfoHelper
import com.cydelor.mobileapp.util.Utils
import com.cydelor.mobileapp.util.image.ImageHandler
import gun0912.tedimagepicker.builder.TedImagePicker
import java.util.Locale

/**
 * Serves as its own listener for member-info updates, Firebase child events and chat-room events.
 * Those registrations are made in onViewCreated, setMemberInfo and loadPrevMessage, and
 * onDestroyView undoes them.
 */
class ChattingRoomDetailFragment : MainBaseFragment(), SamSamUserInfoHelper.IMemberInfoUpdateEventListener, ChildEventListener, ChattingHelper.IChattingRoomEventListener {

    /**
     * Set in onCreateView and cleared in onDestroyView; reading binding outside that window
     * throws, so callbacks that can arrive late check isFragmentRemoved() first.
     */
    private var _binding : ActivityChatBinding? = null
    private val binding get() = _binding!!

    lateinit var linearLayoutManager : LinearLayoutManager
    lateinit var chattingListAdapter : ChattingListAdapter

    /**
     * Zero means no chat exists yet. It is set from the arguments or from the cid in the first
     * successful send's reply, and it decides between cid and rid in every request.
     */
    var mChattingId = 0
    /**
     * The other party in the chat. It is sent as the receiver id of new messages, and zero means
     * no member info is requested.
     */
    var memberId = 0
    var roomId = 0
    /**
     * Set to "" when an argument is missing, and null only when there are no arguments. Both are
     * set back to null after any successful send, so only the first message of a new chat carries
     * the dates.
     */
    var startDate : String? = null
    var endDate : String? = null

    /**
     * Filled from ChattingHelper's room list or from room events, and read only by
     * bookingOptionCheck and its click handlers.
     */
    var chatRoomItem : ChatRoomItem? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ActivityChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lets the list shrink when the keyboard opens; the resize listener set in initView then
        // keeps the bottom of the chat in view.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        var nickName = ""
        var roomName = ""
        var bundleMemberId = 0
        // Missing keys fall back to 0 or "", and a zero chat id selects the new-chat path below.
        arguments?.let {
            mChattingId = it.getInt("CHAT_ID", 0)
            roomId = it.getInt("ROOM_ID", 0)
            bundleMemberId = it.getInt("MEMBER_ID", 0)
            roomName = it.getString("ROOM_NAME") ?: ""
            nickName = it.getString("MEMBER_NICKNAME") ?: ""
            startDate = it.getString("START_DATE") ?: ""
            endDate = it.getString("END_DATE") ?: ""
        }

        // Must run before setMemberInfo and loadPrevMessage, because both use the lateinit adapter
        // and layout manager created here.
        initView()

        if (roomName.isNotEmpty()) {
            binding.roomNameTextView.text = roomName
        }
        if (nickName.isNotEmpty()) {
            binding.userNickNameTextView.text = nickName
        }

        setMemberInfo(bundleMemberId)

        ChattingHelper.initLog()
        ChattingHelper.initChattingMessageLog()

        ChattingHelper.addChattingListLoadLog("startChattingDetail : $mChattingId")

        // Room events can arrive at any time after this point, up to onDestroyView;
        // onChattingRoomAdded/Updated act only when the chat id matches.
        ChattingHelper.addChattingRoomEventListener(this)

        // The adapter gets the chat id before the first page loads.
        if (mChattingId != 0) {
            getChattingRoomInfo()
            chattingListAdapter.chattingId = mChattingId
            ChattingHelper.removeChattingPush(mChattingId.toString())
            ChattingHelper.addChattingMessageLoadLog("start load prevMessage")

            loadPrevMessage(false)
        }else {
            // A new chat has no room item yet, so only the argument-based booking case can apply.
            bookingOptionCheck()
        }
    }

    /**
     * Checks up to three cases in order, and the first one that matches shows the booking bar and
     * returns; when none matches, the bar is hidden. For example, a guest with chat id 0, room id
     * 12 and both dates set sees the dates and a start button. After the first send, the chat id
     * is nonzero and the dates are null, so the guest case then depends on chatRoomItem having
     * QUESTION status, a nonzero rid and both dates.
     */
    private fun bookingOptionCheck() {
        if(LoginHelper.isGuestViewMode()) {
            //빠른 예약 신청하기
            //새롭게 신청하는 예약
            if (mChattingId == 0 &&
                !startDate.isNullOrEmpty() &&
                !endDate.isNullOrEmpty() &&
                roomId != 0
            ) {
                binding.bookingOptionLayout.visibility = View.VISIBLE
                binding.bookingScheduleTextView.text = "$startDate ~ $endDate"
                binding.bookingButtonTextView.text = "계약 시작하기"
                // The lambda reads startDate and endDate when it is clicked, not when it is
                // created.
                binding.bookingButtonTextView.setOnClickListener {
                    startBooking(roomId, startDate!!, endDate!!)
                }
                return
            }
            //빠른 예약 신청건 관리
            if (chatRoomItem != null && AppConstants.ChattingRoomStatus.getStatus(chatRoomItem!!.chat_room_status) == AppConstants.ChattingRoomStatus.QUESTION
                && chatRoomItem!!.rid != 0 && chatRoomItem!!.start_date.isNotEmpty() && chatRoomItem!!.end_date.isNotEmpty()
            ) {
                binding.bookingOptionLayout.visibility = View.VISIBLE
                binding.bookingScheduleTextView.text =
                    "${chatRoomItem!!.start_date} ~ ${chatRoomItem!!.end_date}"
                binding.bookingButtonTextView.text = "계약 시작하기"
                // Reads chatRoomItem at click time, so a room update after this call changes which
                // room and dates are booked.
                binding.bookingButtonTextView.setOnClickListener {
                    startBooking(
                        chatRoomItem!!.rid,
                        chatRoomItem!!.start_date,
                        chatRoomItem!!.end_date
                    )
                }
                return
            }
        }else {
            //쉐어하우스 사장님 쳇팅방중에서 승인하기위한 옵션
            if (chatRoomItem != null && AppConstants.ChattingRoomStatus.getStatus(chatRoomItem!!.chat_room_status) == AppConstants.ChattingRoomStatus.APPROVE_READY
                && chatRoomItem!!.host_approve_bid > 0
            ) {
                // Host side: shown only while the room is in APPROVE_READY status with a positive
                // approval booking id, which is passed to the booking detail screen.
                binding.bookingOptionLayout.visibility = View.VISIBLE
                binding.bookingScheduleTextView.text = "${chatRoomItem!!.start_date} ~ ${chatRoomItem!!.end_date}"
                binding.bookingButtonTextView.text = "계약 승인/거절"
                binding.bookingButtonTextView.setOnClickListener {
                    val fragment = HostHouseBookingDetailFragment()
                    val bundle = Bundle()
                    bundle.putInt("BOOKING_ID", chatRoomItem!!.host_approve_bid)
                    fragment.arguments = bundle
                    addFragment(fragment)
                }
                return
            }
        }
        // Reached when no case matched, so a room whose status leaves a matching state loses the
        // bar on its next update.
        binding.bookingOptionLayout.visibility = View.GONE
    }

    /**
     * Opens the booking start screen for a new booking, not an extension, with the given room and
     * dates.
     */
    private fun startBooking(
        rid: Int,
        startDate: String,
        endDate: String
    ) {
        val fragment = BookingStartFragment()
        val bundle = Bundle()
        bundle.putInt("ROOM_ID", rid)
        bundle.putString("START_DATE", startDate)
        bundle.putString("END_DATE", endDate)
        bundle.putBoolean("IS_EXTEND", false)
        fragment.arguments = bundle
        addFragment(fragment)
    }

    /**
     * A zero id is ignored. Otherwise it shows the cached info at once, which does nothing when
     * the cache returns null, and then registers for updates, which arrive in onMemberInfoUpdated.
     * It is called again from updateRoomNameInfo with the room's member, which can replace the id
     * taken from the arguments.
     */
    private fun setMemberInfo(memberId: Int) {
        if (memberId != 0) {
            this.memberId = memberId
            updateMemberInfo(SamSamUserInfoHelper.getMemberInfo(this.memberId))

            SamSamUserInfoHelper.addMemberInfoUpdateEventListener(this)
            SamSamUserInfoHelper.registMemberInfo(this.memberId)
        }
    }

    /**
     * If the room list is COMPLETED it is used at once. If it is LOADING, only the spinner is
     * shown while waiting for onChattingRoomLoadCompleted. In any other state a load is started as
     * well. The spinner is hidden in onChattingRoomLoadCompleted.
     */
    private fun getChattingRoomInfo() {
        val currentStatus = ChattingHelper.getCurrentChattingListState()
        ChattingHelper.addChattingListLoadLog("getChattingRoomInfo currentLoadingStatus : $currentStatus")
        if (currentStatus == ChattingHelper.ChattingRoomListLoadingStatus.COMPLETED) {
            onChattingRoomLoadCompleted()
        } else {
            if (currentStatus != ChattingHelper.ChattingRoomListLoadingStatus.LOADING) {
                ChattingHelper.loadChatRoomList()
            }

            binding.loadingProgressBar.visibility = View.VISIBLE
        }

    }

    /**
     * Scans the room list linearly and compares the string chatRoomId with the chat id, stopping
     * at the first match. With no match, the title from the arguments stays and chatRoomItem keeps
     * its earlier value.
     */
    private fun updateRoomNameInfo() {
        val roomList = ChattingHelper.getChatRoomList()
        for (index in roomList.indices) {
            val room = roomList[index]
            if (room.chatRoomId == mChattingId.toString()) {
                binding.roomNameTextView.text = room.room_name
                setMemberInfo(room.member)

                updateChattingRoomItem(room)
                break
            }
        }
    }

    private fun updateChattingRoomItem(item: ChatRoomItem) {
        chatRoomItem = item
        bookingOptionCheck()
    }

    /**
     * Ignores updates for any user id other than the current member, and all updates while no
     * member is set.
     */
    override fun onMemberInfoUpdated(
        userId: Int,
        member: SamSamUser
    ) {
        if (memberId != 0 && userId == memberId) {
            updateMemberInfo(member)
        }
    }

    /**
     * A null member changes nothing. An empty nickname shows a placeholder, and the whole list is
     * redrawn after any change.
     */
    private fun updateMemberInfo(memberInfo: SamSamUser?) {
        if (memberInfo != null) {

            if(memberInfo.nickname.isEmpty()) {
                binding.userNickNameTextView.text = "(정보없음)"
            }else {
                binding.userNickNameTextView.text = memberInfo.nickname
            }
            chattingListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Redraws the list when the fragment is shown again after being hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            chattingListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Sends the read mark and removes the message listener before the binding is cleared. Member
     * and room listeners are removed for new chats too, since they may have been registered after
     * the first send.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        if (mChattingId != 0) {
            requestChatReadMessage()
            ChattingHelper.removeChattingMessageEventListener(mChattingId.toString())
        }

        SamSamUserInfoHelper.removeMemberInfoUpdateEventListener(this)
        ChattingHelper.removeChattingRoomEventListener(this)

        _binding = null
    }

    /**
     * Sends the request and ignores both outcomes. It is called after the first page loads and
     * again when the view is destroyed.
     */
    internal fun requestChatReadMessage() {
        if (mChattingId == 0) {
            return
        }
        val data = hashMapOf<String, String>()
        data["cid"] = mChattingId.toString()
        RetroClient.instance()
            .chatReadMessage(data).enqueue(object : RetroCallBack<DefaultResponse>() {
                override fun sendRequestSuccess(receivedData: BaseResponse) {

                }

                override fun sendRequestFail(response: BaseResponse) {

                }
            })
    }

    private fun initView() {

        binding.backButton.setOnClickListener {
            Utils.hideKeyboard(requireActivity())
            finish()
        }

        // When the list is resized, for example by the keyboard, it jumps to the bottom only if
        // the last row was already visible. With 30 rows and last visible position 29, 30 <= 30
        // and it scrolls; with last visible position 25 it stays put.
        binding.layoutChattingroom.setOnResizeEventListener(object :
            ChattingRoomLayout.ViewResizeEventListener {
            override fun onResized() {
                if (isFragmentRemoved()) {
                    return
                }

                val listCount = chattingListAdapter.getItemCount()
                if (listCount <= 0) {
                    return
                }
                if (listCount <= linearLayoutManager.findLastVisibleItemPosition() + 1) {
                    scrollToLastListItem()
                }
            }

        })

        (binding.layoutChattingroom.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL

        // The resend callback reuses the failed item rather than building a new one.
        chattingListAdapter = ChattingListAdapter(
            requireActivity() as MainTabActivity,
            object : ChattingListAdapter.onResendChattingItemClickListener {
                override fun resendChattingItem(
                    position: Int,
                    chattingItem: ChattingItem
                ) {
                    // Fresh timestamps give the resent message a new timestampkey and time. Images
                    // pass picidx 1, and text passes 0, which leaves picidx out of the form.
                    chattingItem.chatItem.timestampkey = System.currentTimeMillis()
                    chattingItem.chatItem.message_time = System.currentTimeMillis()
                    chattingItem.sendState = ChattingItem.SENDSTATE.SENDING

                    var picIndex = 0
                    if (AppConstants.ChatType.get(chattingItem.chatItem.message_type) == AppConstants.ChatType.IMAGE) {
                        picIndex = 1
                    }
                    sendMessage(chattingItem, picIndex)
                }
            })
        binding.layoutChattingroom.layoutManager = linearLayoutManager
        binding.layoutChattingroom.adapter = chattingListAdapter

        // Only upward scrolls with one of the first five rows visible ask for older messages;
        // loadPrevMessage drops repeat requests for the same oldest key.
        binding.layoutChattingroom.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                val listCount = chattingListAdapter.getItemCount()
                if (dy < 0 && listCount > 0) {
                    if (linearLayoutManager.findFirstVisibleItemPosition() < 5 && mChattingId != 0) {
                        loadPrevMessage(true)
                    }
                }

            }
        })

        binding.cameraImageView.setOnClickListener {
            selectPhoto()
        }

        // The button is enabled for any non-empty text, including whitespace only; the click
        // handler rejects blank text.
        binding.chattingEdittext.addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                if(isFragmentRemoved()) return
                binding.sendImageView.isEnabled = s != null && s.length > 0
            }
        })

        // Starts disabled because the watcher fires only on later changes.
        binding.sendImageView.isEnabled = false

        // Sends the text as typed, untrimmed; sendMessage clears the input field.
        binding.sendImageView.setOnClickListener {
            val s = binding.chattingEdittext.text.toString()
            if(s.isBlank()) return@setOnClickListener
            sendNewMessage(s, AppConstants.ChatType.TXT, 0)
        }
    }

    /**
     * Allows up to five images. The network is checked before the progress dialog is shown, and
     * the URIs are copied into a mutable list because uploadMultiImage uses it up.
     */
    private fun selectPhoto() {
        TedImagePicker.with(requireContext()).showTitle(true).title("사진 선택")
            .image().max(5, "최대 5장의 사진을 보낼 수 있습니다.")
            .errorListener { err ->
            }
            .cancelListener {

            }
            .startMultiImage { uriList ->
                if (NetworkUtils.isNetworkConnected() == false) {
                    PopupUtil.showBottomToast(requireActivity(), getString(R.string.msg_network_error))
                    return@startMultiImage
                }
                ProgressDialogHelper.show(requireActivity())
                CustomLogger.info("ImageHandler uploadMultiple " + uriList.size)

                val multipleImageList = ArrayList<Uri>()
                multipleImageList.addAll(uriList)
                uploadMultiImage(multipleImageList, multipleImageList.size)
            }
    }

    /**
     * Uploads images one at a time. Each step removes the head of the list and sets picIndex to
     * imageCount minus the remaining count, so three images get 1, 2 and 3. The next upload starts
     * only after the server accepts the previous message. Any failure dismisses the dialog and
     * drops the remaining images, and an empty list ends the chain.
     */
    internal fun uploadMultiImage(uriList: ArrayList<Uri>, imageCount: Int) {
        CustomLogger.info("chatFragment uploadMultiple " + uriList.size)
        if(uriList.isEmpty()) {
            ProgressDialogHelper.dismiss()
            return
        }

        val uri = uriList.removeAt(0)
        val picIndex = imageCount - uriList.size
        ImageHandler.uploadToS3WithFile(
            ImageHandler.Companion.UploadType.Chat,
            uri,
            object : ImageHandler.Companion.ImageUploadListener {
                override fun onFinished(
                    isSuccess: Boolean,
                    id: Int,
                    fileName: String
                ) {
                    CustomLogger.info("chatFragment uploadToS3 onFinished id: " + id + ", fileName : " + fileName)
                    if (isSuccess) {
                        sendNewMessage(fileName, AppConstants.ChatType.IMAGE, picIndex, object:RetroCallBack<ChatSendResult>(){
                            override fun sendRequestSuccess(receivedData: BaseResponse) {
                                uploadMultiImage(uriList, imageCount)
                            }

                            override fun sendRequestFail(response: BaseResponse) {
                                ProgressDialogHelper.dismiss()
                            }

                        })
                    } else {
                        ProgressDialogHelper.dismiss()
                    }
                }
            })
    }

    /**
     * Allows one row of slack: with 10 rows, a last fully visible position of 8 counts as true.
     * Callers use it right after adding a row, so a previous last row that was in view still
     * counts.
     */
    private fun isLastItemCompletelyVisible(): Boolean {
        return linearLayoutManager.findLastCompletelyVisibleItemPosition() >= chattingListAdapter.getItemCount() - 2
    }

    /**
     * Jumps to the last row without animation, and does nothing on an empty list or after the
     * fragment is removed.
     */
    internal fun scrollToLastListItem() {
        if(isFragmentRemoved()) return
        val listCount = chattingListAdapter.getItemCount()
        if (listCount <= 0) {
            return
        }
        val lastPosition = listCount - 1
        linearLayoutManager.scrollToPositionWithOffset(lastPosition, 0)
    }

    /**
     * The oldest key already requested. It starts empty, so the first load always runs.
     */
    private var lastLoadMoreMessageKey = ""
    /**
     * Uses the first (oldest) row's key as the paging cursor, or "" for an empty list. If a
     * request returns no older rows, the first key stays the same, so no further requests are made
     * for it.
     */
    private fun loadPrevMessage(loadmore: Boolean) {
        val lastMessageKey = if(chattingListAdapter.getItemCount() > 0) {
            chattingListAdapter.getItem(0).msgKey
        }else {
            ""
        }
        if (lastLoadMoreMessageKey.length > 0 && lastLoadMoreMessageKey == lastMessageKey) {
            CustomLogger.info("chatFragment loadmore Already requested")
            return
        }
        lastLoadMoreMessageKey = lastMessageKey
        ChattingHelper.getPrevChatMessageList(mChattingId.toString(), lastLoadMoreMessageKey, object : ChattingHelper.IGetMessageListListener {
            override fun onMessageListLoaded(itemList: ArrayList<ChattingItem>) {
                // On the initial load the read mark is sent even if the fragment has since been
                // removed.
                if (!loadmore && mChattingId != 0) {
                    requestChatReadMessage()
                }

                if(isFragmentRemoved()) return

                CustomLogger.info("chattingHelper onPrevMessageLoaded loadMore : " + loadmore + ", itemList : " + itemList.size)
                // A load-more adds older rows in front. The initial load replaces the list, merges
                // the stored send failures, scrolls to the bottom and then subscribes to messages
                // after the last key. The initial load also runs after a new chat's first send, so
                // the subscription begins then.
                if (loadmore) {
                    chattingListAdapter.addPrevChattingListData(itemList)
                } else {
                    chattingListAdapter.setData(itemList)

                    val sendFailMessageList = ChattingHelper.getSendFailMessageList(mChattingId.toString())
                    chattingListAdapter.setSendFailMessageListData(sendFailMessageList)

                    chattingListAdapter.notifyDataSetChanged()
                    scrollToLastListItem()

                    // prevMessage loaded Listener
                    ChattingHelper.addChattingMessageEventListener(mChattingId.toString(), chattingListAdapter.getLastMessageKey(), this@ChattingRoomDetailFragment)
                }
            }
        })
    }

    /**
     * Builds a SENDING item with an empty message key and msgIdx 0, using the current time as
     * timestampkey. The text goes into message or image depending on type.
     */
    private fun sendNewMessage(message:String, type: AppConstants.ChatType, imageCnt: Int, sendCallBack: RetroCallBack<ChatSendResult>? = null) {
        val timeStampKey = System.currentTimeMillis()
        val image = if(type == AppConstants.ChatType.IMAGE) message else ""
        val messageTxt = if(type == AppConstants.ChatType.TXT) message else ""
        val messageTime = System.currentTimeMillis()
        // Uses Locale.ROOT so the lowercase result does not depend on the device locale.
        val messageType = type.toString().lowercase(Locale.ROOT)
        val msgIdx:Long = 0L
        val receiverId = memberId
        val senderId = LoginHelper.getLoginUserId()
        val title = ""

        val chatItem = ChatItem.getNewItem(timeStampKey, image, messageTxt, messageTime, messageType, msgIdx,
            receiverId.toLong(), senderId.toLong(), title)
        sendMessage(ChattingItem("", chatItem, ChattingItem.SENDSTATE.SENDING), imageCnt, sendCallBack)
    }

    /**
     * When offline it only shows a toast, so the input keeps its text and nothing is added to the
     * list. A nonzero chat id sends cid; otherwise rid and any dates are sent so the server can
     * create the chat. picidx is sent only when it is positive.
     */
    private fun sendMessage(chattingItem: ChattingItem, imageCnt : Int, sendCallBack: RetroCallBack<ChatSendResult>? = null) {
        if (!NetworkUtils.isNetworkConnected()) {
            PopupUtil.showBottomToast(requireActivity(), getString(R.string.msg_network_error))
            return
        }
        val formData = hashMapOf<String, String>()
        formData["timestampkey"] = chattingItem.chatItem.timestampkey.toString()
        formData["type"] = chattingItem.chatItem.message_type ?: ""
        formData["message"] = chattingItem.chatItem.message ?: ""
        formData["image"] = chattingItem.chatItem.image ?: ""
        if(imageCnt > 0) {
            formData["picidx"] = imageCnt.toString()
        }

        if(mChattingId != 0) {
            formData["cid"] = mChattingId.toString()
        } else {
            formData["rid"] = roomId.toString()
            startDate?.let {
                formData["start_date"] = it
            }
            endDate?.let {
                formData["end_date"] = it
            }
        }

        // Clears the input on every send, including image sends and resends, which discards any
        // text typed at the time.
        binding.chattingEdittext.setText("")

        // Adds the item optimistically and stores it through ChattingHelper before the request;
        // onChildAdded removes the stored copy when the server's copy arrives.
        chattingListAdapter.addListItem(true, chattingItem)
        ChattingHelper.saveChattingMessageToDataBase(mChattingId.toString(), chattingItem)

        val call = RetroClient.instance().sendChatMessage(formData)

        call.enqueue(object : RetroCallBack<ChatSendResult>() {
            override fun sendRequestSuccess(receivedData: BaseResponse) {
                // The caller's callback runs before the new-chat handling, so an image chain's
                // next upload starts first.
                startDate = null
                endDate = null

                sendCallBack?.let {
                    it.sendRequestSuccess(receivedData)
                }
                // For a new chat, the reply's cid becomes the chat id, and the booking bar and the
                // first page are refreshed. For an existing chat whose view is gone, the stored
                // copy is deleted here, since onChildAdded will not run to delete it.
                if(mChattingId == 0) {
                    if(isFragmentRemoved()) return

                    val responseData = receivedData as ChatSendResult
                    mChattingId = responseData.cid
                    chattingListAdapter.chattingId = mChattingId
                    bookingOptionCheck()
                    loadPrevMessage(false)
                }else {
                    if (isFragmentRemoved()) {
                        ChattingHelper.deleteChattingItem(
                            mChattingId.toString(),
                            chattingItem
                        )
                    }
                }
            }

            override fun sendRequestFail(response: BaseResponse) {
                sendCallBack?.let {
                    it.sendRequestFail(response)
                }

                // A failed first message of a new chat is not marked FAIL and stays in the list as
                // SENDING.
                if (mChattingId == 0) {
                    return
                }

                // Saves the FAIL state even when the view is gone, so the failure is present in
                // the send-fail list on the next initial load.
                chattingItem.sendState = ChattingItem.SENDSTATE.FAIL
                ChattingHelper.saveChattingMessageToDataBase(mChattingId.toString(), chattingItem)

                if(isFragmentRemoved()) return
                chattingListAdapter.increaseSendFailMessageCount()
                chattingListAdapter.notifyDataSetChanged()
            }
        })

        // Runs right after the request is queued, before any reply, so the user sees the new row
        // at the bottom at once.
        chattingListAdapter.notifyDataSetChanged()
        scrollToLastListItem()
    }

    /**
     * Skips snapshots with no key or with the key of the adapter's last row, which is already
     * shown. A nonzero delete count means a local pending copy existed, so that row is updated
     * before the item is added. It scrolls only when no layout pass is running and the user was
     * near the bottom.
     */
    override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
        if (isFragmentRemoved()) {
            return
        }
        CustomLogger.info("ChattingItemCheck onChildAdded snapshot : $snapshot")
        val msgKey = snapshot.key
        snapshot.getValue(ChatItem::class.java)?.let {
            if (msgKey == null || msgKey.isEmpty()) {
                return
            }
            val newItem = ChattingItem(msgKey, it, ChattingItem.SENDSTATE.SUCCESS)
            if (chattingListAdapter.getLastMessageKey().isNotEmpty() && chattingListAdapter.getLastMessageKey() == newItem.msgKey) {
                return
            }

            val deleteCnt = ChattingHelper.deleteChattingItem(
                mChattingId.toString(),
                newItem
            )

            if (deleteCnt != 0) {
                chattingListAdapter.updateListItem(newItem)
            }
            chattingListAdapter.addListItem(false, newItem)
            chattingListAdapter.notifyDataSetChanged()
            if (binding.layoutChattingroom.isComputingLayout() == false && isLastItemCompletelyVisible()) {
                scrollToLastListItem()
            }
        }
    }

    /**
     * Changes, removals, moves and cancellation are ignored, so edited or deleted messages are not
     * shown.
     */
    override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {}
    override fun onChildRemoved(snapshot: DataSnapshot) {}
    override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {}
    override fun onCancelled(error: DatabaseError) {}

    /**
     * Always hides the spinner, but reads the room list only when the helper reports COMPLETED.
     */
    override fun onChattingRoomLoadCompleted() {
        binding.loadingProgressBar.visibility = View.GONE
        if (ChattingHelper.getCurrentChattingListState() == ChattingHelper.ChattingRoomListLoadingStatus.COMPLETED) {
            updateRoomNameInfo()
        }
    }

    /**
     * Ignores ids that are not numeric and ids of other chats; a new chat with id 0 never matches.
     */
    override fun onChattingRoomAdded(chatId: String, item: ChatRoomItem) {
        val updatedChattingId = chatId.toIntOrNull()
        if(updatedChattingId != null) {
            if (mChattingId != 0 && mChattingId == updatedChattingId) {
                updateChattingRoomItem(item)
            }
        }
    }

    /**
     * Same filter as onChattingRoomAdded, so an update for this chat re-runs bookingOptionCheck
     * with the new item.
     */
    override fun onChattingRoomUpdated(chatId: String, item: ChatRoomItem) {
        val updatedChattingId = chatId.toIntOrNull()
        if(updatedChattingId != null)  {
            if (mChattingId != 0 && mChattingId == updatedChattingId) {
                updateChattingRoomItem(item)
            }
        }
    }
}
