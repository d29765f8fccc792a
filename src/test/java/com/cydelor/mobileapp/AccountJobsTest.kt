/*
 * Runs the app under Robolectric against a backend whose store the tests can read directly, and
 * checks the account flows from start to finish. Covered are login, logout, auto-login, expired
 * sessions, refused calls, tab history, guest/host mode, sign-up, identity checks, password and
 * email recovery, account edits and deletion, notification settings, the minimum-version gate, and
 * links and pushes. Each test launches the main tabs through AppRun and drives views by id through
 * private helpers that click and then idle the looper. Results are read from the shared
 * preferences file, the latest shadow dialog or toast, and BackendServer.store. Login is started
 * by the tabs for a result, so the helpers build LoginActivity from the captured intent and hand
 * its result code back to the tabs by hand.
 */
package com.cydelor.mobileapp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.Process
import com.cydelor.mobileapp.activity.AppSchemeActivity
import com.cydelor.mobileapp.activity.KakaoSchemeActivity
import com.cydelor.mobileapp.activity.LoadingActivity
import com.cydelor.mobileapp.activity.MainTabActivity
import java.time.Duration
import com.cydelor.mobileapp.ui.fragment.FindEmailFragment
import com.cydelor.mobileapp.ui.fragment.join.JoinPersonalCertFragment
import com.cydelor.mobileapp.ui.fragment.join.JoinStepUserInfoFragment
import com.cydelor.mobileapp.util.ProgressDialogHelper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.cydelor.mobileapp.activity.LoginActivity
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.ui.fragment.AlarmSettingFragment
import com.cydelor.mobileapp.ui.fragment.MoreFragment
import com.cydelor.mobileapp.ui.fragment.guest.GuestHomeFragment
import com.cydelor.mobileapp.ui.fragment.guest.GuestHouseBookingListFragment
import com.cydelor.mobileapp.ui.fragment.guest.MapFragment
import com.cydelor.mobileapp.ui.fragment.guest.RecentViewRoomListFragment
import com.cydelor.mobileapp.ui.fragment.host.ManageHouseFragment
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBitmapFactory
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast
import server.BackendControl
import server.BackendServer
import com.google.gson.JsonParser
import com.cydelor.mobileapp.ui.fragment.LoginFragment
import com.cydelor.mobileapp.ui.fragment.join.LicenseCertFragment
import com.cydelor.mobileapp.ui.fragment.MyAccountInfoFragment
import com.cydelor.mobileapp.ui.fragment.LeaveCheckFragment
import com.cydelor.mobileapp.chatting.ChattingRoomDetailFragment
import com.cydelor.mobileapp.ui.fragment.HouseDetailFragment
import com.cydelor.mobileapp.ui.fragment.guest.GuestBookingDetailFragment
import com.cydelor.mobileapp.ui.fragment.guest.GuestSearchResultFragment
import com.cydelor.mobileapp.ui.fragment.host.HostHouseBookingDetailFragment
import android.webkit.WebView
import com.cydelor.mobileapp.ui.fragment.CustomWebViewFragment
import com.cydelor.mobileapp.ui.fragment.FindPasswordFragment
import com.cydelor.mobileapp.ui.fragment.join.JoinCompleteFragment

