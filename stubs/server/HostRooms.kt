// Backend stand-in, room editing for hosts: room list, the four editor steps (load/save), copy,
// review request, public switch, delete, blocked days.
package server

fun own(q: Req, key: String = "rid"): Room = store.rooms[q.i(key)]?.takeIf { it.host == q.uid && !it.deleted } ?: throw Fail(3)

private val basicKeys = listOf("room_name", "addr_zipcode", "addr_lot", "addr_street", "state", "province", "town", "subway", "school", "lat", "lng",
    "addr_floor", "addr_detail", "pyeong_size", "m2_size", "property_type", "elevator", "parking_place", "parking_place_extra", "room_cnt",
    "bathroom_cnt", "cookroom_cnt", "sittingroom_cnt", "duplex_struct", "shared_room", "shared_cookroom", "shared_bathroom")
private val feeKeys = listOf("using_fee", "mgmt_fee", "mgmt_electric", "mgmt_gas", "mgmt_water", "mgmt_internet", "mgmt_description", "clean_fee", "book_min_unit", "refund_type")
private val introKeys = listOf("room_description", "room_use_guide", "room_traffic", "room_description2")

private fun pairs(q: Req, k: String, v: String) = q.list(k).zip(q.list(v)).mapNotNull { (a, b) -> a.trim().toIntOrNull()?.let { x -> b.trim().toIntOrNull()?.let { x to it } } }.sortedBy { it.first }

private fun reviewable(r: Room) = (r.status == "saving" || r.status == "reject") && r.complete

