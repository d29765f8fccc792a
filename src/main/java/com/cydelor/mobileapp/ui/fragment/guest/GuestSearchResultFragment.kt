/*
 * Runs a guest room search and shows the results in a two-column grid that loads more as the user
 * scrolls, with a keyword, a date range, filters and a sort order. The launch arguments, the
 * search overlay, the filter screen and the sort spinner all write into the shared requestHashMap.
 * requestSearch sends that map as the query parameters. A fresh search resets paging and bumps a
 * generation counter so that late responses are dropped, while a load-more request appends the
 * next page. A recommendation list is fetched once on start and handed to the same adapter.
 */
package com.cydelor.mobileapp.ui.fragment.guest

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.calendar.CalendarDialog
import com.cydelor.mobileapp.calendar.setTextColorRes
import com.cydelor.mobileapp.databinding.FragmentSearchResultBinding
import com.cydelor.mobileapp.network.RetroCallBack
import com.cydelor.mobileapp.network.RetroClient
import com.cydelor.mobileapp.network.model.BaseResponse
import com.cydelor.mobileapp.network.model.RoomListResult
import com.cydelor.mobileapp.network.model.RoomSearchResult
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.ui.dialog.WeekSelectDialog
import com.cydelor.mobileapp.util.AirBridgeHelper
import com.cydelor.mobileapp.util.ProgressDialogHelper
import com.cydelor.mobileapp.util.TimeUtils
import com.cydelor.mobileapp.util.Utils
import java.time.LocalDate

class GuestSearchResultFragment : MainBaseFragment() {

    private var _binding: FragmentSearchResultBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    internal val binding get() = _binding!!

    /**
     * Query parameters for every search request. The filter screen gets this same map and its
     * result replaces the contents wholesale, so keyword and dates must be written back
     * afterwards.
     */
    val requestHashMap = HashMap<String, String>()

    /**
     * Dates picked in the overlay. They reach requestHashMap only when the search button is tapped
     * or a filter result arrives.
     */
    var startDate: LocalDate? = null
    var endDate: LocalDate? = null
    var searchHouseItemListAdapter: SearchHouseItemListAdapter? = null
    val filterItemListAdapter = FilterItemListAdapter()

    /**
     * Becomes false when a page comes back empty, which stops the scroll listener from requesting
     * more pages.
     */
    private var hasNextData = false
    /**
     * Set before a load-more request and cleared by its response, so only one load-more is in
     * flight at a time.
     */
    private var loadMoreIng = false
    /**
     * Incremented only by fresh searches. Each response compares it with the value captured at
     * send time, so a stale fresh-search or load-more response is ignored.
     */
    private var searchGeneration = 0
    /**
     * Load more once the first visible position is within this many items of the last fully
     * scrolled window.
     */
    private val loadMoreCheckCount = 7

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSearchResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Arguments are read before initView, so the adapter created there already gets the passed
        // dates through setDate.
        arguments?.let {
            val keyword = it.getString("KEYWORD")
            startDate = it.getSerializable("START_DATE") as LocalDate?
            endDate = it.getSerializable("END_DATE") as LocalDate?
            val mapData =
                it.getSerializable("MAP_DATA") as HashMap<String, String>?

            if (keyword.isNullOrEmpty()) {
                binding.keywordTextView.text = getString(R.string.room_search_hint2)
                binding.keywordTextView.setTextColorRes(R.color.c_777777)
            } else {
                binding.keywordTextView.text = keyword
                binding.keywordTextView.setTextColorRes(R.color.black)

                // An empty keyword is left out of the map here, whereas the search button stores
                // it as an empty string.
                requestHashMap["keyword"] = keyword
            }

            if (startDate != null && endDate != null) {
                binding.searchDateTextView.text = "${
                    TimeUtils.getDateDisplayStringyyyymmdd(
                        startDate!!
                    )
                } ~ ${TimeUtils.getDateDisplayStringyyyymmdd(endDate!!)}"
                binding.searchDateTextView.setTextColorRes(R.color.black)

                requestHashMap["start_date"] = startDate.toString()
                requestHashMap["end_date"] = endDate.toString()
            } else {
                binding.searchDateTextView.text = getString(R.string.choose_date)
                binding.searchDateTextView.setTextColorRes(R.color.c_777777)
            }

