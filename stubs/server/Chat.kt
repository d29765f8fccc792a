// Backend stand-in, chat: app/chat/send and app/chat/read/message, plus the writes the real backend
// makes into the Firebase Realtime Database (live/chatlist, live/messagelist, live/users).
package server

import com.google.firebase.database.FirebaseDatabase

private fun fb(path: String, value: Any?) = runCatching { FirebaseDatabase.getInstance().getReference("live/$path").setValue(value) }
    .onFailure { System.err.println("backend stand-in: firebase write $path failed: $it") }

/** users/{uid}: nickname, picture and the three badges. */
fun fbUser(uid: Int) {
    val m = store.members[uid] ?: return
    fb("users/$uid", mapOf("nickname" to (if (m.left) "" else m.name), "picture" to m.pic,
        "badge_chat" to store.chats.values.sumOf { it.unread[uid] ?: 0 },
        "badge_guest_booking" to store.bookings.values.count { it.guest == uid && (it.status == "pay_ready" || store.reqIn(it) == 1 || store.reqOut(it) == 1) },
        "badge_host_booking" to store.bookings.values.count { it.host == uid && (it.status == "approve_ready" || (it.leave != null && !it.finished)) }))
}

/** Both chatlist entries of a chat. */
fun fbChat(c: Chat) = listOf(c.guest to "guest", c.host to "host").forEach { (uid, role) ->
    fb("chatlist/$uid/${c.cid}", mapOf("room_name" to (store.rooms[c.rid]?.s("room_name") ?: ""), "host_or_guest" to role, "rid" to c.rid,
        "badge_cnt" to (c.unread[uid] ?: 0), "last_message" to c.last, "last_message_time" to c.lastTime, "member" to c.other(uid),
        "chat_room_status" to c.status, "host_approve_bid" to (if (role == "host") c.approveBid else 0), "start_date" to c.start, "end_date" to c.end))
}

fun chatFor(guest: Int, room: Room) = store.chats.values.firstOrNull { it.guest == guest && it.rid == room.rid }
    ?: Chat(store.id(), room.rid, guest, room.host).also { store.chats[it.cid] = it }

/** Appends a message (from = 0 for a system message) and updates the entries and badges. */
fun post(c: Chat, from: Int, type: String, text: String, image: String, idx: Int, title: String, tsKey: Long) {
    val t = System.currentTimeMillis()
    val key = "m%013d%05d".format(t, ++c.seq)
    fb("messagelist/${c.cid}/$key", mapOf("timestampkey" to tsKey, "image" to image, "message" to text, "message_time" to t,
        "message_type" to type, "msg_idx" to idx, "sender" to from, "receiver" to (if (from == 0) 0 else c.other(from)), "title" to title, "dt" to t))
    c.last = if (type == "image") "사진을 보냈습니다." else text.ifEmpty { title }
    c.lastTime = t
    for (u in listOf(c.guest, c.host)) if (u != from) c.unread[u] = (c.unread[u] ?: 0) + 1
    fbChat(c); fbUser(c.guest); fbUser(c.host)
}

private val statusNames = mapOf("approve_ready" to "계약 요청", "pay_ready" to "결제 대기", "using_before" to "계약 확정", "using_now" to "이용 시작",
    "using_after" to "이용 종료", "cancel" to "계약 취소", "reject" to "계약 거절", "refund" to "계약 취소(환불)")

/** Mirrors a booking's state into its chat (status, dates, approve bar) with a system message. */
fun chatStatus(b: Booking, note: String = "") {
    val c = chatFor(b.guest, b.room)
    val current = store.bookings.values.filter { it.guest == b.guest && it.room == b.room }.let { l -> l.lastOrNull { it.status == "approve_ready" } ?: l.lastOrNull(store::busy) ?: b }
    if (current == b) {
        c.status = when (b.status) { "reject", "refund" -> "cancel"; else -> b.status }
        c.start = b.start.toString(); c.end = b.end.toString()
        c.approveBid = if (b.status == "approve_ready") b.bid else 0
    }
    post(c, 0, "system", note.ifEmpty { "${b.start} ~ ${b.end} (${b.weeks}주)" }, "", 0, statusNames[b.status] ?: b.status, System.currentTimeMillis())
}

fun chatRoutes() = with(BackendServer) {
    route("app/chat/send", true) { r ->
        val c = if (r.i("cid") > 0) store.chats[r.i("cid")]?.takeIf { r.uid == it.guest || r.uid == it.host } ?: throw Fail(3)
        else {
            val room = store.rooms[r.i("rid")]?.takeIf { !it.deleted } ?: throw Fail(30)
            if (room.host == r.uid) throw Fail(1, "내 호실에는 문의할 수 없습니다.")
            chatFor(r.uid, room).also { c ->
                r.date("start_date")?.let { c.start = it.toString() }
                r.date("end_date")?.let { c.end = it.toString() }
                c.unread.putIfAbsent(r.uid, 0)
            }
        }
        post(c, r.uid, if (r.s("type") == "image") "image" else "txt", r.s("message"), r.s("image"), r.i("picidx"), "", r.s("timestampkey").toLongOrNull() ?: 0)
        mapOf("cid" to c.cid)
    }
    route("app/chat/read/message", true) { r ->
        val c = store.chats[r.i("cid")]?.takeIf { r.uid == it.guest || r.uid == it.host } ?: throw Fail(3)
        c.unread[r.uid] = 0
        fbChat(c); fbUser(r.uid)
        null
    }
}
