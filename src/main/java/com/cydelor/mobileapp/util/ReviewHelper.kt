/*
 * Runs the app's rating prompt. The user first sees RequestReviewDialog, which has two choices.
 * The "soso" choice opens a suggestion dialog, and the "like" choice starts the Google Play in-app
 * review flow. Each path ends by calling IReviewDoneListener.done(), either directly here or
 * through the dialog the listener is passed to.
 */
package com.cydelor.mobileapp.util

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory
import com.cydelor.mobileapp.ui.dialog.RequestReviewDialog
import com.cydelor.mobileapp.ui.dialog.SendSuggestionDialog

class ReviewHelper {

    /**
     * Callers use done() to learn that the prompt sequence is over, whichever path the user took.
     */
    interface IReviewDoneListener {
        fun done()
    }

    companion object {

        fun showReviewDialog(activity: Activity, reviewDoneListener: IReviewDoneListener) {
            RequestReviewDialog(activity).run {
                // The click paths pass reviewDoneListener on instead of calling it here, so done()
                // on those paths comes from the suggestion dialog or the review flow.
                init(
                    sosoClickListener = {
                        SendSuggestionDialog(activity).run {
                            init(reviewDoneListener)
                            show()
                        }
                    },
                    likeClickListener = {
                        startReviewProcess(activity, reviewDoneListener)
                    }
                )
                // Backing out of the first dialog by cancelling it ends the sequence at once.
                setOnCancelListener {
                    reviewDoneListener.done()
                }

                show()
            }
        }

        fun startReviewProcess(activity: Activity, googleReviewProcessDoneListener: IReviewDoneListener) {
            // Each call creates a new ReviewManager.
            val manager = ReviewManagerFactory.create(activity)
            // done() is called whether or not requestReviewFlow succeeds. On failure the error is
            // logged and the listener is notified.
            manager.requestReviewFlow().addOnCompleteListener { request ->
                CustomLogger.info("requestReviewFlow result : ${request.isSuccessful}")
                if (request.isSuccessful) {
                    val reviewInfo = request.result
                    CustomLogger.info("requestReviewFlow end, launchReviewFlow")
                    // addOnCompleteListener runs whether the launch task succeeds or fails, so
                    // done() follows in both cases.
                    manager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener {
                        CustomLogger.info("requestReviewFlow reviewProcess finished")
                        googleReviewProcessDoneListener.done()
                    }
                } else {
                    CustomLogger.info("requestReviewFlow error : ${request.exception?.stackTrace}")
                    googleReviewProcessDoneListener.done()
                }
            }
        }
    }
}
