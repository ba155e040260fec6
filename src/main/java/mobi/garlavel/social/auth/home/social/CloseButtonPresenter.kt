/*
 * Shows a close image in this presenter's view and finishes the injected Activity when the image
 * is clicked. Creating the view holder makes the image visible, and attachInternal then subscribes
 * to its clicks.
 */
package mobi.garlavel.social.auth.home.social

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.util.rx.widget.throttleClicks

class CloseButtonPresenter @Inject constructor(
    private val activity: Activity
) : SimpleViewPresenter() {

    override fun createViewHolder(view: View): NewBaseControllerViewHolder =
        super.createViewHolder(view).apply {
            (containerView?.findViewById<ImageView>(R.id.closeEntryImage) as ImageView).visibility = View.VISIBLE
        }

    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        val closeView: View = containerView?.findViewById<View>(R.id.closeEntryImage)!!
        closeView.throttleClicks().subscribe(::onCloseClicked).addDisposable()
    }

    /**
     * The Unit click value is unused. Calling finish() ends the whole host Activity, not only this
     * view.
     */
    private fun onCloseClicked(ignore: Unit) {
        activity.finish()
    }
}
