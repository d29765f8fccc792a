/*
 * Hosts the login flow's fragments in loginContainer, starting with LoginFragment. The
 * SESSION_EXPIRE extra is passed to that fragment as an argument. Fragments ask for navigation
 * through onFragmentInteractionCallback. That call either stacks the new fragment over a hidden
 * current one with a back-stack entry, or replaces the current one and empties the back stack.
 * Back gives the visible fragment the first chance to handle the press.
 */
package com.cydelor.mobileapp.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.databinding.ActivityLoginBinding
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.ui.fragment.LoginFragment
import com.elrivia.ministock.ui.widget.OnFragmentBackPressed

class LoginActivity : BaseActivity(), MainBaseFragment.FragmentInteractionCallback {
    private lateinit var binding: ActivityLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Defaults to false when the extra is missing.
        val autoLogin = intent.getBooleanExtra("SESSION_EXPIRE", false)
        val loginFragment = LoginFragment()
        val bundle = Bundle()
        bundle.putBoolean("SESSION_EXPIRE", autoLogin)
        loginFragment.arguments = bundle
        addFragment(loginFragment, false)
    }

    override fun onFragmentInteractionCallback(fragment: MainBaseFragment, isAdd: Boolean) {
        addFragment(fragment, isAdd)
    }

    private fun addFragment(targetFragment: Fragment, isAdd: Boolean) {
        // Read before the transaction so the fragment shown now can be hidden behind the new one.
        val containerFragment = supportFragmentManager.findFragmentById(R.id.loginContainer)
        val transaction = supportFragmentManager.beginTransaction()
        // Tags use the class name, so two instances of the same fragment class share a tag.
        val targetTag = targetFragment::class.simpleName
        if (isAdd) {
            // The hidden fragment keeps its state, and the back-stack entry lets Back undo both
            // the add and the hide.
            transaction.add(R.id.loginContainer, targetFragment, targetTag)
            if (containerFragment != null) {
                transaction.hide(containerFragment)
            }
            transaction.addToBackStack(null)
        } else {
            transaction.replace(R.id.loginContainer, targetFragment, targetTag)
            try {
                if (supportFragmentManager.backStackEntryCount > 0) {
                    // Pops every entry immediately so the replacing fragment becomes the new root.
                    // Exceptions are printed and ignored.
                    supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        transaction.commitAllowingStateLoss()
        // Runs the commit at once so findFragmentById sees the new fragment right away.
        supportFragmentManager.executePendingTransactions()
    }

    override fun onBackPressed() {
        // With no entries, only the root fragment is showing, so the activity closes.
        if (supportFragmentManager.backStackEntryCount == 0) {
            finish()
            return
        }
        val findFragmentById = supportFragmentManager.findFragmentById(R.id.loginContainer)
        if (findFragmentById is OnFragmentBackPressed) {
            // A true result means the fragment consumed the press.
            if (findFragmentById.onBackPressed()) {
                return
            }
        }
        // This goes through BaseActivity, which sends a task-root press to BackClickEventHandler
        // and otherwise uses the default handling.
        super.onBackPressed()
    }
}
