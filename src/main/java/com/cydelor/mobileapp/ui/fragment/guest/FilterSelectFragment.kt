/*
 * Shows a search-filter screen and hands the chosen filters back to its caller as a
 * string-to-string map under the "MAP_DATA" key. A map passed in the arguments is read first and
 * used to preselect the toggle layouts and the price range slider. Each filter option lives only
 * in its layout's isSelected flag, which click listeners flip and the reset and apply buttons
 * read. When the user applies, the selections are turned back into the same keys and value formats
 * that were read, sent with setFragmentResult, and the base class finish() is called.
 */
package com.cydelor.mobileapp.ui.fragment.guest

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.setFragmentResult
import com.google.android.material.slider.RangeSlider
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.databinding.FragmentSearchFilterBinding
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.util.CustomLogger

class FilterSelectFragment : MainBaseFragment() {

    /**
     * Holds the binding only between onCreateView and onDestroyView, so the view tree is not kept
     * alive after it is destroyed.
     */
    private var _binding: FragmentSearchFilterBinding? = null
    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView, so every
     * caller below must run while the view exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSearchFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Default slider range used when there are no arguments or the map lacks the fee keys.
        var minValue = 0
        var maxValue = 100
        arguments?.let {
            // A missing key gives null and skips preselection, but a stored value that is not a
            // HashMap makes the cast throw.
            val hashMap = it.getSerializable("MAP_DATA") as HashMap<String, String>?
            CustomLogger.info("hashMap : $hashMap")
            hashMap?.let {
                // Runs before initView, which is fine because it only sets selection state and
                // fonts, and listeners are attached afterwards.
                updateFilterOption(it)
                // Slider values are in units of 10,000
                minValue = hashMap["min_using_fee"]?.toInt()?.div(10000) ?: 0
                maxValue = hashMap["max_using_fee"]?.toInt()?.div(10000) ?: 100
            }
        }

        // initView must run before setValues so the step size of 10 is already set when the
        // incoming values are applied.
        initView()

