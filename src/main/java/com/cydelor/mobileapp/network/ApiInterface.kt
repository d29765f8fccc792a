/*
 * Declares the app's HTTP endpoints as a Retrofit service interface, so the Retrofit instance
 * built from it turns each method into a request description and maps the response body to a model
 * type. Most methods use form-encoded POSTs whose whole body comes from a caller-built string map.
 * A few also append repeated array fields, and the GET methods send nothing or only a path
 * segment. No method performs I/O by itself: each returns a Call that the caller must execute or
 * enqueue, and a Call runs at most once unless cloned.
 */
package com.cydelor.mobileapp.network

import androidx.collection.ArrayMap

import com.cydelor.mobileapp.network.model.AirBridgeDataResult
import com.cydelor.mobileapp.network.model.AirBridgeEventData
import com.cydelor.mobileapp.network.model.AlarmSettingResult
import com.cydelor.mobileapp.network.model.AppBookingScheduleResult
import com.cydelor.mobileapp.network.model.BankCheckAccountResult
import com.cydelor.mobileapp.network.model.BankListResult
import com.cydelor.mobileapp.network.model.BannerResult
import com.cydelor.mobileapp.network.model.BookingCalculateInfo
import com.cydelor.mobileapp.network.model.ChatSendResult
import com.cydelor.mobileapp.network.model.CheckInResult
import com.cydelor.mobileapp.network.model.ConfigResult
import com.cydelor.mobileapp.network.model.ConnectableHouseListResult
import com.cydelor.mobileapp.network.model.DefaultResponse
import com.cydelor.mobileapp.network.model.FindMemberIdResult
import com.cydelor.mobileapp.network.model.GuestBookingDetail
import com.cydelor.mobileapp.network.model.GuestHomeDataResult
import com.cydelor.mobileapp.network.model.GuestHouseBookingListDataResult
import com.cydelor.mobileapp.network.model.HostBookingDetail
import com.cydelor.mobileapp.network.model.HostHomeContents
import com.cydelor.mobileapp.network.model.HostRoomBookingListDataResult
import com.cydelor.mobileapp.network.model.HostRoomListResult
import com.cydelor.mobileapp.network.model.JoinResult
import com.cydelor.mobileapp.network.model.KeywordResult
import com.cydelor.mobileapp.network.model.LoginUserInfo
import com.cydelor.mobileapp.network.model.NoticePopupResult
import com.cydelor.mobileapp.network.model.PayoutDetail
import com.cydelor.mobileapp.network.model.PayoutListDataResult
import com.cydelor.mobileapp.network.model.RoomCostInfo
import com.cydelor.mobileapp.network.model.RoomDetailInfoResult
import com.cydelor.mobileapp.network.model.RoomFacilitiesInfo
import com.cydelor.mobileapp.network.model.RoomIdResponse
import com.cydelor.mobileapp.network.model.RoomInfoBasic
import com.cydelor.mobileapp.network.model.RoomIntroInfo
import com.cydelor.mobileapp.network.model.RoomListResult
import com.cydelor.mobileapp.network.model.RoomReviewListResult
import com.cydelor.mobileapp.network.model.RoomSaveIntroResult
import com.cydelor.mobileapp.network.model.RoomScheduleDataResult
import com.cydelor.mobileapp.network.model.RoomSearchResult
import com.cydelor.mobileapp.network.model.ScheduleMessageDetailResult
import com.cydelor.mobileapp.network.model.ScheduleMessageListResult
import com.cydelor.mobileapp.network.model.TermRefundResult
import com.cydelor.mobileapp.network.model.UpdateUserInfoResult

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The relative paths below have no leading slash, so Retrofit resolves them against the base URL's
 * own path rather than its host root. Changing any path string changes the endpoint the server
 * receives.
 */
interface ApiInterface {

    @FormUrlEncoded
    @POST("app/login/submit")
    fun requestLogin(@FieldMap hash: Map<String, String>): Call<LoginUserInfo>

    /**
     * A plain GET with no arguments, so whatever identifies the session has to come from outside
     * this call.
     */
    @GET("app/logout")
    fun requestLogout(): Call<DefaultResponse>

