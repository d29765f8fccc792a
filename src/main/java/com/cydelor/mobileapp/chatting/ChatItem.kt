/*
 * Models one chat message for Firebase Realtime Database and for a JSON string form. Public
 * mutable fields and the no-arg constructor let the database mapper fill it. On write, dt sends
 * the server timestamp placeholder. The resolved time lives in dtLong, which the mapper does not
 * write out and which is filled through setDt or the JSON constructor. getJsonStringData and the
 * JSONObject constructor use the same key names, with key and dt standing for timestampkey and
 * dtLong.
 */
package com.cydelor.mobileapp.chatting

import com.google.firebase.database.Exclude
import com.google.firebase.database.IgnoreExtraProperties
import com.google.firebase.database.ServerValue
import org.json.JSONObject

@IgnoreExtraProperties
class ChatItem {
    var timestampkey:Long = 0
    var image: String? = null
    var message: String? = null
    var message_time: Long = 0
    var message_type: String? = null
    var msg_idx: Long = 0
    var receiver: Long = 0
    var sender: Long = 0
    var title: String? = null

    @get:Exclude
    var dtLong: Long = 0

    /**
     * Every read returns ServerValue.TIMESTAMP, so saving the object asks the server to write its
     * own current time into dt.
     */
    val dt: Map<String, String> get() = ServerValue.TIMESTAMP

    @Exclude
    fun getJsonStringData(): String {
        // Any exception while building the JSON yields an empty string instead of propagating.
        return try {
            val item = JSONObject()
            item.put("key", timestampkey)
            item.put("image", image)
            item.put("message", message)
            item.put("message_time", message_time)
            item.put("message_type", message_type)
            item.put("msg_idx", msg_idx)
            item.put("receiver", receiver)
            item.put("sender", sender)
            item.put("title", title)
            item.put("dt", dtLong)
            item.toString()
        } catch (e: Exception) {
            ""
        }
    }

    @Suppress("unused")
    constructor()

    @Suppress("unused")
    constructor(chatData: JSONObject) {
        // getLong and getString throw when a key is missing, so the input must hold every field
        // except image and title, which stay null when absent.
        timestampkey = chatData.getLong("key")
        image = chatData.optString("image", null)
        message = chatData.getString("message")
        message_time = chatData.getLong("message_time")
        message_type = chatData.getString("message_type")
        msg_idx = chatData.getLong("msg_idx")
        receiver = chatData.getLong("receiver")
        sender = chatData.getLong("sender")
        title = chatData.optString("title", null)
        dtLong = chatData.getLong("dt")
    }

    /**
     * Lets the database mapper deliver the stored numeric dt, which the Map-typed dt getter cannot
     * accept.
     */
    @Suppress("unused")
    fun setDt(creationDate: Long) {
        dtLong = creationDate
    }

    companion object {
        fun getNewItem(
            itemKey: Long,
            image: String?,
            message: String?,
            message_time: Long,
            message_type: String?,
            msg_idx: Long,
            receiver: Long,
            sender: Long,
            title: String?
        ): ChatItem {
            // dtLong stays 0 here, since the send time is supplied by the server through dt.
            val item = ChatItem()
            item.timestampkey = itemKey
            item.image = image
            item.message = message
            item.message_time = message_time
            item.message_type = message_type
            item.msg_idx = msg_idx
            item.receiver = receiver
            item.sender = sender
            item.title = title
            return item
        }
    }
}
