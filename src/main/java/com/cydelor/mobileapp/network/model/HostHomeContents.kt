/*
 * Host home content response with FAQ, article and banner lists, each null when the server omits
 * it.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

data class HostHomeContents(
    @SerializedName("faq_list") val faqList: ArrayList<FaqItem>?,
    @SerializedName("article_list") val articleList: ArrayList<ArticleItem>?,
    @SerializedName("banner_list") val bannerList: ArrayList<Banner>?
) : BaseResponse()
