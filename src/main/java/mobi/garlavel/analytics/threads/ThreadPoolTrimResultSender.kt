/*
 * Samples the live JVM threads on a timer, asks CustomGarlaVelAdsExecutorsProvider which of their
 * ids count as trimmed, and logs the counts and trimmed share as a ThreadsStatsLogEvent through
 * LogsFacade. init starts this loop once, and only if the trim-threads analytics parameters enable
 * it. The period between samples also comes from those parameters.
 */
package mobi.garlavel.analytics.threads

import co.`milavia`.bricks.rx.exSubscribe
import io.reactivex.Observable
import mobi.garlavel.ads.threads.CustomGarlaVelAdsExecutorsProvider
import mobi.garlavel.analytics.logs.LogsFacade
import mobi.garlavel.analytics.logs.events.ThreadsStatsLogEvent
import mobi.garlavel.app.features.params.TrimThreadsParams2
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ThreadPoolTrimResultSender @Inject constructor(
    private val logsFacade: LogsFacade,
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper
) {

    /**
     * Set only after the feature check passes, so a call made while the feature is disabled lets a
     * later call start the loop.
     */
    private var initialized = false

    private fun createEvent(): Observable<ThreadsStatsLogEvent> {
        return Observable.fromCallable { getAllThreads() }.map {
            createStatsEvent(it)
        }
    }

    fun init() {
        if (initialized) {
            return
        }
        val analyticParams = appFeaturesHelper.trimThreadsAnalyticsParams2
        if (!analyticParams.isEnabled) {
            return
        }
        initialized = true
        // fromCallable emits one event and completes. repeatWhen delays each completion by
        // periodSec and then resubscribes, so the first sample is taken at once and each later one
        // a period after the previous one ends.
        createEvent()
            .repeatWhen {
                delayByPeriod(analyticParams, it)
            }
            .exSubscribe({
                trackStats(it)
            })
    }

    private fun trackStats(event: ThreadsStatsLogEvent) = logsFacade.trackThreadsStats(event)

    companion object {
        // The keys of the stack-trace map are the threads alive at the moment of the call.
        private fun getAllThreads(): Set<Thread> = Thread.getAllStackTraces().keys


        private fun createStatsEvent(
            threads: Set<Thread>
        ): ThreadsStatsLogEvent {
            // copy ids to avoid race
            val threadIds = threads.map {
                it.id
            }

            val trimmedThreads =
                CustomGarlaVelAdsExecutorsProvider.getTrimmedIds(threadIds)
            // With 40 thread ids and 10 reported as trimmed, this gives 25.0. An empty list gives
            // 0.0 rather than the NaN that 0 * 100.0 / 0 would produce.
            val percentage =
                if (threadIds.isEmpty()) {
                    0.0
                } else {
                    trimmedThreads.size * 100.0 / threadIds.size
                }
            return ThreadsStatsLogEvent(
                threadIds.size,
                trimmedThreads.size,
                percentage
            )
        }

        private fun delayByPeriod(
            analyticParams: TrimThreadsParams2,
            it: Observable<Any>
        ): Observable<Any> {
            // delay shifts each completion signal by periodSec seconds. In RxJava this runs on the
            // computation scheduler by default, so repeated samples run there too.
            return it.delay(analyticParams.periodSec, TimeUnit.SECONDS)
        }
    }
}
