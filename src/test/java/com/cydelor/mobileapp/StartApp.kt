package com.cydelor.mobileapp

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The README's start command: launches the app against the stand-ins and prints its screen. */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val activity = AppRun.launch()
        println("== ${activity.javaClass.simpleName} ==")
        AppRun.visibleTexts(activity).forEach { println(it) }
    }
}
