/*
 * Tests the guest's side of the app under Robolectric: home sections, keyword, region and period
 * search, filters and sort, room detail, favourites, recently viewed rooms, reviews, photos,
 * sharing, and the map and web pages. Each test registers rooms as new hosts through Member and
 * BackendControl, usually naming them with uname so a search on the shared service finds only this
 * run's rooms, then starts the app logged out with AppRun.launch or as a member with launchAs and
 * drives its views. top is the anchor of every step: search, tapIn and openRoom each act on
 * whatever screen the previous step left visible. Tests that change service-wide state, such as
 * the date, super hosts or the popup, undo it in finally.
 */
package com.cydelor.mobileapp

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.JsResult
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.calendar.CalendarDialog
import com.cydelor.mobileapp.ui.dialog.WeekSelectDialog
import com.cydelor.mobileapp.imagecustomgrid.ImageCustomGridFragment
import com.cydelor.mobileapp.ui.NonLeakingWebView
import com.cydelor.mobileapp.ui.fragment.CustomWebViewFragment
import com.cydelor.mobileapp.ui.fragment.HouseDetailFragment
import com.cydelor.mobileapp.ui.fragment.ImageShowFragment
import com.cydelor.mobileapp.ui.fragment.guest.CurationFragment
import com.cydelor.mobileapp.ui.fragment.guest.GuestHomeFragment
import com.google.android.material.tabs.TabLayout
import com.cydelor.mobileapp.ui.fragment.guest.GuestSearchFragment
import com.cydelor.mobileapp.ui.fragment.guest.GuestSearchResultFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.BackendControl
import java.lang.reflect.Proxy
import java.time.LocalDate
import java.time.YearMonth

@RunWith(RobolectricTestRunner::class)
class GuestRoomsJobsTest {
    /**
     * The last MainBaseFragment in the manager's list that is not hidden; other fragment types are
     * skipped, and last throws NoSuchElementException when none is visible.
     */
    private fun top(a: Activity): Fragment = (a as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<MainBaseFragment>().last { !it.isHidden }

    private fun texts(a: Activity) = AppRun.visibleTexts(a)

    /** Taps the view showing [text] (or the nearest clickable parent), as a finger would. */
    private fun tap(a: Activity, text: String, root: View = a.window.decorView) {
        fun find(v: View): View? {
            if (!v.isShown) return null
            if (v is TextView && v.text.toString() == text) return v
            // Children are searched from last to first, so the view drawn on top wins when two
            // show the same text.
            if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) find(v.getChildAt(i))?.let { return it }
            return null
        }
        // Fails listing the visible texts, to show what was on screen instead.
        var v: View = find(root) ?: error("no \"$text\" in ${texts(a)}")
        // Climbs to the nearest ancestor with a click listener; if none has one, the topmost view
        // reached is clicked anyway.
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        v.performClick()
        AppRun.idle()
    }

    /**
     * Passes on a substring, unlike tap's exact match.
     */
    private fun shows(a: Activity, text: String) = assertTrue("\"$text\" not in ${texts(a)}", AppRun.idleUntil { texts(a).any { it.contains(text) } })

    /**
     * The !! fails at the call when the id is not in this fragment's layout.
     */
    private fun <T : View> Fragment.v(id: Int): T = requireView().findViewById<T>(id)!!

    /** Home → search box → keyword typed → search: the results screen. */
    private fun search(a: Activity, keyword: String) {
        top(a).v<View>(R.id.roomSearchEditText).performClick(); AppRun.idle()
        // The home search box is a button opening GuestSearchFragment, checked at once.
        assertTrue(top(a) is GuestSearchFragment)
        top(a).v<EditText>(R.id.keywordEditText).setText(keyword)
        top(a).v<View>(R.id.searchButton).performClick()
        // Not asserted here; callers cast top(a) to the result fragment themselves.
        AppRun.idleUntil { top(a) is GuestSearchResultFragment }
    }

    /**
     * Skips hidden subtrees and blank texts, in depth-first order; it works from any root, such as
     * one list or a dialog's window.
     */
    private fun viewTexts(root: View): List<String> = ArrayList<String>().also { out ->
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && !v.text.isNullOrBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
    }

    /**
     * Empty when no dialog has been shown or the latest one is closed.
     */
    private fun dialogTexts() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let(::viewTexts).orEmpty()

    /**
     * Reads the custom toast layout's messageTextView, so a toast without that view gives null.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.messageTextView)?.text?.toString()

    private val app get() = RuntimeEnvironment.getApplication()

    /** Starts the app logged in as [m] (the saved auto login). */
    private fun launchAs(m: Member): Activity = AppRun.launchAs(m).also { AppRun.idle(1000) }