    /**
     * The keys the server expects are not typed here, so the map a caller builds is the only
     * contract. A misspelled key still reaches the server and fails there, not at compile time.
     */
    @FormUrlEncoded
    @POST("app/password/update")
    fun passwordUpdate(@FieldMap hash: Map<String, String>): Call<DefaultResponse>

    @FormUrlEncoded
    @POST("app/cert/check/join")
    fun certCheckJoin(@FieldMap hash: Map<String, String>): Call<DefaultResponse>

    @FormUrlEncoded
    @POST("app/member/phone/check")
    fun phoneCheck(@FieldMap hash: Map<String, String>): Call<DefaultResponse>

    @FormUrlEncoded
    @POST("app/member/email/check")
    fun emailCheck(@FieldMap hash: Map<String, String>): Call<DefaultResponse>

    /**
     * The guest and host sign-ups differ only in path, and both map their response to JoinResult.
     */
    @FormUrlEncoded
    @POST("join/submit/guest")
    fun requestGuestJoin(@FieldMap hash: Map<String, String>): Call<JoinResult>

    @FormUrlEncoded
    @POST("join/submit/host")
    fun requestHostJoin(@FieldMap hash: Map<String, String>): Call<JoinResult>

    @FormUrlEncoded
    @POST("m/account/alarm/update")
    fun alarmSetting(@FieldMap hash: Map<String, String>): Call<DefaultResponse>

    @FormUrlEncoded
    @POST("app/suggestion")
    fun sendSuggestion(@FieldMap hash: Map<String, String>): Call<DefaultResponse>

    /**
     * Search filters travel entirely in the map, so any optional filter is dropped simply by
     * leaving its key out.
     */
    @FormUrlEncoded
    @POST("app/room/search")
    fun getSearchResult(@FieldMap hash: Map<String, String>): Call<RoomSearchResult>

    @FormUrlEncoded
    @POST("payment/card/send/link")
    fun getPaymentLink(@FieldMap hash: Map<String, String>): Call<DefaultResponse>

    /**
     * Takes no parameters and returns ConfigResult, so configuration can be fetched before any
     * user-specific call.
     */
    @GET("app/config")
    fun getconfigInfo(): Call<ConfigResult>

    @GET("m/account/alarm/info")
    fun getAlarmSetting(): Call<AlarmSettingResult>

    @GET("app/guest/main")
    fun getGuestHomeData(): Call<GuestHomeDataResult>

    @GET("app/guest/booking/list")
    fun getGuestBookingList(): Call<GuestHouseBookingListDataResult>

    /**
     * Retrofit writes bid's decimal text in place of {bid}. For example, 42 yields
     * app/guest/booking/detail/42.
     */
    @GET("app/guest/booking/detail/{bid}")
    fun getGuestBookingDetail(@Path("bid") bid: Int): Call<GuestBookingDetail>

    /**
     * Like the other scheduled-message calls, this reads its arguments from the form map. The list
     * call at the next method takes none.
     */
    @FormUrlEncoded
    @POST("scheduled/message/connectable/list")
    fun getConnectableHouseList(@FieldMap hash: Map<String, String>): Call<ConnectableHouseListResult>

    @GET("scheduled/message/list")
    fun getScheduledMessageList(): Call<ScheduleMessageListResult>

    @FormUrlEncoded
    @POST("scheduled/message/detail")
    fun getScheduledMessageDetail(@FieldMap hash: Map<String, String>): Call<ScheduleMessageDetailResult>

    @FormUrlEncoded
    @POST("scheduled/message/delete")
    fun deleteScheduledMessage(@FieldMap hash: Map<String, String>): Call<DefaultResponse>

    @FormUrlEncoded
    @POST("scheduled/message/update")
    fun setScheduledMessage(
        @Field("rids[]") rids: ArrayList<String>,
        @FieldMap hash: Map<String, String>
    ): Call<DefaultResponse>

    /**
     * requestBookingStart, bookingPayReady, bookingReject and requestRoomReview all parse
     * AirBridgeDataResult. Their callers can therefore share one handler for that payload.
     */
    @FormUrlEncoded
    @POST("booking/request")
    fun requestBookingStart(@FieldMap hash: Map<String, String>): Call<AirBridgeDataResult>

