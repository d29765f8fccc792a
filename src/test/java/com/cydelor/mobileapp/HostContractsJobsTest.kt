/*
 * Robolectric tests of the host side of the app. Each test first sets up data through the post
 * calls of the shared host and guest and through BackendControl: bookings, payments, move-out
 * requests and scheduled messages. It then launches the app in HOST mode and drives it with tab,
 * row and dialog clicks. The helpers always work on the topmost visible fragment, and every click
 * is followed by AppRun idling, so that the next check sees the screen after the click has
 * settled. Results are checked in the visible texts, in the latest dialog or toast, or again
 * through the host's post calls.
 */
package com.cydelor.mobileapp

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cydelor.mobileapp.activity.MainTabActivity
import com.cydelor.mobileapp.chatting.ChattingRoomDetailFragment
import com.cydelor.mobileapp.ui.dialog.BookingCancelInfoDialog
import com.cydelor.mobileapp.ui.fragment.host.DepositDeferRequestFragment
import com.cydelor.mobileapp.ui.fragment.host.HostHouseBookingDetailFragment
import com.cydelor.mobileapp.ui.fragment.host.ManageHouseUseScheduleFragment
import com.cydelor.mobileapp.ui.fragment.host.PayoutDetailFragment
import com.cydelor.mobileapp.ui.fragment.host.PayoutFragment
import com.cydelor.mobileapp.ui.fragment.host.reservemessage.ConnectHouseFragment
import com.cydelor.mobileapp.ui.fragment.host.reservemessage.ReserveMessageEditFragment
import com.cydelor.mobileapp.ui.fragment.host.reservemessage.ReserveMessageFragment
import com.google.android.material.tabs.TabLayout
import java.time.LocalDate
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

@RunWith(RobolectricTestRunner::class)
class HostContractsJobsTest {
    private val host = Member.host()
    private val rid = host.publicRoom()
    private val guest = Member.guest()
    /**
     * The second element of what certify returns is the value contractDetail later expects among
     * the detail screen's texts.
     */
    private val certifiedPhone = guest.certify()[1]

    /** The guest asks for [weeks] from [from] on [room]: the booking's id. */
    private fun request(weeks: Int = 2, from: LocalDate = LocalDate.now().plusDays(10), room: Int = rid) = guest.post("booking/request", "rid" to room,
        "start_date" to from, "end_date" to from.plusDays(7L * weeks - 1), "to_host" to "잘 부탁드립니다")["airbridge"].asJsonObject["s_transactionid"].asInt

    /** A stay approved and paid (the service's date moved back first if [from] is past). */
    private fun paid(room: Int, from: LocalDate, weeks: Int = 1): Int {
        // Moving the service's date back lets a stay that starts in the past be requested, as when
        // payoutsByDateRangeAndRoom starts a stay 20 days ago; the finally block resets the date
        // even when a post fails.
        if (from < LocalDate.now()) BackendControl.setToday(from)
        try {
            // The order is request by the guest, payready by the host, then markPaid; also hands
            // back the booking id unchanged.
            return request(weeks, from, room).also { host.post("booking/payready", "bid" to it); BackendControl.markPaid(it) }
        } finally { BackendControl.setToday(null) }
    }

    private fun launchHost(): Activity {
        // Besides the activity type, this waits until some fragment is shown, so find has a view
        // to search.
        return AppRun.launchAs(host, "HOST").also { assertTrue(it is MainTabActivity); AppRun.idleUntil { shown(it) != null } }
    }

    /**
     * The last fragment that is added and not hidden counts as the current screen; find, the waits
     * and the is-checks all depend on it.
     */
    private fun shown(a: Activity): Fragment? = (a as FragmentActivity).supportFragmentManager.fragments.lastOrNull { it.isAdded && !it.isHidden }

    /**
     * Tab indexes start at 0, so tab(a, 1) opens the second tab.
     */
    private fun tab(a: Activity, i: Int) { a.findViewById<TabLayout>(R.id.tabLayout).getTabAt(i)!!.view.performClick(); AppRun.idle() }

