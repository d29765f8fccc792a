/*
 * Sets up a NonLeakingWebView for the app's web content and shares the API client's login session
 * with it, and separately reports whether the device is on a cellular or Wi-Fi network.
 * setCustomWebViewSetting first applies the WebSettings, then wipes the WebView cookie store and
 * refills it from the session cookies in RetroClient.cookieJar. Those copied cookies are in place
 * only after it returns. isNetworkConnected reads the active network's capabilities from
 * ConnectivityManager.
 */
package com.cydelor.mobileapp.util

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import com.cydelor.mobileapp.AppConstants
import com.cydelor.mobileapp.SamSamM2Application
import com.cydelor.mobileapp.network.RetroClient
import com.cydelor.mobileapp.ui.NonLeakingWebView
import java.util.Locale
import okhttp3.Cookie
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class NetworkUtils {

    companion object {

        fun setCustomWebViewSetting(customWebView: NonLeakingWebView) {
           customWebView.settings.apply {

               this.javaScriptEnabled = true
               this.domStorageEnabled = true
               this.setSupportMultipleWindows(true)
               this.builtInZoomControls  = true
               this.displayZoomControls  = false
               this.loadWithOverviewMode = true
               this.useWideViewPort      = true
               // Pages are always fetched from the network rather than the WebView cache.
               this.cacheMode            = WebSettings.LOAD_NO_CACHE

               this.setRenderPriority(WebSettings.RenderPriority.HIGH)
               this.mediaPlaybackRequiresUserGesture = false
               this.setJavaScriptCanOpenWindowsAutomatically(true);
               this.loadsImagesAutomatically  = true;

               // HTTP resources requested from an HTTPS page are blocked.
               this.mixedContentMode          = WebSettings.MIXED_CONTENT_NEVER_ALLOW;
               this.allowFileAccess           = true
               this.allowContentAccess        = true



               this.setUserAgentString(this.userAgentString)
               this.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING

               //최적화
               customWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
               customWebView.isFocusableInTouchMode = true

           }

            //쿠키 설정
            val cm = CookieManager.getInstance()
            cm.apply {
                this.setAcceptCookie(true)
                this.setAcceptThirdPartyCookies(customWebView, true)

                /* 기존쿠키 삭제 처리*/
                this.removeAllCookies(null)
                this.flush()

                //리트로핏에서 사용중인 쿠키를 가져온다.
                val apiCookieJar = RetroClient.cookieJar
                apiCookieJar?.let {
                    // AppConstants.urlBase must parse as an http or https URL; otherwise
                    // toHttpUrlOrNull returns null and the !! throws.
                    val url: HttpUrl = AppConstants.urlBase.toHttpUrlOrNull()!!
                    // Takes only the jar's cookies that match the base URL, so cookies for other
                    // hosts are never copied.
                    val nowCookieList: List<Cookie> = it.loadForRequest(url)

                    nowCookieList.forEach { item ->
                        //session, sessid  가 이름에 포함된 쿠키만 걸러서 쿠키 심는다.
                        if (item.name.lowercase(Locale.getDefault()).contains("session") || item.name.lowercase(
                                Locale.getDefault()
                            ).contains("sessid")
                        ) {
                            // Only the name and value are copied, so path, expiry and secure
                            // attributes are dropped. For example, PHPSESSID=abc passes the filter
                            // through "sessid" and is set as "PHPSESSID=abc;".
                            val cookieString = "${item.name}=${item.value};"
                            this.setCookie(item.domain, cookieString)
                        }
                    }
                }
            }
        }

        fun isNetworkConnected(): Boolean {
            val connectivityManager = SamSamM2Application.context.getSystemService(ConnectivityManager::class.java)
            // Returns false when there is no active network, when it has no capabilities, or when
            // its only transports are others such as Ethernet.
            connectivityManager.activeNetwork?.let { network ->
                connectivityManager.getNetworkCapabilities(network)?.let { networkCapabilities ->
                    return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                } ?: return false
            } ?: return false
        }
    }
}
