/*
 * Shared base for the invisible scheme activities. handleScheme saves a deep-link URI under
 * SCHEME_DATA, and startNext picks the next screen from whether this activity is the task root and
 * which BaseActivity is currently resumed.
 */
package com.cydelor.mobileapp.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cydelor.mobileapp.SamSamM2Application
import com.cydelor.mobileapp.util.CustomLogger
import com.cydelor.mobileapp.util.FirebaseHelper
import com.cydelor.mobileapp.util.PreferenceHelper

open class BaseSchemeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseHelper.addLog("onCreate $this")
    }

    override fun onDestroy() {
        // Logs before calling super, unlike onCreate.
        FirebaseHelper.addLog("onDestroy $this")
        super.onDestroy()
    }

    fun handleScheme(uri: Uri?) {
        CustomLogger.info("SchemeTest handleScheme uri : $uri")
        // A null URI is not stored, but startNext still runs.
        uri?.let {
            PreferenceHelper.setSharedPreference("SCHEME_DATA", it.toString())
        }
        startNext()
    }

    fun startNext() {
        // As task root, no other screens exist in this task, so the full LoadingActivity flow
        // starts in a new task.
        if (isTaskRoot) {
            val intent = Intent(this, LoadingActivity::class.java)
            intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } else {
            val currentActivity = SamSamM2Application.baseActivity
            // While LoadingActivity is showing, nothing is started, so its own flow continues into
            // MainTabActivity.
            if (currentActivity !is LoadingActivity) {
                startActivity(Intent(this, MainTabActivity::class.java))
            }
        }
    }
}
