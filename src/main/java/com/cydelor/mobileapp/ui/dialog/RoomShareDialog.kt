/*
 * Presents a bottom sheet with two ways to share one room: a Kakao feed message built from the
 * room details, or copying the room's share URL to the clipboard. init wires the buttons, and the
 * click handlers keep the room id and details to pass to shareTokakao when the Kakao row is
 * tapped. That method sends the feed through the KakaoTalk app when it can, and otherwise opens a
 * web sharer page in a browser tab.
 */
package com.cydelor.mobileapp.ui.dialog

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.kakao.sdk.common.util.KakaoCustomTabsClient
import com.kakao.sdk.share.ShareClient
import com.kakao.sdk.share.WebSharerClient
import com.kakao.sdk.template.model.Button
import com.kakao.sdk.template.model.Content
import com.kakao.sdk.template.model.FeedTemplate
import com.kakao.sdk.template.model.Link
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.databinding.DialogRoomShareBinding
import com.cydelor.mobileapp.network.model.RoomDetailInfoResult
import com.cydelor.mobileapp.util.CustomLogger
import com.cydelor.mobileapp.util.PopupUtil
import com.cydelor.mobileapp.util.ProgressDialogHelper
import com.cydelor.mobileapp.util.image.ImageHandler

class RoomShareDialog(val activity: Activity) : BottomSheetDialogView(activity) {

    private lateinit var binding: DialogRoomShareBinding

    override fun inflateView(inflater: LayoutInflater): View {
        binding = DialogRoomShareBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Must run after inflateView has assigned the binding, since the lateinit field throws if read
     * earlier. The closures capture roomDetailInfoResult, so a later tap uses the details given
     * here.
     */
    fun init(roomId: Int, roomDetailInfoResult: RoomDetailInfoResult) {
        binding.closeButton.setOnClickListener { dismiss() }
        binding.shareKakaoLayout.setOnClickListener {
            shareTokakao(roomId, roomDetailInfoResult)
        }
        binding.shareLinkLayout.setOnClickListener {
            val roomShareUrl = roomDetailInfoResult.roomShareUrl
            // A null share URL makes the tap do nothing: no clip is set and no toast is shown.
            if (roomShareUrl != null) {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip label is the app name, and the clip text is the URL itself.
                clipboard.setPrimaryClip(ClipData.newPlainText(activity.getString(R.string.app_name), roomShareUrl))
                PopupUtil.showBottomToast(activity, "링크가 복사되었습니다.")
            }
        }
    }

    private fun shareTokakao(roomId: Int, roomDetailInfoResult: RoomDetailInfoResult) {
        // Null room fields and a null share URL fall back to empty strings, so the template is
        // always built. The app button has no web URL. Its Android execution parameters are those
        // of a "room" link (type, idx), which MainTabActivity opens; iOS gets roomId.
        val feed = FeedTemplate(
            content = Content(
                title = roomDetailInfoResult.roomInfo?.room_name ?: "",
                description = roomDetailInfoResult.roomInfo?.room_description ?: "",
                imageUrl = ImageHandler.getImageFullUrl(roomDetailInfoResult.roomInfo?.pic_main ?: "", ImageHandler.Companion.ImageType.W750H560),
                link = com.kakao.sdk.template.model.Link(
                    webUrl = roomDetailInfoResult.roomShareUrl ?: "",
                    mobileWebUrl = roomDetailInfoResult.roomShareUrl ?: ""
                )
            ),
            buttons = listOf(
                Button(
                    title = "웹으로 보기", link = Link(
                        webUrl = roomDetailInfoResult.roomShareUrl ?: "",
                        mobileWebUrl = roomDetailInfoResult.roomShareUrl ?: ""
                    )
                ),
                Button(
                    title = "앱으로 보기",
                    link = Link(
                        androidExecutionParams = mapOf("type" to "room", "idx" to roomId.toString()),
                        iosExecutionParams = mapOf("roomId" to roomId.toString())
                    )
                )
            )
        )

        // The route is chosen at tap time, so the same dialog may use the app on one device and
        // the browser on another.
        if (ShareClient.instance.isKakaoTalkSharingAvailable(context)) {
            // 카카오톡으로 카카오톡 공유 가능
            ProgressDialogHelper.show(activity)
            // The progress dialog shown just above is dismissed first in the callback, so it
            // closes on both the error path and the success path.
            ShareClient.instance.shareDefault(context, feed) { sharingResult, error ->
                ProgressDialogHelper.dismiss()
                // On error nothing is shown to the user; the failure is only logged.
                if (error != null) {
                    CustomLogger.error("카카오톡 공유 실패 :$error")
                } else if (sharingResult != null) {
                    CustomLogger.info("카카오톡 공유 성공 ${sharingResult.intent}")
                    // The callback hands back an intent instead of opening KakaoTalk itself;
                    // starting it here is what brings up the share screen.
                    activity.startActivity(sharingResult.intent)

                    CustomLogger.info("Warning Msg: ${sharingResult.warningMsg}")
                    CustomLogger.info("Argument Msg: ${sharingResult.argumentMsg}")
                }
            }
        }
        else {
            // 카카오톡 설치되어 있지 않음, 기본 웹 브라우저로 카카오톡 공유 페이지 열기
            val sharerUrl = WebSharerClient.instance.makeDefaultUrl(feed)
            // CustomTabs으로 웹 공유 가능
            try {
                // A Custom Tab in the default browser is tried first; an
                // UnsupportedOperationException sends control to the fallback below.
                KakaoCustomTabsClient.openWithDefault(context, sharerUrl)
            } catch (e: UnsupportedOperationException) {
                // CustomTabs으로 웹 공유 불가능, 외부 브라우저로 열기
                try {
                    // The second attempt opens the sharer URL in an external browser; if no
                    // activity can handle it, the exception is caught and the tap ends with no
                    // message.
                    KakaoCustomTabsClient.open(context, sharerUrl)
                } catch (e: ActivityNotFoundException) {
                }
            }
        }
    }

}
