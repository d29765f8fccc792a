/*
 * Hosts the app's bottom-tab screen, where each of five tabs keeps its own stack of fragment tags
 * in tagStacks and every screen is shown or hidden inside one container through FragmentUtils. Tab
 * taps, one-shot push or deep-link data read from preferences, intent extras and back presses all
 * go through these stacks. stackList and menuStacks record the order in which tabs were visited,
 * and back navigation reads them. Switching between guest and host mode clears every stack and
 * rebuilds the tabs, which then get different root fragments.
 */
package com.cydelor.mobileapp.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.chatting.ChattingHelper
import com.cydelor.mobileapp.chatting.SamSamUser
import com.cydelor.mobileapp.databinding.ActivityMainTabBinding
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.ui.fragment.ChattingRoomListFragment
import com.cydelor.mobileapp.ui.fragment.FragmentUtils
import com.cydelor.mobileapp.ui.fragment.MoreFragment
import com.cydelor.mobileapp.ui.fragment.guest.GuestBookingDetailFragment
import com.cydelor.mobileapp.ui.fragment.guest.GuestHomeFragment
import com.cydelor.mobileapp.ui.fragment.guest.GuestHouseBookingListFragment
import com.cydelor.mobileapp.ui.fragment.guest.GuestSearchResultFragment
import com.cydelor.mobileapp.ui.fragment.guest.MapFragment
import com.cydelor.mobileapp.ui.fragment.host.HostHouseBookingDetailFragment
import com.cydelor.mobileapp.ui.fragment.host.HostHouseBookingListFragment
import com.cydelor.mobileapp.ui.fragment.host.ManageHouseFragment
import com.cydelor.mobileapp.ui.fragment.host.PayoutFragment
import com.cydelor.mobileapp.util.CustomLogger
import com.cydelor.mobileapp.util.HouseHelper
import com.cydelor.mobileapp.util.LoginHelper
import com.cydelor.mobileapp.util.PermissionHelper
import com.cydelor.mobileapp.util.PopupUtil
import com.cydelor.mobileapp.util.PreferenceHelper
import com.cydelor.mobileapp.util.SamSamUserInfoHelper
import com.cydelor.mobileapp.util.StackListManager
import com.cydelor.mobileapp.util.Utils
import com.elrivia.ministock.ui.widget.OnFragmentBackPressed
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Stack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Acts as the listener for its own TabLayout, receives fragment push requests from
 * MainBaseFragment children, and gets member-info updates that drive the tab badges.
 */
