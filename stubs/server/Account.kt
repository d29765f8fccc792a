// Backend stand-in, members: login/logout, sign-up, identity checks, find id/password, profile,
// leave, alarm settings, banks.
package server

import com.google.firebase.auth.FirebaseAuth
import java.util.UUID

/** An AirBridge analytics event object as the app reads it. */
fun ab(name: String, category: String, id: Int = 0, title: String = "", price: Int = 0, period: Int = 0, tx: String = "") = mapOf(
    "event_type" to name, "event_name" to name, "action" to category, "label" to title, "value" to price, "s_product_id" to id,
    "s_category_name" to category, "s_product_name" to title, "s_transactionid" to tx, "s_total_quantity" to 1, "s_period" to period,
    "s_productid" to id.toString(), "s_quantity" to 1, "s_price" to price, "s_level" to 0, "s_is_first_per_user" to false, "s_score" to 0)

/** Issues a Firebase custom token that the FirebaseAuth stand-in accepts for this member. */
fun firebaseToken(m: Member) = "fbt-${m.uid}-${UUID.randomUUID()}".also { FirebaseAuth.registerCustomToken(it, m.uid.toString()) }

fun live() = store.members.values.filter { !it.left }

private fun setCert(m: Member, r: Req) {
    if (r.s("di").isEmpty()) return
    listOf("realname", "cert_phone_number", "birthday", "gender", "ci", "di").forEach { m.cert[it] = r.s(it) }
    m.certified = true
    if (r.s("cert_phone_number").isNotEmpty()) m.phone = r.s("cert_phone_number")
}

private fun emailError(email: String) = when {
    !Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email) -> "올바른 이메일 형식이 아닙니다."
    live().any { it.email.equals(email, true) } -> "이미 사용 중인 이메일입니다."
    else -> null
}

private fun phoneError(phone: String) = when {
    !Regex("01\\d{8,9}").matches(phone) -> "올바른 휴대폰 번호가 아닙니다."
    live().any { it.phone == phone } -> "이미 가입된 휴대폰 번호입니다."
    else -> null
}

private fun join(r: Req, host: Boolean): Map<String, Any?> {
    val email = r.s("email").trim()
    (emailError(email) ?: phoneError(r.s("phone_number")) ?: (if (r.s("password").isEmpty()) "비밀번호를 입력해 주세요." else null)
        ?: (if (r.s("name").isBlank()) "이름을 입력해 주세요." else null))?.let { throw Fail(1, it) }
    if (host && (r.s("di").isEmpty() || r.s("bank_account").isEmpty())) throw Fail(1, "본인인증과 정산 계좌 정보가 필요합니다.")
    if (host && live().any { it.di == r.s("di") }) throw Fail(14, "이미 가입된 회원입니다.")
    val m = Member(store.id(), email, r.s("password"))
    m.name = r.s("name").trim(); m.phone = r.s("phone_number"); m.pic = r.s("pic_profile"); m.pushid = r.s("pushid")
    listOf("marketing_agree", "marketing_push", "marketing_sms", "marketing_email").forEach { m.alarm[it] = r.b("marketing_agree") }
    if (host) {
        m.type = "host"; m.hostIntro = r.s("host_intro"); m.recommender = r.s("recommender")
        m.bankName = r.s("bank_name"); m.bankAccount = r.s("bank_account"); m.bankHolder = r.s("bank_holder")
        setCert(m, r)
    }
    store.members[m.uid] = m
    BackendServer.login(r, m.uid)
    fbUser(m.uid)
    return mapOf("uid" to m.uid, "airbridge_uid" to "ab${m.uid}", "firebase_token" to firebaseToken(m),
        "airbridge" to ab("sign_up", if (host) "host" else "guest", m.uid, m.type))
}