    /**
     * select() switches tabs without a click; the tests use 0 for home, 1 for the map and 4 for
     * the my-page tab.
     */
    private fun tab(a: Activity, i: Int) { a.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(i)!!.select(); AppRun.idle() }

    /** A room search result card (or list row) tapped by name. */
    private fun tapIn(a: Activity, listId: Int, text: String) {
        val rv = top(a).v<RecyclerView>(listId)
        assertTrue("\"$text\" not in the list", AppRun.idleUntil {
            (0 until (rv.adapter?.itemCount ?: 0)).any { rv.scrollToPosition(it); AppRun.idle(30); viewTexts(rv).contains(text) } })
        // Taps inside the list only, so the same name elsewhere on screen is not hit.
        tap(a, text, rv)
    }

    /** The JsResult the WebView hands its chrome client (its constructor is hidden). */
    private fun jsResult(): JsResult {
        val receiver = Class.forName("android.webkit.JsResult\$ResultReceiver")
        // A proxy for the hidden ResultReceiver interface whose every method returns null, so
        // confirm or cancel on the result does nothing.
        val proxy = Proxy.newProxyInstance(receiver.classLoader, arrayOf(receiver)) { _, _, _ -> null }
        return JsResult::class.java.getConstructor(receiver).newInstance(proxy)
    }

    /** Searches [name] from home and opens it from the results. */
    private fun openRoom(a: Activity, name: String) { search(a, name); tapIn(a, R.id.searchResultRecyclerView, name) }

    /** A unique room name for this run. */
    private fun uname(base: String) = base + " " + Member.unique().second.takeLast(5)

    /** [n] guests who stayed in [rid] and left reviews (booking, approval, payment, leave). */
    private fun reviews(host: Member, rid: Int, n: Int) {
        val today = LocalDate.now()
        // Guest i books from today + 1 + 7i to today + 7 + 7i, e.g. i = 1 is days 8 to 14, so the
        // stays never overlap.
        val stays = (0 until n).map { i ->
            val g = Member.guest("손님$i").apply { login() }
            g.certify("손님$i")
            g.post("booking/request", "rid" to rid, "start_date" to today.plusDays(1L + 7 * i), "end_date" to today.plusDays(7L + 7 * i))
            // The first booking in a new guest's list is the one just requested.
            val bid = g.post("app/guest/booking/list")["booking_list"].asJsonArray[0].asJsonObject["bid"].asInt
            // The host asks for payment and BackendControl marks it paid, confirming the stay.
            host.post("booking/payready", "bid" to bid)
            BackendControl.markPaid(bid)
            g to bid
        }
        // Moves the service's today past the last stay: for n = 4 the last ends on day 28 and
        // today becomes day 35, so every stay is over when its review is posted.
        BackendControl.setToday(today.plusDays(7L * n + 7))
        // finally puts the service's date back even when a post fails.
        try {
            stays.forEachIndexed { i, (g, bid) -> g.post("booking/leave", "bid" to bid, "score" to 5, "review" to "후기 $i 깨끗하고 좋아요", "ontime" to "yes", "interim_leave" to "false") }
        } finally { BackendControl.setToday(null) }
    }

    @Test
    fun roomDetailShowsPricesDiscountsHostMapAndRefundRules() {
        val name = uname("상세 원룸")
        val host = Member.host("박호스트")
        // The weekly fees 250,000 and 280,000 tell the two detail pages apart.
        host.publicRoom(name, 250000)
        val other = uname("옆 건물")
        host.publicRoom(other, 280000)
        val a = AppRun.launch()
        openRoom(a, name)
        val f = top(a) as HouseDetailFragment
        // Waiting for the price shows the page has loaded.
        shows(a, "250,000")
        val t = texts(a)
        // Values from draftRoom: 30,000 management fee, 20,000 cleaning fee, the description and
        // the traffic note.
        listOf("박호스트", "햇빛이 잘 드는 방입니다.", "30,000", "20,000원", "250,000원", "역삼역 도보 5분", "역삼역").forEach { assertTrue("$it not in $t", t.contains(it)) }
        // draftRoom sends one long-term discount entry, hence one row.
        assertEquals(1, f.v<ViewGroup>(R.id.longtermItemLayout).childCount)
        // Six pictures from the options step, with the banner on the first.
        assertEquals("1 / 6", f.v<TextView>(R.id.bannerCountTextView).text.toString())
        // The map must hold exactly one label, the room's pin; single throws otherwise.
        val pin = f.mKakaoMap!!.labelManager.layer.labels.single().position
        // The latitude draftRoom sends, compared within 1e-6.
        assertEquals(37.5006, pin.latitude, 1e-6)
        f.v<View>(R.id.refundRuleLayout).performClick(); AppRun.idle()
        assertTrue(dialogTexts().toString(), dialogTexts().contains("입주 1일 전까지 취소 시 전액 환불"))
        ShadowDialog.getLatestDialog().dismiss()
        tapIn(a, R.id.otherRoomRecyclerView, other)
        shows(a, "280,000")
        // Tapping the other room pushes a new detail fragment rather than reloading this one.
        assertTrue(top(a) is HouseDetailFragment && top(a) !== f)
    }

