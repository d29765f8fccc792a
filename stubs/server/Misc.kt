// Backend stand-in, the rest: app config, banners, notice popup, host home contents, suggestion,
// analytics events, image storage (S3-compatible PUT /s3/<bucket>/<key>, GET /cdn/<key>) and the
// web pages the app opens in its WebView (identity check, address search, map, terms, CS, ...).
package server

import com.google.gson.Gson
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import kotlin.math.hypot

const val BUCKET = "local-images"

fun banners(type: String) = store.banners.filter { it["type"] == type }

private fun esc(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;")
private fun js(vararg a: String) = a.joinToString(",") { Gson().toJson(it) }
private fun page(title: String, body: String, script: String = "") = Html("<!DOCTYPE html><html><head><meta charset=\"utf-8\">" +
    "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>${esc(title)}</title><style>body{font-family:sans-serif;margin:16px}" +
    "input,select,button,textarea{display:block;width:100%;margin:6px 0;padding:8px;box-sizing:border-box}</style></head><body><h3>${esc(title)}</h3>$body" +
    "<script>var A=window.androidWebview;function v(n){return document.getElementsByName(n)[0].value}$script</script></body></html>")
private fun input(n: String, label: String, extra: String = "") = "<input name=\"$n\" placeholder=\"${esc(label)}\" $extra>"
private val closeButton = "<button type=\"button\" onclick=\"A&&A.closeWebviewPopup()\">닫기</button>"
private fun hex(algo: String, s: ByteArray) = MessageDigest.getInstance(algo).digest(s).joinToString("") { "%02x".format(it) }

/** The identity-check result (realname, phone, birthday, gender, ci, di): ci/di derived from the person's data. */
fun certValues(name: String, phone: String, birthday: String, gender: String): List<String> {
    val who = "${name.trim()}|$birthday|$gender|$phone"
    return listOf(name.trim(), phone, birthday, gender, java.util.Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-512").digest("ci|$who".toByteArray())),
        hex("SHA-256", "di|$who".toByteArray()))
}

/** Body of an S3 PUT; undoes the aws-chunked (signed chunks) encoding when the client used it. */
private fun s3Body(q: Req): ByteArray {
    val h = q.ex.requestHeaders
    // Chunks are split at the CRLF after each hex size, and only their data is copied. The
    // chunk-signature after ';' is dropped without being checked, whereas S3 verifies each chunk
    // signature and rejects the upload on a mismatch.
    if (h.getFirst("x-amz-content-sha256")?.startsWith("STREAMING-") != true && h.getFirst("Content-Encoding")?.contains("aws-chunked") != true) return q.body
    val out = ByteArrayOutputStream(); val b = q.body; var i = 0
    while (i < b.size) {
        var nl = i; while (nl + 1 < b.size && !(b[nl] == '\r'.code.toByte() && b[nl + 1] == '\n'.code.toByte())) nl++
        val size = String(b, i, nl - i).substringBefore(';').trim().toInt(16)
        i = nl + 2
        if (size == 0) break
        out.write(b, i, size); i += size + 2
    }
    return out.toByteArray()
}

private fun s3(q: Req): Any {
    // The key is the path after s3/ with an optional leading BUCKET segment removed. Any other
    // bucket name stays in the key, so no bucket is refused, unlike S3, which answers NoSuchBucket
    // for a bucket that does not exist.
    val key = q.path.removePrefix("s3/").removePrefix("$BUCKET/")
    if (q.ex.requestMethod == "PUT") {
        val data = s3Body(q)
        store.images[key] = data
        // The ETag is the quoted hex MD5 of the stored bytes, as S3 gives for a single-part upload
        // without KMS. The request's Content-Type and user metadata are not kept.
        return Raw(ByteArray(0), "application/xml", 200, mapOf("ETag" to "\"${hex("MD5", data)}\""))
    }
    // A GET always reports image/jpeg, where S3 returns the Content-Type stored at upload. A
    // missing key gives an empty text/plain 404, while S3 sends a NoSuchKey XML error body.
    return store.images[key]?.let { Raw(it, "image/jpeg") } ?: Raw(ByteArray(0), "text/plain", 404)
}

private const val TERMS = "<p>제1조 (목적) 이 약관은 회사가 제공하는 단기 임대 중개 서비스의 이용 조건과 절차, 회사와 회원의 권리·의무를 정합니다.</p>" +
    "<p>제2조 (계약) 게스트의 예약 요청을 호스트가 승인하고 게스트가 결제를 마치면 임대차 계약이 성립합니다.</p>" +
    "<p>제3조 (취소와 환불) 취소 시 위약금은 방마다 정한 환불 규정에 따릅니다.</p>"

fun miscRoutes() = with(BackendServer) {
    route("app/config") {
        mapOf("cs_email" to "help@app.example", "min_version_android" to store.minVersion, "s3_access_key" to "LOCALACCESSKEY", "s3_secret_key" to "localsecretkey",
            "aws_region" to "ap-northeast-2", "aws_bucket_name" to BUCKET, "aws_cloudfront_url" to base + "cdn/")
    }
    route("app/banner") { q -> mapOf("banner_list" to banners(q.s("type"))) }
    route("notice/popup") { q -> store.popups[q.s("type")] ?: mapOf("idx" to 0, "image" to "", "link" to "") }
    route("app/host/home/contents") {
        mapOf("faq_list" to store.faq.filter { it[4] != "guest" }.map { mapOf("idx" to it[0], "category_name" to it[1], "question" to it[2], "answer" to it[3]) },
            "article_list" to store.articles.toList(), "banner_list" to banners("host_home"))
    }
    route("app/suggestion") { q -> if (q.s("suggest_msg").isBlank()) throw Fail(1, "내용을 입력해 주세요."); store.suggestions.add(q.uid to q.s("suggest_msg")); null }
    route("app/airbridge/event/list", true) { q ->
        val guest = q.s("event_type") == "guest_booking_complete"
        mapOf("airbridge_list" to store.bookings.values.filter { it.paid && (if (guest) it.guest else it.host) == q.uid && q.s("event_type") !in it.logged }.map {
            mapOf("bid" to it.bid, "event_type" to q.s("event_type"), "event_name" to "booking_complete", "action" to (if (guest) "guest" else "host"), "label" to it.snap.s("room_name"),
                "value" to it.total, "s_category_name" to "booking", "s_transactionid" to it.bid.toString(), "s_productid" to it.room.rid.toString(), "s_total_quantity" to 1,
                "s_quantity" to 1, "s_price" to it.total, "s_score" to 0, "s_period" to it.weeks, "s_is_first_per_user" to (store.bookings.values.none { o -> o.paid && o.guest == it.guest && o.bid < it.bid }),
                "s_contribution_margin" to it.fee, "s_is_renewal" to it.extend, "s_booking_request_time" to java.time.Instant.ofEpochMilli(it.created).toString(), "s_place" to it.room.area)
        })
    }
    route("app/airbridge/sent/log", true) { q -> store.bookings[q.i("bid")]?.logged?.add(q.s("event_type")); null }
    route("s3/**") { q -> s3(q) }
    route("$BUCKET/**") { q -> s3(q) }
    route("cdn/**") { q -> store.images[q.path.removePrefix("cdn/")]?.let { Raw(it, "image/jpeg") } ?: Raw(ByteArray(0), "text/plain", 404) }

    route("app/kmcert") {
        page("본인인증", "<form action=\"kmcert/result\" method=\"get\">" + input("realname", "이름", "required") + input("birthday", "생년월일 8자리 (예: 19900101)", "required pattern=\"\\d{8}\"") +
            "<select name=\"gender\"><option value=\"M\">남성</option><option value=\"F\">여성</option></select>" +
            input("phone_number", "휴대폰 번호 (숫자만)", "required pattern=\"01\\d{8,9}\"") + "<button type=\"submit\">인증하기</button></form>$closeButton")
    }
    route("app/kmcert/result") { q ->
        if (q.s("realname").isBlank() || !Regex("\\d{8}").matches(q.s("birthday")) || !Regex("01\\d{8,9}").matches(q.s("phone_number")))
            return@route page("본인인증 실패", "<p>입력한 정보를 확인해 주세요.</p><button onclick=\"history.back()\">다시 입력</button>$closeButton")
        val v = certValues(q.s("realname"), q.s("phone_number"), q.s("birthday"), q.s("gender"))
        page("본인인증 완료", "<p>${esc(v[0])}님, 인증되었습니다.</p><button onclick=\"done()\">확인</button>", "function done(){A&&A.finishKmcert(${js(*v.toTypedArray())})}done();")
    }
    route("webview/address/search") {
        val f = listOf("addr_zipcode" to "우편번호", "addr_lot" to "지번 주소", "addr_street" to "도로명 주소", "state" to "시/도", "province" to "시/군/구",
            "town" to "읍/면/동", "subway" to "가까운 지하철역 (쉼표로 구분)", "school" to "가까운 학교", "lat" to "위도", "lng" to "경도")
        page("주소 입력", f.joinToString("") { input(it.first, it.second) } + "<button onclick=\"apply()\">이 주소로 설정</button>$closeButton",
            "function apply(){if(!v('addr_lot')&&!v('addr_street')){alert('주소를 입력해 주세요.');return}A&&A.applyLocationInfo(${f.joinToString(",") { "v('${it.first}')" }})}")
    }
    route("webview/map") { q ->
        val lat = q.s("lat").toDoubleOrNull() ?: 0.0; val lng = q.s("lng").toDoubleOrNull() ?: 0.0
        val rooms = store.rooms.values.filter { it.open }.sortedBy { hypot((it.s("lat").toDoubleOrNull() ?: 0.0) - lat, (it.s("lng").toDoubleOrNull() ?: 0.0) - lng) }
        page("지도", rooms.joinToString("", "<p>${esc("$lat, $lng")} 주변의 방</p>") { "<button onclick=\"A&&A.openRoomPage(${it.rid})\">${esc(it.s("room_name"))} · ${esc(it.area)} · 주 ${it.fee}원</button>" }
            .ifEmpty { "<p>주변에 방이 없습니다.</p>" })
    }
    route("webview/notice/*") { page("공지사항", "<p>등록된 공지사항이 없습니다.</p>") }
    route("webview/term/*") { q ->
        when (q.path.substringAfterLast('/')) {
            "private" -> page("개인정보 처리방침", "<p>회사는 회원 가입, 본인인증, 계약 이행에 필요한 최소한의 개인정보(이름, 이메일, 휴대폰 번호, 정산 계좌)를 수집하며 탈퇴 시 지체 없이 파기합니다.</p>")
            "marketing" -> page("마케팅 정보 수신 동의", "<p>이벤트와 혜택 안내를 앱 푸시, 문자, 이메일로 받을 수 있으며 알림 설정에서 언제든 철회할 수 있습니다.</p>")
            else -> page("서비스 이용약관", TERMS)
        }
    }
    route("webview/survey/join/*") { q ->
        page("가입 설문", "<form action=\"../../survey/save\" method=\"post\"><input type=\"hidden\" name=\"who\" value=\"${esc(q.path.substringAfterLast('/'))}\">" +
            "<select name=\"answer\"><option>지인 추천</option><option>검색</option><option>SNS</option><option>광고</option><option>기타</option></select>" +
            "<button type=\"submit\">제출</button></form>$closeButton")
    }
    route("webview/survey/save") { q -> store.suggestions.add(q.uid to "survey ${q.s("who")}: ${q.s("answer")}"); page("감사합니다", closeButton, "A&&A.closeWebviewPopup()") }
    route("webview/taxinfo/*") { q ->
        val m = user(q) ?: store.members[q.i("uid")]
        page("현금영수증 정보", "<form action=\"save\" method=\"post\"><input type=\"hidden\" name=\"uid\" value=\"${m?.uid ?: 0}\">" +
            input("cashbill", "휴대폰 번호 또는 사업자등록번호", "required value=\"${esc(m?.cashbill ?: "")}\"") + "<button type=\"submit\">저장</button></form>$closeButton")
    }
    route("webview/taxinfo/save") { q ->
        val m = user(q)
        if (m == null || q.i("uid") != m.uid || q.s("cashbill").isBlank()) return@route page("현금영수증 정보", "<p>정보를 다시 확인해 주세요.</p>$closeButton")
        m.cashbill = q.s("cashbill").trim()
        page("현금영수증 정보", "<p>저장되었습니다.</p>$closeButton", "A&&A.closeWebviewPopup()")
    }
    route("webview/receipt/*") { q ->
        val b = store.bookings[q.path.substringAfterLast('/').toIntOrNull()]?.takeIf { it.guest == q.uid || it.host == q.uid } ?: return@route page("영수증", "<p>볼 수 없는 영수증입니다.</p>")
        page("결제 영수증", "<p>${esc(b.snap.s("room_name"))}<br>${b.start} ~ ${b.end} (${b.weeks}주)</p><p>임대료 ${b.rent}원<br>할인 -${b.longterm + b.early}원<br>관리비 ${b.mgmt}원<br>" +
            "청소비 ${b.clean}원<br>예약 수수료 ${b.fee}원<br>보증금 ${b.deposit}원<br><b>합계 ${b.total}원</b></p>$closeButton")
    }
    route("webview/care/*") { page("케어 서비스", "<p>입주 중 문제가 생기면 고객센터(help@app.example)로 연락해 주세요.</p>$closeButton") }
    route("m/cs") { q ->
        page("고객센터", "<p>이메일: help@app.example</p><form action=\"cs/send\" method=\"post\"><textarea name=\"suggest_msg\" placeholder=\"문의 내용\" required></textarea>" +
            "<button type=\"submit\">문의하기</button></form>$closeButton")
    }
    route("m/cs/send") { q -> store.suggestions.add(q.uid to q.s("suggest_msg")); page("고객센터", "<p>문의가 접수되었습니다.</p>$closeButton") }
    route("m/faq") { q ->
        page("자주 묻는 질문", store.faq.filter { it[4] == "all" || it[4] == q.s("page").ifEmpty { "guest" } }.joinToString("") { "<details><summary>${esc(it[2])}</summary><p>${esc(it[3])}</p></details>" }
            .ifEmpty { "<p>등록된 질문이 없습니다.</p>" } + closeButton)
    }
    route("room/*") { q ->
        val r = store.rooms[q.path.substringAfterLast('/').toIntOrNull()]?.takeIf { it.open } ?: return@route page("방 정보", "<p>지금은 볼 수 없는 방입니다.</p>")
        page(r.s("room_name"), (r.pictures.firstOrNull()?.let { "<img src=\"${base}cdn/$it\" style=\"width:100%\">" } ?: "") +
            "<p>${esc(r.area)}<br>주 ${r.fee}원</p><p>${esc(r.s("room_description"))}</p>")
    }
}
