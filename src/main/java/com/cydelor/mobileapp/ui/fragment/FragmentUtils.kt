/*
 * Builds and commits fragment transactions for a tabbed container, where each tab keeps a Stack of
 * string keys in tagStacks. The two add methods tag a fragment in the FragmentManager with the key
 * from getFragmentKey and can push that same key onto the tab's stack. The show/hide and remove
 * methods only change visibility or drop a fragment and never touch the stacks, so callers keep
 * the stacks in step themselves. Every transaction is committed with commitAllowingStateLoss, and
 * all but removeTargetFragment get the fade from setAnimation first. isTabLayoutGoneFragment
 * decides by fragment type whether the tab menu is hidden.
 */
package com.cydelor.mobileapp.ui.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.chatting.ChattingRoomDetailFragment
import com.cydelor.mobileapp.imagecustomgrid.ImageCustomGridFragment
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.ui.fragment.guest.BookingStartFragment
import com.cydelor.mobileapp.ui.fragment.guest.CurationFragment
import com.cydelor.mobileapp.ui.fragment.guest.FilterSelectFragment
import com.cydelor.mobileapp.ui.fragment.guest.GuestBookingDetailFragment
import com.cydelor.mobileapp.ui.fragment.guest.GuestBookingLeaveFragment
import com.cydelor.mobileapp.ui.fragment.guest.GuestSearchFragment
import com.cydelor.mobileapp.ui.fragment.guest.GuestSearchResultFragment
import com.cydelor.mobileapp.ui.fragment.guest.MyFavoriteListFragment
import com.cydelor.mobileapp.ui.fragment.guest.RecentViewRoomListFragment
import com.cydelor.mobileapp.ui.fragment.host.DepositDeferRequestFragment
import com.cydelor.mobileapp.ui.fragment.host.EditHouseInfoFragment
import com.cydelor.mobileapp.ui.fragment.host.HostHouseBookingDetailFragment
import com.cydelor.mobileapp.ui.fragment.host.ManageHouseUseScheduleFragment
import com.cydelor.mobileapp.ui.fragment.host.OptionSelectFragment
import com.cydelor.mobileapp.ui.fragment.host.reservemessage.ConnectHouseFragment
import com.cydelor.mobileapp.ui.fragment.host.reservemessage.ReserveMessageEditFragment
import com.cydelor.mobileapp.ui.fragment.host.reservemessage.ReserveMessageFragment
import com.cydelor.mobileapp.ui.fragment.join.JoinPersonalCertFragment
import com.cydelor.mobileapp.ui.fragment.join.LicenseCertFragment
import java.util.Stack

