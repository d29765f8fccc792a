/*
 * Wraps a ChatItem with its message key and a mutable send state, and forwards time, key, text and
 * JSON access to the wrapped item. The companion constants match the JSON keys that ChatItem reads
 * and writes.
 */
package com.cydelor.mobileapp.chatting

import com.cydelor.mobileapp.AppConstants
import com.cydelor.mobileapp.util.LoginHelper
import com.cydelor.mobileapp.util.Utils

class ChattingItem(val msgKey: String, val chatItem: ChatItem, var sendState: SENDSTATE) {
    companion object{
        const val IMAGE: String = "image"
        const val MESSAGE: String = "message"
        const val MESSAGE_TIME: String = "message_time"
        const val MESSAGE_TYPE: String = "message_type"
        const val MSG_IDX: String = "msg_idx"
        const val RECEIVER: String = "receiver"
        const val SENDER: String = "sender"
        const val TITLE: String = "title"
        const val KEY: String = "key"
        const val DT: String = "dt"
    }
    enum class SENDSTATE {
        SUCCESS,
        FAIL,
        SENDING
    }

    fun getMessage(): String?{
        return chatItem.message
    }

    val jsonStringData: String get() = chatItem.getJsonStringData()

    val timeStampKey: Long get() = chatItem.timestampkey

    /**
     * The JvmName avoids a clash with the JVM getter already generated for the timeStampKey
     * property.
     */
    @JvmName("timeStampKeyFun") fun getTimeStampKey(): Long = timeStampKey

    /**
     * Returns dtLong, the server-set time, not message_time.
     */
    fun getMsgTime(): Long {
        return chatItem.dtLong
    }

    fun setMsgTime(dt: Long) {
        chatItem.dtLong = dt
    }

    /**
     * Formats message_time rather than the server-set dtLong.
     */
    fun getMessageTimeDisplayText(): String {
        return Utils.getChattingMessageTime(chatItem.message_time)
    }

    fun isSystemOrDangerMessage(): Boolean {
        val messageType = AppConstants.ChatType.get(chatItem.message_type)
        return (messageType == AppConstants.ChatType.SYSTEM || messageType == AppConstants.ChatType.DANGER)
    }

    /**
     * Only TXT and IMAGE messages can count as the user's own, so any other type returns false
     * even when the sender matches.
     */
    fun isMyChatMessage(): Boolean {
        val messageType = AppConstants.ChatType.get(chatItem.message_type)
        if (messageType == AppConstants.ChatType.TXT || messageType == AppConstants.ChatType.IMAGE) {
            return chatItem.sender == LoginHelper.loginUserId.toLong()
        }
        return false
    }
}
