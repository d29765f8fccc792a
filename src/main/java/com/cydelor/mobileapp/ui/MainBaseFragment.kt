/*
 * Base fragment for screens hosted by an activity that must implement FragmentInteractionCallback,
 * through which it opens other fragments. Each time the fragment becomes visible it sets the
 * keyboard mode, the tab bar visibility and the status bar look. Results between fragments pass
 * through companion fields that all instances share. The caller runs startFragmentForResult, which
 * stores a request code on the caller. The opened fragment then calls setCustomFragmentResult, and
 * when the caller is shown again onHiddenChanged delivers onFragmentResult once and resets the
 * shared state.
 */
package com.cydelor.mobileapp.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.cydelor.mobileapp.AppConstants
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.SamSamM2Application
import com.cydelor.mobileapp.activity.MainTabActivity
import com.cydelor.mobileapp.chatting.ChattingRoomDetailFragment
import com.cydelor.mobileapp.ui.fragment.CustomWebViewFragment
import com.cydelor.mobileapp.ui.fragment.FragmentUtils
import com.cydelor.mobileapp.ui.fragment.join.JoinPersonalCertFragment
import com.cydelor.mobileapp.util.CustomLogger
import com.cydelor.mobileapp.util.FirebaseHelper
import com.elrivia.ministock.ui.widget.OnFragmentBackPressed

import io.reactivex.disposables.CompositeDisposable

abstract class MainBaseFragment : Fragment(), OnFragmentBackPressed {
    /**
     * Set in onAttach and cleared in onDetach; while null, addFragment and startFragmentForResult
     * do nothing.
     */
    var fragmentInteractionCallback: FragmentInteractionCallback? = null

    /**
     * -1 means no request is pending. startFragmentForResult sets it, and onHiddenChanged consumes
     * it and resets it.
     */
    var fragmentRequestCode: Int = -1

    private val disposables = CompositeDisposable()

    /**
     * -1 selects the default white bar with dark icons; any other value is used as a color
     * resource id for ContextCompat.getColor.
     */
    var statusBarColor = -1
    /**
     * Only read when statusBarColor is set. True clears the light-status-bar appearance so the
     * icons draw light on the custom color.
     */
    var ministockStatusBarInverts = true

    interface FragmentInteractionCallback {
        fun onFragmentInteractionCallback(
            fragment: MainBaseFragment,
            isAdd: Boolean = true,
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host does not implement the callback, so every
        // host activity must implement it.
        fragmentInteractionCallback = context as FragmentInteractionCallback
        FirebaseHelper.addLog("onAttach $this")
        FirebaseHelper.logFirebaseScreenEvent(this)
    }

