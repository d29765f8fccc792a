// Backend stand-in, rooms for guests: home, search, detail, reviews, favourites, recent views,
// calendars (over the rooms hosts saved; only registered public rooms are listed).
package server

import java.time.format.DateTimeFormatter

fun isNew(r: Room) = r.registered?.let { it.plusDays(30) >= store.now() } == true
fun isSuper(r: Room) = store.members[r.host]?.superHost == true
fun user(r: Req) = store.members[r.uid]?.takeIf { !it.left }

fun houseItem(r: Room) = mapOf("rid" to r.rid, "room_name" to r.s("room_name"), "state" to r.s("state"), "province" to r.s("province"),
    "town" to r.s("town"), "pic_main" to (r.pictures.firstOrNull() ?: ""), "addr_lot" to r.s("addr_lot"), "addr_street" to r.s("addr_street"),
    "using_fee" to r.fee, "pyeong_size" to r.i("pyeong_size"), "room_cnt" to r.i("room_cnt"), "is_new" to isNew(r), "reco_type_1" to r.reco,
    "early_discount_per" to (r.early.maxOfOrNull { it.second } ?: 0), "longterm_discount_per" to (r.longterm.maxOfOrNull { it.second } ?: 0))

fun opts(r: Room, prefix: String, n: Iterable<Int>) = n.associate { "$prefix$it" to r.b("$prefix$it") }

fun discounts(l: List<Pair<Int, Int>>) = l.map { mapOf("key" to it.first.toString(), "value" to it.second) }

fun addr(r: Room) = (r.s("addr_lot").ifEmpty { r.s("addr_street") } + " " + r.s("addr_floor") + " " + r.s("addr_detail")).replace(Regex(" +"), " ").trim()

fun reviews(rid: Int) = store.bookings.values.filter { it.room.rid == rid && it.review.isNotEmpty() }.sortedByDescending { it.reviewTime }

/** The room detail as app/room/detail and app/room/bp answer it; r holds the room data (live or a booking's snapshot). */
fun roomDetail(r: Room, me: Member?): Map<String, Any?> {
    val host = store.members[r.host]
    val notIncluded = listOf("mgmt_gas" to "가스", "mgmt_water" to "수도", "mgmt_electric" to "전기", "mgmt_internet" to "인터넷").filter { r.b(it.first) }.map { it.second }
    val info = LinkedHashMap<String, Any?>()
    listOf("room_name", "addr_lot", "addr_street", "addr_floor", "room_description", "room_description2", "mgmt_description", "room_traffic",
        "room_use_guide", "property_type", "parking_place", "parking_place_extra", "refund_type").forEach { info[it] = r.s(it) }
    listOf("book_min_unit", "room_cnt", "cookroom_cnt", "sittingroom_cnt", "bathroom_cnt", "pyeong_size", "m2_size", "using_fee", "clean_fee", "mgmt_fee").forEach { info[it] = r.i(it) }
    listOf("shared_cookroom", "shared_bathroom", "shared_room", "duplex_struct", "mgmt_gas", "mgmt_water", "mgmt_electric", "mgmt_internet", "elevator").forEach { info[it] = r.b(it) }
    info += mapOf("pic_main" to (r.pictures.firstOrNull() ?: ""), "room_deposit" to r.fee, "reco_type_1" to (store.rooms[r.rid]?.reco == true),
        "mgmt_text" to (if (notIncluded.isEmpty()) "관리비에 공과금 포함" else notIncluded.joinToString(", ") + " 별도"),
        "is_new" to (if (store.rooms[r.rid]?.let(::isNew) == true) 1 else 0), "is_super_host" to (if (host?.superHost == true) 1 else 0))
    return mapOf("room_info" to info, "pictures" to r.pictures,
        "subway_list" to r.s("subway").split(',').map { it.trim() }.filter { it.isNotEmpty() },
        "host_room_list" to store.rooms.values.filter { it.host == r.host && it.rid != r.rid && it.open }.map { mapOf("rid" to it.rid, "room_name" to it.s("room_name"), "pic_main" to (it.pictures.firstOrNull() ?: "")) },
        "chat_room_id" to (me?.let { m -> store.chats.values.firstOrNull { it.guest == m.uid && it.rid == r.rid }?.cid } ?: 0),
        "room_url" to BackendServer.base + "room/${r.rid}",
        "is_favorited" to (me != null && (me.uid to r.rid) in store.favourites),
        "has_room_booking" to (me?.let { m -> store.bookings.values.lastOrNull { it.guest == m.uid && it.room.rid == r.rid && it.status in setOf("approve_ready", "pay_ready", "using_before", "using_now") }?.bid } ?: 0),
        "total_review_count" to reviews(r.rid).size,
        "location" to mapOf("lat" to (r.s("lat").toDoubleOrNull() ?: 0.0), "lng" to (r.s("lng").toDoubleOrNull() ?: 0.0)),
        "host" to mapOf("uid" to r.host, "name" to (host?.name ?: ""), "host_intro" to (host?.hostIntro ?: ""), "is_certificated" to (host?.certified == true), "pic_profile" to (host?.pic ?: "")),
        "opt_basic" to opts(r, "opt_basic_", 1..8), "opt_append" to opts(r, "opt_append_", 1..15), "opt_conv" to opts(r, "opt_conv_", (2..14) + 17),
        "longterm_discount" to discounts(r.longterm), "early_discount" to discounts(r.early), "refund_terms" to store.terms(r.s("refund_type")))
}