    @Test
    fun roomNoLongerPublicShowsUnavailablePage() {
        val name = uname("비공개될 방")
        val host = Member.host()
        val rid = host.publicRoom(name)
        val a = AppRun.launch()
        // The results load while the room is still public.
        search(a, name)
        // Hidden after the results loaded, so the card tapped next is stale.
        host.post("room/public", "rid" to rid, "value" to "false", "reason" to "개인 사정")
        tapIn(a, R.id.searchResultRecyclerView, name)
        shows(a, app.getString(R.string.room_error_message_bold))
        assertEquals(View.VISIBLE, top(a).v<View>(R.id.roomErrorPageLayout).visibility)
        top(a).v<View>(R.id.mainButton).performClick(); AppRun.idle()
        // The main button starts an activity with TAB_INDEX 0; -1 would mean the extra is absent.
        assertEquals(0, shadowOf(app).nextStartedActivity.getIntExtra("TAB_INDEX", -1))
    }

    @Test
    fun quickSearchByRegionAndTypeThenSort() {
        val cheap = uname("서울 싼 방"); val dear = uname("서울 비싼 방")
        val host = Member.host()
        host.publicRoom(cheap, 100000)
        val rid = host.publicRoom(dear, 900000)
        // Resaves the default step with only the name and the type 오피스텔.
        host.post("room/save/default", "rid" to rid, "room_name" to dear, "property_type" to "오피스텔")
        val a = AppRun.launch()
        // The Seoul shortcut runs a search for 서울.
        top(a).v<View>(R.id.homeSeoulTextView).performClick(); AppRun.idle()
        val f = top(a) as GuestSearchResultFragment
        assertEquals("서울", f.v<TextView>(R.id.keywordTextView).text.toString())
        // Sort position 3 puts the 900,000 room before the 100,000 one.
        f.v<android.widget.Spinner>(R.id.searchSortSpinner).setSelection(3); AppRun.idle()
        AppRun.idle(1000)
        val items = f.searchHouseItemListAdapter!!.searchResultItemList
        assertTrue(items.indexOfFirst { it.room_name == dear } < items.indexOfFirst { it.room_name == cheap })
        f.v<View>(R.id.backImageView).performClick(); AppRun.idle()
        // The studio shortcut; the cheap room keeps draftRoom's one_room type and must be absent.
        top(a).v<View>(R.id.homeStudioLayout).performClick(); AppRun.idle()
        // Opening the card and going back returns to this result list.
        tapIn(a, R.id.searchResultRecyclerView, dear); a.onBackPressed(); AppRun.idle()
        assertTrue(texts(a).contains("오피스텔"))
        assertTrue((top(a) as GuestSearchResultFragment).searchHouseItemListAdapter!!.searchResultItemList.all { it.room_name != cheap })
    }

    @Test
    fun keywordSearchPagesAndEmptyKeywordShowsAll() {
        val tag = uname("페이지")
        val host = Member.host()
        // 23 rooms: the first page holds 20, and scrolling to position 20 loads the last 3.
        repeat(23) { host.publicRoom("$tag 방$it", 100000 + it * 1000) }
        val a = AppRun.launch()
        search(a, tag)
        val f = top(a) as GuestSearchResultFragment
        AppRun.idleUntil { f.searchHouseItemListAdapter!!.searchResultItemList.size == 20 }
        f.v<RecyclerView>(R.id.searchResultRecyclerView).scrollToPosition(20)
        assertTrue(AppRun.idleUntil { f.searchHouseItemListAdapter!!.searchResultItemList.size == 23 })
        f.v<View>(R.id.backImageView).performClick(); AppRun.idle()
        // An empty keyword searches all rooms; the keyword line then shows room_search_hint2.
        top(a).v<EditText>(R.id.keywordEditText).setText("")
        top(a).v<View>(R.id.searchButton).performClick(); AppRun.idle()
        val all = top(a) as GuestSearchResultFragment
        assertEquals(app.getString(R.string.room_search_hint2), all.v<TextView>(R.id.keywordTextView).text.toString())
        assertTrue(AppRun.idleUntil { all.searchHouseItemListAdapter!!.searchResultItemList.size == 20 })
        all.v<View>(R.id.searchInfoLayout).performClick(); AppRun.idle()
        // A name no room has, so the list comes back empty and shows search_result_empty.
        all.v<EditText>(R.id.keywordEditText).setText(uname("없는 곳"))
        all.v<View>(R.id.searchButton).performClick()
        val empty = app.getString(R.string.search_result_empty)
        // Scrolls each round so the empty text is laid out wherever it sits in the list.
        assertTrue(AppRun.idleUntil { all.v<RecyclerView>(R.id.searchResultRecyclerView).scrollToPosition(1); texts(a).contains(empty) })
    }