    override fun onDetach() {
        fragmentInteractionCallback = null
        FirebaseHelper.addLog("onDetach $this")
        super.onDetach()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        updateTabLayoutVisibility()
        setStatusBarColor()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    open fun finish() {
        activity?.onBackPressed()
    }

    override fun onBackPressed(): Boolean {
        // Navigation goes through MainTabActivity, and false is always returned.
        popFragment()
        return false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FirebaseHelper.addLog("onHiddenChanged $this , ${hidden}")

        // Everything below runs only when the fragment becomes visible again, not when it is
        // hidden.
        if (hidden) return
        activity?.window?.setSoftInputMode(
            when (this) {
                // SOFT_INPUT_ADJUST_RESIZE ( 키보드가 올라올 때 화면 크기 조절 )
                is ChattingRoomDetailFragment -> WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                // SOFT_INPUT_ADJUST_PAN ( 가리지 않음 )
                else -> WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
            }
        )
        updateTabLayoutVisibility()
        setStatusBarColor()

        // Example: startPersonalAuth stores KM_CERT and the web fragment calls
        // setCustomFragmentResult(OK, bundle). When this fragment is shown,
        // onFragmentResult(KM_CERT, OK, bundle) runs. If the target never set a result, the code
        // arrives as INIT.
        if (fragmentRequestCode != -1) {
            onFragmentResult(fragmentRequestCode, fragmentResultCode, fragmentResultBundle)
        }
        // The reset runs even without a pending request, so a later show() never repeats a result,
        // and results set with no requester waiting are discarded.
        fragmentRequestCode = -1
        fragmentResultCode = FRAGMENT_RESULT.INIT
        fragmentResultBundle = null
    }

    fun startWebViewFragmentForResult(
        url: String,
        requestCode: Int,
    ) {
        val customWebViewFragment = CustomWebViewFragment()
        val customBundle = Bundle()
        customBundle.putString("URL", url)
        customWebViewFragment.arguments = customBundle

        startFragmentForResult(customWebViewFragment, requestCode)
    }

    fun startActionViewIntent(url: String?) {
        // Failures such as no app able to handle the intent are logged instead of thrown.
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) }
            activity?.startActivity(intent)
        } catch (e: Exception) {
            CustomLogger.error("startActionViewIntent error : ${e.message}")
        }
    }

    fun startWebViewFragment(url: String?) {
        // A null or empty url opens nothing.
        if (url.isNullOrEmpty()) return

        val customWebViewFragment = CustomWebViewFragment()
        val customBundle = Bundle()
        customBundle.putString("URL", url)
        customWebViewFragment.arguments = customBundle

        addFragment(customWebViewFragment)
    }

    private fun updateTabLayoutVisibility() {
        // Outside MainTabActivity the tab bar is left alone. Otherwise it is shown unless
        // FragmentUtils lists this fragment as one that hides it.
        if (activity is MainTabActivity) {
            CustomLogger.info("updateTabLayoutVisibility : $this")
            (activity as MainTabActivity).setTabLayoutVisibility(FragmentUtils.isTabLayoutGoneFragment(this).not())
        }
    }

    fun startLogin() {
        if (activity is MainTabActivity) {
            (activity as MainTabActivity).startLogin()
        }
    }

    fun startPersonalAuth() {
        startWebViewFragmentForResult(AppConstants.kmCertUrl, AppConstants.RequestCode.KM_CERT)
    }

    fun startPersonalAuthFragment() {
        val personalCertFragment = JoinPersonalCertFragment()
        val bundle = Bundle()
        bundle.putBoolean("IS_INFO_UPDATE", true)
        personalCertFragment.arguments = bundle
        startFragmentForResult(personalCertFragment, AppConstants.RequestCode.USER_AUTH_UPDATE)
    }

    fun addFragment(
        targetFragment: MainBaseFragment,
        isAdd: Boolean = true,
    ) {
        // isAdd is passed to the host unchanged; the host decides what true or false means.
        fragmentInteractionCallback?.onFragmentInteractionCallback(targetFragment, isAdd)
    }

    fun setStatusBarColor() {
        activity?.let {
            it.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            if (statusBarColor == -1) {
                //default 색상
                it.window.statusBarColor =
                    ContextCompat.getColor(SamSamM2Application.context, R.color.white)
                // On API 30 and above the insets controller sets the light appearance; older
                // versions use the systemUiVisibility flag.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    it.window.insetsController?.setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                    )
                } else {
                    it.window.decorView.systemUiVisibility = it.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
            } else {
                it.window.statusBarColor = ContextCompat.getColor(SamSamM2Application.context, statusBarColor)
                // When false, the icon appearance is left as earlier code set it.
                if (ministockStatusBarInverts) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        it.window.insetsController?.setSystemBarsAppearance(
                            0,
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                        )
                    } else {
                        it.window.decorView.systemUiVisibility = it.window.decorView.systemUiVisibility and
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                    }
                }
            }
        }
    }

    /**
     * True as soon as the fragment is detached, is being removed, or is not added.
     */
    fun isFragmentRemoved(): Boolean = isDetached || isRemoving || !isAdded

    fun popFragment() {
        val activity = (activity as? MainTabActivity)
        if (activity != null) {
            activity.popFragment()
        }
    }

    fun startFragmentForResult(
        targetFragment: MainBaseFragment,
        requestCode: Int,
    ) {
        // The request code is stored on this caller, not on the target, and the target is opened
        // with the callback's default isAdd of true.
        this.fragmentRequestCode = requestCode
        fragmentInteractionCallback?.onFragmentInteractionCallback(targetFragment)
    }

    open fun onFragmentResult(
        requestCode: Int,
        resultCode: FRAGMENT_RESULT,
        bundle: Bundle?,
    ) {
    }

    fun setCustomFragmentResult(
        resultCode: FRAGMENT_RESULT,
        resultBundle: Bundle? = null,
    ) {
        // These are shared companion fields, so any fragment's call overwrites them. The last
        // value set before the caller is shown is the one delivered.
        Companion.fragmentResultCode = resultCode
        Companion.fragmentResultBundle = resultBundle
    }

    enum class FRAGMENT_RESULT {
        INIT,
        OK,
        CANCEL
    }

    /**
     * Because these are shared by all instances, only one pending result exists at a time.
     */
    companion object {
        var fragmentResultCode = FRAGMENT_RESULT.INIT

        var fragmentResultBundle: Bundle? = null
    }
}
