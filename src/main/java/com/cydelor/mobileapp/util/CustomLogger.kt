/*
 * Debug-only logging under the tag "33m2". Each method returns without output unless IS_TEST_MODE
 * is true, and it is declared false here, so release builds log nothing.
 */
package com.cydelor.mobileapp.util

import android.util.Log

const val LOG_TAG = "33m2"

class CustomLogger {
    companion object {
        val IS_TEST_MODE = false // 개발 모드

        fun logException(e: Exception?) {
            // Prints the stack trace, then passes the message to error. A null exception or a null
            // message skips that part.
            if(CustomLogger.IS_TEST_MODE) {
                e?.let {
                    it.printStackTrace()
                    it.message?.let {
                        error(it)
                    }
                }
            }
        }

        fun info(msg: String) {
            if (!CustomLogger.IS_TEST_MODE) {
                return;
            }

            // Long messages are split recursively into 4000-character pieces. For example, 9000
            // characters are logged as 4000, then 4000, then 1000, across three calls.
            if (msg.length > 4000) {
                Log.i(
                    LOG_TAG, msg.substring(0, 4000)
                );
                info(msg.substring(4000));
            } else {
                Log.i(LOG_TAG, msg);
            }
        }

        fun error(msg: String) {
            if (!CustomLogger.IS_TEST_MODE) {
                return;
            }

            if (msg.length > 4000) {
                Log.e(
                    LOG_TAG, msg.substring(0, 4000)
                );
                error(msg.substring(4000));
            } else {
                Log.e(LOG_TAG, msg);
            }
        }
    }
}
