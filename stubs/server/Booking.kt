// Backend stand-in, bookings: price calculation, request, guest list/detail, cancel, check-in,
// leave, card-payment link, host list/detail, pay-ready, reject, deposit defer, finish.
package server

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date

private val paidStates = setOf("using_before", "using_now", "using_after")
private fun time(ms: Long?) = ms?.let { SimpleDateFormat("yyyy.MM.dd HH:mm").format(Date(it)) } ?: ""
fun weekday(d: LocalDate) = d.dayOfWeek.value % 7 + 1

/** The member's paid booking on the room that ends the day before start, if any (start is then an extension). */
private fun previous(uid: Int, r: Room, start: LocalDate) =
    store.bookings.values.firstOrNull { it.guest == uid && it.room == r && it.status in setOf("using_before", "using_now") && it.end.plusDays(1) == start }

private fun quote(q: Req): Booking {
    val r = store.rooms[q.i("rid")]?.takeIf { it.open } ?: throw Fail(30, "현재 예약할 수 없는 방입니다.")
    val s = q.date("start_date") ?: throw Fail(1, "입주일을 선택해 주세요.")
    val e = q.date("end_date") ?: throw Fail(1, "퇴실일을 선택해 주세요.")
    val days = e.toEpochDay() - s.toEpochDay() + 1
    if (days < 7 || days % 7 != 0L || s < store.now()) throw Fail(1, "예약 기간을 다시 선택해 주세요.")
    val prev = previous(q.uid, r, s)
    return Booking(0, r, q.uid, s, e, prev != null, prev?.root ?: 0).also { store.price(it) }
}

private fun guestOf(q: Req) = store.bookings[q.i("bid")]?.takeIf { it.guest == q.uid } ?: throw Fail(3)
private fun hostOf(q: Req, bid: Int = q.i("bid")) = store.bookings[bid]?.takeIf { it.host == q.uid } ?: throw Fail(3)
fun mark(b: Booking, k: String) { b.times[k] = store.clock() }
private fun at(b: Booking, k: String) = b.times[k]

private fun cancelInfo(b: Booking): Map<String, Int> {
    val pct = if (b.status == "refund") b.penalty else store.penalty(b.refundType, b.start)
    val fee = b.rent * pct / 100
    val bf = if (pct > 0) b.fee else 0
    return mapOf("c_cancel_fee" to fee, "c_booking_fee" to bf, "c_penalty" to pct, "c_final_using_fee" to b.real, "c_final_pay_fee" to b.total, "c_refund_amount" to b.total - fee - bf)
}

private fun board(vararg steps: Pair<String, Long?>): List<Map<String, Any>> {
    val doing = steps.indexOfFirst { it.second == null }
    return steps.mapIndexed { i, (name, t) -> mapOf("progress" to (if (t != null) "done" else if (i == doing) "doing" else "todo"), "status_name" to name, "time" to time(t), "highlight" to (i == doing)) }
}

private fun bookingInfo(b: Booking) = mapOf("bid" to b.bid, "status" to b.status, "refund_status" to b.refundStatus, "start_date" to b.start.toString(),
    "end_date" to b.end.toString(), "is_extend" to b.extend, "refund_type" to b.refundType, "total_using_fee" to b.real, "using_fee" to b.rent,
    "longterm_discount" to b.longterm, "early_discount" to b.early, "mgmt_fee" to b.mgmt, "clean_fee" to b.clean, "booking_fee" to b.fee,
    "deposit" to b.deposit, "final_pay_fee" to b.total, "requre_checkout" to store.reqOut(b), "requre_checkin" to store.reqIn(b), "deposit_defer" to b.depositDefer)

private fun hostInfo(b: Booking) = mapOf("bid" to b.bid, "is_extend" to b.extend, "status" to b.status, "start_date" to b.start.toString(), "end_date" to b.end.toString(),
    "start_date_weekday" to weekday(b.start), "end_date_weekday" to weekday(b.end), "refund_type" to b.refundType, "pay_deadline_time" to b.payDeadline,
    "deposit" to b.deposit, "total_using_fee" to b.real, "using_fee" to b.rent, "mgmt_fee" to b.mgmt, "clean_fee" to b.clean,
    "longterm_discount" to b.longterm.toLong(), "early_discount" to b.early.toLong(), "final_service_fee" to b.serviceFee.toLong(), "diff_service_fee" to 0L,
    "host_pay_amount" to store.hostPay(b), "cancel_fee" to b.cancelFee, "cancel_fee_h" to (if (b.status == "refund") b.cancelFee else 0), "cancel_fee_per_h" to b.penalty,
    "host_pay_status" to store.payStatus(b), "host_pay_day" to (b.payDay?.toString() ?: ""))

