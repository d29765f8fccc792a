/*
 * Drives the chat screens of MainTabActivity under Robolectric against the service reached over
 * HTTP. Each test first sets up state as other members through Member posts: a host's public room,
 * and a certified guest's question that opens a chat. It then launches the app as one member and
 * taps through views, waiting with AppRun.idleUntil until the screen reaches the expected state.
 * The helpers build on each other in order: start launches and waits for a visible fragment, chats
 * then picks tab 3 and waits for rows, open taps a row and waits for messages, and send, tap and
 * search act on what is shown. The ts counter is shared by ask and say, so each message they post
 * in one test carries a distinct, increasing timestampkey.
 */
package com.cydelor.mobileapp

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.EditText
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.cydelor.mobileapp.activity.MainTabActivity
import com.cydelor.mobileapp.calendar.CalendarDialog
import com.cydelor.mobileapp.chatting.ChattingRoomDetailFragment
import com.cydelor.mobileapp.ui.dialog.WeekSelectDialog
import com.cydelor.mobileapp.ui.fragment.ChattingRoomListFragment
import com.cydelor.mobileapp.ui.fragment.HouseDetailFragment
import com.cydelor.mobileapp.ui.fragment.guest.BookingStartFragment
import com.cydelor.mobileapp.ui.fragment.host.HostHouseBookingDetailFragment
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import server.BackendControl
import java.awt.image.BufferedImage
import java.io.File
import java.time.LocalDate
import java.time.YearMonth
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO

