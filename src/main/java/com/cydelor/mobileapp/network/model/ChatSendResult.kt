/*
 * Gson maps a chat-send response's cid key into this BaseResponse subclass.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

data class ChatSendResult(
  @SerializedName("cid") val cid: Int
): BaseResponse()
