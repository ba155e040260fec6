package mobi.garlavel.jobs.work.status.sender

import androidx.annotation.WorkerThread
import com.google.gson.Gson
import javax.inject.Inject
import mobi.garlavel.analytics.AnalyticsDataTransmitter.FetchResult
import mobi.garlavel.analytics.inner.json.InnerStatEvent
import mobi.garlavel.http.OkHttpClientFactory
import mobi.garlavel.rest.retrofit.ServerEndpoints

/**
 * Sends the inner analytics events of a batch to the analytics (DWH) server.
 */
class NewInnerStatsEventsWorkProcessor @Inject constructor(
    okHttpClientFactory: OkHttpClientFactory,
    gson: Gson,
    private val serverEndpoints: ServerEndpoints
) {

    private val poster = StatusEventsPoster(okHttpClientFactory, gson)

    /**
     * Returns the events of the batch that were sent.
     */
    @WorkerThread
    fun process(batch: List<FetchResult>): Set<FetchResult> =
        poster.post(serverEndpoints.dwhEndpoint(), batch.filter { it.event is InnerStatEvent })
}
