/*
 * Holds one chat room's list data, read from Firebase with unknown fields ignored. Its natural
 * order puts the room with the latest last_message_time first.
 */
package com.cydelor.mobileapp.chatting

import com.google.firebase.database.IgnoreExtraProperties

@IgnoreExtraProperties
class ChatRoomItem :Comparable<ChatRoomItem> {
    var chatRoomId: String = ""
    var room_name: String = ""
    var host_or_guest: String = ""
    var rid: Int = 0
    var badge_cnt: Int = 0
    var last_message: String = ""
    var last_message_time: Long = 0
    var member: Int = 0
    var chat_room_status: String = ""

    var host_approve_bid: Int = 0
    var start_date: String = ""
    var end_date: String = ""

    /**
     * Orders by time, newest first, e.g. 200 sorts before 100, and equal times compare as 0.
     */
    override fun compareTo(other: ChatRoomItem): Int {
        return if( last_message_time > other.last_message_time  )
            -1
        else if( last_message_time < other.last_message_time )
            1
        else
            0
    }
}
