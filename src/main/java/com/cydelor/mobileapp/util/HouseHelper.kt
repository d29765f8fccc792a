/*
 * Keeps two process-wide listener registries, one for favorite toggles and one for room detail,
 * room info and booking events, and broadcasts to them on the UI thread of the current base
 * activity. Every send method takes the list lock and posts a block to the UI thread. That block
 * copies the list under the same lock and calls each listener inside its own try, so one throwing
 * listener is logged and the rest still run. changeFavorite sends the favorite broadcast only
 * after its server call succeeds. startRoomDetail and requestHouseReview open the room detail
 * screen and a review prompt that sends a request.
 */
package com.cydelor.mobileapp.util

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.SamSamM2Application
import com.cydelor.mobileapp.network.RetroCallBack
import com.cydelor.mobileapp.network.RetroClient
import com.cydelor.mobileapp.network.model.AirBridgeDataResult
import com.cydelor.mobileapp.network.model.BaseResponse
import com.cydelor.mobileapp.network.model.DefaultResponse
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.ui.fragment.HouseDetailFragment
import java.time.LocalDate

class HouseHelper {
    interface HouseFavoriteChangeListener {
        /**
         * Called through sendHouseFavoriteChangeEvent; requestFavoriteOn is true for an addition
         * and false for a deletion.
         */
        fun onFavoriteChanged(rid: Int, requestFavoriteOn: Boolean)
    }

    interface HouseInfoChangeEventListener {
        fun onShow(rid: Int)
        fun onHouseInfoChanged(rid: Int)
        fun onBookingStart(roomId: Int)
        fun onBookingUpdated(bid: Int)
    }

