/*
 * Implements press-back-twice-to-exit. The first press, or any press more than 2000 ms after the
 * last recorded one, stores the time, shows an exit toast and returns. A press within that window
 * cancels the toast and calls Utils.exitApp. The timestamp and toast live in the companion object,
 * so all activities share them.
 */
package com.cydelor.mobileapp.util

import android.app.Activity
import android.widget.Toast
import com.cydelor.mobileapp.R

class BackClickEventHandler {
    companion object {
        private var backKeyPressedTime: Long = 0
        private var toast: Toast? = null

        fun onBackPressed(activity: Activity) {
            if (System.currentTimeMillis() > backKeyPressedTime + 2000) {
                backKeyPressedTime = System.currentTimeMillis()
                toast = Toast.makeText(activity, activity.getString(R.string.msg_exit), Toast.LENGTH_SHORT)
                if(toast != null) toast!!.show()
                return
            }
            // Exceptions from cancelling the toast or exiting are caught and discarded.
            if (System.currentTimeMillis() <= backKeyPressedTime + 2000) {
                try{
                    if(toast != null) toast!!.cancel()
                    Utils.exitApp(activity)
                } catch (e : Exception) {

                }
            }
        }
    }
}
