// Stand-in for Firebase Auth (firebase-auth, not served). Custom-token sign-in accepts only the
// tokens that the backend stand-in issued: when it issues one at login or join it calls
// FirebaseAuth.registerCustomToken(token, uid). Any other token fails.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import java.util.concurrent.ConcurrentHashMap

class FirebaseAuth private constructor() {
    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    fun signInWithCustomToken(token: String): Task<AuthResult> {
        val uid = tokens[token] ?: return Tasks.forException(FirebaseException("The custom token was not issued by the backend stand-in"))
        val user = FirebaseUser(uid)
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val instance = FirebaseAuth()
        private val tokens = ConcurrentHashMap<String, String>()

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        fun registerCustomToken(token: String, uid: String) {
            tokens[token] = uid
        }
    }
}

class FirebaseUser(val uid: String) {
    override fun toString() = "FirebaseUser(uid=$uid)"
}

class AuthResult(val user: FirebaseUser?)
