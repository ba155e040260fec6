package co.`milavia`.bricks.extras.fragment

import androidx.fragment.app.Fragment

/**
 * Base of the app's fragments. It knows whether the fragment is appeared (resumed and not hidden,
 * so on screen for the user) and tells subclasses when that changes; whether it was destroyed; and
 * it gets the first chance at the back button through onBackPressed.
 */
open class BaseFragment : Fragment() {

    var isAppeared: Boolean = false
        private set

    var isDestroyed: Boolean = false
        private set

    /**
     * The fragment came on screen for the user (true) or left it (false); called on every change.
     */
    protected open fun onVisibilityChanged(isVisibleToUser: Boolean) {}

    /**
     * Returns true when the fragment handled the back button itself.
     */
    open fun onBackPressed(): Boolean = false

    override fun onResume() {
        super.onResume()
        updateAppeared(!isHidden)
    }

    override fun onPause() {
        updateAppeared(false)
        super.onPause()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        updateAppeared(isResumed && !hidden)
    }

    override fun onDestroy() {
        isDestroyed = true
        super.onDestroy()
    }

    private fun updateAppeared(appeared: Boolean) {
        if (isAppeared != appeared) {
            isAppeared = appeared
            onVisibilityChanged(appeared)
        }
    }
}
