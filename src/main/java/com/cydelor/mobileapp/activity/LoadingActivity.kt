/*
 * Splash screen that drives startup in a fixed order. It gets the FCM token, loads the server
 * config, blocks outdated versions with an update dialog, stores the config values, optionally
 * auto-logs in, and then replaces the whole task with MainTabActivity. Each step starts only from
 * the callback of the previous one, so the config request never goes out before the token attempt
 * has finished, and no next screen opens before the config arrives.
 */
package com.cydelor.mobileapp.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.google.firebase.messaging.FirebaseMessaging
import com.cydelor.mobileapp.databinding.ActivityIntroBinding
import com.cydelor.mobileapp.network.RetroCallBack
import com.cydelor.mobileapp.network.RetroClient
import com.cydelor.mobileapp.network.model.BaseResponse
import com.cydelor.mobileapp.network.model.ConfigResult
import com.cydelor.mobileapp.ui.dialog.AppUpdateDialog
import com.cydelor.mobileapp.util.CustomLogger
import com.cydelor.mobileapp.util.FirebaseHelper
import com.cydelor.mobileapp.util.LoginHelper
import com.cydelor.mobileapp.util.PreferenceHelper
import com.cydelor.mobileapp.util.ProgressDialogHelper
import com.cydelor.mobileapp.util.Utils

class LoadingActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any use.
     */
    private lateinit var binding: ActivityIntroBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.apply {
            statusBarColor = Color.BLACK
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        binding = ActivityIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A launcher MAIN intent reaching a non-root instance means the app is already running in
        // this task, so this duplicate closes and leaves the existing screens in place.
        if (!isTaskRoot) {
            val intent: Intent = intent
            val action: String? = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action == Intent.ACTION_MAIN) {
                finish()
                return
            }
        }

        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            val fcmTokenReceived: String = if (task.isSuccessful) task.result else ""
            CustomLogger.info("pushAgent fcmTokenReceived : ${fcmTokenReceived}")
            PreferenceHelper.setSharedPreference("FCM_KEY", fcmTokenReceived)

            loadConfig()
        }
    }

    private fun loadConfig() {
        // Dismissed in both the success and the failure callback.
        ProgressDialogHelper.show(this)
        RetroClient.instance().getconfigInfo().enqueue(object : RetroCallBack<ConfigResult>() {
            override fun sendRequestSuccess(receivedData: BaseResponse) {
                ProgressDialogHelper.dismiss()
                val configResult = receivedData as ConfigResult
                // Versions compare part by part (major, then minor, then patch), each as a number,
                // so "2.1.0" is above "2.0.30". A higher minimum shows the update dialog and
                // returns, so no config is stored and startInit never runs.
                if (configResult.minVersionAndroid != null) {
                    // 최소 요구 버전
                    val minVersionAndroid =
                        configResult.minVersionAndroid.split(".").map { it.toIntOrNull() }.takeIf { null !in it }
                    // 현재 설치된 버전
                    val versionName = Utils.getAppVersionName().split(".").map { it.toInt() }
                    // Null means some part of the minimum was not a number, so the version check
                    // is skipped entirely.
                    if (minVersionAndroid != null) {
                        // zip stops at the shorter list, so a minimum of 2.1 against an installed
                        // 2.1.5 finds no differing pair, and neither do equal versions; both pass.
                        val differing = minVersionAndroid.zip(versionName).firstOrNull { it.first != it.second }
                        // Example: a minimum of 3.0.0 against an installed 2.9.9 differs first at
                        // (3, 2), and 3 > 2 shows the dialog. If the installed part is larger at
                        // the first difference, startup continues.
                        if (differing != null && differing.first!! > differing.second) {
                            val dialog = AppUpdateDialog(this@LoadingActivity)
                            dialog.init()
                            dialog.show()
                            return
                        }
                    }
                }

                // Fields that are null leave any previously stored value untouched.
                if (configResult.csEmail != null) {
                    PreferenceHelper.setSharedPreference("CS_EMAIL", configResult.csEmail)
                }

                if (configResult.awsRegion != null) {
                    PreferenceHelper.setSharedPreference("awsRegion", configResult.awsRegion)
                }
                if (configResult.awsBucketName != null) {
                    PreferenceHelper.setSharedPreference("awsBucketName", configResult.awsBucketName)
                }
                if (configResult.awsAccessKey != null) {
                    PreferenceHelper.setSharedPreference("awsAccessKey", configResult.awsAccessKey)
                }
                if (configResult.awsSecretKey != null) {
                    PreferenceHelper.setSharedPreference("awsSecretKey", configResult.awsSecretKey)
                }
                if (configResult.awsCloudfrontUrl != null) {
                    PreferenceHelper.setSharedPreference(
                        "awsCloudfrontUrl",
                        configResult.awsCloudfrontUrl
                    )
                }
                startInit()
            }

            // On failure only the dialog is dismissed; this code makes no retry and does not move
            // on to another screen.
            override fun sendRequestFail(response: BaseResponse) {
                ProgressDialogHelper.dismiss()
            }
        })
    }

    /**
     * Clears the stored user identity before any login attempt. Success and failure of auto-login
     * both lead to MainTabActivity.
     */
    private fun startInit() {
        FirebaseHelper.setUserId("")
        PreferenceHelper.setSharedPreference("LOGIN_USER_ID", 0)
        if (PreferenceHelper.getBooleanPreference("AUTO_LOGIN_ON", false)) {
            LoginHelper.requestAutoLogin(this@LoadingActivity, object :
                LoginHelper.ILoginResultListener {
                override fun onLoginSuccess() {
                    startMainTabActivity()
                }

                override fun onLoginFail(response: BaseResponse?) {
                    startMainTabActivity()
                }
            })
        } else {
            startMainTabActivity()
        }
    }

    private fun startMainTabActivity() {
        val intent = Intent(this, MainTabActivity::class.java)
        // CLEAR_TASK removes this screen and anything under it, so Back cannot return to the
        // splash.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    override fun onBackPressed() {
        // Overrides BaseActivity's handling, so Back here always goes to Utils.exitApp.
        Utils.exitApp(this)
    }
}