class MainTabActivity : BaseActivity(),
    MainBaseFragment.FragmentInteractionCallback,
    SamSamUserInfoHelper.IMemberInfoUpdateEventListener,
    TabLayout.OnTabSelectedListener {

    private lateinit var binding: ActivityMainTabBinding
    /**
     * Points at the fragment on top of the visible tab. It is changed only through
     * assignCurrentFragment, and the add, show and remove helpers use it as the fragment to hide.
     */
    var currentFragment: MainBaseFragment? = null
        private set
    /**
     * Maps each tab key (TAB_1..TAB_5) to a stack of fragment tags. Element 0 is the tab's root
     * fragment and clearTabStack never removes it. The map is empty between clearStack and
     * initStack, so the non-null lookups used elsewhere would fail in that window.
     */
    private val tagStacks: LinkedHashMap<String, Stack<String>> = LinkedHashMap()
    /**
     * Holds all five tab keys, reordered by StackListManager on each tab visit. onBackPressed
     * treats index 1 as the tab to fall back to.
     */
    private val stackList: ArrayList<String> = arrayListOf()
    /**
     * Starts as [TAB_1] and is updated on each tab visit. Back navigation treats index 0 as the
     * current tab and drops it to reach the previous one.
     */
    private val menuStacks: ArrayList<String> = arrayListOf()

    /**
     * Implemented by tab root fragments. Reselecting a tab scrolls its root fragment to the top,
     * or refreshes it if it is already at the top, and the refresh-tab paths call refresh
     * directly.
     */
    interface TabFragmentEventListener {
        fun isScrollPositionTop(): Boolean

        fun refresh(bundle: Bundle?)

        fun scrollTop()
    }

    companion object {
        const val TAB_1 = "TAB_1"
        const val TAB_2 = "TAB_2"
        const val TAB_3 = "TAB_3"
        const val TAB_4 = "TAB_4"
        const val TAB_5 = "TAB_5"

        const val TAB_INDEX_1 = 0
        const val TAB_INDEX_2 = 1
        const val TAB_INDEX_3 = 2
        const val TAB_INDEX_4 = 3
        const val TAB_INDEX_5 = 4

        /**
         * Lives in the companion object, so it is shared by every instance of the activity. The
         * empty string means no tab has been selected yet, and selectedTab relies on that to run
         * its first selection.
         */
        var mCurrentTab = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainTabBinding.inflate(layoutInflater)
        setContentView(binding.root)

        SamSamUserInfoHelper.addLog(LoginHelper.loginUserId, "addMemberInfoUpdateEventListener")
        SamSamUserInfoHelper.addMyMemberInfoUpdateEventListener(this)

        mCurrentTab = ""
        initTabMenuFragment()

        // Runs after the tabs are built, because the intent handling reads and pushes onto
        // tagStacks.
        handleIntent(intent)

        if (CustomLogger.IS_TEST_MODE) {
            binding.appversionText.visibility = View.VISIBLE
            binding.appversionText.text = "앱 버전: ${Utils.getAppVersionName()}(${Utils.getAppVersionCode()})"
        } else {
            binding.appversionText.visibility = View.GONE
        }

        PermissionHelper.checkNotificationPermission()
    }

    override fun onDestroy() {
        clearStack()
        LoginHelper.clearFirebaseRes()
        SamSamUserInfoHelper.removeMyMemberInfoUpdateEventListener()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Pending push data wins over pending deep-link data, and the intent extras are read only when
     * neither is stored. Each preference is blanked before it is parsed, so the same payload is
     * handled at most once. Example: PUSH_DATA {"type":"bg","idx":"42"} leads to
     * handlePushData("bg", 42, "").
     */
    private fun handleIntent(intent: Intent) {
        // 푸시 데이터 처리
        val pushData = PreferenceHelper.getStringPreference("PUSH_DATA")
        if (pushData.isNotEmpty()) {
            PreferenceHelper.setSharedPreference("PUSH_DATA", "")  // 데이터 처리 후 초기화 1회성 처리
            val json = JSONObject(pushData)
            var pushType = ""
            var targetId = 0
            var keyword = ""

            if (json.has("type")) {
                pushType = json.getString("type")
                if (json.has("idx")) {
                    // idx arrives as a string. A value that is not numeric becomes 0, which
                    // handlePushData later ignores for every type that needs an id.
                    targetId = json.getString("idx").toIntOrNull() ?: 0
                }
                if (json.has("keyword")) {
                    keyword = json.getString("keyword")
                }
                handlePushData(pushType, targetId, keyword)
            }
            // Stored push data without a "type" is still consumed, and the intent's tab extras are
            // skipped for this call.
            return
        }

        // 딥링크 데이터 처리
        val schemeData = PreferenceHelper.getStringPreference("SCHEME_DATA")
        if (schemeData.isNotEmpty()) {
            PreferenceHelper.setSharedPreference("SCHEME_DATA", "")  // 데이터 처리 후 초기화 1회성 처리
            val uri = Uri.parse(schemeData)
            val type = uri.getQueryParameter("type")
            val id = uri.getQueryParameter("idx")
            val keyword = uri.getQueryParameter("keyword")

            // A missing query parameter becomes 0 or an empty keyword, so a link without type does
            // nothing.
            handlePushData(type, id?.toIntOrNull() ?: 0, keyword ?: "")
            return
        }


        setTabSelectAndStartFragment(intent)
    }

    /**
     * Codes gh, hh and sk need neither an id nor a login. gh and hh target the guest or host home
     * tab: if the current mode is the other one, changeMode rebuilds the tabs (landing on TAB_1),
     * otherwise TAB_1 is cleared to its root and refreshed. sk opens a guest search result, and in
     * host mode it only switches mode. Every other code needs a non-zero id, and every code except
     * room also needs a login.
     */
    private fun handlePushData(pushType: String?, targetId: Int, keyword: String) {
        CustomLogger.info("SchemeTest handlePushData pushType: $pushType, targetId : $targetId, keyword : $keyword")

        if (pushType.isNullOrEmpty()) return
        var needDelay = false
        var fragment: Fragment? = null


        // 홈으로 이동하는 스키마는 로그인 불필요
        if (pushType == "gh") {
            if (LoginHelper.isHostViewMode) {
                changeMode()
            } else {
                refreshTargetTab(TAB_INDEX_1)
            }
            return
        } else if (pushType == "hh") {
            if (LoginHelper.isGuestViewMode) {
                changeMode()
            } else {
                refreshTargetTab(TAB_INDEX_1)
            }
            return
        } else if (pushType == "sk") {
            if (LoginHelper.isHostViewMode) {
                changeMode()
            } else {
                fragment = GuestSearchResultFragment().apply {
                    arguments = Bundle().apply {
                        putString("KEYWORD", keyword)
                    }
                }
                addShowHideFragment(fragment, mCurrentTab)
            }
            return
        }

        // From here on, an unknown type with an id falls through the when below with no fragment
        // set, so the coroutine does nothing.
        if (targetId == 0) return

        // 방 상세 외에는 로그인 필요
        if (pushType != "room" && LoginHelper.isLoggedIn.not()) {
            return
        }

        when (pushType) {
            "room" -> {
                needDelay = true
            }
            "bg", "bh" -> {
                // A booking detail fragment is built for either mode. isChangeMode is true when
                // the app is in the other view mode, in which case the tabs are rebuilt before the
                // detail is pushed.
                val isChangeMode = if (pushType == "bg") {
                    fragment = GuestBookingDetailFragment().apply {
                        arguments = Bundle().apply {
                            putInt("BOOKING_ID", targetId)
                        }
                    }
                    LoginHelper.isHostViewMode
                } else {
                    fragment = HostHouseBookingDetailFragment().apply {
                        arguments = Bundle().apply {
                            putInt("BOOKING_ID", targetId)
                        }
                    }
                    LoginHelper.isGuestViewMode
                }

                if (isChangeMode) {
                    changeMode()
                    needDelay = true
                }
            }
            "cg", "ch" -> {
                val isChangeMode = if (pushType == "cg") {
                    LoginHelper.isHostViewMode
                } else {
                    LoginHelper.isGuestViewMode
                }

                if (isChangeMode) {
                    changeMode()
                    needDelay = true
                }
            }
        }

        // Runs on the main thread. When the mode was just switched, or for room, it waits 300 ms
        // so that opening the target happens after the tab rebuild code above has returned.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                if (needDelay) {
                    delay(300L)
                }

                if (pushType == "cg" || pushType == "ch") {
                    ChattingHelper.startChattingRoom(this@MainTabActivity, targetId)
                } else if (pushType == "room") {
                    // The room detail is opened from whichever fragment is current, and nothing
                    // happens if none is set.
                    currentFragment?.let {
                        HouseHelper.startRoomDetail(it, targetId)
                    }
                } else {
                    fragment?.let {
                        addShowHideFragment(it, mCurrentTab)
                    }
                }
            } catch (e: Exception) {
                CustomLogger.logException(e)
            }
        }
    }

    /**
     * Reads extras TAB_INDEX (-1 when absent), REFRESH, FRAGMENT_NAME and EXTRA_BUNDLE. REFRESH
     * sends the tab back to its root and refreshes it, and FRAGMENT_NAME is then ignored.
     */
    private fun setTabSelectAndStartFragment(intent: Intent) {
        val tabIndex = intent.getIntExtra("TAB_INDEX", -1)
        val refresh = intent.getBooleanExtra("REFRESH", false)

        if (refresh) {
            refreshTargetTab(tabIndex)
            return
        }
        if (tabIndex != -1) {
            val tabName = getTabKey(tabIndex)
            if (mCurrentTab == tabName) {
                // Same tab: returns to the root without refreshing it.
                popStackExceptFirst(false)
            } else {
                if (tagStacks[tabName]!!.size == 1) {
                    setTabSelect(tabIndex)
                } else {
                    // The first select triggers onTabSelected. The second one hits an already
                    // selected tab, so TabLayout reports a reselect and onTabReselected returns
                    // the stack to its root. A never-visited tab also takes this branch: its new
                    // root then gets a reselect, which scrolls it up or refreshes it.
                    setTabSelect(tabIndex)
                    setTabSelect(tabIndex)
                }
            }
        }

        // The named fragment is pushed onto whatever tab is current after the selection above. If
        // a login-gated tab was refused, that is the previous tab.
        intent.getStringExtra("FRAGMENT_NAME")?.takeIf { it.isNotEmpty() }?.let { fragmentName ->
            val bundle = intent.getBundleExtra("EXTRA_BUNDLE")
            val fragment = FragmentUtils.getFragmentInstance(fragmentName)
            fragment?.let {
                addShowHideFragment(it, mCurrentTab, bundle)
            }
        }
    }

    /**
     * A negative index is ignored. Selection runs first and synchronously updates mCurrentTab. The
     * coroutine then clears the tab down to its root, waits 100 ms after that clear, and calls
     * refresh(null) on the root if it implements TabFragmentEventListener.
     */
    private fun refreshTargetTab(targetTabIndex: Int) {

        if (targetTabIndex < 0) return

        val targetTabKey = getTabKey(targetTabIndex)
        if (mCurrentTab != targetTabKey) {
            setTabSelect(targetTabIndex)
        }

        CoroutineScope(Dispatchers.Main).launch {
            try {
                val size = tagStacks[mCurrentTab]!!.size
                val currentTagStack = tagStacks[mCurrentTab]!!
                if (size > 1) {
                    clearTabStack(currentTagStack)
                    delay(100L)
                }

                val tabFragment = supportFragmentManager.findFragmentByTag(currentTagStack.elementAt(0))
                if (tabFragment is MainBaseFragment) {
                    if (tabFragment is TabFragmentEventListener) {
                        tabFragment.refresh(null)
                    }
                }
            } catch (e: Exception) {
                CustomLogger.logException(e)
            }
        }
    }

    /* TabMenu */

    private fun initTabMenuFragment() {
        // initStack must run before addTabMenu, because selection goes straight into tagStacks.
        mCurrentTab = ""
        initStack()
        addTabMenu()

        // addTabMenu registers the listener only after adding the tabs, so TabLayout's automatic
        // selection of the first added tab reaches no callback. The first tab is therefore marked
        // and selected by hand here.
        val firstTab = binding.tabLayout.getTabAt(0)
        setTabImage(firstTab, true)
        selectedTab(TAB_1)

        updateBottomTabBadge()
    }

    /**
     * The mode is flipped before resetTabFragment, so getTabList and selectedTab build the new
     * mode's tabs and root fragments.
     */
    fun changeMode() {
        ChattingHelper.clearFirebaseListener()

        val mode = if (LoginHelper.isGuestViewMode) LoginHelper.ViewMode.HOST else LoginHelper.ViewMode.GUEST
        LoginHelper.changeViewMode(mode)

        ChattingHelper.loadChatRoomList()

        resetTabFragment()
    }

    fun resetTabFragment() {
        clearStack()
        initTabMenuFragment()
    }

    /**
     * Maps position 0..4 to a tab key. Any other value, including -1, maps to TAB_1.
     * resolveTabPositions does the reverse.
     */
    private fun getTabKey(tabIndex: Int): String {
        return when(tabIndex) {
            1 -> TAB_2
            2 -> TAB_3
            3 -> TAB_4
            4 -> TAB_5
            else -> TAB_1
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab == null) return

        // The tag is the Int position set in addTabMenu.
        val tabTag = tab.tag as Int
        val tabKey = getTabKey(tabTag)
        // Without a login, TAB_3 and TAB_4 are blocked in both modes, and TAB_2 is blocked only in
        // host mode.
        if (LoginHelper.isLoggedIn.not() && (tabKey == TAB_3 ||
                    tabKey == TAB_4 ||
                    (LoginHelper.isHostViewMode && tabKey == TAB_2))
        ) {
            // 로그인이 필요한 탭은 현재 탭 선택을 유지하고 로그인 안내
            binding.tabLayout.removeOnTabSelectedListener(this)
            // The listener is detached while the previous tab is reselected, so the restoring
            // select does not run selectedTab or this check again.
            setCurrentTabSelected()
            binding.tabLayout.addOnTabSelectedListener(this)

            showLoginNeedDialog()
            return
        }
        setTabImage(tab, true)
        selectedTab(tabKey)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        setTabImage(tab, false)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        setTabImage(tab, true)
        // Uses the default needRefreshMain = true: with a deeper stack it returns to the root, and
        // at the root it first scrolls up and refreshes on a later reselect.
        popStackExceptFirst()
    }

    override fun onFragmentInteractionCallback(fragment: MainBaseFragment, isAdd: Boolean) {
        // Pushes the fragment onto the current tab's stack whatever isAdd says.
        addShowHideFragment(fragment, mCurrentTab)
    }

    /**
     * Only adds entries and does not clear the lists first, so it expects clearStack to have run
     * or the activity to be new. Otherwise stackList would hold duplicate keys.
     */
    private fun initStack() {
        tagStacks[TAB_1] = Stack()
        tagStacks[TAB_2] = Stack()
        tagStacks[TAB_3] = Stack()
        tagStacks[TAB_4] = Stack()
        tagStacks[TAB_5] = Stack()

        stackList.add(TAB_1)
        stackList.add(TAB_2)
        stackList.add(TAB_3)
        stackList.add(TAB_4)
        stackList.add(TAB_5)

        menuStacks.add(TAB_1)
    }

    /**
     * Removes every fragment from the manager before emptying the maps and lists, so no fragment
     * is left without a tag entry.
     */
    private fun clearStack() {
        clearFragmentsFromContainer()
        tagStacks.forEach { it.value.clear() }
        tagStacks.clear()
        stackList.clear()
        menuStacks.clear()
    }

    /**
     * Adds one custom tab view per entry of getTabList. Both modes yield five entries, so the tags
     * run 0..4 and match getTabKey.
     */
    private fun addTabMenu() {
        binding.tabLayout.removeAllTabs()

        var tabIndex = 0
        for (menuType in MainTabType.getTabList()) {
            val tabMenuItem = LayoutInflater.from(this).inflate(R.layout.tab_menu_item, null) as RelativeLayout
            val tabIcon = tabMenuItem.findViewById<ImageView>(R.id.tab_menu_image)
            tabIcon.setImageResource(menuType.iconResId)
            val tabTitle = tabMenuItem.findViewById<TextView>(R.id.tab_menu_title)
            tabTitle.setText(menuType.textResId)

            tabMenuItem.layoutParams = TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.MATCH_PARENT
            )
            tabMenuItem.setPadding(0,0,0,0)
            val tab: TabLayout.Tab = binding.tabLayout.newTab()
            tab.setCustomView(tabMenuItem)
            tab.tag = tabIndex
            binding.tabLayout.addTab(tab)
            tabIndex++
        }
        binding.tabLayout.setTabRippleColorResource(R.color.ripple_color_default)
        binding.tabLayout.addOnTabSelectedListener(this)
    }

    private fun setTabImage(tab: TabLayout.Tab?, selected: Boolean) {
        if (tab == null) return

        // Toggles the icon's selected state. Every key getTabKey can return maps to a type, so
        // each tab passed here is updated.
        val tabTag = tab.tag as Int
        val tabKey = getTabKey(tabTag)
        val tabType = when (tabKey) {
            TAB_1 -> MainTabType.HOME
            TAB_2 -> {
                if (LoginHelper.isGuestViewMode) MainTabType.MAP
                else MainTabType.MANAGE_ROOM
            }
            TAB_3 -> MainTabType.RESERVATION
            TAB_4 -> MainTabType.MESSAGE
            TAB_5 -> MainTabType.MORE
            else -> null
        }
        if (tabType != null) {
            (tab.customView?.findViewById<View>(R.id.tab_menu_image) as ImageView).isSelected = selected
        }
    }

    /**
     * Repeated calls for the current tab do nothing. A tab with an empty stack gets its
     * mode-specific root fragment created. Otherwise the fragment on top of its stack is shown and
     * the current one hidden.
     */
    private fun selectedTab(tabId: String) {
        if (mCurrentTab == tabId) return
        mCurrentTab = tabId

        val stack = tagStacks[tabId]!!
        if (stack.size == 0) {
            if (LoginHelper.isGuestViewMode) {
                when (tabId) {
                    // Only TAB_1 uses the initial path, which first wipes every fragment from the
                    // container. TAB_1 is the tab selected right after initStack.
                    TAB_1 -> initTab(tabId, GuestHomeFragment(), true)
                    TAB_2 -> initTab(tabId, MapFragment())
                    TAB_3 -> initTab(tabId, GuestHouseBookingListFragment())
                    TAB_4 -> initTab(tabId, ChattingRoomListFragment())
                    TAB_5 -> initTab(tabId, MoreFragment())
                }
            } else {
                when (tabId) {
                    TAB_1 -> initTab(tabId, ManageHouseFragment(), true)
                    TAB_2 -> initTab(tabId, HostHouseBookingListFragment())
                    TAB_3 -> initTab(tabId, PayoutFragment())
                    TAB_4 -> initTab(tabId, ChattingRoomListFragment())
                    TAB_5 -> initTab(tabId, MoreFragment())
                }
            }
        } else {
            val fragment = supportFragmentManager.findFragmentByTag(tagStacks[tabId]!!.lastElement())
            fragment?.let {
                FragmentUtils.showHideTabFragment(supportFragmentManager, it, currentFragment)
                resolveStackLists(tabId)
                assignCurrentFragment(fragment as MainBaseFragment)
            }
        }
    }

    /**
     * In both paths the tag is pushed by FragmentUtils into tagStacks for tabId, and then the
     * visit-order lists are updated.
     */
    private fun initTab(tabId: String, fragment: MainBaseFragment, isInitialFragment: Boolean = false) {
        if (isInitialFragment) {
            clearFragmentsFromContainer()
            FragmentUtils.addInitialTabFragment(supportFragmentManager, tagStacks, tabId, fragment, R.id.mainContainer, true)
        } else {
            FragmentUtils.addShowHideFragment(supportFragmentManager, tagStacks, tabId, fragment, currentFragment, R.id.mainContainer, true)
        }
        resolveStackLists(tabId)
        assignCurrentFragment(fragment)
    }

    /**
     * Index size - 2 is the fragment under the top one, so a root-only stack (index -1) is never
     * popped. The tag is popped only if that fragment still exists, and it then becomes current.
     */
    fun popFragment() {
        val index = tagStacks[mCurrentTab]!!.size - 2
        if (index >= 0) {
            val tag = tagStacks[mCurrentTab]!!.elementAt(index)
            val fragment = supportFragmentManager.findFragmentByTag(tag)
            if (fragment != null) {
                tagStacks[mCurrentTab]!!.pop()
                FragmentUtils.removeFragment(supportFragmentManager, fragment, currentFragment)
                assignCurrentFragment(fragment as MainBaseFragment)
            }
        }
    }

    /**
     * Removes the fragment's key from anywhere in the current tab's stack, not only the top. The
     * fragment is taken out of the manager only when its key was found there, and currentFragment
     * is left as it was.
     */
    fun removeTargetFragment(target: Fragment) {
        val stack = tagStacks[mCurrentTab]
        if (stack != null) {
            if (stack.remove(FragmentUtils.getFragmentKey(target))) {
                FragmentUtils.removeTargetFragment(supportFragmentManager, target)
            }
        }
    }

    private fun setCurrentTabSelected() {
        // Selecting the tab reaches onTabSelected if the listener is attached. Callers set
        // mCurrentTab first, so selectedTab then returns early.
        val menuPosition = resolveTabPositions(mCurrentTab)
        val tab = binding.tabLayout.getTabAt(menuPosition)
        tab?.select()
    }

    /**
     * Treats stackList[0] as the current tab and stackList[1] as the tab to return to, then drops
     * the head of menuStacks.
     */
    private fun popAndNavigateToPreviousMenu() {
        val removed = stackList[0]
        mCurrentTab = stackList[1]
        showPreviousMenu()
        StackListManager.updateStackToIndexFirst(stackList, removed)
        menuStacks.removeAt(0)
    }

    /**
     * Example: with menuStacks [TAB_4, TAB_1], TAB_4 is removed and TAB_1's top fragment is shown.
     */
    private fun navigateToPreviousMenu() {
        menuStacks.removeAt(0)
        mCurrentTab = menuStacks[0]
        showPreviousMenu()
    }

    /**
     * mCurrentTab is already assigned, so the tab-select callback will not switch fragments. The
     * top of that tab's stack is shown here instead.
     */
    private fun showPreviousMenu() {
        setCurrentTabSelected()
        val fragment = supportFragmentManager.findFragmentByTag(tagStacks[mCurrentTab]!!.lastElement())
        if (fragment != null) {
            FragmentUtils.showHideTabFragment(supportFragmentManager, fragment, currentFragment)
            assignCurrentFragment(fragment as MainBaseFragment)
        }
    }

    /**
     * With only the root left, a hidden root is shown again. A root that is not at the top is
     * scrolled up, and one already at the top is refreshed when needRefreshMain is true. A deeper
     * stack is cleared down to its root.
     */
    private fun popStackExceptFirst(needRefreshMain: Boolean = true) {
        val stack = tagStacks[mCurrentTab]!!
        if (stack.size == 1) {
            try {
                val tag = stack.elementAt(0)
                val fragment = supportFragmentManager.findFragmentByTag(tag)
                if (fragment is MainBaseFragment && fragment is TabFragmentEventListener) {
                    // 숨겨진 상태로 남아 있으면 다시 표시
                    if (fragment.isHidden) {
                        FragmentUtils.showHideTabFragment(supportFragmentManager, fragment, null)
                    }

                    if (fragment.isScrollPositionTop()) {
                        if (needRefreshMain) {
                            fragment.refresh(null)
                        }
                    } else {
                        fragment.scrollTop()
                    }
                }
            } catch (e: Exception) {
                CustomLogger.logException(e)
            }
        } else {
            clearTabStack(stack)
        }
    }

    /**
     * Every tag above the root is popped, and its fragment removed, in a single transaction that
     * also shows the root and makes it current. The commit is not executed immediately, which is
     * why the refresh paths wait 100 ms after calling this.
     */
    private fun clearTabStack(tagStack: Stack<String>) {
        val transaction = supportFragmentManager.beginTransaction()
        while (tagStack.size > 1) {
            supportFragmentManager.findFragmentByTag(tagStack.peek())?.let {
                transaction.remove(it)
            }
            tagStack.pop()
        }
        supportFragmentManager.findFragmentByTag(tagStack.elementAt(0))?.let {
            transaction.show(it)
            assignCurrentFragment(it as MainBaseFragment)
        }
        transaction.commitAllowingStateLoss()
    }

    private fun resolveTabPositions(currentTab: String): Int {
        return when (currentTab) {
            TAB_2 -> TAB_INDEX_2
            TAB_3 -> TAB_INDEX_3
            TAB_4 -> TAB_INDEX_4
            TAB_5 -> TAB_INDEX_5
            else -> TAB_INDEX_1
        }
    }

    private fun resolveStackLists(tabId: String) {
        StackListManager.updateStackIndex(stackList, tabId)
        StackListManager.updateTabStackIndex(menuStacks, tabId)
    }

    /**
     * Detaches and removes every fragment the manager holds, not just those in the tab stacks.
     * executePendingTransactions applies the removal at once, so the next add starts from an empty
     * container.
     */
    private fun clearFragmentsFromContainer() {
        try {
            val fragments = supportFragmentManager.fragments
            if (fragments.size > 0) {
                val transaction = supportFragmentManager.beginTransaction()
                for (fragment in fragments) {
                    transaction.detach(fragment)
                    transaction.remove(fragment)
                }
                transaction.commitAllowingStateLoss()
            }

            supportFragmentManager.executePendingTransactions()
        } catch (e: Exception) {
            CustomLogger.logException(e)
        }
    }

    /**
     * The divider line is shown and hidden together with the tab bar.
     */
    fun setTabLayoutVisibility(isVisible: Boolean) {
        if (isVisible) {
            if (binding.tabLayout.visibility != View.VISIBLE) {
                binding.tabLayout.visibility = View.VISIBLE
                binding.line.visibility = View.VISIBLE
            }
        } else {
            binding.tabLayout.visibility = View.GONE
            binding.line.visibility = View.GONE
        }
    }

    /**
     * Does nothing once the activity is finishing or destroyed. A non-null bundle replaces any
     * arguments already on the fragment. The fragment to hide is the top of mCurrentTab's stack,
     * even when tabName names another tab.
     */
    private fun addShowHideFragment(fragment: Fragment, tabName: String, bundle: Bundle? = null) {
        if (isFinishing || isDestroyed) return
        CustomLogger.info("addFragment : ${fragment.javaClass.simpleName}")
        if (bundle != null) {
            fragment.arguments = bundle
        }

        val currentTagStacks = getCurrentTagStacks()
        val key = currentTagStacks[mCurrentTab]!!.elementAt(currentTagStacks[mCurrentTab]!!.size - 1)
        val currentFragment = supportFragmentManager.findFragmentByTag(key)

        FragmentUtils.addShowHideFragment(supportFragmentManager, currentTagStacks, tabName, fragment, currentFragment, R.id.mainContainer, true)
        assignCurrentFragment(fragment as MainBaseFragment)
    }

    private fun setTabSelect(tabIndex: Int) {
        val tab = binding.tabLayout.getTabAt(tabIndex)
        tab?.select()
    }

    /**
     * Returns the live map itself, so changes made by callers change the tab stacks.
     */
    fun getCurrentTagStacks() = tagStacks

    /**
     * Works like refreshTargetTab, except that the given bundle is passed to the root fragment's
     * refresh.
     */
    fun updateTargetTabMainFragment(targetTabIndex: Int, bundle: Bundle?) {
        if (targetTabIndex < 0) return
        val targetTabKey = getTabKey(targetTabIndex)
        if (mCurrentTab != targetTabKey) {
            setTabSelect(targetTabIndex)
        }

        CoroutineScope(Dispatchers.Main).launch {
            try {
                val size = tagStacks[mCurrentTab]!!.size
                val currentTagStack = tagStacks[mCurrentTab]!!
                if (size > 1) {
                    clearTabStack(currentTagStack)
                    delay(100L)
                }

                val tabFragment = supportFragmentManager.findFragmentByTag(currentTagStack.elementAt(0))
                if (tabFragment is MainBaseFragment) {
                    if (tabFragment is TabFragmentEventListener) {
                        tabFragment.refresh(bundle)
                    }
                }
            } catch (e: Exception) {
                CustomLogger.logException(e)
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // At a tab's root, the root fragment gets the first chance to consume back. After that
        // comes the tab at stackList[1] if its stack is deeper than the root, then the previous
        // tab in menuStacks. With only TAB_1 left, back goes to the system; with only another tab
        // left, TAB_1 is selected.
        val size: Int = tagStacks[mCurrentTab]!!.size
        if (size == 1) {
            val fragment = supportFragmentManager.findFragmentByTag(tagStacks[mCurrentTab]!!.lastElement())
            if (fragment is OnFragmentBackPressed) {
                if (fragment.onBackPressed()) {
                    return
                }
            }

            val secondTabStack = tagStacks[stackList[1]]!!
            if (secondTabStack.size > 1) {
                val result = secondTabStack.size
                popAndNavigateToPreviousMenu()
                if (result > 1) {
                    return
                }
            }

            if (menuStacks.size > 1) {
                navigateToPreviousMenu()
            } else {
                if (menuStacks[0] == TAB_1) {
                    super.onBackPressed()
                } else {
                    menuStacks.removeAt(0)
                    selectedTab(TAB_1)
                    setCurrentTabSelected()
                }
            }
        } else {
            // Above the root, the back press goes only to the top fragment. Its return value is
            // ignored and no tag is popped here.
            val fragment = supportFragmentManager.findFragmentByTag(tagStacks[mCurrentTab]!!.lastElement())
            if (fragment is OnFragmentBackPressed) {
                fragment.onBackPressed()
            }
        }
    }

    /**
     * Only setter for currentFragment.
     */
    protected fun assignCurrentFragment(current: MainBaseFragment) {
        currentFragment = current
    }

    /* login */

    private val loginResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

            CustomLogger.info("loginResultLauncher MainTabActivity loginResult success : ${result.resultCode == RESULT_OK}")

            // A successful login rebuilds all tabs, which also refreshes their login-dependent
            // roots and badges.
            if (result.resultCode == RESULT_OK) {
                resetTabFragment()
            }
        }

    fun startLogin() {
        loginResultLauncher.launch(Intent(this, LoginActivity::class.java))
    }

    /**
     * The confirm button starts login, and the close button has no listener.
     */
    fun showLoginNeedDialog() {
        val listener = View.OnClickListener {
            startLogin()
        }

        PopupUtil.showTwoButtonDialog(
            this,
            getString(R.string.need_login),
            getString(R.string.move_to_login_question),
            getString(R.string.login),
            listener,
            getString(R.string.close),
            null,
            true
        )
    }

    //배지 표시관련
    override fun onMemberInfoUpdated(userId: Int, member: SamSamUser) {
        // Updates for any member other than the logged-in user are ignored.
        if (userId == LoginHelper.loginUserId) {
            updateBottomTabBadge()
        }
    }

    /**
     * Walks the same getTabList order as addTabMenu, so the loop index equals the tab position.
     * MESSAGE uses badge_chat. RESERVATION uses the guest or host booking count for the current
     * mode. A badge shows only for a count above 0. With no login or no cached member info, the
     * badges are left as they are.
     */
    private fun updateBottomTabBadge() {
        if (LoginHelper.isLoggedIn.not()) {
            return
        }

        SamSamUserInfoHelper.addLog(LoginHelper.loginUserId, "mainTabActivity updateBottomTabBadge")
        SamSamUserInfoHelper.getMemberInfo(LoginHelper.loginUserId)?.let { memberInfo ->
            var tabIndex = 0
            for (menuType in MainTabType.getTabList()) {
                if (menuType == MainTabType.MESSAGE) {
                    binding.tabLayout.getTabAt(tabIndex)?.customView?.apply {
                        val badge = findViewById<ImageView>(R.id.tabMenuBadge)
                        SamSamUserInfoHelper.addLog(LoginHelper.loginUserId, "mainTabActivity updateBottomTabBadge MESSAGE : ${memberInfo.badge_chat}")
                        CustomLogger.info("samsamMemberInfo onMemberInfoUpdated updateBottomTab MESSAGE : ${memberInfo.badge_chat}")
                        if (memberInfo.badge_chat > 0) {
                            badge.visibility = View.VISIBLE
                        } else {
                            badge.visibility = View.GONE
                        }
                    }
                }
                if (menuType == MainTabType.RESERVATION) {
                    binding.tabLayout.getTabAt(tabIndex)?.customView?.apply {
                        val badge = findViewById<ImageView>(R.id.tabMenuBadge)
                        val count = if (LoginHelper.isGuestViewMode) {
                            memberInfo.badge_guest_booking
                        } else {
                            memberInfo.badge_host_booking
                        }
                        CustomLogger.info("samsamMemberInfo onMemberInfoUpdated updateBottomTab RESERVATION : $count")
                        SamSamUserInfoHelper.addLog(LoginHelper.loginUserId, "mainTabActivity updateBottomTabBadge RESERVATION : $count")
                        if (count > 0) {
                            badge.visibility = View.VISIBLE
                        } else {
                            badge.visibility = View.GONE
                        }
                    }
                }
                tabIndex++
            }
        }
    }

    /* enum class */

    enum class MainTabType(var iconResId: Int, val textResId: Int) {
        HOME(R.drawable.ic_home_bg, R.string.home),   //Guest
        MAP(R.drawable.ic_pin_bg, R.string.map), //Guest
        MANAGE_ROOM(R.drawable.ic_management_bg, R.string.manage_room), // Host
        RESERVATION(R.drawable.ic_contract_bg, R.string.contract),    // Guest, Host
        PAYOUT(R.drawable.ic_calculate_bg, R.string.payout), // Host
        MESSAGE(R.drawable.ic_chat_bg, R.string.message),
        MORE(R.drawable.ic_more_bg, R.string.more);  // 더보기 Guest, Host 다 동일

        companion object {
            /**
             * Returns five entries in either mode. Only the first three differ: HOME, MAP,
             * RESERVATION for guests and MANAGE_ROOM, RESERVATION, PAYOUT for hosts.
             */
            fun getTabList(): ArrayList<MainTabType> {
                val list = arrayListOf<MainTabType>()

                if (LoginHelper.isGuestViewMode) {
                    list.add(HOME)
                    list.add(MAP)
                    list.add(RESERVATION)
                } else {
                    list.add(MANAGE_ROOM)
                    list.add(RESERVATION)
                    list.add(PAYOUT)
                }
                list.add(MESSAGE)
                list.add(MORE)

                return list
            }
        }
    }
}
