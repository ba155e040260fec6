package mobi.garlavel.jobs.work.status.sender

import androidx.annotation.WorkerThread
import com.google.gson.Gson
import javax.inject.Inject
import mobi.garlavel.analytics.AnalyticsDataTransmitter.FetchResult
import mobi.garlavel.analytics.inner.json.InnerStatEvent
import mobi.garlavel.http.OkHttpClientFactory
import mobi.garlavel.rest.retrofit.ServerEndpoints

/**
 * Sends the log events of a batch (every event that is not an inner analytics one) to the logs
 * server.
 */
class LogsEventsWorkProcessor @Inject constructor(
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
        poster.post(serverEndpoints.logsEndpoint(), batch.filterNot { it.event is InnerStatEvent })
}
