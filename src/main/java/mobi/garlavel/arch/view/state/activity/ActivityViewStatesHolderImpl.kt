/*
 * Adapts a GeneralViewStatesHolder to the activity lifecycle. onCreate and onSaveInstanceState
 * pass the activity Bundle to it, using this class's name as the key. The four tag-based methods
 * forward to it unchanged.
 */
package mobi.garlavel.arch.view.state.activity

import android.os.Bundle
import android.view.View

import javax.inject.Inject

import mobi.garlavel.arch.view.state.GeneralViewStatesHolder
import mobi.garlavel.arch.view.state.ViewStateHolder
import mobi.garlavel.di.scope.ActivityScope

@ActivityScope
class ActivityViewStatesHolderImpl(private val generalHolder: GeneralViewStatesHolder) :
    ViewStateHolder, ActivityViewStateHolder, viewstates.ActivityViewStatesHolder {

    /**
     * Bundle key where states saved to. see [GeneralViewStatesHolder]
     */
    private val holderTag = ActivityViewStatesHolderImpl::class.java.name

    /**
     * Constructor used for injection; it creates a new GeneralViewStatesHolder, so each injected
     * holder keeps a store of its own rather than sharing one.
     */
    @Inject
    constructor() : this(GeneralViewStatesHolder())

    /**
     * restoredState is null on a first launch and is forwarded as is, leaving the null case to the
     * general holder.
     */
    fun onCreate(restoredState: Bundle?) {
        generalHolder.onCreate(holderTag, restoredState)
    }

    fun onSaveInstanceState(outState: Bundle) {
        generalHolder.onSaveInstanceState(holderTag, outState)
    }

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
