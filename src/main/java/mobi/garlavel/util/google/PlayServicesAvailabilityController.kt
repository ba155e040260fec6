/*
 * Checks whether Google Play Services is usable and, if not, shows the Play Services error dialog,
 * reporting the result as an Rx stream. makeGPSAvailable returns at once when the status is
 * SUCCESS. Otherwise it attaches a helper fragment found by tag and gives it each subscriber's
 * emitter. It then shows the dialog with that fragment as the result target and maps every emitted
 * Intent to a fresh status check. The inner tracker turns the stream's cancel, error and
 * completion into analytics events.
 */
package mobi.garlavel.util.google

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.utils.ACTION_PERFORMED
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesUtil
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import io.reactivex.Emitter
import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.analytics.inner.InnerAnalytic
import mobi.garlavel.analytics.inner.InnerEventsTracker
import timber.log.Timber

class PlayServicesAvailabilityController @Inject constructor(
    innerAnalytic: InnerAnalytic
) {

    private val innerEventsTracker = innerAnalytic.innerEvents()

    fun makeGPSAvailable(activity: Activity?): Observable<Any> {
        Assert.assertNotNull("activity is null", activity)
        // After the assertion, a null activity becomes an error Observable, so the caller gets
        // onError instead of a thrown exception.
        if (activity == null) {
            return Observable.error(NullPointerException("activity is null"))
        }
        val fragmentActivity: FragmentActivity
        // Unlike the null case, a plain Activity throws synchronously here, since the dialog needs
        // a support fragment as its result target.
        if (activity is FragmentActivity) {
            fragmentActivity = activity
        } else {
            throw IllegalArgumentException("Only FragmentActivity is supported")
        }

        if (isGooglePlayServicesAvailable(activity)) {
            return Observable.just(ACTION_PERFORMED)
        }

        // The status is read once, when this method is called. The tracker and every later
        // subscription use this snapshot.
        val status = getGooglePlayServicesStatus(activity)
        val gpsUpdateAnalyticsTracker = GpsUpdateAnalyticsTracker(innerEventsTracker, status)
        val fragment = GoogleTasksHackFragment.addSelfIfNeeded(
            fragmentActivity,
            HACK_FRAGMENT_TAG
        )
        // Keeps only the most recent subscriber's emitter, so doOnDispose can unregister it from
        // the fragment.
        var currentEmitter: Emitter<Intent>? = null
        val observable = Observable.create<Intent> { subscription ->
            currentEmitter = subscription
            // A status the user cannot resolve fails at once with RESULT_INTERNAL_ERROR, which
            // doOnError reports as onError.
            if (!GoogleApiAvailability.getInstance().isUserResolvableError(status)) {
                Timber.tag("GglPS").i("Error is not user-resolvable")
                subscription.tryOnError(ApiException(Status.RESULT_INTERNAL_ERROR))
                return@create
            }

            fragment.addEmitter(subscription)
            // The same constant goes to the fragment and to the dialog call below.
            fragment.operationRequestCode = OPERATION_REQUEST_CODE
            val showErrorDialogFragment = GooglePlayServicesUtil.showErrorDialogFragment(
                status,
                activity,
                fragment,
                OPERATION_REQUEST_CODE,
                {
                    // Dismissing the dialog becomes RESULT_CANCELED, which the tracker records as
                    // declined.
                    subscription.tryOnError(
                        ApiException(
                            Status.RESULT_CANCELED
                        )
                    )
                }
            )
            // When no dialog appears, the emitter is unregistered before failing, so the fragment
            // keeps no stale emitter.
            if (!showErrorDialogFragment) {
                Timber.tag("GglPS").i("Dialog was not shown")
                fragment.removeEmitter(subscription)
                subscription.tryOnError(ApiException(Status.RESULT_INTERNAL_ERROR))
            }
        }

        return observable
            .map {
                // Each Intent triggers a new check. For example, if the user leaves the update
                // flow and the status is still not SUCCESS, the stream fails with RESULT_CANCELED.
                if (isGooglePlayServicesAvailable(activity)) {
                    return@map ACTION_PERFORMED
                } else {
                    throw ApiException(Status.RESULT_CANCELED)
                }
            }
            .doOnError {
                // Only the status code is compared. RESULT_CANCELED, from the map or the dialog,
                // counts as cancel; anything else counts as error.
                if (it is ApiException && it.statusCode == Status.RESULT_CANCELED.statusCode) {
                    gpsUpdateAnalyticsTracker.onCancel()
                } else {
                    gpsUpdateAnalyticsTracker.onError()
                }
            }
            .doOnComplete {
                gpsUpdateAnalyticsTracker.onComplete()
            }
            .doOnDispose {
                // Disposing also counts as cancel, even after a successful emission, because
                // dispose runs whenever the subscriber unsubscribes.
                gpsUpdateAnalyticsTracker.onCancel()
                currentEmitter?.let { fragment.removeEmitter(it) }
            }
    }

    /**
     * Records events only when the snapshot status is SERVICE_VERSION_UPDATE_REQUIRED. The
     * "viewed" event fires at construction, before anyone subscribes. onCancel and onError both
     * log "declined".
     */
    private inner class GpsUpdateAnalyticsTracker(
        private val innerEventsTracker: InnerEventsTracker,
        private val gpsStatus: Int
    ) {
        private fun shouldTrack(): Boolean {
            return gpsStatus == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
        }

        init {
            if (shouldTrack()) {
                innerEventsTracker.trackGPServiceUpdateViewed()
            }
        }

        fun onCancel() {
            if (shouldTrack()) {
                innerEventsTracker.trackGPServiceUpdateDeclined()
            }
        }

        fun onComplete() {
            if (shouldTrack()) {
                innerEventsTracker.trackGPServiceUpdateAccepted()
            }
        }

        fun onError() {
            if (shouldTrack()) {
                innerEventsTracker.trackGPServiceUpdateDeclined()
            }
        }
    }

    companion object {
        private const val OPERATION_REQUEST_CODE = 3112
        private const val HACK_FRAGMENT_TAG =
            "mobi.garlavel.util.google.PlayServicesAvailabilityController.HACK_FRAGMENT_TAG"

        private fun getGooglePlayServicesStatus(context: Context): Int {
            return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                context
            )
        }

        fun isGooglePlayServicesAvailable(context: Context): Boolean {
            return getGooglePlayServicesStatus(context) == ConnectionResult.SUCCESS
        }

        /**
         * Unlike isGooglePlayServicesAvailable, this also accepts an installed version that needs
         * an update.
         */
        fun isGooglePlayServicesAvailableForAds(context: Context): Boolean {
            val status: Int = getGooglePlayServicesStatus(context)
            return status == ConnectionResult.SUCCESS
                || status == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
        }

        /**
         * Never emits false: an unavailable status ends the stream with IllegalStateException. The
         * check runs separately for each subscription.
         */
        fun isGooglePlayServicesAvailableObservable(
            context: Context
        ): Observable<Boolean> {

            return Observable
                .fromCallable {
                    val playServicesAvailable = isGooglePlayServicesAvailable(context)
                    if (playServicesAvailable) {
                        return@fromCallable true
                    }

                    throw IllegalStateException("Google play services are not available")
                }
        }
    }
}
