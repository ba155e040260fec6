/*
 * Fetches the privacy status once the REST layer is ready and a cache-allowed flag has been given,
 * and times the request with TimeToStartController. Both subjects must emit before combineLatest
 * runs anything. Each later combined value feeds getOrCreatePrivacyRequest through flatMap, and
 * share gives all subscribers one upstream.
 */
package mobi.garlavel.privacy

import io.reactivex.Completable
import io.reactivex.Notification
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

import mobi.garlavel.analytics.time.TimeGapType
import mobi.garlavel.analytics.time.TimeToStartController
import mobi.garlavel.rest.gdpr.PrivacyStatus
import mobi.garlavel.rest.retrofit.GarlaVelPrivacyRequest
import mobi.garlavel.rest.retrofit.RestResponse

import retrofit2.Response

class PrivacyApplicableController(
        private val timeToStartController: TimeToStartController
) {
    /**
     * Keeps the built request chain until a subscription to it terminates or is disposed, when
     * doFinally resets it. While it is non-null, a new isCacheAllowed value does not rebuild it.
     */
    private var cachedPrivacyStatus: Observable<PrivacyStatus>? = null

    private val restReadySubject: Subject<Unit> = BehaviorSubject.create()
    private val cacheAllowedSubject: Subject<Boolean> = BehaviorSubject.create()

    /**
     * Example: the values [Unit, false] give false, so the request is built with the cache
     * disallowed.
     */
    private val performRequestObservable = Observable.combineLatest(
            listOf(
                    restReadySubject,
                    cacheAllowedSubject
            ),
            ::isEveryValueTrue
    )
            .flatMap { getOrCreatePrivacyRequest(it) }
            .share()

    private fun getOrCreatePrivacyRequest(isCacheAllowed: Boolean): Observable<PrivacyStatus> {
        if (cachedPrivacyStatus == null) {
            cachedPrivacyStatus = GarlaVelPrivacyRequest.Privacy.getPrivacyStatus(isCacheAllowed)
                    .doOnEach(::onPrivacyResponseNotification)
                    .map(::extractPrivacyStatus)
                    .doOnSubscribe(::onPrivacyRequestSubscribed)
                    .doFinally(::onPrivacyRequestFinished)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }

        return checkNotNull(cachedPrivacyStatus)
    }

    private fun onPrivacyResponseNotification(notification: Notification<Response<RestResponse<PrivacyStatus>>>) {
        // doOnEach also sees error and completion notifications, which have no value. So only a
        // delivered response that came from the network stops the BACKEND_PRIVACY gap; a response
        // served only from the OkHttp cache has no networkResponse.
        val hasResponse = notification.value?.raw()?.networkResponse != null
        if (timeToStartController.isStarted(TimeGapType.BACKEND_PRIVACY) && hasResponse) {
            timeToStartController.stop(TimeGapType.BACKEND_PRIVACY)
        }
    }

    private fun extractPrivacyStatus(response: Response<RestResponse<PrivacyStatus>>): PrivacyStatus {
        // A missing body, as Retrofit gives for unsuccessful responses, falls back to a default
        // RestResponse, and its data is returned.
        return (response.body() ?: RestResponse<PrivacyStatus>()).data
    }

    private fun onPrivacyRequestSubscribed(@Suppress("UNUSED_PARAMETER") disposable: Disposable) {
        // Gaps are started only when stopped, so resubscribing does not restart a gap that is
        // already running.
        if (timeToStartController.isStopped(TimeGapType.BACKEND_PRIVACY)) {
            timeToStartController.start(TimeGapType.BACKEND_PRIVACY)
        }
        if (timeToStartController.isStopped(TimeGapType.GDPR)) {
            timeToStartController.start(TimeGapType.GDPR)
        }
    }

    private fun onPrivacyRequestFinished() {
        if (timeToStartController.isStarted(TimeGapType.GDPR)) {
            timeToStartController.stop(TimeGapType.GDPR)
        }
        // Clearing the field lets the next trigger build a fresh request with the current cache
        // flag.
        cachedPrivacyStatus = null
    }

    fun getPrivacyStatus(isCacheAllowed: Boolean): Observable<PrivacyStatus> {
        // BehaviorSubject replays this flag when the shared stream is first subscribed. While the
        // stream is connected, each call emits again and can start another request.
        cacheAllowedSubject.onNext(isCacheAllowed)
        return performRequestObservable
    }

    fun onRestIsReady() {
        // BehaviorSubject keeps this signal, so it may arrive before or after getPrivacyStatus.
        restReadySubject.onNext(Unit)
    }

    fun resetPrivacyStatusCache(): Completable {
        // Nothing is removed until the Completable is subscribed.
        return Completable.fromAction(::clearPrivacyStatusCache)
    }

    companion object {
        private fun isEveryValueTrue(values: Array<Any?>): Boolean {
            val validBooleans = values.filterIsInstance<Boolean>()

            // Non-Boolean values such as the Unit ready signal are ignored. With no Booleans the
            // result is true.
            return validBooleans.isEmpty() || validBooleans.all { it }
        }

        private fun clearPrivacyStatusCache() {
            // With no HTTP cache configured, this returns without doing anything.
            val cache = GarlaVelPrivacyRequest.Privacy.getPrivacyHttpCache() ?: return
            val urlIterator = cache.urls()

            while (urlIterator.hasNext()) {
                if (urlIterator.next() == GarlaVelPrivacyRequest.Privacy.getPrivacyStatusUrl()) {
                    // The OkHttp cache iterator removes the stored entry for the privacy status
                    // URL.
                    urlIterator.remove()
                }
            }
        }
    }
}
