/*
 * Runs the app's guest booking flows end to end under Robolectric. Each test sets up members,
 * rooms and bookings through Member calls and BackendControl, then starts the app through AppRun,
 * logged in by auto login. Many tests pass a push payload so the app opens a room or booking
 * directly. Each test then taps through fragments and dialogs, finding them by visible text or
 * view id, and checks both the screen texts and the records in BackendServer.store. Every tap is
 * followed by idling the main looper, and lookups wait for their fragment or dialog, so the order
 * of steps is the order the screens appear in.
 */
package com.cydelor.mobileapp

import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.cydelor.mobileapp.activity.MainTabActivity
import com.cydelor.mobileapp.calendar.CalendarDialog
import com.cydelor.mobileapp.chatting.ChattingRoomDetailFragment
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.ui.dialog.CreditCardPayNotAvailableDialog
import com.cydelor.mobileapp.ui.dialog.RoomBookingOptionDialog
import com.cydelor.mobileapp.ui.dialog.WeekSelectDialog
import com.cydelor.mobileapp.ui.fragment.CustomWebViewFragment
import com.cydelor.mobileapp.ui.fragment.HouseDetailFragment
import com.cydelor.mobileapp.ui.fragment.guest.BookingStartFragment
import com.cydelor.mobileapp.ui.fragment.guest.GuestBookingDetailFragment
import com.cydelor.mobileapp.ui.fragment.guest.GuestBookingLeaveFragment
import com.cydelor.mobileapp.ui.fragment.guest.GuestHouseBookingListFragment
import com.cydelor.mobileapp.util.ProgressDialogHelper
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.BackendControl
import server.BackendServer
import java.time.Duration
import java.time.LocalDate
import java.time.YearMonth

@RunWith(RobolectricTestRunner::class)
class BookingJobsTest {
    /**
     * Read through a getter each time, so it always returns the Application of the test currently
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Also read through a getter, so every date the tests build or expect is relative to the
     * current day when it is used.
     */
    private val today get() = LocalDate.now()

    /**
     * Runs after each test, whether it passed or failed.
     */
    @After fun closeProgress() = ProgressDialogHelper.dismiss()

    /** A new guest who verified their identity through the stand-in's identity check. */
    private fun guest(): Member = Member.guest().apply { certify(birthday = "19950505") }

    /** The app started by the launcher, logged in by auto login; [push] is a notification it was opened from. */
    private fun start(g: Member, push: String = ""): MainTabActivity {
        // Auto login may stop on an intermediate activity first; in that case the activity it
        // starts is followed for up to 90 seconds. The cast throws if that still isn't
        // MainTabActivity.
        val a = AppRun.launchAs(g, push = push).let { if (it is MainTabActivity) it else AppRun.follow(it, 90000) } as MainTabActivity
        // Advances the paused looper's clock by 400 ms so delayed posts run, then idles in real
        // time so the network replies that arrive meanwhile are handled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        AppRun.idle()
        return a
    }

    /** Books [weeks] weeks from [from] days after today through the stand-in's API; the booking id. */
    private fun book(g: Member, rid: Int, from: Int, weeks: Int = 1): Int {
        // The stay runs from day from to day from + 7·weeks − 1, inclusive. For example, from = 9
        // and weeks = 1 books today+9 through today+15. The booking id is read as a string from
        // airbridge.s_transactionid in the reply.
        val s = today.plusDays(from.toLong())
        return g.post("booking/request", "rid" to rid, "start_date" to s, "end_date" to s.plusDays(weeks * 7L - 1))["airbridge"].asJsonObject["s_transactionid"].asString.toInt()
    }

    /**
     * Asks for payment as the host, then marks the booking paid. The same bid is returned, so
     * calls like paid(host, book(...)) can be chained.
     */
    private fun paid(host: Member, bid: Int) = bid.also { host.post("booking/payready", "bid" to bid); BackendControl.markPaid(bid) }
    private fun booking(bid: Int) = BackendServer.store.bookings[bid]!!

