/*
 * Checks the startup path. AppRun launches the loading screen, which stores backend config in the
 * app's shared preferences and then opens the main tabs in guest or host mode. When the config
 * call fails, the app stays on the splash instead.
 */
package com.cydelor.mobileapp

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.cydelor.mobileapp.activity.MainTabActivity
import com.cydelor.mobileapp.ui.fragment.guest.GuestHomeFragment
import com.cydelor.mobileapp.ui.fragment.host.ManageHouseFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendControl

@RunWith(RobolectricTestRunner::class)
class LoadingActivityTest {
    /**
     * The preferences file the app writes, read fresh on each access.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("SamSamM2Preference", Context.MODE_PRIVATE)

    @Test
    fun startStoresConfigAndOpensTabs() {
        val activity = AppRun.launch()
        assertTrue(activity is MainTabActivity)
        assertEquals("help@app.example", prefs.getString("CS_EMAIL", null))
        assertEquals(AppRun.serverUrl + "cdn/", prefs.getString("awsCloudfrontUrl", null))
        // With no one signed in, the user id is stored as 0 rather than left absent, which would
        // read -1.
        assertEquals(0, prefs.getInt("LOGIN_USER_ID", -1))
        assertTrue(shownFragment(activity) is GuestHomeFragment)
        assertTrue(AppRun.visibleTexts(activity).containsAll(listOf("홈", "지도", "계약", "메시지", "더보기")))
    }

    @Test
    fun savedHostModeOpensTheHostTabs() {
        // commit writes synchronously, so the mode is set before the app starts.
        prefs.edit().putString("LOGIN_MODE", "HOST").commit()
        val activity = AppRun.launch()
        assertTrue(shownFragment(activity) is ManageHouseFragment)
        val texts = AppRun.visibleTexts(activity)
        assertTrue(texts.containsAll(listOf("방 관리", "계약", "정산", "메시지", "더보기")))
        assertFalse(texts.contains("지도"))
    }

    /**
     * The top screen: the last fragment that is added and not hidden.
     */
    private fun shownFragment(activity: Activity) =
        (activity as FragmentActivity).supportFragmentManager.fragments.last { it.isAdded && !it.isHidden }

    @Test
    fun configErrorKeepsTheSplash() {
        BackendControl.failPath("app/config")
        try {
            val activity = AppRun.startLoading()
            // the push token comes (or fails), then app/config answers with an error
            AppRun.idleUntil(120000) { prefs.contains("FCM_KEY") }
            AppRun.idle(2000)
            // No next activity started and the splash isn't finishing, so the app stays on it, and
            // no config value was stored.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
            assertFalse(activity.isFinishing)
            assertFalse(prefs.contains("CS_EMAIL"))
        } finally {
            BackendControl.failPath(null)
        }
    }
}
