/*
 * Keeps at most one non-cancelable progress dialog for the whole app in a shared static field.
 * show() creates and displays it, and dismiss() hides it and always drops the reference. Because
 * of that shared field, a second show() while the dialog is still up does nothing, and dismiss()
 * must run before another dialog can appear.
 */
package com.cydelor.mobileapp.util

import android.app.Activity
import android.app.Dialog
import android.view.Window
import android.view.WindowManager
import com.cydelor.mobileapp.R

class ProgressDialogHelper {

    companion object {

        private var progressDialog: Dialog? = null

        fun show(activity: Activity?) {
            // A null activity, a finishing activity or one without a window is skipped silently,
            // since a dialog cannot attach to it.
            if (activity != null && activity.isFinishing.not() && activity.window != null) {
                if (progressDialog?.isShowing == true) return

                try {
                    progressDialog = getProgressDialog(activity)
                    progressDialog?.run {
                        setCancelable(false)
                        setCanceledOnTouchOutside(false)
                        show()
                    }
                } catch (e: Exception) {
                    // If building or showing fails, the reference is dropped so the next show()
                    // starts over.
                    progressDialog = null
                }
            }
        }

        fun dismiss() {
            try {
                if (progressDialog?.isShowing == true) {
                    progressDialog?.dismiss()
                }
            } catch (_: Exception) {

            }

            // Cleared even when the dialog was not showing or dismiss threw, so the next show()
            // builds a fresh dialog.
            progressDialog = null
        }

        private fun getProgressDialog(activity: Activity): Dialog {
            val inflater = activity.layoutInflater
            val view = inflater.inflate(R.layout.layout_progress, null)
            return Dialog(activity, R.style.Theme_TransparentBackground).apply {
                // The title feature has to be requested before setContentView, or the window
                // rejects it.
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                // With dimming turned off, the screen behind the transparent dialog stays
                // undarkened.
                window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                setCanceledOnTouchOutside(false)
                setContentView(view)
            }
        }
    }
}
