/*
 * Supplies the auth pager's two pages, a log-in fragment and a sign-up fragment, and places them
 * by AdapterItems either by ordinal or by reverseOrdinal() when the screens are swapped. getItem
 * builds a fresh fragment and passes it the navigator if one is attached. instantiateItem passes
 * the current navigator, null included, to every page the base class hands back. detachNavigator
 * clears the navigator from the adapter and from each fragment the base class still holds.
 */
package mobi.garlavel.social.auth.home.ab

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.extras.fragment.BaseFragment
import co.`milavia`.bricks.views.pager.FragmentStatePagerAdapterLimited
import mobi.garlavel.social.auth.home.AuthNavigator
import mobi.garlavel.social.auth.login.ab.NewFragmentLoginView
import mobi.garlavel.social.auth.register.ab.NewFragmentRegisterView

class AuthAdapter(
    fragment: Fragment,
    private val needReverseScreens: Boolean = false
) :
    FragmentStatePagerAdapterLimited(fragment.childFragmentManager) {

    private var navigator: AuthNavigator? = null

    // Pages go in reverse order when the screens are swapped
    private fun AdapterItems.position(): Int {
        return if (needReverseScreens) reverseOrdinal() else ordinal
    }

    /**
     * Maps a live fragment back to its page by its type, so the result follows the swap flag just
     * as getItem does; any other type throws.
     */
    override fun getFragmentPosition(item: Any?): Int {
        return when (item) {
            is NewFragmentLoginView -> AdapterItems.LOG_IN.position()
            is NewFragmentRegisterView -> AdapterItems.SIGN_UP.position()
            else -> throw IllegalArgumentException("Unsupported item")
        }
    }

    override fun getItem(position: Int): Fragment {
        val fragment: BaseFragment
        // The branches compare against computed positions, so with swapping on, position 0 builds
        // whichever item maps to 0 after reversal; a position matching neither falls through to
        // the throw.
        when (position) {
            AdapterItems.LOG_IN.position() -> {
                fragment = NewFragmentLoginView()
                // The navigator is null before attachNavigator or after detachNavigator; the new
                // page then gets none here.
                navigator?.let { fragment.setAuthNavigator(it) }
                return fragment
            }
            AdapterItems.SIGN_UP.position() -> {
                fragment = NewFragmentRegisterView()
                navigator?.let { fragment.setAuthNavigator(it) }
                return fragment
            }
        }
        throw IllegalArgumentException("Unsupported adapter position=$position")
    }

    // Pages restored after a rebuild are not built by getItem: each page gets the navigator here.
    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        super.instantiateItem(container, position).also { (it as? IAuthNavigatorContainer)?.setAuthNavigator(navigator) }

    fun attachNavigator(authNavigator: AuthNavigator) {
        this.navigator = authNavigator
    }

    fun detachNavigator() {
        navigator = null
        // Pages still held by the base adapter would otherwise keep a navigator that points at the
        // old pager.
        this.getFragments().forEach { fragment ->
            (fragment as? IAuthNavigatorContainer)?.setAuthNavigator(null)
        }
    }

    override fun getCount(): Int {
        // The count follows the enum size, so any entry added to AdapterItems needs its own branch
        // in getItem, or getItem throws for its position.
        return AdapterItems.values().size
    }

}
