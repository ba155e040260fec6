/*
 * Reads the device's last known location, caches it in LastGeoLocationHolder and, when sending is
 * enabled and a user is logged in, posts it at the configured interval. tryToStartGeoCheck starts
 * either that repeating loop or a single read. geoCheckRunning is set only on the loop branch, so
 * a later call can start again after a one-shot read. Once a loop is running, stop must run before
 * a new one can start.
 */
package mobi.garlavel.map

import android.content.Context
import android.location.Location

import co.`milavia`.bricks.rx.exSubscribe
import co.`milavia`.bricks.utils.ACTION_PERFORMED
import co.`milavia`.bricks.utils.addToDisposable

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import mobi.garlavel.social.auth.AuthSessionManager

@Singleton
class GeoSender @Inject constructor(
    private val geoDataRepository: GeoDataRepository,
    private val geoCriterion: GeoCriterion,
    private val lastGeoLocationHolder: LastGeoLocationHolder,
    private val authSessionManager: AuthSessionManager,
    context: Context
) {

    private val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(
            context
        )
    }
    /**
     * clear() disposes the held subscriptions but leaves the container reusable, and stop and
     * tryToStartGeoCheck rely on that.
     */
    private val disposables by lazy { CompositeDisposable() }
    private var geoCheckRunning = false

    fun stop() {
        disposables.clear()
        lastGeoLocationHolder.clear()
        geoCheckRunning = false
    }

    fun tryToStartGeoCheck() {
        if (!geoCheckRunning && geoCriterion.hasGeoPermission()) {
            // Drops any earlier one-shot read before subscribing again.
            disposables.clear()

            val geoObservable: Observable<Location> = createLocationObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { location ->
                    lastGeoLocationHolder.updateLocation(location)
                }

            if (geoCriterion.isSendingLocationEnabled && authSessionManager.isUserLoggedIn) {
                geoCheckRunning = true
                val timeIntervalInSeconds = geoCriterion.locationSendIntervalInSeconds

                // Re-reads the last location every interval and posts it when available
                val disposable = Observable.just(ACTION_PERFORMED)
                    .repeatWhen { it.delay(timeIntervalInSeconds, TimeUnit.SECONDS) }
                    .subscribeOn(Schedulers.io())
                    .switchMap {
                        // switchMap drops a read still pending when the next tick arrives. Errors
                        // become Result.failure, so one failed read does not end the repeat loop.
                        geoObservable
                            .map { Result.success(it) }
                            .onErrorReturn { Result.failure(it) }

                    }
                    .subscribe { result: Result<Location> ->
                        if (result.isSuccess) {
                            result.getOrNull()?.let(::postLocation)
                        }
                    }
                disposable.addToDisposable(disposables)
            } else {
                geoObservable.exSubscribe().addToDisposable(disposables)
            }
        }
    }

    private fun postLocation(location: Location) {
        var postDisposable: Disposable? = null
        val disposable = geoDataRepository.postLocation(location.latitude, location.longitude)
            .subscribeOn(Schedulers.io())
            .doFinally { postDisposable?.let { disposables.delete(it) } }
            .exSubscribe()
        postDisposable = disposable
        disposable.addToDisposable(disposables)
    }

    private fun createLocationObservable(): Observable<Location> {
        return Observable.create { emitter: ObservableEmitter<Location> ->
            val locationTask = fusedLocationClient.lastLocation
            with(locationTask) {
                addOnSuccessListener {
                    // lastLocation can succeed with null when no fix is cached; in that case
                    // nothing is emitted and the stream just completes.
                    if (it != null) {
                        emitter.onNext(it)
                    }
                }

                addOnFailureListener {
                    // tryOnError does not route the error to the global handler if the subscriber
                    // has already disposed.
                    emitter.tryOnError(it)
                }

                // The complete listener fires after both success and failure; after an error the
                // emitter ignores onComplete.
                addOnCompleteListener {
                    if (!emitter.isDisposed) {
                        emitter.onComplete()
                    }
                }

                addOnCanceledListener {
                    if (!emitter.isDisposed) {
                        emitter.onComplete()
                    }
                }
            }
        }
    }
}
