package com.cydelor.mobileapp

import android.app.Application

/**
 * Holds the running Application, set first in SamSamM2Application.onCreate.
 */
object AppHolder {
    lateinit var application: Application
}