    @Test
    fun searchScreenShowsPopularKeywordsAndRecentRooms() {
        val name = uname("최근 본 방")
        Member.host().publicRoom(name)
        // Another guest's search puts "인기검색어" among the popular keywords.
        Member.guest().post("app/room/search", "keyword" to "인기검색어", "start_num" to 0)
        val a = AppRun.launch()
        openRoom(a, name)
        shows(a, "300,000")
        // Two backs: detail to results to the search screen.
        a.onBackPressed(); AppRun.idle(); a.onBackPressed(); AppRun.idle()
        assertTrue(top(a) is GuestSearchFragment)
        // Leaving and reopening search makes it list the room just seen among recent rooms.
        top(a).v<View>(R.id.backImageView).performClick(); AppRun.idle()
        top(a).v<View>(R.id.roomSearchEditText).performClick(); AppRun.idle()
        shows(a, "인기검색어"); tapIn(a, R.id.recentlySeenRecyclerView, name); a.onBackPressed(); AppRun.idle()
        // Tapping a popular keyword runs a search with it.
        tap(a, "인기검색어")
        assertEquals("인기검색어", top(a).v<TextView>(R.id.keywordTextView).text.toString())
    }

    @Test
    fun periodSearchListsOnlyRoomsFreeThenAndDatesCanBeCleared() {
        val tag = uname("기간")
        val host = Member.host()
        // The period searched is from (3 days ahead) to from + 13.
        val from = LocalDate.now().plusDays(3)
        host.publicRoom("$tag 빈 방")
        val booked = host.publicRoom("$tag 예약된 방"); val closed = host.publicRoom("$tag 닫은 방")
        val g = Member.guest().apply { login() }
        g.certify()
        // The booked room's request covers days 7 to 13 of the period.
        g.post("booking/request", "rid" to booked, "start_date" to from.plusDays(7), "end_date" to from.plusDays(13))
        // The closed room is disabled on from + 2, inside the period.
        host.post("app/host/room/schedule/set", "rid" to closed, "start_date" to from.plusDays(2), "available" to "disable")
        val a = AppRun.launch()
        top(a).v<View>(R.id.roomSearchEditText).performClick(); AppRun.idle()
        val s = top(a) as GuestSearchFragment
        s.v<EditText>(R.id.keywordEditText).setText(tag)
        s.v<View>(R.id.chooseDateLayout).performClick(); AppRun.idle()
        val cal = ShadowDialog.getLatestDialog() as CalendarDialog
        var month = YearMonth.now()
        // Moves the calendar one month at a time from this month, tracking the month it shows,
        // then taps the day.
        fun pick(d: LocalDate) {
            while (month != YearMonth.from(d)) {
                val next = month < YearMonth.from(d); month = if (next) month.plusMonths(1) else month.minusMonths(1)
                cal.findViewById<View>(if (next) R.id.nextMonthButton else R.id.prevMonthButton)!!.performClick(); AppRun.idle()
            }
            tap(a, d.dayOfMonth.toString(), cal.window!!.decorView)
        }
        // Yesterday can't be picked: the calendar stays open and no week dialog follows.
        pick(LocalDate.now().minusDays(1))
        assertTrue(cal.isShowing && ShadowDialog.getLatestDialog() === cal)
        pick(from)
        val weeks = ShadowDialog.getLatestDialog() as WeekSelectDialog
        tap(a, "2주", weeks.window!!.decorView)
        val period = "%s ~ %s".format(from.toString().replace('-', '.'), from.plusDays(13).toString().replace('-', '.'))
        assertEquals(period, s.v<TextView>(R.id.chooseDateTextView).text.toString())
        s.v<View>(R.id.searchButton).performClick()
        AppRun.idleUntil { top(a) is GuestSearchResultFragment }
        val f = top(a) as GuestSearchResultFragment
        assertEquals(period, f.v<TextView>(R.id.searchDateTextView).text.toString())
        assertTrue(AppRun.idleUntil { f.searchHouseItemListAdapter?.searchResultItemList?.isNotEmpty() == true })
        // Only the free room remains; the booked and closed ones overlap the period.
        assertEquals(listOf("$tag 빈 방"), f.searchHouseItemListAdapter!!.searchResultItemList.map { it.room_name })
        // Opens the search panel on the result screen and clears the dates there.
        f.v<View>(R.id.searchInfoLayout).performClick(); f.v<View>(R.id.chooseDateDeleteImageView).performClick()
        f.v<View>(R.id.searchButton).performClick()
        // Without dates all 3 rooms come back.
        assertTrue(AppRun.idleUntil { f.searchHouseItemListAdapter!!.searchResultItemList.size == 3 })
        tapIn(a, R.id.searchResultRecyclerView, "$tag 닫은 방")
        // START_DATE is read from the arguments the detail fragment was given.
        assertNull("the room opens without the cleared dates", top(a).requireArguments().getSerializable("START_DATE"))
        a.onBackPressed(); AppRun.idle()
        f.v<View>(R.id.backImageView).performClick(); AppRun.idle()
        // The search screen keeps its own dates until cleared here.
        s.v<View>(R.id.chooseDateDeleteImageView).performClick()
        assertEquals("", s.v<TextView>(R.id.chooseDateTextView).text.toString())
        s.v<View>(R.id.searchButton).performClick()
        AppRun.idleUntil { top(a) is GuestSearchResultFragment && top(a) !== f }
        val all = top(a) as GuestSearchResultFragment
        assertTrue(AppRun.idleUntil { all.searchHouseItemListAdapter?.searchResultItemList?.size == 3 })
    }

