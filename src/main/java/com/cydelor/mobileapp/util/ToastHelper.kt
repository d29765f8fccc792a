/*
 * Shows a message in a custom layout near the bottom of the screen and dismisses it after about
 * one second. The current toast and its countdown timer live in companion fields, so only one such
 * toast is active at a time. Each call first cancels the previous pair, and the timer's finish
 * cancels and clears them.
 */
package com.cydelor.mobileapp.util

import android.app.Activity
import android.os.CountDownTimer
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.cydelor.mobileapp.R

class ToastHelper {
    companion object {
        /**
         * cancelToast treats a non-null value here as the sign that a toast and its timer are
         * active.
         */
        private var mToastToShow: Toast? = null
        private var toastCountDown: CountDownTimer? = null

        fun showToast1second(activity: Activity, message: String) {
            Log.i("ToastHelper", "showToastWithDuration")
            // Without this, an earlier timer's onFinish would cancel the new toast before its
            // second is up.
            cancelToast()
            activity.apply {
                mToastToShow = Toast(this)

                (LayoutInflater.from(this).inflate(R.layout.layout_custom_toast, null) as ViewGroup).run {
                    findViewById<TextView>(R.id.messageTextView).text = message
                    mToastToShow?.view = this
                    mToastToShow?.setGravity(
                        Gravity.BOTTOM,
                        0,
                        Utils.dpToPixel(this.context, 100f)
                    )
                    // LENGTH_LONG keeps the toast visible until the one-second timer cancels it.
                    mToastToShow?.duration = Toast.LENGTH_LONG
                }
            }
            mToastToShow?.show()
            Log.i("ToastHelper", "showToastWithDuration show")

            // Cancels the long toast after one second
            toastCountDown = object : CountDownTimer(1000, 500) {
                // Fires every 500 ms and only logs.
                override fun onTick(millisUntilFinished: Long) {
                    Log.i("ToastHelper", "showToastWithDuration countDown onTick :  $millisUntilFinished")
                }

                override fun onFinish() {
                    Log.i("ToastHelper", "showToastWithDuration countDown finish")
                    cancelToast()
                }
            }
            toastCountDown?.apply {
                start()
            }
            Log.i("ToastHelper", "showToastWithDuration start")
        }

        internal fun cancelToast() {
            mToastToShow?.run {
                cancel()
                // The timer is cancelled only when a toast is stored, because this runs inside the
                // toast's block.
                toastCountDown?.cancel()
                mToastToShow = null
                toastCountDown = null
            }
        }


    }
}
