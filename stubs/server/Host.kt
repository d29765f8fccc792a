// Backend stand-in, host back office: payouts (list/detail) and scheduled chat messages.
package server

private fun payable(b: Booking) = b.payDay != null && ((b.paid && b.status != "refund") || (b.status == "refund" && b.cancelFee > 0))

private fun point(m: Sched) = when (m.point) {
    "checkin" -> if (m.day == 0) "입주 당일" else "입주 ${m.day}일 전"
    "checkout" -> if (m.day == 0) "퇴실 당일" else "퇴실 ${m.day}일 전"
    else -> "예약 확정 시"
} + " " + m.time

private fun connectable(host: Int, m: Sched?, name: String) = store.rooms.values.filter { it.host == host && !it.deleted && it.s("room_name").contains(name.trim(), true) }.map {
    mapOf("rid" to it.rid, "room_name" to it.s("room_name"), "pic_main" to (it.pictures.firstOrNull() ?: ""), "address" to addr(it),
        "is_public" to it.open, "is_connected" to (if (m != null && it.rid in m.rids) 1 else 0))
}

fun hostRoutes() = with(BackendServer) {
    route("app/host/pay/list", true) { q ->
        val s = q.date("s_start_date"); val e = q.date("s_end_date")
        val list = store.bookings.values.filter { b ->
            b.host == q.uid && payable(b) && (q.s("status").isEmpty() || store.payStatus(b) == q.s("status")) && (q.i("rid") == 0 || b.room.rid == q.i("rid")) &&
                (s == null || b.payDay!! >= s) && (e == null || b.payDay!! <= e)
        }.sortedByDescending { it.payDay }
        mapOf("pay_list" to list.map {
            mapOf("bid" to it.bid, "room_name" to it.snap.s("room_name"), "g_name" to (store.members[it.guest]?.name ?: ""), "host_pay_status" to store.payStatus(it),
                "host_pay_day" to store.ms(it.payDay!!), "host_pay_amount" to store.hostPay(it).toLong(), "str_host_pay_day" to it.payDay.toString(),
                "start_date" to it.start.toString(), "enter_date" to (it.times["checkin"]?.let { t -> java.time.Instant.ofEpochMilli(t).atZone(java.time.ZoneId.systemDefault()).toLocalDate().toString() } ?: it.start.toString()))
        }, "total_count" to list.size.toLong(), "total_pay_sum" to list.sumOf { store.hostPay(it).toLong() })
    }
    route("app/host/pay/detail/*", true) { q ->
        val b = store.bookings[q.path.substringAfterLast('/').toIntOrNull()]?.takeIf { it.host == q.uid && payable(it) } ?: throw Fail(3)
        val m = q.me
        val refund = b.status == "refund"
        mapOf("rid" to b.room.rid.toLong(), "h_uid" to m.uid.toLong(), "using_fee" to b.rent.toLong(), "clean_fee" to b.clean.toLong(), "mgmt_fee" to b.mgmt.toLong(),
            "longterm_discount" to b.longterm.toLong(), "early_discount" to b.early.toLong(), "final_service_fee" to (if (refund) b.cancelFee * 3 / 100 else b.serviceFee).toLong(),
            "diff_service_fee" to 0L, "host_pay_amount" to store.hostPay(b).toLong(), "bank_name" to m.bankName, "bank_account" to m.bankAccount, "bank_holder" to m.bankHolder,
            "cancel_fee_h" to (if (refund) b.cancelFee else 0).toLong(), "cancel_fee_per_h" to b.penalty, "str_host_pay_day" to b.payDay.toString(),
            "host_pay_status" to store.payStatus(b),
            "store_review" to (if (store.payStatus(b) == "pay_host_completed" && store.bookings.values.count { it.host == q.uid && payable(it) && store.payStatus(it) == "pay_host_completed" } == 1) 1 else 0))
    }
    route("scheduled/message/list", true) { q ->
        mapOf("message_list" to store.scheds.values.filter { it.host == q.uid }.map {
            mapOf("sid" to it.sid, "title" to it.title, "message" to it.message, "str_send_point" to point(it), "connect_cnt" to it.rids.count { r -> store.rooms[r]?.deleted == false })
        })
    }
    route("scheduled/message/detail", true) { q ->
        val m = store.scheds[q.i("sid")]?.takeIf { it.host == q.uid } ?: throw Fail(1, "예약 메시지를 찾을 수 없습니다.")
        mapOf("message_detail" to mapOf("sid" to m.sid, "send_point" to m.point, "send_day" to m.day, "send_time" to m.time, "title" to m.title, "message" to m.message),
            "connect_room_list" to connectable(q.uid, m, "").filter { it["is_connected"] == 1 })
    }
    route("scheduled/message/update", true) { q ->
        if (q.s("title").isBlank() || q.s("message").isBlank()) throw Fail(1, "제목과 내용을 입력해 주세요.")
        if (q.s("send_point") !in setOf("booking_complete", "checkin", "checkout")) throw Fail(1, "발송 시점을 선택해 주세요.")
        val m = if (q.i("sid") > 0) store.scheds[q.i("sid")]?.takeIf { it.host == q.uid } ?: throw Fail(3) else Sched(store.id(), q.uid).also { store.scheds[it.sid] = it }
        m.title = q.s("title").trim(); m.message = q.s("message"); m.point = q.s("send_point"); m.time = q.s("send_time")
        m.day = if (m.point == "booking_complete") 0 else q.i("send_day").coerceIn(0, 5)
        m.rids = q.list("rids").mapNotNull { it.toIntOrNull() }.filter { store.rooms[it]?.host == q.uid }
        null
    }
    route("scheduled/message/delete", true) { q -> store.scheds[q.i("sid")]?.takeIf { it.host == q.uid } ?: throw Fail(3); store.scheds.remove(q.i("sid")); null }
    route("scheduled/message/connectable/list", true) { q -> mapOf("connect_room_list" to connectable(q.uid, store.scheds[q.i("sid")]?.takeIf { it.host == q.uid }, q.s("room_name"))) }
}