class FragmentUtils {
    companion object {

        /**
         * Only the exact string "javaClass" is recognised, and it yields a new HouseDetailFragment
         * each call; any other name returns null.
         */
        fun getFragmentInstance(fragmentName: String): MainBaseFragment? {
            return when (fragmentName) {
                "javaClass" -> {
                    HouseDetailFragment()
                }

                else -> null
            }
        }

        /** Fragments for which the tab menu is hidden */
        fun isTabLayoutGoneFragment(fragment: MainBaseFragment): Boolean {
            return try {
                // Matching is by runtime type, so subclasses of the listed fragments also hide the
                // tab menu; every other fragment keeps it.
                when (fragment) {
                    is CustomWebViewFragment,
                    is ImageCustomGridFragment,
                    is OptionSelectFragment,
                    is ChattingRoomDetailFragment,
                    is ManageHouseUseScheduleFragment,
                    is HostHouseBookingDetailFragment,
                    is GuestBookingDetailFragment, is GuestBookingLeaveFragment,
                    is MyFavoriteListFragment,
                    is RecentViewRoomListFragment,
                    is EditHouseInfoFragment,
                    is GuestSearchFragment,
                    is GuestSearchResultFragment,
                    is CurationFragment,
                    is JoinPersonalCertFragment, is LicenseCertFragment,
                    is FilterSelectFragment,
                    is ImageShowFragment,
                    is BookingStartFragment,
                    is DepositDeferRequestFragment,
                    is ReserveMessageFragment,
                    is ReserveMessageEditFragment,
                    is ConnectHouseFragment,
                    is HouseDetailFragment
                    -> {
                        true
                    }
                    else -> false
                }
            } catch (e: Exception) {
                false
            }
        }
        // Fade transition for fragment changes
        private fun setAnimation(fragmentTransition: FragmentTransaction) {
            // Only enter and exit animations are set; this two-argument form gives no pop
            // animations, and none of these transactions calls addToBackStack.
            fragmentTransition.setCustomAnimations(
                R.anim.fragment_fade_in,
                R.anim.fragment_fade_out
            )
        }
        /**
         * Builds a per-instance key such as "HouseDetailFragment:123456" from the class's simple
         * name and the hash code; it serves both as the FragmentManager tag and as the tab stack
         * entry, so the two stay matched.
         */
        fun getFragmentKey(fragment: Fragment): String {
            return "${fragment::class.simpleName}:${fragment.hashCode()}"
        }

        // Adds the first fragment of a tab
        fun addInitialTabFragment(
            fragmentManager: FragmentManager,
            tagStacks: Map<String, Stack<String>>,
            tag: String,
            fragment: Fragment,
            layoutId: Int,
            shouldAddToStack: Boolean
        ) {
            val fragmentTransition: FragmentTransaction = fragmentManager.beginTransaction()
            val key: String = getFragmentKey(fragment)
            setAnimation(fragmentTransition)
            // Nothing is hidden here, so any fragment already in layoutId stays visible
            // underneath.
            fragmentTransition.add(layoutId, fragment, key).commitAllowingStateLoss()
            if (shouldAddToStack) {
                // tag must already have a stack in tagStacks or the !! throws
                // NullPointerException; the key is pushed as soon as the commit is scheduled,
                // before the transaction has actually run.
                tagStacks[tag]!!.push(key)
            }
        }

        // Adds a new fragment on top of the current one, hiding the previous
        fun addShowHideFragment(
            fragmentManager: FragmentManager,
            tagStacks: Map<String, Stack<String>>,
            tag: String,
            show: Fragment,
            hide: Fragment?,
            layoutId: Int,
            shouldAddToStack: Boolean
        ) {
            val fragmentTransition: FragmentTransaction = fragmentManager.beginTransaction()
            val key: String = getFragmentKey(show)
            setAnimation(fragmentTransition)
            fragmentTransition.add(layoutId, show, key).show(show)
            // A null hide just adds the new fragment on top, as when nothing is showing yet.
            if (hide != null) {
                fragmentTransition.hide(hide)
            }
            // This does not throw after the activity has saved its state, but the change can then
            // be lost if the activity is recreated.
            fragmentTransition.commitAllowingStateLoss()
            if (shouldAddToStack) {
                // The key is pushed only when shouldAddToStack is true, under the same tagStacks
                // precondition as addInitialTabFragment.
                tagStacks[tag]!!.push(key)
            }
        }

        // Switches the visible tab fragment
        fun showHideTabFragment(fragmentManager: FragmentManager, show: Fragment, hide: Fragment?) {
            // Only visibility changes; nothing is added, removed or pushed, so each tab's
            // fragments stay alive while another tab is shown.
            val fragmentTransition: FragmentTransaction = fragmentManager.beginTransaction()
            setAnimation(fragmentTransition)
            if (hide != null) {
                fragmentTransition.hide(hide)
            }
            fragmentTransition.show(show).commitAllowingStateLoss()
        }
        /**
         * Removing one fragment and showing another in a single transaction lets the fade play on
         * both at once; a null removeFragment just shows show, and the tab's stack is not popped
         * here.
         */
        fun removeFragment(
            fragmentManager: FragmentManager,
            show: Fragment,
            removeFragment: Fragment?
        ) {
            val fragmentTransition: FragmentTransaction = fragmentManager.beginTransaction()
            setAnimation(fragmentTransition)
            if (removeFragment != null) {
                fragmentTransition.remove(removeFragment)
            }
            fragmentTransition.show(show).commitAllowingStateLoss()
        }
        // Removes the given fragment without animation
        fun removeTargetFragment(
            fragmentManager: FragmentManager,
            removeFragment: Fragment
        ) {
            val fragmentTransition: FragmentTransaction = fragmentManager.beginTransaction()
            // No other fragment is shown, so the caller decides what becomes visible afterwards.
            fragmentTransition.remove(removeFragment).commitAllowingStateLoss()
        }
    }
}
