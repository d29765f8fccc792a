/*
 * Shows the user's scheduled messages loaded from the server, with pull-to-refresh, an empty
 * state, and an edit screen for new or existing messages. After onViewCreated, initView wires up
 * the listeners and requestMessageList fetches the list, switching between the empty layout and
 * the list with its add button. When the edit screen sends back a result, the list is either
 * reloaded or one removed row is dropped locally. Every view change goes through binding, which is
 * set only between onCreateView and onDestroyView.
 */
package com.cydelor.mobileapp.ui.fragment.host.reservemessage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.databinding.FragmentReserveMessageBinding
import com.cydelor.mobileapp.network.RetroCallBack
import com.cydelor.mobileapp.network.RetroClient
import com.cydelor.mobileapp.network.model.BaseResponse
import com.cydelor.mobileapp.network.model.ScheduleMessageListItem
import com.cydelor.mobileapp.network.model.ScheduleMessageListResult
import com.cydelor.mobileapp.ui.MainBaseFragment

class ReserveMessageFragment : MainBaseFragment() {

    private var _binding: FragmentReserveMessageBinding? = null
    /**
     * Throws if used while _binding is null, meaning before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Created once per fragment instance, so it keeps its items when the view is destroyed and
     * recreated.
     */
    private val reserveMessageListAdapter = ReserveMessageListAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentReserveMessageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment no longer holds the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        // The first load uses the default isRefresh false, so the full-screen progress bar is
        // shown.
        requestMessageList()
    }

    private fun initView() {
        binding.backImageView.setOnClickListener {
            finish()
        }
        binding.itemListSwipeLayout.setColorSchemeResources(R.color.colorAccent)
        binding.itemListSwipeLayout.setOnRefreshListener {
            // Passing true keeps the progress bar hidden, since the swipe layout shows its own
            // spinner, and a failed refresh leaves the current list on screen.
            requestMessageList(true)
        }
        binding.addReserveMessageButton.setOnClickListener {
            startReserveMessage()
        }
        binding.addMessageFab.setOnClickListener {
            startReserveMessage()
        }
        // Consumes clicks so they don't reach the views below while loading
        binding.reserveMessageListProgressBar.setOnClickListener {

        }
        val layoutManager = LinearLayoutManager(requireActivity())
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.itemListRecyclerView.layoutManager = layoutManager
        binding.itemListRecyclerView.adapter = reserveMessageListAdapter
        reserveMessageListAdapter.setItemClickListener(object :
            ReserveMessageListAdapter.MessageItemClickListener {
            override fun onItemClicked(item: ScheduleMessageListItem) {
                startReserveMessage(item.sid)
            }
        })
    }

    /**
     * With the default -1, the edit screen opens with no arguments. Only a positive sid is stored
     * under RESERVE_MESSAGE_ID, so an id of 0 is handled the same way as -1.
     */
    private fun startReserveMessage(reserveMessageId: Int = -1) {
        val fragment = ReserveMessageEditFragment()
        if (reserveMessageId > 0) {
            val bundle = Bundle()
            bundle.putInt("RESERVE_MESSAGE_ID", reserveMessageId)
            fragment.arguments = bundle
        }
        addFragment(fragment)
        // Registered after addFragment, with the edit fragment as owner. The result bundle either
        // asks for a full reload or names one removed sid.
        fragment.setFragmentResultListener("33034") { requestKey, bundle ->
            if (bundle.getBoolean("NEED_REFRESH")) {
                requestMessageList()
            } else {
                // For example, REMOVED_RID 12 removes the row whose sid is 12. If the key is
                // missing, the value is -1 and nothing changes.
                val removedMessageSid = bundle.getInt("REMOVED_RID", -1)
                if (removedMessageSid != -1) {
                    reserveMessageListAdapter.removeMessage(removedMessageSid)
                    // When the last row is removed locally, the empty state is shown without
                    // another request, the same state requestMessageList sets for an empty
                    // response.
                    if (reserveMessageListAdapter.itemCount == 0) {
                        binding.emptyLayout.visibility = View.VISIBLE
                        binding.addMessageFab.visibility = View.GONE
                        binding.itemListRecyclerView.visibility = View.GONE
                    }
                }
            }
            // Clears both the stored result and the listener under this key, so the next
            // startReserveMessage call registers fresh with nothing left over.
            clearFragmentResult("33034")
            clearFragmentResultListener("33034")
        }
    }

    private fun requestMessageList(isRefresh: Boolean = false) {
        // A refresh relies on the swipe layout's spinner instead.
        if (!isRefresh) {
            binding.reserveMessageListProgressBar.visibility = View.VISIBLE
        }
        RetroClient.instance()
            .getScheduledMessageList()
            .enqueue(object :
                RetroCallBack<ScheduleMessageListResult>() {
                override fun sendRequestSuccess(receivedData: BaseResponse) {
                    // Both indicators are reset on every outcome, so whichever one was showing
                    // gets hidden.
                    binding.reserveMessageListProgressBar.visibility = View.GONE
                    binding.itemListSwipeLayout.isRefreshing = false
                    val response = receivedData as ScheduleMessageListResult
                    // If the list is null or empty, the adapter is not updated. Any previous items
                    // stay in it but are hidden with the RecyclerView.
                    if (response.itemList.isNullOrEmpty()) {
                        binding.emptyLayout.visibility = View.VISIBLE
                        binding.addMessageFab.visibility = View.GONE
                        binding.itemListRecyclerView.visibility = View.GONE
                    } else {
                        binding.emptyLayout.visibility = View.GONE
                        binding.addMessageFab.visibility = View.VISIBLE
                        binding.itemListRecyclerView.visibility = View.VISIBLE
                        // Replaces the adapter's whole list with the new items.
                        reserveMessageListAdapter.setData(response.itemList)
                    }
                }

                override fun sendRequestFail(response: BaseResponse?) {
                    binding.reserveMessageListProgressBar.visibility = View.GONE
                    binding.itemListSwipeLayout.isRefreshing = false
                    // A failed refresh leaves the visible list as it is. A failed first load shows
                    // the empty state.
                    if (!isRefresh) {
                        binding.emptyLayout.visibility = View.VISIBLE
                        binding.addMessageFab.visibility = View.GONE
                        binding.itemListRecyclerView.visibility = View.GONE
                    }
                }
            })
    }
}
