/*
 * Gson reads the check-in response's cash-bill flag into this BaseResponse subclass.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

data class CheckInResult (
  @SerializedName("is_requre_cashbill") val is_requre_cashbill: Boolean      // 현금 영수증 필요한지
): BaseResponse()