fun hostRoomRoutes() = with(BackendServer) {
    route("app/host/room/list", true) { q ->
        mapOf("room_list" to store.rooms.values.filter {
            it.host == q.uid && !it.deleted && it.s("room_name").contains(q.s("keyword").trim(), true) && when (q.s("room_status")) {
                "public" -> it.status == "registered" && it.public; "private" -> it.status == "registered" && !it.public
                "ready" -> it.status == "saving"; "review" -> it.status == "review"; "reject" -> it.status == "reject"; else -> true }
        }.sortedByDescending { it.rid }.map {
            mapOf("rid" to it.rid, "room_name" to it.s("room_name"), "pic_main" to (it.pictures.firstOrNull() ?: ""), "using_fee" to it.fee.toLong(),
                "filled_status" to it.complete, "is_public" to it.public, "review_available" to (if (reviewable(it)) 1 else 0),
                "addr_street" to it.s("addr_street"), "addr_lot" to it.s("addr_lot"), "addr_detail" to it.s("addr_detail"), "room_status" to it.status)
        })
    }
    route("app/room/info/1", true) { q ->
        val r = own(q)
        basicKeys.associateWith { r.s(it) } + listOf("pyeong_size", "room_cnt", "bathroom_cnt", "cookroom_cnt", "sittingroom_cnt").associateWith { r.i(it) } +
            listOf("elevator", "duplex_struct", "shared_room", "shared_cookroom", "shared_bathroom").associateWith { r.b(it) } +
            mapOf("m2_size" to (r.s("m2_size").toDoubleOrNull() ?: 0.0))
    }
    route("app/room/info/2", true) { q ->
        val r = own(q)
        mapOf("room_status" to r.status, "depost_explain" to "보증금은 1주 임대료와 같은 금액으로 정해지며, 퇴실 후 호스트 확인을 거쳐 반환됩니다.",
            "depost_price" to r.fee.toString(), "longterm_discount" to discounts(r.longterm), "early_discount" to discounts(r.early),
            "room_fee" to mapOf("using_fee" to r.fee, "mgmt_fee" to r.i("mgmt_fee"), "mgmt_gas" to r.b("mgmt_gas"), "mgmt_water" to r.b("mgmt_water"),
                "mgmt_internet" to r.b("mgmt_internet"), "mgmt_electric" to r.b("mgmt_electric"), "mgmt_description" to r.s("mgmt_description"),
                "clean_fee" to r.i("clean_fee"), "book_min_unit" to r.i("book_min_unit"), "refund_type" to r.s("refund_type")))
    }
    route("app/room/info/3", true) { q ->
        val r = own(q)
        mapOf("opt_basic" to opts(r, "opt_basic_", 1..8), "opt_append" to opts(r, "opt_append_", 1..15), "opt_conv" to opts(r, "opt_conv_", (2..14) + 17), "pictures" to r.pictures)
    }
    route("app/room/info/4", true) { q -> own(q).let { r -> introKeys.associateWith { r.s(it) } } }
    route("room/save/default", true) { q ->
        if (q.me.type != "host") throw Fail(1, "호스트 회원만 방을 등록할 수 있습니다.")
        if (q.s("room_name").isBlank()) throw Fail(1, "방 이름을 입력해 주세요.")
        val r = when {
            q.i("copy_rid") > 0 -> own(q, "copy_rid").copy(Room(store.id(), q.uid)).also { store.rooms[it.rid] = it }
            q.i("rid") == 0 -> Room(store.id(), q.uid).also { store.rooms[it.rid] = it }
            else -> own(q)
        }
        basicKeys.forEach { if (q.has(it)) r.f[it] = q.s(it).trim() }
        val py = q.s("pyeong_size").toDoubleOrNull() ?: 0.0
        val m2 = q.s("m2_size").toDoubleOrNull() ?: 0.0
        if (py <= 0 && m2 > 0) r.f["pyeong_size"] = Math.round(m2 / 3.3058).toString()
        if (m2 <= 0 && py > 0) r.f["m2_size"] = (Math.round(py * 330.58) / 100.0).toString()
        mapOf("rid" to r.rid)
    }
    route("room/save/fee", true) { q ->
        val r = own(q)
        r.longterm = pairs(q, "added_longterm_idx", "added_longterm_value")
        r.early = pairs(q, "added_early_idx", "added_early_value")
        feeKeys.forEach { if (q.has(it)) r.f[it] = q.s(it).trim() }
        null
    }
    route("room/save/options2", true) { q ->
        val r = own(q)
        q.p.keys.filter { it.startsWith("opt_") }.forEach { r.f[it] = q.s(it) }
        r.pictures = q.list("pictures").filter { it.isNotBlank() }
        null
    }
    route("room/save/intro", true) { q ->
        val r = own(q)
        introKeys.forEach { if (q.has(it)) r.f[it] = q.s(it) }
        mapOf("available_review" to reviewable(r))
    }
    // The room editor's spinner sends the policy's number: 1 soft, 2 middle, 3 strong.
    route("room/term/refund") { q -> mapOf("refund_terms" to store.terms(mapOf("1" to "soft", "2" to "middle", "3" to "strong")[q.s("refund_type")] ?: q.s("refund_type"))) }
    route("room/public", true) { q ->
        val r = own(q)
        if (r.status != "registered") throw Fail(1, "검수가 완료된 방만 공개 설정을 바꿀 수 있습니다.")
        r.public = q.b("value")
        if (!r.public) r.f["hide_reason"] = q.s("reason")
        null
    }
    route("room/delete", true) { q ->
        val r = own(q)
        if (store.bookings.values.any { it.room == r && it.status in setOf("approve_ready", "pay_ready", "using_before", "using_now") })
            throw Fail(1, "진행 중인 계약이 있는 방은 삭제할 수 없습니다.")
        r.deleted = true; r.public = false; r.f["delete_reason"] = q.s("reason")
        null
    }
    route("room/review/reqest", true) { q ->
        val r = own(q)
        if (!reviewable(r)) throw Fail(1, if (r.complete) "검수를 요청할 수 없는 상태입니다." else "방 정보를 모두 입력해 주세요.")
        r.status = "review"
        mapOf("airbridge" to ab("room_review_request", "host", r.rid, r.s("room_name"), r.fee))
    }
    route("app/host/room/schedule/set", true) { q ->
        val r = own(q)
        val s = q.date("start_date") ?: throw Fail(1, "날짜를 선택해 주세요.")
        val e = q.date("end_date") ?: s
        generateSequence(s) { it.plusDays(1) }.takeWhile { it <= e }.forEach {
            if (q.s("available") == "enable") r.blocked.remove(it) else if (store.booked(r).none { b -> it >= b.start && it <= b.end }) r.blocked.add(it)
        }
        null
    }
}
