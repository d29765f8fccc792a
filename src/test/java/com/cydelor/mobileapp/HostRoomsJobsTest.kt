/*
 * Drives the host's room screens end to end under Robolectric. Each test creates members and rooms
 * on the test backend through Member and BackendControl, then launches the app as that member with
 * AppRun. It works the real views by tapping, typing, picking spinner items and answering dialogs,
 * and checks both what the screen shows and what the backend stored. The private helpers find the
 * topmost visible fragment, collect shown texts in view-tree order and drive the four-step
 * registration editor. Waits on backend answers poll with AppRun.idleUntil, and a test that makes
 * a backend path fail clears it in a finally block so later steps get normal answers.
 */
package com.cydelor.mobileapp

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.ui.NonLeakingWebView
import com.cydelor.mobileapp.ui.fragment.host.EditHouseInfoFragment
import com.cydelor.mobileapp.ui.fragment.host.ManageHouseFragment
import com.cydelor.mobileapp.ui.fragment.host.ManageHouseUseScheduleFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.LEGACY)
class HostRoomsJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()


    /**
     * Picks the last MainBaseFragment that is added and not hidden, which is the screen on top
     * after a navigation. last throws NoSuchElementException when none matches, and callers' casts
     * throw when the top screen is another type.
     */
    private fun top(a: Activity) = (a as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<MainBaseFragment>().last { it.isAdded && !it.isHidden }
    /**
     * Gathers the non-blank text of every shown TextView depth-first in child order, so lists of
     * texts compare in view-tree order. EditTexts and buttons count because they are TextView
     * subclasses; hidden views and views that are neither TextView nor ViewGroup add nothing.
     */
    private fun texts(v: View): List<String> = if (v is TextView) listOfNotNull(v.text?.toString()?.takeIf { v.isShown && it.isNotBlank() })
        else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()
    /**
     * Reads the latest toast's message from the messageTextView of its custom layout; gives null
     * when no toast was shown or its view lacks that id.
     */
    private fun toast() = org.robolectric.shadows.ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.messageTextView)?.text?.toString()
    /**
     * Only a dialog still showing counts, so a dismissed one never satisfies a wait such as
     * dialog() != null.
     */
    private fun dialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
    private fun dialogTexts() = dialog()?.let { texts(it.window!!.decorView) }.orEmpty()
    /**
     * Needs a showing dialog, else the !! throws. It clicks the right black button, which confirms
     * in these flows, then lets the resulting work run.
     */
    private fun dialogOk() { dialog()!!.findViewById<View>(R.id.rightBlackButton).performClick(); AppRun.idle() }
    private fun tap(v: View) = AppRun.tap(v)
    /**
     * Each input field is a layout wrapping an EditText with the id inputEditText, and the text
     * goes into that inner field.
     */
    private fun type(layout: View, text: String) = layout.findViewById<EditText>(R.id.inputEditText).setText(text)
    /**
     * Idles after the selection so the spinner's listener has run before the next step reads the
     * screen.
     */
    private fun pick(s: Spinner, i: Int) { s.setSelection(i); AppRun.idle() }
    /** Lets the screen's short delays (coroutine delay on the main looper) run, then the answers come back. */
    private fun settle() { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300)); AppRun.idle(500) }

    /** Adds [n] photos through TedImagePicker (AppRun.pickPhotos). */
    private fun pickPhotos(v: View, n: Int) {
        // Builds n photo URIs, each tagged with its index, and hands them to AppRun.pickPhotos as
        // the picker result under EXTRA_SELECTED_URI_LIST. The lambda taps the add-photo tile.
        val uris = ArrayList((1..n).map { AppRun.photo(R.drawable.circle_black, "?$it") })
        AppRun.pickPhotos(android.content.Intent().putParcelableArrayListExtra("EXTRA_SELECTED_URI_LIST", uris)) { tap(v.findViewById(R.id.photoAddLayout)) }
    }

    /**
     * With host true, returns the editor's root view after tapping the register button. With host
     * false, returns the button itself untapped, so the caller can see what a non-host tap brings
     * up.
     */
    private fun openRegistration(a: Activity, host: Boolean = true): View {
        // Waits until the button is shown; findViewById may still return null before then, hence
        // the safe call.
        AppRun.idleUntil { a.findViewById<View>(R.id.registRoomButton)?.isShown == true }
        if (!host) return a.findViewById(R.id.registRoomButton)
        tap(a.findViewById(R.id.registRoomButton))
        // Throws ClassCastException if the tap did not put EditHouseInfoFragment on top.
        return (top(a) as EditHouseInfoFragment).requireView()
    }

    /**
     * Each editor step saves through the title bar's right button, which asks for confirmation
     * first. The assertion makes a missing or different dialog fail here rather than at a later
     * wait.
     */
    private fun save(v: View) { tap(v.findViewById(R.id.rightButtonTextView)); assertEquals("저장하시겠습니까?", dialogTexts().first()); dialogOk() }

    @Test
    fun myRoomsSearchedAndFiltered() {
        val host = Member.host()
        // One public room, plus a second room saved only with default data under rid 0; the second
        // shows the draft label 작성 중 further down.
        host.publicRoom("강남 원룸")
        host.post("room/save/default", "rid" to 0, "room_name" to "홍대 투룸")
        val a = AppRun.launchAs(host)
        // Read on each call, so every poll sees the adapter's count after a reload.
        val rows = { (top(a) as ManageHouseFragment).manageRoomListAdapter!!.itemCount }
        assertTrue(AppRun.idleUntil { rows() == 2 && AppRun.visibleTexts(a).contains("홍대 투룸") })
        val search = a.findViewById<EditText>(R.id.roomSearchEditText)
        search.setText("강남")
        // The search runs on the keyboard's search action, so the action is sent after the text is
        // set.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        assertTrue(AppRun.idleUntil { rows() == 1 && AppRun.visibleTexts(a).contains("강남 원룸") })
        // Clears the query so that only the status filter decides the rows; filter position 3
        // leaves the draft alone.
        search.setText("")
        pick(a.findViewById(R.id.statusFilterSpinner), 3)
        assertTrue(AppRun.idleUntil { rows() == 1 && AppRun.visibleTexts(a).contains("홍대 투룸") })
        // Makes the room-list endpoint fail, so the next filter change gets an error answer.
        server.BackendControl.failPath("app/host/room/list")
        try { pick(a.findViewById(R.id.statusFilterSpinner), 2); AppRun.idle(1000) } finally { server.BackendControl.failPath(null) }
        assertTrue("a failed filtered load keeps the list, not the no-rooms page", a.findViewById<View>(R.id.manageRoomSwipeLayout).isShown)
        // Picking position 3 again reloads with the backend working, and the draft comes back.
        pick(a.findViewById(R.id.statusFilterSpinner), 3)
        assertTrue(AppRun.idleUntil { rows() == 1 && AppRun.visibleTexts(a).contains("홍대 투룸") })
        // A draft shows its state and the actions that finish it, none of a listed room's.
        val draft = row(listed(a, 1))
        // Tree order gives the state label, the name, then the edit and delete actions.
        assertEquals(listOf("작성 중", "홍대 투룸", "수정", "삭제"), texts(draft))
        tap(draft.findViewById(R.id.editTextView))
        val v = (top(a) as EditHouseInfoFragment).requireView()
        // The editor fills its fields from the backend after short delays, so each poll settles
        // first.
        assertTrue(AppRun.idleUntil { settle(); input(v, R.id.roomNameInputLayout) == "홍대 투룸" })
    }

    /** Fills step 1 as a host would and saves it; the price step then shows. */
    private fun basicStep(v: View) {
        type(v.findViewById(R.id.roomNameInputLayout), "햇살 원룸")
        tap(v.findViewById(R.id.findAddressTextView))
        // The address search opens a dialog holding a web view, whose URL must be the backend's
        // address page.
        val web = dialog()!!.findViewById<NonLeakingWebView>(R.id.customWebView)
        assertEquals(AppRun.serverUrl + "webview/address/search", shadowOf(web).lastLoadedUrl)
        val bridge = shadowOf(web).getJavascriptInterface("androidWebview")
        // Calls the JavaScript interface registered as androidWebview the way the address page
        // would, by reflection with the ten String parameters applyLocationInfo declares. A change
        // to that signature makes getMethod throw NoSuchMethodException.
        bridge.javaClass.getMethod("applyLocationInfo", *Array(10) { String::class.java }).invoke(bridge, "06234", "서울 강남구 역삼동 123-4",
            "서울 강남구 테헤란로 123", "서울", "강남구", "역삼동", "역삼역", "", "37.5006", "127.0364")
        AppRun.idle()
        // Floor position 5 shows as 3층 and building type position 1 as 오피스텔, as the check below
        // confirms.
        pick(v.findViewById(R.id.floorSpinner), 5)
        type(v.findViewById(R.id.detailAddressInputLayout), "301호")
        type(v.findViewById(R.id.areaSizeInputLayout), "7")
        pick(v.findViewById(R.id.buildingTypeSpinner), 1)
        pick(v.findViewById(R.id.elevatorTypeSpinner), 1)
        pick(v.findViewById(R.id.parkingAvailableTypeSpinner), 1)
        assertTrue(texts(v).containsAll(listOf("서울 강남구 테헤란로 123", "3층", "오피스텔")))
        save(v)
        // The lease cost field of step 2 appearing shows that the step 1 save went through.
        assertTrue(AppRun.idleUntil { v.findViewById<View>(R.id.leaseCostInputLayout)?.isShown == true })
        // Lets the price step's delayed setup finish before the caller types into it.
        settle()
    }

    private fun fees(v: View) {
        // The lease cost is what the backend later reports as using_fee 300000.
        type(v.findViewById(R.id.leaseCostInputLayout), "300000")
        type(v.findViewById(R.id.managementCostInputLayout), "30000")
        tap(v.findViewById(R.id.managementFeeDetailInputTypeLayout))
        // The fee detail is typed into its own dialog and confirmed with that dialog's OK button.
        dialog()!!.let { type(it.findViewById(R.id.managementFeeDetailInputTypeLayout), "전기 별도"); tap(it.findViewById(R.id.okButton)) }
        type(v.findViewById(R.id.cleaningFeeInputLayout), "20000")
    }

    @Test
    fun registerRoomInFourSteps() {
        val host = Member.host()
        val v = openRegistration(AppRun.launchAs(host))
        val a = v.context as Activity
        basicStep(v)
        // Step 2, price
        fees(v)
        // Marks electricity as not included, which the backend stores as mgmt_electric true.
        tap(v.findViewById(R.id.electricNotIncludeLayout))
        // Refund position 2 is the middle rule, shown as 중환불 and stored as middle; its detail
        // layout appears only after the pick.
        pick(v.findViewById(R.id.refundRuleSpinner), 2)
        assertTrue(AppRun.idleUntil { v.findViewById<View>(R.id.refundDetailLayout).isShown })
        assertTrue(texts(v).containsAll(listOf("중환불", "입주 7일 전까지 취소 시 전액 환불", "입주일 이후 취소 시 임대료의 30% 위약금 공제")))
        // The refund warning must be accepted before step 2 saves.
        tap(v.findViewById(R.id.acceptRefundWarningLayout))
        save(v)
        // Step 3, facilities and photos
        assertTrue(AppRun.idleUntil { v.findViewById<View>(R.id.basicOptionLayout)?.isShown == true })
        settle()
        tap(v.findViewById(R.id.basicOptionLayout))
        // The option picker opens as its own fragment on top of the editor.
        val options = top(a).requireView()
        val list = options.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.selectOptionRecyclerView)
        // Ticks the first and third option rows. Both must be laid out for getChildAt to find
        // them, and saving then shows 2개 선택.
        tap(list.getChildAt(0).findViewById(R.id.optionCheckImageView))
        tap(list.getChildAt(2).findViewById(R.id.optionCheckImageView))
        tap(options.findViewById(R.id.saveButton))
        assertTrue(texts(v).contains("2개 선택"))
        // Six photos, the least the editor accepts, as the refusal in the edit test shows.
        pickPhotos(v, 6)
        save(v)
        // Step 4, introduction; then the review request and the schedule prompt
        assertTrue(AppRun.idleUntil(30000) { v.findViewById<View>(R.id.roomInfoInputTypeLayout)?.isShown == true })
        settle()
        type(v.findViewById(R.id.roomInfoInputTypeLayout), "햇빛이 잘 드는 방입니다.")
        type(v.findViewById(R.id.transportationInputTypeLayout), "역삼역 도보 5분")
        // On the last step the right button asks for a review request instead of a save.
        // Confirming it leads to the schedule prompt, and confirming that opens the schedule
        // screen.
        tap(v.findViewById(R.id.rightButtonTextView))
        assertTrue(AppRun.idleUntil { dialog() != null })
        dialogOk()
        assertTrue(AppRun.idleUntil { dialogTexts().firstOrNull() == "일정 관리" })
        dialogOk()
        assertTrue(AppRun.idleUntil { top(a) is ManageHouseUseScheduleFragment })
        // The room is saved as the host gave it, and waits for review.
        val room = host.login().post("app/host/room/list")["room_list"].asJsonArray[0].asJsonObject
        // The host has only this room, so the list's first entry is it.
        assertEquals("햇살 원룸", room["room_name"].asString)
        assertEquals("review", room["room_status"].asString)
        // info/2 returns the step 2 data: lease cost, refund type and electricity flag.
        val fee = host.post("app/room/info/2", "rid" to room["rid"].asInt)["room_fee"].asJsonObject
        assertEquals(300000, fee["using_fee"].asInt)
        assertEquals("middle", fee["refund_type"].asString)
        assertTrue(fee["mgmt_electric"].asBoolean)
        // info/3 holds the picture list, and all six uploads were kept.
        assertEquals(6, host.post("app/room/info/3", "rid" to room["rid"].asInt)["pictures"].asJsonArray.size())
    }

    @Test
    fun aStepWithAnEmptyFieldFocusesIt() {
        val v = openRegistration(AppRun.launchAs(Member.host()))
        type(v.findViewById(R.id.roomNameInputLayout), "햇살 원룸")
        // With the street address empty, next must not save, so no confirmation dialog shows.
        tap(v.findViewById(R.id.rightButtonTextView))
        assertTrue(dialog() == null)
        val border = v.findViewById<View>(R.id.streetAddressInputLayout).findViewById<View>(R.id.inputTypeLayout).background
        // createdFromResId tells which drawable the border was built from; the danger stroke marks
        // the empty field.
        assertEquals(R.drawable.rounded_corner_box_white_bg_stroke_danger, shadowOf(border).createdFromResId)
        // The name field is still visible, so the editor stayed on step 1.
        assertTrue(v.findViewById<View>(R.id.roomNameInputLayout).isShown)
    }

    @Test
    fun stepsGoBackThenLeavingAsksFirst() {
        val v = openRegistration(AppRun.launchAs(Member.host()))
        val a = v.context as Activity
        basicStep(v)
        // Back from step 2 returns to step 1 with the typed name kept.
        a.onBackPressed(); AppRun.idle()
        assertTrue(v.findViewById<View>(R.id.roomNameInputLayout).isShown && input(v, R.id.roomNameInputLayout) == "햇살 원룸")
        // Back on step 1 asks before leaving; confirming returns to the room list.
        a.onBackPressed(); AppRun.idle()
        assertEquals(listOf("안내", "방 등록을 그만두시겠습니까? 저장하지 않은 내용은 사라집니다."), dialogTexts().take(2))
        dialogOk()
        assertTrue(AppRun.idleUntil { top(a) is ManageHouseFragment })
    }

    private fun listed(a: Activity, n: Int): androidx.recyclerview.widget.RecyclerView {
        val list = a.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.roomListRecyclerView)
        // Waits until the list is shown, holds exactly n rows and has laid out its first row, so
        // row() can find a holder.
        assertTrue(AppRun.idleUntil { list?.isShown == true && list.adapter?.itemCount == n && list.findViewHolderForAdapterPosition(0) != null })
        return list
    }
    /**
     * Only laid-out positions have a holder; an off-screen position makes the !! throw.
     */
    private fun row(list: androidx.recyclerview.widget.RecyclerView, i: Int = 0) = list.findViewHolderForAdapterPosition(i)!!.itemView

    @Test
    fun roomMadePrivateWithReasonThenFailedPublishFlipsBack() {
        val host = Member.host()
        host.publicRoom("강남 원룸")
        val a = AppRun.launchAs(host)
        val list = listed(a, 1)
        // A selected switch means the room is public.
        assertTrue(row(list).findViewById<View>(R.id.openSettingLayout).isSelected)
        tap(row(list).findViewById(R.id.openSettingLayout))
        // Making a room private needs a reason, so the first one is picked before confirming.
        dialog()!!.let { tap(it.findViewById(R.id.reason1Layout)); tap(it.findViewById(R.id.unPublicButton)) }
        assertTrue(AppRun.idleUntil { toast() == "비공개로 전환했습니다." && !row(list).findViewById<View>(R.id.openSettingLayout).isSelected })
        server.BackendControl.failPath("room/public")
        try {
            tap(row(list).findViewById(R.id.openSettingLayout))
            assertEquals("방을 공개하시겠습니까?", dialogTexts().first())
            dialogOk()
            AppRun.idle(1000)
            // With the publish call failing, the switch must end up unselected again.
            assertTrue(!row(list).findViewById<View>(R.id.openSettingLayout).isSelected)
        } finally { server.BackendControl.failPath(null) }
        // The backend still lists the room as private.
        assertEquals(1, host.post("app/host/room/list", "room_status" to "private")["room_list"].asJsonArray.size())
    }

    @Test
    fun roomDeletedWithReason() {
        val host = Member.host()
        host.publicRoom("강남 원룸")
        host.publicRoom("홍대 투룸")
        val a = AppRun.launchAs(host)
        val list = listed(a, 2)
        // Row 0 is 홍대 투룸, the room made last, as the remaining 강남 원룸 shows after the delete.
        tap(row(list, 0).findViewById(R.id.deleteTextView))
        dialog()!!.let { tap(it.findViewById(R.id.reason1Layout)); tap(it.findViewById(R.id.deleteButton)) }
        listed(a, 1)
        assertTrue(AppRun.visibleTexts(a).contains("강남 원룸") && !AppRun.visibleTexts(a).contains("홍대 투룸"))
        assertEquals(1, host.login().post("app/host/room/list")["room_list"].asJsonArray.size())
    }

    @Test
    fun reviewAskedFromTheList() {
        val host = Member.host()
        // A draft with a price, so it can be sent for review from the list.
        host.draftRoom("강남 원룸", 300000)
        val a = AppRun.launchAs(host)
        val list = listed(a, 1)
        assertEquals("작성 중", row(list).findViewById<TextView>(R.id.roomStateTextView).text.toString())
        tap(row(list).findViewById(R.id.requestReviewTextView))
        assertEquals(listOf("방 검수를 요청하시겠습니까?", "검수가 끝나면 방이 게스트에게 공개됩니다."), dialogTexts().take(2))
        dialogOk()
        assertTrue(AppRun.idleUntil { dialogTexts().firstOrNull() == "일정 관리" })
        // While the schedule prompt shows, the row updates to 검수 중 and hides its request button.
        assertTrue(AppRun.idleUntil { texts(row(list)).contains("검수 중") && !row(list).findViewById<View>(R.id.requestReviewTextView).isShown })
        dialogOk()
        assertTrue(AppRun.idleUntil { top(a) is ManageHouseUseScheduleFragment })
        assertEquals("review", host.login().post("app/host/room/list")["room_list"].asJsonArray[0].asJsonObject["room_status"].asString)
    }

    @Test
    fun roomPreviewedAsGuestsSeeIt() {
        val host = Member.host()
        host.publicRoom("강남 원룸")
        val a = AppRun.launchAs(host)
        tap(row(listed(a, 1)).findViewById(R.id.previewTextView))
        assertTrue(AppRun.idleUntil { top(a) is com.cydelor.mobileapp.ui.fragment.HouseDetailFragment && AppRun.visibleTexts(a).contains("강남 원룸") })
        val v = top(a).requireView()
        // The preview hides the share and booking controls that guests get.
        assertTrue(!v.findViewById<View>(R.id.shareImageView).isShown && !v.findViewById<View>(R.id.startBookingLayout).isShown)
    }

    @Test
    fun newHostLandingPage() {
        // Banner and article are added before launch so the host home loads them.
        server.BackendControl.addBanner("host_home", "banner/host1.jpg", "https://app.example/host")
        server.BackendControl.addArticle("첫 달 수수료 면제", "새 호스트 혜택", "article/a1.jpg", "https://app.example/article")
        val a = AppRun.launchAs(Member.host())
        // A host with no rooms gets the landing page instead of the room list.
        assertTrue(AppRun.idleUntil { a.findViewById<View>(R.id.noRoomListParent)?.isShown == true })
        assertTrue(AppRun.visibleTexts(a).containsAll(listOf("방은 어떻게 등록하나요?", "정산은 언제 되나요?", "첫 달 수수료 면제")))
        assertTrue(a.findViewById<View>(R.id.bannerContentsLayout).isShown && a.findViewById<View>(R.id.registRoomButton).isShown)
        // A question's answer opens on its first tap.
        val answer = "호실 관리에서 호실 등록을 눌러 4단계 정보를 입력한 뒤 검수를 요청하세요."
        // The answer stays collapsed until its question is tapped.
        assertTrue(answer !in AppRun.visibleTexts(a))
        tap(a.findViewById(R.id.howtoQuestion))
        assertTrue(answer in AppRun.visibleTexts(a))
    }

    @Test
    fun discountRowsKeepTheirOrderRule() {
        val host = Member.host()
        val v = openRegistration(AppRun.launchAs(host))
        basicStep(v)
        // Each call picks a period, then a rate, which adds one discount row.
        fun add(cond: Int, rate: Int) { pick(v.findViewById(R.id.contractDiscountConditionTypeSpinner), cond); pick(v.findViewById(R.id.contractDiscountPercentSpinner), rate) }
        add(3, 3)  // 4주 7%
        add(1, 2)  // 2주 6%
        // 2 weeks at 6% and 4 weeks at 7% keep the rule that a longer period has a larger rate, so
        // no warning shows.
        assertTrue(dialog() == null)
        add(7, 2)  // 8주 6%: a longer period without a bigger discount
        // The warning shows and the row is not added; the check below still finds only two
        // long-term rows.
        assertEquals("장기 계약 할인 조건을 확인해 주세요.", dialogTexts().first())
        dialogOk()
        pick(v.findViewById(R.id.earlyEnterDiscountSpinner), 3)
        pick(v.findViewById(R.id.earlyEnterDiscountPriceSpinner), 2)
        // Rows are sorted by period, 2주 before 4주, though they were added the other way round.
        // Each row's 삭제 button text is dropped from the compare.
        assertEquals(listOf("2주 이상", "6%", "4주 이상", "7%", "3일", "2만원"), listOf(R.id.longContractDiscountItemLayout, R.id.earlyEnterDiscountItemLayout).flatMap { texts(v.findViewById(it)) }.filter { it != "삭제" })
        fees(v)
        pick(v.findViewById(R.id.refundRuleSpinner), 2)
        tap(v.findViewById(R.id.acceptRefundWarningLayout))
        save(v)
        assertTrue(AppRun.idleUntil { v.findViewById<View>(R.id.basicOptionLayout)?.isShown == true })
        val rid = host.login().post("app/host/room/list")["room_list"].asJsonArray[0].asJsonObject["rid"].asInt
        val info = host.post("app/room/info/2", "rid" to rid)
        // Keys are the period in weeks as strings and values the rate, in period order: 2 weeks 6,
        // 4 weeks 7. The early discount stores 3 days with 2.
        assertEquals("""[{"key":"2","value":6},{"key":"4","value":7}]""", info["longterm_discount"].toString())
        assertEquals("""[{"key":"3","value":2}]""", info["early_discount"].toString())
    }

    /**
     * Text of the EditText inside the input layout with the given id; throws if that id is absent.
     */
    private fun input(v: View, id: Int) = v.findViewById<View>(id).findViewById<EditText>(R.id.inputEditText).text.toString()

    @Test
    fun roomEditedWithStepsPrefilledAndFewerThanSixPhotosRefused() {
        val host = Member.host()
        val rid = host.publicRoom("강남 원룸")
        // Adds one basic option and five pictures, fixture1 to fixture5, one short of the six the
        // editor requires.
        host.post("room/save/options2", "rid" to rid, "opt_basic_1" to 1, *(1..5).map { "pictures[]" to "room/fixture$it.jpg" }.toTypedArray())
        val a = AppRun.launchAs(host)
        tap(row(listed(a, 1)).findViewById(R.id.editTextView))
        val v = (top(a) as EditHouseInfoFragment).requireView()
        assertTrue(AppRun.idleUntil { settle(); input(v, R.id.roomNameInputLayout) == "강남 원룸" })
        assertTrue(texts(v).contains("서울 강남구 테헤란로 123"))
        type(v.findViewById(R.id.roomNameInputLayout), "강남 원룸 리모델링")
        save(v)
        // Compares digits only, so any grouping marks in the shown cost don't matter.
        assertTrue(AppRun.idleUntil { settle(); v.findViewById<View>(R.id.leaseCostInputLayout)?.isShown == true && input(v, R.id.leaseCostInputLayout).filter(Char::isDigit) == "300000" })
        // The fixture room's long-term discount is prefilled as 4주 이상 at 5%.
        assertTrue(texts(v).containsAll(listOf("4주 이상", "5%")))
        tap(v.findViewById(R.id.managementFeeDetailInputTypeLayout))
        dialog()!!.let { type(it.findViewById(R.id.managementFeeDetailInputTypeLayout), "가스 별도"); tap(it.findViewById(R.id.okButton)) }
        // Its refund rule was saved by number, which the editor doesn't list, so the host picks it again.
        pick(v.findViewById(R.id.refundRuleSpinner), 1)
        save(v)
        // The one option saved above shows as 1개 선택.
        assertTrue(AppRun.idleUntil { settle(); v.findViewById<View>(R.id.basicOptionLayout)?.isShown == true && texts(v).contains("1개 선택") })
        // With five photos, next is refused with the minimum-photo message.
        tap(v.findViewById(R.id.rightButtonTextView))
        assertEquals("사진은 최소 6장 이상 등록해 주세요.", dialogTexts().first())
        dialogOk()
        // The sixth photo goes after the five saved ones.
        pickPhotos(v, 1)
        // Moves the first photo onto the third: [1,2,3,4,5,new] becomes [2,3,1,4,5,new], the order
        // checked at the end.
        drag(v.findViewById(R.id.photoRecyclerView), 0, 2)
        save(v)
        // The description prefilled here comes from the fixture room.
        assertTrue(AppRun.idleUntil(30000) { settle(); v.findViewById<View>(R.id.roomInfoInputTypeLayout)?.isShown == true && input(v, R.id.roomInfoInputTypeLayout) == "햇빛이 잘 드는 방입니다." })
        type(v.findViewById(R.id.roomInfoInputTypeLayout), "새로 도배한 밝은 방입니다.")
        tap(v.findViewById(R.id.rightButtonTextView))
        // For this room, next leads to the schedule prompt, and by then the edits are stored.
        assertTrue(AppRun.idleUntil { dialogTexts().firstOrNull() == "일정 관리" })
        assertEquals("강남 원룸 리모델링", host.login().post("app/room/info/1", "rid" to rid)["room_name"].asString)
        assertEquals("새로 도배한 밝은 방입니다.", host.post("app/room/info/4", "rid" to rid)["room_description"].asString)
        val pics = host.post("app/room/info/3", "rid" to rid)["pictures"].asJsonArray.map { it.asString }
        assertEquals(listOf(2, 3, 1, 4, 5).map { "room/fixture$it.jpg" }, pics.take(5))
        assertEquals(6, pics.size)
    }

    /** Long-presses photo [from] in the grid and drags it onto photo [to] as a finger would; frames come only as the clock moves. */
    private fun drag(grid: androidx.recyclerview.widget.RecyclerView, from: Int, to: Int) {
        // Centre points of the start and target cells, in the grid's coordinates.
        val (p, q) = listOf(from, to).map { grid.findViewHolderForAdapterPosition(it)!!.itemView.let { v -> floatArrayOf(v.left + v.width / 2f, v.top + v.height / 2f) } }
        // Every event shares this down time, as one gesture must.
        val t = android.os.SystemClock.uptimeMillis()
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        // Step 0 presses with f 0, steps 1 to 5 move f 0.2, 0.4, 0.6, 0.8 and 1.0 of the way, and
        // step 6 lifts at the target with f kept at 1.
        try { (0..6).forEach { i -> val f = i.coerceAtMost(5) / 5f  // down and long press, 5 moves, up
            // Actions 0, 1 and 2 are MotionEvent's ACTION_DOWN, ACTION_UP and ACTION_MOVE.
            grid.dispatchTouchEvent(android.view.MotionEvent.obtain(t, android.os.SystemClock.uptimeMillis(), if (i == 0) 0 else if (i == 6) 1 else 2, p[0] + (q[0] - p[0]) * f, p[1] + (q[1] - p[1]) * f, 0))
            // The 600 ms after the press lets the long press fire before the first move, and 100
            // ms between moves lets the drag follow.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(if (i == 0) 600 else 100)) }
        } finally { org.robolectric.shadows.ShadowChoreographer.setPaused(false) }
    }

    @Test
    fun roomCopiedIntoNewDraft() {
        val host = Member.host()
        host.publicRoom("강남 원룸")
        val a = AppRun.launchAs(host)
        // Copying asks first; confirming opens the editor with the copied room's data.
        tap(row(listed(a, 1)).findViewById(R.id.copyTextView))
        dialogOk()
        val v = (top(a) as EditHouseInfoFragment).requireView()
        assertTrue(AppRun.idleUntil { settle(); texts(v).contains("서울 강남구 테헤란로 123") })
        type(v.findViewById(R.id.roomNameInputLayout), "강남 원룸 2호")
        save(v)
        assertTrue(AppRun.idleUntil { settle(); v.findViewById<View>(R.id.leaseCostInputLayout)?.isShown == true })
        val rooms = host.login().post("app/host/room/list")["room_list"].asJsonArray.map { it.asJsonObject }
        // The copy is listed first in saving state, while the original stays registered.
        assertEquals(listOf("강남 원룸 2호" to "saving", "강남 원룸" to "registered"), rooms.map { it["room_name"].asString to it["room_status"].asString })
    }

    /** The calendar's cell for [d], after scrolling to its month as a person would. */
    private fun day(cal: com.kizitonwose.calendar.view.CalendarView, d: java.time.LocalDate): View {
        // Idles after scrolling so the month's day views exist before the walk.
        cal.scrollToMonth(java.time.YearMonth.from(d)); AppRun.idle()
        fun walk(v: View): List<View> = if (v.id == R.id.calendarDayTextView) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { walk(v.getChildAt(it)) } else emptyList()
        // Walks the first child of the calendar and takes the first day label, in tree order,
        // whose text is the day number. It returns the label's parent, the cell that takes taps
        // and holds dayDisableLineView.
        return walk(cal.getChildAt(0)).first { (it as TextView).text == d.dayOfMonth.toString() }.parent as View
    }

    @Test
    fun availabilitySetOnTheCalendar() {
        val host = Member.host()
        val rid = host.publicRoom("강남 원룸")
        val today = java.time.LocalDate.now()
        val booked = today.plusDays(5)
        // A certified guest books seven nights from booked, which gives that date a booking
        // status.
        Member.guest().apply { certify(birthday = "19950505") }.post("booking/request", "rid" to rid, "start_date" to booked, "end_date" to booked.plusDays(6))
        val a = AppRun.launchAs(host)
        tap(row(listed(a, 1)).findViewById(R.id.manageScheduleLayout))
        assertTrue(AppRun.idleUntil { (top(a) as? ManageHouseUseScheduleFragment)?.view?.findViewById<ViewGroup>(R.id.calendarView)?.childCount ?: 0 > 0 })
        val v = top(a).requireView()
        val cal = v.findViewById<com.kizitonwose.calendar.view.CalendarView>(R.id.calendarView)
        // Selects two days and marks them unavailable.
        tap(day(cal, today.plusDays(1)))
        tap(day(cal, today.plusDays(2)))
        tap(v.findViewById(R.id.impossibleTextView))
        assertTrue(AppRun.idleUntil { day(cal, today.plusDays(2)).findViewById<View>(R.id.dayDisableLineView).isShown })
        // Trying to close the booked day leaves it as a booking in the backend.
        tap(day(cal, booked))
        tap(v.findViewById(R.id.impossibleTextView))
        // Reopening tomorrow removes its entry, so the backend returns no status for it.
        tap(day(cal, today.plusDays(1)))
        tap(v.findViewById(R.id.possibleTextView))
        assertTrue(AppRun.idleUntil { !day(cal, today.plusDays(1)).findViewById<View>(R.id.dayDisableLineView).isShown })
        val days = host.post("app/room/schedule", "rid" to rid)["schedule_list"].asJsonArray.map { it.asJsonObject }.associate { it["date"].asString to it["status"].asString }
        assertEquals(listOf(null, "disable", "booking"), listOf(today.plusDays(1), today.plusDays(2), booked).map { days[it.toString()] })
    }

    @Test
    fun guestAccountGetsTheHostIntroduction() {
        val a = AppRun.launchAs(Member.guest())
        // Tab index 4 is the fifth tab, which holds modeChangeTextView.
        a.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(4)!!.view.performClick()
        assertTrue(AppRun.idleUntil { a.findViewById<View>(R.id.modeChangeTextView)?.isShown == true })
        tap(a.findViewById(R.id.modeChangeTextView))
        // After switching to host mode, a guest sees the register button, but tapping it brings up
        // the host introduction dialog instead of the editor.
        tap(openRegistration(a, false))
        assertTrue(dialog() is com.cydelor.mobileapp.ui.dialog.HostIntroduceDialog)
        assertTrue(dialogTexts().first().startsWith("방 등록은 호스트 회원만"))
    }
}
