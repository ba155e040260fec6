package mobi.garlavel.jobs.work.status.sender

import androidx.annotation.WorkerThread
import com.google.gson.Gson
import java.io.IOException
import mobi.garlavel.analytics.AnalyticsDataTransmitter.FetchResult
import mobi.garlavel.http.OkHttpClientFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

/**
 * Posts a batch of stored status events, as one JSON array, to an events server, and tells which
 * of them were delivered: all, when the server accepted the batch, none otherwise.
 */
internal class StatusEventsPoster(
    private val okHttpClientFactory: OkHttpClientFactory,
    private val gson: Gson
) {

    @WorkerThread
    fun post(endpoint: String, results: List<FetchResult>): Set<FetchResult> {
        if (results.isEmpty()) {
            return emptySet()
        }
        val body = gson.toJson(results.map { it.event }).toRequestBody(JSON)
        val request = Request.Builder().url(endpoint).post(body).build()
        return try {
            okHttpClientFactory.apiClient().newCall(request).execute().use { response ->
                if (response.isSuccessful) results.toSet() else emptySet()
            }
        } catch (e: IOException) {
            Timber.tag(TAG).w(e, "status events not sent")
            emptySet()
        }
    }

    private companion object {
        const val TAG = "StatusEvents"
        val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
