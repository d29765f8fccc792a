package com.cydelor.mobileapp

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import server.BackendControl
import java.util.concurrent.atomic.AtomicInteger

/**
 * Another person's side of the service, driven over the stand-in's API as their own app would (a
 * host who registers rooms, a guest who signs up), so a test can start from the state it needs.
 */
class Member(val email: String, val password: String = "pass1234!") {
    private val cookies = ArrayList<Cookie>()
    private val http = OkHttpClient.Builder().cookieJar(object : CookieJar {
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) { this@Member.cookies.removeAll { c -> cookies.any { it.name == c.name } }; this@Member.cookies.addAll(cookies) }
        override fun loadForRequest(url: HttpUrl) = cookies.toList()
    }).build()
    var uid = 0

    /** Posts a form; fails unless the answer's error_code is 0. */
    fun post(path: String, vararg fields: Pair<String, Any>): JsonObject {
        val body = FormBody.Builder().apply { fields.forEach { (k, v) -> add(k, v.toString()) } }.build()
        val json = http.newCall(Request.Builder().url(AppRun.serverUrl + path).post(body).build()).execute().use {
            JsonParser().parse(it.body!!.string()).asJsonObject
        }
        check(json["error_code"].asInt == 0) { "$path: $json" }
        return json
    }

    fun login() = apply { uid = post("app/login/submit", "username" to email, "password" to password)["uid"].asInt }

    /** Verifies this member's identity through the stand-in's identity check; its values (name, phone, birthday, gender, ci, di). */
    fun certify(name: String = "김게스트", birthday: String = "19950101"): List<String> =
        BackendControl.certify(name, unique().second, birthday, "F").also { c ->
            post("app/member/cert/update", *listOf("realname", "cert_phone_number", "birthday", "gender", "ci", "di").zip(c).toTypedArray())
        }

    companion object {
        private val count = AtomicInteger()
        private val run = System.nanoTime() % 100000

        /** A fresh e-mail and phone number each call, as the stand-in keeps its data for the whole run. */
        fun unique(): Pair<String, String> = count.incrementAndGet().let { "user$run$it@mail.example" to "010%08d".format(run * 100 + it) }

        fun guest(name: String = "김게스트"): Member {
            val (email, phone) = unique()
            return Member(email).apply {
                uid = post("join/submit/guest", "email" to email, "password" to password, "name" to name, "phone_number" to phone)["uid"].asInt
            }
        }

        fun host(name: String = "이호스트"): Member {
            val (email, phone) = unique()
            val cert = BackendControl.certify(name, phone, "19900101", "M")
            return Member(email).apply {
                uid = post("join/submit/host", "email" to email, "password" to password, "name" to name, "phone_number" to phone,
                    "realname" to cert[0], "cert_phone_number" to cert[1], "birthday" to cert[2], "gender" to cert[3], "ci" to cert[4], "di" to cert[5],
                    "bank_name" to "국민은행", "bank_account" to "12345678901", "bank_holder" to name)["uid"].asInt
            }
        }
    }

    /** Registers a complete room through the four editor steps, asks for review and has it approved: public. */
    fun publicRoom(name: String = "역삼역 신축 원룸", weeklyFee: Int = 300000): Int {
        val rid = draftRoom(name, weeklyFee)
        post("room/review/reqest", "rid" to rid)
        BackendControl.approveRoom(rid)
        return rid
    }

    /** Saves all four editor steps of a new room, which stays a draft until its review is asked for. */
    fun draftRoom(name: String, weeklyFee: Int): Int {
        val rid = post("room/save/default", "rid" to 0, "room_name" to name, "addr_zipcode" to "06234", "addr_lot" to "서울 강남구 역삼동 123-4",
            "addr_street" to "서울 강남구 테헤란로 123", "state" to "서울", "province" to "강남구", "town" to "역삼동", "subway" to "역삼역",
            "lat" to "37.5006", "lng" to "127.0364", "addr_floor" to "3", "addr_detail" to "301호", "pyeong_size" to "7", "m2_size" to "23.14",
            "property_type" to "one_room", "elevator" to "true", "parking_place" to "1", "room_cnt" to 1, "bathroom_cnt" to 1,
            "cookroom_cnt" to 1, "sittingroom_cnt" to 0)["rid"].asInt
        post("room/save/fee", "rid" to rid, "using_fee" to weeklyFee, "mgmt_fee" to 30000, "mgmt_electric" to 1, "mgmt_gas" to 0,
            "mgmt_water" to 1, "mgmt_internet" to 1, "clean_fee" to 20000, "book_min_unit" to 1, "refund_type" to 1,
            "added_longterm_idx[]" to 4, "added_longterm_value[]" to 5)
        post("room/save/options2", "rid" to rid, *(1..6).map { "pictures[]" to "room/fixture$it.jpg" }.toTypedArray())
        post("room/save/intro", "rid" to rid, "room_description" to "햇빛이 잘 드는 방입니다.", "room_use_guide" to "조용히 이용해 주세요.",
            "room_traffic" to "역삼역 도보 5분")
        return rid
    }
}
