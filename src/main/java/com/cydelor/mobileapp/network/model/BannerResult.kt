/*
 * Response that maps the JSON banner_list array to a nullable list of Banner entries.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

data class BannerResult(
    @SerializedName("banner_list")
    val bannerList: ArrayList<Banner>?
) : BaseResponse()
