/*
 * Wraps Firebase sign-in, Analytics screen events, Crashlytics logging and Realtime Database reads
 * and listeners behind static calls on the companion object. Sign-in retries itself from inside
 * its own completion callback, using a counter that is shared by every call. The Crashlytics
 * helpers each write the message to CustomLogger at error level before passing it to Crashlytics,
 * and they catch any exception so that reporting does not throw. The database helpers resolve a
 * path on one shared database instance, so a listener returned by an add call can later be passed
 * to removeChildEventListener with the same path.
 */
package com.cydelor.mobileapp.util

import android.os.Bundle
import android.text.TextUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.cydelor.mobileapp.SamSamM2Application
import com.cydelor.mobileapp.ui.MainBaseFragment

class FirebaseHelper {

    /**
     * Callback for firebaseAuth: exactly one of success or fail is called per top-level call,
     * after any retries have finished.
     */
    interface AuthResultListener {
        fun success()
        fun fail(failMessage: String)
    }

    companion object {

        private val database = Firebase.database

        /**
         * Counts retries for the sign-in currently in progress; it is reset on success, on final
         * failure, on a caught exception and on any call where isRetry is false.
         */
        private var firebaseAuthRetryCount = 0
        private const val MAX_AUTH_RETRY_COUNT = 5

        /**
         * A null or empty token fails at once without contacting Firebase. Otherwise each failed
         * sign-in calls this method again with isRetry true, so the same listener receives only
         * the final outcome.
         */
        fun firebaseAuth(token: String?, isRetry: Boolean, listener: AuthResultListener) {
            if (token.isNullOrEmpty()) {
                listener.fail("token is not valid : $token")
            } else {
                if (!isRetry) {
                    firebaseAuthRetryCount = 0
                }

                try {
                    CustomLogger.info("firebaseAuth userInfo beforeAuth: ${FirebaseAuth.getInstance().currentUser}")
                    FirebaseAuth.getInstance().signInWithCustomToken(token)
                        .addOnCompleteListener {
                            if (it.isSuccessful) { // 인증 성공
                                CustomLogger.info("firebaseAuth userInfo afterAuth: ${FirebaseAuth.getInstance().currentUser}")
                                firebaseAuthRetryCount = 0
                                listener.success()
                            } else {
                                // The counter is checked before it is incremented, so a token that
                                // keeps failing is tried six times. The first attempt fails at 0
                                // and the counter goes to 1; the sixth attempt fails at 5, which
                                // reaches the limit and reports failure.
                                if (firebaseAuthRetryCount >= MAX_AUTH_RETRY_COUNT) { // max retry fail
                                    firebaseAuthRetryCount = 0
                                    listener.fail("FirebaseAuth max retry fail => token : $token, message : ${it.exception?.message}")
                                } else { // signInWithCustomToken() FAILURE 예외처리 - 재시도
                                    firebaseAuthRetryCount++
                                    firebaseAuth(token, true, listener)
                                }
                            }
                        }
                } catch (e: Exception) { // signInWithCustomToken() Exception 예외처리
                    firebaseAuthRetryCount = 0
                    listener.fail("FirebaseAuth exception => token : $token, message : ${e.message}")
                }
            }
        }

        /**
         * Uses the fragment's runtime class simple name as both the screen name and the screen
         * class of the screen_view event.
         */
        fun logFirebaseScreenEvent(targetFragment : MainBaseFragment) {
            val bundle = Bundle()
            bundle.putString("screen_name", targetFragment::class.simpleName)
            bundle.putString("screen_class", targetFragment::class.simpleName)
            FirebaseAnalytics.getInstance(SamSamM2Application.context).logEvent("screen_view", bundle)
        }

        fun addLog(logMessage: String) {
            try {
                CustomLogger.error("FirebaseHelper addLog : $logMessage")
                FirebaseCrashlytics.getInstance().log(logMessage)
            } catch (e: Exception) {
                CustomLogger.error(e.message!!)
            }
        }

        /**
         * Wraps the text in a new Throwable so Crashlytics records it as a non-fatal exception;
         * the sendFirebaseAuthException, chat-room and member-info variants below do the same
         * thing.
         */
        fun sendException(logMessage: String) {
            try {
                CustomLogger.error("FirebaseHelper sendException : $logMessage")
                FirebaseCrashlytics.getInstance().recordException(Throwable(logMessage))
            } catch (e: Exception) {
                CustomLogger.error(e.message!!)
            }
        }

        fun sendFirebaseAuthException(logMessage: String) {
            try {
                CustomLogger.error("FirebaseHelper sendException : $logMessage")
                FirebaseCrashlytics.getInstance().recordException(Throwable(logMessage))
            } catch (e: Exception) {
                CustomLogger.error(e.message!!)
            }
        }

        fun sendChattingRoomListLoadException(logMessage: String) {
            try {
                CustomLogger.error("FirebaseHelper sendException : $logMessage")
                FirebaseCrashlytics.getInstance().recordException(Throwable(logMessage))
            } catch (e: Exception) {
                CustomLogger.error(e.message!!)
            }
        }

        fun sendChattingRoomMessageLoadException(logMessage: String) {
            try {
                CustomLogger.error("FirebaseHelper sendException : $logMessage")
                FirebaseCrashlytics.getInstance().recordException(Throwable(logMessage))
            } catch (e: Exception) {
                CustomLogger.error(e.message!!)
            }
        }

        fun sendMemberInfoException(logMessage: String) {
            try {
                CustomLogger.error("FirebaseHelper sendException : $logMessage")
                FirebaseCrashlytics.getInstance().recordException(Throwable(logMessage))
            } catch (e: Exception) {
                CustomLogger.error(e.message!!)
            }
        }

        fun setCustomKey(key: String, value: String) {
            try {
                CustomLogger.error("FirebaseHelper setCustomKey : $key , value : $value")
                FirebaseCrashlytics.getInstance().setCustomKey(key, value)
            } catch (e: Exception) {
                CustomLogger.error(e.message!!)
            }
        }

        fun setUserId(id: String) {
            try {
                FirebaseCrashlytics.getInstance().setUserId(id)
            } catch (e: Exception) {
                CustomLogger.error(e.message!!)
            }
        }

        /**
         * Deletes the node at the path together with everything beneath it. The delete is
         * asynchronous and its result is not observed here.
         */
        fun removeAllChild(referencePath: String) {
            val reference = database.getReference(referencePath)
            reference.removeValue()
        }


        /**
         * Delivers only the last limit children, which are ordered by key because no other order
         * is set. The listener is returned so the caller can keep it and remove it later.
         */
        fun addChildEventListener(
            referencePath: String,
            limit: Int,
            listener: ChildEventListener?
        ) : ChildEventListener {
            val reference = database.getReference(referencePath)
            val query = reference.limitToLast(limit)
            return query.addChildEventListener(listener!!)
        }

        /**
         * With a null or empty key, every child is delivered. Otherwise startAt is inclusive, so
         * for children a, b and c and key b, the listener receives b and c.
         */
        fun addChildEventListener(key: String?, referencePath: String, listener: ChildEventListener) : ChildEventListener {
            val reference = database.getReference(referencePath)
            return if(TextUtils.isEmpty(key))
                reference.addChildEventListener(listener)
            else
                reference.orderByKey().startAt(key).addChildEventListener(listener)
        }

        /**
         * The listener fires once with the current value and is then detached by the database
         * client.
         */
        fun getSingleValueEvent(referencePath: String, listener:ValueEventListener?) {
            val reference = database.getReference(referencePath)
            reference.addListenerForSingleValueEvent(listener!!)
        }

        /**
         * While true, the client keeps the data at this path synced even when no listener is
         * attached.
         */
        fun keepSync(referencePath: String, value: Boolean) {
            val reference = database.getReference(referencePath)
            reference.keepSynced(value)
        }

        /**
         * Loads one page that ends at key and is fetched once. endAt is inclusive, so for keys a
         * to e, key d and count 3, the page is b, c and d, and the item at key is returned again.
         * An empty key loads the last count children.
         */
        fun getPrevItem(key: String, count: Int, referencePath: String, listener:ValueEventListener?) {
            val reference = database.getReference(referencePath)
            if (TextUtils.isEmpty(key))
                reference.orderByKey().limitToLast(count).addListenerForSingleValueEvent(listener!!)
            else
                reference.orderByKey().limitToLast(count).endAt(key).addListenerForSingleValueEvent(listener!!)
        }


        fun removeChildEventListener(refPath: String, listener: ChildEventListener?) {
            val reference = database.getReference(refPath)
            reference.removeEventListener(listener!!)
        }
    }
}
