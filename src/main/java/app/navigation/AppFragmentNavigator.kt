package app.navigation

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import animators.FragmentTransactionAnimator
import commands.BackToKey
import jo.e_2
import jo.h_2
import jo.k_2
import ko.b_2
import ko.d_2
import logging.AppLogger
import mobi.garlavel.navigation.NavigationFragment

class AppFragmentNavigator(
        activity: FragmentActivity,
        @IdRes containerId: Int,
        private val animators: List<FragmentTransactionAnimator>
) : b_2(activity, containerId), HasPendingCommands {

    /**
     * An IllegalStateException, thrown either by the base handling or by the o().k0() that follows
     * it, is logged instead of crashing. Other exceptions still propagate.
     */
    override fun a(commands: Array<out e_2>) {
        try {
            super.a(commands)
            o().k0()
        } catch (e: IllegalStateException) {
            AppLogger.logException(e)
        }
    }

    override fun hasPendingCommands() = !p().isEmpty()

    override fun d(command: e_2) {
        if (command is BackToKey) {
            removeFragmentForKey(command)
        } else {
            super.d(command)
        }
    }

    /**
     * If the topmost fragment is a NavigationFragment with its own child back stack, back goes to
     * that fragment first.
     */
    override fun e() {
        val fragments = o().fragments
        val fragment = findNavigationFragment(fragments)
        if (fragment != null && fragment.childFragmentManager.backStackEntryCount > 0) {
            fragment.navigationConfig.back()
        } else {
            super.e()
        }
    }

    override fun l(command: e_2, error: RuntimeException) {
        AppLogger.logError("Error on apply command $command", error)
        super.l(command, error)
    }

    override fun m(command: h_2) {
        val screen = command.a()
        if (screen !is d_2) {
            super.m(command)
        } else {
            // When nothing is shown and p() is empty, the first d_2 screen goes through
            // q(k_2(screen)) instead of the default handling.
            if (p().isEmpty() && o().fragments.isEmpty()) {
                q(k_2(screen))
            } else {
                super.m(command)
            }
        }
    }

    /**
     * The first applicable animator wins, so list order sets priority. If none applies, a warning
     * is logged and TRANSIT_FRAGMENT_OPEN is used.
     */
    override fun r(screen: d_2, fragmentTransaction: FragmentTransaction, currentFragment: Fragment?, nextFragment: Fragment) {
        for (animator in animators) {
            if (animator.isApplicable(currentFragment, nextFragment)) {
                animator.animate(fragmentTransaction)
                return
            }
        }
        AppLogger.logWarning("There is no FragmentTransactionAnimator for currentFragment=$currentFragment nextFragment=$nextFragment")
        fragmentTransaction.B(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
    }

    /**
     * Only the last fragment is checked. A NavigationFragment lower in the list is ignored.
     */
    private fun findNavigationFragment(fragments: List<Fragment>): NavigationFragment? {
        return if (fragments.isEmpty()) {
            null
        } else {
            val fragment = fragments.last()
            if (fragment is NavigationFragment) {
                fragment
            } else null
        }
    }

    /**
     * An unknown tag is a no-op, and p() is left unchanged. The key is removed from p() only after
     * its fragment was found.
     */
    private fun removeFragmentForKey(command: BackToKey) {
        val fragment = o().findFragmentByTag(command.key)
        if (fragment != null) {
            val transaction = o().beginTransaction()
            transaction.s(fragment)

            transaction.m()

            if (command.popBackStack) {
                o().l1()
            }
            p().remove(command.key)
        }
    }

    /**
     * Rebuilds p() from the back stack names, bottom entry first. An entry without a name throws
     * through !!.
     */
    fun syncStack() {
        p().clear()
        val fragmentCount = o().backStackEntryCount
        for (i in 0 until fragmentCount) {
            p().add(o().getBackStackEntryAt(i).name!!)
        }
    }

}
