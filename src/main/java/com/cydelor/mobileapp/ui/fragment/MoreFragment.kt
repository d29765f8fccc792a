/*
 * Builds the "more" tab, whose rows, labels and links depend on whether the app is in host view
 * mode and whether a user is logged in. onViewCreated wires every row once through initView, then
 * requests a banner list whose type follows the same mode; on success it fills a ViewPager and
 * animates the banner layout open. When the fragment is shown again after being hidden, only the
 * profile image, nickname and e-mail are refreshed, and the mode-dependent rows are not rebuilt.
 * Logout calls the server, clears the local login info on success and asks MainTabActivity to
 * reset its tabs. The binding exists only between onCreateView and onDestroyView.
 */
package com.cydelor.mobileapp.ui.fragment

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.cydelor.mobileapp.AppConstants
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.activity.MainTabActivity
import com.cydelor.mobileapp.databinding.FragmentMoreBinding
import com.cydelor.mobileapp.network.RetroCallBack
import com.cydelor.mobileapp.network.RetroClient
import com.cydelor.mobileapp.network.model.BannerResult
import com.cydelor.mobileapp.network.model.BaseResponse
import com.cydelor.mobileapp.network.model.DefaultResponse
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.ui.fragment.guest.MyFavoriteListFragment
import com.cydelor.mobileapp.ui.fragment.guest.RecentViewRoomListFragment
import com.cydelor.mobileapp.util.CustomLogger
import com.cydelor.mobileapp.util.LoginHelper
import com.cydelor.mobileapp.util.PopupUtil
import com.cydelor.mobileapp.util.PreferenceHelper
import com.cydelor.mobileapp.util.ProgressDialogHelper
import com.cydelor.mobileapp.util.Utils
import com.cydelor.mobileapp.util.image.ImageHandler