fun bookingRoutes() = with(BackendServer) {
    route("app/booking/calculate", true) { q ->
        val b = quote(q)
        mapOf("room" to mapOf("room_name" to b.room.s("room_name"), "addr_lot" to b.room.s("addr_lot").ifEmpty { b.room.s("addr_street") }, "addr_floor" to b.room.s("addr_floor"), "pic_main" to (b.room.pictures.firstOrNull() ?: "")),
            "payment" to mapOf("total_using_fee_all" to b.real, "total_using_fee" to b.rent, "longterm_sale" to b.longterm, "early_sale" to b.early, "mgmt_fee" to b.mgmt,
                "clean_fee" to b.clean, "booking_fee" to b.fee, "real_using_fee" to b.real, "deposit" to b.deposit, "final_pay_fee" to b.total, "is_extend" to b.extend),
            "refund_today_msg" to (b.refundType == "strong"), "refund_terms" to store.terms(b.refundType))
    }
    route("booking/request", true) { q ->
        if (!q.me.certified) throw Fail(1, "본인인증 후 예약할 수 있습니다.")
        val t = quote(q)
        if (t.room.host == q.uid) throw Fail(1, "내 방은 예약할 수 없습니다.")
        if (!t.extend && t.weeks < t.room.i("book_min_unit")) throw Fail(1, "최소 ${t.room.i("book_min_unit")}주 이상 예약해 주세요.")
        if (generateSequence(t.start) { it.plusDays(1) }.takeWhile { it <= t.end }.any { !store.free(t.room, it) }) throw Fail(1, "이미 예약된 날짜가 포함되어 있습니다.")
        val bid = store.id()
        val b = Booking(bid, t.room, q.uid, t.start, t.end, t.extend, if (t.extend) t.root else bid).also { store.price(it); store.bookings[bid] = it }
        mark(b, "request")
        val c = chatFor(q.uid, b.room)
        if (q.s("to_host").isNotBlank()) post(c, q.uid, "txt", q.s("to_host").trim(), "", 0, "", System.currentTimeMillis())
        chatStatus(b)
        mapOf("airbridge" to ab("booking_request", "booking", b.room.rid, b.room.s("room_name"), b.total, b.weeks, bid.toString()))
    }
    route("app/guest/booking/list", true) { q ->
        mapOf("banner_list" to banners("guest_booking"), "booking_list" to store.bookings.values.filter { it.guest == q.uid }.sortedByDescending { it.created }.map {
            mapOf("bid" to it.bid, "pic_main" to (it.snap.pictures.firstOrNull() ?: ""), "room_name" to it.snap.s("room_name"), "start_date" to it.start.toString(),
                "end_date" to it.end.toString(), "status" to it.status, "is_extend" to it.extend, "requre_checkout" to store.reqOut(it), "requre_checkin" to store.reqIn(it))
        })
    }
    route("app/guest/booking/detail/*", true) { q ->
        val b = store.bookings[q.path.substringAfterLast('/').toIntOrNull()]?.takeIf { it.guest == q.uid } ?: throw Fail(3)
        val host = store.members[b.host]
        val chain = store.chain(b)
        val last = chain.last { it.status != "cancel" && it.status != "reject" && it.status != "refund" || it == b }
        val extendable = b.status == "using_before" || b.status == "using_now"
        mapOf("rid" to b.room.rid, "room_name" to b.snap.s("room_name"), "pic_main" to (b.snap.pictures.firstOrNull() ?: ""), "room_address" to addr(b.snap),
            "h_name" to (host?.name ?: ""), "h_phone_number" to (if (b.status in paidStates) host?.phone ?: "" else ""),
            "taxinfo_url" to base + "webview/taxinfo/guest?uid=${q.uid}", "payment_bill_url" to base + "webview/receipt/${b.bid}",
            "cancel" to cancelInfo(b), "location" to mapOf("lat" to (b.snap.s("lat").toDoubleOrNull() ?: 0.0), "lng" to (b.snap.s("lng").toDoubleOrNull() ?: 0.0)),
            "refund_terms" to store.terms(b.refundType), "cid" to chatFor(b.guest, b.room).cid,
            "virtual_account" to (if (b.status == "pay_ready") mapOf("vaBankName" to "우리은행", "vaAccount" to "5000-%08d".format(b.bid), "vaAccountHolder" to "예약금 가상계좌") else null),
            "board1" to board("계약 요청" to at(b, "request"), "호스트 승인" to at(b, "payready"), "결제 완료" to at(b, "paid")),
            "board1_open" to (b.status == "approve_ready" || b.status == "pay_ready"),
            "board2" to (if (b.paid && b.status != "refund") board("입주 확인" to at(chain.first(), "checkin"), "퇴실 신청" to at(last, "leave"), "보증금 반환" to at(last, "finish")) else null),
            "board2_open" to (b.status == "using_now" || b.status == "using_after"),
            "available_cancel" to when (b.status) { "approve_ready", "pay_ready" -> 1; "using_before" -> 2; else -> 0 },
            "available_extend" to (if (!extendable) 0 else if (last != b) 2 else 1), "last_booking_bid" to last.bid,
            "extend_start_date" to b.end.plusDays(1).toString(), "booking" to bookingInfo(b),
            "refund_today_msg" to (b.refundType == "strong"), "store_review" to (if (store.bookings.values.none { it.guest == q.uid && it.leave != null }) 1 else 0),
            "paytype" to b.paytype, "primary_deposit" to chain.first().deposit,
            "leave_popup_type" to (if (chain.first().deposit == 0) 1 else if (chain.first().paytype == "card") 2 else 3))
    }
    route("booking/cancel", true) { q ->
        val b = guestOf(q)
        when (b.status) {
            "approve_ready", "pay_ready" -> { b.status = "cancel"; chatStatus(b) }
            "using_before" -> {
                val c = cancelInfo(b)
                b.penalty = c["c_penalty"]!!; b.cancelFee = c["c_cancel_fee"]!!; b.refund = c["c_refund_amount"]!!
                b.refundBank = listOf(q.s("r_bank_name"), q.s("r_bank_account"), q.s("r_bank_holder"))
                b.status = "refund"; b.refundStatus = "ready"; b.payDay = if (b.cancelFee > 0) store.now().plusDays(1) else null
                chatStatus(b, "환불 예정 금액 ${b.refund}원")
            }
            else -> throw Fail(1, "취소할 수 없는 계약입니다.")
        }
        null
    }
    route("booking/check/in", true) { q ->
        val b = guestOf(q)
        if (b.status != "using_now" && b.status != "using_before") throw Fail(1, "입주 확인을 할 수 없는 계약입니다.")
        b.checkedIn = true; mark(b, "checkin")
        post(chatFor(b.guest, b.room), 0, "system", "게스트가 입주를 확인했습니다.", "", 0, "입주 확인", System.currentTimeMillis())
        mapOf("is_requre_cashbill" to q.me.cashbill.isEmpty())
    }
    route("booking/leave", true) { q ->
        val b = guestOf(q)
        if (store.reqOut(b) != 1) throw Fail(1, "퇴실 신청을 할 수 없는 계약입니다.")
        if (q.i("score") !in 1..5 || q.s("review").trim().length < 5) throw Fail(1, "별점과 5자 이상의 후기를 남겨 주세요.")
        b.leave = listOf("ontime", "interim_leave", "r_bank_name", "r_bank_account", "r_bank_holder").associateWith { q.s(it) }
        b.score = q.i("score"); b.review = q.s("review").trim(); b.reviewTime = store.clock(); mark(b, "leave")
        post(chatFor(b.guest, b.room), 0, "system", "게스트가 퇴실 및 보증금 반환을 신청했습니다.", "", 0, "퇴실 신청", System.currentTimeMillis())
        null
    }
    route("payment/card/send/link", true) { q ->
        val b = guestOf(q)
        if (b.status != "pay_ready") throw Fail(1, "결제 대기 중인 계약이 아닙니다.")
        if (q.s("send_value").isBlank()) throw Fail(1, "받으실 연락처를 입력해 주세요.")
        b.paytype = "card"; b.reason = "link:${q.s("send_type")}:${q.s("send_value")}"
        mapOf("message" to "결제 링크를 보냈습니다.")
    }
    route("app/booking/term", true) { q ->
        val b = store.bookings[q.i("bid")]?.takeIf { it.guest == q.uid || it.host == q.uid } ?: throw Fail(3)
        mapOf("refund_terms" to store.terms(b.refundType))
    }
    route("app/host/booking/list", true) { q ->
        val roots = store.bookings.values.filter { it.host == q.uid }.groupBy { it.root }.values
            .filter { ch -> q.s("status").isEmpty() || ch.any { it.status == q.s("status") || (q.s("status") == "cancel" && it.status in setOf("reject", "refund")) } }
            .sortedByDescending { ch -> ch.maxOf { it.created } }
        mapOf("booking_list" to roots.drop(q.i("start_num")).take(20).map { ch ->
            val b = ch.minByOrNull { it.start }!!
            mapOf("bid" to b.bid, "pic_main" to (b.snap.pictures.firstOrNull() ?: ""), "room_name" to b.snap.s("room_name"), "g_name" to (store.members[b.guest]?.name ?: ""),
                "addr_lot" to b.snap.s("addr_lot").ifEmpty { b.snap.s("addr_street") }, "addr_detail" to b.snap.s("addr_detail"),
                "has_approve_ready" to (if (ch.any { it.status == "approve_ready" }) 1 else 0), "has_leave_confirm" to (if (ch.any { it.leave != null && !it.finished }) 1 else 0),
                "ext_bookings" to ch.sortedBy { it.start }.map { mapOf("bid" to it.bid, "status" to it.status, "is_extend" to it.extend, "start_date" to it.start.toString(), "end_date" to it.end.toString(),
                    "start_date_weekday" to weekday(it.start), "end_date_weekday" to weekday(it.end), "total_using_fee" to it.total) })
        })
    }
    route("app/host/booking/detail/*", true) { q ->
        val b = hostOf(q, q.path.substringAfterLast('/').toIntOrNull() ?: 0)
        val ch = store.chain(b)
        val g = store.members[b.guest]
        val masked = ch.none { it.paid }
        mapOf("rid" to b.room.rid, "room_name" to b.snap.s("room_name"), "room_address" to addr(b.snap), "masking" to masked,
            "bid_leave_confirm" to (ch.firstOrNull { it.leave != null && !it.finished }?.bid ?: 0), "deposit_defer" to ch.maxOf { it.depositDefer },
            "samsamcare_link" to base + "webview/care/${b.bid}", "bid_approve_ready" to (ch.firstOrNull { it.status == "approve_ready" }?.bid ?: 0),
            "guest" to mapOf("cid" to chatFor(b.guest, b.room).cid, "g_uid" to b.guest, "g_name" to (g?.name ?: ""),
                "g_phone_number" to (g?.phone?.let { if (masked) it.take(3) + "****" + it.takeLast(4) else it } ?: ""), "g_email" to (if (masked) "" else g?.email ?: "")),
            "booking_list" to ch.map(::hostInfo))
    }
    route("booking/payready", true) { q ->
        val b = hostOf(q)
        if (b.status != "approve_ready") throw Fail(1, "승인 대기 중인 계약이 아닙니다.")
        b.status = "pay_ready"; mark(b, "payready")
        b.payDeadline = time(store.clock() + 24 * 3600 * 1000L)
        chatStatus(b, "${b.payDeadline}까지 결제해 주세요.")
        mapOf("airbridge" to ab("booking_approve", "booking", b.room.rid, b.room.s("room_name"), b.total, b.weeks, b.bid.toString()))
    }
    route("booking/reject", true) { q ->
        val b = hostOf(q)
        if (b.status != "approve_ready") throw Fail(1, "승인 대기 중인 계약이 아닙니다.")
        b.status = "reject"; b.reason = q.s("reason")
        chatStatus(b, "거절 사유: ${b.reason}")
        mapOf("airbridge" to ab("booking_reject", "booking", b.room.rid, b.room.s("room_name"), b.total, b.weeks, b.bid.toString()))
    }
    route("booking/deposit/defer", true) { q ->
        val ch = store.chain(hostOf(q))
        if (ch.none { it.leave != null && !it.finished }) throw Fail(1, "퇴실 신청이 없는 계약입니다.")
        ch.forEach { it.depositDefer = 1; it.reason = q.s("reason") }
        post(chatFor(ch[0].guest, ch[0].room), 0, "system", "보류 사유: ${q.s("reason")}", "", 0, "보증금 반환 보류", System.currentTimeMillis())
        null
    }
    route("booking/check/finish", true) { q ->
        val b = hostOf(q)
        if (b.leave == null || b.finished) throw Fail(1, "퇴실 신청이 없는 계약입니다.")
        store.chain(b).filter { it.paid }.forEach { it.finished = true; it.depositDefer = 0 }
        mark(b, "finish")
        store.tick()
        post(chatFor(b.guest, b.room), 0, "system", "호스트가 퇴실을 확인했습니다. 보증금 ${store.chain(b).first().deposit}원이 반환됩니다.", "", 0, "보증금 반환", System.currentTimeMillis())
        null
    }
}
