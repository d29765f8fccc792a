/*
 * Application subclass that initialises the process-wide libraries in onCreate: attribution, crash
 * reporting, Firebase, the Realtime Database setting and the Kakao SDK, then the notification
 * channel. Its companion gives static access to the application context through AppHolder and
 * holds the currently resumed BaseActivity, which BaseActivity sets and clears and
 * BaseSchemeActivity reads.
 */
package com.cydelor.mobileapp

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.kakao.sdk.common.KakaoSdk
import com.cydelor.mobileapp.activity.BaseActivity
import com.cydelor.mobileapp.util.AirBridgeHelper
import com.cydelor.mobileapp.util.CustomLogger

class SamSamM2Application : Application() {

    companion object {
        /**
         * Holds the last resumed BaseActivity, or null after that activity is destroyed.
         */
        var baseActivity: BaseActivity? = null

        @JvmStatic
        val context: Context
            get() = AppHolder.application.applicationContext

        /**
         * JvmName is needed because the property's getter already compiles to getContext, so the
         * two would clash on the JVM.
         */
        @JvmName("contextFun") fun getContext(): Context = context
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before anything else in onCreate because the companion's context getter reads
        // it.
        AppHolder.application = this

        AirBridgeHelper.init(this)

        // Any exception from Crashlytics setup or FirebaseApp initialisation is swallowed so
        // startup continues.
        try {
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
            if (CustomLogger.IS_TEST_MODE) {
                FirebaseCrashlytics.getInstance().setCustomKey("DEBUG", true)
            }

            FirebaseApp.initializeApp(this)
        } catch (ignore: Exception) {
        }

        val db = Firebase.database
        // Firebase only accepts this setting before the database instance is first used, so it
        // comes right after obtaining it.
        db.setPersistenceEnabled(false)
        KakaoSdk.init(this, getString(R.string.kakao_native_app_key))
        initNotificationChannel()
    }

    /**
     * Creates the high-importance channel with lights, vibration and badges, then removes a
     * channel with a different id.
     */
    private fun initNotificationChannel() {
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = NotificationChannel(
            "33m2",
            "알림",
            NotificationManager.IMPORTANCE_HIGH
        )
        channel.enableLights(true)
        channel.enableVibration(true)
        channel.setShowBadge(true)
        notificationManager.createNotificationChannel(channel)
        try {
            // Deleting is wrapped so any failure cannot stop app startup.
            notificationManager.deleteNotificationChannel("autobahn9")
        } catch (ignore: Exception) {
        }
    }
}