    /**
     * The visible screen is the last added, non-hidden MainBaseFragment in the activity's fragment
     * list.
     */
    private fun top(a: FragmentActivity) = a.supportFragmentManager.fragments.filterIsInstance<MainBaseFragment>().last { it.isAdded && !it.isHidden }
    /**
     * Waits until f gives a non-null value, then calls f once more for the result. If idling timed
     * out and that is still null, the test fails with "timed out".
     */
    private fun <T : Any> wait(f: () -> T?): T { AppRun.idleUntil { f() != null }; return f() ?: throw AssertionError("timed out") }
    /**
     * Waits until the top fragment is of type T, then idles once more so its loading can start
     * before the caller reads it.
     */
    private inline fun <reified T : MainBaseFragment> shows(a: FragmentActivity): T = wait { top(a) as? T }.also { AppRun.idle() }

    /**
     * Lists v and all its descendants in depth-first order, parent before children.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
    private fun texts(v: View) = all(v).filter { it.isShown && it is TextView && !it.text.isNullOrBlank() }.map { (it as TextView).text.toString() }
    private fun texts(d: Dialog) = texts(d.window!!.decorView)
    /**
     * Matches only a shown TextView whose whole text equals text. If several match, the first in
     * tree order is used.
     */
    private fun textView(root: View, text: String) = all(root).first { it.isShown && it is TextView && it.text.toString() == text } as TextView
    /**
     * Finds the shown label, then walks up its parents to the first view with a click listener and
     * clicks that view. This works when the listener sits on a row layout rather than on the text
     * itself.
     */
    private fun tap(root: View, text: String) { generateSequence<View>(textView(root, text)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick(); AppRun.idle() }
    private fun tap(d: Dialog, text: String) = tap(d.window!!.decorView, text)
    private fun click(root: View, id: Int) { root.findViewById<View>(id)!!.performClick(); AppRun.idle() }
    /**
     * The id names a layout that contains the field, so the first EditText inside it receives the
     * text.
     */
    private fun type(root: View, id: Int, text: String) = all(root.findViewById<View>(id)!!).filterIsInstance<EditText>().first().setText(text)
    /**
     * Picks the most recently shown dialog that is still showing and has a visible text containing
     * text as a substring.
     */
    private fun dialog(text: String): Dialog = wait { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && texts(it).any { t -> t.contains(text) } } }
    private inline fun <reified T : Dialog> dialog(): T = wait { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it is T } as T? }.also { AppRun.idle() }

    private fun openRoom(g: Member, rid: Int): Pair<MainTabActivity, HouseDetailFragment> {
        // Starts the app from a room push, which opens HouseDetailFragment for rid.
        val a = start(g, """{"type":"room","idx":"$rid"}""")
        val f = shows<HouseDetailFragment>(a)
        // The idleUntil result is ignored: if the title never shows, only the caller's later
        // assertions fail.
        AppRun.idleUntil { texts(f.requireView()).contains("역삼역 신축 원룸") }
        return a to f
    }

    private fun openBooking(g: Member, bid: Int): Pair<MainTabActivity, View> {
        // A push of type bg opens the booking detail for bid. The content scroll view is shown
        // once the booking has loaded.
        val a = start(g, """{"type":"bg","idx":"$bid"}""")
        val v = shows<GuestBookingDetailFragment>(a).requireView()
        AppRun.idleUntil { v.findViewById<View>(R.id.contentsScrollView)!!.isShown }
        return a to v
    }

    /** Taps [date] on the open calendar (moving to its month first) and picks [weeks] in the week sheet. */
    private fun pickStay(date: LocalDate, weeks: Int): WeekSelectDialog {
        val cal = dialog<CalendarDialog>()
        // YearMonth.compareTo gives the month difference within one year. A date in next month
        // gives 1, so the calendar moves forward once. A date in this month, or any negative
        // difference, gives no taps.
        repeat(YearMonth.from(date).compareTo(YearMonth.now())) { click(cal.window!!.decorView, R.id.nextMonthButton) }
        // The date's day number is tapped as a plain label. If that number appears more than once
        // among the shown views, the first match is used.
        tap(cal, date.dayOfMonth.toString())
        val week = dialog<WeekSelectDialog>()
        tap(week, "${weeks}주")
        return week
    }

    @Test
    fun pickAStay() {
        val host = Member.host()
        val rid = host.publicRoom()
        // This booking covers today+9 through today+15, so the day checked below, today+10, falls
        // inside it.
        book(guest(), rid, 9)
        val (_, f) = openRoom(guest(), rid)
        val room = f.requireView()
        tap(room, "날짜 선택")
        val cal = dialog<CalendarDialog>()
        val booked = today.plusDays(10)
        repeat(YearMonth.from(booked).compareTo(YearMonth.now())) { click(cal.window!!.decorView, R.id.nextMonthButton) }
        val cell = textView(cal.window!!.decorView, booked.dayOfMonth.toString()).parent as View
        // A day inside an existing booking is expected to show its disable line. Clicking it must
        // leave the calendar open without moving on to the week sheet.
        assertTrue(cell.findViewById<View>(R.id.dayDisableLineView)!!.isShown)
        cell.performClick(); AppRun.idle()
        assertTrue(cal.isShowing)
        // Moves the calendar back to the current month before it is moved forward again to the
        // start date.
        repeat(YearMonth.now().compareTo(YearMonth.from(booked))) { click(cal.window!!.decorView, R.id.prevMonthButton) }
        val start = today.plusDays(1)
        repeat(YearMonth.from(start).compareTo(YearMonth.now())) { click(cal.window!!.decorView, R.id.nextMonthButton) }
        tap(cal, start.dayOfMonth.toString())
        val week = dialog<WeekSelectDialog>()
        // Finds the clickable row that holds the label "N주", where N is the week count w.
        val item = { w: Int -> generateSequence<View>(textView(week.window!!.decorView, "${w}주")) { it.parent as? View }.first { it.hasOnClickListeners() } }
        assertTrue(item(1).isEnabled)
        // The test expects a one-week stay from today+1 to be allowed but a two-week stay to be
        // refused. Two weeks would run to today+14 and overlap the booking above.
        assertFalse(item(2).isEnabled)
        tap(week, "1주")
        val shown = room.findViewById<TextView>(R.id.checkScheduleTextView)!!.text.toString()
        // The expected text has dots between the date parts. One week from start ends 6 days
        // later, for example 2024.05.01 ~ 2024.05.07.
        assertEquals("%s ~ %s".format(start.toString().replace('-', '.'), start.plusDays(6).toString().replace('-', '.')), shown)
    }

    @Test
    fun requestAContract() {
        val rid = Member.host().publicRoom()
        val g = guest()
        val (a, f) = openRoom(g, rid)
        tap(f.requireView(), "계약 요청하기")
        val start = today.plusDays(3)
        pickStay(start, 2)
        val page = shows<BookingStartFragment>(a).requireView()
        AppRun.idleUntil { texts(page).contains("600,000원") }
        val shown = texts(page)
        // The five amounts checked add up to 1,010,000, which is the total the stored booking is
        // asserted to have below.
        assertTrue(shown.containsAll(listOf("600,000원", "60,000원", "20,000원", "30,000원", "300,000원", "퇴실 후 보증금이 반환됩니다.")))
        assertTrue(shown.any { it.contains("입주 1일 전까지 취소 시 전액 환불") })
        tap(page, "계약 승인 요청하기")
        // The message sheet is matched by its close-button text, then filled in and submitted.
        val sheet = dialog("닫기")
        type(sheet.window!!.decorView, R.id.bookingStartMessageInputLayout, "오후 4시 입주 예정입니다.")
        click(sheet.window!!.decorView, R.id.okButton)
        dialog("계약 승인 요청이 완료되었습니다.")
        // The newest booking of this guest in the store is taken as the one this request created.
        val b = BackendServer.store.bookings.values.last { it.guest == g.uid }
        assertEquals("approve_ready", b.status)
        assertEquals(start, b.start)
        assertEquals(1010000, b.total)
    }

    @Test
    fun alreadyBookedOffersTheContract() {
        val rid = Member.host().publicRoom()
        val g = guest()
        val bid = book(g, rid, 5)
        val (a, f) = openRoom(g, rid)
        tap(f.requireView(), "계약 요청하기")
        // With an existing booking, the contract button offers options. Choosing to extend is
        // expected to open that existing booking, checked through the BOOKING_ID argument.
        click(dialog<RoomBookingOptionDialog>().window!!.decorView, R.id.extendBookingLayout)
        shows<GuestBookingDetailFragment>(a)
        assertEquals(bid, top(a).requireArguments().getInt("BOOKING_ID"))
    }

    @Test
    fun askTheHostFirst() {
        val rid = Member.host().publicRoom()
        val (a, f) = openRoom(guest(), rid)
        click(f.requireView(), R.id.chattingToHostLayout)
        pickStay(today.plusDays(2), 1)
        shows<ChattingRoomDetailFragment>(a)
    }

    @Test
    fun myContracts() {
        val host = Member.host()
        val rid = host.publicRoom("성수동 투룸")
        val g = guest()
        // The two bookings of the same room differ: one is only requested, starting today+2, and
        // the other is paid, starting today+20. The list should show one badge of each kind.
        book(g, rid, 2)
        val paid = paid(host, book(g, rid, 20))
        val a = start(g)
        // Tab index 2 is assumed to hold the guest's booking list.
        a.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(2)!!.view.performClick()
        val list = shows<GuestHouseBookingListFragment>(a).requireView()
        AppRun.idleUntil { texts(list).count { it == "성수동 투룸" } == 2 }
        val badges = all(list).filter { it.id == R.id.bookingStatusTextView }.map { shadowOf((it as android.widget.ImageView).drawable).createdFromResId }
        assertEquals(setOf(R.drawable.status_request, R.drawable.status_confirm), badges.toSet())
        // The paid booking's list row shows its ISO dates joined by " ~ ". Its stay runs today+20
        // to today+26, one week.
        tap(list, "${today.plusDays(20)} ~ ${today.plusDays(26)}")
        shows<GuestBookingDetailFragment>(a)
        assertEquals(paid, top(a).requireArguments().getInt("BOOKING_ID"))
    }

    @Test
    fun contractDetail() {
        val host = Member.host("최호스트")
        val rid = host.publicRoom()
        val g = guest()
        val bid = paid(host, book(g, rid, 10))
        val (a, v) = openBooking(g, bid)
        val shown = texts(v)
        // The host's phone is read from the store's member record rather than from a literal, so
        // it matches whatever BackendServer assigned.
        assertTrue(shown.containsAll(listOf("계약확정", "최호스트", store().members[host.uid]!!.phone, "${today.plusDays(10)}(입주) ~ ${today.plusDays(16)}(퇴실)", "665,000")))
        assertTrue(shown.containsAll(listOf("계약 요청", "호스트 승인", "결제 완료")))
        assertTrue(shown.any { it.contains("전액 환불") })
        click(v, R.id.orderReceiptInfoLayout)
        val web = shows<CustomWebViewFragment>(a).requireView()
        // Opening the receipt loads the page at the server URL plus webview/receipt/<bid> in a
        // WebView. The URL is checked through the shadow's last loaded URL.
        assertEquals(AppRun.serverUrl + "webview/receipt/$bid", shadowOf(all(web).filterIsInstance<android.webkit.WebView>().first()).lastLoadedUrl)
    }

    private fun store() = BackendServer.store

    /** The host asks for payment of [bid]; its guest opens the booking and taps "pay". */
    private fun payScreen(host: Member, g: Member, bid: Int): View {
        // Calling payready first is needed before the guest's booking offers the pay button tapped
        // below.
        host.post("booking/payready", "bid" to bid)
        val (_, v) = openBooking(g, bid)
        tap(v, "결제하기")
        return v
    }

    @Test
    fun payByBankTransfer() {
        val host = Member.host()
        val g = guest()
        val bid = book(g, host.publicRoom(), 4)
        val v = payScreen(host, g, bid)
        tap(dialog("계좌이체"), "계좌이체")
        val info = dialog("우리은행")
        // The expected virtual account is the bid padded to 8 digits after "5000-". For example,
        // bid 7 gives 5000-00000007.
        val account = "5000-%08d".format(bid)
        assertTrue(texts(info).containsAll(listOf("$account 우리은행", "예약금 가상계좌", "665,000")))
        click(info.window!!.decorView, R.id.accountInfoLayout)
        // Tapping the account row should put the bare account number, without the bank name, on
        // the clipboard.
        assertEquals(account, (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)
        // The toast uses a custom view, so its text is read from that view's messageTextView.
        assertEquals("계좌번호가 복사되었습니다.", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.messageTextView)!!.text)
    }

    @Test
    fun cardPaymentLinkAndTheLimit() {
        val host = Member.host()
        val g = guest()
        val bid = book(g, host.publicRoom(), 4)
        val v = payScreen(host, g, bid)
        tap(dialog("신용카드"), "신용카드")
        val sheet = dialog("결제 링크 받기").window!!.decorView
        type(sheet, R.id.infoEditLayout, "01055556666")
        click(sheet, R.id.receiveLinkButton)
        dialog("카드결제 링크를 발송하였습니다.")
        assertEquals("card", booking(bid).paytype)

        // A second room, created with title 강남 펜트하우스 and 5000000, is booked for 2 weeks from day
        // 4. For that booking the card option is expected to show CreditCardPayNotAvailableDialog
        // instead of the link sheet.
        val big = book(g, host.publicRoom("강남 펜트하우스", 5000000), 4, 2)
        payScreen(host, g, big)
        tap(dialog("신용카드"), "신용카드")
        dialog<CreditCardPayNotAvailableDialog>()
    }

    @Test
    fun cancelRefundsToTheCheckedAccount() {
        val host = Member.host()
        // Saves bank details on the host's member profile before the booking is paid.
        host.post("app/member/modify", "pm" to "host", "bank_name" to "KB국민은행", "bank_account" to "99988877766", "bank_holder" to "박예금")
        val g = guest()
        val bid = paid(host, book(g, host.publicRoom(), 10))
        val (_, v) = openBooking(g, bid)
        click(v, R.id.bookingCancelTextView)
        val input = dialog("환불 받으실 계좌번호를 입력해 주세요")
        val sheet = input.window!!.decorView
        assertTrue(texts(input).containsAll(listOf("665,000원", "665,000")))
        all(sheet.findViewById<View>(R.id.bankNameInputLayout)!!).filterIsInstance<EditText>().first().performClick(); AppRun.idle()
        tap(dialog("KB국민은행"), "KB국민은행")
        type(sheet, R.id.bankAccountNumInputLayout, "99988877766")
        type(sheet, R.id.bankUserNameInputLayout, "김게스트")
        click(sheet, R.id.completeButton)
        tap(dialog("박예금님의 계좌로 환불을 신청하시겠습니까?"), app.getString(R.string.request_refund))
        dialog("계약을 취소하였습니다.")
        assertEquals("refund", booking(bid).status)
        assertEquals(listOf("KB국민은행", "99988877766", "박예금"), booking(bid).refundBank)
    }

    @Test
    fun cancelRefundsToTheCard() {
        val host = Member.host()
        val g = guest()
        val bid = book(g, host.publicRoom(), 10)
        host.post("booking/payready", "bid" to bid)
        // Sending a card payment link before markPaid makes this booking card-paid. Its refund
        // then asks for no account, and the stored refund bank holds three empty strings.
        g.post("payment/card/send/link", "bid" to bid, "send_type" to "email", "send_value" to g.email)
        BackendControl.markPaid(bid)
        val (_, v) = openBooking(g, bid)
        click(v, R.id.bookingCancelTextView)
        click(dialog("환불 금액을 확인해주세요").window!!.decorView, R.id.completeButton)
        tap(dialog(app.getString(R.string.booking_cancel_question)), app.getString(R.string.booking_cancel))
        dialog("계약을 취소하였습니다.")
        assertEquals("refund", booking(bid).status)
        assertEquals(listOf("", "", ""), booking(bid).refundBank)
    }

    @Test
    fun extendAContract() {
        val host = Member.host()
        val g = guest()
        val rid = host.publicRoom()
        // The paid stay runs from today+3 to today+9, so an extension is expected to start on
        // today+10, the day after it ends.
        val bid = paid(host, book(g, rid, 3))
        val (a, v) = openBooking(g, bid)
        tap(v, "계약 연장")
        val week = dialog<WeekSelectDialog>()
        assertTrue(texts(week).containsAll(listOf("${today.plusDays(10).toString().replace('-', '.')} ~", "연장계약은 청소비와 보증금이 청구되지 않습니다.")))
        tap(week, "2주")
        val page = shows<BookingStartFragment>(a).requireView()
        AppRun.idleUntil { texts(page).contains("계약 연장하기") }
        assertTrue(texts(page).contains("연장 계약은 보증금을 지불하지 않으셔도 됩니다."))
        tap(page, "계약 연장하기")
        tap(dialog("계약 승인 요청을 하시겠습니까?"), app.getString(R.string.ok))
        dialog("계약 승인 요청이 완료되었습니다.")
        val ext = store().bookings.values.last { it.guest == g.uid }
        // The extension is a separate booking flagged extend, with no deposit, starting the day
        // after the first stay.
        assertTrue(ext.extend && ext.deposit == 0 && ext.start == today.plusDays(10))
    }

    @Test
    fun confirmMoveIn() {
        val host = Member.host()
        val g = guest()
        // The booking starts today, so its move-in can be confirmed now.
        val bid = paid(host, book(g, host.publicRoom(), 0))
        val (a, v) = openBooking(g, bid)
        click(v, R.id.topActiveLargeBottomButton)
        val sheet = dialog("님이 역삼역 신축 원룸에 입주했나요?").window!!.decorView
        val done = sheet.findViewById<View>(R.id.completeButton)!!
        click(sheet, R.id.enterCheck1ItemLayout)
        // The complete button stays disabled until both check items are ticked.
        assertFalse(done.isEnabled)
        click(sheet, R.id.enterCheck2ItemLayout)
        assertTrue(done.isEnabled)
        click(sheet, R.id.completeButton)
        tap(dialog("입주 확인이 완료되었습니다."), app.getString(R.string.ok))
        val web = shows<CustomWebViewFragment>(a).requireView()
        // After move-in is confirmed, the app opens the guest tax-info web page with the guest's
        // uid in the query.
        assertEquals(AppRun.serverUrl + "webview/taxinfo/guest?uid=${g.uid}", shadowOf(all(web).filterIsInstance<android.webkit.WebView>().first()).lastLoadedUrl)
        assertTrue(booking(bid).checkedIn)
    }

    /** A guest living in a paid room (moved in today), on the move-out screen after the early-exit warning. */
    private fun leaveScreen(card: Boolean): Triple<MainTabActivity, Member, Int> {
        val host = Member.host()
        val g = guest()
        val bid = book(g, host.publicRoom(), 0)
        host.post("booking/payready", "bid" to bid)
        // With card set, a card link is sent before the booking is marked paid, which makes the
        // stay card-paid.
        if (card) g.post("payment/card/send/link", "bid" to bid, "send_type" to "email", "send_value" to g.email)
        BackendControl.markPaid(bid)
        val (a, v) = openBooking(g, bid)
        tap(v, "퇴실 및 보증금 반환 신청")
        // Moving out at this point brings up the early-exit warning first; choosing early exit
        // opens GuestBookingLeaveFragment.
        tap(dialog(app.getString(R.string.early_exit_warning)), app.getString(R.string.early_exit))
        shows<GuestBookingLeaveFragment>(a)
        return Triple(a, g, bid)
    }

    @Test
    fun moveOutWithAReview() {
        val (a, _, bid) = leaveScreen(false)
        val page = top(a).requireView()
        click(page, R.id.star3)
        page.findViewById<EditText>(R.id.usingReviewEditText)!!.setText("좋음")
        all(page.findViewById<View>(R.id.bankNameInputLayout)!!).filterIsInstance<EditText>().first().performClick(); AppRun.idle()
        tap(dialog("신한은행"), "신한은행")
        type(page, R.id.bankAccountNumInputLayout, "11122233344")
        type(page, R.id.bankUserNameInputLayout, "김게스트")
        // The first attempt, with the short review "좋음", is expected to be refused with the review
        // error shown, and the second attempt below to go through.
        click(page, R.id.completeButton)
        assertTrue(page.findViewById<View>(R.id.usingReviewErrorMessageTextView)!!.isShown)
        page.findViewById<EditText>(R.id.usingReviewEditText)!!.setText("깨끗하고 조용했어요.")
        click(page, R.id.completeButton)
        tap(dialog("보증금 반환 신청이 완료되었습니다"), app.getString(R.string.ok))
        // Completing the move-out closes both the leave and the detail screens.
        AppRun.idleUntil { top(a) !is GuestBookingLeaveFragment && top(a) !is GuestBookingDetailFragment }
        val b = booking(bid)
        assertEquals(3, b.score)
        // The stored leave form is expected to mark the exit as interim, together with the bank
        // details chosen on the page.
        assertEquals(mapOf("ontime" to "yes", "interim_leave" to "true", "r_bank_name" to "신한은행", "r_bank_account" to "11122233344", "r_bank_holder" to "김게스트"), b.leave)
    }

    /** A card-paid stay moved out with a top review, up to the review request that follows. */
    private fun movedOutWithTopReview(): Pair<MainTabActivity, Member> {
        val (a, g, _) = leaveScreen(true)
        val page = top(a).requireView()
        page.findViewById<EditText>(R.id.usingReviewEditText)!!.setText("최고의 방이었습니다.")
        click(page, R.id.completeButton)
        tap(dialog("보증금 반환 신청이 완료되었습니다"), app.getString(R.string.ok))
        return a to g
    }

    @Test
    fun suggestionInsteadOfAStoreReview() {
        val (a, g) = movedOutWithTopReview()
        // Answering "so-so" to the review request opens the suggestion box instead of a store
        // review.
        tap(dialog(app.getString(R.string.soso)), app.getString(R.string.soso))
        val box = dialog<com.cydelor.mobileapp.ui.dialog.SendSuggestionDialog>().window!!.decorView
        type(box, R.id.sugesstionInputLayout, "야간 고객센터가 있으면 좋겠어요.")
        click(box, R.id.okButton)
        // Sending is asynchronous, so the test idles until the store holds the (uid, text) pair
        // before asserting it.
        AppRun.idleUntil { store().suggestions.contains(g.uid to "야간 고객센터가 있으면 좋겠어요.") }
        assertTrue(store().suggestions.contains(g.uid to "야간 고객센터가 있으면 좋겠어요."))
    }

    @Test
    fun storeReviewThatCantStartStillClosesTheMoveOut() {
        val (a, _) = movedOutWithTopReview()
        tap(dialog(app.getString(R.string.like)), app.getString(R.string.like))
        // Choosing "like" tries to start a store review, and the leave screen must close even
        // though that review cannot start here.
        assertTrue(AppRun.idleUntil { top(a) !is GuestBookingLeaveFragment })
    }
}
