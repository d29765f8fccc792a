/*
 * Common base for the app's screens. It logs lifecycle events through FirebaseHelper and keeps
 * SamSamM2Application.baseActivity pointing at the most recently resumed instance.
 */
package com.cydelor.mobileapp.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cydelor.mobileapp.SamSamM2Application
import com.cydelor.mobileapp.util.BackClickEventHandler
import com.cydelor.mobileapp.util.FirebaseHelper

open class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseHelper.addLog("onCreate $this")
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        FirebaseHelper.addLog("onNewIntent $this")
    }

    override fun onResume() {
        super.onResume()
        SamSamM2Application.baseActivity = this

        FirebaseHelper.addLog("onResume $this")
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check stops a late destroy from clearing the slot after another activity
        // has already resumed and claimed it.
        if (SamSamM2Application.baseActivity === this) {
            SamSamM2Application.baseActivity = null
        }
        FirebaseHelper.addLog("onDestroy $this")
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back on the task's last screen goes to BackClickEventHandler instead of the default
        // finish.
        if (isTaskRoot) {
            BackClickEventHandler.onBackPressed(this)
        } else {
            super.onBackPressed()
        }
    }
}
