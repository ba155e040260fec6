package mobi.garlavel.analytics.inner

import java.util.concurrent.TimeUnit
import mobi.garlavel.analytics.AnalyticsSendingParams

/**
 * Used while the stats params feature is off: the interval is always the default one and state
 * changes are ignored.
 */
class InnerStatIntervalManagerFake : InnerStatIntervalManager {

    override fun getSendIntervalMillis(): Long =
        TimeUnit.SECONDS.toMillis(AnalyticsSendingParams.DEFAULT_MAX_PACK_ACCUMULATING_TIME_SEC.toLong())

    override fun onAppInvisible() = Unit

    override fun onEventsSent() = Unit

    override fun onFeaturedUpdated() = Unit
}
