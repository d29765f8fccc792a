/*
 * A WebView subclass that sets up its own page client, chrome client and JavaScript bridge in its
 * constructor, then passes page events, bridge payloads and close requests to one
 * IPageLoadingEventListener. MyWebViewClient decides where each navigation goes: intent:, market:,
 * tel: and sms: links start other activities, and all other URLs load back into the view.
 * CustomWebChromeClient shows JavaScript dialogs, fullscreen video, the photo picker and location
 * prompts, using the activity given through setActivity. The pending file-chooser and geolocation
 * callbacks live in the companion object, so all instances share them. Call setActivity before
 * those features are needed; without it they fall back or do nothing.
 */
package com.cydelor.mobileapp.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import co.ab180.airbridge.Airbridge
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.gun0912.tedpermission.PermissionListener
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.SamSamM2Application
import com.cydelor.mobileapp.activity.BaseActivity
import com.cydelor.mobileapp.util.CustomLogger
import com.cydelor.mobileapp.util.PermissionHelper
import com.cydelor.mobileapp.util.PopupUtil
import gun0912.tedimagepicker.builder.TedImagePicker
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.util.Locale

/**
 * Both constructors run setWebView, so every instance has its clients and bridge before it loads
 * anything. The constructing context must be an Activity, or the cast in setWebView throws.
 */
class NonLeakingWebView : WebView {

    /**
     * Assigned in setWebView during construction, so clearWebViewHistory can be called on any
     * built instance.
     */
    lateinit var mWebViewClient: MyWebViewClient
    /**
     * When this is null, alerts and confirms resolve at once without a dialog, and the SSL dialog,
     * fullscreen video and photo picker are skipped.
     */
    private var mBaseActivity: BaseActivity? = null
    /**
     * Receives page start, progress, finish, bridge data and close requests. If it is null, those
     * events are dropped.
     */
    private var pageEventListener: IPageLoadingEventListener? = null

    fun setPageEventListener(listener: IPageLoadingEventListener?) {
        pageEventListener = listener
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setWebView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        setWebView(context)
    }

    /**
     * The bridge is registered as "androidWebview", so page scripts call
     * window.androidWebview.<method>(...). The Airbridge web token is read from a string resource
     * of the constructing activity.
     */
    private fun setWebView(context: Context) {

        mWebViewClient = MyWebViewClient(context as Activity)
        webViewClient = mWebViewClient
        webChromeClient = CustomWebChromeClient(context)
        addJavascriptInterface(AndroidBridge(), "androidWebview")

        Airbridge.setJavascriptInterface(
            this,
            context.getString(R.string.airbridge_sdk_web_token)
        )
    }

    /**
     * Only sets a flag. The history is cleared in the next onPageFinished, after the new page has
     * finished, so that page stays as the only entry.
     */
    fun clearWebViewHistory() {
        mWebViewClient.clearWebViewHistory()
    }

    /**
     * Passing null to a pending file-chooser callback tells WebView the choice was cancelled.
     * Clearing the shared field afterwards lets the next chooser request start fresh. If nothing
     * is pending, this does nothing.
     */
    internal fun setValueCallbackInit() {

        if (valueCallback != null) {
            valueCallback!!.onReceiveValue(null)
            valueCallback = null
        }
    }

    /**
     * Every load made through this instance is logged here, including the ones
     * shouldOverrideUrlLoading sends back into this view.
     */
    override fun loadUrl(url: String) {

        val extraHeaders = HashMap<String, String>()

        CustomLogger.info("NonLeakingWebView loadUrl : $url")
        if (extraHeaders.isNotEmpty()) {
            super.loadUrl(url, extraHeaders)
        } else {
            super.loadUrl(url)
        }
    }

    /**
     * Field.set(null, null) clears the static field that the companion initializer looked up by
     * reflection. Both steps swallow exceptions, so super.destroy() is always reached.
     * clearCache(true) also deletes cached disk files.
     */
    override fun destroy() {
        try {
            if (sConfigCallback != null) {
                sConfigCallback!![null] = null
            }
        } catch (ex: Exception) {
            // Ignore it.
        }

        try {
            clearCache(true)
        } catch (e: Exception) {
        }

        super.destroy()
    }