    @FormUrlEncoded
    @POST("booking/check/in")
    fun requestBookingCheckIn(@FieldMap hash: Map<String, String>): Call<CheckInResult>

    @FormUrlEncoded
    @POST("booking/leave")
    fun requestBookingLeave(@FieldMap hash: Map<String, String>): Call<DefaultResponse>

    @FormUrlEncoded
    @POST("app/chat/send")
    fun sendChatMessage(@FieldMap hash: Map<String, String>): Call<ChatSendResult>

    /**
     * getRoomTermRefund and getBookingRefundTerm share TermRefundResult but hit different paths,
     * so the two results may be built from different server data.
     */
    @FormUrlEncoded
    @POST("room/term/refund")
    fun getRoomTermRefund(@FieldMap hash: Map<String, String>): Call<TermRefundResult>

    @FormUrlEncoded
    @POST("booking/cancel")
    fun updateBookingCancel(@FieldMap hash: Map<String, String>): Call<DefaultResponse>

    @FormUrlEncoded
    @POST("app/booking/schedule")
    fun getAppBookingSchedule(@FieldMap hash: Map<String, String>): Call<AppBookingScheduleResult>

    @FormUrlEncoded
    @POST("booking/payready")
    fun bookingPayReady(@FieldMap hash: Map<String, String>): Call<AirBridgeDataResult>

    /**
     * Unlike the guest list, the host booking list is a POST, so its query values go in the form
     * map.
     */
    @FormUrlEncoded
    @POST("app/host/booking/list")
    fun getHostBookingList(@FieldMap hash: Map<String, String>): Call<HostRoomBookingListDataResult>

    /**
     * Same path substitution as the guest detail, but under the host route and with a
     * HostBookingDetail result.
     */
    @GET("app/host/booking/detail/{bid}")
    fun getHostBookingDetail(@Path("bid") bid: Int): Call<HostBookingDetail>

    @FormUrlEncoded
    @POST("booking/reject")
    fun bookingReject(@FieldMap hash: Map<String, String>): Call<AirBridgeDataResult>

    /**
     * Each list is sent as its own repeated field in iteration order, and nothing else ties an
     * index to a value. Any pairing the server makes between added_longterm_idx[] and
     * added_longterm_value[], or the early pair, rests on both lists having matching length and
     * order. The ArrayMap is added last and serves as an ordinary Map here.
     */
    @FormUrlEncoded
    @POST("room/save/fee")
    fun setRoomCostInfo(
        @Field("added_longterm_idx[]") longTermIdx: ArrayList<String>,
        @Field("added_longterm_value[]") longTermValue: ArrayList<String>,
        @Field("added_early_idx[]") earlyIdx: ArrayList<String>,
        @Field("added_early_value[]") earlyValue: ArrayList<String>,
        @FieldMap optionalHash: ArrayMap<String, String>
    ): Call<DefaultResponse>

    @FormUrlEncoded
    @POST("room/save/intro")
    fun setRoomIntroInfo(@FieldMap hash: Map<String, String>): Call<RoomSaveIntroResult>

    /**
     * Here the map comes first, so its pairs precede the repeated pictures[] entries. An empty
     * list adds no pictures[] fields at all.
     */
    @FormUrlEncoded
    @POST("room/save/options2")
    fun setFacilitiesInfo(
        @FieldMap hash: Map<String, String>,
        @Field("pictures[]") fileArray: ArrayList<String>
    ): Call<DefaultResponse>

    /**
     * Returns RoomIdResponse, so this save is the step whose result carries a room id.
     */
    @FormUrlEncoded
    @POST("room/save/default")
    fun setRoomBasicInfo(@FieldMap hash: Map<String, String>): Call<RoomIdResponse>

    @FormUrlEncoded
    @POST("room/delete")
    fun requestRoomDelete(@FieldMap hash: Map<String, String>): Call<DefaultResponse>

    @FormUrlEncoded
    @POST("app/member/modify")
    fun memberModify(@FieldMap hash: Map<String, String>): Call<UpdateUserInfoResult>

