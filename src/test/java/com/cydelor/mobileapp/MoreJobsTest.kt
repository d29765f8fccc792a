/*
 * Robolectric tests for the MoreFragment shown behind the fifth tab of R.id.tabLayout, as seen by
 * a host, a super host, a guest and a logged-out visitor. Each test launches the app through
 * AppRun, signed in as a Member or not, then clicks views and waits with AppRun.idleUntil for the
 * fragment or text it expects. Items that open an in-app page go through page, which checks both
 * the URL the CustomWebViewFragment's WebView loaded and the HTML the server at base returns for
 * that URL. Items that open a browser are read back by browsed from the intents Robolectric
 * recorded. The super-host test seeds the server before launching.
 */
package com.cydelor.mobileapp

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.cydelor.mobileapp.activity.LoginActivity
import com.cydelor.mobileapp.ui.fragment.CustomWebViewFragment
import com.cydelor.mobileapp.ui.fragment.MoreFragment
import com.cydelor.mobileapp.ui.fragment.guest.GuestHomeFragment
import com.google.android.material.tabs.TabLayout
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendControl
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class MoreJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val base get() = AppRun.serverUrl
    private val http = OkHttpClient()

    /**
     * With no member the app starts logged out, which the last test relies on for its login
     * prompts and uid=0 pages.
     */
    private fun launch(m: Member? = null): Activity {
        return if (m != null) AppRun.launchAs(m) else AppRun.launch()
    }

    /**
     * Kotlin's last throws NoSuchElementException when no fragment is both added and not hidden;
     * otherwise the later match in the manager's list wins.
     */
    private fun shown(a: Activity): Fragment = (a as FragmentActivity).supportFragmentManager.fragments.last { it.isAdded && !it.isHidden }

    private fun more(a: Activity): View {
        // Index 4 is the fifth tab; getTabAt gives null when there are fewer tabs, and the !! then
        // throws.
        a.findViewById<TabLayout>(R.id.tabLayout).getTabAt(4)!!.view.performClick()
        assertTrue(AppRun.idleUntil { shown(a) is MoreFragment })
        return shown(a).requireView()
    }

    private fun tap(v: View, id: Int) { v.findViewById<View>(id).performClick(); AppRun.idle() }

    /** Taps [id] on [v], checks the web page that opens loaded [url] and that the stand-in serves it with [title]; goes back. */
    private fun page(a: Activity, v: View, id: Int, url: String, title: String) {
        tap(v, id)
        assertTrue(AppRun.idleUntil { shown(a) is CustomWebViewFragment })
        // Robolectric's WebView shadow only records the URL handed to loadUrl, so the page content
        // is fetched separately in the next step.
        assertEquals(url, shadowOf(shown(a).requireView().findViewById<WebView>(R.id.customWebView)).lastLoadedUrl)
        // use closes the response; the body must hold the title as an h3 heading, e.g.
        // <h3>고객센터</h3> for csLayout.
        assertTrue(http.newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }.contains("<h3>$title</h3>"))
        // Going back leaves the web page, so the More view v is shown again for the following tap.
        a.onBackPressed()
        AppRun.idle()
    }

    /**
     * nextStartedActivity removes the intent it returns, so each started activity is seen once; an
     * intent other than ACTION_VIEW, or no started activity, gives null.
     */
    private fun browsed(): String? = shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.dataString

    /** Stores an image under [key] in the stand-in's S3 bucket, as the back office would. */
    private fun putImage(key: String) {
        // An 8×8 bitmap compressed as PNG is enough for the image loader to decode; the quality of
        // 100 is ignored because PNG is lossless.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        http.newCall(Request.Builder().url(base + "s3/local-images/$key").put(png.toRequestBody()).build()).execute().close()
    }

    @Test
    fun noticeFaqAndCsForTheHostMode() {
        val host = Member.host()
        val a = launch(host)
        val v = more(a)
        tap(v, R.id.noticeLayout)
        // Notice leaves the app through an ACTION_VIEW intent, and its path ends in the mode: host
        // here, guest when logged out.
        assertEquals(base + "webview/notice/host", browsed())
        page(a, v, R.id.faqLayout, base + "m/faq?page=host&from=webview&uid=${host.uid}", "자주 묻는 질문")
        page(a, v, R.id.csLayout, base + "m/cs?page=host&from=webview&uid=${host.uid}", "고객센터")
    }

    @Test
    fun termsPrivacyAndHostTaxInfo() {
        val host = Member.host()
        val a = launch(host)
        val v = more(a)
        page(a, v, R.id.rulesLayout, base + "webview/term/using", "서비스 이용약관")
        page(a, v, R.id.billLayout, base + "webview/taxinfo/host?uid=${host.uid}", "현금영수증 정보")
        tap(v, R.id.modeChangeTextView)
        assertTrue(AppRun.idleUntil { shown(a) is GuestHomeFragment })
        page(a, shown(a).requireView(), R.id.privateRulesTextView, base + "webview/term/private", "개인정보 처리방침")
    }

    @Test
    fun superHostProfileAndMoreBanners() {
        val host = Member.host("박슈퍼").login()
        // The images are uploaded before the profile and banners point at their keys. The second
        // banner's key, ending in b, is never uploaded, so only the first banner's image is waited
        // for.
        putImage("profile/more${host.uid}.png")
        putImage("banner/more${host.uid}.png")
        host.post("app/member/modify", "pic_profile" to "profile/more${host.uid}.png")
        BackendControl.setSuperHost(host.email)
        BackendControl.addBanner("host_more", "banner/more${host.uid}.png", "https://event.example/1")
        BackendControl.addBanner("host_more", "banner/more${host.uid}b.png", "https://event.example/2")
        val a = launch(host)
        val v = more(a)
        // The count text fills in later, so the test waits for the " / 2" ending before reading
        // the full "1 / 2".
        assertTrue(AppRun.idleUntil { v.findViewById<TextView>(R.id.bannerCountTextView).text.endsWith(" / 2") })
        assertEquals("1 / 2", v.findViewById<TextView>(R.id.bannerCountTextView).text.toString())
        val texts = AppRun.visibleTexts(a)
        assertTrue(texts.containsAll(listOf(host.email, "박슈퍼", "슈퍼 호스트", "게스트 모드로 전환")))
        // !in compares whole entries, so this holds even though 슈퍼 호스트 contains 호스트 as a word.
        assertTrue("호스트" !in texts)
        // The avatar and the first banner come from the stand-in's CDN through Glide (ImageHandler.getImageFullUrl).
        assertTrue(AppRun.idleUntil { v.findViewById<ImageView>(R.id.userImageView).drawable != null })
        val pager = v.findViewById<ViewPager>(R.id.bannerPager)
        assertEquals(2, pager.adapter!!.count)
        // The cast needs each page to be a bare ImageView.
        assertTrue(AppRun.idleUntil { (pager.getChildAt(0) as ImageView).drawable != null })
        pager.getChildAt(0).performClick()
        assertEquals("https://event.example/1", browsed())
    }

    @Test
    fun guestProfileShowsTheModeAndGuestBannersOnly() {
        val guest = Member.guest("최게스트")
        BackendControl.addBanner("guest_more", "banner/g${guest.uid}.png", "https://event.example/g")
        val a = launch(guest)
        val v = more(a)
        // Only a non-empty count is awaited, so the test does not depend on how many guest_more
        // banners the server holds.
        assertTrue(AppRun.idleUntil { v.findViewById<TextView>(R.id.bannerCountTextView).text.isNotEmpty() })
        val texts = AppRun.visibleTexts(a)
        assertTrue(texts.containsAll(listOf(guest.email, "최게스트", "게스트", "호스트 모드로 전환", "로그아웃")))
        assertTrue("슈퍼 호스트" !in texts)
        assertEquals(View.GONE, v.findViewById<View>(R.id.billLayout).visibility)
        assertEquals(View.GONE, v.findViewById<View>(R.id.serverChangeTextView).visibility)
    }

    @Test
    fun loggedOutLoginOnlyItemsOpenLoginAndPagesSendUidZero() {
        val a = launch()
        val v = more(a)
        assertEquals(View.GONE, v.findViewById<View>(R.id.loginInfoLayout).visibility)
        assertEquals("로그인", v.findViewById<TextView>(R.id.logoutTextView).text.toString())
        for (id in listOf(R.id.accountInfoLayout, R.id.myFavoriteRoomLayout, R.id.alarmSettingLayout, R.id.logoutTextView)) {
            tap(v, id)
            assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
            assertTrue(shown(a) is MoreFragment)
        }
        tap(v, R.id.noticeLayout)
        assertEquals(base + "webview/notice/guest", browsed())
        // Logged out, the pages use the guest mode and uid=0.
        page(a, v, R.id.faqLayout, base + "m/faq?page=guest&from=webview&uid=0", "자주 묻는 질문")
        page(a, v, R.id.csLayout, base + "m/cs?page=guest&from=webview&uid=0", "고객센터")
    }
}