/**
 * Fixes the screen at 411 by 891 dp; checks that count laid-out children, such as images() and
 * onFailed, depend on how many rows fit in that height.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ChatJobsTest {
    /**
     * JUnit builds a new instance per test method, so each test gets its own host, room and guest;
     * Member.unique keeps their e-mails and phones apart.
     */
    private val host = Member.host()
    /**
     * The room ask uses by default; publicRoom saves it, asks for review and approves it before
     * the test starts.
     */
    private val rid = host.publicRoom()
    /**
     * apply runs certify before the field is stored, so every post by guest comes from a member
     * with identity values set.
     */
    private val guest = Member.guest().apply { certify() }
    /**
     * Stays start ten days ahead and end at from + 13, a two-week span that matches the "2주" pick
     * in sendText and the booking requests.
     */
    private val from = LocalDate.now().plusDays(10)
    /**
     * Pre-incremented at each use, so the first message of a test carries timestampkey 1.
     */
    private var ts = 0L

    /** The guest's first question about [room] (rid + dates: the service opens the chat); its cid. */
    private fun ask(text: String, room: Int = rid) = guest.post("app/chat/send", "rid" to room, "start_date" to from, "end_date" to from.plusDays(13),
        "timestampkey" to ++ts, "type" to "txt", "message" to text, "image" to "")["cid"].asInt

    /**
     * Posts as m into an existing chat by cid, with no room or dates; Member.post throws when the
     * answer's error_code isn't 0.
     */
    private fun say(m: Member, cid: Int, text: String) = m.post("app/chat/send", "cid" to cid, "timestampkey" to ++ts, "type" to "txt", "message" to text, "image" to "")

    /** The app started by a member whose login the app remembers (auto login), in [mode], with a [push] to open. */
    private fun start(m: Member, mode: String = "GUEST", push: String = ""): MainTabActivity {
        // Draining the started-activity queue also means later nextStartedActivity checks see only
        // intents from this launch.
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) continue // a former run's permission request, long answered
        val a = AppRun.launchAs(m, mode, push) as MainTabActivity
        // Waits only until some fragment is added and not hidden, per shown.
        AppRun.idleUntil { shown(a) != null }
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS) // a push is opened a moment after the start
        return a
    }

    /** The same, then the messages tab. */
    private fun chats(m: Member, mode: String = "GUEST"): MainTabActivity {
        val a = start(m, mode)
        // Tab index 3 is the messages tab.
        a.findViewById<TabLayout>(R.id.tabLayout).getTabAt(3)!!.view.performClick()
        // Both the list fragment on top and at least one row are required, so chats can only be
        // used after ask or a booking has opened a chat.
        AppRun.idleUntil { shown(a) is ChattingRoomListFragment && list(a).adapter!!.itemCount > 0 }
        return a
    }

    /**
     * lastOrNull picks the most recently added fragment that is added and not hidden, or null
     * before any is.
     */
    private fun shown(a: MainTabActivity): Fragment? = a.supportFragmentManager.fragments.lastOrNull { it.isAdded && !it.isHidden }
    private fun list(a: MainTabActivity) = a.findViewById<RecyclerView>(R.id.chattingRoomListRecyclerView)
    /**
     * The message list inside a detail fragment; requireView throws once the fragment has no view.
     */
    private fun rv(f: Fragment) = f.requireView().findViewById<RecyclerView>(R.id.layout_chattingroom)
    private fun texts(a: MainTabActivity) = AppRun.visibleTexts(a)

    private fun open(a: MainTabActivity, row: Int = 0): ChattingRoomDetailFragment {
        // row is an index among laid-out children, not an adapter position, so only rows on screen
        // can be opened.
        list(a).getChildAt(row).performClick()
        // Waits until a detail fragment is on top and has at least one message; the final cast
        // throws if something else is shown.
        AppRun.idleUntil { (shown(a) as? ChattingRoomDetailFragment)?.let { rv(it).adapter!!.itemCount > 0 } == true }
        return shown(a) as ChattingRoomDetailFragment
    }

    /** Types [text] and taps send; the screen is laid out at once, before the service answers. */
    private fun send(f: Fragment, text: String) {
        f.requireView().findViewById<EditText>(R.id.chatting_edittext).setText(text)
        f.requireView().findViewById<View>(R.id.sendImageView).performClick()
        // Measuring and laying out the list at its current size right after the click makes the
        // pending message row a laid-out child, so texts() sees it before any idling.
        rv(f).run { measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)); layout(left, top, right, bottom) }
    }

    /** Types a room name to look for and waits, as a person does, for the search that follows typing. */
    private fun search(a: MainTabActivity, keyword: String) {
        a.findViewById<EditText>(R.id.roomNameSearchEditText).setText(keyword)
        // Callers check the list right after this returns, with no idleUntil of their own, so all
        // waiting for the filtered list happens here.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        AppRun.idle()
    }

    /**
     * Depth-first and first match in child order; only a shown TextView whose whole text equals
     * text counts, so a partial match or a hidden copy gives null.
     */
    private fun find(root: View, text: String): View? = if (root is TextView && root.isShown && root.text.toString() == text) root
        else (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }

    /** Taps the text's nearest clickable view. */
    private fun tap(root: View, text: String) {
        // Climbs from the match through its parents to the first view with a click listener; !!
        // throws when the text isn't shown, and first throws when no ancestor is clickable.
        generateSequence(find(root, text)!!) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        AppRun.idle()
    }

    @Test
    fun sendText() {
        // The push opens the detail of room rid, from which the chat is started.
        val a = start(guest, push = """{"type":"room","idx":"$rid"}""")
        AppRun.idleUntil { (shown(a) as? HouseDetailFragment)?.view?.let { find(it, "역삼역 신축 원룸") } != null }
        shown(a)!!.requireView().findViewById<View>(R.id.chattingToHostLayout).performClick()
        AppRun.idleUntil { ShadowDialog.getLatestDialog() is CalendarDialog }
        val cal = ShadowDialog.getLatestDialog().window!!.decorView
        // YearMonth.compareTo gives the year difference when the years differ, else the month
        // difference, so it is 0 within this month and 1 even when ten days ahead crosses from
        // December into January.
        repeat(YearMonth.from(from).compareTo(YearMonth.now())) { cal.findViewById<View>(R.id.nextMonthButton).performClick(); AppRun.idle() }
        // Exact match on the day number; the first such cell in depth order is tapped.
        tap(cal, from.dayOfMonth.toString())
        AppRun.idleUntil { ShadowDialog.getLatestDialog() is WeekSelectDialog }
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "2주")
        AppRun.idleUntil { shown(a) is ChattingRoomDetailFragment }
        val f = shown(a)!!
        // The chat header shows both ends with dots instead of ISO dashes.
        val dates = "${from.toString().replace('-', '.')} ~ ${from.plusDays(13).toString().replace('-', '.')}"
        assertTrue(texts(a).containsAll(listOf("역삼역 신축 원룸", "이호스트", dates, "계약 시작하기")))
        send(f, "방 구경 가능할까요?")
        // Checked with no idle after send, so the pending message and its "전송중..." label must show
        // before the service answers.
        assertTrue(texts(a).containsAll(listOf("방 구경 가능할까요?", "전송중...")))
        assertTrue(AppRun.idleUntil { "전송중..." !in texts(a) })
        // The input is emptied once the message has gone.
        assertEquals("", f.requireView().findViewById<EditText>(R.id.chatting_edittext).text.toString())
        send(f, "주차도 되나요?")
        assertTrue(AppRun.idleUntil { "전송중..." !in texts(a) && texts(a).containsAll(listOf("방 구경 가능할까요?", "주차도 되나요?")) })
        a.findViewById<TabLayout>(R.id.tabLayout).getTabAt(3)!!.view.performClick()
        // Two messages still make exactly one chat, and its row shows the latest message.
        assertTrue(AppRun.idleUntil { shown(a) is ChattingRoomListFragment && list(a).adapter!!.itemCount == 1 && "주차도 되나요?" in texts(a) })
    }

    @Test
    fun readConversationPagedLiveAndMarkedRead() {
        val cid = ask("첫 질문")
        // 34 replies plus the first question make 35 messages.
        for (i in 1..34) say(host, cid, "답장 $i")
        val a = chats(guest)
        val badge = { list(a).getChildAt(0).findViewById<View>(R.id.newBadgeImageView).visibility }
        // The unread replies put the new badge on the first row.
        assertEquals(View.VISIBLE, badge())
        val f = open(a)
        val adapter = rv(f).adapter!!
        // The first page holds 30 of the 35 messages, the newest ones, replies 5 to 34.
        assertEquals(30, adapter.itemCount)
        assertTrue(AppRun.idleUntil { "답장 34" in texts(a) })
        // Each wait round scrolls up 100 px until reaching the top loads the 5 older messages: 30
        // + 5 = 35.
        assertTrue(AppRun.idleUntil { rv(f).scrollBy(0, -100); adapter.itemCount == 35 })
        assertTrue(AppRun.idleUntil { rv(f).scrollBy(0, -100); "첫 질문" in texts(a) })
        say(host, cid, "지금 오셔도 됩니다")
        // A reply posted while the chat is open arrives with no user action, making 36.
        assertTrue(AppRun.idleUntil { adapter.itemCount == 36 })
        // 35 is the last index of 36 items.
        rv(f).scrollToPosition(35)
        assertTrue(AppRun.idleUntil { "지금 오셔도 됩니다" in texts(a) })
        f.requireView().findViewById<View>(R.id.backButton).performClick()
        // Leaving the chat marks it read; the badge becomes INVISIBLE, not GONE.
        assertTrue(AppRun.idleUntil { shown(a) is ChattingRoomListFragment && badge() == View.INVISIBLE })
        assertTrue("지금 오셔도 됩니다" in texts(a))
    }

    @Test
    fun roomsFilteredAndSearched() {
        val other = host.publicRoom("홍대입구 투룸")
        ask("역삼 문의")
        ask("홍대 문의", other)
        // The booking request on the second room changes its chat's label to "승인대기", while the
        // first stays "이용문의".
        guest.post("booking/request", "rid" to other, "start_date" to from, "end_date" to from.plusDays(13), "to_host" to "잘 부탁드립니다")
        val a = chats(guest)
        assertTrue(AppRun.idleUntil { list(a).adapter!!.itemCount == 2 })
        assertTrue(texts(a).containsAll(listOf("역삼역 신축 원룸", "이용문의", "홍대입구 투룸", "승인대기", "이호스트")))
        // Spinner position 2 keeps only the chat with the booking request.
        a.findViewById<Spinner>(R.id.statusFilterSpinner).setSelection(2)
        assertTrue(AppRun.idleUntil { list(a).adapter!!.itemCount == 1 })
        assertTrue("홍대입구 투룸" in texts(a) && "역삼역 신축 원룸" !in texts(a))
        a.findViewById<Spinner>(R.id.statusFilterSpinner).setSelection(0)
        assertTrue(AppRun.idleUntil { list(a).adapter!!.itemCount == 2 })
        // The search matches Hangul initial consonants: "ㅇㅅㅇ" selects 역삼역 신축 원룸 and not 홍대입구 투룸.
        search(a, "ㅇㅅㅇ")
        assertTrue("역삼역 신축 원룸" in texts(a) && "홍대입구 투룸" !in texts(a))
        // A plain substring of the second name selects only that room.
        search(a, "투룸")
        assertTrue("홍대입구 투룸" in texts(a) && "역삼역 신축 원룸" !in texts(a))
    }

    @Test
    fun readingTheOlderChatKeepsItBelowTheNewer() {
        val older = ask("역삼 문의"); say(host, older, "역삼 답장")
        // Created second, so this chat is listed first and the older one is at row 1.
        val newer = ask("홍대 문의", host.publicRoom("홍대입구 투룸")); say(host, newer, "홍대 답장")
        val a = chats(guest)
        assertTrue(AppRun.idleUntil { list(a).adapter!!.itemCount == 2 })
        // Opens the older chat and leaves at once; reading it must not lift it above the newer
        // one.
        open(a, 1).requireView().findViewById<View>(R.id.backButton).performClick()
        AppRun.idleUntil { shown(a) is ChattingRoomListFragment }
        // Extra idle time lets any re-sort after returning happen before the order is checked.
        AppRun.idle(500)
        assertTrue(texts(a).indexOf("홍대입구 투룸") < texts(a).indexOf("역삼역 신축 원룸"))
    }

    @Test
    fun contractFromTheChat() {
        ask("계약하고 싶어요")
        var a = chats(guest)
        var f: Fragment = open(a)
        // Before any booking, the guest's chat shows the dates in ISO form with dashes and the
        // start-contract button.
        assertTrue(texts(a).containsAll(listOf("$from ~ ${from.plusDays(13)}", "계약 시작하기")))
        // The same button id leads the guest to BookingStartFragment and, below, the host to the
        // booking detail.
        f.requireView().findViewById<View>(R.id.bookingButtonTextView).performClick()
        assertTrue(AppRun.idleUntil { shown(a) is BookingStartFragment })

        // The request turns the chat into one the host can approve or reject.
        guest.post("booking/request", "rid" to rid, "start_date" to from, "end_date" to from.plusDays(13), "to_host" to "잘 부탁드립니다")
        // Relaunches as the host in HOST mode; start first drains the earlier launch's started
        // activities.
        a = chats(host, "HOST")
        f = open(a)
        assertTrue(texts(a).containsAll(listOf("김게스트", "계약 승인/거절")))
        f.requireView().findViewById<View>(R.id.bookingButtonTextView).performClick()
        assertTrue(AppRun.idleUntil { shown(a) is HostHouseBookingDetailFragment })
        assertFalse(texts(a).isEmpty())
    }

    /** Taps the first "전송 실패" mark and then [button] in the dialog that asks what to do with the message. */
    private fun onFailed(f: Fragment, button: String) {
        // Only laid-out children are searched, so the failed message must be on screen.
        val rows = rv(f).let { r -> (0 until r.childCount).map { r.getChildAt(it) } }
        // first throws when no fail mark is shown.
        rows.map { it.findViewById<View>(R.id.textview_send_fail) }.first { it.isShown }.performClick()
        AppRun.idle()
        val d = ShadowDialog.getLatestDialog()
        assertTrue(d.isShowing && "메세지를 다시 보내겠습니까?" in dialogTexts(d))
        tap(d.window!!.decorView, button)
    }

    /**
     * Unlike texts(), includes blank texts, in depth-first order, from the latest dialog's window.
     */
    private fun dialogTexts(d: Dialog) = ArrayList<String>().also { out ->
        fun walk(v: View) { if (v is TextView && v.isShown) out.add(v.text.toString()); if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
        walk(d.window!!.decorView)
    }

    @Test
    fun failedMessagesResentOrDiscarded() {
        val cid = ask("안녕하세요")
        val a = chats(guest)
        var f: Fragment = open(a)
        // From here each app/chat/send the app posts fails, until failPath(null).
        BackendControl.failPath("app/chat/send")
        // finally clears the failure even when an assertion throws, since it outlives the test
        // otherwise.
        try {
            send(f, "보내지지 않은 첫 메시지")
            assertTrue(AppRun.idleUntil { "전송 실패" in texts(a) })
            // Lifts the failure just for the host's say, which also posts app/chat/send, then sets
            // it again.
            BackendControl.failPath(null); say(host, cid, "네 말씀하세요"); BackendControl.failPath("app/chat/send")
            assertTrue(AppRun.idleUntil { "네 말씀하세요" in texts(a) })
            // The failed message stays below the host's reply that came after it.
            assertTrue("a failed message stays last", texts(a).indexOf("네 말씀하세요") < texts(a).indexOf("보내지지 않은 첫 메시지"))
            send(f, "보내지지 않은 둘째 메시지")
            assertTrue(AppRun.idleUntil { texts(a).count { it == "전송 실패" } == 2 })
        } finally {
            BackendControl.failPath(null)
        }
        f.requireView().findViewById<View>(R.id.backButton).performClick()
        AppRun.idleUntil { shown(a) is ChattingRoomListFragment }
        // The two failed messages are still there after reopening, although the service never
        // accepted them.
        f = open(a)
        assertTrue(AppRun.idleUntil { texts(a).count { it == "전송 실패" } == 2 })
        // Resends the topmost failed message; once sent, one fail mark is left.
        onFailed(f, "재전송")
        assertTrue(AppRun.idleUntil { texts(a).count { it == "전송 실패" } == 1 && "전송중..." !in texts(a) })
        onFailed(f, "삭제")
        assertTrue(AppRun.idleUntil { "전송 실패" !in texts(a) })
        // The resent first message remains after the greeting and the deleted second one is gone.
        assertEquals(listOf("안녕하세요", "보내지지 않은 첫 메시지"), texts(a).filter { it.startsWith("안녕") || it.startsWith("보내지지") })
    }

    @Test
    fun blankMessageIsNotSent() {
        ask("안녕하세요")
        val a = chats(guest)
        val f = open(a)
        val sendButton = f.requireView().findViewById<View>(R.id.sendImageView)
        // With the input empty the send button starts disabled.
        assertFalse(sendButton.isEnabled)
        send(f, "   ")
        AppRun.idle(1000)
        // Three spaces are not sent: only the opening question is in the list.
        assertEquals(1, rv(f).adapter!!.itemCount)
        // The blank text stays in the input instead of being cleared as after a send.
        assertEquals("   ", f.requireView().findViewById<EditText>(R.id.chatting_edittext).text.toString())
    }

    /** The photo picker the camera icon opens (AppRun.pickPhotos), answering with [count] photos; the picker's intent. */
    private fun pickPhotos(f: Fragment, count: Int): Intent {
        val app = RuntimeEnvironment.getApplication()
        // Writes count real 400 by 300 JPEGs into the cache dir as photo1.jpg to photoN.jpg so the
        // app can read them through file URIs.
        val uris = ArrayList((1..count).map { n ->
            Uri.fromFile(File(app.cacheDir, "photo$n.jpg").also { ImageIO.write(BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "jpg", it) })
        })
        // EXTRA_SELECTED_URI_LIST carries the chosen URIs in the answer; the lambda is the tap
        // that opens the picker.
        return AppRun.pickPhotos(Intent().putParcelableArrayListExtra("EXTRA_SELECTED_URI_LIST", uris)) {
            f.requireView().findViewById<View>(R.id.cameraImageView).performClick()
        }
    }

    @Test
    fun sendPhotos() {
        ask("안녕하세요")
        val a = chats(guest)
        val f = open(a)
        val picker = pickPhotos(f, 3)
        // EXTRA_BUILDER holds the picker settings the app put into the intent.
        val builder = picker.getParcelableExtra<Parcelable>("EXTRA_BUILDER")!!
        // Reads private fields declared on the builder's superclass by reflection;
        // getDeclaredField throws if they are not there.
        val field = { name: String -> builder.javaClass.superclass.getDeclaredField(name).apply { isAccessible = true }.get(builder) }
        // At most 5 photos, with the message shown beyond that.
        assertEquals(listOf(5, "최대 5장의 사진을 보낼 수 있습니다."), listOf(field("maxCount"), field("maxCountMessage")))
        // Counts laid-out rows whose own-message image is shown.
        val images = { (0 until rv(f).childCount).count { rv(f).getChildAt(it).findViewById<View>(R.id.myMessageImageView).isShown } }
        // Three photos become three image messages after the question, 4 items, allowed up to 30
        // s.
        assertTrue(AppRun.idleUntil(30000) { images() == 3 && rv(f).adapter!!.itemCount == 4 && "전송중..." !in texts(a) })
        f.requireView().findViewById<View>(R.id.backButton).performClick()
        // The room list previews a photo message as "사진을 보냈습니다.".
        assertTrue(AppRun.idleUntil { shown(a) is ChattingRoomListFragment && "사진을 보냈습니다." in texts(a) })
    }
}
