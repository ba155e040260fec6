/*
 * Forwards each click on the toolbar's back icon to the studio back interactions, for as long as
 * the subscription made on attach lives.
 */
package mobi.garlavel.studio.v2.publish.presenter

import android.os.Bundle
import android.view.View
import com.jakewharton.rxbinding3.view.clicks
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.studio.v2.main.interactions.StudioBackInteractions

class StudioPublishToolbarPresenter @Inject constructor(
    private val backInteractions: StudioBackInteractions
) : SimpleViewPresenter() {
    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        val ivBack = getViewHolder().containerView?.findViewById<View>(R.id.ivBack)!!
        val backDisposable = ivBack!!.clicks().subscribe(this@StudioPublishToolbarPresenter::onBackClicked)
        addDisposable(backDisposable)
    }

    /**
     * The Unit value emitted by the click stream carries no data and is ignored.
     */
    private fun onBackClicked(unused: Unit) {
        backInteractions.back()
    }
}
