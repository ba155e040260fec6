/*
 * Shows a location-permission banner over an activity's content and updates stored show state from
 * the permission request it launches. attach schedules a step 500 ms later that finds the content
 * container, subscribes to activity results for the request code, inflates and shows the
 * notification, and logs a first view. detach cancels that step if it is still pending, drops the
 * subscription and removes the views. Tapping the banner requests the permission, and closing or
 * swiping it moves the prefs manager's show index on. performAttach and performDetach assert the
 * main thread, and an attached flag turns repeat calls into no-ops.
 */
package mobi.garlavel.locationpopup

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.extras.utils.PermissionUtils
import co.`milavia`.bricks.rx.ActivityResult
import co.`milavia`.bricks.rx.RxActivityResultManager
import co.`milavia`.bricks.utils.addToDisposable

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.PopupPresenter
import mobi.garlavel.gallery.permissions.geo.GeoPermissionPopupManager
import mobi.garlavel.gallery.sideTapController.SideTapController
import mobi.garlavel.notifications.GalleryNotification

class LocationPermissionPopupPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val locationPermissionPopupPrefsManager: LocationPermissionPopupPrefsManager,
    private val manager: GeoPermissionPopupManager,
    private val rxActivityResultManager: RxActivityResultManager,
    private val innerEventsTracker: InnerEventsTracker,
    private val locationPopupSessionManager: LocationPopupSessionManager,
    private val sideTapController: SideTapController,
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper
) : PopupPresenter {

    companion object {

        /**
         * Request code passed both to requestGeoPermission and to observeResult; the two must
         * match, or the permission result never reaches handleActivityResult.
         */
        val LOCATION_PERMISSION_REQUEST_CODE = 8542

        @JvmStatic
        private fun onSwipeClose(presenter: LocationPermissionPopupPresenter) {
            presenter.closePopup()
        }

        @JvmStatic
        private fun handleActivityResult(presenter: LocationPermissionPopupPresenter, data: ActivityResult.Data) {
            // A granted result clears the stored show data. If the permission can still be asked
            // for, a refusal while not yet temporarily disabled disables the popup temporarily,
            // and a refusal while already disabled restarts the show sequence. If it can no longer
            // be asked for, the show index moves on.
            if (data.resultCode == Activity.RESULT_OK) {
                presenter.locationPermissionPopupPrefsManager.clearShowPopupData()

            } else {
                when {
                    PermissionUtils.canAskForPermission(presenter.activity, Manifest.permission.ACCESS_FINE_LOCATION) ->
                        when {
                            presenter.locationPermissionPopupPrefsManager.isPopupWasTemporaryDisabled() -> presenter.locationPermissionPopupPrefsManager.startShowSequenceAgain()
                            else -> presenter.locationPermissionPopupPrefsManager.temporaryDisablePopup()
                        }
                    else -> presenter.locationPermissionPopupPrefsManager.moveShowIndexFurther()
                }
            }
        }
    }

    private val handler = Handler()
    private val disposables = CompositeDisposable()

    /**
     * Token for the delayed attach step posted on handler. It is NoOpDefaultCallback before any
     * attach and NoOpDetachCallback after detach; neither is ever posted, so removing callbacks by
     * it then matches nothing.
     */
    private var pendingAction: () -> Unit = NoOpDefaultCallback
    private var attached: Boolean = false

    private var contentContainer: ViewGroup? = null
    private var notificationHolder: NotificationHolder? = null
    private var notification: GalleryNotification? = null
    /**
     * Read only in performAttach, so a padding update reaches the banner only at the next attach.
     */
    private var notificationPadding: Float = 0f

    private val notificationListener = object : GalleryNotification.NotificationListener {
        override fun notificationClick(view: View?) {
            notification?.stopNotification()
            trackPopupTapped()
            manager.requestGeoPermission(activity, LOCATION_PERMISSION_REQUEST_CODE)
        }

        override fun onClose(view: View?) {
            closePopup()
        }
    }

    /**
     * Shared by the cross button and the swipe listener: hides the banner, marks it closed for the
     * session and moves the show index on.
     */
    private fun closePopup() {
        notification?.stopNotification()
        locationPopupSessionManager.setPopupClosed()
        locationPermissionPopupPrefsManager.moveShowIndexFurther()
    }

    private fun inflateLayout(): View {
        return LayoutInflater.from(activity.baseContext).inflate(R.layout.gallery_new_notification, contentContainer, false)
    }

    private fun performAttach() {
        Assert.assertRunOnMainThread("LocationPermissionPopupPresenter#performAttach() should be called on main thread")

        // A repeated attach returns here, so the banner view and click interceptor are added once
        // per attach/detach cycle.
        if (attached) {
            return
        }

        attached = true

        val notificationHolder = NotificationHolder(inflateLayout())
        // contentContainer must already be set; the delayed step in attach assigns it before
        // calling this.
        contentContainer!!.addView(notificationHolder.view)

        notification = notificationHolder.containerView?.findViewById(R.id.notification)

        // Removed in performDetach, which looks up the same view by id.
        sideTapController.addClickInterceptor(notificationHolder.containerView?.findViewById<View>(R.id.notification)!!)

        this.notificationHolder = notificationHolder

        notification?.apply {
            setType(appExperimentsHelper.locationBanner.locationPopupType)
            translationY = notificationPadding
            setNotificationText(activity.getString(R.string.request_geo_popup_title), activity.getString(R.string.request_geo_popup_message))
            setCloseType(GalleryNotification.CLOSE_TYPE_CROSS)
            setNotificationListener(notificationListener)
            setSwipeListener {
                onSwipeClose(this@LocationPermissionPopupPresenter)
            }
            show()
        }
    }

    private fun performDetach() {
        Assert.assertRunOnMainThread("LocationPermissionPopupPresenter#performDetach() should be called on main thread")

        if (!attached) {
            return
        }

        attached = false

        notificationHolder?.let {
            val view = it.containerView?.findViewById<View>(R.id.notification)
            sideTapController.removeClickInterceptor(view!!)
            contentContainer!!.removeView(it.view)
            it.unbind()
        }
        notificationHolder = null
    }

    private fun subscribeToResults() {
        rxActivityResultManager.observeResult(LOCATION_PERMISSION_REQUEST_CODE)
            .subscribe { data -> handleActivityResult(this, data) }
            .addToDisposable(disposables)
    }

    private fun trackPopupTapped() {
        innerEventsTracker.trackGeoPermissionPopupTapped()
    }

    private fun trackPopupViewed() {
        // Logs the viewed event and sets the flag only while the session manager reports the popup
        // as not yet shown, so the event is sent once.
        if (locationPopupSessionManager.isPopupAlreadyShowed().not()) {
            innerEventsTracker.trackGeoPermissionPopupViewed()
            locationPopupSessionManager.setPopupShowed()
        }
    }

    override fun attach(view: View, args: Bundle) {
        // Cancels a step still waiting from an earlier attach, because pendingAction is the token
        // it was posted with.
        handler.removeCallbacksAndMessages(pendingAction)

        val function = object : () -> Unit {
            override fun invoke() {
                contentContainer = view.findViewById(R.id.contentCoordinator)
                subscribeToResults()
                performAttach()
                trackPopupViewed()
            }
        }
        pendingAction = function
        // The function is both the runnable and its token. It runs 500 ms after now in uptime: an
        // attach at uptime 10000 runs the step at 10500 unless detach or another attach removes it
        // first.
        handler.postAtTime(function, function, SystemClock.uptimeMillis() + 500)

    }

    override fun detach() {
        // Cancelling the pending step first stops it from attaching after detach. Clearing
        // disposables next ignores later permission results, and only then are the views removed
        // and the container dropped.
        handler.removeCallbacksAndMessages(pendingAction)
        pendingAction = NoOpDetachCallback
        disposables.clear()
        performDetach()
        contentContainer = null
    }

    override fun updateNotificationPadding(popupTopPadding: Float) {
        notificationPadding = popupTopPadding
    }

    /**
     * unbind does nothing; the view is removed in performDetach.
     */
    private class NotificationHolder(view: View) : NewBaseControllerViewHolder(view) {
        override fun unbind() {
            // no-op
        }
    }
}