    @Test
    fun everyFilterDropsTheRoomLackingItsOptionThenReset() {
        val tag = uname("필터")
        val host = Member.host()
        // One room per filter, each lacking only that filter's condition; "모두" lacks none and is
        // the only room to pass all filters.
        val lacks = listOf("모두", "fee", "subway", "cnt", "long", "early", "pet", "park", "type")
        lacks.forEach { x ->
            val rid = host.publicRoom("$tag $x", if (x == "fee") 600000 else 150000)
            // room_cnt 1 fails the two-room filter, an empty subway fails near-subway, 아파트 fails
            // 오피스텔 and 없음 fails parking.
            host.post("room/save/default", "rid" to rid, "room_name" to "$tag $x", "room_cnt" to (if (x == "cnt") 1 else 2), "subway" to (if (x == "subway") "" else "역삼역"),
                "property_type" to (if (x == "type") "아파트" else "오피스텔"), "parking_place" to (if (x == "park") "없음" else "건물 내 주차 가능"))
            // Leaving out the long-term or early-entry arrays leaves that room without the
            // discount.
            host.post("room/save/fee", "rid" to rid, *(if (x == "long") arrayOf() else arrayOf("added_longterm_idx[]" to 4, "added_longterm_value[]" to 5)),
                *(if (x == "early") arrayOf() else arrayOf("added_early_idx[]" to 1, "added_early_value[]" to 5)))
            // opt_conv_2 is false only for the pet room, so it fails the pet filter.
            host.post("room/save/options2", "rid" to rid, "opt_conv_2" to (x != "pet"), "pictures[]" to "room/fixture1.jpg")
        }
        val a = AppRun.launch()
        search(a, tag)
        val f = top(a) as GuestSearchResultFragment
        assertTrue(AppRun.idleUntil { f.searchHouseItemListAdapter!!.searchResultItemList.size == lacks.size })
        f.v<View>(R.id.filterLayout).performClick(); AppRun.idle()
        // The slider's 0 to 20 range drops the 600,000 room and keeps the 150,000 ones.
        top(a).v<com.google.android.material.slider.RangeSlider>(R.id.rangeSlider).values = listOf(0f, 20f)
        listOf(R.id.roomTwoLayout, R.id.longTermDiscountLayout, R.id.earlyEnterDiscountLayout, R.id.petLayout, R.id.parkingLayout, R.id.subwayNearLayout, R.id.opistelLayout)
            .forEach { top(a).v<View>(it).performClick() }
        top(a).v<View>(R.id.applyTextView).performClick(); AppRun.idle()
        assertTrue(AppRun.idleUntil { f.searchHouseItemListAdapter!!.searchResultItemList.size == 1 })
        assertEquals("$tag 모두", f.searchHouseItemListAdapter!!.searchResultItemList.single().room_name)
        // 8 labels: the price range plus the seven options.
        assertEquals(8, f.filterItemListAdapter.itemCount)
        assertTrue(f.v<View>(R.id.filterLayout).isSelected)
        f.v<View>(R.id.filterLayout).performClick(); AppRun.idle()
        // Reopening the filter keeps the pet option selected.
        assertTrue(top(a).v<View>(R.id.petLayout).isSelected)
        top(a).v<View>(R.id.resetFilterTextView).performClick()
        top(a).v<View>(R.id.applyTextView).performClick(); AppRun.idle()
        assertTrue(AppRun.idleUntil { f.searchHouseItemListAdapter!!.searchResultItemList.size == lacks.size })
        // After reset no filter label shows.
        assertEquals(View.GONE, f.v<View>(R.id.filterLabelRecyclerView).visibility)
    }

