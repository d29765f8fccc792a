/*
 * Entry activity for the Kakao scheme. It forwards the intent URI through handleScheme only when
 * it contains the Kakao scheme prefix, then finishes.
 */
package com.cydelor.mobileapp.activity

import android.net.Uri
import android.os.Bundle
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.SamSamM2Application
import com.cydelor.mobileapp.util.CustomLogger

class KakaoSchemeActivity : BaseSchemeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            val uriString: String = intent.data?.toString() ?: ""
            CustomLogger.info("kakaoSchemeActivity onCreate uriString : $uriString")
            val schemeDataUri = "${SamSamM2Application.context.getString(R.string.kakao_scheme)}://"
            val myUri = if (uriString.isNotEmpty() && uriString.contains(schemeDataUri)) {
                // The whole URI is parsed as-is, unlike AppSchemeActivity, which passes it through
                // SchemeUtils.
                Uri.parse(uriString)
            } else {
                null
            }

            // A null URI still leads to startNext through handleScheme.
            handleScheme(myUri)
        } catch (exception: Exception) {
            CustomLogger.logException(exception)
        }
        finish()
    }
}
