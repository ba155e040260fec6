package mobi.garlavel.arch.view.state.fragment

import android.view.View

/**
 * Keeps the state of views inside a fragment (a list's scroll position, say) under a tag, so a
 * view created again can get it back, across the fragment's own saved state too.
 */
interface FragmentViewStateHolder {

    fun saveState(tag: String, view: View)

    fun restoreState(tag: String, view: View)

    fun isStateAvailable(tag: String): Boolean

    fun clearState(tag: String)
}