    /**
     * Activity used for dialogs, fullscreen video and the photo picker. Passing null turns those
     * features off.
     */
    fun setActivity(baseActivity: BaseActivity?) {
        mBaseActivity = baseActivity
    }

    /**
     * onStart and onEnd come from page start and finish, onProgressChanged gets WebView's 0 to 100
     * progress, onDataReceived gets bridge payloads, and close comes from closeWebviewPopup.
     */
    interface IPageLoadingEventListener {
        fun onStart()
        fun onProgressChanged(progress: Int)
        fun onEnd()
        fun onDataReceived(bundle: Bundle)
        fun close()
    }

    inner class AndroidBridge {

        @JavascriptInterface
        fun openRoomPage(rid: Int) {
            CustomLogger.info("NonLeakingWebView JavascriptInterface openRoomPage : $rid")
            // The payload holds only the int key ROOM_ID. Every bridge method goes through
            // onDataReceived, so the receiver tells payloads apart by which keys they contain.
            Bundle().apply {
                putInt("ROOM_ID", rid)
            }.let {
                pageEventListener?.onDataReceived(it)
            }
        }

        /**
         * Kmcert Result
         */
        @JavascriptInterface
        fun finishKmcert(
            realname: String,
            phone_number: String,
            birthday: String,
            gender: String,
            ci: String,
            di: String
        ) {
            CustomLogger.info(
                "NonLeakingWebView JavascriptInterface finishKmcert realname : $realname, phone_number : $phone_number, birthday : $birthday, gender : $gender"
            )
            // Keys in this payload are upper case, unlike the lower-case keys of the location
            // payload.
            Bundle().apply {
                putString("REALNAME", realname)
                putString("PHONE_NUMBER", phone_number)
                // 생년월일
                putString("BIRTHDAY", birthday)
                // 성별
                putString("GENDER", gender)
                // 두 개의 소중한변수
                putString("CI", ci)
                putString("DI", di)
            }.let {
                pageEventListener?.onDataReceived(it)
            }
        }

        /**
         * Location result
         */
        @JavascriptInterface
        fun applyLocationInfo(
            addr_zipcode: String,
            addr_lot: String,
            addr_street: String,
            state: String,
            province: String,
            town: String,
            subway: String,
            school: String,
            lat: String,
            lng: String
        ) {
            CustomLogger.info(
                "NonLeakingWebView JavascriptInterface applyLocationInfo addr_zipcode : " +
                        "$addr_zipcode, addr_lot : $addr_lot, addr_street : $addr_street, " +
                        "state : $state,  province : $province, town: $town, " +
                        "subway : $subway, school : $school,  lat : $lat, lng: $lng"
            )
            // All ten values, lat and lng included, are stored as strings, so the receiver must
            // parse any numbers itself.
            Bundle().apply {
                putString("addr_zipcode", addr_zipcode)
                putString("addr_lot", addr_lot)
                putString("addr_street", addr_street)
                putString("state", state)
                putString("province", province)
                putString("town", town)
                putString("subway", subway)
                putString("school", school)
                putString("lat", lat)
                putString("lng", lng)
            }.let {
                pageEventListener?.onDataReceived(it)
            }
        }

        @JavascriptInterface
        fun closeWebviewPopup() {
            CustomLogger.info("NonLeakingWebView JavascriptInterface closeWebviewPopup")
            // The listener decides how to close. With no listener, the call has no effect.
            pageEventListener?.close()
        }
    }

