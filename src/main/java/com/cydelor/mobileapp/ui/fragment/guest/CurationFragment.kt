/*
 * Shows a paged two-column grid of rooms for one theme, with a filter chip row, a sort spinner and
 * a keyword/date search panel. Every query parameter lives in requestHashMap, which the filter
 * screen result, the search button and requestSearch all write into before it is sent to
 * getSearchResult. A fresh search resets the offset and bumps searchGeneration so replies to older
 * requests are dropped, while scrolling near the end sends a load-more request that appends from
 * the current list size. The loadMoreIng and hasNextData flags keep scrolling from firing
 * duplicate or pointless page requests.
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
import androidx.core.view.isVisible
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.calendar.CalendarDialog
import com.cydelor.mobileapp.calendar.setTextColorRes
import com.cydelor.mobileapp.databinding.FragmentCurationListBinding
import com.cydelor.mobileapp.network.RetroCallBack
import com.cydelor.mobileapp.network.RetroClient
import com.cydelor.mobileapp.network.model.BaseResponse
import com.cydelor.mobileapp.network.model.RoomSearchResult
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.ui.dialog.WeekSelectDialog
import com.cydelor.mobileapp.util.AirBridgeHelper
import com.cydelor.mobileapp.util.ProgressDialogHelper
import com.cydelor.mobileapp.util.TimeUtils
import com.cydelor.mobileapp.util.Utils
import java.time.LocalDate

class CurationFragment : MainBaseFragment() {
    private var _binding: FragmentCurationListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it after _binding is cleared
     * throws.
     */
    private val binding get() = _binding!!

    /**
     * Read from the THEME_TYPE argument and re-added to requestHashMap whenever the map is
     * rebuilt, so every search stays within this theme.
     */
    var themeType = ""

    /**
     * Dates staged by the date picker; they reach requestHashMap and the adapter only when the
     * search button is pressed.
     */
    var startDate: LocalDate? = null
    var endDate: LocalDate? = null

    var curationItemListAdapter: CurationItemListAdapter? = null

    /**
     * The complete query for getSearchResult, including filters, keyword, dates, sort and the
     * start_num paging offset.
     */
    val requestHashMap = HashMap<String, String>()

    val filterItemListAdapter = FilterItemListAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCurationListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments, the title stays unset and theme_type is neither read nor put into the
        // map.
        arguments?.let {
            val title = it.getString("TITLE_TEXT")
            binding.curationTitleTextView.text = title

            themeType = it.getString("THEME_TYPE") ?: ""
            requestHashMap.put("theme_type", themeType)
        }

        binding.keywordTextView.setText(getString(R.string.room_search_hint2))
        binding.searchDateTextView.setText(getString(R.string.choose_date))

        initView()
        updateFilterLabel()
        // Initial load runs after initView so the spinner has a selection to map into the sort
        // parameter.
        requestSearch(false)
    }

    private fun initView() {
        binding.backImageView.setOnClickListener {
            finish()
        }
        binding.filterLayout.setOnClickListener {
            val targetFragment = FilterSelectFragment()
            val bundle = Bundle()
            // Sends the current query to the filter screen so it can show what is already
            // selected.
            bundle.putSerializable("MAP_DATA", requestHashMap)
            targetFragment.arguments = bundle

            addFragment(targetFragment)

            // The listener reads the edited map back from MAP_DATA and replaces the whole query
            // with it.
            targetFragment.setFragmentResultListener("33020") { requestkey, bundle ->
                @Suppress("UNCHECKED_CAST")
                val data: HashMap<String, String> = bundle.getSerializable("MAP_DATA") as HashMap<String, String>

                // clear() also removes theme_type, so it is put back straight after the copy.
                requestHashMap.clear()
                requestHashMap.putAll(data)
                requestHashMap.put("theme_type", themeType)
                updateFilterLabel()
                requestSearch(false)

                // Result and listener are cleared after one use; each open of the filter screen
                // registers a fresh listener.
                clearFragmentResult("33020")
                clearFragmentResultListener("33020")
            }
        }

        // Moves the drop-down down by the search_sort_spinner_height dimension, converted to
        // pixels.
        binding.searchSortSpinner.dropDownVerticalOffset = Utils.convertDimenResIdToPixel(requireActivity(), R.dimen.search_sort_spinner_height)
        val adapter = ArrayAdapter<String>(requireActivity(), R.layout.layout_empty_spinner, R.id.spinnerNameTextView)
        adapter.setDropDownViewResource(R.layout.layout_spinner_item)
        adapter.add(getString(R.string.sort_popular))
        adapter.add(getString(R.string.sort_low))
        adapter.add(getString(R.string.sort_high))
        adapter.add(getString(R.string.sort_recent))
        binding.searchSortSpinner.adapter = adapter
        binding.searchSortSpinner.setSelection(0, false)
        // The visible sort name is a separate text view, set here for the first selection and
        // again in onItemSelected.
        binding.searchSortNameTextView.text = binding.searchSortSpinner.selectedItem.toString()
        binding.searchSortSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                binding.searchSortNameTextView.text = adapter.getItem(position).toString()
                // Any sort change restarts from offset zero; requestSearch turns the chosen text
                // into the sort parameter.
                requestSearch(false)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        binding.filterLabelRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.filterLabelRecyclerView.adapter = filterItemListAdapter

        val gridLayoutManager = GridLayoutManager(context, 2)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // 목록이 비어 있으면 첫 항목이 두 칸을 모두 차지
                if (position == 0 && curationItemListAdapter!!.curationItemList.size == 0) {
                    return 2
                }
                return 1
            }
        }
        binding.curationListRecyclerView.layoutManager = gridLayoutManager
        binding.curationListRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // hasNextData turns false once a page comes back empty or missing, which stops
                // further paging.
                if (hasNextData == false) {
                    return
                }

                val totalCount = gridLayoutManager.itemCount
                if (totalCount == 0) {
                    return
                }
                val curationList = curationItemListAdapter?.curationItemList
                if (curationList?.size == 0) {
                    return
                }
                val count = recyclerView.childCount
                val first = gridLayoutManager.findFirstVisibleItemPosition() // 맨 위 index
                // With 40 items loaded and 10 children on screen, the threshold is 40 - 10 - 7 =
                // 23, so a first visible position of 23 or more requests the next page.
                if (first >= totalCount - count - loadMoreCheckCount) { // 마지막 아이템에 도달하기 7카드 전에 미리 로딩
                    // loadMoreIng stays true until the reply or failure arrives, so repeated
                    // scroll events send one request only.
                    if (!loadMoreIng)
                    {
                        loadMoreIng = true
                        requestSearch(true)
                    }

                }
            }
        })
        // Created with the dates at this moment, which are null at first; the search button calls
        // setDate again with the staged dates.
        curationItemListAdapter = CurationItemListAdapter(this).apply {
            setDate(startDate, endDate)
        }
        binding.curationListRecyclerView.adapter = curationItemListAdapter
        // No item animator, so setData and addData redraw the grid without change animations.
        binding.curationListRecyclerView.itemAnimator = null

        binding.searchInfoLayout.setOnClickListener {
            // Opens the search panel; it closes on search or on the close icon.
            binding.searchLayout.isVisible = true
        }

        // An empty listener makes the view clickable, so its taps are consumed rather than
        // reaching views beneath it.
        binding.searchTopView.setOnClickListener {
        }

        binding.searchEmptyView.setOnClickListener {
        }

        // Two steps: the calendar picks the start day, then the week dialog picks the end date
        // counted from it.
        binding.chooseDateLayout.setOnClickListener {
            val dialog = CalendarDialog(requireActivity())
            dialog.initCalendar(object: CalendarDialog.ICalendarDateSelectedListener {
                override fun onDateSelected(selectedDate: LocalDate)
                {
                    val weekDialog = WeekSelectDialog(requireActivity())
                    weekDialog.init(selectedDate, -1, -1, false, object: WeekSelectDialog.IEndDateSelectListener {
                        override fun onEndDateSelected(selectedWeek: Int, targetDate: LocalDate) {
                            weekDialog.dismiss()

                            startDate = selectedDate
                            endDate = targetDate

                            // Only the panel's date label is updated here; searchDateTextView
                            // copies this text when the search runs.
                            var date = TimeUtils.getDateDisplayStringyyyymmdd(startDate!!) + " ~ " + TimeUtils.getDateDisplayStringyyyymmdd(
                                endDate!!)
                            binding.chooseDateTextView.setText(date)
                            binding.chooseDateDeleteImageView.isVisible = true
                        }
                    })
                    weekDialog.show()
                }
            })
            dialog.enterPossibleDaySelectMode()
            dialog.show()
        }

        binding.chooseDateTextView.setOnClickListener {
            binding.chooseDateLayout.performClick()
        }
        binding.chooseDateDeleteImageView.setOnClickListener {
            // Clears the staged dates only; an active date filter stays in requestHashMap until
            // the next search.
            binding.chooseDateTextView.setText("")
            startDate = null
            endDate = null
            binding.chooseDateDeleteImageView.isVisible = false
        }
        binding.keywordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // The clear icon appears only while the field has text.
                    binding.keywordDeleteImageView.isVisible = it.isNotEmpty()
                }
            }
        })
        binding.keywordDeleteImageView.setOnClickListener {
            binding.keywordEditText.setText("")
        }
        binding.searchButton.setOnClickListener {
            val keyword = binding.keywordEditText.text.toString()
            // An empty keyword shows the grey hint, but "keyword" is still put into the map as an
            // empty string.
            if (keyword.isEmpty()) {
                binding.keywordTextView.setText(getString(R.string.room_search_hint2))
                binding.keywordTextView.setTextColorRes(R.color.c_777777)
            } else {
                binding.keywordTextView.setText(keyword)
                binding.keywordTextView.setTextColorRes(R.color.black)
            }
            requestHashMap.put("keyword", keyword)

            // Both dates are required; with either one missing, both date parameters are removed
            // from the query.
            if (startDate != null && endDate != null) {
                binding.searchDateTextView.setText(binding.chooseDateTextView.text.toString())
                binding.searchDateTextView.setTextColorRes(R.color.black)
                // LocalDate.toString gives ISO form, for example 2024-03-05.
                requestHashMap.put("start_date", startDate.toString())
                requestHashMap.put("end_date", endDate.toString())
            } else {
                binding.searchDateTextView.setText(getString(R.string.choose_date))
                binding.searchDateTextView.setTextColorRes(R.color.c_777777)
                requestHashMap.remove("start_date")
                requestHashMap.remove("end_date")
            }
            curationItemListAdapter?.setDate(startDate, endDate)
            binding.searchLayout.isVisible = false
            requestSearch(false)
        }
        binding.searchCloseImageView.setOnClickListener {
            binding.searchLayout.isVisible = false
        }
    }

    /**
     * Turns a room_cnt code into its label; codes other than one, two and three_plus add nothing.
     */
    private fun addRoomLabel(roomLabel: String, labelList: ArrayList<String>) {
        when(roomLabel) {
            "one" -> labelList.add("방 1개")
            "two" -> labelList.add("방 2개")
            "three_plus" -> labelList.add("방 3개 이상")
        }
    }

    /**
     * Rebuilds the chip row from requestHashMap alone, so it must run after every change to the
     * map's filter keys.
     */
    fun updateFilterLabel() {
        filterItemListAdapter.clearData()
        var labelList = ArrayList<String>()

        if (requestHashMap.get("room_cnt") != null) {
            requestHashMap.get("room_cnt")?.let {
                // room_cnt may list several codes, so "one,three_plus" gives two labels.
                if (it.contains(",")) {
                    val result = it.split(",")
                    result.forEach {
                        addRoomLabel(it, labelList)
                    }
                } else {
                    addRoomLabel(it, labelList)
                }
            }
        }
        // Fees are in won and shown in units of 10,000, so min 50000 and max 1000000 give "5만원 ~
        // 100만원".
        if (requestHashMap.get("min_using_fee") != null && requestHashMap.get("max_using_fee") != null) {
            var fliceValue = 10000

            val maxValue = requestHashMap.get("max_using_fee")!!
            val max: Int = maxValue.toInt() / fliceValue

            val minValue = requestHashMap.get("min_using_fee")
            // Integer division drops any remainder, so 15000 shows as 1.
            val min: Int = if (minValue == "0") 0 else minValue!!.toInt() / fliceValue

            // Min 0 with max 100 means the full range, so no price chip is added.
            if (min != 0 || max != 100) { // 100만원은 완전 선택
                labelList.add(min.toString() + "만원" + " ~ " + max.toString() + "만원")
            }
        }
        // These keys only need to be present; their values are never read.
        if (requestHashMap.get("longterm_discount") != null) {
            labelList.add("장기계약 할인")
        }
        if (requestHashMap.get("early_discount") != null) {
            labelList.add("빠른 입주 할인")
        }
        if (requestHashMap.get("animal") != null) {
            labelList.add("반려동물 가능")
        }
        if (requestHashMap.get("parking_place") != null) {
            labelList.add("주차 가능")
        }
        if (requestHashMap.get("subway") != null) {
            labelList.add("역세권")
        }
        // Property types are shown as their raw values, one chip per comma-separated entry.
        if (requestHashMap.get("property_type") != null) {
            requestHashMap.get("property_type")?.let {
                if (it.contains(",")) {
                    val result = it.split(",")
                    result.forEach {
                        labelList.add(it)
                    }
                } else {
                    labelList.add(it)
                }
            }
        }

        // With no labels, the filter button is shown unselected and the chip row hidden, and the
        // adapter stays empty from clearData.
        if (labelList.isNullOrEmpty()) {
            binding.filterLayout.isSelected = false
            binding.filterLabelRecyclerView.isVisible = false
            return
        }
        binding.filterLabelRecyclerView.isVisible = true
        binding.filterLayout.isSelected = true
        filterItemListAdapter.setData(labelList)
    }

    private var hasNextData: Boolean = false
    private var loadMoreIng: Boolean = false // 중복요청 방지
    private val loadMoreCheckCount = 7
    private var searchGeneration = 0
    /**
     * isLoadMore appends the next page at the current offset; false starts again from zero behind
     * a progress dialog.
     */
    fun requestSearch(isLoadMore: Boolean) {
        // The sort parameter is chosen by comparing the spinner text with the localized labels,
        // and any unmatched text counts as popular.
        var sortItem = binding.searchSortSpinner.selectedItem.toString()
        if (sortItem == getString(R.string.sort_low)) {
            requestHashMap.put("sort", "low")
        } else if (sortItem == getString(R.string.sort_high)) {
            requestHashMap.put("sort", "high")
        } else if (sortItem == getString(R.string.sort_recent)) {
            requestHashMap.put("sort", "recent")
        } else {
            requestHashMap.put("sort", "popular")
        }

        if (isLoadMore)
        {
            // Offset paging: with 20 items already shown, start_num is "20".
            requestHashMap.put("start_num", curationItemListAdapter!!.curationItemList.size.toString())
        } else
        {
            requestHashMap.put("start_num", "0")
            // Only fresh searches bump the generation, so a load-more reply is still accepted
            // unless a new search began after it was sent.
            searchGeneration++
            ProgressDialogHelper.show(requireActivity())
        }
        val generation = searchGeneration
        RetroClient.instance().getSearchResult(requestHashMap).enqueue(object : RetroCallBack<RoomSearchResult>() {
            override fun sendRequestSuccess(receivedData: BaseResponse) {
                // A reply from an older generation is ignored, so results from a superseded query
                // never overwrite newer ones.
                if (generation != searchGeneration) return
                ProgressDialogHelper.dismiss()
                loadMoreIng = false
                val searchResult = receivedData as RoomSearchResult
                searchResult.airBridgeData?.let {
                    AirBridgeHelper.sendRoomSearchData(it)
                }
                // A null or empty list sets hasNextData to false, and the adapter is then left as
                // it was.
                hasNextData = searchResult.itemList != null && searchResult.itemList?.size != 0
                searchResult?.itemList?.let {
                    if (isLoadMore) {
                        curationItemListAdapter?.addData(it)
                    } else {
                        // A fresh search replaces the list and a load-more appends to it.
                        curationItemListAdapter?.setData(it)
                    }
                }
            }

            override fun sendRequestFail(response: BaseResponse?) {
                // Stale failures are dropped as well; a current one clears loadMoreIng so a later
                // scroll can retry.
                if (generation != searchGeneration) return
                loadMoreIng = false // 중복요청 방지
                ProgressDialogHelper.dismiss()
                curationItemListAdapter?.notifyDataSetChanged()
            }
        })
    }
}
