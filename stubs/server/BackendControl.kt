// Back-office controls of the backend stand-in: the state changes that only the real service's
// staff or outside systems make (payment received, listing approved, payout paid, member blocked,
// the date moving on). Called by runs and tests, never by the app.
package server

import java.time.LocalDate

object BackendControl {
    private fun <T> edit(f: Store.() -> T): T = synchronized(store) { store.f().also { store.tick() } }
    private fun booking(bid: Int) = store.bookings[bid] ?: throw IllegalArgumentException("no booking $bid")

    /** The guest's payment arrived: pay_ready -> using_before (then by date). */
    fun markPaid(bid: Int) = edit {
        val b = booking(bid)
        check(b.status == "pay_ready") { "booking $bid is ${b.status}" }
        b.paid = true; b.status = "using_before"; b.payDay = b.start.plusDays(1)
        if (b.paytype.isEmpty()) b.paytype = "bank"
        mark(b, "paid")
        chatStatus(b, "결제가 완료되어 계약이 확정되었습니다.")
    }

    fun approveRoom(rid: Int) = edit { rooms[rid]!!.apply { status = "registered"; public = true; if (registered == null) registered = now() }; Unit }
    fun rejectRoom(rid: Int) = edit { rooms[rid]!!.status = "reject" }
    fun recommendRoom(rid: Int, on: Boolean = true) = edit { rooms[rid]!!.reco = on }
    fun payOut(bid: Int) = edit { booking(bid).hostPaid = true }
    fun completeRefund(bid: Int) = edit { booking(bid).refundStatus = "complete" }
    fun blockMember(email: String, blocked: Boolean = true) = edit { members.values.first { it.email.equals(email, true) && !it.left }.blocked = blocked }
    fun setSuperHost(email: String, on: Boolean = true) = edit { members.values.first { it.email.equals(email, true) && !it.left }.superHost = on }

    /** The lowest app version the service still accepts (app/config's min_version_android). */
    fun setMinVersion(version: String) = edit { minVersion = version }

    /** Moves the service's "today" (null = the real date); bookings change state by date. */
    fun setToday(date: LocalDate?) = edit { today = date }

    fun addBanner(type: String, image: String, link: String) = edit { id().also { banners.add(mapOf("idx" to it, "type" to type, "image" to image, "link" to link)) } }
    fun addArticle(title: String, description: String, image: String, link: String) = edit { id().also { articles.add(mapOf("idx" to it, "title" to title, "description" to description, "image" to image, "link" to link)) } }
    fun setPopup(type: String, image: String, link: String) = edit { popups[type] = mapOf("idx" to id(), "image" to image, "link" to link) }

    /** The six values the identity-check page hands the app for this person. */
    fun certify(name: String, phone: String, birthday: String, gender: String) = certValues(name, phone, birthday, gender)

    fun failPath(path: String?) { BackendServer.failing = path }
    /** Makes [path] answer error [code] with [message] (null = off), as the service refusing a call. */
    fun refusePath(path: String?, code: Int = 1, message: String = "") { BackendServer.refusing = path?.let { Triple(it, code, message) } }
    /** The member's sessions time out on the service (the next call meets error 10). */
    fun endSessions(email: String) = edit { sessions.values.removeAll { uid -> members[uid]?.email.equals(email, true) }; Unit }
    /** Clears all data (for a fresh run in the same JVM). */
    fun reset() = synchronized(store) { BackendServer.store = Store() }
}
