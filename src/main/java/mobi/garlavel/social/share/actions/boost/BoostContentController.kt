/*
 * Starts a boost for a piece of content, either directly through the boost controller or, when the
 * auth criterion demands it, by first opening the gallery auth flow. After attach, an OK auth
 * result carrying BoostAuthData runs boostMeme again with the same content. The auth subscription
 * and any dialog subscriptions share one disposable set, which detach clears.
 */
package mobi.garlavel.social.share.actions.boost

import co.`milavia`.bricks.rx.RxActivityResultManager
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.commons.Controller
import mobi.garlavel.dialog.AlertDialogRxFactory
import mobi.garlavel.gallery_new.auth.BoostAuthData
import mobi.garlavel.gallery_new.auth.GalleryAuthCriterion
import mobi.garlavel.gallery_new.auth.GalleryAuthNavigator
import mobi.garlavel.inapp.BoostController
import mobi.garlavel.rest.content.GarlaVel

class BoostContentController @Inject constructor(
    private val boostController: BoostController,
    private val galleryAuthCriterion: GalleryAuthCriterion,
    private val galleryAuthNavigator: GalleryAuthNavigator,
    private val activityResultManager: RxActivityResultManager,
    private val alertDialogRxFactory: AlertDialogRxFactory
) : Controller {

    /**
     * Holds the auth-result subscription and any open dialog subscriptions, so one clear on detach
     * cancels them all.
     */
    private val disposables = CompositeDisposable()

    override fun attach() {
        super.attach()
        // Other controllers may observe the same request code, so results are kept only when they
        // map to BoostAuthData.
        activityResultManager.observeOkResult(GalleryAuthNavigator.REQUEST_AUTH)
            .map { GalleryAuthNavigator.map(it) }
            .filter { it is BoostAuthData }
            .map { it as BoostAuthData }
            .subscribe(this::onBoostAuthorized)
            .addToDisposable(disposables)
    }

    override fun detach() {
        disposables.clear()
        super.detach()
    }

    fun boostMeme(content: GarlaVel) {
        // After authorization, onBoostAuthorized re-enters here, so the criterion is checked
        // again, and if it still requires auth, the auth flow opens again.
        if (galleryAuthCriterion.isNeedAuthBoostMeme()) {
            galleryAuthNavigator.boost(content)
        } else {
            boostController.boostMeme(content.id)
        }
    }

    private fun onBoostAuthorized(data: BoostAuthData) {
        boostMeme(data.content)
    }

    fun showBoostNotYourContentDialog() {
        // The subscription is kept in the shared set so detach also cancels a dialog that is still
        // open.
        alertDialogRxFactory.createOneButtonSimpleDialog(R.string.iap_boost_only_own_content, R.string.general_ok)
            .subscribe()
            .addToDisposable(disposables)
    }
}
