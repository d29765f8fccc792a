// Stand-in for the Kakao SDK's WebSharerClient (not served): builds a
// sharer URL on a placeholder host, carrying the app key and the template as JSON.
package com.kakao.sdk.share

import android.net.Uri
import com.kakao.sdk.common.KakaoSdk
import com.kakao.sdk.template.model.FeedTemplate

class WebSharerClient {
    fun makeDefaultUrl(template: FeedTemplate): Uri =
        Uri.parse("https://sharer.kakao.example/talk/friends/picker/easylink").buildUpon()
            .appendQueryParameter("app_key", KakaoSdk.appKey)
            .appendQueryParameter("validation_action", "default")
            .appendQueryParameter("validation_params", template.toJson()).build()

    companion object {
        val instance by lazy { WebSharerClient() }
    }
}
