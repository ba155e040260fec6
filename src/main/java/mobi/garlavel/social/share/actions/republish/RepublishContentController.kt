/*
 * Handles a republish tap on a content item. If authorization is needed, it hands the item to the
 * auth navigator; otherwise it flips the item's flag and count locally, plays an animation or
 * shows a first-time dialog, and asks the view model to send the request. attach subscribes to
 * auth results so that a successful login replays makeRepublish for the same item. detach clears
 * these subscriptions, including a pending dialog.
 */
package mobi.garlavel.social.share.actions.republish

import co.`milavia`.bricks.rx.RxActivityResultManager
import co.`milavia`.bricks.utils.addToDisposable

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.app.Debug
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.arch.commons.Controller
import mobi.garlavel.dialog.AlertDialogRxFactory
import mobi.garlavel.gallery_new.auth.GalleryAuthCriterion
import mobi.garlavel.gallery_new.auth.GalleryAuthNavigator
import mobi.garlavel.gallery_new.auth.RepublishAuthData
import mobi.garlavel.gallery_new.lottie.GalleryLottieAnimator
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.share.actions.viewmodel.SharingActionsViewModel

class RepublishContentController @Inject constructor(
    private val prefs: Prefs,
    private val galleryAuthCriterion: GalleryAuthCriterion,
    private val galleryAuthNavigator: GalleryAuthNavigator,
    private val rxActivityResultManager: RxActivityResultManager,
    private val galleryLottieAnimator: GalleryLottieAnimator,
    private val alertDialogRxFactory: AlertDialogRxFactory,
    private val sharingActionsViewModel: SharingActionsViewModel
) : Controller {

    private val disposables = CompositeDisposable()

    override fun attach() {
        super.attach()

        // Only OK results for the auth request code that map to RepublishAuthData reach
        // republishFromAuth; other auth results are filtered out.
        rxActivityResultManager.observeOkResult(GalleryAuthNavigator.REQUEST_AUTH)
            .map(GalleryAuthNavigator::map)
            .filter { it is RepublishAuthData }
            .map { it as RepublishAuthData }
            .subscribe { republishFromAuth(it) }
            .addToDisposable(disposables)
    }

    override fun detach() {
        // clear, unlike dispose, leaves the CompositeDisposable usable, so a later attach can add
        // to it again.
        disposables.clear()
        super.detach()
    }

    private fun republishFromAuth(data: RepublishAuthData) {
        makeRepublish(data.content)
    }

    fun makeRepublish(content: GarlaVel) {
        // In this branch nothing is toggled and no request is sent; the auth result later comes
        // back through republishFromAuth.
        if (galleryAuthCriterion.isNeedAuthForRepublish) {
            galleryAuthNavigator.republish(content)
            return
        }
        // toggleRepublished returns the previous state, so true means an existing republish is
        // being undone.
        if (toggleRepublished(content)) {
            galleryLottieAnimator.startUnrepublishAnimation()
        } else if (!Debug.isUnderUITest) {
            if (prefs.getBoolean(Prefs.KNOWS_ABOUT_REPUBLISH, false)) {
                galleryLottieAnimator.startRepublishAnimation()
            } else {
                alertDialogRxFactory.createOneButtonSimpleDialog(
                    R.string.feed_action_first_republication_alert,
                    R.string.general_got_it
                )
                    .doOnSubscribe { markFirstRepublishShown(it) }
                    .subscribe()
                    .addToDisposable(disposables)
            }
        }
        // Reached in every non-auth branch, after the local flag and count have already been
        // flipped.
        sharingActionsViewModel.republish(content)
    }

    private fun markFirstRepublishShown(disposable: Disposable) {
        prefs.putBoolean(Prefs.KNOWS_ABOUT_REPUBLISH, true)
    }

    /**
     * Example: flag false with count 3 becomes true with 4 and returns false; flag true with count
     * 0 becomes false, the count stays 0, and it returns true.
     */
    private fun toggleRepublished(funny: GarlaVel): Boolean {
        val republished = funny.isRepublished
        funny.isRepublished = !republished
        if (!republished) {
            ++funny.num.republished
        } else {
            funny.num.apply {
                if (this.republished > 0) {
                    --this.republished
                }
            }
        }
        return republished
    }
}
