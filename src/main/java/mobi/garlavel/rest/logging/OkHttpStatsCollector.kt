/*
 * OkHttp EventListener that keeps one mutable Timings record per Call from callStart until callEnd
 * or callFailed. It fills the record from the event callbacks and from onCacheHit, which
 * CacheStatInterceptor calls. When the call finishes, it turns the record into a RequestStats and
 * passes it to every registered tracker.
 */
package mobi.garlavel.rest.logging

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import co.`milavia`.bricks.nets.connection.ConnectivityMonitor
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import mobi.garlavel.app.settings.facade.AppSettingsManagerFacade
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Response
import javax.inject.Inject
import mobi.garlavel.app.settings.di.annotations.Features

/**
 * Measures every call of the client it listens to (timings, sizes, status, whether the answer came
 * from the HTTP cache) and hands the result of each finished call to the registered trackers.
 */
class OkHttpStatsCollector @Inject constructor(
    @Features private val appSettingsManagerFacade: AppSettingsManagerFacade,
    private val connectivityMonitor: ConnectivityMonitor,
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper
) : EventListener() {

    /**
     * Gets the stats of each finished call.
     */
    interface Tracker {
        fun track(stats: RequestStats)
    }

    /**
     * One finished call. Times are milliseconds since the epoch; a stage that did not happen keeps
     * 0. [code] is 0 and [error] set when no response came.
     */
    class RequestStats(
        val url: String,
        val method: String,
        val protocol: String?,
        val code: Int,
        val error: String?,
        val requestBytes: Long,
        val responseBytes: Long,
        val hitCache: Boolean,
        val networkType: String,
        val callStart: Long,
        val requestEnd: Long,
        val responseHeadersStart: Long,
        val responseBodyEnd: Long,
        val callEnd: Long
    ) {
        /**
         * Wall-clock duration from callStart to finish, for example 1000 to 1250 gives 250.
         */
        val totalTime: Long get() = callEnd - callStart
    }

    private class Timings(val start: Long) {
        var requestEnd = 0L
        var responseHeadersStart = 0L
        var responseBodyEnd = 0L
        var requestBytes = 0L
        var responseBytes = 0L
        var code = 0
        var protocol: String? = null
        /**
         * Volatile because onCacheHit writes it from the interceptor, outside the listener
         * callbacks that write the other fields.
         */
        @Volatile var hitCache = false
    }

    private val trackers = CopyOnWriteArrayList<Tracker>()
    /**
     * Events for a call that has no entry here are ignored, as are events after the call has
     * finished.
     */
    private val timings = ConcurrentHashMap<Call, Timings>()

    fun registerTracker(tracker: Tracker) {
        trackers.add(tracker)
    }

    /**
     * Marks [call] as answered by the HTTP cache.
     */
    fun onCacheHit(call: Call) {
        // Does nothing if the call has already finished or never started.
        timings[call]?.hitCache = true
    }

    override fun callStart(call: Call) {
        timings[call] = Timings(now())
    }

    override fun requestHeadersEnd(call: Call, request: okhttp3.Request) {
        // Request end time when there is no body; requestBodyEnd overwrites it when a body is
        // sent.
        timings[call]?.requestEnd = now()
    }

    override fun requestBodyEnd(call: Call, byteCount: Long) {
        timings[call]?.apply {
            requestEnd = now()
            requestBytes = byteCount
        }
    }

    override fun responseHeadersStart(call: Call) {
        timings[call]?.responseHeadersStart = now()
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        timings[call]?.apply {
            // Recorded at header time; finish replaces it with 0 if the call later fails.
            code = response.code
            protocol = response.protocol.toString()
        }
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
        timings[call]?.apply {
            responseBodyEnd = now()
            responseBytes = byteCount
        }
    }

    override fun callEnd(call: Call) {
        finish(call, null)
    }

    override fun callFailed(call: Call, ioe: IOException) {
        finish(call, ioe)
    }

    private fun finish(call: Call, error: IOException?) {
        // Removing the entry means each call is reported once; a second finish for the same call
        // returns here.
        val times = timings.remove(call) ?: return
        val request = call.request()
        // The network type is read at finish time, not when the call started. An exception with no
        // message is reported by its class name, such as "SocketTimeoutException".
        val stats = RequestStats(
            url = request.url.toString(),
            method = request.method,
            protocol = times.protocol,
            code = if (error == null) times.code else 0,
            error = error?.let { it.message ?: it.javaClass.simpleName },
            requestBytes = times.requestBytes,
            responseBytes = times.responseBytes,
            hitCache = times.hitCache,
            networkType = connectivityMonitor.networkConnectionType,
            callStart = times.start,
            requestEnd = times.requestEnd,
            responseHeadersStart = times.responseHeadersStart,
            responseBodyEnd = times.responseBodyEnd,
            callEnd = now()
        )
        // Trackers run synchronously on the thread that delivered the final event.
        trackers.forEach { it.track(stats) }
    }

    private fun now() = System.currentTimeMillis()
}
