package mobi.garlavel.messenger.ui.common

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.fragment.IndeterminateProgressFragment

/**
 * Shows one blocking progress dialog over the activity. Showing it twice keeps one dialog; hiding
 * it also cancels a delayed show that has not happened yet.
 */
@ActivityScope
class ProgressDialogController @Inject constructor(
    private val activity: FragmentActivity
) {

    companion object {
        const val TAG = "ProgressDialogController"
        private const val SHOW_DELAY_MS = 500L
    }

    private val handler = Handler(Looper.getMainLooper())
    private var progressFragment: IndeterminateProgressFragment? = null
    private val delayedShow = Runnable { showDialog() }

    fun showDialog() {
        handler.removeCallbacks(delayedShow)
        if (progressFragment != null) {
            return
        }
        val fragmentManager = activity.supportFragmentManager
        // No dialog can be added once the activity has saved its state.
        if (fragmentManager.isStateSaved) {
            return
        }
        progressFragment = IndeterminateProgressFragment.instance(true, false).also {
            it.show(fragmentManager, TAG)
        }
    }

    /**
     * Shows the dialog only if it is not hidden within a short delay, so quick requests show none.
     */
    fun showDelayDialog() {
        handler.removeCallbacks(delayedShow)
        handler.postDelayed(delayedShow, SHOW_DELAY_MS)
    }

    fun hideDialog() {
        handler.removeCallbacks(delayedShow)
        progressFragment?.dismissAllowingStateLoss()
        progressFragment = null
    }
}