    /**
     * Holds the context only through a WeakReference, so a pending navigation callback does not
     * keep the Activity alive.
     */
    inner class MyWebViewClient(context: Context) : WebViewClient() {

        /**
         * Set by clearWebViewHistory and reset in onPageFinished, so each request clears history
         * once.
         */
        private var clearHistory = false

        fun clearWebViewHistory() {
            clearHistory = true
        }

        /**
         * If the referenced context has been collected, shouldOverrideUrlLoading returns true and
         * does nothing with the URL.
         */
        protected var contextRef: WeakReference<Context>
        var INTENT_PROTOCOL_START: String = "intent:"
        var INTENT_PROTOCOL_INTENT: String = "#Intent;"
        var INTENT_PROTOCOL_PACKAGE: String = ";package="
        var INTENT_PROTOCOL_SCHEME: String = ";scheme="
        var INTENT_PROTOCOL_END: String = ";"
        var GOOGLE_PLAY_STORE_PREFIX: String = "market://details?id="

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError) {
            super.onReceivedSslError(view, handler, error)
            mBaseActivity?.let { activity ->
                PopupUtil.showTwoButtonDialog(
                    activity,
                    activity.getString(R.string.information),
                    activity.getString(R.string.msg_ssl_error),
                    activity.getString(R.string.ok),
                     {
                        handler.proceed()
                    },
                    activity.getString(R.string.cancel),
                     {
                        handler.cancel()
                    }
                )
            }
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            try {
                // These two error codes are returned early and never reported to Crashlytics.
                if (error.errorCode == ERROR_UNKNOWN || error.errorCode == ERROR_HOST_LOOKUP) {
                    return
                }
                val errorMessage = error.description.toString()
                val logMessage = """
                            webView onReceivedError
                            ErrorCode : ${error.errorCode}
                            Description : $errorMessage
                            request.getUrl : ${request.url}
                            view.getUrl : ${view.url}
                            """.trimIndent()
                if (!TextUtils.isEmpty(errorMessage)) {
                    // The first matching keyword wins, checked in the order OUT, ABORT, CLOSE,
                    // RESET, REFUSE. For example, "net::ERR_CONNECTION_TIMED_OUT" is filed as a
                    // timeout, and a description with none of the keywords goes to
                    // recordUnknownException.
                    val errorMessageUpperCase = errorMessage.uppercase(Locale.getDefault())
                    if (errorMessageUpperCase.contains("OUT")) {
                        recordExceptionTimeOut(logMessage)
                    } else if (errorMessageUpperCase.contains("ABORT")) {
                        recordExceptionAbort(logMessage)
                    } else if (errorMessageUpperCase.contains("CLOSE")) {
                        recordExceptionClosed(logMessage)
                    } else if (errorMessageUpperCase.contains("RESET")) {
                        recordExceptionReset(logMessage)
                    } else if (errorMessageUpperCase.contains("REFUSE")) {
                        recordExceptionRefuse(logMessage)
                    } else {
                        recordUnknownException(logMessage)
                    }
                } else {
                    // An empty description is still reported, but with onReceivedError as the top
                    // frame instead of one of the helpers.
                    FirebaseCrashlytics.getInstance().recordException(Throwable(logMessage))
                }
            } catch (e: Exception) {
                // Any failure while reporting is logged, so the callback never throws back into
                // WebView.
                CustomLogger.logException(e)
            }
        }

        /**
         * A Throwable records its stack trace where it is created. Building one inside each helper
         * makes that helper the top frame of the report, so reports from different helpers can be
         * told apart.
         */
        private fun recordUnknownException(logMessage: String) {
            val exception = Throwable(logMessage)
            FirebaseCrashlytics.getInstance().recordException(exception)
        }