    /**
     * An invisible view drops its whole subtree, because isShown is false for it. Blank texts are
     * skipped, and the depth-first order puts a dialog's title first, which approveRequest reads
     * as index 0.
     */
    private fun textsIn(v: View): List<String> = if (!v.isShown) emptyList() else
        listOfNotNull((v as? TextView)?.text?.takeIf { it.isNotBlank() }?.toString()) + if (v is ViewGroup) (0 until v.childCount).flatMap { textsIn(v.getChildAt(it)) } else emptyList()
    private fun dialogTexts(d: Dialog = ShadowDialog.getLatestDialog()) = textsIn(d.window!!.decorView)
    /**
     * This reads only a toast whose custom view has messageTextView; any other toast gives null.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.messageTextView)?.text?.toString()
    /**
     * A missing view fails the test here through the non-null assertion.
     */
    private fun click(v: View?) { v!!.performClick(); AppRun.idle() }
    /**
     * Only the current fragment's view is searched, so views in dialogs or the activity are
     * reached through ShadowDialog instead.
     */
    private fun <T : View> find(a: Activity, id: Int): T? = shown(a)?.view?.findViewById<T>(id)

    /** The host's contract list (tab 2) and the first row's detail. */
    private fun openDetail(a: Activity) {
        tab(a, 1)
        // The longer 30000 wait covers the contract list loading from the server.
        AppRun.idleUntil(30000) { list(a).childCount > 0 }
        click(list(a).getChildAt(0))
        AppRun.idleUntil(30000) { find<View>(a, R.id.contentsScrollView)?.isShown == true }
    }

    /**
     * Joining with "|" lets a single contains check that texts appear next to each other and in
     * order.
     */
    private fun texts(a: Activity) = AppRun.visibleTexts(a).joinToString("|")
    private fun list(a: Activity) = find<RecyclerView>(a, R.id.bookingListRecyclerView)!!

    @Test
    fun contractsFilteredAndPaged() {
        // The 21 one-week stays do not overlap: it=0 covers days 3 to 9 from now, it=1 days 10 to
        // 16, and so on.
        val bids = (0 until 21).map { request(1, LocalDate.now().plusDays(3L + 7 * it)) }
        host.post("booking/reject", "bid" to bids[0], "reason" to "사정")
        val a = launchHost()
        tab(a, 1)
        // The first load holds 20 rows; scrolling to the last of them must page in the 21st.
        AppRun.idleUntil { list(a).adapter!!.itemCount == 20 }
        list(a).scrollToPosition(19)
        assertTrue(AppRun.idleUntil { list(a).adapter!!.itemCount == 21 })
        assertTrue(texts(a).contains("새 계약 요청을 확인해 주세요."))
        find<Spinner>(a, R.id.contractRoomDropDownLayout)!!.setSelection(6)
        // Position 6 of the dropdown narrows the list to one booking, and the new-request notice
        // must then disappear.
        assertTrue(AppRun.idleUntil { list(a).adapter!!.itemCount == 1 })
        assertFalse(texts(a).contains("새 계약 요청을 확인해 주세요."))
    }

    @Test
    fun contractDetail() {
        val from = LocalDate.now().plusDays(10)
        // A two-week stay from day 10 ends on day 23, since request subtracts one from 14 days.
        paid(rid, from, 2)
        val a = launchHost()
        openDetail(a)
        val t = texts(a)
        // Dates are shown with dots instead of dashes, and the deposit is due one day after
        // move-in.
        listOf("김게스트", certifiedPhone, guest.email, "${from.toString().replace('-', '.')}(입주)", "600,000원",
            "~${from.plusDays(1).toString().replace('-', '.')}(입금 예정)").forEach { assertTrue(it, t.contains(it)) }
        click(find(a, R.id.bookingCancelLayout))
        assertTrue(AppRun.idleUntil { ShadowDialog.getLatestDialog() is BookingCancelInfoDialog })
        assertTrue(dialogTexts().contains("입주 1일 전까지 취소 시 전액 환불"))
        // The cancel info dialog is closed before the chat link is clicked.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.okButton))
        click(find(a, R.id.chattingToGuestTextView))
        assertTrue(AppRun.idleUntil { shown(a) is ChattingRoomDetailFragment })
    }