fun accountRoutes() = with(BackendServer) {
    route("app/login/submit") { r ->
        val m = live().firstOrNull { it.email.equals(r.s("username").trim(), true) && it.password == r.s("password") }
            ?: throw Fail(11, "이메일 또는 비밀번호가 일치하지 않습니다.")
        m.pushid = r.s("pushid"); m.uuid = r.s("uuid")
        login(r, m.uid)
        mapOf("uid" to m.uid, "airbridge_uid" to "ab${m.uid}", "uname" to m.name, "upic_profile" to m.pic, "host_or_guest" to m.type,
            "firebase_token" to firebaseToken(m), "is_certificated" to m.certified, "is_blocked" to m.blocked, "is_super_host" to (if (m.superHost) 1 else 0),
            "uphone_number" to m.phone, "host_intro" to m.hostIntro, "bank_name" to m.bankName, "bank_account" to m.bankAccount, "bank_holder" to m.bankHolder)
    }
    route("app/logout") { r -> logout(r); null }
    route("app/password/update") { r ->
        if (r.s("password").isEmpty()) throw Fail(1, "비밀번호를 입력해 주세요.")
        (live().firstOrNull { r.s("di").isNotEmpty() && it.di == r.s("di") } ?: throw Fail(1, "가입된 회원 정보가 없습니다.")).password = r.s("password")
        null
    }
    route("app/findpw/check") { r -> if (live().none { r.s("di").isNotEmpty() && it.di == r.s("di") }) throw Fail(1, "가입된 회원 정보가 없습니다."); null }
    route("app/find/member/id") { r ->
        val m = live().firstOrNull { it.name == r.s("name").trim() && it.phone == r.s("phone_number") }
        mapOf("find_success" to (m != null), "id" to (m?.email?.let { e -> e.take(3) + "*".repeat(maxOf(0, e.indexOf('@') - 3)) + e.substring(e.indexOf('@')) } ?: ""))
    }
    route("app/cert/check/join") { r -> if (live().any { r.s("di").isNotEmpty() && it.di == r.s("di") }) throw Fail(14, "이미 가입된 회원입니다."); null }
    route("app/cert/check/update", true) { r -> if (live().any { it.uid != r.uid && r.s("di").isNotEmpty() && it.di == r.s("di") }) throw Fail(14, "이미 가입된 회원입니다."); null }
    route("app/member/email/check") { r -> emailError(r.s("email").trim())?.let { throw Fail(1, it) }; mapOf("message" to "사용 가능한 이메일입니다.") }
    route("app/member/phone/check") { r -> phoneError(r.s("phone_number"))?.let { throw Fail(1, it) }; mapOf("message" to "사용 가능한 번호입니다.") }
    route("join/submit/guest") { r -> join(r, false) }
    route("join/submit/host") { r -> join(r, true) }
    route("app/member/cert/update", true) { r ->
        if (r.has("pic_registid")) r.me.picRegistid = r.s("pic_registid").also { if (!it.startsWith("registid/") || it !in store.images) throw Fail(1, "신분증 사진을 다시 등록해 주세요.") }
        setCert(r.me, r)
        null
    }
    route("app/member/modify", true) { r ->
        val m = r.me
        if (r.s("name").isNotBlank()) m.name = r.s("name").trim()
        if (r.s("password").isNotEmpty()) m.password = r.s("password")
        if (r.s("phone_number").isNotEmpty() && r.s("phone_number") != m.phone) { phoneError(r.s("phone_number"))?.let { throw Fail(1, it) }; m.phone = r.s("phone_number") }
        if (r.has("pic_profile")) m.pic = r.s("pic_profile")
        if (r.s("pm") == "host") {
            if (r.has("host_intro")) m.hostIntro = r.s("host_intro")
            if (r.s("bank_account").isNotEmpty()) { m.bankName = r.s("bank_name"); m.bankAccount = r.s("bank_account"); m.bankHolder = r.s("bank_holder"); m.type = "host" }
        }
        setCert(m, r)
        fbUser(m.uid)
        mapOf("host_or_guest" to m.type)
    }
    route("member/leave", true) { r ->
        if (store.bookings.values.any { (it.guest == r.uid || it.host == r.uid) && it.status in setOf("approve_ready", "pay_ready", "using_before", "using_now") })
            throw Fail(1, "진행 중인 계약이 있어 탈퇴할 수 없습니다.")
        r.me.left = true
        store.rooms.values.filter { it.host == r.uid }.forEach { it.deleted = true }
        fbUser(r.uid)
        logout(r)
        null
    }
    route("m/account/alarm/info", true) { r -> mapOf("alarm" to r.me.alarm) }
    route("m/account/alarm/update", true) { r ->
        val type = r.s("alarm_type")
        if (type !in r.me.alarm.keys || type == "marketing_agree") throw Fail(3)
        r.me.alarm[type] = r.b("is_checked")
        if (type.startsWith("marketing")) r.me.alarm["marketing_agree"] = listOf("marketing_push", "marketing_sms", "marketing_email").any { r.me.alarm[it] == true }
        mapOf("message" to if (type.startsWith("marketing")) "${store.now()} 마케팅 정보 수신 ${if (r.b("is_checked")) "동의" else "거부"} 처리되었습니다." else "설정이 저장되었습니다.")
    }
    route("app/bank/list") { mapOf("bank_list" to store.banks) }
    route("app/bankaccount/check") { r ->
        mapOf("account_holder" to (live().firstOrNull { it.bankName == r.s("bank_name") && it.bankAccount.filter(Char::isDigit) == r.s("account_number").filter(Char::isDigit) && it.bankAccount.isNotEmpty() }?.bankHolder ?: ""))
    }
}
