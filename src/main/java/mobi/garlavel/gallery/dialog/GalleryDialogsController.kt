package mobi.garlavel.gallery.dialog

import androidx.fragment.app.Fragment
import co.`milavia`.bricks.utils.ACTION_PERFORMED
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import mobi.garlavel.arch.commons.Controller
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.OverlayVisibilityCallback
import mobi.garlavel.gallery.recommended.RecommendedFragment
import mobi.garlavel.gallery.tutorials.intro.IntroViewController
import mobi.garlavel.privacy.PrivacyController

/**
 * Controls the dialogs within the gallery.
 *
 * @see DialogController
 */
@GalleryScope
class GalleryDialogsController @Inject constructor(
    appIconDialogController: AppIconDialogController,
    geoPermissionDialogController: GeoPermissionDialogController,
    private val galleryDialogInteractor: GalleryDialogInteractor,
    private val privacyController: PrivacyController,
    private val introViewController: IntroViewController,
    fragment: Fragment
) : Controller {

    private var currentDialog: DialogController? = null
    var hadDialogsToShowOnAttach: Boolean = false
        private set

    private val disposables = CompositeDisposable()

    private val dialogs: List<DialogController> = if (fragment is RecommendedFragment) {
        // The app icon dialog is not shown in the recommended feed
        listOf(geoPermissionDialogController)
    } else {
        listOf(geoPermissionDialogController, appIconDialogController)
    }

    override fun attach() {
        // Snapshot taken before any dialog is shown; hasDialogsToShow gives the current state
        // instead.
        hadDialogsToShowOnAttach = dialogs.any {
            it.isNeedShow()
        }

        Observable.combineLatest(
            observeIntroVisibility(introViewController),
            privacyController.getAcceptedWithPrivacy(PrivacyController.UpdateStrategy.GET_LOCAL),
            BiFunction { hintsShowing: Boolean, privacyAccepted: Boolean ->
                // dialogs are shown only after the intro is hidden and privacy is accepted
                !hintsShowing && privacyAccepted
            }
        ).filter {
            // Processed only when there is no more hints to be shown
            it == true
        }.takeWhile {
            // Process until there is at least 1 dialog to be shown
            dialogs.any {
                // Once no dialog needs showing, the stream completes and stays finished until the
                // next attach.
                it.isNeedShow()
            }
        }.switchMap {
            // Dialogs are shown in list order; each emission of the dialog interactor
            // moves on to the next dialog.
            galleryDialogInteractor.dialogObservable.startWith(ACTION_PERFORMED)
        }.subscribe {
            // Detach the previous dialog first; it stays in currentDialog, so the lookup below
            // skips it even if it still needs showing.
            currentDialog?.detach()

            // The intention filter must only process the dialog that not showed on the current iteration.
            currentDialog = dialogs.firstOrNull { dialog ->
                dialog != currentDialog && dialog.isNeedShow()
            }

            currentDialog?.attach()
        }.addToDisposable(disposables)
    }

    override fun detach() {
        // clear() rather than dispose() keeps the container usable for the next attach.
        disposables.clear()

        currentDialog?.detach()
        // Reset so the next attach starts again from the first dialog in the list.
        currentDialog = null
    }

    fun hasDialogsToShow(): Boolean =
        dialogs.any {
            it.isNeedShow()
        }

    private fun observeIntroVisibility(controller: IntroViewController): Observable<Boolean> =
        Observable.create { emitter ->
            val callback = object : DialogsOverlayVisibilityCallback {
                override fun onVisibilityChanged(shown: Boolean) {
                    emitter.onNext(shown)
                }
            }
            controller.addIntroCallback(callback)
            // Emit the current state at once so combineLatest can produce its first value without
            // waiting for a visibility change.
            callback.onVisibilityChanged(controller.isShown())
            // Unregisters the callback when the stream is disposed, so detach leaves no reference
            // to the emitter.
            emitter.setCancellable {
                controller.removeIntroCallback(callback)
            }
        }

    interface DialogsOverlayVisibilityCallback : OverlayVisibilityCallback
}
