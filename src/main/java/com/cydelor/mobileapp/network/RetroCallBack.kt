/*
 * Turns each Retrofit outcome into one call of sendRequestSuccess or sendRequestFail on a
 * subclass, after acting on the server's error code. onResponse treats a non-2xx status or a null
 * body as a made-up failure. A success goes straight through. Known error codes first show a toast
 * or dialog, or start a re-login, and then report. onFailure sends transport errors down the same
 * made-up failure path. All reporting passes through sendRequestResult, and the toasts and dialogs
 * use the application-wide baseActivity and context from SamSamM2Application.
 */
package com.cydelor.mobileapp.network

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.cydelor.mobileapp.AppConstants
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.SamSamM2Application
import com.cydelor.mobileapp.activity.LoginActivity
import com.cydelor.mobileapp.network.model.BaseResponse
import com.cydelor.mobileapp.network.model.DefaultResponse
import com.cydelor.mobileapp.util.CustomLogger
import com.cydelor.mobileapp.util.LoginHelper
import com.cydelor.mobileapp.util.PopupUtil
import com.cydelor.mobileapp.util.PreferenceHelper
import com.cydelor.mobileapp.util.ProgressDialogHelper
import retrofit2.Call
import retrofit2.Response

/**
 * Base Retrofit callback that routes each outcome to sendRequestSuccess or sendRequestFail. Error
 * code SERVER_API_RESULT_SESSION_EXPIRE is handled by re-login and reaches neither. passFailPopup
 * suppresses the SERVER_API_RESULT_FAIL dialog and the offline toast.
 */
abstract class RetroCallBack<T>(val passFailPopup: Boolean = false) : RetroCallBackBase<T>() {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        val requestUrl = call.request().url.toString()
        // A non-2xx status skips the body entirely, so the subclass gets the same made-up failure
        // as for a network error.
        if (!response.isSuccessful) {
            try {
                sendCustomResultFail(requestUrl)
            } catch (e: Exception) {
                CustomLogger.logException(e)
            }

            return
        }

