package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

/**
 * The key strings, spelling included, must match the server; the property names can change. Gson
 * skips Kotlin null checks, so a missing start_date, end_date or status arrives as null, and a
 * missing Int as 0.
 */
data class GuestBookingItem(
    /**
     * [bid] 예약 정보 id
     * */
    @SerializedName("bid") val bid: Int,

    /**
     * [picMain] 사진
     * */
    @SerializedName("pic_main") val picMain: String?,

    /**
     * 방 이름
     * */
    @SerializedName("room_name") val roomName: String?,

    /**
     * 입실 날짜
     * */
    @SerializedName("start_date") val start_date: String,

    /**
     * 퇴실 날짜
     * */
    @SerializedName("end_date") val end_date: String,

    /**
     * 예약 상태
     * */
    @SerializedName("status") val status: String,

    /**
     * [is_extend] 호스트가 수락한 상태의 연장예약정보 버튼 표시 (예약건당 하나만 표시)
     * */
    @SerializedName("is_extend") val is_extend: Boolean,

    /**
     * [requre_checkout] 0:요청없음 1:요청필요(리뷰 작성 표시) 2:요청필요(텍스트만 표시)
     * */
    @SerializedName("requre_checkout") val requre_checkout: Int,

    /**
     * [requre_checkin] 0:요청없음 1:요청필요(리뷰 작성 표시) 2:요청필요(텍스트만 표시)
     * */
    @SerializedName("requre_checkin") val requre_checkin: Int,
)