    @Test
    fun approveRequest() {
        request()
        val a = launchHost()
        openDetail(a)
        click(find(a, R.id.rightBottomLayout))
        // The confirmation dialog's first text is its question, which textsIn puts first.
        assertEquals("계약 요청을 수락하시겠습니까?", dialogTexts()[0])
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rightBlackButton))
        assertTrue(AppRun.idleUntil { toast() == "계약 요청을 수락했습니다." })
        // Once accepted, the accept and reject buttons go away and the payment deadline row shows.
        assertTrue(AppRun.idleUntil { find<View>(a, R.id.bottomButtonLayout)!!.visibility == View.GONE })
        assertTrue(find<View>(a, R.id.payEndTimeLayout)!!.isShown)
    }

    @Test
    fun rejectThenOpenSchedule() {
        val bid = request()
        val a = launchHost()
        openDetail(a)
        click(find(a, R.id.leftBottomButton))
        val sheet = ShadowDialog.getLatestDialog()
        // The reject sheet needs a reason picked before its reject button; the next dialog then
        // asks for confirmation.
        click(sheet.findViewById(R.id.reason3Layout))
        click(sheet.findViewById(R.id.rejectButton))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rightBlackButton))
        assertTrue(AppRun.idleUntil { ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.titleTextView)?.text == "계약 거절이 완료되었습니다" })
        // The server is queried directly to check that the booking's status became reject.
        assertEquals("reject", host.post("app/host/booking/detail/$bid")["booking_list"].asJsonArray[0].asJsonObject["status"].asString)
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rightBlackButton))
        assertTrue(AppRun.idleUntil { shown(a) is ManageHouseUseScheduleFragment })
    }

    /** A paid stay from today whose guest has asked to leave, its detail open on the host's side. */
    private fun leaveRequested(): Pair<Activity, Int> {
        // A stay from today does not trigger the date shift in paid, because from is not before
        // now.
        val bid = paid(rid, LocalDate.now())
        guest.post("booking/leave", "bid" to bid, "score" to 5, "review" to "깨끗하고 좋았어요", "ontime" to "yes", "interim_leave" to "false",
            "r_bank_name" to "국민은행", "r_bank_account" to "1234567890", "r_bank_holder" to "김게스트")
        val a = launchHost()
        openDetail(a)
        // The guest's leave request turns the right button into the move-out confirmation.
        assertEquals("퇴실 확인", find<TextView>(a, R.id.rightBottomTextView)!!.text)
        return a to bid
    }

    @Test
    fun confirmMoveOut() {
        val (a, bid) = leaveRequested()
        click(find(a, R.id.rightBottomLayout))
        assertTrue(dialogTexts().contains("퇴실을 확인해 주세요."))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.exitCompleteButton))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rightBlackButton))
        assertTrue(AppRun.idleUntil { ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.titleTextView)?.text == "퇴실 확인을 완료했습니다." })
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rightBlackButton))
        assertTrue(AppRun.idleUntil { find<View>(a, R.id.bottomButtonLayout)!!.visibility == View.GONE })
        // After the host confirms, the detail's bid_leave_confirm reads 0.
        assertEquals(0, host.post("app/host/booking/detail/$bid")["bid_leave_confirm"].asInt)
    }

    @Test
    fun holdDepositThenCarePage() {
        val (a, bid) = leaveRequested()
        click(find(a, R.id.rightBottomLayout))
        // The same move-out dialog offers a deposit hold instead of confirming.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.depositDeferLayout))
        AppRun.idleUntil { shown(a) is DepositDeferRequestFragment }
        click(find(a, R.id.reason2Layout))
        click(find(a, R.id.reason3Layout))
        click(find(a, R.id.depositDeferRequestButton))
        assertTrue(AppRun.idleUntil { ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.titleTextView)?.text == "보증금 반환 보류를 요청했습니다." })
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rightBlackButton))
        // Back on the detail screen, the sub-label shows that the deposit hold is in effect.
        assertTrue(AppRun.idleUntil { shown(a) is HostHouseBookingDetailFragment && find<TextView>(a, R.id.rightBottomSubTextView)!!.run { isShown && text == "보증금 반환 보류 중" } })
        click(find(a, R.id.rightBottomLayout))
        assertTrue(dialogTexts().contains("보증금 반환이 보류된 상태입니다."))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.requestCareServiceLayout))
        // The care page opens as an external activity whose data is the server URL plus
        // webview/care and the booking id.
        assertEquals(AppRun.serverUrl + "webview/care/$bid", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
    }

    /** Picks [day] on the calendar sheet, [back] months before the current one. */
    private fun pickDay(day: Int, back: Int = 0) {
        val d = ShadowDialog.getLatestDialog()
        repeat(back) { click(d.findViewById(R.id.prevMonthButton)) }
        fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()
        // The first day cell whose text matches is taken, so the sheet must not show an earlier
        // cell with the same number.
        var v: View = all(d.window!!.decorView).first { it.id == R.id.calendarDayTextView && (it as TextView).text == day.toString() }
        // The click listener may sit on a parent of the day text, so the loop climbs until it
        // finds a view that has one.
        while (!v.hasOnClickListeners()) v = v.parent as View
        click(v)
    }

    private fun payoutRoot(a: Activity) = shown(a) as PayoutFragment

    @Test
    fun payoutsByDateRangeAndRoom() {
        val today = LocalDate.now()
        // Three paid stays: one 20 days past on the first room, one 10 days ahead, and one 3 days
        // ahead on a second room.
        paid(rid, today.minusDays(20))
        paid(rid, today.plusDays(10))
        val other = host.publicRoom("선릉역 투룸")
        paid(other, today.plusDays(3))
        val a = launchHost()
        tab(a, 2)
        val f = payoutRoot(a)
        val complete = { f.requireView().findViewById<RecyclerView>(R.id.costCompleteRecyclerView) }
        assertTrue(AppRun.idleUntil { complete().isShown && complete().childCount == 2 })
        // The completed row shows the date one day after the past stay's start.
        assertTrue(texts(a).contains(today.minusDays(19).toString()))
        click(find(a, R.id.searchStartDateLayout))
        // A start date of today excludes the payout dated 19 days ago, so the completed list must
        // show its empty layout.
        pickDay(today.dayOfMonth)
        click(find(a, R.id.completeListQueryTextView))
        assertTrue(AppRun.idleUntil { find<View>(a, R.id.costCompleteEmptyLayout)!!.isShown })
        click(find(a, R.id.searchEndDateLayout))
        // An end date on day 1 of the previous month is before the start date, so the query is
        // refused with a toast.
        pickDay(1, 1)
        click(find(a, R.id.completeListQueryTextView))
        assertEquals("시작일은 종료일보다 늦을 수 없습니다.", toast())

        click(find(a, R.id.costReceiveWaitLayout))
        val wait = { f.requireView().findViewById<RecyclerView>(R.id.costWaitRecyclerView) }
        assertTrue(AppRun.idleUntil { wait().isShown && wait().adapter?.itemCount == 3 })
        val rooms = find<Spinner>(a, R.id.waitSearchRoomLayout)!!
        // The room is picked by its label, not by its position.
        rooms.setSelection((0 until rooms.count).first { rooms.getItemAtPosition(it) == "선릉역 투룸" })
        click(find(a, R.id.waitListQueryTextView))
        // Filtering by the second room keeps 2 rows and hides the first room's name.
        assertTrue(AppRun.idleUntil { wait().adapter?.itemCount == 2 && texts(a).contains("선릉역 투룸") && !texts(a).contains("역삼역 신축 원룸") })
    }

    @Test
    fun payoutDetail() {
        val bid = paid(rid, LocalDate.now().minusDays(20))
        // The expected amounts come from the server before launch and are formatted with grouping,
        // so 600000 becomes "600,000원".
        val pay = host.post("app/host/pay/detail/$bid")
        val a = launchHost()
        tab(a, 2)
        val list = { payoutRoot(a).requireView().findViewById<RecyclerView>(R.id.costCompleteRecyclerView) }
        AppRun.idleUntil { list().childCount == 2 }
        click(list().getChildAt(1))
        assertTrue(AppRun.idleUntil { shown(a) is PayoutDetailFragment && find<View>(a, R.id.contentsScrollView)!!.isShown })
        val t = texts(a)
        listOf("%,d원".format(pay["host_pay_amount"].asLong), "%,d원".format(pay["using_fee"].asLong),
            "국민은행 12345678901", "입금일", LocalDate.now().minusDays(19).toString()).forEach { assertTrue(it, t.contains(it)) }
    }

    /**
     * Each room id becomes a separate "rids[]" pair; with no rooms given, the message is saved
     * unlinked. Check-in, 2 days and 10:00 show up in the list as "입주 2일 전 10:00".
     */
    private fun message(title: String = "입주 안내", vararg rooms: Int) = host.post("scheduled/message/update", "title" to title, "message" to "현관 비밀번호는 1234입니다.",
        "send_point" to "checkin", "send_day" to 2, "send_time" to "10:00", *rooms.map { "rids[]" to it }.toTypedArray())

    /** The scheduled-message list, from the message tab's icon (host mode). */
    private fun openMessages(): Activity {
        val a = launchHost()
        tab(a, 3)
        click(find(a, R.id.reserveMessageImageView))
        // The wait ends once the list's progress bar is hidden, so an empty list can be told apart
        // from one still loading.
        AppRun.idleUntil { shown(a) is ReserveMessageFragment && !find<View>(a, R.id.reserveMessageListProgressBar)!!.isShown }
        return a
    }

    private fun messageRow(a: Activity, i: Int = 0): View? = find<RecyclerView>(a, R.id.itemListRecyclerView)!!.getChildAt(i)
    /**
     * The edit screen counts as loaded only once the body text is filled in from the saved
     * message.
     */
    private fun openMessage(a: Activity) { click(messageRow(a)); AppRun.idleUntil { shown(a) is ReserveMessageEditFragment && find<TextView>(a, R.id.contentsEditText)!!.text.isNotEmpty() } }
    /**
     * The title field is the EditText inside the included titleInputLayout.
     */
    private fun title(a: Activity) = find<View>(a, R.id.titleInputLayout)!!.findViewById<EditText>(R.id.inputEditText)
    /**
     * The item is chosen by label; first throws if no spinner item matches, which fails the test.
     */
    private fun select(a: Activity, id: Int, item: String) = find<Spinner>(a, id)!!.let { sp -> sp.setSelection((0 until sp.count).first { sp.getItemAtPosition(it) == item }); AppRun.idle() }
    /**
     * Saving takes a confirmation click, and the wait ends back on the list with at least one row.
     */
    private fun save(a: Activity) {
        click(find(a, R.id.saveButton))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rightBlackButton))
        AppRun.idleUntil { shown(a) is ReserveMessageFragment && messageRow(a) != null }
    }

    @Test
    fun scheduledMessages() {
        message("입주 안내", rid)
        val a = openMessages()
        val t = texts(a)
        listOf("입주 안내", "현관 비밀번호는 1234입니다.", "입주 2일 전 10:00").forEach { assertTrue(it, t.contains(it)) }
    }

    @Test
    fun createThenEditMessage() {
        val a = openMessages()
        assertTrue(find<View>(a, R.id.emptyLayout)!!.isShown)
        click(find(a, R.id.addReserveMessageButton))
        title(a).setText("체크인 안내")
        find<EditText>(a, R.id.contentsEditText)!!.setText("도착하시면 연락 주세요.")
        select(a, R.id.sendTimingSpinner, "입주일 기준")
        select(a, R.id.daySelectSpinner, "2일 전")
        select(a, R.id.hourSelectSpinner, "10:00")
        save(a)
        // The joined check fixes the row's order: title, body, linked room count of 0, then
        // timing.
        assertTrue(texts(a).contains("체크인 안내|도착하시면 연락 주세요.|적용된 방 0개|입주 2일 전 10:00"))
        openMessage(a)
        title(a).setText("입주 전 안내")
        save(a)
        assertTrue(AppRun.idleUntil { texts(a).contains("입주 전 안내|도착하시면 연락 주세요.|적용된 방 0개|입주 2일 전 10:00") })
    }

    @Test
    fun chooseRooms() {
        message()
        // The second room is added after the message exists, so the room picker lists 2 rooms.
        host.publicRoom("선릉역 투룸")
        val a = openMessages()
        openMessage(a)
        click(find(a, R.id.houseConnectLayout))
        val rooms = { find<RecyclerView>(a, R.id.roomListRecyclerView) }
        assertTrue(AppRun.idleUntil { shown(a) is ConnectHouseFragment && rooms()?.adapter?.itemCount == 2 })
        // The first picker row must be the original room before it is selected.
        click(rooms()!!.getChildAt(0).also { assertTrue(textsIn(it).contains("역삼역 신축 원룸")) })
        click(find(a, R.id.addButton))
        assertTrue(AppRun.idleUntil { shown(a) is ReserveMessageEditFragment && texts(a).contains("선택한 방 1개") })
        save(a)
        val list = host.post("scheduled/message/list")["message_list"].asJsonArray
        // The server's connect_cnt confirms that the single chosen room was saved.
        assertEquals(1, list[0].asJsonObject["connect_cnt"].asInt)
    }

    @Test
    fun deleteMessage() {
        message()
        val a = openMessages()
        openMessage(a)
        click(find(a, R.id.deleteTextView))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rightBlackButton))
        assertTrue(AppRun.idleUntil { toast() == "메시지를 삭제했습니다." })
        assertTrue(AppRun.idleUntil { shown(a) is ReserveMessageFragment && find<View>(a, R.id.emptyLayout)!!.isShown })
        // The server's message list is empty after the delete.
        assertEquals(0, host.post("scheduled/message/list")["message_list"].asJsonArray.size())
    }

    @Test
    fun messageNeedsTitleAndText() {
        val a = openMessages()
        assertTrue(texts(a).contains("등록된 예약 메시지가 없습니다."))
        click(find(a, R.id.addReserveMessageButton))
        // A new message has no delete link.
        assertFalse(find<View>(a, R.id.deleteTextView)!!.isShown)
        select(a, R.id.sendTimingSpinner, "계약 확정 시")
        val body = find<EditText>(a, R.id.contentsEditText)!!
        val save = find<View>(a, R.id.saveButton)!!
        body.setText("도착하시면 연락 주세요.")
        AppRun.idle()
        // A body without a title keeps save disabled.
        assertFalse(save.isEnabled)
        title(a).setText("안내")
        // Focus goes into the body and then leaves it, so the empty-body message shows up with
        // save still disabled.
        body.requestFocus()
        body.setText("")
        title(a).requestFocus()
        AppRun.idle()
        assertFalse(save.isEnabled)
        assertTrue(texts(a).contains("메시지 내용을 입력해 주세요."))
        body.setText("도착하시면 연락 주세요.")
        AppRun.idle()
        // Save becomes enabled only once both the title and the body have text.
        assertTrue(save.isEnabled)
    }
}