        // The body is read as a BaseResponse, and a null body is reported as a failure with no
        // server message.
        val result = response.body() as BaseResponse?
        if (result == null) {
            sendCustomResultFail(requestUrl)
            return
        }
        CustomLogger.info("RetroCallBack onResponse success code : " + result.errorCode)
        try {
            // The specific error codes are checked before the generic SERVER_API_RESULT_FAIL
            // dialog, and each branch returns, so the final fail call runs at most once.
            if (result.isSuccess) {
                sendRequestResult(requestUrl, result, true)
                return
            } else if (result.errorCode == AppConstants.BLOCKED_MEMBER) {
                // blocked user
                val activity = SamSamM2Application.baseActivity
                // Without a foreground activity no dialog can be shown, so a toast built from
                // ask_cs_message and the CS_EMAIL preference is used and failure is reported at
                // once.
                if (activity != null) {
                    // Failure is reported only when the user clicks the dialog button, not when
                    // the dialog appears.
                    PopupUtil.showBlockUserDialog(activity, View.OnClickListener {
                        sendRequestResult(
                            requestUrl,
                            result,
                            false
                        )
                    })
                } else {
                    val format = SamSamM2Application.context.getString(R.string.ask_cs_message)
                    val msg = String.format(
                        format,
                        PreferenceHelper.getStringPreference("CS_EMAIL")
                    )
                    Toast.makeText(SamSamM2Application.context, msg, Toast.LENGTH_SHORT).show()
                    sendRequestResult(requestUrl, result, false)
                }
                return
            } else if (result.errorCode == AppConstants.SERVER_API_RESULT_SESSION_EXPIRE) {
                // session expired
                val activity = SamSamM2Application.baseActivity
                // With no baseActivity this branch returns without reporting a result and without
                // starting login.
                if (activity != null) {
                    // AUTO_LOGIN_ON defaults to false, so a missing preference sends the user
                    // straight to LoginActivity.
                    if (PreferenceHelper.getBooleanPreference("AUTO_LOGIN_ON", false)) {
                        // The progress dialog is dismissed in both listener callbacks, whichever
                        // way the login ends.
                        ProgressDialogHelper.show(activity)

                        // Auto login
                        LoginHelper.requestAutoLogin(
                            activity,
                            object : LoginHelper.ILoginResultListener {
                                override fun onLoginSuccess() {
                                    ProgressDialogHelper.dismiss()
                                    // A Retrofit Call can run only once, so a clone is enqueued.
                                    // The same callback handles the retry, so another
                                    // SERVER_API_RESULT_SESSION_EXPIRE starts another auto login.
                                    val newCall = call.clone()
                                    newCall.enqueue(this@RetroCallBack)
                                }

                                override fun onLoginFail(response: BaseResponse?) {
                                    ProgressDialogHelper.dismiss()
                                    // The activity is read again because it may have changed
                                    // during the login request. Without one, the application
                                    // context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
                                    val current = SamSamM2Application.baseActivity
                                    val i = Intent(
                                        current ?: SamSamM2Application.context,
                                        LoginActivity::class.java
                                    )
                                    i.putExtra("SESSION_EXPIRE", true)
                                    if (current != null) {
                                        current.startActivity(i)
                                    } else {
                                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        SamSamM2Application.context.startActivity(i)
                                    }
                                }
                            },
                            true
                        )
                    } else {
                        val i = Intent(activity, LoginActivity::class.java)
                        i.putExtra("SESSION_EXPIRE", true)
                        activity.startActivity(i)
                    }
                }
                return
            } else if (result.errorCode == AppConstants.SERVER_API_APNORMAL) {
                Toast.makeText(
                    SamSamM2Application.context,
                    SamSamM2Application.context.getString(R.string.abnormal_access),
                    Toast.LENGTH_SHORT
                ).show()
                sendRequestResult(requestUrl, result, false)
                return
            } else if (result.errorCode == AppConstants.SERVER_API_RESULT_ID_PW_ERROR) {
                // no dialog, just pass false
                sendRequestResult(requestUrl, result, false)
                return
            }

            // SERVER_API_RESULT_FAIL shows the server message and reports failure only after OK.
            // With passFailPopup set, an empty message or no activity, failure is reported
            // immediately.
            if (!passFailPopup && result.errorCode == AppConstants.SERVER_API_RESULT_FAIL) {
                val message = result.message
                if (message?.isNotEmpty() == true && SamSamM2Application.baseActivity != null) {
                    val baseActivity: Activity = SamSamM2Application.baseActivity as Activity
                    PopupUtil.showOneButtonDialog(
                        baseActivity,
                        SamSamM2Application.context.getString(R.string.information),
                        message,
                        SamSamM2Application.context.getString(R.string.ok),
                        View.OnClickListener { sendRequestResult(requestUrl, result, false) },
                        false
                    )
                    return
                }
            }

            // Reached by every other error code, and by SERVER_API_RESULT_FAIL when the popup is
            // skipped.
            sendRequestResult(requestUrl, result, false)
        } catch (e: Exception) {
            CustomLogger.logException(e)
        }

    }

    /**
     * This is the single exit to the subclass. Exceptions from the subclass handlers are logged,
     * so they do not escape onResponse or onFailure.
     */
    private fun sendRequestResult(requestUrl: String, result: BaseResponse, isSuccess: Boolean) {
        try {
            if (isSuccess) {
                sendRequestSuccess(result)
            } else {
                sendRequestFail(result)
            }
        } catch (e: Exception) {
            CustomLogger.logException(e)
        }

    }

    /**
     * Every transport failure ends in the same made-up failure. Only NetworkNotConnectedException,
     * thrown by RetroClient's interceptor, also shows a toast, unless passFailPopup is set.
     */
    override fun onFailure(call: Call<T>, t: Throwable) {
        CustomLogger.error("RetroCallBack onResponse onFailure :  $t")
        t.printStackTrace()

        val requestUrl = call.request().url.toString()

        if (t is RetroClient.NetworkNotConnectedException) {
            try {
                if (!passFailPopup) {
                    Toast.makeText(
                        SamSamM2Application.context,
                        SamSamM2Application.context.getString(R.string.msg_network_error),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } catch (e: Exception) {
                CustomLogger.logException(e)
            }

        }

        sendCustomResultFail(requestUrl)
    }

    /**
     * Wraps the failure in a DefaultResponse, so sendRequestFail gets a response object even when
     * the server sent none.
     */
    private fun sendCustomResultFail(requestUrl: String) {
        val response = DefaultResponse(null, "dummy")
        sendRequestResult(requestUrl, response, false)
    }
}
