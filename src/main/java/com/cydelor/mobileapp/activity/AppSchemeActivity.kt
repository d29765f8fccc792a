/*
 * Entry activity for push taps and app-scheme deep links that never shows UI. A PUSH_DATA extra is
 * saved to preferences and passed to startNext. Otherwise the intent URI is reduced through
 * SchemeUtils and given to handleScheme. finish() is called at the end of onCreate in every case.
 * onResume also asks Airbridge for a deferred deeplink and, if the activity is still alive, routes
 * that result through handleScheme as well.
 */
package com.cydelor.mobileapp.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import co.ab180.airbridge.Airbridge
import co.ab180.airbridge.AirbridgeCallback
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.SamSamM2Application
import com.cydelor.mobileapp.util.CustomLogger
import com.cydelor.mobileapp.util.PreferenceHelper
import com.cydelor.mobileapp.util.SchemeUtils

class AppSchemeActivity : BaseSchemeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            if (intent.hasExtra("PUSH_DATA")) {
                val pushData = intent.getStringExtra("PUSH_DATA") ?: ""
                CustomLogger.info("SchemeTest handlePushData pushData : $pushData")
                // An empty payload is not stored, but navigation still goes ahead.
                if (pushData.isNotEmpty()) {
                    PreferenceHelper.setSharedPreference("PUSH_DATA", pushData)
                }
                startNext()
            } else {
                val uriString: String = intent.data?.toString() ?: ""
                CustomLogger.info("SchemeTest onCreate uriString : $uriString")

                val schemeDataUri = "${SamSamM2Application.context.getString(R.string.app_sheme)}://"
                // URIs lacking the app's scheme prefix become null, so handleScheme stores nothing
                // and only calls startNext.
                val myUri = if (uriString.isNotEmpty() && uriString.contains(schemeDataUri)) {
                    SchemeUtils.getSchemeDataUri(schemeDataUri, uriString)
                } else {
                    null
                }

                handleScheme(myUri)
            }
        } catch (exception: Exception) {
            CustomLogger.logException(exception)
        }

        // Reached after an exception too, so the activity never stays open.
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so the Airbridge lookup in onResume reads the newest one.
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        Airbridge.getDeeplink(intent, object : AirbridgeCallback<Uri> {
            override fun onComplete() {
            }

            override fun onFailure(throwable: Throwable) {
            }

            override fun onSuccess(data: Uri) {
                // Guards against the result arriving after finish() from onCreate has taken
                // effect.
                if (isDestroyed || isFinishing) return
                try {
                    CustomLogger.info("SchemeTest Airbridge getDeeplink onSuccess")
                    handleScheme(data)
                } catch (exception: Exception) {
                }
            }
        })
    }
}