            // Copied last, so keys in MAP_DATA override the keyword and dates just put.
            if (mapData != null) requestHashMap.putAll(mapData)
        }

        // initView must run before requestSearch: requestSearch reads the spinner selection and
        // uses the adapter, and both are created there.
        initView()
        initSearchLayout()
        updateFilterLabel()

        requestRecommend()
        requestSearch(false)
    }

    private fun initView() {
        binding.backImageView.setOnClickListener {
            finish()
        }

        // Applies the overlay's inputs to the summary views and to requestHashMap, then starts a
        // fresh search. Clearing the dates in the overlay only drops start_date and end_date at
        // this point.
        binding.searchButton.setOnClickListener {
            val keyword = binding.keywordEditText.text.toString()
            if (keyword.isEmpty()) {
                binding.keywordTextView.text = getString(R.string.room_search_hint2)
                binding.keywordTextView.setTextColorRes(R.color.c_777777)
            } else {
                binding.keywordTextView.text = keyword
                binding.keywordTextView.setTextColorRes(R.color.black)
            }
            requestHashMap["keyword"] = keyword

            if (startDate != null && endDate != null) {
                binding.searchDateTextView.text = binding.chooseDateTextView.text.toString()
                binding.searchDateTextView.setTextColorRes(R.color.black)

                requestHashMap["start_date"] = startDate.toString()
                requestHashMap["end_date"] = endDate.toString()
            } else {
                binding.searchDateTextView.text = getString(R.string.choose_date)
                binding.searchDateTextView.setTextColorRes(R.color.c_777777)

                requestHashMap.remove("start_date")
                requestHashMap.remove("end_date")
            }

            binding.searchLayout.visibility = View.GONE
            searchHouseItemListAdapter?.setDate(startDate, endDate)
            requestSearch(false)
        }

        // Opens the filter screen with the current map and waits for its result under key "33020".
        binding.filterLayout.setOnClickListener {
            val filterSelectFragment = FilterSelectFragment()
            val bundle = Bundle()
            bundle.putSerializable("MAP_DATA", requestHashMap)
            filterSelectFragment.arguments = bundle
            addFragment(filterSelectFragment)

            filterSelectFragment.setFragmentResultListener("33020") { resultKey, bundle ->
                var mapData = bundle.getSerializable("MAP_DATA")
                mapData = mapData as HashMap<String, String>
                // The returned map replaces every key, so the keyword is restored from the summary
                // text (the hint text counts as empty) and the dates are re-added when both are
                // set.
                requestHashMap.clear()
                requestHashMap.putAll(mapData)

                val keyword = binding.keywordTextView.text.toString()
                if (keyword.isNotEmpty() && keyword != getString(R.string.room_search_hint2)) { requestHashMap["keyword"] = keyword
                } else requestHashMap["keyword"] = ""

                if (startDate != null && endDate != null) {
                    requestHashMap["start_date"] = startDate.toString()
                    requestHashMap["end_date"] = endDate.toString()
                }

                updateFilterLabel()
                requestSearch(false)

                clearFragmentResult("33020")
                clearFragmentResultListener("33020")
            }
        }

        // Shifts the dropdown down by the spinner's height in pixels so it opens below the
        // control.
        binding.searchSortSpinner.dropDownVerticalOffset = Utils.convertDimenResIdToPixel(requireActivity(), R.dimen.search_sort_spinner_height)

        val sortSpinnerAdapter =
            ArrayAdapter<String>(
                requireActivity(),
                R.layout.layout_empty_spinner,
                R.id.spinnerNameTextView
            )
        sortSpinnerAdapter.setDropDownViewResource(R.layout.layout_spinner_item)
        sortSpinnerAdapter.add(getString(R.string.sort_popular))
        sortSpinnerAdapter.add(getString(R.string.sort_low))
        sortSpinnerAdapter.add(getString(R.string.sort_high))
        sortSpinnerAdapter.add(getString(R.string.sort_recent))

        binding.searchSortSpinner.adapter = sortSpinnerAdapter
        // The index order here is what requestSearch relies on when it maps the label to a sort
        // code.
        binding.searchSortSpinner.setSelection(0, false)
        binding.searchSortNameTextView.text = binding.searchSortSpinner.selectedItem.toString()

        binding.searchSortSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Returns when isFragmentRemoved reports true, so the binding is not touched after
                // the view is gone.
                if (isFragmentRemoved()) return
                binding.searchSortNameTextView.text = sortSpinnerAdapter.getItem(position).toString()
                requestSearch(false)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.filterLabelRecyclerView.layoutManager = linearLayoutManager
        binding.filterLabelRecyclerView.adapter = filterItemListAdapter

        val gridLayoutManager = GridLayoutManager(context, 2)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Position 0 always spans both columns. Position 1 also does when the adapter
                // holds exactly two items but no search results.
                return if (position == 0) 2
                else if (position == 1 && searchHouseItemListAdapter!!.itemCount == 2 && searchHouseItemListAdapter!!.searchResultItemList.size == 0) 2
                else 1
            }
        }
        binding.searchResultRecyclerView.layoutManager = gridLayoutManager

        binding.searchResultRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (hasNextData == false) return

                val totalItemCount = gridLayoutManager.itemCount
                // Nothing to page through while the grid or the result list is empty.
                if (totalItemCount == 0) return
                if (searchHouseItemListAdapter?.searchResultItemList?.size == 0) return

                val visibleItemCount = recyclerView.childCount
                val pastVisibleItems = gridLayoutManager.findFirstVisibleItemPosition()

                // Example: 40 items, 8 attached children, first visible position 25 gives 25 >= 40
                // - 8 - 7 = 25, so the next page is requested.
                if (pastVisibleItems >= (totalItemCount - visibleItemCount) - loadMoreCheckCount) {
                    if (loadMoreIng) {
                        return
                    }

                    loadMoreIng = true
                    requestSearch(true)
                }
            }
        })

        searchHouseItemListAdapter = SearchHouseItemListAdapter(this)
        searchHouseItemListAdapter!!.setDate(startDate, endDate)
        binding.searchResultRecyclerView.adapter = searchHouseItemListAdapter

        // Animations are disabled, so replacing or appending data does not animate the grid.
        binding.searchResultRecyclerView.itemAnimator = null
    }

    private fun initSearchLayout() {
        // Opening the overlay pre-fills it from the summary views. A summary still showing its
        // hint or placeholder text is treated as empty.
        binding.searchInfoLayout.setOnClickListener {
            binding.searchLayout.visibility = View.VISIBLE

            if (binding.keywordTextView.text == getString(R.string.room_search_hint2)) binding.keywordEditText.setText("")
            else binding.keywordEditText.setText(binding.keywordTextView.text)

            val searchDateText = binding.searchDateTextView.text
            if (searchDateText == getString(R.string.choose_date)) {
                binding.chooseDateDeleteImageView.visibility = View.GONE
                binding.chooseDateTextView.setText("")
            } else {
                binding.chooseDateDeleteImageView.visibility = View.VISIBLE
                binding.chooseDateTextView.setText(searchDateText)
            }
        }

        binding.keywordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    if (s.isNotEmpty()) binding.keywordDeleteImageView.visibility = View.VISIBLE
                    else binding.keywordDeleteImageView.visibility = View.GONE
                }
            }
        })

        binding.keywordDeleteImageView.setOnClickListener {
            binding.keywordEditText.setText("")
        }

        // Clears the chosen range locally. The search request still carries the old dates until
        // the search button is tapped.
        binding.chooseDateDeleteImageView.setOnClickListener {
            binding.chooseDateTextView.setText("")
            startDate = null
            endDate = null

            binding.chooseDateDeleteImageView.visibility = View.GONE
        }

        // Empty listeners make these views clickable, so taps on them are consumed instead of
        // reaching the views underneath.
        binding.searchTopView.setOnClickListener {}
        binding.searchEmptyView.setOnClickListener {}

        binding.searchCloseImageView.setOnClickListener {
            binding.searchLayout.visibility = View.GONE
        }

        binding.chooseDateTextView.setOnClickListener {
            binding.chooseDateLayout.performClick()
        }

        // Two-step picker: the calendar supplies the start date, then the week dialog turns it
        // into an end date. Only the overlay text and the fields are updated; nothing is searched
        // yet.
        binding.chooseDateLayout.setOnClickListener {
            val calendarDialog = CalendarDialog(requireActivity())
            calendarDialog.initCalendar(object : CalendarDialog.ICalendarDateSelectedListener {
                override fun onDateSelected(date: LocalDate) {
                    val weekSelectDialog = WeekSelectDialog(requireActivity())
                    weekSelectDialog.init(
                        date,
                        -1,
                        -1,
                        false,
                        object : WeekSelectDialog.IEndDateSelectListener {
                            override fun onEndDateSelected(selectedWeek: Int, targetDate: LocalDate) {
                                // The dialog can outlive the fragment, so binding is not used
                                // after removal.
                                if (isFragmentRemoved()) return

                                weekSelectDialog.dismiss()
                                startDate = date
                                endDate = targetDate

                                val dateText =
                                    "${TimeUtils.getDateDisplayStringyyyymmdd(startDate!!)} ~ ${TimeUtils.getDateDisplayStringyyyymmdd(endDate!!)}"
                                binding.chooseDateTextView.setText(dateText)
                                binding.chooseDateDeleteImageView.visibility = View.VISIBLE
                            }
                        })
                    weekSelectDialog.show()
                }
            })
            calendarDialog.enterPossibleDaySelectMode()
            calendarDialog.show()
        }
    }

    /**
     * Rebuilds the chips from requestHashMap keys. It must be called after any change to the map's
     * filter keys, such as a new filter result.
     */
    internal fun updateFilterLabel() {
        filterItemListAdapter.clearData()

        val filterLabelList = ArrayList<String>()

        val roomCnt = requestHashMap["room_cnt"]
        if (roomCnt != null) {
            // room_cnt may hold several comma-separated codes. Each code becomes one label, and
            // unknown codes add nothing.
            if (roomCnt.contains(",")) {
                val strings = roomCnt.split(",")
                for (s in strings) addRoomLabel(s, filterLabelList)
            } else {
                addRoomLabel(roomCnt, filterLabelList)
            }
        }

        // Both fee bounds must be integer strings, or toInt throws. Example: "300000" and "800000"
        // become 30 and 80 and add a range label. "0" and "1000000" become 0 and 100, which
        // matches the default range, so no label is added.
        if (requestHashMap["min_using_fee"] != null && requestHashMap["max_using_fee"] != null) {
            val minFeeStr = requestHashMap["min_using_fee"]
            val maxFee = requestHashMap["max_using_fee"]!!.toInt() / 10000        // 화면단위

            val minFee = if (minFeeStr == "0") 0
            else minFeeStr!!.toInt() / 10000        // 화면단위

            if (minFee != 0 || maxFee != 100)
                filterLabelList.add("${minFee}만원 ~ ${maxFee}만원")
        }

        // These flags add a label whenever the key is present, whatever its value.
        if (requestHashMap["longterm_discount"] != null) filterLabelList.add("장기계약 할인")
        if (requestHashMap["early_discount"] != null) filterLabelList.add("빠른 입주 할인")
        if (requestHashMap["animal"] != null) filterLabelList.add("반려동물 가능")
        if (requestHashMap["parking_place"] != null) filterLabelList.add("주차 가능")
        if (requestHashMap["subway"] != null) filterLabelList.add("역세권")

        // Property types are shown exactly as sent, one label per comma-separated value.
        val propertyType = requestHashMap["property_type"]
        if (propertyType != null) {
            if (propertyType.contains(",")) {
                val strings = propertyType.split(",")
                for (s in strings) filterLabelList.add(s)
            } else {
                filterLabelList.add(propertyType)
            }
        }

        // The selected state of filterLayout reflects whether any filter label was produced.
        if (filterLabelList.isEmpty()) {
            binding.filterLayout.isSelected = false
            binding.filterLabelRecyclerView.visibility = View.GONE
        } else {
            binding.filterLabelRecyclerView.visibility = View.VISIBLE
            binding.filterLayout.isSelected = true
            filterItemListAdapter.setData(filterLabelList)
        }
    }

    /**
     * Maps the three known room-count codes to labels. Any other value is ignored.
     */
    private fun addRoomLabel(roomCnt: String, filterLabelList: ArrayList<String>) {
        when (roomCnt) {
            "one" -> filterLabelList.add("방 1개")
            "two" -> filterLabelList.add("방 2개")
            "three_plus" -> filterLabelList.add("방 3개 이상")
        }
    }

    /**
     * loadMore false starts a fresh search from offset 0 with the progress dialog shown. loadMore
     * true asks for the page after the results already held.
     */
    internal fun requestSearch(loadMore: Boolean) {
        val selectedItem = binding.searchSortSpinner.selectedItem.toString()
        // The sort code is chosen by comparing the spinner's label with the string resources.
        // Anything unmatched falls back to "popular".
        if (selectedItem == getString(R.string.sort_low)) requestHashMap["sort"] = "low"
        else if (selectedItem == getString(R.string.sort_high)) requestHashMap["sort"] = "high"
        else if (selectedItem == getString(R.string.sort_recent)) requestHashMap["sort"] = "recent"
        else requestHashMap["sort"] = "popular"

        // The offset equals the number of results loaded so far. For example, 20 loaded items send
        // start_num "20".
        if (loadMore) requestHashMap["start_num"] = "${searchHouseItemListAdapter!!.searchResultItemList.size}"
        else {
            requestHashMap["start_num"] = "0"
            // Bumping the counter here invalidates any pending load-more response from the
            // previous search, because that response captured the older value.
            searchGeneration++
            ProgressDialogHelper.show(requireActivity())
        }
        val generation = searchGeneration

        RetroClient.instance().getSearchResult(requestHashMap)
            .enqueue(object : RetroCallBack<RoomSearchResult>() {
                override fun sendRequestSuccess(receivedData: BaseResponse) {
                    // A stale response returns before touching loadMoreIng or the dialog. The
                    // current search's response resets them.
                    if (generation != searchGeneration) return
                    loadMoreIng = false
                    ProgressDialogHelper.dismiss()

                    val result = receivedData as RoomSearchResult
                    result.airBridgeData?.let {
                        AirBridgeHelper.sendRoomSearchData(it)
                    }

                    // Any non-empty page allows another load, so paging stops only after a page
                    // returns null or empty.
                    hasNextData = result.itemList != null && result.itemList!!.size != 0
                    // Load-more pages are appended, while a fresh search replaces the list.
                    if (loadMore) {
                        searchHouseItemListAdapter!!.addData(result.itemList ?: ArrayList())
                    } else {
                        searchHouseItemListAdapter!!.setData(result.itemList ?: ArrayList())
                    }
                }

                override fun sendRequestFail(response: BaseResponse) {
                    if (generation != searchGeneration) return
                    loadMoreIng = false
                    ProgressDialogHelper.dismiss()
                    // On failure the data is kept and only redrawn. The loadMoreIng reset above
                    // lets scrolling retry.
                    searchHouseItemListAdapter!!.notifyDataSetChanged()
                }
            })
    }

    /**
     * Fetches recommendations once per view creation, identified by the device UUID. It is
     * independent of the search parameters and does not use the generation check.
     */
    private fun requestRecommend() {
        val map = HashMap<String, String>()
        map["type"] = "guest_home"
        map["uuid"] = Utils.getDeviceUUID()

        RetroClient.instance().getRecommendRoomList(map)
            .enqueue(object : RetroCallBack<RoomListResult>() {
                override fun sendRequestSuccess(receivedData: BaseResponse) {
                    // Dismisses the progress dialog whether or not the first search has finished.
                    ProgressDialogHelper.dismiss()
                    val result = receivedData as RoomListResult
                    // Uses a safe call because the adapter field is nullable.
                    searchHouseItemListAdapter?.setRecommendList(result)
                }

                override fun sendRequestFail(response: BaseResponse) {
                    ProgressDialogHelper.dismiss()
                }
            })
    }
}
