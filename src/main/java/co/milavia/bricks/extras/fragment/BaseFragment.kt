package co.`milavia`.bricks.extras.fragment

import co.`milavia`.bricks.extras.activity.BaseActivity
import android.os.Bundle
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.extras.activity.ActionBarHolder
import java.util.UUID

/**
 * Base of the app's fragments. It knows whether the fragment is appeared (resumed and not hidden,
 * so on screen for the user) and tells subclasses when that changes; whether it was destroyed; and
 * it gets the first chance at the back button through onBackPressed. Its action bar is the one of
 * its activity, when the activity holds one.
 */
open class BaseFragment : Fragment(), ActionBarHolder {

    var isAppeared: Boolean = false
        private set

    var isDestroyed: Boolean = false
        private set

    /**
     * An id of this fragment that stays the same when it is recreated from its saved state.
     */
    private var persistentId: Long = UUID.randomUUID().mostSignificantBits

    fun getPersistentId(): Long = persistentId

    /**
     * True while the fragment has no view: before onCreateView and after onDestroyView.
     */
    fun isViewDestroyed(): Boolean = view == null

    /**
     * The activity this fragment is attached to, as the app's base activity.
     */
    val baseActivity: BaseActivity
        get() = requireActivity() as BaseActivity

    /**
     * The fragment came on screen for the user (true) or left it (false); called on every change.
     */
    protected open fun onVisibilityChanged(isVisibleToUser: Boolean) {}

    /**
     * Returns true when the fragment handled the back button itself.
     */
    open fun onBackPressed(): Boolean = false

    override fun setToolbarAsActionBar(toolbar: Toolbar) {
        (activity as? ActionBarHolder)?.setToolbarAsActionBar(toolbar)
    }

    override fun getToolbarActionBar(): ActionBar? = (activity as? ActionBarHolder)?.toolbarActionBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let { persistentId = it.getLong(PERSISTENT_ID_KEY, persistentId) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(PERSISTENT_ID_KEY, persistentId)
    }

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

    private companion object {
        const val PERSISTENT_ID_KEY = "co.milavia.bricks.extras.fragment.BaseFragment.PERSISTENT_ID_KEY"
    }
}
