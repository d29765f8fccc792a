/*
 * Search screen with a keyword field, an optional date range, popular keyword labels and a
 * horizontal list of recently viewed rooms. A date range is picked in two steps: a calendar dialog
 * picks the start, then a week dialog built from that start picks the end. The search button and
 * label taps both go through searchStart, which opens GuestSearchResultFragment and passes the
 * dates only when both are set. On view creation, two independent requests fill the label section
 * and the recent-room section. A failed request leaves its section untouched.
 */
package com.cydelor.mobileapp.ui.fragment.guest

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.dpizarro.autolabel.library.AutoLabelUISettings
import com.cydelor.mobileapp.AppConstants
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.calendar.CalendarDialog
import com.cydelor.mobileapp.databinding.FragmentSearchBinding
import com.cydelor.mobileapp.network.RetroCallBack
import com.cydelor.mobileapp.network.RetroClient
import com.cydelor.mobileapp.network.model.BaseResponse
import com.cydelor.mobileapp.network.model.KeywordResult
import com.cydelor.mobileapp.network.model.RoomListResult
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.ui.dialog.WeekSelectDialog
import com.cydelor.mobileapp.util.TimeUtils
import com.cydelor.mobileapp.util.Utils
import java.time.LocalDate

class GuestSearchFragment : MainBaseFragment() {

    private var _binding: FragmentSearchBinding? = null
    private val binding get() = _binding!!

