/*
 * Shows the chat room list held by ChattingHelper and lets the user narrow it by contract status
 * and room name. Two adapters share one RecyclerView. The full-list adapter is fed by
 * ChattingHelper's load-complete, add and update callbacks. The search-result adapter is rebuilt
 * by requestSearch, and startSearch decides which adapter is attached. The status spinner writes
 * its choice into statusNameTextView, and the search reads that label text back as the filter, not
 * the spinner position. Listeners are registered in onViewCreated after initUi and removed when
 * the view is destroyed, since every callback touches the binding.
 */
package com.cydelor.mobileapp.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.recyclerview.widget.LinearLayoutManager

import com.cydelor.mobileapp.AppConstants
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.activity.MainTabActivity
import com.cydelor.mobileapp.anchorSmoothScrollToPosition
import com.cydelor.mobileapp.chatting.ChatRoomItem
import com.cydelor.mobileapp.chatting.ChattingHelper
import com.cydelor.mobileapp.chatting.SamSamUser
import com.cydelor.mobileapp.databinding.FragmentMessageBinding
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.ui.fragment.host.reservemessage.ReserveMessageFragment
import com.cydelor.mobileapp.util.CustomLogger
import com.cydelor.mobileapp.util.KoreanSearch
import com.cydelor.mobileapp.util.LoginHelper
import com.cydelor.mobileapp.util.SamSamUserInfoHelper
import com.cydelor.mobileapp.util.ToastHelper
import com.cydelor.mobileapp.util.Utils

import java.util.ArrayList

