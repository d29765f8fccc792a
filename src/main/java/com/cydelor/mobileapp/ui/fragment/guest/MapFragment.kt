/*
 * Shows the map tab as a web page inside a NonLeakingWebView. The start URL comes from the "URL"
 * argument, falling back to AppConstants.mapViewUrl, and refresh can load another URL later. Each
 * load clears the web history first, so the back button only steps through pages reached after the
 * latest load. Page callbacks can open a room's detail from a ROOM_ID or close the screen. The
 * binding is valid only between onCreateView and onDestroyView.
 */
package com.cydelor.mobileapp.ui.fragment.guest

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings

import com.cydelor.mobileapp.AppConstants
import com.cydelor.mobileapp.activity.BaseActivity
import com.cydelor.mobileapp.activity.MainTabActivity
import com.cydelor.mobileapp.databinding.FragmentMapBinding
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.ui.NonLeakingWebView
import com.cydelor.mobileapp.util.CustomLogger
import com.cydelor.mobileapp.util.HouseHelper
import com.cydelor.mobileapp.util.NetworkUtils

/**
 * 지도 탭 프래그먼트
 */
class MapFragment : MainBaseFragment(), MainTabActivity.TabFragmentEventListener {

    private var _binding: FragmentMapBinding? = null

    /**
     * Reading binding while _binding is null throws, so it must not be used after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentMapBinding.inflate(inflater, container, false)
        val rootView: View = binding.root

        return rootView
    }

    override fun onDestroyView() {
        // The WebView is destroyed while the binding still exists, because the binding is the only
        // way to reach it, and _binding is cleared last.
        binding.mapWebView.destroy()
        super.onDestroyView()
        _binding = null
    }

    override fun onBackPressed(): Boolean {
        // The back press is consumed while the WebView has pages to go back to; otherwise the base
        // fragment decides.
        if(binding.mapWebView.canGoBack()) {
            binding.mapWebView.goBack()
            return true
        }

        return super.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var mapViewURL = AppConstants.mapViewUrl

        val args = arguments
        if(args != null) {
            val url = args.getString("URL")
            // A missing or empty "URL" argument keeps the default map address.
            if (url != null &&  url.isNotEmpty()) {
                mapViewURL = url
            }
        }

        // initView runs before the first load, so the settings and page listener already apply to
        // the first page.
        initView()

        CustomLogger.info("mapView onViewCreated url : $mapViewURL")
        loadUrl(mapViewURL)
    }

    override fun refresh(bundle: Bundle?) {
        // A null bundle or an empty URL leaves the current page as it is.
        if(bundle != null) {
            val url = bundle.getString("URL")
            CustomLogger.info("mapView refresh url : $url")
            if (url != null && url.isNotEmpty()) {
                loadUrl(url)
            }
        }
    }

    override fun scrollTop() {

    }

    override fun isScrollPositionTop(): Boolean {
        // This always reports the top, matching scrollTop, which does nothing for this page.
        return true
    }

    fun loadUrl(targetUrl: String) {
        // Clearing history first means goBack can never return to a page loaded before this URL.
        binding.mapWebView.clearWebViewHistory()
        binding.mapWebView.loadUrl(targetUrl)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initView() {
        if(activity != null && activity is BaseActivity) {
            binding.mapWebView.setActivity(activity as BaseActivity)
        }

        binding.mapWebView.setInitialScale(1)

        NetworkUtils.setCustomWebViewSetting(binding.mapWebView)

        val webViewSettings = binding.mapWebView.settings

        webViewSettings.javaScriptCanOpenWindowsAutomatically = true
        webViewSettings.loadsImagesAutomatically = true
        webViewSettings.textZoom = 100
        // Compatibility mode lets an HTTPS page load some HTTP content.
        webViewSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webViewSettings.setGeolocationEnabled(true)

        // 사용자 에이전트 추가
        val userAgent = webViewSettings.userAgentString + " odobangu_app_android"
        // The marker is appended to the stock user agent rather than replacing it, so the server
        // still sees the normal browser string.
        webViewSettings.userAgentString = userAgent

        binding.mapWebView.setPageEventListener(object : NonLeakingWebView.IPageLoadingEventListener {
            override fun onStart() {

            }

            override fun onProgressChanged(progress: Int) {

            }

            override fun onEnd() {

            }

            override fun onDataReceived(bundle: Bundle) {
                // -1 is the default when no ROOM_ID is present, and any id of 0 or more opens the
                // room detail.
                val roomId = bundle.getInt("ROOM_ID", -1)
                if(roomId >= 0) { // roomId가 정상적으로 담겨 온 경우
                    HouseHelper.startRoomDetail(this@MapFragment, roomId)
                }
            }

            override fun close() {
                // finish is run on the UI thread. If the fragment is no longer attached, activity
                // is null and nothing happens.
                activity?.runOnUiThread {
                    finish()
                }
            }
        })
    }
}