    @Test
    fun themeListPagesSortsAndFiltersWithinItsTheme() {
        val sup = Member.host()
        // 21 rooms priced 100,000 up to 500,000 in steps of 20,000, so rids[20] is the dearest.
        val rids = (0 until 21).map { sup.publicRoom(uname("테마 방"), 100000 + it * 20000) }
        // A pet room by another host, which is not a super host, so the theme must leave it out.
        val plain = Member.host().let { h -> h.publicRoom(uname("보통 방")).also { h.post("room/save/options2", "rid" to it, "opt_conv_2" to true, "pictures[]" to "room/fixture1.jpg") } }
        // Among the theme rooms only rids[5] gets the pet option.
        sup.post("room/save/options2", "rid" to rids[5], "opt_conv_2" to true, "pictures[]" to "room/fixture1.jpg")
        BackendControl.setSuperHost(sup.email)
        try {
            val a = AppRun.launch()
            top(a).v<View>(R.id.homeHotHostLayout).findViewById<View>(R.id.contentsTitleTextView)!!.performClick(); AppRun.idle()
            val f = top(a) as CurationFragment
            val items = f.curationItemListAdapter!!.curationItemList
            // The theme list pages by 20; scrolling to position 19 loads more.
            assertTrue(AppRun.idleUntil { items.size == 20 })
            f.v<RecyclerView>(R.id.curationListRecyclerView).scrollToPosition(19)
            assertTrue(AppRun.idleUntil { items.size > 20 })
            f.v<android.widget.Spinner>(R.id.searchSortSpinner).setSelection(2); AppRun.idle()
            // Sort position 2 reloads from the first page, 20 items, dearest first.
            assertTrue(AppRun.idleUntil { items.size == 20 && items[0].rid == rids[20] && items.zipWithNext().all { (x, y) -> x.using_fee >= y.using_fee } })
            f.v<View>(R.id.filterLayout).performClick(); AppRun.idle()
            top(a).v<View>(R.id.petLayout).performClick()
            top(a).v<View>(R.id.applyTextView).performClick(); AppRun.idle()
            // With the pet filter rids[5] is the only theme room left.
            assertTrue(AppRun.idleUntil { items.map { it.rid }.filter { it in rids } == listOf(rids[5]) })
            assertTrue(items.none { it.rid == plain })
            assertEquals(1, f.filterItemListAdapter.itemCount)
        } finally { BackendControl.setSuperHost(sup.email, false) }
    }

    @Test
    fun homeShowsPickedRoomsSuperHostsFavouritesAndThemeList() {
        val picked = uname("추천 방"); val superName = uname("슈퍼 방")
        val host = Member.host()
        val rid = host.publicRoom(picked)
        BackendControl.recommendRoom(rid)
        val sup = Member.host(); sup.publicRoom(superName); BackendControl.setSuperHost(sup.email)
        val g = Member.guest().apply { login() }
        // Favourited through the service as the logged-in guest.
        g.post("app/room/favority/add", "rid" to rid)
        // A home banner, so the banner area shows.
        BackendControl.addBanner("guest_home", "banner/home1.jpg", "https://app.example/event")
        val a = launchAs(g)
        shows(a, "MD 추천 방"); shows(a, superName); shows(a, "찜한 방")
        // The picked room shows in at least two home sections.
        assertTrue(texts(a).count { it == picked } >= 2)
        assertEquals(View.VISIBLE, top(a).v<View>(R.id.bannerContentsLayout).visibility)
        top(a).v<View>(R.id.homeRecommendLayout).findViewById<View>(R.id.contentsTitleTextView)!!.performClick(); AppRun.idle()
        assertTrue(top(a).javaClass.simpleName, top(a) is CurationFragment)
        tapIn(a, R.id.curationListRecyclerView, picked)
        assertTrue(top(a) is HouseDetailFragment)
    }

