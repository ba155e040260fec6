/*
 * Supplies app settings as a response body string, shares one in-flight backend request among
 * callers, and times the backend response for startup stats. requestAppSettings reuses the current
 * shared observable unless no request is pending or a forced one is asked for. extractBody turns
 * non-success codes into HttpException. currentForce records the kind of the pending request and
 * is cleared when that request ends.
 */
package mobi.garlavel.app.settings.backend

import co.`milavia`.app_settings.snapshot.backend.RequestProvider
import co.`milavia`.bricks.utils.HttpResponseCode
import io.reactivex.Notification
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.analytics.time.TimeGapType
import mobi.garlavel.analytics.time.TimeToStartController
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

@Singleton
class GarlaVelAppSettingsRequestProvider @Inject constructor() : RequestProvider {
    private val timeToStartController: TimeToStartController = TimeToStartController.get()
    private var appSettingsObservable: Observable<String> = Observable.empty()
    /**
     * null means no request is pending; true or false is the forceUpdate of the request behind
     * appSettingsObservable.
     */
    private var currentForce: Boolean? = null

    private fun clearCurrentForceUpdate() {
        currentForce = null
    }

    private fun requestAppSettingsRaw(forceUpdate: Boolean) = GarlaVelRestRequest.Product
        .getAppSettingsRawRx(forceUpdate)
        .trackStats()
        .map { raw -> extractBody(raw) }

    /**
     * A success code with a null body yields an empty string; other codes throw, so subscribers
     * get onError.
     */
    private fun extractBody(raw: Response<ResponseBody>) = if (raw.code() in HttpResponseCode.successRange) {
        raw.body()?.string() ?: ""
    } else {
        throw HttpException(raw)
    }

    /**
     * share() lets every subscriber use one upstream request. doFinally resets currentForce when
     * it ends, unless a newer request has replaced it, so the next call starts a fresh request.
     */
    private fun setCurrentObservable(observable: Observable<String>) {
        // lateinit lets the doFinally lambda compare against shared, which is assigned only after
        // the chain is built.
        lateinit var shared: Observable<String>
        shared = observable
            .doFinally {
                synchronized(this@GarlaVelAppSettingsRequestProvider) {
                    if (appSettingsObservable === shared) clearCurrentForceUpdate()
                }
            }
            .share()
        appSettingsObservable = shared
    }

    private fun <T> Observable<Response<T>>.trackStats() =
        doOnEach { notification -> notification.stopTimingOnResponse() }
            .doOnSubscribe { disposable -> disposable.startTiming() }

    private fun Notification<out Any>.stopTimingOnResponse() {
        val timeGapType = TimeGapType.BACKEND_SETTINGS
        if (timeToStartController.isStarted(timeGapType)) {
            val networkResponse = (value as? Response<*>)?.raw()?.networkResponse
            val responseFromNet = networkResponse != null
            // An error stops a started timer, but a value stops it only if it came from the
            // network, so a cached response leaves it running.
            if (isOnError || (isOnNext && responseFromNet)) {
                timeToStartController.stop(timeGapType)
            }
        }
    }

    private fun Disposable.startTiming() {
        val timeGapType = TimeGapType.BACKEND_SETTINGS
        if (timeToStartController.isStopped(timeGapType)) {
            timeToStartController.start(timeGapType)
        }
    }

    /**
     * Example: with a non-forced request pending, a call with true starts a forced request and
     * replaces the observable; with a forced one pending, a call with false reuses it.
     */
    @Synchronized
    override fun requestAppSettings(forceUpdate: Boolean): Observable<String> =
        when (currentForce) {
            forceUpdate -> appSettingsObservable
            null -> {
                setCurrentObservable(requestAppSettingsRaw(forceUpdate))
                currentForce = forceUpdate
                appSettingsObservable
            }
            else -> {
                if (forceUpdate) {
                    setCurrentObservable(requestAppSettingsRaw(forceUpdate))
                    currentForce = forceUpdate
                }
                appSettingsObservable
            }
        }
}