    companion object {
        /**
         * Shared static list; every read and write synchronizes on the list itself, which is also
         * the lock the send methods use.
         */
        private val houseFavoriteChangeListenerList = ArrayList<HouseFavoriteChangeListener>()

        fun addHouseFavoriteChangeEventListener(listener: HouseFavoriteChangeListener) {
            synchronized(houseFavoriteChangeListenerList) {
                // Duplicates are checked with contains, so registering the same listener twice
                // keeps one entry and it is called once per event.
                if (houseFavoriteChangeListenerList.contains(listener).not()) houseFavoriteChangeListenerList.add(
                    listener
                )
            }
        }

        fun removeHouseFavoriteChangeEventListener(listener: HouseFavoriteChangeListener) {
            synchronized(houseFavoriteChangeListenerList) {
                // Removing a listener that was never added leaves the list unchanged.
                houseFavoriteChangeListenerList.remove(listener)
            }
        }

        internal fun sendHouseFavoriteChangeEvent(rid: Int, requestFavoriteOn: Boolean) {
            synchronized(houseFavoriteChangeListenerList) {
                // When baseActivity is null the event is dropped with no retry. When called on the
                // UI thread, runOnUiThread runs the block at once, and the nested synchronized
                // below is reentrant on the same thread, so it does not deadlock.
                SamSamM2Application.baseActivity?.runOnUiThread {
                    // Iterating a copy lets a listener add or remove listeners from inside its
                    // callback without a ConcurrentModificationException.
                    for (listener in synchronized(houseFavoriteChangeListenerList) { houseFavoriteChangeListenerList.toList() }) {
                        try {
                            listener.onFavoriteChanged(rid, requestFavoriteOn)
                        } catch (e: Exception) {
                            CustomLogger.logException(e)
                        }
                    }
                }
            }
        }

        /**
         * Same locking and duplicate rules as the favorite list; one listener object receives all
         * four event kinds.
         */
        private val houseInfoChangeEventListenerList = ArrayList<HouseInfoChangeEventListener>()

        fun addHouseInfoChangeEventListener(listener: HouseInfoChangeEventListener) {
            synchronized(houseInfoChangeEventListenerList) {
                if (houseInfoChangeEventListenerList.contains(listener).not()) houseInfoChangeEventListenerList.add(
                    listener
                )
            }
        }

        fun removeHouseInfoChangeEventListener(listener: HouseInfoChangeEventListener) {
            synchronized(houseInfoChangeEventListenerList) {
                houseInfoChangeEventListenerList.remove(listener)
            }
        }

        fun sendHouseDetailShowEvent(rid: Int) {
            synchronized(houseInfoChangeEventListenerList) {
                SamSamM2Application.baseActivity?.runOnUiThread {
                    for (listener in synchronized(houseInfoChangeEventListenerList) { houseInfoChangeEventListenerList.toList() }) {
                        try {
                            // The four send methods on this list follow the same pattern and
                            // differ only in which callback they call.
                            listener.onShow(rid)
                        } catch (e: Exception) {
                            CustomLogger.logException(e)
                        }
                    }
                }
            }
        }

        fun sendHouseInfoChangeEvent(rid: Int) {
            synchronized(houseInfoChangeEventListenerList) {
                SamSamM2Application.baseActivity?.runOnUiThread {
                    for (listener in synchronized(houseInfoChangeEventListenerList) { houseInfoChangeEventListenerList.toList() }) {
                        try {
                            listener.onHouseInfoChanged(rid)
                        } catch (e: Exception) {
                            CustomLogger.logException(e)
                        }
                    }
                }
            }
        }

        fun sendBookingUpdateEvent(bid: Int) {
            synchronized(houseInfoChangeEventListenerList) {
                SamSamM2Application.baseActivity?.runOnUiThread {
                    for (listener in synchronized(houseInfoChangeEventListenerList) { houseInfoChangeEventListenerList.toList() }) {
                        try {
                            listener.onBookingUpdated(bid)
                        } catch (e: Exception) {
                            CustomLogger.logException(e)
                        }
                    }
                }
            }
        }

        fun sendBookingStartEvent(roomId: Int) {
            synchronized(houseInfoChangeEventListenerList) {
                SamSamM2Application.baseActivity?.runOnUiThread {
                    for (listener in synchronized(houseInfoChangeEventListenerList) { houseInfoChangeEventListenerList.toList() }) {
                        try {
                            // Receives a room id, whereas sendBookingUpdateEvent passes a booking
                            // id.
                            listener.onBookingStart(roomId)
                        } catch (e: Exception) {
                            CustomLogger.logException(e)
                        }
                    }
                }
            }
        }

        fun changeFavorite(rid: Int, requestFavoriteOn: Boolean) {
            HashMap<String, String>().apply {
                this["rid"] = rid.toString()
            }.let {
                // The same map, holding only the rid key, goes to addFavorite when turning on and
                // to deleteFavorite when turning off. The chosen call is enqueued, so the
                // callbacks below run asynchronously.
                if (requestFavoriteOn) RetroClient.instance().addFavorite(it)
                else RetroClient.instance().deleteFavorite(it)
            }.enqueue(object : RetroCallBack<DefaultResponse>() {
                override fun sendRequestSuccess(receivedData: BaseResponse) {
                    val response = receivedData as DefaultResponse
                    // AirBridge data is forwarded only for additions, and only if the response
                    // carried it.
                    if (requestFavoriteOn) {
                        val airBridgeData = response.airBridgeData
                        if (airBridgeData != null) AirBridgeHelper.sendRoomAddData(airBridgeData)
                    }

                    // Listeners learn of the change only here, after success.
                    sendHouseFavoriteChangeEvent(rid, requestFavoriteOn)
                }

                // A failed request notifies no listener, so screens keep showing the previous
                // favorite state.
                override fun sendRequestFail(response: BaseResponse) {}
            })
        }

        fun startRoomDetail(mainBaseFragment: MainBaseFragment, rid: Int, isPreviewMode: Boolean = false, bookingDetailMode: Boolean = false, startDate: LocalDate? = null, endDate: LocalDate? = null) {
            val houseDetailFragment = HouseDetailFragment()
            Bundle().apply {
                putInt("ROOM_ID", rid)
                putBoolean("PREVIEW", isPreviewMode)
                putBoolean("BOOKING_DETAIL_MODE", bookingDetailMode)

                // Both dates are needed. For example, with startDate set and endDate null, neither
                // key is written and the fragment gets only ROOM_ID, PREVIEW and
                // BOOKING_DETAIL_MODE.
                if ((startDate != null) && (endDate != null)) {
                    putSerializable("START_DATE", startDate)
                    putSerializable("END_DATE", endDate)
                }
            }.let { houseDetailFragment.arguments = it }

            // The arguments are attached before addFragment, so they are already present when the
            // fragment is added.
            mainBaseFragment.addFragment(houseDetailFragment)
        }

        fun isPayCompleted(hostPayStatus: String?):Boolean  {
            // Exact, case-sensitive match; null or any other status gives false.
            return ("pay_host_completed" == hostPayStatus)
        }

        fun requestHouseReview(activity: Activity, roomId: Int, okClickListener: View.OnClickListener?,
                               laterClickListener: View.OnClickListener?) {
            val title = activity.getString(R.string.request_review_question)
            val subTitle = activity.getString(R.string.request_review_message)
            val okText = activity.getString(R.string.request_review)
            // The confirm button shows a progress dialog and sends the review request; the result
            // decides which caller listener runs.
            val okClick = View.OnClickListener { view: View? ->
                ProgressDialogHelper.show(activity)
                HashMap<String, String>().apply {
                    this["rid"] = roomId.toString()
                }.let { RetroClient.instance().requestRoomReview(it) }.enqueue(object : RetroCallBack<AirBridgeDataResult>() {
                    override fun sendRequestSuccess(receivedData: BaseResponse) {
                        ProgressDialogHelper.dismiss()

                        val response = receivedData as AirBridgeDataResult
                        response.airBridgeData?.let {
                            AirBridgeHelper.sendRoomReviewRequestData(it)
                        }

                        // The caller's listeners are invoked with a null view, so they must not
                        // rely on their argument.
                        okClickListener?.onClick(null)
                    }

                    override fun sendRequestFail(response: BaseResponse) {
                        ProgressDialogHelper.dismiss()
                        // On failure the later listener runs instead, so the caller sees the same
                        // outcome as choosing later.
                        laterClickListener?.onClick(null)
                    }
                })
            }
            val laterText = activity.getString(R.string.later)
            // The later button sends no request and only forwards to the caller's later listener,
            // if one was given.
            val laterClick = View.OnClickListener { view: View? ->
                laterClickListener?.onClick(null)
            }
            PopupUtil.showTwoButtonDialog(activity, title, subTitle, okText, okClick, laterText, laterClick, false)
        }
    }
}