    @FormUrlEncoded
    @POST("room/public")
    fun setRoomPublicState(@FieldMap hash: Map<String, String>): Call<DefaultResponse>

    @FormUrlEncoded
    @POST("app/host/room/schedule/set")
    fun updateRoomSchedule(@FieldMap hash: Map<String, String>): Call<DefaultResponse>

    @FormUrlEncoded
    @POST("room/review/reqest")
    fun requestRoomReview(@FieldMap hash: Map<String, String>): Call<AirBridgeDataResult>

    @FormUrlEncoded
    @POST("app/member/cert/update")
    fun appMemberCertUpdate(@FieldMap hash: Map<String, String>): Call<DefaultResponse>


    // 호실 정보
    @FormUrlEncoded
    @POST("app/room/info/1")
    fun getRoomBasicInfo(@FieldMap hash: Map<String, String>): Call<RoomInfoBasic>

    /**
     * The room data is split into four numbered info endpoints, each with its own model. Together
     * they mirror the save calls for basic, fee, options and intro data.
     */
    @FormUrlEncoded
    @POST("app/room/info/2")
    fun getRoomCostInfo(@FieldMap hash: Map<String, String>): Call<RoomCostInfo>

    @FormUrlEncoded
    @POST("app/room/info/3")
    fun getFacilitiesInfo(@FieldMap hash: Map<String, String>): Call<RoomFacilitiesInfo>

    @FormUrlEncoded
    @POST("app/room/info/4")
    fun getRoomIntroInfo(@FieldMap hash: Map<String, String>): Call<RoomIntroInfo>


    //호스트 홈
    @GET("app/host/home/contents")
    fun getHostHomeContents(): Call<HostHomeContents>

    //호스트 검색
    @FormUrlEncoded
    @POST("app/host/room/list")
    fun getHostRoomList(@FieldMap hash: Map<String, String>): Call<HostRoomListResult>

    /**
     * Reads a room's schedule into RoomScheduleDataResult. updateRoomSchedule writes to a
     * different, host-specific path.
     */
    @FormUrlEncoded
    @POST("app/room/schedule")
    fun getRoomSchedule(@FieldMap hash: Map<String, String>): Call<RoomScheduleDataResult>

    // 환불정책 보기
    @FormUrlEncoded
    @POST("app/booking/term")
    fun getBookingRefundTerm(@FieldMap hash: Map<String, String>): Call<TermRefundResult>

    // 결제 금액 확인
    @FormUrlEncoded
    @POST("app/booking/calculate")
    fun getBookingCalculateInfo(@FieldMap hash: Map<String, String>): Call<BookingCalculateInfo>

    /**
     * getRecommendRoomList, getRecentlyView, getLatelyViewList and getMyFavoriteList all parse
     * RoomListResult, so a single list adapter can show any of them.
     */
    @FormUrlEncoded
    @POST("app/room/recommend/view")
    fun getRecommendRoomList(@FieldMap hash: Map<String, String>): Call<RoomListResult>

    @FormUrlEncoded
    @POST("app/room/recent/view")
    fun getRecentlyView(@FieldMap hash: Map<String, String>): Call<RoomListResult>

    @FormUrlEncoded
    @POST("app/room/view/list")
    fun getLatelyViewList(@FieldMap hash: Map<String, String>): Call<RoomListResult>

    /**
     * Removes entries from the viewed-room list, with the target rooms named in the map.
     */
    @FormUrlEncoded
    @POST("app/room/view/delete")
    fun requestRoomViewDelete(@FieldMap hash: Map<String, String>): Call<DefaultResponse>

    /**
     * The add and delete favorite calls return only DefaultResponse, so a caller must refetch the
     * favorite list to see the new state.
     */
    @FormUrlEncoded
    @POST("app/room/favority/add")
    fun addFavorite(@FieldMap hash: Map<String, String>): Call<DefaultResponse>

    @FormUrlEncoded
    @POST("app/room/favority/delete")
    fun deleteFavorite(@FieldMap hash: Map<String, String>): Call<DefaultResponse>

