/*
 * Deletes a gallery item, sending the user through authorization first when needed. deleteContent
 * either hands the item to the auth navigator or shows a yes/no dialog whose "yes" passes the item
 * to the sharing view model's delete. Call subscribe so that auth results from the activity-result
 * manager come back as DeleteAuthData and re-enter deleteContent. dispose cancels that stream and
 * any pending dialog subscriptions, which all live in one CompositeDisposable.
 */
package gallery.delete

import co.`milavia`.bricks.rx.RxActivityResultManager

import mobi.garlavel.gallery_new.auth.GalleryAuthCriterion
import mobi.garlavel.gallery_new.auth.GalleryAuthNavigator

import com.gnext.x.R

import mobi.garlavel.social.share.actions.viewmodel.SharingActionsViewModel

import d80.RxLifecycleHandler

import rxutils.addTo

import io.reactivex.disposables.CompositeDisposable

import mobi.garlavel.gallery_new.auth.DeleteAuthData
import mobi.garlavel.rest.content.GarlaVel

import mobi.garlavel.dialog.AlertDialogRxFactory

class GalleryContentDeleter(
    private val rxActivityResultManager: RxActivityResultManager,
    private val galleryAuthCriterion: GalleryAuthCriterion,
    private val galleryAuthNavigator: GalleryAuthNavigator,
    private val alertDialogRxFactory: AlertDialogRxFactory,
    private val sharingActionsViewModel: SharingActionsViewModel
) : RxLifecycleHandler {
    private val disposables = CompositeDisposable()

    override fun subscribe() {
        super.subscribe()
        // Results are converted by the navigator's companion mapper, and only DeleteAuthData
        // passes, so other auth outcomes on this result stream are ignored.
        rxActivityResultManager.observeResult(101000)
            .map(GalleryAuthNavigator.Companion::map)
            .filter { it is DeleteAuthData }
            .map { it as DeleteAuthData }
            .subscribe(::onDeleteAuthReceived)
            .addTo(disposables)
    }

    fun deleteContent(content: GarlaVel) {
        // An unauthorized call goes to the auth flow, and its result returns through subscribe to
        // call this method again with the same content.
        if (!galleryAuthCriterion.isAuthorized) {
            galleryAuthNavigator.delete(content)
        } else {
            alertDialogRxFactory.createSimpleDialog(
                R.string.feed_action_remove_work_confirmation,
                R.string.general_yes,
                R.string.general_no
            ).filter { it }
                .subscribe { onConfirmed(content, it) }
                .addTo(disposables)
        }
    }

    /**
     * Cancels the result stream and open dialog subscriptions before the parent's own cleanup
     * runs.
     */
    override fun dispose() {
        disposables.dispose()
        super.dispose()
    }

    private fun onDeleteAuthReceived(data: DeleteAuthData) {
        deleteContent(data.content)
    }

    private fun onConfirmed(content: GarlaVel, confirmed: Boolean) {
        sharingActionsViewModel.delete(content)
    }
}
