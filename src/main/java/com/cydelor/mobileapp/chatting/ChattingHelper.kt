/*
 * Drives the app's chat features from a companion object: opening a chat-room screen, a local
 * SQLite queue of messages that failed to send, and Firebase Realtime Database reads and
 * listeners. The room list loads in two stages. loadChatRoomList checks login and the loading
 * state, then chatRoomListQuery fetches the user's rooms once, keeps only those for the current
 * view mode and sorts them. After that it attaches a live child listener to the same query.
 * Subscribers implementing IChattingRoomEventListener are notified on the UI thread. A "Permission
 * denied" failure triggers one Firebase re-authentication and one retry, and failure steps are
 * collected in text buffers that are sent through FirebaseHelper.
 */
package com.cydelor.mobileapp.chatting

import android.app.NotificationManager
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.text.TextUtils
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.database.ktx.getValue
import com.google.firebase.ktx.Firebase
import com.cydelor.mobileapp.AppConstants
import com.cydelor.mobileapp.SamSamM2Application
import com.cydelor.mobileapp.activity.MainTabActivity
import com.cydelor.mobileapp.util.CustomLogger
import com.cydelor.mobileapp.util.FirebaseHelper
import com.cydelor.mobileapp.util.LoginHelper
import com.cydelor.mobileapp.util.PopupUtil
import com.cydelor.mobileapp.util.PreferenceHelper
import com.cydelor.mobileapp.util.SamSamUserInfoHelper
import com.cydelor.mobileapp.util.TimeUtils
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date
import java.util.Locale
import org.json.JSONObject

/**
 * Has no instance state. All behaviour lives in the companion object and is called as
 * ChattingHelper.method.
 */
class ChattingHelper {
    /**
     * LOADING is set when a room-list query starts and COMPLETED after a successful initial fetch.
     * ERROR is set on every failure path, and NONE after clearFirebaseListener.
     */
    enum class ChattingRoomListLoadingStatus {
        NONE, LOADING, COMPLETED, ERROR
    }

