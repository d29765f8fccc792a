/*
 * Loads the URL from the fragment arguments (key "URL") into the layout's web view and drives a
 * loading bar from page progress. Before loading, it applies NetworkUtils settings and registers a
 * page event listener. Progress below 100 keeps the bar opaque and visible. Reaching 100 fades it
 * out and hides it, unless a newer load has lowered the progress in the meantime. When the page
 * delivers data, the bundle becomes an OK fragment result and finish is posted to the UI thread;
 * close posts finish without setting a result.
 */
package com.cydelor.mobileapp.ui.fragment

import android.animation.Animator
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.cydelor.mobileapp.activity.BaseActivity
import com.cydelor.mobileapp.databinding.FragmentCustomWebviewBinding
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.ui.NonLeakingWebView
import com.cydelor.mobileapp.util.CustomLogger
import com.cydelor.mobileapp.util.NetworkUtils

/**
 * a webview widget on a fragment
 * */
class CustomWebViewFragment : MainBaseFragment() {

    // This property is only valid between onCreateView and
    // onDestroyView.
    private var _binding: FragmentCustomWebviewBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentCustomWebviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        binding.customWebView.destroy()
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only a BaseActivity host is handed to the web view; any other host leaves it without an
        // activity.
        if (activity != null && activity is BaseActivity) {
            binding.customWebView.setActivity(activity as BaseActivity)
        }

        // TextUtils.isEmpty is true for both null and "", so a missing URL skips all setup and the
        // url!! below cannot throw.
        val url = arguments?.getString("URL")
        CustomLogger.info("customWebViewFragment url : $url")

        if (!TextUtils.isEmpty(url)) {
            // load url
            NetworkUtils.setCustomWebViewSetting(binding.customWebView)
            // Settings and the listener are attached before loadUrl so that the first progress
            // callbacks of this load reach them.
            binding.customWebView.setPageEventListener(object :
                NonLeakingWebView.IPageLoadingEventListener {
                override fun onDataReceived(bundle: Bundle) {
                    setCustomFragmentResult(FRAGMENT_RESULT.OK, bundle)
                    // The result is set first. If the fragment has no activity by then, finish is
                    // skipped and only the result remains.
                    activity?.runOnUiThread { this@CustomWebViewFragment.finish() }
                }

                override fun onStart() {
                }

                override fun onEnd() {
                }

                // Each progress value is written to the bar, and the branch below decides whether
                // the bar should fade out or show.
                override fun onProgressChanged(progress: Int) {
                    val progressBar = binding.loadingProgressBar
                    progressBar.progress = progress

                    // remove progress bar
                    if (progress == 100) {
                        // Every callback with 100 starts its own 1000 ms fade on the bar.
                        YoYo.with(Techniques.FadeOut)
                            .duration(1000)
                            .withListener(object : Animator.AnimatorListener {
                                override fun onAnimationStart(animation: Animator) {
                                }

                                override fun onAnimationEnd(animation: Animator) {
                                    // Returns before touching the binding, whose getter throws
                                    // after onDestroyView has cleared it.
                                    if (isFragmentRemoved()) return
                                    // A new load may have started while the bar was fading.
                                    if (binding.loadingProgressBar.progress < 100) {
                                        binding.loadingProgressBar.alpha = 1f
                                        return
                                    }
                                    binding.loadingProgressBar.visibility = View.GONE
                                }

                                override fun onAnimationCancel(animation: Animator) {
                                }

                                override fun onAnimationRepeat(animation: Animator) {
                                }
                            })
                            .playOn(progressBar)
                    } else {
                        // show progress bar
                        progressBar.alpha = 1f
                        // The bar is restored here after a finished fade has set it to GONE.
                        if (progressBar.visibility == View.GONE) {
                            progressBar.visibility = View.VISIBLE
                        }
                    }
                }

                override fun close() {
                    activity?.runOnUiThread { this@CustomWebViewFragment.finish() }
                }
            })
            binding.customWebView.loadUrl(url!!)
        }
    }
}