@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    /**
     * A getter rather than a stored value, so each access reads the application of the test that
     * is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The preferences file the app keeps its login state in; the tests read LOGIN_USER_ID (0 once
     * logged out), LOGIN_PW, LOGIN_EMAIL, AUTO_LOGIN_ON, LOGIN_USER_INFO and CS_EMAIL from it.
     */
    private val prefs get() = app.getSharedPreferences("SamSamM2Preference", Context.MODE_PRIVATE)

    /**
     * Dismisses the shared progress dialog after each test, so a spinner left up by one flow is
     * not seen by the next.
     */
    @After fun closeProgress() = ProgressDialogHelper.dismiss()

    /**
     * With no member the tabs start logged out; otherwise AppRun.launchAs starts them logged in as
     * m.
     */
    private fun launch(m: Member? = null): Activity = if (m == null) AppRun.launch() else AppRun.launchAs(m)

    /**
     * The screen on top is the last added, non-hidden MainBaseFragment; last throws when there is
     * none, which is why tests that wait through a rebuild of the tabs wrap it in runCatching.
     */
    private fun top(a: Activity) = (a as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<MainBaseFragment>().last { it.isAdded && !it.isHidden }
    private fun tabs(a: Activity) = a.findViewById<TabLayout>(R.id.tabLayout)
    /**
     * Tabs are switched by clicking the tab view, so the app's own click handling runs (the login
     * check, the history kept for back presses); idling afterwards lets the fragment transaction
     * commit.
     */
    private fun tab(a: Activity, i: Int) { tabs(a).getTabAt(i)!!.view.performClick(); AppRun.idle() }
    /**
     * Reads the title from each tab's custom view in order 0 to tabCount-1, which is how a test
     * tells host tabs (first title 방 관리) from guest tabs (first title 홈).
     */
    private fun titles(a: Activity) = (0 until tabs(a).tabCount).map { tabs(a).getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tab_menu_title).text.toString() }
    private fun tap(v: View, id: Int) { v.findViewById<View>(id).performClick(); AppRun.idle() }
    /**
     * Form fields are wrapper layouts with an inner EditText of the shared id inputEditText;
     * setText does not idle, so the next tap is what lets the app react.
     */
    private fun type(v: View, id: Int, text: String) = v.findViewById<View>(id).findViewById<EditText>(R.id.inputEditText).setText(text)
    /**
     * Tab index 4 is More; the wait is needed because the fragment may not be on top as soon as
     * the click has idled.
     */
    private fun more(a: Activity): View { tab(a, 4); assertTrue(AppRun.idleUntil { top(a) is MoreFragment }); return top(a).requireView() }
    /** More → notification settings, once the member's settings have loaded (push on). */
    private fun alarmSettings(main: Activity): View {
        // Opens the notification settings from the More screen.
        tap(more(main), R.id.alarmSettingLayout)
        val v = top(main).requireView()
        // The push switch turns selected only once the member's settings have come back, so this
        // wait keeps later taps from racing the load.
        assertTrue(AppRun.idleUntil { v.findViewById<View>(R.id.pushSettingLayout).isSelected })
        return v
    }
    /**
     * Gives an empty list when no dialog exists or the latest one is closed, so a contains check
     * inside idleUntil keeps waiting until the dialog shows.
     */
    private fun dialogText() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { texts(it.window!!.decorView) }.orEmpty()
    /**
     * Walks the view tree depth first and keeps only shown, non-blank TextView texts, so hidden
     * buttons and empty labels never match an assertion.
     */
    private fun texts(v: View): List<String> = if (v is TextView) listOfNotNull(v.text?.toString()?.takeIf { v.isShown && it.isNotBlank() })
        else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty()
    /**
     * The right black button is the dialogs' confirm button in these flows.
     */
    private fun dialogOk() { ShadowDialog.getLatestDialog().findViewById<View>(R.id.rightBlackButton).performClick(); AppRun.idle() }
    /**
     * Toasts with the app's custom layout carry their text in messageTextView; plain toasts fall
     * back to the shadow's recorded text, and null means no toast yet.
     */
    private fun toast(): String? = ShadowToast.getLatestToast()?.let { t -> t.view?.findViewById<TextView>(R.id.messageTextView)?.text?.toString() ?: ShadowToast.getTextOfLatestToast() }

    /** Taps the view that shows [text] (or its clickable parent). */
    private fun tapText(v: View, text: String) {
        // Matches the first shown TextView whose whole text equals text, depth first; partial
        // matches do not count.
        fun find(x: View): View? = if (x is TextView && x.text.toString() == text && x.isShown) x
            else (x as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Fails the test with a NullPointerException when nothing shown carries that text.
        var t = find(v)!!
        // Climbs to the nearest clickable ancestor, so a label inside a clickable row or chip is
        // tapped through its row; it casts parent to View, so it must find one before reaching the
        // root.
        while (!t.isClickable) t = t.parent as View
        t.performClick(); AppRun.idle()
    }

    /** The identity-check page was opened; it hands the app the six values for this person, as its script does. */
    private fun web(a: Activity): WebView { assertTrue(AppRun.idleUntil { top(a) is CustomWebViewFragment }); return top(a).requireView().findViewById(R.id.customWebView) }
    /**
     * Looks up the object the page registered under the JavaScript name androidWebview, which is
     * what the page's script would call.
     */
    private fun bridge(a: Activity) = shadowOf(web(a)).getJavascriptInterface("androidWebview")
    private fun certify(a: Activity, values: List<String>) {
        // Checks that the identity page loaded from the app's server before feeding it values.
        assertEquals(AppRun.serverUrl + "app/kmcert", shadowOf(web(a)).lastLoadedUrl)
        val bridge = bridge(a)
        // Calls the bridge by reflection with six String parameters, so values must hold exactly
        // six entries or invoke fails on the argument count.
        bridge.javaClass.getMethod("finishKmcert", *Array(6) { String::class.java }).invoke(bridge, *values.toTypedArray())
        AppRun.idle()
    }

    /** A guest whose identity is checked with the returned values (name, phone, birthday, gender, ci, di). */
    private fun certifiedGuest(name: String): Pair<Member, List<String>> = Member.guest(name).let { it to it.certify(name, "19920303") }


    /** More tab → "log in": the LoginActivity the tabs started for a result. */
    private fun openLogin(main: Activity): Pair<android.content.Intent, LoginActivity> {
        // Logged out, the same logout row acts as the "log in" entry.
        tap(more(main), R.id.logoutTextView)
        // Takes the intent the tabs started for a result; it is kept so the login's result can be
        // handed back under that same intent.
        val intent = shadowOf(main).nextStartedActivityForResult.intent
        // Started from the tabs for a result, the login is not its task's root.
        return intent to Robolectric.buildActivity(LoginActivity::class.java, intent).apply { shadowOf(get()).setIsTaskRoot(false) }.setup().get()
    }

    /**
     * Auto-login is on unless autoLogin is false; the first test shows AUTO_LOGIN_ON saved as true
     * when the box is left alone.
     */
    private fun logIn(main: Activity, m: Member, autoLogin: Boolean = true) {
        val (intent, login) = openLogin(main)
        val v = login.window.decorView
        // Tapping the check row clears the preset auto-login box.
        if (!autoLogin) tap(v, R.id.autoLoginCheckLayout)
        type(v, R.id.emailInputLayout, m.email); type(v, R.id.passwordInputLayout, m.password)
        tap(v, R.id.loginButton)
        // A successful login finishes the activity; waiting for that is how the helper knows the
        // server answered.
        assertTrue(AppRun.idleUntil { login.isFinishing })
        // Returns the login's result code to the tabs with no data, as the system would when the
        // activity finishes, so the tabs rebuild logged in.
        shadowOf(main).receiveResult(intent, shadowOf(login).resultCode, null)
        AppRun.idle()
    }

    @Test
    fun logInFromTheMoreTabOpensTheServersMode() {
        val host = Member.host()
        val main = launch()
        logIn(main, host)
        assertEquals(host.uid, prefs.getInt("LOGIN_USER_ID", 0))
        assertEquals(listOf("방 관리", "계약", "정산", "메시지", "더보기"), titles(main))
        assertTrue(top(main) is ManageHouseFragment)
        assertTrue(prefs.getBoolean("AUTO_LOGIN_ON", false))
        assertEquals(host.password, prefs.getString("LOGIN_PW", null))
        // The More screen now shows the host's email and name and a logout label.
        assertTrue(texts(more(main)).containsAll(listOf(host.email, "이호스트", "로그아웃")))
    }

    @Test
    fun loginMarksEmptyFieldsAWrongPasswordAndABlockedMember() {
        val guest = Member.guest()
        val (_, login) = openLogin(launch())
        val v = login.window.decorView
        tap(v, R.id.loginButton)
        assertEquals("이메일을 확인해 주세요.", toast())
        type(v, R.id.emailInputLayout, guest.email)
        tap(v, R.id.loginButton)
        assertEquals("비밀번호를 확인해 주세요.", toast())
        type(v, R.id.passwordInputLayout, "wrong-pass")
        tap(v, R.id.loginButton)
        val error = v.findViewById<View>(R.id.passwordInputLayout).findViewById<TextView>(R.id.errorMessageTextView)
        assertTrue(AppRun.idleUntil { error.isShown })
        assertEquals("이메일 또는 비밀번호가 맞지 않습니다.", error.text.toString())
        assertFalse(login.isFinishing)
        assertEquals(0, prefs.getInt("LOGIN_USER_ID", 0))
        // A blocked member is told to contact the CS e-mail, then logged in.
        BackendControl.blockMember(guest.email)
        type(v, R.id.passwordInputLayout, guest.password)
        tap(v, R.id.loginButton)
        assertTrue(AppRun.idleUntil { dialogText().contains("문제가 계속되면 고객센터(help@app.example)로 문의해 주세요.") })
        assertFalse(login.isFinishing)
        dialogOk()
        assertTrue(AppRun.idleUntil { login.isFinishing })
        assertEquals(guest.uid, prefs.getInt("LOGIN_USER_ID", 0))
    }

    @Test
    fun logOutRebuildsTheTabsLoggedOutInTheSameMode() {
        val host = Member.host()
        val main = launch(host)
        assertEquals(host.uid, prefs.getInt("LOGIN_USER_ID", 0))
        tap(more(main), R.id.logoutTextView)
        // The default of -1 makes the wait pass only once the id is written back as 0, not while
        // the key is merely absent; runCatching covers the moment the tabs are rebuilt and no
        // fragment is on top.
        assertTrue(AppRun.idleUntil { prefs.getInt("LOGIN_USER_ID", -1) == 0 && runCatching { top(main) }.getOrNull() is ManageHouseFragment })
        // Logout writes an empty password rather than removing the key.
        assertEquals("", prefs.getString("LOGIN_PW", null))
        // The tabs stay in host mode after logout.
        assertEquals("방 관리", titles(main)[0])
        assertTrue(texts(more(main)).contains("로그인"))
        assertFalse(texts(top(main).requireView()).contains(host.email))
    }

    @Test
    fun autoLoginStartsLoggedInAndAStalePasswordStartsLoggedOut() {
        val guest = Member.guest()
        val main = launch(guest)
        assertEquals(guest.uid, prefs.getInt("LOGIN_USER_ID", 0))
        tab(main, 2)
        assertTrue(top(main) is GuestHouseBookingListFragment)
        // Finishing the activity is what lets AppRun.launch start a fresh instance that reads the
        // saved login.
        main.finish()
        prefs.edit().putString("LOGIN_PW", "old-password").commit()
        // The tabs' notification-permission screen (TedPermission) is no part of the next start.
        while (shadowOf(app).nextStartedActivity != null) Unit
        val again = AppRun.launch()
        // The stale password leaves the id at an explicit 0, and the tabs open in guest mode on
        // the guest home.
        assertEquals(0, prefs.getInt("LOGIN_USER_ID", -1))
        assertTrue(top(again) is GuestHomeFragment)
    }

    @Test
    fun anExpiredSessionLogsInAgainAndReplaysTheCall() {
        val host = Member.host()
        val main = launch(host)
        BackendControl.endSessions(host.email)
        alarmSettings(main)
        assertTrue(top(main) is AlarmSettingFragment)
        // generateSequence drains every started intent until null and checks that none of them
        // targets LoginActivity.
        assertFalse(generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == LoginActivity::class.java.name })
    }

    @Test
    fun anExpiredSessionWithoutAutoLoginOpensTheLogin() {
        val guest = Member.guest()
        val main = launch()
        logIn(main, guest, autoLogin = false)
        assertEquals(guest.uid, prefs.getInt("LOGIN_USER_ID", 0))
        BackendControl.endSessions(guest.email)
        tap(more(main), R.id.alarmSettingLayout)
        // Peeking waits for the start without consuming it, so the next line can still take the
        // intent.
        assertTrue(AppRun.idleUntil { shadowOf(app).peekNextStartedActivity() != null })
        val next = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("SESSION_EXPIRE", false))
    }

    @Test
    fun refusedCallsShowTheServersMessageTheAbnormalAccessToastAndTheBlockedDialog() {
        val host = Member.host()
        val main = launch(host)
        val v = alarmSettings(main)
        try {
            // refusePath is cleared in finally, so a failing assertion does not leave the path
            // refused for later tests.
            BackendControl.refusePath("m/account/alarm/update", 3)
            tap(v, R.id.marketingPushSettingLayout)
            assertTrue(AppRun.idleUntil { ShadowToast.getTextOfLatestToast() == "비정상적인 접근입니다." })
            BackendControl.refusePath("m/account/alarm/update", 1, "잠시 후 다시 시도해 주세요.")
            tap(v, R.id.marketingSMSSettingLayout)
            assertTrue(AppRun.idleUntil { dialogText().contains("잠시 후 다시 시도해 주세요.") })
            dialogOk()
        } finally {
            BackendControl.refusePath(null)
        }
        // The block is set after the refusals are cleared, so this call reaches the member check.
        BackendControl.blockMember(host.email)
        tap(v, R.id.marketingEmailSettingLayout)
        assertTrue(AppRun.idleUntil { dialogText().contains("문제가 계속되면 고객센터(help@app.example)로 문의해 주세요.") })
    }

    @Test
    fun tabsReselectGoBackThroughHistoryAndTwiceBackExits() {
        val main = launch()
        tab(main, 1)
        assertTrue(top(main) is MapFragment)
        tab(main, 2)
        // Tab 2 (contracts) needs a login; the tab is not switched, and confirming the dialog
        // starts LoginActivity for a result with tab 1 still selected.
        assertTrue(dialogText().contains("로그인이 필요합니다."))
        dialogOk()
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivityForResult.intent.component!!.className)
        assertEquals(1, tabs(main).selectedTabPosition)
        // A screen opened from More (recent rooms) sits on top, yet back from More returns to Map
        // and then to Home, not to that screen.
        tap(more(main), R.id.latestSeenRoomLayout)
        assertTrue(top(main) is RecentViewRoomListFragment)
        tab(main, 4)
        assertTrue(top(main) is MoreFragment)
        main.onBackPressed(); AppRun.idle()
        assertTrue(top(main) is MapFragment)
        main.onBackPressed(); AppRun.idle()
        assertTrue(top(main) is GuestHomeFragment)
        main.onBackPressed(); AppRun.idle()
        // The first back press at home only shows the exit prompt and keeps the activity.
        assertEquals("뒤로 버튼을 한 번 더 누르면 종료됩니다.", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed(); AppRun.idle()
        assertTrue(main.isFinishing)
        // The second one finishes the activity and kills the process; the killed list is cleared
        // afterwards so the kill is not seen by later tests.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        ShadowProcess.clearKilledProcesses()
    }

    @Test
    fun theModeButtonSwitchesBetweenGuestAndHostTabs() {
        val main = launch()
        tap(more(main), R.id.modeChangeTextView)
        assertEquals(listOf("방 관리", "계약", "정산", "메시지", "더보기"), titles(main))
        assertTrue(top(main) is ManageHouseFragment)
        tap(more(main), R.id.modeChangeTextView)
        assertEquals(listOf("홈", "지도", "계약", "메시지", "더보기"), titles(main))
        assertTrue(top(main) is GuestHomeFragment)
    }

    @Test
    fun unreadChatsAndNewRequestsShowDotsOnTheTabs() {
        val host = Member.host()
        val rid = host.publicRoom()
        val guest = Member.guest()
        guest.post("app/chat/send", "rid" to rid, "message" to "입주 가능한가요?")
        val main = launch(host)
        val dot = { i: Int -> tabs(main).getTabAt(i)!!.customView!!.findViewById<View>(R.id.tabMenuBadge) }
        assertTrue(AppRun.idleUntil { dot(3).visibility == View.VISIBLE })
        assertEquals(View.GONE, dot(1).visibility)
        // The guest's identity is certified first, and then a 13-night stay is requested starting
        // 10 days from today; that request then lights the dot on tab 1 while the tabs run.
        val cert = BackendControl.certify("김게스트", Member.unique().second, "19950505", "F")
        guest.post("app/member/cert/update", "realname" to cert[0], "cert_phone_number" to cert[1], "birthday" to cert[2], "gender" to cert[3], "ci" to cert[4], "di" to cert[5])
        val start = java.time.LocalDate.now().plusDays(10)
        guest.post("booking/request", "rid" to rid, "start_date" to start.toString(), "end_date" to start.plusDays(13).toString())
        assertTrue(AppRun.idleUntil { dot(1).visibility == View.VISIBLE })
    }

    /**
     * Clicks a view by id in the latest dialog, such as a member-type choice or a non-default
     * confirm button.
     */
    private fun dialogTap(id: Int) { ShadowDialog.getLatestDialog().findViewById<View>(id).performClick(); AppRun.idle() }

    /** Log in → join → member type → landing → terms (agree all): the sign-up form. */
    private fun signUpForm(login: Activity, type: Int): View {
        tap(top(login).requireView(), R.id.joinButton)
        dialogTap(type)
        tap(top(login).requireView(), R.id.nextJoinButton)
        tap(top(login).requireView(), R.id.agreeAllLayout)
        tap(top(login).requireView(), R.id.nextJoinButton)
        assertTrue(top(login) is JoinStepUserInfoFragment)
        return top(login).requireView()
    }

    /**
     * The same password goes into both fields so the confirmation always matches; only email, name
     * and phone vary.
     */
    private fun fill(v: View, email: String, name: String, phone: String) {
        type(v, R.id.emailInputLayout, email); type(v, R.id.nameInputLayout, name); type(v, R.id.phoneNumInputLayout, phone)
        type(v, R.id.passwordInputLayout, "pass1234!"); type(v, R.id.passwordConfirmInputLayout, "pass1234!")
    }

    @Test
    fun signUpAsAGuestRefusesATakenEmailAndPhoneThenAnAlreadyJoinedPerson() {
        val taken = Member.guest()
        val (_, joined) = certifiedGuest("정가입")
        val (_, login) = openLogin(launch())
        val v = signUpForm(login, R.id.findHouseLayout)
        val (email, phone) = Member.unique()
        fill(v, taken.email, "정가입", phone)
        tap(v, R.id.nextJoinButton)
        assertTrue(AppRun.idleUntil { dialogText().contains("이미 사용 중인 이메일입니다.") })
        dialogOk()
        assertTrue(texts(v).contains("이미 사용 중인 이메일입니다."))
        // The taken phone is read from the backend store of the existing member.
        type(v, R.id.emailInputLayout, email); type(v, R.id.phoneNumInputLayout, BackendServer.store.members[taken.uid]!!.phone)
        tap(v, R.id.nextJoinButton)
        assertTrue(AppRun.idleUntil { dialogText().contains("이미 가입된 휴대폰 번호입니다.") })
        dialogOk()
        assertTrue(texts(v).contains("이미 가입된 휴대폰 번호입니다."))
        type(v, R.id.phoneNumInputLayout, phone)
        tap(v, R.id.nextJoinButton)
        assertTrue(AppRun.idleUntil { top(login) is JoinPersonalCertFragment })
        // The account already exists at this step: an id and the email are saved with auto-login
        // on.
        assertTrue(prefs.getInt("LOGIN_USER_ID", 0) != 0)
        assertEquals(email, prefs.getString("LOGIN_EMAIL", null))
        assertTrue(prefs.getBoolean("AUTO_LOGIN_ON", false))
        // The identity check finds a member who already has this person's data: "already joined", then the login.
        tap(top(login).requireView(), R.id.phoneAuthPrivateButton)
        // The identity values belong to another member, so the check reports an existing account
        // and the confirm leads back to the login screen.
        certify(login, joined)
        assertTrue(AppRun.idleUntil { dialogText().containsAll(listOf("이미 가입된 정보입니다.", "로그인하기")) })
        dialogOk()
        assertTrue(AppRun.idleUntil { top(login) is LoginFragment })
    }

    @Test
    fun theTermsNeedEveryRequiredBoxButNotMarketing() {
        val (_, login) = openLogin(launch())
        tap(top(login).requireView(), R.id.joinButton)
        dialogTap(R.id.findHouseLayout)
        tap(top(login).requireView(), R.id.nextJoinButton)
        val v = top(login).requireView()
        val next = v.findViewById<View>(R.id.nextJoinButton); val all = v.findViewById<View>(R.id.agreeAllLayout)
        tap(v, R.id.useRuleLayout); tap(v, R.id.privateInfoRuleLayout); tap(v, R.id.marketingLayout)
        assertFalse(next.isEnabled || all.isSelected)
        tap(v, R.id.adultLayout)
        assertTrue(next.isEnabled && all.isSelected)
        tap(v, R.id.marketingLayout)
        // Clearing marketing keeps next enabled but unselects "all", since "all" means every box.
        assertTrue(next.isEnabled && !all.isSelected)
        // The first tap on "all" selects everything and the second clears everything, including
        // the required boxes.
        tap(v, R.id.agreeAllLayout); tap(v, R.id.agreeAllLayout)
        assertFalse(next.isEnabled || v.findViewById<View>(R.id.useRuleLayout).isSelected)
        tap(v, R.id.showServiceRulesTextView)
        // The service-rules link opens the rules page in the in-app web view.
        assertEquals(AppConstants.serviceRulesUrl, shadowOf(web(login)).lastLoadedUrl)
    }

    /** Picks one photo through TedImagePicker (AppRun.pickPhotos) from the screen [open] taps. */
    private fun pickPhoto(open: () -> Unit) {
        // The result intent carries the picked photo's URI under EXTRA_SELECTED_URI, built from a
        // bundled drawable.
        AppRun.pickPhotos(Intent().putExtra("EXTRA_SELECTED_URI", AppRun.photo(R.drawable.driver_license)), open)
    }

    @Test
    fun registerAnIdPhotoFromMyAccount() {
        val guest = Member.guest()
        val main = launch(guest)
        tap(more(main), R.id.accountInfoLayout)
        tap(top(main).requireView(), R.id.phoneAuthPrivateButton)
        val cert = top(main).requireView()
        tap(cert, R.id.certWithLicenseLayout)
        assertTrue(top(main) is LicenseCertFragment)
        val v = top(main).requireView()
        tap(v, R.id.driverLicenseTab)
        // Before a photo is picked, only the take button shows and completion is hidden.
        assertTrue(v.findViewById<View>(R.id.takeLicenseButton).isShown && !v.findViewById<View>(R.id.completeButton).isShown)
        // A picked file that isn't an image fails its upload: the wait ends and the screen stays for another photo.
        ShadowBitmapFactory.setAllowInvalidImageData(false)
        val notAnImage = AppRun.photo(R.drawable.driver_license, "?notes", "메모".toByteArray())
        AppRun.pickPhotos(Intent().putExtra("EXTRA_SELECTED_URI", notAnImage)) { tap(v, R.id.takeLicenseButton) }
        tap(v, R.id.completeButton)
        // After the failure the screen stays and no progress dialog remains showing.
        assertTrue(top(main) is LicenseCertFragment && !ShadowDialog.getLatestDialog().isShowing)
        // The second photo is a real image, picked through the retake button that the failed
        // attempt left.
        pickPhoto { tap(v, R.id.rePhotoButton) }
        assertTrue(v.findViewById<View>(R.id.selectedPhotoImageView).isShown && !v.findViewById<View>(R.id.takeLicenseButton).isShown)
        tap(v, R.id.completeButton)
        // The upload may take long, hence the 30-second wait.
        assertTrue(AppRun.idleUntil(30000) { toast() == "신분증을 등록했습니다." })
        // After registration the phone check on the identity screen is disabled.
        assertFalse(cert.findViewById<View>(R.id.phoneAuthPrivateButton).isEnabled)
        tap(cert, R.id.completeButton)
        assertTrue(AppRun.idleUntil { top(main) is MyAccountInfoFragment })
        // An ID photo alone does not mark the account as certified.
        assertFalse(top(main).requireView().findViewById<View>(R.id.cirtificatedCompleteLayout).isShown)
        val photo = BackendServer.store.members[guest.uid]!!.picRegistid
        // The server keeps the photo under the registid/ prefix and stores its bytes.
        assertTrue(photo.startsWith("registid/") && photo in BackendServer.store.images)
    }

    @Test
    fun signUpAsAHostWithIdentityCheckAndBankThenStart() {
        val main = launch()
        val (intent, login) = openLogin(main)
        val v = signUpForm(login, R.id.sellHouseLayout)
        val (email, phone) = Member.unique()
        fill(v, email, "한호스트", phone)
        tap(v, R.id.nextJoinButton)
        assertTrue(dialogText().contains("본인 인증을 먼저 진행해 주세요."))
        dialogOk()
        tap(v, R.id.phoneAuthPrivateButton)
        certify(login, BackendControl.certify("한호스트", phone, "19880808", "M"))
        assertTrue(AppRun.idleUntil { v.findViewById<TextView>(R.id.phoneAuthPrivateButton).text == "본인 인증 완료" })
        type(v, R.id.hostInfoInputTypeLayout, "깨끗한 방을 운영합니다.")
        // The bank field opens a picker dialog when clicked instead of taking typed text.
        v.findViewById<View>(R.id.bankNameInputLayout).findViewById<View>(R.id.inputEditText).performClick()
        assertTrue(AppRun.idleUntil { dialogText().contains("신한은행") })
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, "신한은행")
        type(v, R.id.bankAccountNumInputLayout, "11012345678"); type(v, R.id.bankUserNameInputLayout, "한호스트")
        tap(v, R.id.nextJoinButton)
        // The join-complete page opens the survey over itself; the survey page closes through the bridge.
        assertEquals(AppRun.serverUrl + "webview/survey/join/host", shadowOf(web(login)).lastLoadedUrl)
        bridge(login).javaClass.getMethod("closeWebviewPopup").invoke(bridge(login)); AppRun.idle()
        assertTrue(top(login) is JoinCompleteFragment)
        tap(top(login).requireView(), R.id.startButton)
        assertTrue(login.isFinishing)
        shadowOf(main).receiveResult(intent, shadowOf(login).resultCode, null)
        AppRun.idle()
        assertEquals(listOf("방 관리", "계약", "정산", "메시지", "더보기"), titles(main))
        assertTrue(texts(more(main)).containsAll(listOf(email, "한호스트")))
    }

    @Test
    fun signUpAsAGuestWithADomainChipAndAPhotoThenSkipTheCheckAndStart() {
        val main = launch()
        val (intent, login) = openLogin(main)
        val v = signUpForm(login, R.id.findHouseLayout)
        val (email, phone) = Member.unique()
        // Only the local part is typed; the domain comes from a chip.
        fill(v, email.substringBefore("@"), "한게스트", phone)
        // The chip must be shown for tapText to find it, so the email field is focused first.
        v.findViewById<View>(R.id.emailInputLayout).findViewById<EditText>(R.id.inputEditText).requestFocus(); AppRun.idle()
        tapText(v, "@gmail.com")
        pickPhoto { tap(v, R.id.userImageViewLayout) }
        tap(v, R.id.nextJoinButton)
        // The submit uploads the profile photo, so the wait is long.
        assertTrue(AppRun.idleUntil(30000) { top(login) is JoinPersonalCertFragment })
        val m = BackendServer.store.members[prefs.getInt("LOGIN_USER_ID", 0)]!!
        assertEquals(email.substringBefore("@") + "@gmail.com", m.email)
        // The joined email is the local part plus the chip's domain, and the photo is stored under
        // profile/.
        assertTrue(m.pic.startsWith("profile/") && m.pic in BackendServer.store.images)
        // Guest: skipping the check opens the completion page and the guest survey over it.
        tap(top(login).requireView(), R.id.skipButton)
        assertEquals(AppRun.serverUrl + "webview/survey/join/guest", shadowOf(web(login)).lastLoadedUrl)
        bridge(login).javaClass.getMethod("closeWebviewPopup").invoke(bridge(login)); AppRun.idle()
        val done = top(login).requireView()
        assertTrue(done.findViewById<View>(R.id.guestCompleteLayout).isShown && texts(done).contains("회원가입을 완료했습니다."))
        tap(top(login).requireView(), R.id.startButton)
        assertTrue(login.isFinishing)
        shadowOf(main).receiveResult(intent, shadowOf(login).resultCode, null)
        AppRun.idle()
        assertEquals("홈", titles(main)[0])
        assertTrue(texts(more(main)).containsAll(listOf(m.email, "한게스트")))
    }

    @Test
    fun resetThePasswordAfterTheIdentityCheck() {
        val (m, cert) = certifiedGuest("최비번")
        val (_, login) = openLogin(launch())
        tap(top(login).requireView(), R.id.findPasswordTextView)
        tap(top(login).requireView(), R.id.kmCertButton)
        certify(login, cert)
        assertTrue(AppRun.idleUntil { top(login) is FindPasswordFragment && top(login).requireView().findViewById<View>(R.id.passwordResetLayout).isShown })
        val v = top(login).requireView()
        type(v, R.id.newPwInputLayout, "newpass99"); type(v, R.id.confirmPwInputLayout, "newpass99")
        tap(v, R.id.okButton)
        assertTrue(AppRun.idleUntil { dialogText().contains("비밀번호를 변경했습니다.") })
        dialogOk()
        assertTrue(top(login) is LoginFragment)
        // Member.login is expected to fail the test if the server refuses the new password.
        Member(m.email, "newpass99").login()
    }

    @Test
    fun findMyEmailByNameAndPhone() {
        val (email, phone) = Member.unique()
        Member(email).post("join/submit/guest", "email" to email, "password" to "pass1234!", "name" to "박찾기", "phone_number" to phone)
        val (_, login) = openLogin(launch())
        tap(top(login).requireView(), R.id.findEmailTextView)
        val v = top(login).requireView()
        assertTrue(top(login) is FindEmailFragment)
        // A phone the guest did not join with yields the inline "no such member" message.
        type(v, R.id.nameInputLayout, "박찾기"); type(v, R.id.phoneNumInputLayout, "01000000000")
        tap(v, R.id.okButton)
        assertTrue(AppRun.idleUntil { texts(v).contains("가입 정보가 없습니다. 입력한 정보를 확인해 주세요.") })
        type(v, R.id.phoneNumInputLayout, phone)
        tap(v, R.id.okButton)
        // Only the start and end of the found address are checked, so the middle of the shown
        // address is not fixed here.
        assertTrue(AppRun.idleUntil { dialogText().any { it.startsWith("가입하신 아이디는 use") && it.endsWith("@mail.example 입니다.") } })
    }

    @Test
    fun editMyAccountWithANewPhoneFromTheIdentityCheck() {
        val host = Member.host()
        val main = launch(host)
        tap(more(main), R.id.accountInfoLayout)
        assertTrue(top(main) is MyAccountInfoFragment)
        val v = top(main).requireView()
        type(v, R.id.nameInputLayout, "이수정"); type(v, R.id.passwordInputLayout, "newpass77"); type(v, R.id.passwordConfirmInputLayout, "newpass77")
        v.findViewById<EditText>(R.id.hostInfoEditText).setText("조용한 방만 운영합니다.")
        // The phone field is not typed into; tapping it asks for the identity check first.
        tap(v, R.id.phoneNumEditTextView)
        assertTrue(dialogText().contains("본인 인증이 필요합니다."))
        dialogOk()
        val phone = Member.unique().second
        certify(main, BackendControl.certify("이수정", phone, "19800101", "M"))
        assertTrue(AppRun.idleUntil { top(main) is MyAccountInfoFragment && texts(v).contains(phone) })
        tap(v, R.id.editCompleteButton)
        assertTrue(AppRun.idleUntil { dialogText().contains("수정했습니다.") })
        dialogOk()
        assertTrue(top(main) is MoreFragment)
        assertEquals("newpass77", prefs.getString("LOGIN_PW", null))
        assertTrue(prefs.getString("LOGIN_USER_INFO", "")!!.contains(phone))
        assertEquals(phone, host.post("app/login/submit", "username" to host.email, "password" to "newpass77")["uphone_number"].asString)
    }

    @Test
    fun verifyMyIdentityByPhoneFromMyAccount() {
        val guest = Member.guest()
        val main = launch(guest)
        tap(more(main), R.id.accountInfoLayout)
        val account = top(main).requireView()
        assertFalse(account.findViewById<View>(R.id.cirtificatedCompleteLayout).isShown)
        tap(account, R.id.phoneAuthPrivateButton)
        assertTrue(top(main) is JoinPersonalCertFragment)
        val v = top(main).requireView()
        tap(v, R.id.phoneAuthPrivateButton)
        certify(main, BackendControl.certify("김인증", Member.unique().second, "19990909", "F"))
        assertTrue(AppRun.idleUntil { toast() == "휴대폰 인증을 완료했습니다." })
        tap(v, R.id.completeButton)
        assertTrue(AppRun.idleUntil { top(main) is MyAccountInfoFragment })
        assertTrue(account.findViewById<View>(R.id.cirtificatedCompleteLayout).isShown)
        assertFalse(account.findViewById<View>(R.id.phoneAuthPrivateButton).isEnabled)
        assertTrue(prefs.getString("LOGIN_USER_INFO", "")!!.contains("\"is_certificated\":true"))
        assertTrue(guest.post("app/login/submit", "username" to guest.email, "password" to guest.password)["is_certificated"].asBoolean)
    }

    @Test
    fun deleteMyAccountLogsOutToGuestMode() {
        val host = Member.host()
        val main = launch(host)
        tap(more(main), R.id.accountInfoLayout)
        tap(top(main).requireView(), R.id.leaveTextView)
        val v = top(main).requireView()
        assertTrue(top(main) is LeaveCheckFragment)
        assertFalse(v.findViewById<View>(R.id.leaveButton).isEnabled)
        tap(v, R.id.leaveInfoCheckLayout)
        tap(v, R.id.leaveButton)
        assertTrue(dialogText().contains("정말 탈퇴하시겠습니까?"))
        // In this dialog the left gray button is the confirm button, unlike the right button used
        // by dialogOk.
        dialogTap(R.id.leftGrayButton)
        assertTrue(AppRun.idleUntil { ShadowToast.getTextOfLatestToast() == "탈퇴했습니다." })
        assertEquals(0, prefs.getInt("LOGIN_USER_ID", -1))
        assertTrue(AppRun.idleUntil { runCatching { top(main) }.getOrNull() is GuestHomeFragment })
        assertEquals("홈", titles(main)[0])
        assertTrue(runCatching { host.login() }.isFailure)
    }

    @Test
    fun notificationSettingsAskBeforeSwitchingOff() {
        val host = Member.host()
        val main = launch(host)
        val v = alarmSettings(main)
        assertFalse(v.findViewById<View>(R.id.marketingPushSettingLayout).isSelected)
        tap(v, R.id.marketingPushSettingLayout)
        assertTrue(AppRun.idleUntil { toast()?.contains("마케팅 정보 수신 동의") == true })
        tap(v, R.id.pushSettingLayout)
        assertTrue(dialogText().contains("알림을 끄시겠습니까?"))
        dialogOk()
        assertFalse(v.findViewById<View>(R.id.pushSettingLayout).isSelected)
        assertTrue(AppRun.idleUntil { toast() == "설정이 저장되었습니다." })
        // Back returns to More, whose notification row opens a fresh settings screen that loads
        // from the server again.
        main.onBackPressed(); AppRun.idle()
        tap(top(main).requireView(), R.id.alarmSettingLayout)
        val again = top(main).requireView()
        assertTrue(AppRun.idleUntil { again.findViewById<View>(R.id.marketingPushSettingLayout).isSelected })
        assertFalse(again.findViewById<View>(R.id.pushSettingLayout).isSelected)
    }

    @Test
    fun anOutdatedAppShowsOnlyTheUpdateSheet() {
        try {
            // The installed 2.0.30 against minimums compared part by part, each part as a number.
            for (min in listOf("2.0.31", "2.1.0", "2.7.5", "3.0.0")) {
                BackendControl.setMinVersion(min)
                AppRun.startLoading()
                assertTrue(min, AppRun.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.updateButton)?.isShown == true })
                assertFalse(prefs.contains("CS_EMAIL"))
                // Only the last sheet's button is pressed; it opens the store page checked after
                // the loop.
                if (min == "3.0.0") dialogTap(R.id.updateButton) else ShadowDialog.getLatestDialog().dismiss()
            }
            assertEquals("market://details?id=com.cydelor.mobileapp", shadowOf(app).nextStartedActivity.dataString)
            // Part by part as numbers, 2.0.9 is below 2.0.30 since 9 < 30, 1.9.99 is below since 1
            // < 2, and 2.0.30 is equal; the non-numeric 2.x also lets the start through.
            for (min in listOf("2.0.30", "2.0.9", "1.9.99", "2.x")) {
                BackendControl.setMinVersion(min)
                // Cleared so that follow sees only this round's started activities.
                shadowOf(app).clearNextStartedActivities()
                assertTrue(min, AppRun.follow(AppRun.startLoading(), 120000) is MainTabActivity)
            }
        } finally {
            // Resets the minimum in finally so later starts are not blocked.
            BackendControl.setMinVersion("1.0.0")
        }
    }

    /** A link or a push tapped while the app runs: AppSchemeActivity hands it to the running tabs (singleTask). */
    private fun open(main: Activity, cls: Class<out Activity>, uri: String? = null, push: String? = null) {
        // The target class is set by name with ACTION_VIEW, and the link goes in data or the push
        // JSON in PUSH_DATA.
        val i = Intent(Intent.ACTION_VIEW).setClassName(app, cls.name)
        if (uri != null) i.data = Uri.parse(uri)
        if (push != null) i.putExtra("PUSH_DATA", push)
        val c = Robolectric.buildActivity(cls, i)
        // Not being its task's root, the scheme activity forwards to the running tabs and finishes
        // instead of starting the app afresh.
        shadowOf(c.get()).setIsTaskRoot(false)
        c.setup()
        assertTrue(c.get().isFinishing)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainTabActivity::class.java.name, next.component!!.className)
        // onNewIntent is protected on Activity, so it is called by reflection to deliver the
        // forwarded intent to the running tabs.
        Activity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }.invoke(main, next)
        AppRun.idle()
        // Runs posts delayed up to half a second, which handling the new intent may schedule.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        AppRun.idle()
    }

    @Test
    fun linksAndPushesLandOnTheirTargetSwitchingModes() {
        val host = Member.host()
        val rid = host.publicRoom()
        val (guest, _) = certifiedGuest("윤링크")
        val start = java.time.LocalDate.now().plusDays(10)
        guest.post("booking/request", "rid" to rid, "start_date" to start.toString(), "end_date" to start.plusDays(6).toString())
        // The booking id is the first entry of the guest's booking list, the one just requested.
        val booking = guest.post("app/guest/booking/list")["booking_list"].asJsonArray[0].asJsonObject["bid"].asInt
        val cid = guest.post("app/chat/send", "rid" to rid, "message" to "문의드립니다.")["cid"].asInt
        val main = launch(guest)
        val scheme = "samsamm2app://app"
        open(main, AppSchemeActivity::class.java, "${scheme}?type=room&idx=$rid")
        assertTrue(AppRun.idleUntil { top(main) is HouseDetailFragment })
        open(main, AppSchemeActivity::class.java, "${scheme}?type=sk&keyword=역삼")
        assertTrue(top(main) is GuestSearchResultFragment)
        open(main, AppSchemeActivity::class.java, push = "{\"type\":\"bh\",\"idx\":\"$booking\"}")
        assertEquals("방 관리", titles(main)[0])
        assertTrue(AppRun.idleUntil { top(main) is HostHouseBookingDetailFragment })
        open(main, AppSchemeActivity::class.java, push = "{\"type\":\"bg\",\"idx\":\"$booking\"}")
        assertEquals("홈", titles(main)[0])
        assertTrue(AppRun.idleUntil { top(main) is GuestBookingDetailFragment })
        open(main, AppSchemeActivity::class.java, "${scheme}?type=cg&idx=$cid")
        assertTrue(AppRun.idleUntil { top(main) is ChattingRoomDetailFragment })
        open(main, AppSchemeActivity::class.java, "${scheme}?type=hh")
        assertTrue(top(main) is ManageHouseFragment)
        open(main, AppSchemeActivity::class.java, "${scheme}?type=gh")
        assertTrue(top(main) is GuestHomeFragment)
        open(main, AppSchemeActivity::class.java, "${scheme}?type=ch&idx=$cid")
        assertEquals("방 관리", titles(main)[0])
        assertTrue(AppRun.idleUntil { top(main) is ChattingRoomDetailFragment })
    }


    @Test
    fun aKakaoShareOpensTheRoomInTheAppRunningOrCold() {
        val rid = Member.host().publicRoom("카톡 공유 방")
        val main = launch()
        open(main, AppSchemeActivity::class.java, "samsamm2app://app?type=room&idx=$rid")
        assertTrue(AppRun.idleUntil { top(main) is HouseDetailFragment })
        tap(top(main).requireView(), R.id.shareImageView)
        // The Kakao share row starts an intent whose query holds the share template as JSON under
        // validation_params.
        tap(ShadowDialog.getLatestDialog().window!!.decorView, R.id.shareKakaoLayout)
        ShadowDialog.getLatestDialog().dismiss()
        // KakaoTalk opens the app button's link with its Android execution parameters as the query.
        val template = JsonParser().parse(shadowOf(app).nextStartedActivity.data!!.getQueryParameter("validation_params")).asJsonObject
        // Of the template's buttons, the one titled 앱으로 보기 is the link back into the app.
        val button = template["buttons"].asJsonArray.map { it.asJsonObject }.first { it["title"].asString == "앱으로 보기" }
        // The link uses the app's Kakao scheme with each Android execution parameter appended as a
        // query parameter.
        val link = Uri.parse(app.getString(R.string.kakao_scheme) + "://kakaolink").buildUpon().apply {
            button["link"].asJsonObject["android_execution_params"].asJsonObject.entrySet().forEach { appendQueryParameter(it.key, it.value.asString) }
        }.build()
        // Moving to More first makes the room screen's return after the link a real change.
        more(main)
        open(main, KakaoSchemeActivity::class.java, link.toString())
        assertTrue(AppRun.idleUntil { top(main) is HouseDetailFragment && "카톡 공유 방" in AppRun.visibleTexts(main) })
        // The cold case starts KakaoSchemeActivity as a task root, so it goes through the start
        // chain that follow walks twice, up to 120 seconds, to reach the tabs.
        val kakao = Robolectric.buildActivity(KakaoSchemeActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
        val cold = AppRun.follow(AppRun.follow(kakao), 120000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(AppRun.idleUntil { top(cold) is HouseDetailFragment && "카톡 공유 방" in AppRun.visibleTexts(cold) })
    }
}
