// Stand-in for the Kakao SDK's KakaoCustomTabsClient (not served): opens
// the uri with a plain ACTION_VIEW intent instead of a custom tab.
package com.kakao.sdk.common.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

object KakaoCustomTabsClient {
    /** Throws UnsupportedOperationException when no app can view the uri. */
    fun openWithDefault(context: Context, uri: Uri) {
        if (viewIntent(context, uri).resolveActivity(context.packageManager) == null)
            throw UnsupportedOperationException("No browser to open $uri")
        open(context, uri)
    }

    /** Throws ActivityNotFoundException when no app can view the uri. */
    fun open(context: Context, uri: Uri) = context.startActivity(viewIntent(context, uri))

    private fun viewIntent(context: Context, uri: Uri) = Intent(Intent.ACTION_VIEW, uri).apply {
        if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
