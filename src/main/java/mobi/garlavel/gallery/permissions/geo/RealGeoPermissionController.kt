/*
 * Runs the geo-permission flow for an Activity. On attach it asks the manager whether to offer the
 * popup, marks it shown and posts the permission request after a delay. It also subscribes to
 * activity results for PERMISSION_REQUEST_CODE. Each result is tracked as granted or failed, then
 * the next gallery dialog is requested. detach cancels the subscription and any pending request.
 */
package mobi.garlavel.gallery.permissions.geo

import android.app.Activity
import android.os.Handler
import co.`milavia`.bricks.rx.ActivityResult
import co.`milavia`.bricks.rx.RxActivityResultManager
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.gallery.dialog.GalleryDialogInteractor

class RealGeoPermissionController @Inject constructor(
    private val activity: Activity,
    private val manager: GeoPermissionPopupManager,
    private val innerEventsTracker: InnerEventsTracker,
    private val rxActivityResultManager: RxActivityResultManager,
    private val galleryDialogInteractor: GalleryDialogInteractor
) : GeoPermissionController {

    private companion object {
        /**
         * Milliseconds between attach and launching PermissionActivity.
         */
        const val SMOOTH_START_DELAY = 500L
    }

    private val disposables: CompositeDisposable = CompositeDisposable()
    private val permissionRequestRunnable = Runnable { requestGeoPermission() }
    /**
     * Bound to the looper of the thread that creates this controller, so the delayed request runs
     * there.
     */
    private val handler = Handler()


    private fun handlePermissionResult(data: ActivityResult.Data) {
        when {
            data.resultCode == Activity.RESULT_OK -> {
                innerEventsTracker.trackMapGeoPermissionGranted()
            }
            else -> {
                innerEventsTracker.trackMapGeoPermissionFailed()
            }
        }

        // Runs for both outcomes, so the dialog queue moves on whether or not permission was
        // granted.
        galleryDialogInteractor.showNextDialog()
    }


    private fun requestGeoPermission() {
        manager.requestGeoPermission(activity, GeoPermissionPopupManager.PERMISSION_REQUEST_CODE)
    }


    override fun attach() {
        when {
            manager.shouldShowPermissionRequestPopup() -> {
                // Recorded before the request runs, so the popup counts as shown even if detach
                // cancels the delayed request.
                manager.onPopupShown()
                handler.postDelayed(permissionRequestRunnable, SMOOTH_START_DELAY)
            }
        }

        // Subscribed on every attach, even when no popup was posted.
        rxActivityResultManager
            .observeResult(GeoPermissionPopupManager.PERMISSION_REQUEST_CODE)
            .subscribe { data ->
                handlePermissionResult(data)
            }
            .addToDisposable(disposables)
    }

    override fun detach() {
        // Clearing rather than disposing keeps the CompositeDisposable usable, so a later attach
        // can add a new subscription.
        disposables.clear()
        // Drops the request if the delay has not yet elapsed.
        handler.removeCallbacks(permissionRequestRunnable)
    }
}
