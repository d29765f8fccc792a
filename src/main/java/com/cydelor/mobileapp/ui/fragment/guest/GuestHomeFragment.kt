/*
 * Shows the guest home screen: one server request fills the recommendation, review, guide,
 * favourite, host and content-banner sections, and taps lead to search results, web pages or the
 * host-mode switch. Each successful load runs a fixed chain: a check-in dialog when one is
 * pending, then an optional tax-info page, then a notice popup. A background Timer advances the
 * content banner every three seconds, posting each change to the main thread and pausing while the
 * pager is dragged or the fragment is hidden. Favourite changes from HouseHelper reload the data,
 * deferred by a flag while the fragment is hidden.
 */
package com.cydelor.mobileapp.ui.fragment.guest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.cydelor.mobileapp.AppConstants
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.activity.MainTabActivity
import com.cydelor.mobileapp.databinding.FragmentHomeBinding
import com.cydelor.mobileapp.network.RetroCallBack
import com.cydelor.mobileapp.network.RetroClient
import com.cydelor.mobileapp.network.model.Banner
import com.cydelor.mobileapp.network.model.BaseResponse
import com.cydelor.mobileapp.network.model.CheckInResult
import com.cydelor.mobileapp.network.model.GuestHomeDataResult
import com.cydelor.mobileapp.network.model.NoticePopupResult
import com.cydelor.mobileapp.network.model.ReviewItem
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.ui.component.GuideImageLayout
import com.cydelor.mobileapp.ui.dialog.ChangeHostGuideDialog
import com.cydelor.mobileapp.ui.dialog.EnterConfirmDialog
import com.cydelor.mobileapp.ui.fragment.BannerPagerAdapter
import com.cydelor.mobileapp.util.HouseHelper
import com.cydelor.mobileapp.util.LoginHelper
import com.cydelor.mobileapp.util.MainBannerManager
import com.cydelor.mobileapp.util.image.ImageHandler
import java.util.Timer
import java.util.TimerTask

/**
 * Serves as a tab page of MainTabActivity, which can ask it whether it is at the top, scroll it
 * back up, or reload it.
 */
class GuestHomeFragment : MainBaseFragment(), MainTabActivity.TabFragmentEventListener {
    /**
     * Holds the binding only between onCreateView and onDestroyView; the binding getter throws
     * outside that window, which is why the timer task reaches it through this nullable field.
     */
    private var _binding: FragmentHomeBinding? = null
    private val binding get() = _binding!!

    /**
     * Timer and task are created together in startAutoScrollingTimer and cleared together in
     * stopAutoScrollingTimer, so at most one auto-scroll schedule exists at a time.
     */
    private var mTimer: Timer? = null
    private var mTimerTask: TimerTask? = null
    /**
     * Kept so the timer task can read the current page count; replaced on every content-banner
     * load.
     */
    private var bannerAdapter: BannerPagerAdapter? = null

    // 사용자가 배너 pager를 스크롤 중일 때는 자동 스크롤을 하지 않는다.
    private var isPagerScrolling = false

    // 숨김 상태에서 좋아요가 바뀐 경우 다시 보였을 때 데이터를 새로 갱신한다.
    private var needRefresh = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The favourite listener is removed and the timer stopped before the binding is dropped, so
     * neither keeps driving this released view.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // 좋아요 이벤트 날라왔을 때 처리 이벤트 해제
        HouseHelper.removeHouseFavoriteChangeEventListener(favoriteChangeListener)
        stopAutoScrollingTimer()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

