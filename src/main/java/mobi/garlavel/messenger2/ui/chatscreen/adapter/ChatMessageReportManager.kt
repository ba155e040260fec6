/*
 * Throttles message reports. reportMessage sends a request through the injected NewChats client
 * only when at least a minute has passed since the last stamped report. It wraps the outcome in an
 * RxResult. The timestamp is the only state, and every caller of this instance shares it.
 */
package mobi.garlavel.messenger2.ui.chatscreen.adapter

import co.`milavia`.bricks.utils.RxResult
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.rest.retrofit.RestResponse

@Singleton
class ChatMessageReportManager constructor(
    private val newChats: GarlaVelRestRequestRx.NewChats
) {

    @Inject
    constructor() : this(GarlaVelRestRequestRx.NewChats)

    private var lastReportTime = 0L

    /**
     * Milliseconds that must pass after a finished report before the next one is sent.
     */
    private val minReportInterval = 60_000L

    private fun toSuccessResult(it: RestResponse<*>): RxResult<Boolean> = RxResult(true)

    private fun toErrorResult(it: Throwable): RxResult<Boolean> = RxResult(it)

    private fun updateLastReportTime(result: RxResult<Boolean>) {
        lastReportTime = System.currentTimeMillis()
    }

    fun reportMessage(
        messageId: String,
        @GarlaVelRestRequestRx.NewChats.ReportTypes reportType: String
    ): Single<RxResult<Boolean>> {
        // lastReportTime starts at 0, so the first call passes. For example, a report stamped at
        // 1_000_000 blocks a call at 1_030_000, because 30_000 < 60_000, and that call gets
        // RxResult(false) with no request.
        val timeIntervalSinceLastReport = System.currentTimeMillis() - lastReportTime
        if (timeIntervalSinceLastReport < minReportInterval) {
            return Single.just(RxResult(false))
        }

        // onErrorReturn runs before doOnSuccess, so failed requests also stamp the time.
        return newChats.reportMessage(messageId, reportType).map(::toSuccessResult)
            .onErrorReturn(::toErrorResult).doOnSuccess(::updateLastReportTime)
    }
}