private fun popularity(r: Room) = store.views.count { it.second == r.rid } + store.favourites.count { it.second == r.rid } * 3

fun roomRoutes() = with(BackendServer) {
    route("app/guest/main") { q ->
        val me = user(q)
        val open = store.rooms.values.filter { it.open }
        val stay = me?.let { m -> store.bookings.values.firstOrNull { it.guest == m.uid && store.reqIn(it) == 1 } }
        mapOf("banner_list" to banners("guest_home"), "guide_list" to banners("guest_guide"),
            "item1" to mapOf("title" to "MD 추천 방", "sub_title" to "에디터가 고른 방", "list" to open.filter { it.reco }.map(::houseItem)),
            "item4" to mapOf("title" to "슈퍼호스트의 방", "sub_title" to "믿고 머무는 슈퍼호스트", "list" to open.filter(::isSuper).map(::houseItem)),
            "my_favority_list" to me?.let { m -> mapOf("title" to "찜한 방", "sub_title" to "", "list" to store.favourites.filter { it.first == m.uid }.mapNotNull { store.rooms[it.second] }.filter { it.open }.map(::houseItem)) },
            "review_list" to store.bookings.values.filter { it.review.isNotEmpty() && it.room.open }.sortedByDescending { it.reviewTime }.take(10).map {
                mapOf("rid" to it.room.rid, "room_name" to it.room.s("room_name"), "area" to it.room.area, "review" to it.review, "score" to it.score.toDouble(), "pic_main" to (it.room.pictures.firstOrNull() ?: "")) },
            "checkin_bid" to (stay?.bid ?: 0), "checkin_name" to (me?.name ?: ""), "checkin_room_name" to (stay?.room?.s("room_name") ?: ""))
    }
    route("app/room/search") { q ->
        val kw = q.s("keyword").trim()
        val start = q.date("start_date"); val end = q.date("end_date")
        val cnt = q.s("room_cnt").split(',').filter { it.isNotBlank() }
        val types = q.s("property_type").split(',').map { it.trim() }.filter { it.isNotEmpty() }
        val max = q.i("max_using_fee").takeIf { it in 1 until 1000000 } ?: Int.MAX_VALUE
        var list = store.rooms.values.filter { r ->
            r.open && (kw.isEmpty() || listOf(r.s("room_name"), r.area, r.s("addr_lot"), r.s("addr_street"), r.s("subway")).any { it.contains(kw, true) }) &&
                (start == null || end == null || generateSequence(start) { it.plusDays(1) }.takeWhile { it <= end }.all { store.free(r, it) }) &&
                r.fee >= q.i("min_using_fee") && r.fee <= max &&
                (cnt.isEmpty() || cnt.any { c -> when (c) { "one" -> r.i("room_cnt") <= 1; "two" -> r.i("room_cnt") == 2; else -> r.i("room_cnt") >= 3 } }) &&
                (types.isEmpty() || r.s("property_type") in types) &&
                (q.s("longterm_discount") != "true" || r.longterm.isNotEmpty()) && (q.s("early_discount") != "true" || r.early.isNotEmpty()) &&
                (q.s("animal") != "true" || r.b("opt_conv_2")) && (q.s("parking_place") != "true" || r.s("parking_place").let { it.isNotEmpty() && it !in setOf("none", "불가", "없음") }) &&
                (q.s("subway") != "true" || r.s("subway").isNotBlank()) &&
                when (q.s("theme_type")) { "" -> true; "super_host" -> isSuper(r); else -> r.reco }
        }
        list = when (q.s("sort")) { "low" -> list.sortedBy { it.fee }; "high" -> list.sortedByDescending { it.fee }; "recent" -> list.sortedByDescending { it.rid }; else -> list.sortedByDescending(::popularity) }
        if (kw.isNotEmpty() && q.i("start_num") == 0) store.searches[kw] = (store.searches[kw] ?: 0) + 1
        mapOf("list" to list.drop(q.i("start_num")).take(20).map(::houseItem), "airbridge" to (if (kw.isEmpty()) null else ab("search", "search", title = kw)))
    }
    route("app/room/recommend/view") { q ->
        val seen = store.views.filter { it.first == q.s("uuid") }.mapNotNull { store.rooms[it.second] }
        val near = store.rooms.values.filter { r -> r.open && r !in seen && seen.any { it.s("province") == r.s("province") && it.s("state") == r.s("state") } }
        val list = near.ifEmpty { store.rooms.values.filter { it.open && it.reco && it !in seen } }
        mapOf("title" to (if (near.isEmpty()) "추천하는 방" else "최근 본 방 근처의 방"), "sub_title" to "이런 방은 어떠세요?", "list" to list.take(10).map(::houseItem))
    }
    route("app/search/top") {
        mapOf("list" to (store.searches.entries.sortedByDescending { it.value }.map { it.key } + store.keywords).distinct().take(10))
    }
    route("app/room/detail") { q ->
        val r = store.rooms[q.i("rid")]?.takeIf { !it.deleted } ?: throw Fail(30, "존재하지 않는 방입니다.")
        val me = user(q)
        if (!r.open && !(q.b("preview") && me?.uid == r.host)) throw Fail(30, "현재 이용할 수 없는 방입니다.")
        if (q.s("uuid").isNotEmpty() && me?.uid != r.host) { store.views.removeAll { it.first == q.s("uuid") && it.second == r.rid }; store.views.add(0, q.s("uuid") to r.rid) }
        roomDetail(r, me) + ("airbridge" to ab("product_view", "room", r.rid, r.s("room_name"), r.fee))
    }
    route("app/room/bp", true) { q ->
        val b = store.bookings[q.i("bid")]?.takeIf { it.guest == q.uid || it.host == q.uid } ?: throw Fail(3)
        roomDetail(b.snap, q.me)
    }
    route("app/room/review/list") { q ->
        mapOf("review_list" to reviews(q.i("rid")).drop(q.i("start_num")).take(10).map {
            val n = store.members[it.guest]?.name ?: ""
            mapOf("score" to it.score, "using_week" to store.chain(it).sumOf { c -> c.weeks }, "masking_name" to n.take(1) + "*".repeat(maxOf(1, n.length - 1)),
                "review_time" to java.time.Instant.ofEpochMilli(it.reviewTime).atZone(java.time.ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("yyyy.MM.dd")), "review" to it.review)
        })
    }
    route("app/room/favority/add", true) { q ->
        val r = store.rooms[q.i("rid")]?.takeIf { !it.deleted } ?: throw Fail(30)
        store.favourites.add(q.uid to r.rid)
        mapOf("airbridge" to ab("add_to_wishlist", "room", r.rid, r.s("room_name"), r.fee))
    }
    route("app/room/favority/delete", true) { q -> store.favourites.remove(q.uid to q.i("rid")); null }
    route("app/room/favority/list", true) { q -> mapOf("list" to store.favourites.filter { it.first == q.uid }.reversed().mapNotNull { store.rooms[it.second] }.filter { !it.deleted }.map(::houseItem)) }
    val recent: (Req) -> Any? = { q -> mapOf("list" to store.views.filter { it.first == q.s("uuid") }.mapNotNull { store.rooms[it.second] }.filter { it.open }.map(::houseItem)) }
    route("app/room/recent/view", false, recent)
    route("app/room/view/list", false, recent)
    route("app/room/view/delete") { q -> store.views.removeAll { it.first == q.s("uuid") && it.second == q.i("rid") }; null }
    route("app/room/schedule") { q ->
        val r = store.rooms[q.i("rid")] ?: throw Fail(30)
        val t = store.now()
        mapOf("schedule_list" to (0L..365L).map { t.plusDays(it) }.mapNotNull { d ->
            when { d in r.blocked -> "disable"; !store.free(r, d) -> "booking"; else -> null }?.let { mapOf("date" to d.toString(), "status" to it) } })
    }
    route("app/booking/schedule") { q ->
        val r = store.rooms[q.i("rid")] ?: throw Fail(30)
        val s = q.date("start_date") ?: throw Fail(1, "날짜를 선택해 주세요.")
        val min = if (q.b("is_extend")) 1 else maxOf(1, r.i("book_min_unit"))
        val max = (1..12).takeWhile { w -> (0L until 7L).all { store.free(r, s.plusDays((w - 1) * 7L + it)) } }.lastOrNull() ?: 0
        if (s < store.now() || max < min) mapOf("possible_min" to 0, "possible_max" to 0) else mapOf("possible_min" to min, "possible_max" to max)
    }
}