        private fun recordExceptionTimeOut(logMessage: String) {
            val exception = Throwable(logMessage)
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
        private fun recordExceptionAbort(logMessage: String) {
            val exception = Throwable(logMessage)
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
        private fun recordExceptionClosed(logMessage: String) {
            val exception = Throwable(logMessage)
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
        private fun recordExceptionReset(logMessage: String) {
            val exception = Throwable(logMessage)
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
        private fun recordExceptionRefuse(logMessage: String) {
            val exception = Throwable(logMessage)
            FirebaseCrashlytics.getInstance().recordException(exception)
        }

        /**
         * Always returns true, so WebView never loads a URL by itself. Ordinary URLs are loaded
         * again through view.loadUrl, which for this instance goes through the logging loadUrl
         * override.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {

            CustomLogger.info("NonLeakingWebView shouldOverrideUrlLoading url : $url")
            try {
                val context = contextRef.get() ?: return true


                // intent 처리
                if (url.startsWith(INTENT_PROTOCOL_START)) {
                    val customUrlStartIndex = INTENT_PROTOCOL_START.length
                    val customUrlEndIndex = url.indexOf(INTENT_PROTOCOL_INTENT)
                    // Without the "#Intent;" token there is nothing to split, so the whole URL is
                    // loaded into the view as is.
                    if (customUrlEndIndex < 0) {
                        view.loadUrl(url)
                    } else {
                        // With the example above, the prefix ends at 7 and "#Intent;" starts at
                        // 14, so customUrl is "//open/".
                        val customUrl = url.substring(customUrlStartIndex, customUrlEndIndex)
                        val schemeStartIndex = url.indexOf(INTENT_PROTOCOL_SCHEME)
                        var realUrl = customUrl
                        if (schemeStartIndex >= 0) {
                            val schemeEndValue =
                                url.substring(schemeStartIndex + INTENT_PROTOCOL_SCHEME.length)
                            // The scheme value runs up to the next ";", or to the end of the URL
                            // if there is none. In the example, "myapp;package=..." gives "myapp".
                            val schemeEndIndex = schemeEndValue.indexOf(INTENT_PROTOCOL_END)
                            val schemeValue =
                                schemeEndValue.substring(
                                    0,
                                    if (schemeEndIndex < 0) schemeEndValue.length else schemeEndIndex
                                )
                            val realUrlSchemeIndex = customUrl.substring(0, 2)
                            if (realUrlSchemeIndex == "//") realUrl = "$schemeValue:$realUrl"
                        }
                        try {
                            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(realUrl)))
                        } catch (e: Exception) {
                            val packageEndValue =
                                url.substring(url.indexOf(INTENT_PROTOCOL_PACKAGE) + INTENT_PROTOCOL_PACKAGE.length)
                            val packageEndIndex = packageEndValue.indexOf(INTENT_PROTOCOL_END)
                            val marketParam = packageEndValue.substring(
                                0,
                                if (packageEndIndex < 0) packageEndValue.length else packageEndIndex
                            )
                            val marketIntent = Intent(Intent.ACTION_VIEW)
                            marketIntent.data = Uri.parse(GOOGLE_PLAY_STORE_PREFIX + marketParam)
                            context.startActivity(marketIntent)
                        }
                    }
                    return true
                } else if (Uri.parse(url).scheme == "market") {
                    try {
                        val marketIntent = Intent(Intent.ACTION_VIEW)
                        marketIntent.data = Uri.parse(url)
                        context.startActivity(marketIntent)
                        return true
                    } catch (e: ActivityNotFoundException) {
                        val uri = Uri.parse(url)
                        view.loadUrl("http://play.google.com/store/apps/" + uri.host + "?" + uri.query)
                        return true
                    }
                } else if (url.startsWith("tel:")) {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call.
                    context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url)))
                    return true
                } else if (url.startsWith("sms:")) {
                    // ACTION_SENDTO with the sms: URI opens a messaging app addressed to that
                    // number.
                    context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(url)))
                    return true
                }

                view.loadUrl(url)

            } catch (e: java.lang.RuntimeException) {
                return true
            }

            return true
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            CustomLogger.info("NonLeakingWebView onPageStarted url : $url")
            super.onPageStarted(view, url, favicon)
            // Sent before the page finishes; onEnd follows from onPageFinished.
            pageEventListener?.onStart()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            CustomLogger.info("NonLeakingWebView onPageFinished url : $url")
            // Cleared only after the page finishes, so the page just loaded survives as the
            // current entry and earlier entries are removed.
            if (clearHistory) {
                CustomLogger.error("NonLeakingWebView onPageFinished clearHistory")
                clearHistory = false
                this@NonLeakingWebView.clearHistory()
            }

            super.onPageFinished(view, url)
            pageEventListener?.onEnd()
        }

        init {
            contextRef = WeakReference(context)
        }
    }

    /**
     * The context is the Activity passed from setWebView. It is used only to create WebViews for
     * new windows.
     */
    inner class CustomWebChromeClient(private val context: Context?) : WebChromeClient() {
        /**
         * These four fields are set together in onShowCustomView and mostly reset in
         * onHideCustomView. mCustomView being null means no fullscreen view is showing.
         */
        private var mCustomView: View? = null
        private var mCustomViewCallback: CustomViewCallback? = null
        private var mOriginalOrientation = 0
        private var mFullscreenContainer: FrameLayout? = null

        /**
         * Creates a new WebView and hands it to WebView through the transport message, so a window
         * opened by the page loads into it. That WebView gets no clients here and is not added to
         * any layout.
         */
        override fun onCreateWindow(
            view: WebView,
            isDailog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message
        ): Boolean {
            if (context != null) {
                val newWindowWebView = WebView(context)
                val transport = resultMsg.obj as WebViewTransport
                transport.webView = newWindowWebView
                resultMsg.sendToTarget()
            }
            return true
        }

        override fun onJsAlert(
            view: WebView?,
            url: String?,
            message: String?,
            result: JsResult
        ): Boolean {
            // Every JsResult must be resolved, or the page script stays blocked. An empty message
            // or a missing activity confirms at once with no dialog.
            if (TextUtils.isEmpty(message) || mBaseActivity == null) {
                result.confirm()
                return true
            }
            mBaseActivity?.let { activity ->
                PopupUtil.showOneButtonDialog(
                    activity,
                    activity.getString(R.string.information),
                    message!!,
                    activity.getString(R.string.ok),
                     {
                        result.confirm()
                    }
                )
            }
            return true
        }

        override fun onJsConfirm(
            view: WebView?,
            url: String?,
            message: String?,
            result: JsResult
        ): Boolean {
            // The fallback here is cancel, so the page's confirm() returns false when no dialog
            // can be shown.
            if (TextUtils.isEmpty(message) || mBaseActivity == null) {
                result.cancel()
                return true
            }
            mBaseActivity?.let { activity ->
                PopupUtil.showTwoButtonDialog(
                    activity,
                    activity.getString(R.string.information),
                    message!!,
                    activity.getString(R.string.ok),
                     {
                        result.confirm()
                    },
                    activity.getString(R.string.cancel),
                     {
                        result.cancel()
                    }
                )
            }
            return true
        }

        /**
         * Passes WebView's 0 to 100 progress value on to the listener unchanged.
         */
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            CustomLogger.info("NonLeakingWebView webViewProgressEvent : $newProgress")
            pageEventListener?.onProgressChanged(newProgress)
        }

        override fun onShowCustomView(
            view: View?,
            requestedOrientation: Int,
            callback: CustomViewCallback?
        ) {
            CustomLogger.info("NonLeakingWebView onShowCustomView requestedOrientation : $requestedOrientation")
            // The requested orientation is only logged. Landscape is always forced by the
            // two-argument version.
            onShowCustomView(view, callback)
        }

        /**
         * Saves the current orientation, wraps the video view in a black holder over the whole
         * decor view, switches to fullscreen and forces sensor landscape. onHideCustomView undoes
         * these steps.
         */
        override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
            CustomLogger.info("NonLeakingWebView onShowCustomView")

            if (!supportCustomView) {
                return
            }

            mBaseActivity?.let {
                mOriginalOrientation = it.requestedOrientation
                val decor = it.window.decorView as FrameLayout
                mFullscreenContainer = FullscreenHolder(it)
                mFullscreenContainer!!.addView(view, COVER_SCREEN_PARAMS)
                decor.addView(mFullscreenContainer, COVER_SCREEN_PARAMS)
                mCustomView = view
                setFullscreen(true)
                mCustomViewCallback = callback
                it.requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }

            super.onShowCustomView(view, callback)
        }

        override fun onHideCustomView() {
            CustomLogger.info("NonLeakingWebView onHideCustomView")
            if (!supportCustomView) return

            // Returns early when no custom view is showing, so a second hide, or one without a
            // show, changes nothing.
            if (mCustomView == null) {
                return
            }

            mBaseActivity?.let { activity ->
                setFullscreen(false)
                val decor = activity.window.decorView as FrameLayout
                decor.removeView(mFullscreenContainer)
                mFullscreenContainer = null
                mCustomView = null
                mCustomViewCallback!!.onCustomViewHidden()
                activity.requestedOrientation = mOriginalOrientation
            }
        }

        /**
         * An earlier pending callback is first answered with null, so it is not left waiting.
         * Returning true tells WebView that the app will answer the new callback itself, once,
         * through selectMultiPhoto.
         */
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>?>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            if (valueCallback != null) {
                valueCallback!!.onReceiveValue(null)
            }
            valueCallback = null
            valueCallback = filePathCallback
            CustomLogger.info("NonLeakingWebView onShowFileChooser url : ${webView?.url ?: ""}")
            selectMultiPhoto()
            return true
        }

        /**
         * The callback and origin are kept in the shared companion fields, so a newer prompt
         * replaces an older one. On grant, the origin is allowed and the choice is retained.
         */
        override fun onGeolocationPermissionsShowPrompt(
            origin: String, callback: GeolocationPermissions.Callback
        ) {
            locationCallback = callback
            locationOrigin = origin
            PermissionHelper.checkLocationPermission(object : PermissionListener {
                override fun onPermissionGranted() {
                    locationCallback?.invoke(locationOrigin, true, true)
                }

                override fun onPermissionDenied(deniedPermissions: MutableList<String>?) {
                }
            })
        }

        private fun selectSinglePhoto() {
            mBaseActivity?.let { ac ->
                TedImagePicker.with(ac)
                    .showTitle(true)
                    .title(ac.getString(R.string.select_photo))
                    .image()
                    .errorListener { _ ->
                        setValueCallbackInit()
                    }
                    .cancelListener {
                        setValueCallbackInit()
                    }
                    .start { uri ->
                        if (valueCallback != null) {
                            valueCallback!!.onReceiveValue(arrayOf(uri))
                        }
                        valueCallback = null
                    }
            }
        }

        /**
         * Every outcome resolves the callback. Error, cancel and an empty selection send null, and
         * a non-empty selection sends the URIs as an array. With no activity, no picker opens and
         * the callback stays pending until another chooser or setValueCallbackInit answers it.
         */
        private fun selectMultiPhoto() {
            mBaseActivity?.let { ac ->
                TedImagePicker.with(ac)
                    .showTitle(true)
                    .title(ac.getString(R.string.select_photo))
                    .image()
                    .errorListener { _ ->
                        setValueCallbackInit()
                    }
                    .cancelListener {
                        setValueCallbackInit()
                    }
                    .startMultiImage { uriList ->
                        if (valueCallback != null) {
                            if (uriList.isNotEmpty()) {
                                valueCallback!!.onReceiveValue(uriList.toTypedArray())
                            } else setValueCallbackInit()
                        }
                        valueCallback = null
                    }
            }
        }

        /**
         * OR sets only the FLAG_FULLSCREEN bit, and AND with its inverse clears only that bit, so
         * other window flags are kept. Assigning window.attributes back applies the change.
         */
        private fun setFullscreen(enabled: Boolean) {
            mBaseActivity?.let { activity ->
                val window = activity.window
                val winParams = window.attributes
                val bits = WindowManager.LayoutParams.FLAG_FULLSCREEN
                if (enabled) {
                    winParams.flags = winParams.flags or bits
                } else {
                    winParams.flags = winParams.flags and bits.inv()
                    if (mCustomView != null) {
                        mCustomView?.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE)
                    }
                }
                window.attributes = winParams
            }
        }

        /**
         * Returns true for every touch, so touches never reach the views behind the fullscreen
         * video.
         */
        private inner class FullscreenHolder(ctx: Context) : FrameLayout(ctx) {
            init {
                setBackgroundColor(ContextCompat.getColor(ctx, android.R.color.black))
            }

            override fun onTouchEvent(evt: MotionEvent): Boolean {
                return true
            }
        }

        /**
         * This single params object is used both for adding the video to the holder and the holder
         * to the decor, so both fill their parent.
         */
        private val COVER_SCREEN_PARAMS: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * State here is shared by every instance and lasts as long as the class.
     */
    companion object {

        /**
         * Starts true and is never changed in this class, so fullscreen video is always handled.
         */
        private var supportCustomView = true
        private var sConfigCallback: Field? = null
        internal var valueCallback: ValueCallback<Array<Uri>?>? = null
        internal var locationCallback: GeolocationPermissions.Callback? = null
        internal var locationOrigin: String? = null

        /**
         * Runs once, when the class is first initialised, which is before any instance is built.
         * On Android P and later, setDataDirectorySuffix must run before any WebView exists in the
         * process, or it throws. Any failure, including a missing BrowserFrame class or field, is
         * swallowed, and sConfigCallback then stays null, so destroy skips it.
         */
        init {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    WebView.setDataDirectorySuffix(SamSamM2Application.getContext().getString(R.string.app_name))
                }

                sConfigCallback = Class.forName("android.webkit.BrowserFrame")
                    .getDeclaredField("sConfigCallback")
                sConfigCallback?.isAccessible = true

            } catch (ex: Exception) {
                // Ignore it.
            }
        }
    }
}