class ChattingRoomListFragment : MainBaseFragment(),
    MainTabActivity.TabFragmentEventListener,
    SamSamUserInfoHelper.IMemberInfoUpdateEventListener,
    ChattingHelper.IChattingRoomEventListener {
    /**
     * Holds the view binding only between onCreateView and onDestroyView; reading binding outside
     * that window throws, so callbacks must be unregistered before this is cleared.
     */
    private var _binding: FragmentMessageBinding? = null
    private val binding get() = _binding!!

    /**
     * Two adapters swapped on the same RecyclerView: the full room list and the filtered search
     * results.
     */
    private var chattingRoomListAdapter: ChattingRoomListAdapter? = null
    private var searchResultListAdapter: ChattingRoomListAdapter? = null
    /**
     * Main-thread handler and the pending debounced search; at most one search is pending, because
     * startSearch cancels the previous runnable first.
     */
    private val mSearchHandler = Handler(Looper.getMainLooper())
    private var mSearchRunnable: Runnable? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMessageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops any queued search so its runnable cannot reach the binding after it is set to null
        // below.
        cancelSearchRunnable()
        SamSamUserInfoHelper.removeMemberInfoUpdateEventListener(this)
        ChattingHelper.removeChattingRoomEventListener(this)
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        // Registered here and removed in onDestroyView.
        SamSamUserInfoHelper.addMemberInfoUpdateEventListener(this)
        CustomLogger.info("chattingHelper chattingRoomList addChattingRoomEventListener")
        ChattingHelper.addChattingRoomEventListener(this)
        requestList()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Repeats the unregistering already done in onDestroyView.
        SamSamUserInfoHelper.removeMemberInfoUpdateEventListener(this)
        ChattingHelper.removeChattingRoomEventListener(this)
    }

    private fun initUi() {
        // Pull-to-refresh starts disabled and is enabled only by onChattingRoomLoadCompleted after
        // a failed load, as a retry path.
        binding.chatListSwipeLayout.isEnabled = false
        binding.chatListSwipeLayout.setColorSchemeResources(R.color.colorAccent)
        binding.chatListSwipeLayout.setOnRefreshListener {
            // Hides the refresh indicator at once; while loading, chattingRoomListProgressBar is
            // shown instead.
            binding.chatListSwipeLayout.isRefreshing = false
            requestList()
        }
        if (LoginHelper.isHostViewMode()) {
            binding.reserveMessageImageView.visibility = View.VISIBLE
            binding.reserveMessageImageView.setOnClickListener {
                addFragment(ReserveMessageFragment())
            }
        } else {
            binding.reserveMessageImageView.visibility = View.GONE
        }
        val linearLayoutManager = LinearLayoutManager(requireActivity())
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.chattingRoomListRecyclerView.layoutManager = linearLayoutManager
        this.chattingRoomListAdapter = ChattingRoomListAdapter(requireActivity() as MainTabActivity)
        this.searchResultListAdapter = ChattingRoomListAdapter(requireActivity() as MainTabActivity)
        binding.chattingRoomListRecyclerView.adapter = this.chattingRoomListAdapter

        binding.statusFilterSpinner.dropDownVerticalOffset =
            Utils.convertDimenResIdToPixel(requireActivity(), R.dimen.spinner_height)
        val adapter = ArrayAdapter<String>(
            requireActivity(),
            R.layout.layout_empty_spinner,
            R.id.spinnerNameTextView
        )
        adapter.setDropDownViewResource(R.layout.layout_spinner_item)
        // Position 0 is the unfiltered entry, so spinner positions 1..n follow the status enum
        // order with UNKNOWN skipped.
        adapter.add("전체")
        for (item in AppConstants.ChattingRoomStatus.values()) {
            if (item == AppConstants.ChattingRoomStatus.UNKNOWN) {
                continue
            }
            adapter.add(item.displayText)
        }
        binding.statusFilterSpinner.adapter = adapter
        binding.statusFilterSpinner.setSelection(0, false)
        // This placeholder label is what startSearch and requestSearch treat as "no filter".
        binding.statusNameTextView.text = "계약 상태"

        binding.statusFilterSpinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The chosen status text is copied into the label, where the search reads it as
                // the filter; a filter change searches without delay.
                if (position == 0) {
                    binding.statusNameTextView.text = "계약 상태"
                } else {
                    binding.statusNameTextView.text = adapter.getItem(position).toString()
                }
                startSearch(true)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }
        binding.roomNameSearchEditText.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    if (s.isNotEmpty()) {
                        binding.keywordDeleteImageView.visibility = View.VISIBLE
                    } else {
                        binding.keywordDeleteImageView.visibility = View.GONE
                    }
                    // Typing searches through the 300 ms debounce; clearing the text with the
                    // delete icon also arrives here.
                    startSearch(false)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        binding.keywordDeleteImageView.setOnClickListener {
            binding.roomNameSearchEditText.setText("")
        }
    }

    /**
     * Chooses between the full list and a search. Example: placeholder filter and empty keyword
     * reattach the full adapter; keyword "ab" with no filter posts a search 300 ms later, and each
     * keystroke within that time cancels it and posts a new one.
     */
    private fun startSearch(isFilterChange: Boolean) {
        cancelSearchRunnable()
        var filter = binding.statusNameTextView.text.toString()
        if (filter == "계약 상태") {
            filter = ""
        }
        val keyword = binding.roomNameSearchEditText.text.toString()
        if (filter.isEmpty() && keyword.isEmpty()) {
            // With no filter and no keyword, the full list is reattached and refreshed, since it
            // may have changed while search results were shown.
            binding.chattingRoomListRecyclerView.adapter = this.chattingRoomListAdapter
            this.chattingRoomListAdapter?.notifyDataSetChanged()
        } else {
            if (isFilterChange) {
                requestSearch(filter, keyword)
            } else {
                // Filter and keyword are captured now, so the delayed search uses the values from
                // this keystroke.
                mSearchRunnable = Runnable {
                    requestSearch(filter, keyword)
                }
                mSearchHandler.postDelayed(mSearchRunnable!!, 300)
            }
        }
    }

    /**
     * Scans ChattingHelper's current list on every call. With a filter set, a room's status
     * display text must equal it. With a keyword set, the room name must contain it as a substring
     * or pass KoreanSearch.matchString.
     */
    private fun requestSearch(filter: String, keyword: String) {
        val resultList = ArrayList<ChatRoomItem>()
        for (item in ChattingHelper.getChatRoomList()) {
            if (filter.isNotEmpty() && AppConstants.ChattingRoomStatus.getStatus(item.chat_room_status).displayText != filter) {
                continue
            }
            if (keyword.isNotEmpty() && !item.room_name.contains(keyword)) {
                if (!KoreanSearch.matchString(item.room_name, keyword)) {
                    continue
                }
            }
            resultList.add(item)
        }
        // Results are applied only if the screen's inputs still equal the ones searched, so a
        // search whose inputs have since changed does not overwrite the list.
        var checkFilter = binding.statusNameTextView.text.toString()
        if (checkFilter == "계약 상태") {
            checkFilter = ""
        }
        val checkKeyword = binding.roomNameSearchEditText.text.toString()
        if (filter == checkFilter && keyword == checkKeyword) {
            binding.chattingRoomListRecyclerView.adapter = this.searchResultListAdapter
            this.searchResultListAdapter?.setData(resultList)
        }
    }

    /**
     * Can be called with nothing pending; the field is cleared either way.
     */
    private fun cancelSearchRunnable() {
        if (mSearchRunnable != null) {
            mSearchHandler.removeCallbacks(mSearchRunnable!!)
        }
        mSearchRunnable = null
    }



    /**
     * Uses the loaded list at once when ChattingHelper reports COMPLETED. Otherwise it starts a
     * load unless one is already running, and shows the progress bar until the
     * onChattingRoomLoadCompleted callback hides it.
     */
    private fun requestList() {
        val loadingState = ChattingHelper.getCurrentChattingListState()
        CustomLogger.info("chattingHelper chattingRoomList requestList : $loadingState")
        if (loadingState == ChattingHelper.ChattingRoomListLoadingStatus.COMPLETED) {
            onChattingRoomLoadCompleted()
        } else {
            if (loadingState != ChattingHelper.ChattingRoomListLoadingStatus.LOADING) {
                ChattingHelper.loadChatRoomList()
            }
            binding.chattingRoomListProgressBar.visibility = View.VISIBLE
            // A click listener makes the progress bar clickable, so it consumes taps instead of
            // passing them to views beneath it.
            binding.chattingRoomListProgressBar.setOnClickListener {
                // do nothing here
            }
        }
    }

    override fun isScrollPositionTop(): Boolean {
        val linearLayoutManager =
            binding.chattingRoomListRecyclerView.layoutManager as LinearLayoutManager
        // Gives false on an empty list, where this returns RecyclerView.NO_POSITION (-1), and
        // while the first row is only partly visible.
        val firstVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
        return firstVisibleItemPosition == 0
    }

    override fun scrollTop() {
        binding.chattingRoomListRecyclerView.anchorSmoothScrollToPosition(0)
    }

    private fun updateUivisible() {
        // The empty state follows ChattingHelper's full list, not the attached adapter, so an
        // empty search result still shows the list layout.
        if (ChattingHelper.getChatRoomList().isEmpty()) {
            binding.messageEmptyLayout.visibility = View.VISIBLE
            binding.chattingRoomListLayout.visibility = View.GONE
        } else {
            binding.messageEmptyLayout.visibility = View.GONE
            binding.chattingRoomListLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Reached from requestList and from ChattingHelper's callback, so the state is read again
     * here; any state other than COMPLETED is treated as a failed load.
     */
    override fun onChattingRoomLoadCompleted() {
        binding.chattingRoomListProgressBar.visibility = View.GONE

        val loadingState = ChattingHelper.getCurrentChattingListState()
        CustomLogger.info("chattingHelper chattingRoomList onChattingRoomLoadCompleted : $loadingState")
        if (loadingState != ChattingHelper.ChattingRoomListLoadingStatus.COMPLETED) {
            // allow retry by swipe refresh
            binding.chatListSwipeLayout.isEnabled = true
            ToastHelper.showToast1second(requireActivity(),"채팅방 목록을 가져오는데 문제가 생겼네요. 새로고침 해주세요.")
        } else {
            binding.chatListSwipeLayout.isEnabled = false
            this.chattingRoomListAdapter?.setData(ChattingHelper.getChatRoomList())
            updateUivisible()
        }
    }

    override fun onChattingRoomAdded(chatId: String, item: ChatRoomItem) {
        // Only the full-list adapter receives the new room; search results keep their contents
        // until the next search.
        this.chattingRoomListAdapter?.addItem(item)
        updateUivisible()
        binding.chattingRoomListRecyclerView.anchorSmoothScrollToPosition(0)
    }

    override fun onChattingRoomUpdated(chatId: String, item: ChatRoomItem) {
        // Both adapters get the change so an open search result shows it too, and the list then
        // scrolls back to the top.
        this.chattingRoomListAdapter?.updateItem(item)
        this.searchResultListAdapter?.updateItem(item, true)
        updateUivisible()
        binding.chattingRoomListRecyclerView.anchorSmoothScrollToPosition(0)
    }

    override fun onMemberInfoUpdated(userId: Int, member: SamSamUser) {
        // Refreshes that user's rows in both adapters.
        this.chattingRoomListAdapter?.updateMemberInfo(userId)
        this.searchResultListAdapter?.updateMemberInfo(userId)
    }

    override fun refresh(extras: Bundle?) {
    }

}