    companion object {
        /**
         * Page size for getPrevChatMessageList: each request returns at most this many messages,
         * ending at a given key.
         */
        const val MESSAGE_GET_COUNT = 30
        const val NOT_CREATED_CHAT_ID = 0

        /**
         * loadChatRoomList reads this to refuse a second query while one is LOADING. It is written
         * only through updateChattingListLoadingState.
         */
        private var chattingListLoadingStatus = ChattingRoomListLoadingStatus.NONE

        private fun updateChattingListLoadingState(status : ChattingRoomListLoadingStatus) {
            synchronized(chattingListLoadingStatus) {
                chattingListLoadingStatus = status
            }
        }
        public fun getCurrentChattingListState() : ChattingRoomListLoadingStatus {
            return chattingListLoadingStatus
        }

        /**
         * Checks the ids, packs the arguments into a Bundle and pushes a
         * ChattingRoomDetailFragment through the activity. A room not yet created (chatId 0) also
         * needs both dates. For example, chatId 0, roomId 12 and startDate null shows the "No
         * Date" toast and opens nothing.
         */
        fun startChattingRoom(activity : MainTabActivity, chatId : Int, roomId : Int = 0, memberId : Int = 0, roomName : String = "", memberNickName : String = "", startDate : LocalDate? = null, endDate : LocalDate? = null) {
            CustomLogger.info("startChattingRoom chatId : $chatId, roomId : $roomId, memberId : $memberId, roomName : $roomName, memberNickName : $memberNickName")
            // With both ids zero nothing identifies the room, so it stops with a toast.
            if (roomId == 0 && chatId == 0) {
                PopupUtil.showBottomToast(activity, "채팅방 정보가 올바르지 않습니다.(Invalid Id)")
                return
            }
            // When chatId is non-zero the dates are optional.
            if (chatId == 0 && (startDate == null || endDate == null)) {
                PopupUtil.showBottomToast(activity, "채팅방 정보가 올바르지 않습니다.(No Date)")
                return
            }
            val bundle = Bundle().apply { // this : 우변 객체 (Bundle)
                putInt("CHAT_ID", chatId)
                putInt("ROOM_ID", roomId)
                putInt("MEMBER_ID", memberId)
                putString("ROOM_NAME", roomName)
                putString("MEMBER_NICKNAME", memberNickName)
                // A missing date leaves its key out of the bundle instead of storing a value.
                if(startDate != null)
                    putString("START_DATE", TimeUtils.getDateApiRequestParam(startDate))
                if(endDate != null)
                    putString("END_DATE", TimeUtils.getDateApiRequestParam(endDate))
            }
            val chatFragment = ChattingRoomDetailFragment().apply {
                arguments = bundle
            }
            activity.onFragmentInteractionCallback(chatFragment, true)
        }

        /**
         * Cancels the notification whose id is the numeric chat id. A non-numeric chattingId makes
         * toInt throw NumberFormatException, which is caught and logged, so nothing is cancelled.
         */
        fun removeChattingPush(chattingId: String) {
            try {
                val notificationManager = SamSamM2Application.context.getSystemService(
                    Context.NOTIFICATION_SERVICE
                ) as NotificationManager
                notificationManager.cancel(chattingId.toInt())
            } catch (e: Exception) {
                CustomLogger.logException(e)
            }
        }

        /**
         * Reads every queued row for this chat from messagequeue and turns the rows into
         * FAIL-state items. A null cursor or zero rows gives an empty list.
         */
        fun getSendFailMessageList(chattingId: String): ArrayList<ChattingItem> {
            val messageList = ArrayList<ChattingItem>()
            // Single quotes are doubled, so the id a'b becomes the SQL literal 'a''b'.
            val whereClause = String.format("CoupleId='%s'", chattingId.replace("'", "''"))
            val cursor =
                dbHelper.query(
                    "messagequeue",
                    null,
                    whereClause,
                    null,
                    null,
                    null,
                    null
                ) ?: return messageList

            val resultList = if (cursor.count > 0) makeChattingList(cursor) else messageList
            cursor.close()
            return resultList
        }

        /**
         * Expects rows in the messagequeue column order, so index 3 is Data, which holds the
         * message JSON. A row with empty Data, or with JSON that fails to become a ChatItem, is
         * logged and skipped rather than thrown.
         */
        fun makeChattingList(cursor: Cursor): ArrayList<ChattingItem> {
            val resultList = ArrayList<ChattingItem>()

            while (cursor.moveToNext()) {
                // "(MsgNum INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, CoupleId TEXT NOT NULL, Key TEXT NOT NULL, Data TEXT NOT NULL);")
                val jsonMsg = cursor.getString(3)
                if (TextUtils.isEmpty(jsonMsg))
                    continue
                val chatItem = try {
                    val msgJson = JSONObject(jsonMsg)
                    ChatItem(msgJson)
                } catch (e: Exception) {
                    CustomLogger.info("loadChattingMessage error : ${e.message}")
                    continue
                }
                // These items come from the failed-send queue, so they carry an empty key and
                // SENDSTATE.FAIL.
                resultList.add(ChattingItem("", chatItem, ChattingItem.SENDSTATE.FAIL))
            }

            return resultList
        }

        /**
         * Queues one message under the chat id and the item's timestamp key. Chat id "0" returns
         * -1 without touching the database; any other id returns what dbHelper.insertQuery
         * returns.
         */
        fun saveChattingMessageToDataBase(chattingId : String, item: ChattingItem): Int {
            if (chattingId == "0")
                return -1

            val key = item.getTimeStampKey()

            // The count query and the where clause select the same (CoupleId, Key) pair as the
            // values put below.
            val countQuery = String.format(
                "select count(*) from messagequeue where (CoupleId='%s' AND Key='%s')",
                chattingId.replace("'", "''"),
                key.toString()
            )
            val whereClause = String.format(
                "(CoupleId='%s' AND Key='%s')",
                chattingId.replace("'", "''"),
                key.toString()
            )

            // Column names match the table created in the init block.
            val sendMessageContentValue = ContentValues()
            sendMessageContentValue.put("Key", key.toString())
            sendMessageContentValue.put("CoupleId", chattingId)
            sendMessageContentValue.put("Data", item.jsonStringData)

            return dbHelper.insertQuery(
                "messagequeue",
                countQuery,
                whereClause,
                sendMessageContentValue
            )
        }

        /**
         * Removes the queued row matched by chat id and timestamp key. Chat id "0" returns -1 with
         * no query; otherwise the result of deleteQuery is returned.
         */
        fun deleteChattingItem(chattingId : String, item: ChattingItem): Int {
            if (chattingId == "0")
                return -1

            val whereClause =
                String.format("(CoupleId='%s' AND Key='%s')", chattingId.replace("'", "''"), item.getTimeStampKey().toString())
            return dbHelper.deleteQuery("messagequeue", whereClause)
        }

        /**
         * Removes every queued row for the chat. A null id makes the format argument null, so the
         * clause becomes CoupleId='null'.
         */
        fun deleteAllChattingMessage(chattingId: String?) {
            val whereClause =
                String.format("CoupleId='%s'", chattingId?.replace("'", "''"))
            dbHelper.deleteQuery("messagequeue", whereClause)
        }

        /**
         * Registers at most one ChildEventListener per chat id: a second call with the same id
         * returns without attaching anything, even if it passes a different listener. An empty key
         * listens to the whole message list. Otherwise it listens to messages ordered by key
         * starting at that key, which includes the message with that key.
         */
        fun addChattingMessageEventListener(chattingId: String, key: String, listener: ChildEventListener) {
            // 메시지 변화 이벤트 리스너 추가
            if(chatItemEventListeners.containsKey(chattingId))
                return
            else
                chatItemEventListeners[chattingId] = listener
            val myRef = getMessageListReference(chattingId)
            // Keeps the local cache for this path synced. removeChattingMessageEventListener does
            // not turn this off.
            myRef.keepSynced(true)
            if(TextUtils.isEmpty(key))
                myRef.addChildEventListener(listener)
            else
                myRef.orderByKey().startAt(key).addChildEventListener(listener)
        }

        /**
         * True from addChattingMessageEventListener until removeChattingMessageEventListener runs
         * for the same id.
         */
        fun isChattingRoomListening(chattingId: String): Boolean {
            CustomLogger.info("chattingHelper isChattingRoomListening chattingId : $chattingId , listening : ${chatItemEventListeners.containsKey(chattingId)}")
            return chatItemEventListeners.containsKey(chattingId)
        }

        /**
         * Detaches the stored listener from the chat's message reference and drops the map entry,
         * so a later add call can register again. For an unknown id only the map removal runs,
         * which changes nothing.
         */
        fun removeChattingMessageEventListener(chattingId: String) {
            chatItemEventListeners[chattingId]?.let {
                val chatItemListReference = getMessageListReference(chattingId)
                chatItemListReference.removeEventListener(it)
            }
            chatItemEventListeners.remove(chattingId)
        }

        /**
         * Subscribers to room-list events. Every read and write of this list synchronizes on it.
         */
        private val chatRoomEventListeners = ArrayList<IChattingRoomEventListener>()
        /**
         * Keyed by chat id and holding the single message listener per chat.
         */
        private val chatItemEventListeners = HashMap<String, ChildEventListener>()
        /**
         * Query used by the latest room-list load. It is kept so the live listener attached to it
         * can be removed later.
         */
        private var chatRoomListQuery : Query? = null

        /**
         * Return value of addChildEventListener for the room list. It stays null until an initial
         * fetch succeeds.
         */
        var chatRoomEventListener : ChildEventListener? = null
        /**
         * In-memory rooms for the current view mode, ordered by sort() using ChatRoomItem's
         * ordering.
         */
        val chatRoomList = ArrayList<ChatRoomItem>()
        /**
         * JvmName keeps this function from clashing on the JVM with the generated getter of
         * chatRoomList.
         */
        @JvmName("chatRoomListFun") fun getChatRoomList(): ArrayList<ChatRoomItem> = chatRoomList
        /**
         * Created when the companion object is first used.
         */
        val dbHelper = DataBaseHelper(SamSamM2Application.context)

        // local queue for messages that failed to send
        init {
            // Each row is one failed message: CoupleId is the chat id, Key is the item's timestamp
            // key and Data is its JSON. This runs on first use of the companion, so the table
            // exists before any queue method runs.
            dbHelper.createTable("CREATE TABLE IF NOT EXISTS messagequeue (MsgNum INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, CoupleId TEXT NOT NULL, Key TEXT NOT NULL, Data TEXT NOT NULL);")
        }

        /**
         * The path is the configured prefix followed by the user id, for example the prefix plus
         * 42.
         */
        private fun getChatRoomListReference(userId: Int): DatabaseReference {
            return Firebase.database.getReference(AppConstants.FirebaseKey.chatListReference + "${userId}")
        }
        /**
         * The path is the configured prefix followed by the chat room id.
         */
        private fun getMessageListReference(chatRoomId : String): DatabaseReference {
            return Firebase.database.getReference(AppConstants.FirebaseKey.messageListReference + "${chatRoomId}")
        }

        /**
         * Loads one page of older messages once: it orders by key and takes the last
         * MESSAGE_GET_COUNT, ending at firstMessageKey when one is given. Items come back in key
         * order with SUCCESS state. Each outcome ends in one onMessageListLoaded call; failures
         * pass an empty list.
         */
        public fun getPrevChatMessageList(chattingId : String, firstMessageKey : String, listener : IGetMessageListListener, retry : Boolean = false) {
            CustomLogger.info("chattingHelper getPrevChatMessageList chattingId : $chattingId")
            addChattingMessageLoadLog("getPrevChatMessageList")
            val myRef = getMessageListReference(chattingId)
            val valueEvent = object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    CustomLogger.info("chattingHelper getPrevChatMessageList completed")
                    val itemList = ArrayList<ChattingItem>()
                    try {
                        // A null value means no messages in range, which gives an empty list.
                        if (snapshot.value != null) {
                            for (messageSnapshot in snapshot.children) {
                                val msgKey = messageSnapshot.key
                                // endAt is inclusive, so the message at firstMessageKey comes back
                                // again and is skipped here.
                                if(!TextUtils.isEmpty(firstMessageKey) && firstMessageKey.equals(msgKey)) {
                                    CustomLogger.error("chattingHelper getPrevChatMessageList onDataChange same key value")
                                    continue
                                }
                                CustomLogger.info("chattingHelper getPrevChatMessageList item snapshot : $messageSnapshot")
                                // A child that maps to null is skipped. A throw while mapping
                                // stops the loop, but the items already collected are still
                                // delivered.
                                messageSnapshot.getValue(ChatItem::class.java)?.let {
                                    val item =
                                        ChattingItem(msgKey!!, it, ChattingItem.SENDSTATE.SUCCESS)
                                    itemList.add(item)
                                }
                            }
                        }
                    } catch (e : Exception) {
                        CustomLogger.logException(e)
                    }
                    listener.onMessageListLoaded(itemList)
                }

                override fun onCancelled(error: DatabaseError) {
                    addChattingMessageLoadLog("getPrevChatMessageList error : ${error.message}")
                    // On the first "Permission denied" it re-authenticates with the stored token
                    // and calls itself again with retry=true. A second denial, or a failed
                    // re-auth, flushes the log and delivers an empty list.
                    if(error.message.contains("Permission denied")) {
                        if (retry) {
                            addChattingMessageLoadLog("getPrevChatMessageList error permission denied retry end")
                            sendChattingMessageLoadLog()
                            listener.onMessageListLoaded(ArrayList())
                        } else {
                            val token = LoginHelper.getLoginUserInfo()?.firebaseToken
                            // The token itself is masked in the log.
                            addChattingMessageLoadLog("getPrevChatMessageList error permission denied => reauth with token : ${if (token == null) "null" else "****"}")
                            FirebaseHelper.firebaseAuth(token, false, object : FirebaseHelper.AuthResultListener {
                                override fun success() {
                                    addChattingMessageLoadLog("getPrevChatMessageList error permission denied => reauth success")
                                    // 재시도
                                    getPrevChatMessageList(chattingId, firstMessageKey, listener, true)
                                }

                                override fun fail(failMessage: String) {
                                    addChattingMessageLoadLog("getPrevChatMessageList error permission denied => reauth fail : $failMessage")
                                    sendChattingMessageLoadLog()
                                    listener.onMessageListLoaded(ArrayList())
                                }
                            })
                        }
                    } else {
                        addChattingMessageLoadLog("getPrevChatMessageList error : ${error.message}")
                        sendChattingMessageLoadLog()
                        listener.onMessageListLoaded(ArrayList())
                    }
                }
            }