        binding.rangeSlider.setValues(minValue.toFloat(), maxValue.toFloat())
        updateSliderText()
    }

    /**
     * Restores the selection state from a map in the format that the apply button writes, so a
     * filter can be reopened with its previous choices shown.
     */
    private fun updateFilterOption(hashMap: HashMap<String, String>) {
        hashMap["room_cnt"]?.let {
            // A value such as "one,three_plus" selects each listed room option, while unknown
            // tokens are ignored; the else branch handles a single value with the same mapping.
            if (it.contains(",")) {
                val roomCntArray = it.split(",")
                for (roomCnt in roomCntArray) {
                    when (roomCnt) {
                        "one" -> {
                            binding.roomOneLayout.isSelected = true
                            binding.roomOneImageView.visibility = View.VISIBLE
                        }
                        "two" -> {
                            binding.roomTwoLayout.isSelected = true
                            binding.roomTwoImageView.visibility = View.VISIBLE
                        }
                        "three_plus" -> {
                            binding.roomThreeLayout.isSelected = true
                            binding.roomThreeImageView.visibility = View.VISIBLE
                        }
                    }
                }
            } else {
                when (it) {
                    "one" -> {
                        binding.roomOneLayout.isSelected = true
                        binding.roomOneImageView.visibility = View.VISIBLE
                    }
                    "two" -> {
                        binding.roomTwoLayout.isSelected = true
                        binding.roomTwoImageView.visibility = View.VISIBLE
                    }
                    "three_plus" -> {
                        binding.roomThreeLayout.isSelected = true
                        binding.roomThreeImageView.visibility = View.VISIBLE
                    }
                }
            }
        }

        // For these flag keys only the presence of the key matters, so any stored value, even
        // "false", selects the option.
        hashMap["longterm_discount"]?.let {
            binding.longTermDiscountLayout.isSelected = true
        }

        hashMap["early_discount"]?.let {
            binding.earlyEnterDiscountLayout.isSelected = true
        }

        hashMap["animal"]?.let {
            binding.petLayout.isSelected = true
            updateTextSelected(true, binding.petTextView)
        }

        hashMap["parking_place"]?.let {
            binding.parkingLayout.isSelected = true
            updateTextSelected(true, binding.parkTextView)
        }

        hashMap["subway"]?.let {
            binding.subwayNearLayout.isSelected = true
            updateTextSelected(true, binding.subwayTextView)
        }

        // Property types are stored as the text of string resources, so matching uses getString
        // and gives the same result as the values written on apply.
        hashMap["property_type"]?.let {
            if (it.contains(",")) {
                val propertyTypeArray = it.split(",")
                for (propertyType in propertyTypeArray) {
                    if (propertyType == getString(R.string.opistel)) {
                        binding.opistelLayout.isSelected = true
                        updateTextSelected(true, binding.opistelTextView)
                    } else if (propertyType == getString(R.string.apt)) {
                        binding.aptLayout.isSelected = true
                        updateTextSelected(true, binding.aptTextView)
                    } else if (propertyType == getString(R.string.multi_part)) {
                        binding.multiPartLayout.isSelected = true
                        updateTextSelected(true, binding.multipartTextView)
                    } else if (propertyType == getString(R.string.hotel)) {
                        binding.hotelLayout.isSelected = true
                        updateTextSelected(true, binding.hotelTextView)
                    }
                }
            } else {
                if (it == getString(R.string.opistel)) {
                    binding.opistelLayout.isSelected = true
                    updateTextSelected(true, binding.opistelTextView)
                } else if (it == getString(R.string.apt)) {
                    binding.aptLayout.isSelected = true
                    updateTextSelected(true, binding.aptTextView)
                } else if (it == getString(R.string.multi_part)) {
                    binding.multiPartLayout.isSelected = true
                    updateTextSelected(true, binding.multipartTextView)
                } else if (it == getString(R.string.hotel)) {
                    binding.hotelLayout.isSelected = true
                    updateTextSelected(true, binding.hotelTextView)
                }
            }
        }
    }

    /**
     * Attaches all listeners and slider settings; every toggle only flips its own isSelected flag,
     * and the apply handler reads those flags later.
     */
    private fun initView() {

        binding.closeImageView.setOnClickListener {
            finish()
        }

        binding.roomOneLayout.setOnClickListener {
            // Flipping isSelected both changes the layout's selected look and serves as the stored
            // value for this option.
            it.isSelected = !it.isSelected
            binding.roomOneImageView.visibility = if (it.isSelected) View.VISIBLE else View.GONE
        }

        binding.roomTwoLayout.setOnClickListener {
            it.isSelected = !it.isSelected
            binding.roomTwoImageView.visibility = if (it.isSelected) View.VISIBLE else View.GONE
        }

        binding.roomThreeLayout.setOnClickListener {
            it.isSelected = !it.isSelected
            binding.roomThreeImageView.visibility = if (it.isSelected) View.VISIBLE else View.GONE
        }

        // The discount options change only the selected flag, with no check mark or bold text like
        // the other options.
        binding.longTermDiscountLayout.setOnClickListener {
            it.isSelected = !it.isSelected
        }

        binding.earlyEnterDiscountLayout.setOnClickListener {
            it.isSelected = !it.isSelected
        }

        binding.petLayout.setOnClickListener {
            it.isSelected = !it.isSelected
            updateTextSelected(it.isSelected, binding.petTextView)
        }

        binding.parkingLayout.setOnClickListener {
            it.isSelected = !it.isSelected
            updateTextSelected(it.isSelected, binding.parkTextView)
        }

        binding.opistelLayout.setOnClickListener {
            it.isSelected = !it.isSelected
            updateTextSelected(it.isSelected, binding.opistelTextView)
        }

        binding.aptLayout.setOnClickListener {
            it.isSelected = !it.isSelected
            updateTextSelected(it.isSelected, binding.aptTextView)
        }

        binding.multiPartLayout.setOnClickListener {
            it.isSelected = !it.isSelected
            updateTextSelected(it.isSelected, binding.multipartTextView)
        }

        binding.hotelLayout.setOnClickListener {
            it.isSelected = !it.isSelected
            updateTextSelected(it.isSelected, binding.hotelTextView)
        }

        binding.subwayNearLayout.setOnClickListener {
            it.isSelected = !it.isSelected
            updateTextSelected(it.isSelected, binding.subwayTextView)
        }

        // With a step of 10 the thumbs snap to multiples of 10, which multiplied by 10000 gives
        // fees in steps of 100000.
        binding.rangeSlider.stepSize = 10f
        binding.rangeSlider.setCustomThumbDrawable(R.drawable.circle_white_stroke_gray200)
        // The thumb label shows the integer slider value followed by the same unit suffix that
        // updateSliderText uses.
        binding.rangeSlider.setLabelFormatter { value ->
            "${value.toInt()}만"
        }

        binding.rangeSlider.addOnChangeListener { rangeSlider, _, _ ->
        }

        binding.rangeSlider.addOnSliderTouchListener(object : RangeSlider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: RangeSlider) {
            }

            override fun onStopTrackingTouch(slider: RangeSlider) {
                // Reads the thumbs only when a drag ends, so the adjustment below and the text
                // update happen once per gesture.
                val minValue = slider.values[0].toInt()
                val maxValue = slider.values[1].toInt()

                // Keep the two thumbs at least one step apart
                if (minValue == maxValue) {
                    // Both thumbs on 100 cannot move up, so the lower one drops to 90; any other
                    // shared value, such as 50, pushes the upper one to 60.
                    if (minValue == 100) {
                        binding.rangeSlider.values = arrayListOf(minValue.toFloat()-10, maxValue.toFloat())
                    } else {
                        binding.rangeSlider.values = arrayListOf(minValue.toFloat(), maxValue.toFloat()+10)
                    }
                }

                updateSliderText()
            }
        })

        // Clears every option and puts the slider back to 0..100, the same defaults used when no
        // arguments are given.
        binding.resetFilterTextView.setOnClickListener {
            binding.roomOneLayout.isSelected = false
            binding.roomTwoLayout.isSelected = false
            binding.roomThreeLayout.isSelected = false

            binding.roomOneImageView.visibility = View.GONE
            binding.roomTwoImageView.visibility = View.GONE
            binding.roomThreeImageView.visibility = View.GONE

            // Setting values in code does not go through the touch listener, so the text has to be
            // updated here.
            binding.rangeSlider.values = arrayListOf(0f, 100f)
            updateSliderText()

            binding.longTermDiscountLayout.isSelected = false
            binding.earlyEnterDiscountLayout.isSelected = false
            binding.petLayout.isSelected = false
            binding.parkingLayout.isSelected = false

            binding.opistelLayout.isSelected = false
            binding.aptLayout.isSelected = false
            binding.multiPartLayout.isSelected = false
            binding.hotelLayout.isSelected = false
            binding.subwayNearLayout.isSelected = false

            updateTextSelected(false, binding.petTextView)
            updateTextSelected(false, binding.parkTextView)
            updateTextSelected(false, binding.opistelTextView)
            updateTextSelected(false, binding.aptTextView)
            updateTextSelected(false, binding.multipartTextView)
            updateTextSelected(false, binding.hotelTextView)
            updateTextSelected(false, binding.subwayTextView)
        }

        binding.applyTextView.setOnClickListener {
            // Only selected options are written as keys; unselected ones are left out, which
            // updateFilterOption reads back as not selected.
            val hashMap = HashMap<String, String>()
            if (binding.roomOneLayout.isSelected || binding.roomTwoLayout.isSelected || binding.roomThreeLayout.isSelected) {
                val roomCntString = buildString {
                    if (binding.roomOneLayout.isSelected) {
                        append(",one")
                    }
                    if (binding.roomTwoLayout.isSelected) {
                        append(",two")
                    }
                    if (binding.roomThreeLayout.isSelected) {
                        append(",three_plus")
                    }
                }
                // The leading comma is dropped, e.g. one and three plus selected builds
                // ",one,three_plus" and stores "one,three_plus".
                hashMap["room_cnt"] = roomCntString.replaceFirst(",", "")
            }
            // Turns slider units back into fees, e.g. values 30 and 70 give "300000" and "700000";
            // both fee keys are always written.
            val minUsingFee = binding.rangeSlider.values[0].toInt() * 10000
            val maxUsingFee = binding.rangeSlider.values[1].toInt() * 10000
            hashMap["min_using_fee"] = minUsingFee.toString()
            hashMap["max_using_fee"] = maxUsingFee.toString()
            if (binding.longTermDiscountLayout.isSelected) {
                hashMap["longterm_discount"] = "true"
            }
            if (binding.earlyEnterDiscountLayout.isSelected) {
                hashMap["early_discount"] = "true"
            }
            if (binding.petLayout.isSelected) {
                hashMap["animal"] = "true"
            }
            if (binding.parkingLayout.isSelected) {
                hashMap["parking_place"] = "true"
            }
            if (binding.subwayNearLayout.isSelected) {
                hashMap["subway"] = "true"
            }
            if (binding.opistelLayout.isSelected || binding.aptLayout.isSelected || binding.multiPartLayout.isSelected || binding.hotelLayout.isSelected) {
                val propertyTypeString = buildString {
                    if (binding.opistelLayout.isSelected) {
                        append(",").append(getString(R.string.opistel))
                    }
                    if (binding.aptLayout.isSelected) {
                        append(",").append(getString(R.string.apt))
                    }
                    if (binding.multiPartLayout.isSelected) {
                        append(",").append(getString(R.string.multi_part))
                    }
                    if (binding.hotelLayout.isSelected) {
                        append(",").append(getString(R.string.hotel))
                    }
                }
                // The same leading-comma removal as room_cnt, so a single choice is stored without
                // any comma.
                hashMap["property_type"] = propertyTypeString.replaceFirst(",", "")
            }
            val bundle = Bundle().apply {
                putSerializable("MAP_DATA", hashMap)
            }
            // The bundle goes to whichever listener is registered for this request key, which must
            // use the same "MAP_DATA" key to read the map.
            setFragmentResult("33020", bundle)
            finish()
        }
    }

    /**
     * Bold keeps the view's current typeface as the base, while normal passes null, so the default
     * typeface family is used again.
     */
    private fun updateTextSelected(isSelected: Boolean, textView: TextView) {
        if (isSelected) {
            textView.setTypeface(textView.typeface, Typeface.BOLD)
        } else {
            textView.setTypeface(null, Typeface.NORMAL)
        }
    }

    /**
     * Shows the slider's current range as text, e.g. 30 and 100 give "30만 ~ 100만 +".
     */
    private fun updateSliderText() {
        val minValue = binding.rangeSlider.values[0].toInt()
        val maxValue = binding.rangeSlider.values[1].toInt()

        // A "+" is added only when the upper thumb is at 100, the top of the range this screen
        // uses.
        val maxValueText = if (maxValue == 100) "${maxValue}만 +" else "${maxValue}만"

        val text = "${minValue}만 ~ ${maxValueText}"
        binding.selectedPriceRangeTextView.text = text
    }
}
