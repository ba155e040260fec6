/*
 * Turns an external page URL into a loadable content URL through the REST parse endpoint. When the
 * parse response already carries content URLs the first is emitted at once; otherwise the returned
 * task is polled by id until it leaves the pending state, and its first result URL is emitted. A
 * failed task, a missing URL or a response with neither URL nor task ends the stream with
 * IllegalStateException.
 */
package mobi.garlavel.studio.v2.main.interactions

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import mobi.garlavel.arch.intent.Interactions
import mobi.garlavel.rest.content.ContentParseResult
import mobi.garlavel.rest.content.ContentParseTask
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx.ExternalSources
import mobi.garlavel.rest.retrofit.RestResponse

class ParseContentUrlInteractions @Inject constructor() : Interactions {

    fun parse(url: String): Observable<String> {
        return ExternalSources.getContentParse(url)
            .map(::getResultData)
            .switchMap(::resolveResult)
    }

    companion object {
        private fun getResultData(response: RestResponse<ContentParseResult>): ContentParseResult {
            return response.data
        }

        private fun resolveResult(result: ContentParseResult): ObservableSource<String> {
            // An empty or null list falls through to
            // the task branch.
            val url: String? = result.contentUrls?.firstOrNull()
            val task = result.task
            return when {
                // An empty first URL also falls through, since isNullOrEmpty rejects it.
                !url.isNullOrEmpty() -> Observable.just(url)
                task != null -> task.pollParseTask()
                else -> Observable.error(IllegalStateException())
            }
        }

        // Polls the parse status until the task is no longer pending
        private fun ContentParseTask.pollParseTask(): Observable<String> {
            // The period comes from retrySec in seconds, so 2 becomes 2000 ms, and 1500 ms without
            // it; the initial delay of 0 makes the first status request fire immediately.
            return Observable
                .interval(
                    0,
                    retrySec?.let { TimeUnit.SECONDS.toMillis(it.toLong()) } ?: 1500L,
                    TimeUnit.MILLISECONDS,
                    Schedulers.trampoline()
                )
                .switchMap { requestParseStatus(it) }
                .takeUntil(::isTaskFinished)
                .filter(::isTaskSettled)
                .map(::extractContentUrl)
        }

        /**
         * The tick value is ignored; each tick requests this task's status, and switchMap drops a
         * previous request still in flight.
         */
        private fun ContentParseTask.requestParseStatus(it: Long): ObservableSource<RestResponse<ContentParseTask>> {
            return ExternalSources.getParseStatusRx(id)
        }

        private fun isTaskFinished(it: RestResponse<ContentParseTask>): Boolean {
            val task = it.data
            return task.state != "pending"
        }

        /**
         * Drops pending responses, so only the final one reaches extractContentUrl.
         */
        private fun isTaskSettled(it: RestResponse<ContentParseTask>): Boolean {
            val task = it.data
            return task.state != "pending"
        }

        private fun extractContentUrl(it: RestResponse<ContentParseTask>): String {
            val task = it.data
            // Any non-pending state other than "success" fails with the server's error
            // description.
            if (task.state != "success") {
                throw IllegalStateException(task.errorDescription)
            }
            // A successful task with no result URLs still ends the stream with an error.
            return task.result?.contentUrls?.firstOrNull()
                ?: throw IllegalStateException("Content has no url to load")
        }
    }
}
