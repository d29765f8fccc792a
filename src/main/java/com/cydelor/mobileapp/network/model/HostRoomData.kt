/*
 * Gson-mapped record of one host room, whose derived flags all read the registration state parsed
 * from roomStatus. isPublic, reviewAvailable and roomStatus are var, so callers can change them in
 * place and the flags follow.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName
import com.cydelor.mobileapp.AppConstants

data class HostRoomData(
        @SerializedName("rid") val rid: Int,
        @SerializedName("room_name") val roomName: String?,
        @SerializedName("pic_main") val imageUrl: String?,
        @SerializedName("using_fee") val usingFee : Long,
        @SerializedName("filled_status") val filledStatus : Boolean,
        @SerializedName("is_public") var isPublic : Boolean,
        @SerializedName("review_available") var reviewAvailable: Int,
        @SerializedName("addr_street") val addrStreet : String?,
        @SerializedName("addr_lot") val addrLot : String?,
        @SerializedName("addr_detail") val addrDetail : String?,
        @SerializedName("room_status") var roomStatus: String?
) {
    /**
     * A null addrDetail counts as empty. For example, addrLot "12-3" and addrDetail "2F" give
     * "12-3 2F", and an empty addrLot gives just "2F".
     */
    val addr: String
        get() = if(addrLot.isNullOrEmpty()) addrDetail.orEmpty() else "$addrLot ${addrDetail.orEmpty()}"

    /**
     * True only in the REVIEW or REGISTERED state; every other state gives false.
     */
    val isScheduleManageAvailable : Boolean
        get() = (roomState == AppConstants.RoomRegistState.REVIEW || roomState == AppConstants.RoomRegistState.REGISTERED)
     /**
      * Stricter than the schedule check: only REGISTERED passes, so a room under REVIEW can manage
      * schedules but not open settings.
      */
     val isOpenSettingAvailable : Boolean
        get() = roomState == AppConstants.RoomRegistState.REGISTERED

    val isCopyOrPreviewAvailable : Boolean
        get() = (roomState == AppConstants.RoomRegistState.REVIEW || roomState == AppConstants.RoomRegistState.REGISTERED)

    /**
     * Parsed again on every read, so a new roomStatus shows up at once in each flag above.
     */
    val roomState : AppConstants.RoomRegistState
        get() = AppConstants.RoomRegistState.get(roomStatus)

    /**
     * The server sends an integer; only 1 counts as true, so 0, 2 or -1 all give false.
     */
    val isReviewAvailable : Boolean
        get() = reviewAvailable == 1

}
