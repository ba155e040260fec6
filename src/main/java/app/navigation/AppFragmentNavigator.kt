/*
 * Runs the app's Cicerone commands against the activity's fragment container and adds app-specific
 * behavior on top of the base AppNavigator. Commands arrive through applyCommands and are handled
 * one at a time by applyCommand: BackToKey is handled here, and everything else goes to the base
 * class through the overridden forward and back. Back is first offered to a NavigationFragment on
 * top when its own child stack has entries. Each fragment transition takes its animation from the
 * first matching animator in the injected list. syncStack rebuilds localStackCopy from the
 * fragment manager's back stack, so both stay aligned after the navigator is attached.
 */
package app.navigation

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import animators.FragmentTransactionAnimator
import commands.BackToKey
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import logging.AppLogger
import mobi.garlavel.navigation.NavigationFragment

class AppFragmentNavigator(
        activity: FragmentActivity,
        @IdRes containerId: Int,
        private val animators: List<FragmentTransactionAnimator>
) : AppNavigator(activity, containerId), HasPendingCommands {

    /**
     * An IllegalStateException, thrown either by the base handling or by the executePendingTransactions() that follows
     * it, is logged instead of crashing. Other exceptions still propagate.
     */
    override fun applyCommands(commands: Array<out Command>) {
        try {
            super.applyCommands(commands)
            // Flushes transactions committed while handling the commands, so the fragment
            // manager's state is final when this call returns.
            fragmentManager.executePendingTransactions()
        } catch (e: IllegalStateException) {
            AppLogger.logException(e)
        }
    }

    /**
     * True as soon as localStackCopy holds one or more keys, whether or not a transaction is still
     * running.
     */
    override fun hasPendingCommands() = !localStackCopy.isEmpty()

    override fun applyCommand(command: Command) {
        // BackToKey is an app-defined command that the base navigator does not handle, so it is
        // routed to removeFragmentForKey here.
        if (command is BackToKey) {
            removeFragmentForKey(command)
        } else {
            super.applyCommand(command)
        }
    }

    override fun back() {
        val fragments = fragmentManager.fragments
        // Only the last fragment in the manager's list is checked, so a NavigationFragment below
        // another fragment does not take the back press.
        val fragment = findNavigationFragment(fragments)
        // When the top NavigationFragment's child stack has entries (count 2, for example), back
        // pops inside it; at 0 the activity-level stack handles it.
        if (fragment != null && fragment.childFragmentManager.backStackEntryCount > 0) {
            fragment.getNavigationConfig().back()
        } else {
            super.back()
        }
    }

    override fun errorOnApplyCommand(command: Command, error: RuntimeException) {
        AppLogger.logError("Error on apply command $command", error)
        // The failure is logged first, and the base class then decides what happens to the error.
        super.errorOnApplyCommand(command, error)
    }

    override fun forward(command: Forward) {
        val screen = command.screen
        if (screen !is FragmentScreen) {
            super.forward(command)
        } else {
            // When nothing is shown and localStackCopy is empty, the first FragmentScreen goes through
            // replace(Replace(screen)) instead of the default handling.
            if (localStackCopy.isEmpty() && fragmentManager.fragments.isEmpty()) {
                replace(Replace(screen))
            } else {
                super.forward(command)
            }
        }
    }

    override fun setupFragmentTransaction(screen: FragmentScreen, fragmentTransaction: FragmentTransaction, currentFragment: Fragment?, nextFragment: Fragment) {
        // The first applicable animator wins, so list order sets priority and later matches are
        // ignored.
        for (animator in animators) {
            if (animator.isApplicable(currentFragment, nextFragment)) {
                animator.animate(fragmentTransaction)
                return
            }
        }
        // Fallback when no animator matches, including when the list is empty: a warning is logged
        // and the standard open transition is used.
        AppLogger.logWarning("There is no FragmentTransactionAnimator for currentFragment=$currentFragment nextFragment=$nextFragment")
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
    }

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
     * An unknown tag is a no-op, and localStackCopy is left unchanged. The key is removed from it only after
     * its fragment was found.
     */
    private fun removeFragmentForKey(command: BackToKey) {
        val fragment = fragmentManager.findFragmentByTag(command.key)
        if (fragment != null) {
            val transaction = fragmentManager.beginTransaction()
            transaction.remove(fragment)

            // commitNow removes the fragment synchronously, so it is gone before the back stack is
            // popped below.
            transaction.commitNow()

            if (command.popBackStack) {
                // Pops exactly one back stack entry, the top one, whichever key was passed.
                fragmentManager.popBackStackImmediate()
            }
            // Runs only on the found path, which keeps localStackCopy in step with the fragments
            // that are actually removed.
            localStackCopy.remove(command.key)
        }
    }

    /**
     * Rebuilds localStackCopy from the back stack names, bottom entry first. An entry without a name throws
     * through !!.
     */
    fun syncStack() {
        // Clearing first lets repeated calls avoid duplicates; back stack entries named A then B
        // give [A, B].
        localStackCopy.clear()
        val fragmentCount = fragmentManager.backStackEntryCount
        for (i in 0 until fragmentCount) {
            localStackCopy.add(fragmentManager.getBackStackEntryAt(i).name!!)
        }
    }

}
