/*
 * Uploads stored content ids to the backend in batches and deletes each batch from storage once
 * the server accepts it. Every list from the storage stream is skipped if empty, joined with
 * commas and sent as one request. concatMap keeps at most one request in flight. A non-successful
 * response becomes a ResponseException, so that batch is not emitted and its ids stay stored.
 * Removal runs after the optional retry stage.
 */
package mobi.garlavel.gallery.unreadprogress.backend

import co.`milavia`.bricks.rx.exponentialBackoff
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.gallery.unreadprogress.repository.ContentIdsStorage
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.util.http.ResponseException
import retrofit2.Response

class ContentIdsSender @Inject constructor(private val contentIdsStorage: ContentIdsStorage) {
    fun sendIds(shouldRetry: Boolean): Observable<List<String>> {
        var source = contentIdsStorage.allRx
            .filter(::hasIds)
            .concatMap(::sendBatch, 1)
        if (shouldRetry) {
            source = source.exponentialBackoff(RETRY_INITIAL_DELAY_SEC, RETRY_COUNT).observeOn(Schedulers.io())
        }
        return source.doOnNext(::removeProcessed)
    }

    private fun sendBatch(ids: List<String>): Observable<List<String>> {
        val joinedIds = ids.joinToString(SEPARATOR)
        return GarlaVelRestRequestRx.Reads.putReadsRx(joinedIds)
            .doOnNext(::checkResponse)
            .map { ids }
    }

    private fun checkResponse(response: Response<*>) {
        if (!response.isSuccessful) {
            throw ResponseException(response)
        }
    }

    private fun hasIds(ids: List<String>) =
        ids.isNotEmpty()

    private fun removeProcessed(processedIds: List<String>) {
        if (processedIds.isNotEmpty()) {
            contentIdsStorage.removeAll(processedIds)
        }
    }

    companion object {
        const val RETRY_COUNT = 3
        const val RETRY_INITIAL_DELAY_SEC = 4
        const val SEPARATOR = ","
    }
}