        // 좋아요 바뀐 이벤트 들어오면 홈 데이터를 새로 요청한다.
        HouseHelper.addHouseFavoriteChangeEventListener(favoriteChangeListener)
        // The first load passes false so the full-screen progress bar shows; the swipe and
        // favourite paths pass true and rely on the swipe spinner or nothing.
        requestHomeData(false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // The flag is set by favoriteChangeListener while hidden, so one reload here covers
            // any number of favourite changes made in that time.
            if (needRefresh) {
                needRefresh = false

                // 좋아요 목록 갱신하기 위해서
                requestHomeData(true)
            }
        }
    }

    private fun initView() {
        binding.guestHomeSwipeLayout.setColorSchemeResources(R.color.colorAccent)
        binding.guestHomeSwipeLayout.setOnRefreshListener {
            requestHomeData(true)
        }

        // 방 검색 이동
        binding.roomSearchEditText.setOnClickListener {
            addFragment(GuestSearchFragment())
        }

        // 내 집 등록 배너
        ImageHandler.loadImageRes(binding.registMyHouseLayout, R.drawable.regist_banner)

        setAreaViewEvent()
        setTypeViewEvent()

        // 내 집 등록 배너 클릭 이벤트
        binding.registMyHouseLayout.setOnClickListener {
            // The cast tolerates a null activity, in which case changeMode is skipped.
            ChangeHostGuideDialog(requireActivity()).apply {

                // 게스트 -> 호스트 전환 안내 후 전환 후 탭 변경 처리
                init {
                    (activity as MainTabActivity?)?.changeMode()
                }
                show()
            }
        }

        // 회사 정보 보기/감추기
        binding.companyInfoTitleLayout.setOnClickListener { v: View ->
            if (v.isSelected) {
                v.isSelected = false
                binding.companyInfoTextView.visibility = View.GONE
            } else {
                v.isSelected = true
                binding.companyInfoTextView.visibility = View.VISIBLE
            }
        }

        // 이용약관 보기
        binding.useRulesTextView.setOnClickListener { startWebViewFragment(AppConstants.serviceRulesUrl) }

        // 개인정보처리방침 보기
        binding.privateRulesTextView.setOnClickListener { startWebViewFragment(AppConstants.privateRulesUrl) }
        // Social links open through an outside view intent, unlike the rule pages, which use the
        // in-app web view.
        binding.blogImageView.setOnClickListener { startActionViewIntent("https://blog.naver.com/example_app") }
        binding.instagramImageView.setOnClickListener { startActionViewIntent("https://www.instagram.com/example/") }
        binding.facebookImageView.setOnClickListener { startActionViewIntent("https://www.facebook.com/example/") }
    }

    /**
     * 게스트 홈 데이터 요청
     */
    private fun requestHomeData(isRefresh: Boolean) {
        // Only the non-refresh path shows the progress bar, but both callbacks hide it and stop
        // the swipe spinner, so either indicator is reset.
        if (!isRefresh) binding.loadingProgressBar.visibility = View.VISIBLE
        RetroClient.instance().getGuestHomeData()
                .enqueue(object : RetroCallBack<GuestHomeDataResult?>() {
                    override fun sendRequestSuccess(receivedData: BaseResponse) {
                        binding.loadingProgressBar.visibility = View.GONE
                        binding.guestHomeSwipeLayout.isRefreshing = false
                        // The callback hands over a BaseResponse, so it is cast to the home result
                        // type before the sections read it.
                        receivedData as GuestHomeDataResult
                        binding.homeRecommendLayout.setData(this@GuestHomeFragment, receivedData.recommend, "33m2_md")
                        setReviewPager(receivedData.reviewList)
                        setGuideBanner(receivedData.guideList)
                        binding.myFavoriteLayout.setMyFavoriteData(this@GuestHomeFragment, receivedData.myFavoriteList)
                        binding.homeHotHostLayout.setData(this@GuestHomeFragment, receivedData.hotHost, "super_host")
                        setContentsBanner(receivedData.bannerList)

                        // 현재 체크인 상태가 있으면 화면 보여주기
                        if (receivedData.checkin_bid > 0) {
                            val dialog = EnterConfirmDialog(requireActivity())
                            dialog.init(receivedData.checkin_bid,
                                    receivedData.checkin_name ?: "",
                                    receivedData.checkin_room_name ?: "",
                                    object : EnterConfirmDialog.ICheckInResultListener {
                                        override fun onCheckResult(checkInResult: CheckInResult) {
                                            // 게스트 세금 정보 수집에 대한 정보 등록 여부 확인하기
                                            if (checkInResult.is_requre_cashbill) {
                                                // The tax page URL is the base URL with the
                                                // logged-in user id appended.
                                                val url = AppConstants.guestTaxInfoPageUrl + LoginHelper.getLoginUserId()
                                                startWebViewFragmentForResult(url, TAX_REQUEST_CODE)
                                            } else {
                                                requestNoticePopup()
                                            }
                                        }
                                    })
                            dialog.show()
                        } else {
                            requestNoticePopup()
                        }
                    }

                    // Failure only clears the loading indicators; the sections keep what they
                    // showed before and no notice popup is requested.
                    override fun sendRequestFail(response: BaseResponse) {
                        binding.loadingProgressBar.visibility = View.GONE
                        binding.guestHomeSwipeLayout.isRefreshing = false
                    }
                })
    }

    private fun setReviewPager(reviewList: ArrayList<ReviewItem>?) {
        // A null list hides the review section; an empty list still shows it with an adapter that
        // has no pages.
        if (reviewList != null) {
            val adapter = RecentReviewPagerAdapter(this)
            binding.reviewPager.adapter = adapter
            adapter.setData(reviewList)
            binding.reviewPagerIndicator.setViewPager(binding.reviewPager)
            // Registering the indicator's observer keeps its dots in step when the adapter's data
            // changes later.
            adapter.registerDataSetObserver(binding.reviewPagerIndicator.dataSetObserver)
            binding.reviewPagerLayout.visibility = View.VISIBLE
            binding.reviewPagerIndicator.visibility = View.VISIBLE
        } else {
            binding.reviewPagerLayout.visibility = View.GONE
            binding.reviewPagerIndicator.visibility = View.GONE
        }
    }

    /**
     * 가이드를 표시한다.
     */
    private fun setGuideBanner(bannerList: ArrayList<Banner>?) {
        // Unlike the review and content sections, an empty list hides the guide strip too. Old
        // guide views are removed first so a reload does not append duplicates.
        if (bannerList != null && !bannerList.isEmpty()) {
            binding.guideHorizontalScrollView.visibility = View.VISIBLE
            binding.guideHorizontalLayout.removeAllViews()
            for (banner in bannerList) {
                val guideLayout = GuideImageLayout(requireContext())
                guideLayout.setData(banner)
                // Each listener captures its own banner, so a tap opens that banner's link.
                guideLayout.setOnClickListener { startActionViewIntent(banner.link) }
                binding.guideHorizontalLayout.addView(guideLayout)
            }
        } else {
            binding.guideHorizontalScrollView.visibility = View.GONE
        }
    }

    /**
     * 콘텐츠 배너를 표시한다.
     */
    private fun setContentsBanner(bannerList: ArrayList<Banner>?) {
        // Any running schedule is stopped before the adapter is swapped, so no tick advances the
        // pager mid-replacement.
        stopAutoScrollingTimer()
        if (bannerList != null) {
            // Clearing first means repeated loads leave just one scroll-state listener on the
            // pager.
            binding.bannerPager.clearOnPageChangeListeners()
            binding.bannerPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageSelected(position: Int) {}
                override fun onPageScrollStateChanged(state: Int) {
                    // While the user drags or the pager settles, ticks skip advancing; idle
                    // restarts the timer and its three-second wait. This also follows each
                    // automatic page change, since a smooth setCurrentItem passes through settling
                    // to idle.
                    when (state) {
                        ViewPager.SCROLL_STATE_IDLE -> {
                            isPagerScrolling = false
                            startAutoScrollingTimer()
                        }
                        ViewPager.SCROLL_STATE_DRAGGING, ViewPager.SCROLL_STATE_SETTLING -> isPagerScrolling = true
                    }
                }
            })

            val adapter = BannerPagerAdapter(this)
            bannerAdapter = adapter
            binding.bannerPager.adapter = adapter
            adapter.setData(bannerList)
            binding.bannerIndicator.setViewPager(binding.bannerPager)
            adapter.registerDataSetObserver(binding.bannerIndicator.dataSetObserver)
            binding.bannerContentsLayout.visibility = View.VISIBLE
            binding.bannerIndicator.visibility = View.VISIBLE

            // 자동 스크롤 이벤트 시작
            startAutoScrollingTimer()
        } else {
            binding.bannerContentsLayout.visibility = View.GONE
            binding.bannerIndicator.visibility = View.GONE
        }
    }

    /**
     * 자동 스크롤 이벤트 timer를 시작한다.
     */
    private fun startAutoScrollingTimer() {
        // Stopping first means repeated calls, such as on every idle pager state, replace the
        // schedule rather than stack timers.
        stopAutoScrollingTimer()
        val adapter = bannerAdapter ?: return
        // A single banner gets no timer; with more, pages cycle. With a count of 4, page 3 wraps
        // to 0 and page 1 moves to 2.
        if (adapter.count == 1) return
        mTimerTask = object : TimerTask() {
            override fun run() {
                // run executes on the Timer's background thread, so it only checks state here and
                // stops the schedule once the fragment is no longer attached.
                if (isDetached || !isAdded) {
                    stopAutoScrollingTimer()
                    return
                }
                if (!isPagerScrolling) {
                    if (!isHidden) {
                        // Page changes must happen on the main thread, so the step is posted to a
                        // view; the nullable binding skips the post after the view is gone, and
                        // the try block swallows any failure when the step runs later.
                        _binding?.guestHomeScrollView?.post {
                            try {
                                val currentItemPosWeekly: Int = binding.bannerPager.currentItem
                                val nextItemPos = if (currentItemPosWeekly >= bannerAdapter!!.count - 1) {
                                    0
                                } else {
                                    currentItemPosWeekly + 1
                                }
                                binding.bannerPager.setCurrentItem(nextItemPos, true)
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            }
        }
        mTimer = Timer()
        val SCROLLING_INTERVAL_SEC = 3
        // Both the first delay and the period are 3 × 1000 = 3000 ms.
        mTimer!!.schedule(mTimerTask, SCROLLING_INTERVAL_SEC * 1000.toLong(), SCROLLING_INTERVAL_SEC * 1000.toLong())
    }

    /**
     * 실행중인 자동 스크롤을 중지한다.
     */
    private fun stopAutoScrollingTimer() {
        // Purging and cancelling the timer ends its thread's future runs, and cancelling the task
        // stops it from running again; with nothing scheduled this does nothing.
        if (mTimer != null) {
            mTimer!!.purge()
            mTimer!!.cancel()
            mTimer = null
        }
        if (mTimerTask != null) {
            mTimerTask!!.cancel()
            mTimerTask = null
        }
    }

    // 공지팝업 보기
    internal fun requestNoticePopup() {
        val params = HashMap<String, String>()
        params["type"] = "guest_home"
        RetroClient.instance().getNoticePopup(params)
                .enqueue(object : RetroCallBack<NoticePopupResult?>(true) {
                    override fun sendRequestSuccess(receivedData: BaseResponse) {
                        receivedData as NoticePopupResult
                        // An idx of 0 or a missing image means there is no popup to show.
                        if (receivedData.idx == 0 || receivedData.imageUrl.isNullOrEmpty()) return

                        // 오늘은 보지 않기로 저장된 팝업이면 표시하지 않는다.
                        if (MainBannerManager.isDoNotShowTodayBanner(TAG_GUEST_NOTICE_POPUP_DATA, receivedData.idx)) return

                        binding.bannerLayout.visibility = View.VISIBLE
                        // An empty click listener makes the overlay consume taps so they don't
                        // reach the views behind it.
                        binding.bannerLayout.setOnClickListener { }
                        YoYo.with(Techniques.FadeIn)
                                .duration(500)
                                .playOn(binding.bannerLayout)
                        ImageHandler.loadBannerImage(binding.bannerImageView, receivedData.imageUrl)
                        binding.bannerImageView.setOnClickListener { startWebViewFragment(receivedData.link) }
                        binding.bannerCloseImageView.setOnClickListener { binding.bannerLayout.visibility = View.GONE }
                        // Dismissing for today stores the popup's idx under this screen's tag,
                        // which the check above reads on later loads; the close button only hides
                        // it for now.
                        binding.bannerNotShowTodayTextView.setOnClickListener {
                            MainBannerManager.saveNotShowTodayBanner(TAG_GUEST_NOTICE_POPUP_DATA, receivedData.idx)
                            binding.bannerLayout.visibility = View.GONE
                        }
                    }

                    override fun sendRequestFail(response: BaseResponse) {}
                })
    }

    private fun setAreaViewEvent() {
        // Each region button opens search results with the region name passed as the KEYWORD
        // argument.
        binding.homeSeoulTextView.setOnClickListener { startSearchResult("서울") }
        binding.homeGyounggiTextView.setOnClickListener { startSearchResult("경기") }
        binding.homeIncheonTextView.setOnClickListener { startSearchResult("인천") }
        binding.homeBusanTextView.setOnClickListener { startSearchResult("부산") }
        binding.homeJejuTextView.setOnClickListener { startSearchResult("제주") }
    }

    private fun startSearchResult(address: String) {
        val fragment = GuestSearchResultFragment()
        val bundle = Bundle()
        bundle.putString("KEYWORD", address)
        fragment.arguments = bundle
        addFragment(fragment)
    }

    private fun setTypeViewEvent() {
        binding.home1Layout.setOnClickListener { startSearch("room_cnt", "one") }
        // One filter value may hold several options separated by a comma, as here.
        binding.home2Layout.setOnClickListener { startSearch("room_cnt", "two,three_plus") }
        binding.homeStudioLayout.setOnClickListener { startSearch("property_type", "오피스텔") }
        binding.homeAptLayout.setOnClickListener { startSearch("property_type", "아파트") }
        binding.homeBuildingLayout.setOnClickListener { startSearch("property_type", "고시원") }
        binding.homeHotelLayout.setOnClickListener { startSearch("property_type", "호텔") }
        binding.homePetLayout.setOnClickListener { startSearch("animal", "true") }
        binding.homeSubwayLayout.setOnClickListener { startSearch("subway", "true") }
    }

    /**
     * Builds a one-entry filter map and passes it as the serializable MAP_DATA argument.
     */
    private fun startSearch(key: String, value: String) {
        val fragment = GuestSearchResultFragment()
        val bundle = Bundle()
        val filters = HashMap<String, String>()
        filters[key] = value
        bundle.putSerializable("MAP_DATA", filters)
        fragment.arguments = bundle
        addFragment(fragment)
    }

    override fun isScrollPositionTop(): Boolean {
        // Reports top only at an exact scroll offset of 0.
        return binding.guestHomeScrollView.scrollY == 0
    }

    override fun scrollTop() {
        binding.guestHomeScrollView.smoothScrollTo(0, 0)
    }

    /**
     * The bundle is ignored; every refresh from the tab host shows the progress bar as on first
     * load.
     */
    override fun refresh(bundle: Bundle?) {
        requestHomeData(false)
    }

    // 좋아요 처리 이벤트
    private val favoriteChangeListener = object : HouseHelper.HouseFavoriteChangeListener {
        // Registered in onViewCreated and removed in onDestroyView; rid and favOn are not read,
        // since any change reloads the whole home data.
        override fun onFavoriteChanged(rid: Int, favOn: Boolean) {
            if (isHidden) {
                // 숨김 상태일 때는 플래그만 켜 두고, 다시 보일 때(onHiddenChanged) 새로 갱신한다.
                needRefresh = true
            } else {
                // 좋아요 목록 갱신하기 위해서
                requestHomeData(true)
            }
        }
    }

    /**
     * Only the tax page's request code resumes the chain, and the notice popup follows whatever
     * the result code is.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: MainBaseFragment.FRAGMENT_RESULT, result: Bundle?) {
        if (requestCode == TAX_REQUEST_CODE) {
            requestNoticePopup()
        }
    }

    companion object {
        /**
         * Links the tax-info page started after check-in to its result in onFragmentResult.
         */
        const val TAX_REQUEST_CODE = AppConstants.RequestCode.GUEST_HOME_ENTER_IN_RESULT
        /**
         * Key under which MainBannerManager keeps this screen's do-not-show-today popup choices.
         */
        const val TAG_GUEST_NOTICE_POPUP_DATA = "GUEST_NOTICE_POPUP_DATA"
    }
}
