/*
 * Shows the entry screen of the join flow for either a guest or a host, driven by the VIEW_MODE
 * argument. Only a parsed HOST mode gets the host layout and host texts. Every other value,
 * including a missing argument, gets the guest versions. The next button opens
 * JoinStepRuleFragment through addFragment, passing the parsed mode forward, and the back icon
 * calls finish.
 */
package com.cydelor.mobileapp.ui.fragment.join

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.databinding.FragmentJoinLandingPageBinding
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.util.LoginHelper

class JoinLandingPageFragment : MainBaseFragment() {

    private var _binding: FragmentJoinLandingPageBinding? = null
    private val binding get() = _binding!!

    /**
     * Holds the raw argument string; it is parsed only later, in initView.
     */
    private var viewMode = ""

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentJoinLandingPageBinding.inflate(inflater, container, false)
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

        // Must run after the arguments are read, because it parses viewMode.
        initView()
    }

    private fun initView() {
        binding.backImageView.setOnClickListener {
            finish()
        }

        // Parsed once; the same value drives the layout choice and is captured by the next-button
        // listener.
        val parsedViewMode = LoginHelper.ViewMode.getMode(viewMode)
        if (parsedViewMode == LoginHelper.ViewMode.HOST) {
            binding.hostLayout.visibility = View.VISIBLE
            binding.guestLayout.visibility = View.GONE
            binding.titleTextView.text = getString(R.string.host_join)
            binding.landingTitleTextView.text = getString(R.string.sell_house_1)
            binding.nextJoinButton.text = getString(R.string.host_join_start)
        } else {
            binding.guestLayout.visibility = View.VISIBLE
            binding.hostLayout.visibility = View.GONE
            binding.titleTextView.text = getString(R.string.guest_join)
            binding.landingTitleTextView.text = getString(R.string.find_house_1)
            binding.nextJoinButton.text = getString(R.string.guest_join_start)
        }

        binding.nextJoinButton.setOnClickListener {
            val fragment = JoinStepRuleFragment()
            val bundle = Bundle()
            // Forwards the string form of the parsed mode rather than the raw argument.
            bundle.putString("VIEW_MODE", parsedViewMode.toString())
            fragment.arguments = bundle

            // Builds a new fragment on each tap, so repeated taps add repeated screens.
            addFragment(fragment)
        }
    }
}
