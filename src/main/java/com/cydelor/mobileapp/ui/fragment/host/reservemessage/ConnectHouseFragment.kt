/*
 * Lets the user pick houses from a searchable, refreshable list and returns the chosen set to
 * whoever opened this screen. Arguments supply an id used as the "sid" filter and a prior
 * selection. The selection is seeded before the first request, so the callback can mark those
 * houses as checked. Each request sends the search text and id and passes the response to
 * ConnectHouseRequestCallback, which fills the adapter and sets the empty state and add button.
 * Toggles from the adapter add to or remove from selectedHouseList, and pressing add posts that
 * list as a fragment result and closes the screen.
 */
package com.cydelor.mobileapp.ui.fragment.host.reservemessage

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.databinding.FragmentHouseSelectBinding
import com.cydelor.mobileapp.network.RetroClient
import com.cydelor.mobileapp.network.model.ConnectedHouseItem
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.util.ProgressDialogHelper
import com.cydelor.mobileapp.util.Utils
import java.util.HashMap

class ConnectHouseFragment : MainBaseFragment() {
    /**
     * Read binding only between onCreateView and onDestroyView; outside that window _binding is
     * null and the !! throws.
     */
    private var _binding: FragmentHouseSelectBinding? = null

    val binding get() = _binding!!

    /**
     * Public so the request callback can push the fetched houses into it.
     */
    val houseListAdapter = ConnectableHouseListAdapter()

    /**
     * -1 means no id was passed, and requestHouseList then leaves out the sid parameter.
     */
    private var reserveMessageId: Int = -1

    /**
     * Shared with the request callback, which checks every fetched house whose rid appears here.
     */
    val selectedHouseList = arrayListOf<ConnectedHouseItem>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentHouseSelectBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views are wired first, but the list is only filled by requestHouseList, which runs after
        // the prior selection has been copied in.
        initView()

        arguments?.let {
            reserveMessageId = it.getInt("RESERVE_MESSAGE_ID", -1)
            it.getParcelableArrayList<ConnectedHouseItem>("RESERVE_HOUSE_LIST")
                ?.let { list ->
                    selectedHouseList.addAll(list)
                }
        }
        requestHouseList()
    }

    private fun initView() {
        binding.backImageView.setOnClickListener { finish() }

        binding.roomListSwipeLayout.setColorSchemeResources(R.color.colorAccent)
        binding.roomListSwipeLayout.setOnRefreshListener {
            // A refresh skips the progress dialog because the swipe layout shows its own spinner;
            // the callback clears isRefreshing when it finishes.
            requestHouseList(true)
        }

        val layoutManager = LinearLayoutManager(requireActivity())
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.roomListRecyclerView.layoutManager = layoutManager

        binding.roomListRecyclerView.adapter = houseListAdapter

        houseListAdapter.setCallBack(object : ConnectableHouseListAdapter.OnHouseSelectedChangedCallBack {
            override fun onSelectedChanged(house: ConnectedHouseItem) {
                // The adapter flips isConnected before calling back, so 1 means the house was just
                // checked.
                if (house.isConnected == 1) {

                    selectedHouseList.add(house)
                } else {
                    // Matches by rid, not by identity, because entries from the arguments are
                    // different objects from the ones in a new response; the return ends the loop
                    // after the first match is removed.
                    for (existedHouse in selectedHouseList) {
                        if (existedHouse.rid == house.rid) {
                            selectedHouseList.remove(existedHouse)
                            return
                        }
                    }
                }
            }
        })


        binding.addButton.setOnClickListener {
            val bundle = Bundle()
            // The result carries the whole current selection, including houses from the arguments
            // that the current search did not show.
            bundle.putParcelableArrayList("RESERVE_HOUSE_LIST", selectedHouseList)

            setFragmentResult("33035", bundle)
            finish()
        }
        // Stays disabled until a response with at least one house arrives.
        binding.addButton.isEnabled = false


        // Only the search action triggers a request; returning false leaves the editor's default
        // handling in place for every action.
        binding.roomNameSearchEditText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    requestHouseList()
                    Utils.hideKeyboard(requireActivity())
                }
                else -> {
                }
            }
            false
        }

        binding.roomNameSearchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            // Shows the clear icon only while there is text to delete.
            override fun afterTextChanged(p0: Editable?) {
                p0?.let {
                    if (it.isNotEmpty()) {
                        binding.keywordDeleteImageView.visibility = View.VISIBLE
                    } else {
                        binding.keywordDeleteImageView.visibility = View.GONE
                    }
                }

            }

        })

        binding.keywordDeleteImageView.setOnClickListener {
            // Clearing hides the icon through the watcher but does not fetch the list again.
            binding.roomNameSearchEditText.setText("")
        }
    }

    private fun requestHouseList(isRefresh: Boolean = false) {
        if (!isRefresh) {
            ProgressDialogHelper.show(requireActivity())
        }

        val params = HashMap<String, String>()
        // The id is sent only when it is non-negative, so the default -1 sends no sid.
        if (reserveMessageId >= 0) {
            params["sid"] = reserveMessageId.toString()
        }

        val inputName = binding.roomNameSearchEditText.text.toString()
        // Blank or whitespace-only input is not sent, so the server gets no room name filter.
        if (!inputName.isBlank()) {
            params["room_name"] = inputName
        }

        // The callback keeps a reference to this fragment and updates its views when the response
        // arrives.
        RetroClient.instance().getConnectableHouseList(params).enqueue(
            ConnectHouseRequestCallback(isRefresh, this)
        )
    }
}