    @Test
    fun noticePopupHiddenForTodayStaysHidden() {
        // Set here and cleared with empty strings in finally.
        BackendControl.setPopup("guest_home", "popup/notice.jpg", "webview/notice/1")
        try {
            val a = AppRun.launch()
            val popup = top(a).v<View>(R.id.bannerLayout)
            assertTrue(AppRun.idleUntil { popup.visibility == View.VISIBLE })
            // Hides the popup for today.
            top(a).v<View>(R.id.bannerNotShowTodayTextView).performClick(); AppRun.idle()
            assertEquals(View.GONE, popup.visibility)
            // Home is selected and reloaded; the popup must stay hidden for the rest of the day.
            tab(a, 0)
            (top(a) as GuestHomeFragment).refresh(null); AppRun.idle(1500)
            assertEquals(View.GONE, top(a).v<View>(R.id.bannerLayout).visibility)
        } finally { BackendControl.setPopup("guest_home", "", "") }
    }

    @Test
    fun favouriteWithoutLoginAsksToLogIn() {
        val name = uname("로그인 필요 방")
        Member.host().publicRoom(name)
        val a = AppRun.launch()
        openRoom(a, name); shows(a, "300,000")
        // Logged out, the heart asks to log in and stays unselected.
        top(a).v<View>(R.id.favoriteImageView).performClick(); AppRun.idle()
        assertTrue(dialogTexts().toString(), dialogTexts().contains(app.getString(R.string.need_login)))
        assertTrue(!top(a).v<View>(R.id.favoriteImageView).isSelected)
    }

    @Test
    fun favouriteTogglesAndListsInMyFavourites() {
        val name = uname("찜할 방")
        val rid = Member.host().publicRoom(name)
        val g = Member.guest()
        val a = launchAs(g)
        openRoom(a, name); shows(a, "300,000")
        val heart = top(a).v<View>(R.id.favoriteImageView)
        heart.performClick()
        // The heart is selected only after the service answers.
        assertTrue(AppRun.idleUntil { heart.isSelected })
        assertEquals("찜한 방 목록에 추가하였습니다.", toast())
        tab(a, 4)
        top(a).v<View>(R.id.myFavoriteRoomLayout).performClick(); AppRun.idle()
        tapIn(a, R.id.favoriteListRecyclerView, name); a.onBackPressed(); AppRun.idle()
        // The only row's function button removes the favourite, leaving the empty text.
        top(a).v<View>(R.id.favoriteListRecyclerView).findViewById<View>(R.id.functionLayout)!!.performClick()
        assertTrue(AppRun.idleUntil { top(a).v<View>(R.id.favoriteEmptyTextView).isShown })
        // Checks on the service that the room is no longer a favourite; login() gives this client
        // a session first.
        assertTrue(g.login().post("app/room/favority/list")["list"].asJsonArray.none { it.asJsonObject["rid"].asInt == rid })
    }

    @Test
    fun recentlyViewedListsAndDeletesARoom() {
        val name = uname("본 방")
        Member.host().publicRoom(name)
        val a = AppRun.launch()
        openRoom(a, name); shows(a, "300,000")
        tab(a, 4)
        top(a).v<View>(R.id.latestSeenRoomLayout).performClick(); AppRun.idle()
        val list = top(a).v<RecyclerView>(R.id.recentlyViewListRecyclerView)
        tapIn(a, R.id.recentlyViewListRecyclerView, name)
        // Count taken while the room is listed, to compare after deleting it.
        val n = list.adapter!!.itemCount
        assertTrue(top(a) is HouseDetailFragment)
        a.onBackPressed(); AppRun.idle()
        // Finds the row by name among laid-out rows; first throws if it is not on screen.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { viewTexts(it).contains(name) }
        row.findViewById<View>(R.id.functionLayout)!!.performClick()
        assertTrue(AppRun.idleUntil { list.adapter!!.itemCount == n - 1 })
        assertTrue(texts(a).none { it == name })
    }

    @Test
    fun reviewsShowThreeThenMore() {
        val name = uname("후기 방")
        val host = Member.host()
        val rid = host.publicRoom(name)
        reviews(host, rid, 4)
        val a = AppRun.launch()
        openRoom(a, name)
        val list = top(a).v<ViewGroup>(R.id.reviewItemLayout)
        // Three reviews show at first.
        assertTrue(AppRun.idleUntil { list.childCount == 3 })
        assertEquals("4", top(a).v<TextView>(R.id.reviewCountTextView).text.toString())
        // The load-more label counts the rest: 4 - 3 = 1.
        assertEquals(String.format(app.getString(R.string.review_load_more_text), 1), top(a).v<TextView>(R.id.reviewLoadMoreButtonText).text.toString())
        top(a).v<View>(R.id.loadMoreReview).performClick()
        assertTrue(AppRun.idleUntil { list.childCount == 4 })
        // Hidden once all 4 reviews show.
        assertEquals(View.GONE, top(a).v<View>(R.id.loadMoreReview).visibility)
        assertTrue(viewTexts(list).toString(), viewTexts(list).contains("후기 0 깨끗하고 좋아요"))
    }