class MoreFragment : MainBaseFragment(), MainTabActivity.TabFragmentEventListener {
    private var _binding: FragmentMoreBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, which
     * includes network callbacks that arrive after the view is gone.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentMoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to stop holding the
        // destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Runs after initView; the banner type is chosen from the view mode at this moment and is
        // not requested again when the mode changes later.
        setBannerLayout()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only the transition to visible refreshes user info. On first creation, initView already
        // calls updateUserInfo when a user is logged in.
        if (hidden.not()) {
            updateUserInfo()
        }
    }

    private fun initView(){
        // Outside test mode the chat-log and badge-log menus are hidden as well; in test mode
        // those two keep their layout's default visibility.
        if(CustomLogger.IS_TEST_MODE) {
            binding.serverChangeTextView.visibility = View.VISIBLE

            // The label names the server to switch to, which is the opposite of the current
            // REAL_SERVER flag. For example, when the flag is true, the label offers the
            // development server.
            binding.serverChangeTextView.text = if(PreferenceHelper.getBooleanPreference("REAL_SERVER")){
                "개발서버로 변경"
            } else {
                "운영서버로 변경"
            }

            binding.serverChangeTextView.setOnClickListener {
                val changeServerMsg = if(PreferenceHelper.getBooleanPreference("REAL_SERVER")) {
                    "개발서버로 변경 하시겠습니까?"
                } else {
                    "운영서버로 변경 하시겠습니까?"
                }
                PopupUtil.showTwoButtonDialog(requireActivity(), changeServerMsg, "", "변경", {
                    // Confirming flips the flag and then shows a one-button dialog whose confirm
                    // exits the app through Utils.exitApp.
                    if(PreferenceHelper.getBooleanPreference("REAL_SERVER")) {
                        PreferenceHelper.setSharedPreference("REAL_SERVER", false)
                    } else {
                        PreferenceHelper.setSharedPreference("REAL_SERVER", true)
                    }

                    PopupUtil.showOneButtonDialog(requireActivity(), "앱을 다시 시작해 주세요", "", "확인", {
                        Utils.exitApp(requireActivity())
                    })
                }, "취소")
            }
        } else {
            binding.serverChangeTextView.visibility = View.GONE
            binding.chatLogSendMenuTextView.visibility = View.GONE
            binding.badgeLogMenuTextView.visibility = View.GONE
        }

        // Each branch configures its rows as a side effect, and its last expression, the host or
        // guest string, becomes loginModeText, which is used later as the mode label.
        val loginModeText = if(LoginHelper.isHostViewMode()){
            // 호스트
            binding.moreTitleTextView.text = getString(R.string.host_account_more)
            binding.billLayout.visibility = View.VISIBLE
            binding.billLayout.setOnClickListener {
                if(LoginHelper.isLoggedIn()){
                    // The tax info page URL is the base constant with the login user id appended
                    // directly.
                    startWebViewFragment(AppConstants.taxInfoPageUrl + LoginHelper.getLoginUserId())
                } else {
                    startLogin()
                }
            }
            binding.alarmSettingLayout.visibility = View.VISIBLE
            binding.alarmSettingLayout.setOnClickListener {
                if (LoginHelper.isLoggedIn()) {
                    addFragment(AlarmSettingFragment())
                } else {
                    startLogin()
                }
            }
            binding.myFavoriteRoomLayout.visibility = View.GONE
            binding.latestSeenRoomLayout.visibility = View.GONE
            binding.rulesLayout.visibility = View.VISIBLE
            binding.rulesLayout.setOnClickListener {
                startWebViewFragment(AppConstants.serviceRulesUrl)
            }

            // The button offers a switch to the other mode; its click handler near the end of
            // initView calls MainTabActivity.changeMode.
            binding.modeChangeTextView.text = getString(R.string.guest_mode_change)

            getString(R.string.host)
        } else {
            // 게스트
            binding.moreTitleTextView.text = getString(R.string.guest_account_more)
            binding.billLayout.visibility = View.GONE
            binding.alarmSettingLayout.visibility = View.GONE
            binding.myFavoriteRoomLayout.visibility = View.VISIBLE
            binding.myFavoriteRoomLayout.setOnClickListener {
                if (LoginHelper.isLoggedIn()) {
                    addFragment(MyFavoriteListFragment())
                } else {
                    startLogin()
                }
            }
            binding.alarmSettingLayout.visibility = View.VISIBLE
            binding.alarmSettingLayout.setOnClickListener {
                if (LoginHelper.isLoggedIn()) {
                    addFragment(AlarmSettingFragment())
                } else {
                    startLogin()
                }
            }

            binding.latestSeenRoomLayout.visibility = View.VISIBLE
            binding.latestSeenRoomLayout.setOnClickListener {
                addFragment(RecentViewRoomListFragment())
            }

            binding.rulesLayout.visibility = View.GONE

            binding.modeChangeTextView.text = getString(R.string.host_mode_change)

            getString(R.string.guest)
        }

        // Both checks are needed because the host branch below dereferences getLoginUserInfo()
        // with !!. The null check keeps that from throwing when the logged-in flag is set but no
        // user info is stored.
        if(LoginHelper.isLoggedIn() && LoginHelper.getLoginUserInfo() != null){
            binding.loginInfoLayout.visibility = View.VISIBLE

            updateUserInfo()

            // 로그인 모드 변경
            if(LoginHelper.isHostViewMode()){
                val superHost = LoginHelper.getLoginUserInfo()!!.isSuperHost
                // isSuperHost is an Int. Only 1 shows the super host badge in place of the
                // mode label; any other value shows the label.
                if(superHost == 1){ //슈퍼 호스트의 경우
                    binding.loginModeTextView.visibility = View.GONE
                    binding.superHostBadgeLayout.visibility = View.VISIBLE
                } else {
                    binding.loginModeTextView.visibility = View.VISIBLE
                    binding.superHostBadgeLayout.visibility = View.GONE
                    binding.loginModeTextView.text = loginModeText
                }
            } else {
                binding.loginModeTextView.visibility = View.VISIBLE
                binding.superHostBadgeLayout.visibility = View.GONE
                binding.loginModeTextView.text = loginModeText
            }

            binding.logoutTextView.text = getString(R.string.logout)
            binding.logoutTextView.setOnClickListener {
                requestLogout()
            }
        } else {
            binding.loginInfoLayout.visibility = View.GONE

            // When nobody is logged in, the same TextView acts as the login button, and its
            // listener is replaced rather than added.
            binding.logoutTextView.text = getString(R.string.login)
            binding.logoutTextView.setOnClickListener {
                (activity as MainTabActivity).startLogin()
            }
        }

        binding.accountInfoLayout.setOnClickListener {
            if (LoginHelper.isLoggedIn()) {
                addFragment(MyAccountInfoFragment())
            } else {
                startLogin()
            }
        }
        // The mode is read at click time, not at setup. Notices go through startActionViewIntent,
        // while FAQ and CS open through startWebViewFragment.
        binding.noticeLayout.setOnClickListener {
            if(LoginHelper.isHostViewMode()){
                startActionViewIntent(AppConstants.hostNoticePageUrl)
            } else {
                startActionViewIntent(AppConstants.guestNoticePageUrl)
            }
        }
        binding.faqLayout.setOnClickListener {
            val faqUrl = if(LoginHelper.isHostViewMode()){
                AppConstants.hostFaqPageUrl
            } else {
                AppConstants.guestFaqPageUrl
            }
            // The user id, or "0" when nobody is logged in, is appended to the mode's FAQ base
            // URL; a logged-out guest therefore gets guestFaqPageUrl + "0".
            startWebViewFragment(if(LoginHelper.isLoggedIn()){
                faqUrl + LoginHelper.getLoginUserId()
            } else {
                faqUrl + "0"
            })
        }
        binding.csLayout.setOnClickListener {
            val csUrl = if(LoginHelper.isHostViewMode()){
                AppConstants.hostCSPageUrl
            } else {
                AppConstants.guestCSPageUrl
            }
            // Uses the same id-or-"0" suffix as the FAQ row, with the CS base URLs.
            startWebViewFragment(if(LoginHelper.isLoggedIn()){
                csUrl + LoginHelper.getLoginUserId()
            } else {
                csUrl + "0"
            })
        }
        // The cast assumes the host activity is MainTabActivity and throws ClassCastException
        // otherwise.
        binding.modeChangeTextView.setOnClickListener { (activity as MainTabActivity).changeMode() }

    }

    private fun updateUserInfo() {
        // With no stored user info, the image and nickname keep whatever they showed before, but
        // the e-mail is always rewritten from the LOGIN_EMAIL preference.
        LoginHelper.getLoginUserInfo()?.let {
            ImageHandler.load(
                    binding.userImageView,
                    it.userProfileImagePath ?: "",
                    ImageHandler.Companion.ImageType.W192H192
            )
            binding.nickNameTextView.text = it.uname
        }
        binding.emailTextView.text = PreferenceHelper.getStringPreference("LOGIN_EMAIL")
    }

    private fun requestLogout(){
        // The progress dialog is dismissed in both the success and failure callbacks, so it cannot
        // stay on screen after either response.
        ProgressDialogHelper.show(requireActivity())
        RetroClient.instance().requestLogout().enqueue(object : RetroCallBack<DefaultResponse>(){
            override fun sendRequestSuccess(receivedData: BaseResponse) {
                ProgressDialogHelper.dismiss()

                // Local login info is cleared only after the server reports success; on failure
                // the user stays logged in locally and no message is shown.
                LoginHelper.initLoginInfo()

                (activity as MainTabActivity).resetTabFragment()
            }

            override fun sendRequestFail(response: BaseResponse) {
                ProgressDialogHelper.dismiss()
            }
        })
    }

    private fun setBannerLayout(){
        val params = HashMap<String, String>()
        // The server picks banners by this type value, one per view mode.
        params["type"] = if(LoginHelper.isHostViewMode()) "host_more" else "guest_more"
        RetroClient.instance().getBanner(params).enqueue(object : RetroCallBack<BannerResult>(){
            override fun sendRequestSuccess(receivedData: BaseResponse) {
                (receivedData as BannerResult).bannerList?.let { bannerList ->
                    if(bannerList.size > 0) {
                        binding.bannerPager.addOnPageChangeListener(object :
                            ViewPager.OnPageChangeListener {
                            override fun onPageScrolled(
                                position: Int,
                                positionOffset: Float,
                                positionOffsetPixels: Int
                            ) {

                            }

                            // Position is zero-based, so the third of five banners shows "3 / 5".
                            override fun onPageSelected(position: Int) {
                                binding.bannerCountTextView.text =
                                    "${position + 1} / ${bannerList.size}"
                            }

                            override fun onPageScrollStateChanged(state: Int) {

                            }

                        })

                        // The adapter receives its data only after it is attached to the pager.
                        val bannerPagerAdapter = BannerPagerAdapter(this@MoreFragment)
                        binding.bannerPager.adapter = bannerPagerAdapter
                        bannerPagerAdapter.setData(bannerList)

                        // The counter is set here for the first page, because the page-change
                        // listener is not expected to report the initial page when the adapter is
                        // set.
                        binding.bannerCountTextView.text = "1 / ${bannerList.size}"
                        showBannerPagerLayout(binding.bannerLayout)
                    }
                }
            }

            override fun sendRequestFail(response: BaseResponse) {

            }
        })
    }

    /**
     * 배너 레이아웃 노출
     */
    private fun showBannerPagerLayout(layout: LinearLayout) {
        // post defers the work until the layout has been attached. The removal check stops
        // requireContext from throwing if the fragment was removed in the meantime.
        layout.post {
            if (isFragmentRemoved()) return@post
            // Animates the height from 1 pixel to the banner_layout_height dimension converted to
            // pixels over 400 ms. Each frame writes the value into the layout params and calls
            // requestLayout so the change is drawn.
            val anim = ValueAnimator.ofInt(
                1,
                Utils.convertDimenResIdToPixel(requireContext(), R.dimen.banner_layout_height)
            )
            anim.duration = 400
            anim.addUpdateListener { valueAnimator ->
                val layoutParams = layout.layoutParams
                val value = valueAnimator.animatedValue as Int
                layoutParams.height = value
                layout.requestLayout()
            }
            anim.start()
        }
    }

    override fun isScrollPositionTop(): Boolean {
        // Reports top only when the scroll view's offset is exactly 0.
        return binding.scrollView.scrollY == 0
    }

    override fun scrollTop() {
        // Used together with isScrollPositionTop through TabFragmentEventListener; it animates the
        // scroll back to the origin.
        binding.scrollView.smoothScrollTo(0, 0)
    }

    /**
     * The request bundle is ignored; this tab reloads nothing on a refresh request.
     */
    override fun refresh(refreshRequest: Bundle?) {
    }
}
