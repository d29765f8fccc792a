/*
 * Shows the screen that follows a completed sign-up. It reads the mode and id from the arguments
 * and shows either the guest or the host layout. It then immediately passes a mode-specific survey
 * URL to startWebViewFragment. If that call throws, the exception is logged and the root layout is
 * made visible, and it is made visible again whenever the fragment is un-hidden. The start button
 * closes the host activity with RESULT_OK, and back presses are swallowed.
 */
package com.cydelor.mobileapp.ui.fragment.join

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydelor.mobileapp.AppConstants
import com.cydelor.mobileapp.databinding.FragmentJoinCompleteBinding
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.util.CustomLogger
import com.cydelor.mobileapp.util.LoginHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class JoinCompleteFragment : MainBaseFragment() {
    private var _binding: FragmentJoinCompleteBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; touching it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Stays GUEST when the fragment has no arguments.
     */
    private var viewMode = LoginHelper.ViewMode.GUEST
    private var userId = 0

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentJoinCompleteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            val modeName = it.getString("VIEW_MODE", "")
            viewMode = LoginHelper.ViewMode.getMode(modeName)
            userId = it.getInt("UID")
        }

        // Any mode other than GUEST shows the host layout here.
        if (viewMode == LoginHelper.ViewMode.GUEST) {
            binding.guestCompleteLayout.visibility = View.VISIBLE
            binding.hostCompleteLayout.visibility = View.GONE
        } else {
            binding.hostCompleteLayout.visibility = View.VISIBLE
            binding.guestCompleteLayout.visibility = View.GONE
        }

        // Runs on every view creation, so recreating the view opens the survey again.
        startSurvey()

        binding.startButton.setOnClickListener {
            requireActivity().apply {
                // Tells the activity that launched this one that the flow succeeded, before
                // closing it.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    private fun startSurvey() {
        // Launched on the main dispatcher, so the catch block can update views directly.
        CoroutineScope(Dispatchers.Main).launch {
            // Only HOST picks the host survey and every other mode gets the guest one, which
            // differs from the GUEST-only check that chooses the layout.
            val surveyUrl = if (viewMode == LoginHelper.ViewMode.HOST) AppConstants.hostSurveyPageUrl
            else AppConstants.guestSurveyPageUrl

            try {
                startWebViewFragment(surveyUrl)
            } catch (e: Exception) {
                CustomLogger.logException(e)
                // Falls back to showing the completion content when the survey screen could not be
                // opened.
                binding.rootLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Makes sure the completion content shows each time the fragment becomes visible again.
        if (!hidden) {
            binding.rootLayout.visibility = View.VISIBLE
        }
    }

    // Back navigation is consumed on the completion screen
    override fun onBackPressed(): Boolean {
        return true
    }
}
