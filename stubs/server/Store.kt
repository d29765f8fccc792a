// In-memory data of the backend stand-in (replaces the real service's database). Starts empty but
// for fixed reference data (banks, popular keywords, FAQ); rules for prices, refunds and dates.
package server

import java.time.LocalDate
import java.time.ZoneId

class Member(val uid: Int, var email: String, var password: String) {
    var name = ""; var phone = ""; var pic = ""; var type = "guest"
    var certified = false; var blocked = false; var superHost = false; var left = false
    var hostIntro = ""; var bankName = ""; var bankAccount = ""; var bankHolder = ""; var recommender = ""
    val cert = HashMap<String, String>()
    var picRegistid = ""; var pushid = ""; var uuid = ""; var cashbill = ""
    val alarm = linkedMapOf("alarm_p_chat" to true, "alarm_k_chat" to true, "alarm_chat_night" to false,
        "marketing_agree" to false, "marketing_push" to false, "marketing_sms" to false, "marketing_email" to false)
    val di get() = cert["di"] ?: ""
}

class Room(val rid: Int, val host: Int) {
    val f = HashMap<String, String>()
    var status = "saving"; var public = false; var deleted = false; var reco = false
    var pictures = listOf<String>()
    var longterm = listOf<Pair<Int, Int>>()
    var early = listOf<Pair<Int, Int>>()
    val blocked = HashSet<LocalDate>()
    var registered: LocalDate? = null
    fun s(k: String) = f[k] ?: ""
    fun i(k: String) = s(k).trim().toDoubleOrNull()?.toInt() ?: 0
    fun b(k: String) = s(k) == "true" || s(k) == "1"
    val fee get() = i("using_fee")
    val open get() = !deleted && status == "registered" && public
    val area get() = listOf(s("state"), s("province"), s("town")).filter { it.isNotEmpty() }.joinToString(" ")
    val complete get() = s("room_name").isNotEmpty() && (s("addr_lot") + s("addr_street")).isNotEmpty() && fee > 0 &&
        s("refund_type").isNotEmpty() && pictures.isNotEmpty() && s("room_description").isNotEmpty()
    fun copy(to: Room) = to.also { it.f.putAll(f); it.pictures = pictures; it.longterm = longterm; it.early = early }
}

class Booking(val bid: Int, val room: Room, val guest: Int, val start: LocalDate, val end: LocalDate, val extend: Boolean, var root: Int) {
    val host get() = room.host
    val snap = room.copy(Room(room.rid, room.host))
    var status = "approve_ready"; var refundStatus = ""
    var usingFee = 0; var rent = 0; var longterm = 0; var early = 0; var mgmt = 0; var clean = 0; var fee = 0; var deposit = 0
    var refundType = "soft"
    val weeks get() = ((end.toEpochDay() - start.toEpochDay() + 1) / 7).toInt()
    val real get() = rent - longterm - early + mgmt + clean
    val total get() = real + fee + deposit
    val serviceFee get() = (rent - longterm - early) * 3 / 100
    var checkedIn = false; var leave: Map<String, String>? = null; var finished = false
    var depositDefer = 0; var reason = ""
    var payDeadline = ""; var paytype = ""; var paid = false; var hostPaid = false; var payDay: LocalDate? = null
    var penalty = 0; var cancelFee = 0; var refund = 0; var refundBank = listOf<String>()
    var score = 0; var review = ""; var reviewTime = 0L
    val created = System.currentTimeMillis()
    val logged = HashSet<String>()
    val times = HashMap<String, Long>()
}

class Chat(val cid: Int, val rid: Int, val guest: Int, val host: Int) {
    var status = "question"; var start = ""; var end = ""; var approveBid = 0
    val unread = HashMap<Int, Int>()
    var last = ""; var lastTime = 0L; var seq = 0
    fun other(uid: Int) = if (uid == guest) host else guest
}

class Sched(val sid: Int, val host: Int) {
    var title = ""; var message = ""; var point = ""; var day = 0; var time = ""
    var rids = listOf<Int>()
    val sent = HashSet<Int>()
}

class Store {
    val sessions = HashMap<String, Int>()
    val members = LinkedHashMap<Int, Member>()
    val rooms = LinkedHashMap<Int, Room>()
    val bookings = LinkedHashMap<Int, Booking>()
    val chats = LinkedHashMap<Int, Chat>()
    val scheds = LinkedHashMap<Int, Sched>()
    val favourites = LinkedHashSet<Pair<Int, Int>>()
    val views = ArrayList<Pair<String, Int>>()
    val searches = HashMap<String, Int>()
    val suggestions = ArrayList<Pair<Int, String>>()
    val banners = ArrayList<Map<String, Any>>()
    val articles = ArrayList<Map<String, Any>>()
    val popups = HashMap<String, Map<String, Any>>()
    val images = HashMap<String, ByteArray>()
    var today: LocalDate? = null
    var minVersion = "1.0.0"
    private var seq = 100
    fun id() = ++seq
    fun now(): LocalDate = today ?: LocalDate.now()

