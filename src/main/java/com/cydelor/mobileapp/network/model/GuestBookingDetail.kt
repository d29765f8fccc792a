package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

data class GuestBookingDetail(
    /**
     * [rid] 방 id
     * */
    @SerializedName("rid") val rid: Int,

    /**
     * 방 이름
     * */
    @SerializedName("room_name") val room_name: String?,

    /**
     * 사진
     * */
    @SerializedName("pic_main") val picMain: String?,

    /**
     * 방 주소
     * */
    @SerializedName("room_address") val room_address: String?,

    /**
     * 호스트 이름
     * */
    @SerializedName("h_name") val h_name: String?,

    /**
     * 호스트 전화번호
     * */
    @SerializedName("h_phone_number") val h_phone_number: String?,

    /**
     * 세금 계산서 url
     * */
    @SerializedName("taxinfo_url") val taxinfo_url: String?,

    /**
     * 영수증 url
     * */
    @SerializedName("payment_bill_url") val payment_bill_url: String?,

    /**
     * 취소 정보
     * */
    @SerializedName("cancel") val cancelInfo: BookingCancelInfo?,

    /**
     * 방 위치 정보
     * */
    @SerializedName("location") val roomLocation: RoomLocation?,

    /**
     * 취소 및 환불 규정
     * */
    @SerializedName("refund_terms") val termList: ArrayList<String>?,

    /**
     * 가상계좌 정보
     * */
    @SerializedName("virtual_account") val virtualAccount: VirtualAccount?,

    /**
     * [cid] 숙박가능 깔별 코드번호
     * */
    @SerializedName("cid") val cid: Int,

    @SerializedName("board1") val board1: ArrayList<BoardItem>?,

    @SerializedName("board2") val board2: ArrayList<BoardItem>?,

    /**
     * [board1_open] 게스트 결제 완료
     * */
    @SerializedName("board1_open") val board1_open: Boolean,

    /**
     * [board2_open] 호스트 예약 취소
     * */
    @SerializedName("board2_open") val board2_open: Boolean,

    /**
     * [available_cancel] 취소 가능 여부
     * */
    @SerializedName("available_cancel") val available_cancel: Int,

    /**
     * 연장예약 가능 여부
     * */
    @SerializedName("available_extend") val available_extend: Int,

    /**
     * [last_booking_bid] 가장 최근 예약 id
     * */
    @SerializedName("last_booking_bid") val last_booking_bid: Int,

    /**
     * 예약 정보
     * */
    @SerializedName("booking") val booking: BookingInfo,

    /**
     * [refund_today_msg] 환불 규정 < 당일 취소(불가능)
     * */
    @SerializedName("refund_today_msg") val refund_today_msg: Boolean,

    /**
     * [store_review] 리뷰 유저 작성 가능 여부
     * */
    @SerializedName("store_review") val store_review: Int,

    /**
     * 결제 유형
     * */
    @SerializedName("paytype") val paytype: String?,

    /**
     * [primary_deposit] 우선예약금
     * */
    @SerializedName("primary_deposit") val primary_deposit: Int,

    /**
     * 퇴실시 팝업 표시 (0:안함 1:일반 2:펜션)
     * */
    @SerializedName("leave_popup_type") val leave_popup_type: Int,

    /**
     * 연장예약 가능기간
     * */
    @SerializedName("extend_start_date") val extend_start_date: String
) : BaseResponse()
