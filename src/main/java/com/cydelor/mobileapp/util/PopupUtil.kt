/*
 * Builds and shows modal dialogs for an Activity, and passes toasts through to ToastHelper. Each
 * dialog method creates a new Dialog with the transparent-background theme and inflates a layout
 * with a null parent. It fills in the title and body, wires buttons that dismiss the dialog before
 * calling any caller listener, sets cancel behavior and calls show(). The one-button and
 * block-user dialogs reuse the two-button dialog's popup layout and hide its left button and
 * spacer, while the approve-ready dialog uses its own layout. No dialog reference is returned, so
 * callers cannot dismiss a dialog themselves.
 */
package com.cydelor.mobileapp.util

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.cydelor.mobileapp.R

class PopupUtil {
    companion object {

        /**
         * Writes the dim amount into the window attributes and assigns them back so the change is
         * applied, then adds FLAG_DIM_BEHIND so the content behind the dialog is darkened by that
         * amount; window!! throws if the dialog has no window.
         */
        private fun setDimBehind(dialog: Dialog, dimAmount: Float) {
            val window = dialog.window!!
            val layoutParams = window.attributes
            layoutParams.dimAmount = dimAmount
            window.attributes = layoutParams
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        /**
         * Shows the sign-in-needed prompt through the two-button dialog. The positive button runs
         * onClickListener, and the close button only dismisses because its listener is null. The
         * dialog can be cancelled by back press or an outside touch, with no cancel listener.
         */
        fun showAuthNeedDialog(activity: Activity, onClickListener: View.OnClickListener) {
            val title = activity.getString(R.string.user_auth_need)
            val subTitle = activity.getString(R.string.user_auth_need_sub)
            val positiveButtonText = activity.getString(R.string.user_auth_start)
            val negativeButtonText = activity.getString(R.string.close)

            showTwoButtonDialog(
                activity,
                title,
                subTitle,
                positiveButtonText,
                onClickListener,
                negativeButtonText,
                null,
                true,
                null
            )
        }

        /**
         * Delegates straight to ToastHelper and creates no dialog.
         */
        fun showBottomToast(activity: Activity, message: String){
            ToastHelper.showToast1second(activity, message)
        }

        /**
         * With the default cancelable=false, the only way to close this dialog is its single
         * button.
         */
        fun showOneButtonDialog(
            activity: Activity,
            title: String,
            subTitle: String = "",
            buttonText: String = "",
            clickListener: View.OnClickListener? = null,
            cancelable: Boolean = false
        ) {
            val dialog = Dialog(activity, R.style.Theme_TransparentBackground)
            val view = LayoutInflater.from(activity).inflate(R.layout.popup_layout, null) as ViewGroup
            dialog.setContentView(view)
            val titleTextView = view.findViewById<TextView>(R.id.titleTextView)
            titleTextView.text = title
            val bodyTextView = view.findViewById<TextView>(R.id.bodyTextView)
            // An empty subtitle sets the body to GONE so it takes no space instead of leaving a
            // blank line.
            if (subTitle.isEmpty()) {
                bodyTextView.visibility = View.GONE
            } else {
                bodyTextView.visibility = View.VISIBLE
                bodyTextView.text = subTitle
            }
            // Hiding the left button and its spacer leaves only the right button in the shared
            // layout.
            val leftGrayButton = view.findViewById<TextView>(R.id.leftGrayButton)
            leftGrayButton.visibility = View.GONE
            val leftButtonGab = view.findViewById<View>(R.id.leftButtonGab)
            leftButtonGab.visibility = View.GONE
            val rightBlackButton = view.findViewById<TextView>(R.id.rightBlackButton)
            // A blank buttonText falls back to R.string.ok, so the button is never shown empty.
            if (buttonText.isEmpty()) {
                rightBlackButton.text = activity.getString(R.string.ok)
            } else {
                rightBlackButton.text = buttonText
            }
            // Dismiss runs before the listener, so a listener that opens another dialog or
            // finishes the activity does so after this dialog is closed.
            rightBlackButton.setOnClickListener { v: View ->
                dialog.dismiss()
                clickListener?.onClick(v)
            }
            // One flag drives both back-press cancel and outside-touch cancel.
            dialog.setCancelable(cancelable)
            dialog.setCanceledOnTouchOutside(cancelable)
            dialog.show()
        }

        fun showApproveReadyDialog(activity: Activity) {
            val dialog = Dialog(activity, R.style.Theme_TransparentBackground)
            val view = LayoutInflater.from(activity).inflate(R.layout.approve_ready_layout, null) as ViewGroup
            dialog.setContentView(view)
            val bodyTextView = view.findViewById<TextView>(R.id.bodyTextView)
            val txt = activity.getString(R.string.answer_limit_time)
            val limitTimeTxt = activity.getString(R.string.max_hour_24)
            // The limit-time string is spread as the single vararg section, passed with the full
            // message to Utils.getSectionOfTextBold.
            bodyTextView.text = Utils.getSectionOfTextBold(txt, *arrayOf(limitTimeTxt))
            val rightBlackButton = view.findViewById<TextView>(R.id.okBlackButton)
            rightBlackButton.setOnClickListener { v: View? -> dialog.dismiss() }
            // This notice can be cancelled by back press or an outside touch, and OK only
            // dismisses it.
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
            dialog.show()
        }

        fun showBlockUserDialog(activity: Activity, okClickListener: View.OnClickListener? = null) {
            val dialog = Dialog(activity, R.style.Theme_TransparentBackground)
            val view = LayoutInflater.from(activity).inflate(R.layout.popup_layout, null) as ViewGroup
            dialog.setContentView(view)
            val titleTextView = view.findViewById<TextView>(R.id.titleTextView)
            titleTextView.text = activity.getString(R.string.ask_cs)
            val bodyTextView = view.findViewById<TextView>(R.id.bodyTextView)
            bodyTextView.visibility = View.VISIBLE
            val tempMessage = activity.getString(R.string.ask_cs_message)
            // CS_EMAIL is read from preferences and substituted into the message format. If it was
            // never stored, getStringPreference yields an empty string and the message shows an
            // empty slot.
            val message = String.format(tempMessage, PreferenceHelper.getStringPreference("CS_EMAIL"))
            bodyTextView.text = message
            val leftGrayButton = view.findViewById<TextView>(R.id.leftGrayButton)
            leftGrayButton.visibility = View.GONE
            val leftButtonGab = view.findViewById<View>(R.id.leftButtonGab)
            leftButtonGab.visibility = View.GONE
            val rightBlackButton = view.findViewById<TextView>(R.id.rightBlackButton)
            rightBlackButton.text = activity.getString(R.string.ok)
            rightBlackButton.setOnClickListener { v: View ->
                dialog.dismiss()
                okClickListener?.onClick(v)
            }
            // Not cancelable: only OK closes the dialog, and okClickListener runs afterwards.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        }

        // 단순 확인용 OK 버튼 이외에 2개의 버튼 지정이 필요할 경우 이 화면을 사용한다.
        fun showTwoButtonDialog(
            activity: Activity,
            title: String,
            subTitle: String = "",
            positiveButtonText: String,
            positiveClickListener: View.OnClickListener? = null,
            negativeButtonText: String,
            negativeClickListener: View.OnClickListener? = null,
            cancelable: Boolean = false,
            cancelListener: DialogInterface.OnCancelListener? = null
        ) {
            val dialog = Dialog(activity, R.style.Theme_TransparentBackground)
            val view = LayoutInflater.from(activity).inflate(R.layout.popup_layout, null) as ViewGroup
            dialog.setContentView(view)

            val titleTextView = view.findViewById<TextView>(R.id.titleTextView)
            titleTextView.text = title

            val bodyTextView = view.findViewById<TextView>(R.id.bodyTextView)
            if (subTitle.isEmpty()) {
                bodyTextView.visibility = View.GONE
            } else {
                bodyTextView.visibility = View.VISIBLE
                bodyTextView.text = subTitle
            }

            val leftGrayButton = view.findViewById<TextView>(R.id.leftGrayButton)
            // Unlike the one-button variant, the left button and its spacer are made visible here.
            leftGrayButton.visibility = View.VISIBLE
            // Empty button texts fall back to R.string.cancel on the left and R.string.ok on the
            // right.
            if (negativeButtonText.isEmpty()) {
                leftGrayButton.text = activity.getString(R.string.cancel)
            } else {
                leftGrayButton.text = negativeButtonText
            }
            leftGrayButton.setOnClickListener { v ->
                dialog.dismiss()
                negativeClickListener?.onClick(v)
            }

            val leftButtonGab = view.findViewById<View>(R.id.leftButtonGab)
            leftButtonGab.visibility = View.VISIBLE

            val rightBlackButton = view.findViewById<TextView>(R.id.rightBlackButton)
            if (positiveButtonText.isEmpty()) {
                rightBlackButton.text = activity.getString(R.string.ok)
            } else {
                rightBlackButton.text = positiveButtonText
            }
            rightBlackButton.setOnClickListener { v ->
                dialog.dismiss()
                positiveClickListener?.onClick(v)
            }

            dialog.setCancelable(cancelable)
            dialog.setCanceledOnTouchOutside(cancelable)
            // The cancel listener fires only on back-press or outside-touch cancellation, and only
            // when cancelable is true. Button clicks call dismiss(), which does not trigger it.
            dialog.setOnCancelListener(cancelListener)

            dialog.show()
        }
    }
}
