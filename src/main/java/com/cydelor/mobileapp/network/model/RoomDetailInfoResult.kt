package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Gson fills each field from its SerializedName key. Object and list fields are nullable because
 * the key may be absent or null. is_favorited is the only var, so it can be updated in place after
 * parsing. has_room_booking arrives as an Int, not a Boolean.
 */
data class RoomDetailInfoResult(
    @SerializedName("pictures") val pictures: ArrayList<String>?,  // 방 사진
    @SerializedName("airbridge") val airBridgeData: AirBridgeData?,
    @SerializedName("room_info") val roomInfo: RoomInfo?,  // 방 정보
    @SerializedName("subway_list") val subwayList: ArrayList<String>?,  // 지하철역 정보
    @SerializedName("location") val roomLocation: RoomLocation?,  // 룸 위치
    @SerializedName("host") val hostInfo: RoomHostInfo?,  // 호스트 프로필
    @SerializedName("host_room_list") val hostRoomList: ArrayList<RoomBasicInfo>?,  // 호스트의 다른 숙소
    @SerializedName("chat_room_id") val chat_room_id: Int,  // 채팅방 ID
    @SerializedName("room_url") val roomShareUrl: String?,  // 공유용 룸 URL
    @SerializedName("is_favorited") var is_favorited: Boolean,  // 즐겨찾기 여부
    @SerializedName("opt_basic") val opt_basic: OptionBasic?,
    @SerializedName("opt_append") val opt_append: OptionAppend?,
    @SerializedName("opt_conv") val opt_conv: OptionConv?,
    @SerializedName("longterm_discount") val longTermDiscount: ArrayList<DiscountItem>?,
    @SerializedName("early_discount") val earlyDiscount: ArrayList<DiscountItem>?,
    @SerializedName("refund_terms") val termList: ArrayList<String>?,
    @SerializedName("has_room_booking") val has_room_booking: Int,  // 룸 예약 있는지 여부
    @SerializedName("total_review_count") val total_review_count: Int,  // 룸에 대한 전채 리뷰 갯수
) : BaseResponse()
