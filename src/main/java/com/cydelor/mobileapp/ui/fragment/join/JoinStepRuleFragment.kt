/*
 * Shows the terms-agreement step that opens sign-up, with four rows (use, private info, marketing,
 * adult) that toggle their selected state and an agree-all row that sets all four at once. The
 * next button is enabled only while the use, private info and adult rows are selected. Marketing
 * is optional and is only passed on as MARKETING_AGREE to JoinStepUserInfoFragment, together with
 * the parsed view mode. The title and the progress bar's length depend on whether the mode parses
 * as HOST.
 */
package com.cydelor.mobileapp.ui.fragment.join

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydelor.mobileapp.AppConstants
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.databinding.FragmentJoinStepRuleBinding
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.util.LoginHelper.ViewMode

class JoinStepRuleFragment : MainBaseFragment() {
    private var _binding: FragmentJoinStepRuleBinding? = null
    private val binding get() = _binding!!

    /**
     * Kept as the raw argument string and parsed in initView, with "" when the argument is
     * missing.
     */
    private var viewMode: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentJoinStepRuleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            viewMode = it.getString("VIEW_MODE", "")
        }

        initView()
    }

    private fun initView() {
        binding.backImageView.setOnClickListener {
            finish()
        }

        val parsedViewMode = ViewMode.getMode(viewMode);

        // The HOST flow has a progress bar of three steps and any other mode has four. This screen
        // marks step 1 in both.
        if (parsedViewMode == ViewMode.HOST) {
            binding.titleTextView.text = getString(R.string.host_join)
            binding.joinProgressBar.max = 3
        } else {
            binding.titleTextView.text = getString(R.string.guest_join)
            binding.joinProgressBar.max = 4
        }

        binding.joinProgressBar.progress = 1

        // 체크박스 클릭 리스너
        binding.agreeAllLayout.setOnClickListener {
            // Agree-all toggles itself and copies its state to every row, so deselecting it also
            // clears the required rows and disables next.
            binding.agreeAllLayout.isSelected = !binding.agreeAllLayout.isSelected
            binding.useRuleLayout.isSelected = binding.agreeAllLayout.isSelected
            binding.privateInfoRuleLayout.isSelected = binding.agreeAllLayout.isSelected
            binding.marketingLayout.isSelected = binding.agreeAllLayout.isSelected
            binding.adultLayout.isSelected = binding.agreeAllLayout.isSelected

            binding.nextJoinButton.isEnabled = binding.agreeAllLayout.isSelected
        }

        binding.useRuleLayout.setOnClickListener {
            // Each single-row toggle recomputes agree-all and the next button through
            // updateAgreeAll.
            binding.useRuleLayout.isSelected = !binding.useRuleLayout.isSelected
            updateAgreeAll()
        }

        binding.showServiceRulesTextView.setOnClickListener {
            startWebViewFragment(AppConstants.serviceRulesUrl)
        }

        binding.privateInfoRuleLayout.setOnClickListener {
            binding.privateInfoRuleLayout.isSelected = !binding.privateInfoRuleLayout.isSelected
            updateAgreeAll()
        }

        binding.showPrivateRulesTextView.setOnClickListener {
            startWebViewFragment(AppConstants.privateRulesUrl)
        }

        binding.marketingLayout.setOnClickListener {
            binding.marketingLayout.isSelected = !binding.marketingLayout.isSelected
            updateAgreeAll()
        }

        binding.showMarketingRulesTextView.setOnClickListener {
            startWebViewFragment(AppConstants.marketingRulesUrl)
        }

        binding.adultLayout.setOnClickListener {
            binding.adultLayout.isSelected = !binding.adultLayout.isSelected
            updateAgreeAll()
        }

        // 버튼
        binding.nextJoinButton.isEnabled = false
        // The next button is disabled just above until the required rows are selected. On click it
        // forwards the parsed mode and whether marketing is currently selected.
        binding.nextJoinButton.setOnClickListener {
            val fragment = JoinStepUserInfoFragment()
            val bundle = Bundle()
            bundle.putString("VIEW_MODE", parsedViewMode.toString())
            bundle.putBoolean("MARKETING_AGREE", binding.marketingLayout.isSelected)
            fragment.arguments = bundle

            addFragment(fragment)
        }
    }

    /**
     * For example, with use, private info and adult selected but marketing not, next is enabled
     * while agree-all stays unselected. Selecting marketing then also selects agree-all.
     */
    private fun updateAgreeAll() {
        // 마케팅 동의는 선택 항목이라 다음 버튼 활성화 조건에서 제외
        val isAllChecked = binding.adultLayout.isSelected && binding.useRuleLayout.isSelected &&
                binding.privateInfoRuleLayout.isSelected

        // Agree-all appears selected only when all four rows are, including the optional marketing
        // row.
        binding.agreeAllLayout.isSelected = isAllChecked && binding.marketingLayout.isSelected
        binding.nextJoinButton.isEnabled = isAllChecked
    }
}
