/*
 * Once the feature settings are swapped in, pushes them into the parts they tune. The media cache
 * updates its features, the thread pool trim sender starts, and the inner-stat interval manager is
 * told the features changed. The dependencies list forces this order, so nothing here reads
 * features before they are applied.
 */
package mobi.garlavel.app.start.regular

import co.`milavia`.start.Startup
import co.`milavia`.start.commons.LazyStartup
import javax.inject.Inject
import mobi.garlavel.analytics.inner.InnerStatIntervalManager
import mobi.garlavel.analytics.logs.LogsManager
import mobi.garlavel.analytics.threads.ThreadPoolTrimResultSender
import mobi.garlavel.analytics.threads.ThreadsInfoSender
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.cache.MediaCacheManager

/**
 * Hands the applied feature settings to the parts that are tuned by them.
 */
class AfterFeaturesStartup(init: () -> Init) : LazyStartup(init) {

    /**
     * Only the media cache manager, the trim sender and the interval manager are called in
     * performInit.
     */
    class Init @Inject constructor(
        private val logsManager: LogsManager,
        private val mediaCacheManager: MediaCacheManager,
        private val threadPoolTrimResultSender: ThreadPoolTrimResultSender,
        private val threadsInfoSender: ThreadsInfoSender,
        private val innerStatIntervalManager: InnerStatIntervalManager,
        private val appFeaturesHelper: GarlaVelAppFeaturesHelper
    ) : Initialization {
        /**
         * Runs the three calls in sequence on the caller's dispatcher; there is no thread switch.
         */
        override suspend fun performInit() {
            mediaCacheManager.updateFeatures()
            threadPoolTrimResultSender.init()
            innerStatIntervalManager.onFeaturedUpdated()
        }
    }

    /**
     * Both must finish first: the features must be swapped in and the media cache manager started
     * before updateFeatures runs.
     */
    override val dependencies: List<Class<out Startup>> =
        listOf(FeaturesSwapStartup::class.java, MediaCacheManagerStartup::class.java)
}
