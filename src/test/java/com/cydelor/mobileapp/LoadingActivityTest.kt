package com.cydelor.mobileapp

import android.content.Context
import com.cydelor.mobileapp.activity.LoadingActivity
import com.cydelor.mobileapp.activity.MainTabActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.BackendControl

@RunWith(RobolectricTestRunner::class)
class LoadingActivityTest {
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("SamSamM2Preference", Context.MODE_PRIVATE)

    @Test
    fun startStoresConfigAndOpensTabs() {
        val activity = AppRun.launch()
        assertTrue(activity is MainTabActivity)
        assertEquals("help@app.example", prefs.getString("CS_EMAIL", null))
        assertEquals(AppRun.serverUrl + "cdn/", prefs.getString("awsCloudfrontUrl", null))
        assertEquals(0, prefs.getInt("LOGIN_USER_ID", -1))
    }

    @Test
    fun configErrorKeepsTheSplash() {
        BackendControl.failPath("app/config")
        try {
            val activity = AppRun.launch()
            assertTrue(activity is LoadingActivity)
            assertFalse(activity.isFinishing)
            assertFalse(prefs.contains("CS_EMAIL"))
        } finally {
            BackendControl.failPath(null)
        }
    }
}