    @Test
    fun photoGridThenFullScreenPager() {
        val name = uname("사진 방")
        Member.host().publicRoom(name)
        val a = AppRun.launch()
        openRoom(a, name); shows(a, "1 / 6")
        val pager = top(a).v<androidx.viewpager.widget.ViewPager>(R.id.roomImagePager)
        // Clicking a child of the pager opens the photo grid.
        pager.getChildAt(0).performClick(); AppRun.idle()
        assertTrue(top(a) is ImageCustomGridFragment)
        val grid = top(a).v<android.widget.AdapterView<*>>(R.id.listView)
        // The first clickable descendant in depth-first order other than the grid itself.
        fun clickable(v: View): View? = if (v !== grid && v.hasOnClickListeners()) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
        clickable(grid)!!.performClick(); AppRun.idle()
        assertTrue(top(a) is ImageShowFragment)
        // The full-screen pager opens at the first of 6 pictures.
        assertEquals("1 / 6", top(a).v<TextView>(R.id.imageCountTextView).text.toString())
    }

    @Test
    fun shareByKakaoOrCopyLink() {
        val name = uname("공유 방")
        val rid = Member.host().publicRoom(name)
        val a = AppRun.launch()
        openRoom(a, name); shows(a, "300,000")
        top(a).v<View>(R.id.shareImageView).performClick(); AppRun.idle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.shareLinkLayout)!!.performClick(); AppRun.idle()
        // The copied link is the server URL plus room/rid.
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()
        assertEquals(AppRun.serverUrl + "room/$rid", clip)
        assertEquals("링크가 복사되었습니다.", toast())
        dialog.findViewById<View>(R.id.shareKakaoLayout)!!.performClick(); AppRun.idle()
        // Whichever of the application or the activity recorded the started activity is checked.
        val sent = shadowOf(app).nextStartedActivity ?: shadowOf(a).nextStartedActivity
        // Only the name's last word, the digits uname added, is looked for, since digits read the
        // same in an encoded data string.
        assertTrue(sent.toString(), sent.dataString!!.contains(name.substringAfterLast(' ')))
    }

    @Test
    fun mapPageOpensARoomThroughTheBridge() {
        val name = uname("지도 방")
        val rid = Member.host().publicRoom(name)
        val a = AppRun.launch()
        tab(a, 1)
        val web = top(a).v<NonLeakingWebView>(R.id.mapWebView)
        // The map page loads with this fixed URL and must match it exactly.
        assertEquals(AppRun.serverUrl + "webview/map?lat=37.566826&lng=126.978656&level=7", shadowOf(web).lastLoadedUrl)
        // The page's JavaScript reaches the app through the interface named androidWebview;
        // calling it directly acts as the page would.
        val bridge = shadowOf(web).getJavascriptInterface("androidWebview") as NonLeakingWebView.AndroidBridge
        bridge.openRoomPage(rid); AppRun.idle()
        assertTrue(top(a) is HouseDetailFragment)
        shows(a, name)
    }

    @Test
    fun webPageAlertBecomesDialogAndCloseCallClosesPage() {
        val a = AppRun.launch()
        // The terms link on home opens a web page fragment.
        top(a).v<View>(R.id.useRulesTextView).performClick(); AppRun.idle()
        val page = top(a)
        assertTrue(page.javaClass.simpleName, page is CustomWebViewFragment)
        // Breadth-first: each generation is all children of the previous one, ending when one is
        // empty; the first NonLeakingWebView found is the page's.
        val web = ((page.requireView() as ViewGroup).let { root -> generateSequence(listOf<View>(root)) { l -> l.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map(v::getChildAt) else emptyList() }.ifEmpty { null } }.flatten().first { it is NonLeakingWebView } }) as NonLeakingWebView
        assertTrue(shadowOf(web).lastLoadedUrl!!.startsWith(AppRun.serverUrl + "webview/term"))
        // Calls the chrome client's alert hook as the WebView would, with a result built by
        // jsResult.
        shadowOf(web).webChromeClient!!.onJsAlert(web, shadowOf(web).lastLoadedUrl, "주소를 입력해 주세요.", jsResult())
        AppRun.idle()
        assertTrue(dialogTexts().toString(), dialogTexts().contains("주소를 입력해 주세요."))
        // After the dialog closes, closeWebviewPopup from the bridge must close the page and show
        // home again.
        ShadowDialog.getLatestDialog().dismiss()
        (shadowOf(web).getJavascriptInterface("androidWebview") as NonLeakingWebView.AndroidBridge).closeWebviewPopup()
        AppRun.idle()
        assertTrue(top(a) is GuestHomeFragment)
    }
}
