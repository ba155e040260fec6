/*
 * Drives a progress dialog fragment from a StateMachine that starts in HIDE. show and hide request
 * a state with a delay of DELAY_MILLIS, or zero when immediately is true. The change listener then
 * shows or dismisses the fragment. attach must run first, since it creates the fragment and sets
 * the attached flag; until then, show and hide are ignored. detach clears the machine, dismisses
 * the fragment if it is added, and drops it.
 */
package mobi.garlavel.arch.view.commons

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import co.`milavia`.bricks.utils.states.StateMachine
import javax.inject.Inject
import mobi.garlavel.fragment.IndeterminateProgressFragment

class ContentProgressDialogController @Inject constructor(
        fragmentManager: FragmentManager
) {
    private var progressFragment: IndeterminateProgressFragment? = null
    private var attached = false

    private val stateChangeListener = object : StateMachine.StateChangeListener<ProgressState> {

        override fun onStateChanged(oldState: ProgressState, newState: ProgressState) {
            when (newState) {
                // The !! relies on attach having created the fragment before any state change is
                // requested.
                ProgressState.SHOW -> progressFragment!!.show(fragmentManager, TAG)
                ProgressState.HIDE -> progressFragment!!.dismissAllowingStateLoss()
            }
        }

    }
    private val stateMachine = StateMachine(ProgressState.HIDE, stateChangeListener)

    fun attach(isIgnoreBack: Boolean = false) {
        progressFragment = IndeterminateProgressFragment.instance(isIgnoreBack, null)
        attached = true
    }

    fun detach() {
        attached = false
        // Cleared before the fragment is nulled, because the listener dereferences
        // progressFragment with !!.
        stateMachine.clear()
        progressFragment?.let {
            // Only an added fragment is dismissed, so a fragment that was never shown is left
            // alone.
            if (it.isAdded) {
                it.dismissAllowingStateLoss()
            }
        }
        progressFragment = null
    }

    /**
     * Use this method to hide progress.
     * By default there is delay for hiding views.
     * If you need to hide progress immediately pass immediately = true
     */
    fun hide(immediately: Boolean = false) {
        if (attached) {
            // For example, hide() asks for HIDE after 500 ms, while hide(true) asks for it after 0
            // ms.
            val delayMillis: Long = if (immediately) 0 else DELAY_MILLIS
            stateMachine.gotoState(ProgressState.HIDE, delayMillis)
        }
    }

    fun show(immediately: Boolean = false) {
        if (attached) {
            val delayMillis: Long = if (immediately) 0 else DELAY_MILLIS
            stateMachine.gotoState(ProgressState.SHOW, delayMillis)
        }
    }

    companion object {

        private const val TAG = "mobi.garlavel.arch.view.commons.ContentProgressDialogController.TAG"
        private const val DELAY_MILLIS: Long = 500
    }

    enum class ProgressState {
        SHOW,
        HIDE
    }
}
