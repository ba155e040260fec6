/*
 * Shows or hides the profile screen's promote-account image depending on InAppCriterion, and on
 * tap opens the promote bottom sheet through a lazily created displayer. attach must run before
 * detach, because it sets the lateinit view holder that every later call reads. While the sheet's
 * stream is subscribed, the button is disabled, and doFinally re-enables it whether the stream
 * completes, fails or is disposed. A failure shows a general connection-error snackbar on the
 * attached view.
 */
package mobi.garlavel.inapp.promote.account.profile

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.note.controller.NoteController
import co.`milavia`.bricks.utils.addToDisposable
import dagger.Lazy
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.arch.view.holder.ViewHolder
import mobi.garlavel.inapp.InAppCriterion
import mobi.garlavel.inapp.promote.account.PromoteAccountBottomSheetDisplayer

class PromoteAccountProfilePresenter @Inject constructor(
    private val inAppCriterion: InAppCriterion,
    private val displayer: Lazy<PromoteAccountBottomSheetDisplayer>
) : Presenter {

    /**
     * Cleared rather than disposed in detach, so the same presenter can be attached again and keep
     * adding subscriptions.
     */
    private val disposables = CompositeDisposable()
    private lateinit var viewHolder: ViewHolder

    override fun attach(view: View, args: Bundle) {
        viewHolder = NewBaseControllerViewHolder(view)

        if (inAppCriterion.isPromoteAccountEnabled()) {
            ViewUtils.setViewVisibility(viewHolder.promoteView(), true)
            viewHolder.promoteView()!!.setOnClickListener { clickedView -> promoteAccount(view, clickedView) }
        } else {
            ViewUtils.setViewVisibility(viewHolder.promoteView(), false)
        }
    }

    override fun detach() {
        disposables.clear()
        viewHolder.promoteView()!!.setOnClickListener(null)
    }

    /**
     * Looks the image up under the holder's container on each call and yields null when the
     * container is null or lacks that id.
     */
    private fun ViewHolder.promoteView(): ImageView? = containerView?.findViewById(R.id.profilePromoteAccount)

    private fun promoteAccount(view: View, clickedView: View) {
        // Lazy.get creates the displayer on the first tap only, and later taps reuse that
        // instance.
        val disposable = displayer.get().show()
            .doOnSubscribe { s -> disablePromoteButton(s) }
            .doFinally { enablePromoteButton() }
            .subscribe({ onPromoteSuccess(it) }, { e -> showErrorNotification(view, e) })
        disposable.addToDisposable(disposables)
    }

    private fun disablePromoteButton(s: Disposable) {
        var viewPromote = viewHolder.promoteView()
        viewPromote!!.isEnabled = false
    }

    private fun enablePromoteButton() {
        var viewPromote = viewHolder.promoteView()
        viewPromote!!.isEnabled = true
    }

    private fun onPromoteSuccess(it: Unit) {
    }

    private fun showErrorNotification(view: View, e: Throwable) {
        NoteController.snacks().showNotification(
            view,
            R.string.error_connection_general
        )
    }

}