    val banks = listOf("KB국민은행", "신한은행", "우리은행", "하나은행", "NH농협은행", "IBK기업은행", "SC제일은행", "한국씨티은행",
        "카카오뱅크", "케이뱅크", "토스뱅크", "우체국", "새마을금고", "신협", "수협은행", "부산은행", "대구은행", "경남은행", "광주은행", "전북은행", "제주은행", "KDB산업은행")
    val keywords = listOf("강남역", "홍대입구", "잠실", "성수", "여의도", "신촌", "판교", "해운대")
    val faq = listOf(
        listOf("1", "방 등록", "방은 어떻게 등록하나요?", "호실 관리에서 호실 등록을 눌러 4단계 정보를 입력한 뒤 검수를 요청하세요.", "host"),
        listOf("2", "정산", "정산은 언제 되나요?", "입주일 다음 날 등록하신 계좌로 정산됩니다.", "host"),
        listOf("3", "계약", "계약 승인은 어떻게 하나요?", "예약 관리에서 승인대기 계약을 열어 승인 또는 거절을 선택하세요.", "host"),
        listOf("4", "계약", "계약 기간은 어떻게 정하나요?", "1주 단위로 최대 12주까지 예약할 수 있고, 이용 중에 연장할 수 있습니다.", "guest"),
        listOf("5", "보증금", "보증금은 언제 돌려받나요?", "퇴실 신청 후 호스트가 퇴실을 확인하면 반환됩니다.", "guest"),
        listOf("6", "결제", "결제는 어떻게 하나요?", "호스트가 승인하면 가상계좌 입금 또는 카드 결제 링크로 결제할 수 있습니다.", "all"))

    /** Cancellation rules: (days before move-in at least, penalty % of the rent). */
    val refundRules = mapOf(
        "soft" to listOf(1 to 0, Int.MIN_VALUE to 10),
        "middle" to listOf(7 to 0, 1 to 10, Int.MIN_VALUE to 30),
        "strong" to listOf(14 to 0, 7 to 20, 1 to 50, Int.MIN_VALUE to 70))

    fun penalty(type: String, start: LocalDate) = (start.toEpochDay() - now().toEpochDay()).toInt().let { d ->
        (refundRules[type] ?: refundRules["soft"]!!).first { d >= it.first }.second }

    fun terms(type: String) = (refundRules[type] ?: refundRules["soft"]!!).map { (d, p) ->
        (if (d == Int.MIN_VALUE) "입주일 이후" else "입주 ${d}일 전까지") + " 취소 시 " + (if (p == 0) "전액 환불" else "임대료의 $p% 위약금 공제") }

    fun price(b: Booking) {
        val r = b.room; val w = b.weeks
        b.usingFee = r.fee; b.rent = r.fee * w
        b.longterm = b.rent * (r.longterm.filter { it.first <= w }.maxByOrNull { it.first }?.second ?: 0) / 100
        val days = (b.start.toEpochDay() - now().toEpochDay()).toInt()
        b.early = minOf((r.early.filter { it.first <= days }.maxByOrNull { it.first }?.second ?: 0) * 10000, b.rent - b.longterm)
        b.mgmt = r.i("mgmt_fee") * w
        b.clean = if (b.extend) 0 else r.i("clean_fee")
        b.deposit = if (b.extend) 0 else r.fee
        b.fee = (b.rent - b.longterm - b.early) * 5 / 100 / 100 * 100
        b.refundType = r.s("refund_type").ifEmpty { "soft" }
    }

    fun chain(b: Booking) = bookings.values.filter { it.root == b.root }.sortedBy { it.start }
    fun isLast(b: Booking) = chain(b).lastOrNull { it.status != "cancel" && it.status != "reject" && it.status != "refund" } == b
    fun busy(b: Booking) = b.status in setOf("approve_ready", "pay_ready", "using_before", "using_now", "using_after")
    fun booked(r: Room) = bookings.values.filter { it.room == r && busy(it) }
    fun free(r: Room, d: LocalDate) = d !in r.blocked && booked(r).none { d >= it.start && d <= it.end }
    fun reqIn(b: Booking) = if (b.status == "using_now" && !b.checkedIn && !b.extend) 1 else 0
    fun reqOut(b: Booking) = if ((b.status == "using_now" || b.status == "using_after") && b.leave == null && !b.finished && isLast(b)) 1 else 0
    fun payStatus(b: Booking) = if (b.hostPaid || b.payDay?.let { it <= now() } == true) "pay_host_completed" else "pay_host_ready"
    fun hostPay(b: Booking) = if (b.status == "refund") b.cancelFee * 97 / 100 else b.real - b.serviceFee
    fun ms(d: LocalDate) = d.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
    /** Now in ms on the service's (possibly moved) date. */
    fun clock() = System.currentTimeMillis() + (today?.let { ms(it) - ms(LocalDate.now()) } ?: 0)

    /** Moves paid bookings along by date and fires scheduled messages that are due. */
    fun tick() {
        val t = now()
        for (b in bookings.values.toList()) if (b.status.startsWith("using")) {
            val s = when { b.finished || t > b.end -> "using_after"; t < b.start -> "using_before"; else -> "using_now" }
            if (s != b.status) { b.status = s; chatStatus(b) }
        }
        for (m in scheds.values) for (b in bookings.values) {
            if (!b.paid || b.room.rid !in m.rids || b.bid in m.sent || (b.status != "using_before" && b.status != "using_now")) continue
            val due = when (m.point) { "checkin" -> b.start.minusDays(m.day.toLong()); "checkout" -> b.end.minusDays(m.day.toLong()); else -> t }
            if (t < due) continue
            m.sent.add(b.bid)
            chatFor(b.guest, b.room).let { post(it, b.host, "txt", m.message, "", 0, m.title, System.currentTimeMillis()) }
        }
    }
}