    /**
     * Set together when an end date is chosen and cleared together by the delete icon; null means
     * no range is selected.
     */
    var startDate: LocalDate? = null
    var endDate: LocalDate? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getArguments()
        initView()
        requestData()
    }

    private fun initView() {
        binding.apply {
            backImageView.setOnClickListener {
                finish()
            }

            chooseDateTextView.setOnClickListener {
                // Forwards taps on the text to the layout, so both open the same dialog flow.
                chooseDateLayout.performClick()
            }

            chooseDateLayout.setOnClickListener {
                val calendarDialog = CalendarDialog(requireActivity())
                calendarDialog.initCalendar(object : CalendarDialog.ICalendarDateSelectedListener {
                    override fun onDateSelected(date: LocalDate) {
                        // Dialog callbacks can fire after the fragment is removed; returning early
                        // keeps requireActivity from being reached then.
                        if (isFragmentRemoved()) {
                            return
                        }
                        val weekSelectDialog = WeekSelectDialog(requireActivity())
                        weekSelectDialog.init(date, -1, -1, false, object: WeekSelectDialog.IEndDateSelectListener {
                            override fun onEndDateSelected(selectedWeek: Int, targetDate: LocalDate) {
                                if (isFragmentRemoved()) {
                                    return
                                }
                                weekSelectDialog.dismiss()

                                // The dates are stored only once an end date is picked. If the
                                // week dialog closes without a pick, the earlier range and its
                                // text stay as they were.
                                startDate = date
                                endDate = targetDate

                                // The shown range is the two dates formatted by TimeUtils and
                                // joined with " ~ ".
                                val dateText = "${TimeUtils.getDateDisplayStringyyyymmdd(
                                    startDate!!
                                )} ~ ${TimeUtils.getDateDisplayStringyyyymmdd(endDate!!)}"

                                chooseDateTextView.setText(dateText)
                                chooseDateDeleteImageView.visibility = View.VISIBLE
                            }
                        })
                        weekSelectDialog.show()
                    }
                })

                calendarDialog.enterPossibleDaySelectMode()
                calendarDialog.show()
            }

            searchButton.setOnClickListener {
                // The keyword goes through as typed, even if empty; searchStart decides whether
                // the dates are included.
                searchStart(keywordEditText.text.toString(), startDate, endDate)
            }

            keywordEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // The clear icon is shown only while there is text; a null Editable leaves it
                    // unchanged.
                    if(s != null) {
                        if(s.isNotEmpty()) {
                            keywordDeleteImageView.visibility = View.VISIBLE
                        } else {
                            keywordDeleteImageView.visibility = View.GONE
                        }
                    }
                }
            })

            keywordDeleteImageView.setOnClickListener {
                // Setting empty text fires afterTextChanged, which hides the clear icon.
                keywordEditText.setText("")
            }

            // Clears the range and its text, so the next search from the button sends the keyword
            // alone.
            chooseDateDeleteImageView.setOnClickListener {
                chooseDateTextView.setText("")
                chooseDateDeleteImageView.visibility = View.GONE
                startDate = null
                endDate = null
            }
        }
    }

    /**
     * START_DATE and END_DATE are added only as a pair. For example, a start date with a null end
     * gives a bundle holding only KEYWORD. Label taps call this with the keyword alone, so they
     * never carry a range even when one is selected.
     */
    private fun searchStart(keyword: String, start: LocalDate? = null, end: LocalDate? = null) {
        val searchFragment = GuestSearchResultFragment()
        val bundle = Bundle()
        bundle.putString("KEYWORD", keyword)
        if(start != null && end != null){
            bundle.putSerializable("START_DATE",start)
            bundle.putSerializable("END_DATE", end)
        }
        searchFragment.arguments = bundle
        addFragment(searchFragment)
    }

    /**
     * The two requests run independently and may finish in either order; each success fills only
     * its own section.
     */
    private fun requestData() {
        RetroClient.instance().getAppSearchTop()
            .enqueue(object : RetroCallBack<KeywordResult>() {
                override fun sendRequestSuccess(receivedData: BaseResponse) {
                    val result = receivedData as KeywordResult
                    setKeywordData(result.list)
                }

                override fun sendRequestFail(response: BaseResponse) {
                }
            })

        val param = HashMap<String, String>().apply {
            // Recently viewed rooms are requested by this device's UUID under the "uuid"
            // parameter.
            put("uuid", Utils.getDeviceUUID())
        }
        RetroClient.instance().getRecentlyView(param)
            .enqueue(object : RetroCallBack<RoomListResult>() {
                override fun sendRequestSuccess(receivedData: BaseResponse) {
                    val result = receivedData as RoomListResult
                    // The item list is cast to the interface type the adapter takes.
                    setRoomList(result.itemList as ArrayList<AppConstants.ISimpleHouseInfo>?)
                }

                override fun sendRequestFail(response: BaseResponse) {
                }
            })
    }

    /**
     * An empty or null list hides both the title and the label layout. Otherwise, the label
     * settings are applied before any label is added, one label is added per keyword, and each
     * label is then styled by hand.
     */
    private fun setKeywordData(list: ArrayList<String>?) {
        if (list.isNullOrEmpty()) {
            binding.favoriteKeywordTitle.visibility = View.GONE
            binding.favoriteKeywordLabelLayout.visibility = View.GONE
        } else {
            binding.favoriteKeywordTitle.visibility = View.VISIBLE
            binding.favoriteKeywordLabelLayout.visibility = View.VISIBLE
            val autoLabelUISettings = AutoLabelUISettings.Builder()
                .withBackgroundResource(R.drawable.rounded_corner_box_f8f8f8_bg)
                .withLabelsClickables(true)
                .withLabelPadding(0)
                .withShowCross(false)
                .withTextColor(R.color.c_333333)
                .withTextSize(R.dimen.add_label_text_size)
                .build()

            binding.favoriteKeywordLabelLayout.settings = autoLabelUISettings

            for (keyword in list) {
                binding.favoriteKeywordLabelLayout.addLabel(keyword)
            }

            // The label's text is read back from its textLabel child and searched without dates.
            binding.favoriteKeywordLabelLayout.setOnLabelClickListener {
                val textView = it.findViewById<TextView>(R.id.textLabel)
                searchStart(textView.text.toString())
            }

            // * labeltext_padding_side, labeltext_padding_top_down, labeltext_margin 은 각 라벨 뷰에 직접 적용함.
            val padding_side = resources.getDimension(R.dimen.labeltext_padding_side).toInt()
            val padding_top_down = resources.getDimension(R.dimen.labeltext_padding_top_down).toInt()
            val margin = resources.getDimension(R.dimen.labeltext_margin).toInt()

            // Each label is styled in its own try block, so a failure on one label is printed and
            // the loop moves on to the next.
            val labels = binding.favoriteKeywordLabelLayout.labels
            for (label in labels) {
                try {
                    var labelLayout = label.findViewById<LinearLayout>(R.id.ll1)
                    labelLayout.setPadding(padding_side, padding_top_down, padding_side, padding_top_down)
                    val params = labelLayout.layoutParams as LinearLayout.LayoutParams
                    params.setMargins(margin, margin, margin, margin)
                    
                    val textView = label.findViewById<TextView>(R.id.textLabel)
                    textView.includeFontPadding = false
                    textView.typeface = ResourcesCompat.getFont(requireContext(), R.font.font_medium)
                    // The size is in raw pixels from getDimensionPixelSize, so it is not scaled a
                    // second time.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, requireContext().resources.getDimensionPixelSize(
                        R.dimen.add_label_text_size).toFloat())
                } catch (e: Exception) { e.printStackTrace() }
            }
        }
    }

    /**
     * Each non-empty result builds a new layout manager and adapter rather than reusing the
     * earlier ones.
     */
    private fun setRoomList(list: ArrayList<AppConstants.ISimpleHouseInfo>?) {
        if (list.isNullOrEmpty()) {
            binding.recentlySeenTitleTextView.visibility = View.GONE
            binding.recentlySeenRecyclerView.visibility = View.GONE
        } else {
            binding.recentlySeenTitleTextView.visibility = View.VISIBLE
            binding.recentlySeenRecyclerView.visibility = View.VISIBLE
            // The layout is horizontal and not reversed, so the recent rooms scroll sideways in
            // list order.
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.recentlySeenRecyclerView.layoutManager = layoutManager
            val simpleHouseItemListAdapter =
                SimpleHouseItemListAdapter(this)
            binding.recentlySeenRecyclerView.adapter = simpleHouseItemListAdapter
            simpleHouseItemListAdapter.setData(list)
        }
    }
}