    @GET("app/room/favority/list")
    fun getMyFavoriteList(): Call<RoomListResult>

    /**
     * getRoomDetail and getRoomBookingDetail share RoomDetailInfoResult even though they use
     * different paths.
     */
    @FormUrlEncoded
    @POST("app/room/detail")
    fun getRoomDetail(@FieldMap hash: Map<String, String>): Call<RoomDetailInfoResult>

    @FormUrlEncoded
    @POST("app/room/review/list")
    fun getReviewList(@FieldMap hash: Map<String, String>): Call<RoomReviewListResult>

    @FormUrlEncoded
    @POST("app/room/bp")
    fun getRoomBookingDetail(@FieldMap hash: Map<String, String>): Call<RoomDetailInfoResult>

    /**
     * Takes no arguments, so the same keyword list is requested regardless of input.
     */
    @GET("app/search/top")
    fun getAppSearchTop(): Call<KeywordResult>

    @FormUrlEncoded
    @POST("app/banner")
    fun getBanner(@FieldMap hash: Map<String, String>): Call<BannerResult>

    // 계좌 조회
    @GET("app/bank/list")
    fun getBankList(): Call<BankListResult>

    /**
     * Pairs with getBankList, whose result supplies the bank choices a caller may put in this map.
     */
    @FormUrlEncoded
    @POST("app/bankaccount/check")
    fun bankAccountCheck(@FieldMap hash: Map<String, String>): Call<BankCheckAccountResult>

    @FormUrlEncoded
    @POST("booking/deposit/defer")
    fun bookingDepositDefer(@FieldMap hash: Map<String, String>): Call<DefaultResponse>

    @FormUrlEncoded
    @POST("booking/check/finish")
    fun bookingCheckFinish(@FieldMap hash: Map<String, String>): Call<DefaultResponse>

    /**
     * The payout detail is keyed by bid and inserted into the path the same way as the booking
     * details.
     */
    @GET("app/host/pay/detail/{bid}")
    fun getPayoutDetail(@Path("bid") bid: Int): Call<PayoutDetail>

    @FormUrlEncoded
    @POST("app/host/pay/list")
    fun getPayoutList(@FieldMap hash: Map<String, String>): Call<PayoutListDataResult>

    // 아이디 비밀번호 찾기
    @FormUrlEncoded
    @POST("app/find/member/id")
    fun findMemberId(@FieldMap hash: Map<String, String>): Call<FindMemberIdResult>

    /**
     * Both account-recovery calls are form POSTs. This one returns only DefaultResponse, so
     * success is read from that generic body.
     */
    @FormUrlEncoded
    @POST("app/findpw/check")
    fun findIdPwCheck(@FieldMap hash: Map<String, String>): Call<DefaultResponse>

    /**
     * A GET with no body or parameters, so nothing in the request itself names the member who is
     * leaving.
     */
    @GET("member/leave")
    fun leave(): Call<DefaultResponse>

    @FormUrlEncoded
    @POST("app/cert/check/update")
    fun certCheckUpdate(@FieldMap hash: Map<String, String>): Call<DefaultResponse>

    @FormUrlEncoded
    @POST("notice/popup")
    fun getNoticePopup(@FieldMap hash: Map<String, String>): Call<NoticePopupResult>

    /**
     * Fetches event data as AirBridgeEventData, and sendAirBridgeEventLog posts a log back through
     * a separate path.
     */
    @FormUrlEncoded
    @POST("app/airbridge/event/list")
    fun getAirBridgeEventList(@FieldMap hash: Map<String, String>): Call<AirBridgeEventData>

    /**
     * Marks chat messages as read using whatever identifiers the map carries. The response holds
     * no message data.
     */
    @FormUrlEncoded
    @POST("app/chat/read/message")
    fun chatReadMessage(@FieldMap hash: Map<String, String>): Call<DefaultResponse>

    /**
     * Returns DefaultResponse, so the caller learns only whether the server accepted the log
     * entry.
     */
    @FormUrlEncoded
    @POST("app/airbridge/sent/log")
    fun sendAirBridgeEventLog(@FieldMap hash: Map<String, String>): Call<DefaultResponse>
}
