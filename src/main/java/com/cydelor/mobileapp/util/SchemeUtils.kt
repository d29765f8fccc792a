/*
 * Builds the app's internal URI by inserting "app?" after the scheme text; inAppSchemeProcess only
 * logs the URI.
 */
package com.cydelor.mobileapp.util

import android.app.Activity
import android.net.Uri

class SchemeUtils {

    companion object {
        // Turns "scheme..." into "schemeapp?..." unless it already has that form
        fun getSchemeDataUri(scheme: String, url: String): Uri {
            val inAppScheme = scheme + "app?"
            return if (url.contains(inAppScheme)) {
                Uri.parse(url)
            } else {
                // replace changes every occurrence. With scheme "foo" and url "foo/x", this parses
                // "fooapp?/x".
                Uri.parse(url.replace(scheme, inAppScheme))
            }
        }

        fun inAppSchemeProcess(activity: Activity, uri: Uri?) {
            CustomLogger.info("handleScheme inAppSchemeProcess uri : $uri")
        }
    }
}
