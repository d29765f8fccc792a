// Stand-in for the Kakao SDK's ShareClient (not served): KakaoTalk sharing
// is available when an app answers a kakaolink intent; shareDefault hands back that intent with the
// template as JSON, without a network check.
package com.kakao.sdk.share

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.kakao.sdk.common.KakaoSdk
import com.kakao.sdk.share.model.SharingResult
import com.kakao.sdk.template.model.FeedTemplate

internal fun FeedTemplate.toJson(): String =
    GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create().toJson(this)

class ShareClient {
    private fun linkIntent(uri: Uri) = Intent(Intent.ACTION_VIEW, uri)

    fun isKakaoTalkSharingAvailable(context: Context) =
        linkIntent(Uri.parse("kakaolink://send")).resolveActivity(context.packageManager) != null

    fun shareDefault(context: Context, template: FeedTemplate, callback: (sharingResult: SharingResult?, error: Throwable?) -> Unit) {
        val uri = Uri.parse("kakaolink://send").buildUpon()
            .appendQueryParameter("appkey", KakaoSdk.appKey)
            .appendQueryParameter("template_json", template.toJson()).build()
        Handler(Looper.getMainLooper()).post { callback(SharingResult(linkIntent(uri), emptyMap(), emptyMap()), null) }
    }

    companion object {
        val instance by lazy { ShareClient() }
    }
}
