/*
 * Mirrors user records from the Firebase Realtime Database into an in-memory cache, with one value
 * listener per user path. It fans every update out on the UI thread, first to a single "my info"
 * listener and then to a list of listeners. Data flows from registMemberInfo to onDataChange,
 * which fills memberInfoHashMap and then calls sendMemberInfoUpdated. clearFirebaseListener tears
 * all of this down. A text log, kept only for the logged-in user, builds up between initLog and
 * sendLog.
 */
package com.cydelor.mobileapp.util

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.database.ktx.getValue
import com.google.firebase.ktx.Firebase
import com.cydelor.mobileapp.AppConstants
import com.cydelor.mobileapp.SamSamM2Application
import com.cydelor.mobileapp.chatting.SamSamUser
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SamSamUserInfoHelper {
    interface IMemberInfoUpdateEventListener {
        fun onMemberInfoUpdated(userId: Int, member: SamSamUser)
    }

    companion object {
        /**
         * A single slot, so adding a listener replaces the previous one; clearFirebaseListener
         * leaves it in place.
         */
        private var myInfoUpdateEventListener: IMemberInfoUpdateEventListener? = null
        private val memberInfoUpdateEventListeners = ArrayList<IMemberInfoUpdateEventListener>()
        /**
         * Maps each registered reference to its listener, which lets registration be skipped for a
         * reference already stored and lets clearFirebaseListener detach every listener later.
         */
        private val memberRefHashMap = HashMap<DatabaseReference, ValueEventListener>()
        /**
         * Filled only from received snapshots, so a user appears here only after the first data
         * arrives.
         */
        internal val memberInfoHashMap = HashMap<Int, SamSamUser>()

        private var logSb = StringBuilder()

        fun initLog() {
            logSb.clear()
        }

        // Only entries for the logged-in user are collected
        fun addLog(userId: Int, message: String) {
            if (userId != LoginHelper.loginUserId) {
                return
            }

            // The timestamp looks like "03.07 14:05:09", with month and day first.
            val nowDateFormat =
                SimpleDateFormat("MM.dd HH:mm:ss", Locale.KOREA).format(Date(System.currentTimeMillis()))

            val logString = "badgeLog : $message"
            CustomLogger.info(logString)

            logSb.append("$nowDateFormat - $message\n")
        }

        /**
         * The log is sent only when it has content, and it is cleared either way.
         */
        fun sendLog() {
            val log = logSb.toString()
            if (log.isNotEmpty()) {
                FirebaseHelper.sendMemberInfoException(log)
            }

            logSb.clear()
        }

        fun getMemberInfo(userId: Int): SamSamUser? {
            // Returns null for a user that was never registered, has not received data yet, or was
            // removed by clearFirebaseListener.
            return memberInfoHashMap[userId]
        }

        fun registMemberInfo(userId: Int) {
            synchronized(memberRefHashMap) {
                // The path is the users prefix with the numeric id appended, so id 42 maps to the
                // prefix followed by "42".
                val firebaseRef = Firebase.database.getReference(AppConstants.FirebaseKey.usersReference + userId)
                if (memberRefHashMap.containsKey(firebaseRef).not()) {
                    addLog(userId, "regist firebase myInfo listener")
                    val memberInfoEventListener = object : ValueEventListener {
                        override fun onDataChange(snapshot: DataSnapshot) {
                            addLog(userId, "receive firebase myInfo : $snapshot")
                            // If the node is missing or cannot map to SamSamUser, getValue gives
                            // null, and nothing is cached or sent.
                            snapshot.getValue<SamSamUser>()?.let {
                                // The cached object always carries the id it was registered under,
                                // whatever the stored record holds.
                                it.userId = userId
                                memberInfoHashMap[userId] = it
                                addLog(userId, "sendMemberInfoUpdated")
                                sendMemberInfoUpdated(userId, it)
                            }
                        }

                        override fun onCancelled(error: DatabaseError) {
                        }

                    }

                    // A value listener fires once with the current data and again on every change,
                    // until it is removed.
                    firebaseRef.addValueEventListener(memberInfoEventListener)
                    memberRefHashMap[firebaseRef] = memberInfoEventListener
                }
            }
        }

        fun clearFirebaseListener() {
            addLog(LoginHelper.loginUserId, "clearFirebaseListener")
            CustomLogger.info("samsamMemberInfo clearFirebaseListener")
            // These are emptied before the early return below, so they are reset even when no
            // Firebase listener exists.
            memberInfoHashMap.clear()
            memberInfoUpdateEventListeners.clear()

            if (memberRefHashMap.isEmpty()) {
                return
            }

            synchronized(memberRefHashMap) {
                try {
                    // Each reference detaches its own listener. Clearing the map afterwards lets
                    // registMemberInfo register the same users again.
                    memberRefHashMap.keys.forEach {
                        memberRefHashMap[it]?.run {
                            it.removeEventListener(this)
                        }
                    }

                    memberRefHashMap.clear()
                } catch (e: Exception) {
                    CustomLogger.error("samsamMemberInfo clearException : ${e.message}")
                }
            }
        }

        internal fun sendMemberInfoUpdated(userId: Int, member: SamSamUser) {
            synchronized(memberInfoUpdateEventListeners) {
                // Nothing is delivered if there is no baseActivity. The my-info listener runs
                // first, then the list in the order listeners were added. An exception from any
                // listener skips the rest of that round.
                SamSamM2Application.baseActivity?.runOnUiThread {
                    try {
                        myInfoUpdateEventListener?.onMemberInfoUpdated(userId, member)
                        memberInfoUpdateEventListeners.forEach {
                            addLog(LoginHelper.loginUserId, "onMemberInfoUpdated : $it")
                            it.onMemberInfoUpdated(userId, member)
                        }
                    } catch (_: Exception) {

                    }
                }


            }
        }

        fun addMemberInfoUpdateEventListener(listener: IMemberInfoUpdateEventListener) {
            synchronized(memberInfoUpdateEventListeners) {
                // A listener that is already present is not added again, so each one is called
                // once per update.
                if (memberInfoUpdateEventListeners.contains(listener).not()) {
                    memberInfoUpdateEventListeners.add(listener)
                }
            }
        }

        fun removeMemberInfoUpdateEventListener(listener: IMemberInfoUpdateEventListener) {
            synchronized(memberInfoUpdateEventListeners) {
                memberInfoUpdateEventListeners.remove(listener)
            }
        }

        fun addMyMemberInfoUpdateEventListener(listener: IMemberInfoUpdateEventListener) {
            myInfoUpdateEventListener = listener
        }

        fun removeMyMemberInfoUpdateEventListener() {
            myInfoUpdateEventListener = null
        }
    }
}
