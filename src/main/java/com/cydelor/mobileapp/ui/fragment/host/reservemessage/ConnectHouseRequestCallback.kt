/*
 * Applies the connectable-house response to ConnectHouseFragment's views. Both paths first close
 * the indicator the request started: the dialog for a normal load or the swipe spinner for a
 * refresh. Success either shows the empty state or marks each house against the fragment's
 * selection before handing the list to the adapter.
 */
package com.cydelor.mobileapp.ui.fragment.host.reservemessage

import android.view.View
import com.cydelor.mobileapp.network.RetroCallBack
import com.cydelor.mobileapp.network.model.BaseResponse
import com.cydelor.mobileapp.network.model.ConnectableHouseListResult
import com.cydelor.mobileapp.util.ProgressDialogHelper

class ConnectHouseRequestCallback(private val isRefresh: Boolean, private val fragment: ConnectHouseFragment) :
    RetroCallBack<ConnectableHouseListResult>() {
    override fun sendRequestSuccess(receivedData: BaseResponse) {
        // Only non-refresh requests showed the dialog, so only they dismiss it.
        if (!isRefresh) {
            ProgressDialogHelper.dismiss()
        }
        fragment.binding.roomListSwipeLayout.isRefreshing = false

        with(receivedData as ConnectableHouseListResult) {
            val houseList = itemList
            // A null list and an empty list both show the empty layout and disable the add button.
            if (houseList.isNullOrEmpty()) {
                fragment.binding.emptyLayout.visibility = View.VISIBLE
                fragment.binding.roomListRecyclerView.visibility = View.GONE

                fragment.binding.addButton.isEnabled = false
            } else {
                fragment.binding.addButton.isEnabled = true

                fragment.binding.emptyLayout.visibility = View.GONE
                fragment.binding.roomListRecyclerView.visibility = View.VISIBLE

                // Mark houses that are already selected
                for (item in houseList) {
                    item.isConnected = 0
                    for (connectedHouse in fragment.selectedHouseList) {
                        if (connectedHouse.rid == item.rid) {
                            item.isConnected = 1
                        }
                    }
                }

                fragment.houseListAdapter.setData(houseList)
            }
        }
    }

    override fun sendRequestFail(response: BaseResponse?) {
        if (!isRefresh) {
            ProgressDialogHelper.dismiss()
        }
        fragment.binding.roomListSwipeLayout.isRefreshing = false

        // A failure looks the same to the user as an empty result.
        fragment.binding.emptyLayout.visibility = View.VISIBLE
        fragment.binding.roomListRecyclerView.visibility = View.GONE

        fragment.binding.addButton.isEnabled = false
    }
}