            // Example: with keys k1 to k100 and firstMessageKey k71, the query returns k42 to k71.
            // Dropping k71 leaves 29 items.
            var query = myRef.orderByKey().limitToLast(MESSAGE_GET_COUNT)
            // An empty key means no upper bound, so the newest 30 messages are returned.
            if(firstMessageKey.length != 0)
                query = query.endAt(firstMessageKey)
            query.addListenerForSingleValueEvent(valueEvent)
        }

        /**
         * Timestamped steps of room-list loading. In this file it is flushed only on failure paths
         * and cleared after each flush.
         */
        private val chattingListLoadLogSb = StringBuilder()
        fun initLog() {
            chattingListLoadLogSb.clear()
        }

        /**
         * Each line is month.day hour:minute:second, then " - ", the message and a newline.
         */
        fun addChattingListLoadLog(message : String) {
            val currentDateTime = Date(System.currentTimeMillis())
            val sdf = SimpleDateFormat("MM.dd HH:mm:ss", Locale.KOREA)
            chattingListLoadLogSb.append(sdf.format(currentDateTime) + " - $message\n")
        }

        /**
         * Sends the buffer only when it is non-empty and clears it in both cases.
         */
        fun sendChattingListLoadLog() {
            val log = chattingListLoadLogSb.toString()
            if(log.length> 0) {
                FirebaseHelper.sendChattingRoomListLoadException(log)
            }
            chattingListLoadLogSb.clear()
        }

        /**
         * Same kind of buffer for message-page loading, flushed by sendChattingMessageLoadLog.
         */
        private val chattingMessageLoadLogSb = StringBuilder()
        fun initChattingMessageLog() {
            chattingMessageLoadLogSb.clear()
        }

        fun addChattingMessageLoadLog(message : String) {
            val currentDateTime = Date(System.currentTimeMillis())
            val sdf = SimpleDateFormat("MM.dd HH:mm:ss", Locale.KOREA)
            chattingMessageLoadLogSb.append(sdf.format(currentDateTime) + " - $message\n")
        }

        /**
         * Sends the buffer only when it is non-empty and clears it in both cases.
         */
        fun sendChattingMessageLoadLog() {
            val log = chattingMessageLoadLogSb.toString()
            if(log.length> 0) {
                FirebaseHelper.sendChattingRoomMessageLoadException(log)
            }
            chattingMessageLoadLogSb.clear()
        }

        /**
         * The log line is added even when the checks below return early.
         */
        public fun loadChatRoomList() {
            addChattingListLoadLog("loadChatRoomList")
            if(!LoginHelper.isLoggedIn())
                return
            // Stops overlapping fetches. NONE, COMPLETED or ERROR all let a new fetch start.
            if(getCurrentChattingListState() == ChattingRoomListLoadingStatus.LOADING) {
                return
            }

            chatRoomListQuery()
        }

        /**
         * Sets LOADING, detaches any previous live listener, orders the user's room path by
         * last_message_time and fetches it once. isRetry marks the call made after re-auth, so a
         * repeated "Permission denied" ends in ERROR instead of re-authenticating again.
         */
        private fun chatRoomListQuery(isRetry: Boolean = false) {
            addChattingListLoadLog("chatRoomListQuery retry : $isRetry")
            updateChattingListLoadingState(ChattingRoomListLoadingStatus.LOADING)

            // The view mode is captured here. It filters the initial result and is passed to the
            // live listener, which keeps this value even if the mode changes later.
            val userId = PreferenceHelper.getIntPreference("LOGIN_USER_ID")
            val viewMode = LoginHelper.getCurrentViewMode()

            val myRef = getChatRoomListReference(userId)
            CustomLogger.info("chattingHelper loadChatRoomList start userId : $userId , viewMode : $viewMode, reference : $myRef")
            // Without this, the old listener would keep adding rooms to chatRoomList next to the
            // new one.
            chatRoomEventListener?.let { chatRoomListQuery?.removeEventListener(it) }
            chatRoomEventListener = null
            chatRoomListQuery = myRef.orderByChild("last_message_time")
            chatRoomListQuery?.let { query ->
                query.get().addOnCompleteListener { task ->
                    addChattingListLoadLog("chatRoomListQuery OnComplete isSuccessful : ${task.isSuccessful}")
                    if(!task.isSuccessful) {
                        task.exception?.let {
                            // While re-auth is in progress the state stays LOADING, so
                            // loadChatRoomList calls are ignored until it finishes.
                            if (it.message?.contains("Permission denied") == true) {
                                if (isRetry) {
                                    addChattingListLoadLog("chatRoomListQuery OnComplete fail permission denied retry end")
                                    sendChattingListLoadLog()
                                    updateChattingListLoadingState(ChattingRoomListLoadingStatus.ERROR)
                                    sendChattingRoomListLoadCompleted()
                                } else {
                                    val token = LoginHelper.getLoginUserInfo()?.firebaseToken
                                    addChattingListLoadLog("chatRoomListQuery OnComplete fail permission denied => reauth with token : ${if (token == null) "null" else "****"}")
                                    FirebaseHelper.firebaseAuth(token, false, object :
                                        FirebaseHelper.AuthResultListener {
                                        override fun success() {
                                            addChattingListLoadLog("chatRoomListQuery OnComplete fail permission denied => reauth success")
                                            // 재시도
                                            chatRoomListQuery(true)
                                        }

                                        override fun fail(failMessage: String) {
                                            addChattingListLoadLog("chatRoomListQuery OnComplete fail permission denied => reauth fail : $failMessage")
                                            sendChattingListLoadLog()
                                            updateChattingListLoadingState(ChattingRoomListLoadingStatus.ERROR)
                                            sendChattingRoomListLoadCompleted()
                                        }
                                    })
                                }
                                // Returns so the generic failure handling below does not also run.
                                // Other errors, or a null exception, fall through to ERROR.
                                return@addOnCompleteListener
                            }
                        }
                        updateChattingListLoadingState(ChattingRoomListLoadingStatus.ERROR)
                        addChattingListLoadLog("chatRoomListQuery OnComplete fail : ${task.exception?.message ?: ""}")

                        sendChattingListLoadLog()
                        sendChattingRoomListLoadCompleted()
                    } else {
                        // The list is cleared before refilling so that a reload does not duplicate
                        // rooms.
                        chatRoomList.clear()
                        try {
                            for (snapShot in task.result.children) {
                                // Keeps a room only when host_or_guest, uppercased, equals
                                // viewMode.toString(). For example, "guest" becomes "GUEST" and
                                // matches only when the mode's string is "GUEST".
                                snapShot.getValue<ChatRoomItem>()?.let { chatRoomItem ->
                                    if (chatRoomItem.host_or_guest.uppercase() == viewMode.toString()) {
                                        chatRoomItem.chatRoomId = snapShot.key!!
                                        // true defers sorting and the added event, so one sort and
                                        // one completion event follow the loop.
                                        addChattingRoom(chatRoomItem, true)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // A throw here leaves chatRoomList partly filled and unsorted, with
                            // the state set to ERROR and no live listener attached.
                            updateChattingListLoadingState(ChattingRoomListLoadingStatus.ERROR)
                            addChattingListLoadLog("chatRoomListQuery OnComplete addChattingRoom error : ${e.message}")
                            sendChattingListLoadLog()
                            CustomLogger.logException(e)
                            sendChattingRoomListLoadCompleted()
                            return@addOnCompleteListener
                        }
                        // 리스트 정렬
                        chatRoomList.sort()
                        CustomLogger.info("chattingHelper loadChatRoomList OnComplete chatRoomList : ${chatRoomList.size}")
                        // COMPLETED is set before the live listener is attached and before
                        // subscribers are notified.
                        updateChattingListLoadingState(ChattingRoomListLoadingStatus.COMPLETED)
                        // Listener 추가
                        addChattingRoomChildEventListener(query, viewMode)
                        // Subscribers hear about completion only after the list is sorted.
                        sendChattingRoomListLoadCompleted()
                    }
                }
            }
        }

        /**
         * Firebase first replays onChildAdded for every existing child of the query. The id check
         * below drops those repeats, so only rooms not already listed are added.
         */
        private fun addChattingRoomChildEventListener(query: Query, viewMode: LoginHelper.ViewMode) {
            chatRoomEventListener =
                query.addChildEventListener(object : ChildEventListener {
                    override fun onChildAdded(
                        snapShot: DataSnapshot,
                        previousChildName: String?
                    ) {
                        // 현재 사용자가 사용하고 있는 VIewMode와 다른 모드의 정보면 무시
                        snapShot.getValue<ChatRoomItem>()?.let { chatRoomItem ->
                            if (chatRoomItem.host_or_guest.uppercase() != viewMode.toString())
                                // A non-local return out of the inline let, which ends
                                // onChildAdded for rooms of the other view mode.
                                return

                            // A linear search by chatRoomId over the rooms already listed.
                            for (chat in chatRoomList) {
                                if (chat.chatRoomId == snapShot.key) {
                                    return
                                }
                            }

                            CustomLogger.info("chattingHelper chatRoomEventListener onChildAdded snapShot : $snapShot")
                            chatRoomItem.chatRoomId = snapShot.key!!
                            addChattingRoom(chatRoomItem, false)
                        }
                    }

                    // Replaces the room with the same id, re-sorts and sends an updated event. A
                    // room not in the list yet is added and sends an added event instead.
                    override fun onChildChanged(snapShot: DataSnapshot, previousChildName: String?) {
                        CustomLogger.info("chattingHelper chatRoomEventListener onChildChanged snapShot : $snapShot")
                        // UPDATED
                        snapShot.getValue<ChatRoomItem>()?.let { chatRoomItem ->
                            // 현재 사용자가 사용하고 있는 VIewMode와 다른 모드의 정보면 무시
                            if (chatRoomItem.host_or_guest.uppercase() != viewMode.toString())
                                return

                            chatRoomItem.chatRoomId = snapShot.key!!
                            // 데이터가 이미 있는 업데이트
                            chatRoomList.forEachIndexed { index, item ->
                                if (item.chatRoomId == snapShot.key) {
                                    chatRoomList[index] = chatRoomItem
                                    chatRoomList.sort()
                                    sendChattingRoomUpdated(chatRoomItem)
                                    // Leaves onChildChanged right after the list changes, so
                                    // forEachIndexed never continues over the modified list.
                                    return
                                }
                            }
                            addChattingRoom(chatRoomItem, false)

                        }
                    }

                    // Removals are only logged; the room stays in chatRoomList.
                    override fun onChildRemoved(snapShot: DataSnapshot) {
                        CustomLogger.info("chattingHelper onChildRemoved snapShot : $snapShot")
                    }

                    override fun onChildMoved(
                        snapShot: DataSnapshot,
                        previousChildName: String?
                    ) {
                        CustomLogger.info("chattingHelper onChildMoved snapShot : $snapShot")
                    }

                    // Cancellation is only logged; chatRoomEventListener still holds this
                    // listener.
                    override fun onCancelled(error: DatabaseError) {
                        CustomLogger.info("chattingHelper onCancelled")
                    }
                })
        }

        /**
         * During the initial load (isInitialize true) the caller sorts and notifies once.
         * Otherwise each added room re-sorts the list and notifies subscribers. Member info is
         * registered in both cases.
         */
        private fun addChattingRoom(item : ChatRoomItem, isInitialize : Boolean) {
            chatRoomList.add(item)
            if(!isInitialize) {
                chatRoomList.sort()
                sendChattingRoomAdded(item)
            }
            // 멤버 정보 갱신
            SamSamUserInfoHelper.registMemberInfo(item.member)
        }

        /**
         * Resets the state to NONE, detaches the live listener, forgets the query and empties the
         * list, so the next loadChatRoomList starts fresh. Message listeners in
         * chatItemEventListeners are left as they are.
         */
        fun clearFirebaseListener() {
            updateChattingListLoadingState(ChattingRoomListLoadingStatus.NONE)
            chatRoomListQuery?.let { query ->
                chatRoomEventListener?.let { eventListener ->
                    query.removeEventListener(eventListener)
                    chatRoomEventListener = null
                }
                chatRoomListQuery = null
            }
            chatRoomList.clear()
        }

        /**
         * The same listener registered twice is stored once.
         */
        public fun addChattingRoomEventListener(listener : IChattingRoomEventListener) {
            synchronized(chatRoomEventListeners) {
                if(!chatRoomEventListeners.contains(listener))
                    chatRoomEventListeners.add(listener)
            }
        }

        public fun removeChattingRoomEventListener(listener : IChattingRoomEventListener) {
            synchronized(chatRoomEventListeners) {
                chatRoomEventListeners.remove(listener)
            }
        }

        /**
         * The lock covers only posting to the UI thread; the loop runs later on that thread. If
         * baseActivity is null, nothing is delivered. Each listener's exception is logged, and the
         * remaining listeners are still called.
         */
        private fun sendChattingRoomListLoadCompleted() {
            synchronized(chatRoomEventListeners) {
                CustomLogger.info("chattingHelper sendChattingRoomListLoadCompleted : ${chatRoomEventListeners.size}")
                SamSamM2Application.baseActivity?.runOnUiThread {
                    for (listener in chatRoomEventListeners) {
                        CustomLogger.info("chattingHelper sendChattingRoomListLoadCompleted listener.onChattingRoomLoadCompleted : $listener")
                        try {
                            listener.onChattingRoomLoadCompleted()
                        } catch (e : Exception) {
                            CustomLogger.logException(e)
                        }
                    }
                }
            }
        }
        /**
         * Same posting pattern, passing the room id and item to each subscriber.
         */
        private fun sendChattingRoomAdded(item : ChatRoomItem) {
            synchronized(chatRoomEventListeners) {
                SamSamM2Application.baseActivity?.runOnUiThread {
                    for(listener in chatRoomEventListeners) {
                        try {
                            listener.onChattingRoomAdded(item.chatRoomId, item)
                        } catch (e : Exception) {
                            CustomLogger.logException(e)
                        }
                    }
                }
            }
        }

        /**
         * Same posting pattern as the added event, used when an existing room changes.
         */
        private fun sendChattingRoomUpdated(item : ChatRoomItem) {
            synchronized(chatRoomEventListeners) {
                SamSamM2Application.baseActivity?.runOnUiThread {
                    for(listener in chatRoomEventListeners) {
                        try {
                            listener.onChattingRoomUpdated(item.chatRoomId, item)
                        } catch (e : Exception) {
                            CustomLogger.logException(e)
                        }
                    }
                }
            }
        }
    }

    /**
     * Called by getPrevChatMessageList with the page in key order, or with an empty list on
     * failure.
     */
    public interface IGetMessageListListener {
        public abstract fun onMessageListLoaded(itemList : ArrayList<ChattingItem>)
    }

    /**
     * All three callbacks arrive on baseActivity's UI thread.
     */
    public interface IChattingRoomEventListener {
        public abstract fun onChattingRoomAdded(chatId : String, item : ChatRoomItem)
        public abstract fun onChattingRoomLoadCompleted()
        public abstract fun onChattingRoomUpdated(chatId : String, item : ChatRoomItem)
    }
}
