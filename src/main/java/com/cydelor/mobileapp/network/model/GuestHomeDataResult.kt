/*
 * Gson fills this guest home payload by the SerializedName keys, not the Kotlin names; item1
 * becomes recommend and item4 becomes hotHost.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

/**
 * Every list and nested object may be null, but checkin_bid is a plain Int, so it reads 0 when its
 * key is absent.
 */
data class GuestHomeDataResult(
    @SerializedName("banner_list") val bannerList: ArrayList<Banner>?,
    @SerializedName("guide_list") val guideList: ArrayList<Banner>?,
    @SerializedName("item1") val recommend: HotHouseDataInfo?,
    @SerializedName("item4") val hotHost: HotHouseDataInfo?,
    @SerializedName("my_favority_list") val myFavoriteList: HotHouseDataInfo?,
    @SerializedName("review_list") val reviewList: ArrayList<ReviewItem>?,
    @SerializedName("checkin_bid") val checkin_bid: Int,
    @SerializedName("checkin_name") val checkin_name: String?,
    @SerializedName("checkin_room_name") val checkin_room_name: String?
) : BaseResponse()
