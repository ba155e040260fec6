/*
 * Fragment-scoped counterpart of the activity holder. Bundle-level lifecycle calls reach a
 * GeneralViewStatesHolder under this class's name as the key, and per-view calls keyed by tag pass
 * through unchanged. It also implements StateHolder, whose Bundle-only restoreState and saveState
 * overloads route to onCreate and onSaveInstanceState, so callers can use either entry point.
 */
package mobi.garlavel.arch.view.state.fragment

import android.os.Bundle
import android.view.View

import javax.inject.Inject

import mobi.garlavel.arch.view.state.GeneralViewStatesHolder
import mobi.garlavel.arch.view.state.ViewStateHolder
import mobi.garlavel.di.scope.FragmentScope
import state.StateHolder

@FragmentScope
class FragmentViewStatesHolderImpl(private val generalHolder: GeneralViewStatesHolder) :
    ViewStateHolder, FragmentViewStateHolder, StateHolder {

    /**
     * Bundle key where states saved to. see [GeneralViewStatesHolder]
     */
    private val holderTag = FragmentViewStatesHolderImpl::class.java.name

    @Inject
    constructor() : this(GeneralViewStatesHolder())

    fun onCreate(restoredState: Bundle?) {
        generalHolder.onCreate(holderTag, restoredState)
    }

    fun onSaveInstanceState(outState: Bundle) {
        generalHolder.onSaveInstanceState(holderTag, outState)
    }

    /**
     * This one-argument overload restores the whole holder from the Bundle, while the two-argument
     * restoreState restores a single view by tag.
     */
    override fun restoreState(savedInstanceState: Bundle?) = onCreate(savedInstanceState)

    override fun saveState(outState: Bundle) = onSaveInstanceState(outState)

    override fun clearState(tag: String) {
        generalHolder.clearState(tag)
    }

    override fun isStateAvailable(tag: String): Boolean {
        return generalHolder.isStateAvailable(tag)
    }

    override fun restoreState(tag: String, view: View) {
        generalHolder.restoreState(tag, view)
    }

    override fun saveState(tag: String, view: View) {
        generalHolder.saveState(tag, view)
    }
}
