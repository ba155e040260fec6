/*
 * Builds the app's OkHttp clients, each from an OkHttpHelper.Builder with its own mix of
 * interceptors, retry policy and timeouts. Some pieces are built once and shared: one dispatcher
 * for all five clients, one connection pool for the content and Glide clients, and one Cache over
 * the http_api directory for the api, long api and side clients. Each client family reports to its
 * own StatsCollectorScope, created eagerly in init, whose collector serves both as the event
 * listener and inside a CacheStatInterceptor. Timeouts for the api, Glide and content clients are
 * read from the experiment settings at the moment a client is built.
 */
package mobi.garlavel.http

import co.`milavia`.bricks.extras.threads.BricksExecutors
import co.`milavia`.bricks.extras.utils.FileUtils
import co.`milavia`.bricks.nets.client.AddCookiesInterceptor
import co.`milavia`.bricks.nets.connection.ConnectivityMonitor
import co.`milavia`.bricks.nets.http.OkHttpHelper
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import mobi.garlavel.analytics.inner.InnerAnalytic
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.ApplicationFormula
import mobi.garlavel.app.installation.AppInstallationManager
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.app.settings.entities.experiments.HttpClientSettings
import mobi.garlavel.debugpanel.chuck.ChuckManager
import mobi.garlavel.helpers.UserAgentProvider
import mobi.garlavel.main.ad.AdBlockerController
import mobi.garlavel.rest.logging.CacheStatInterceptor
import mobi.garlavel.rest.logging.DWHCompressInterceptor
import mobi.garlavel.rest.logging.OkHttpStatsCollector
import mobi.garlavel.rest.logging.ServerErrorBlockerInterceptor
import mobi.garlavel.rest.logging.ServerErrorLogInterceptor
import mobi.garlavel.rest.logging.trackers.DwhOkHttpStatsTracker
import okhttp3.Cache
import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.OkHttpClient

/**
 * Kept as a singleton so the lazy dispatcher, pool, cache and the four stats scopes exist once; a
 * second instance would open another Cache over the same http_api directory.
 */
@Singleton
class OkHttpClientFactory @Inject constructor(
    okHttpStatsCollectorProvider: Provider<OkHttpStatsCollector>,
    innerAnalytic: InnerAnalytic,
    dwhOkHttpStatsTracker: DwhOkHttpStatsTracker,
    connectivityMonitor: ConnectivityMonitor,
    private val appInstallationManager: AppInstallationManager,
    private val chuckManager: ChuckManager,
    private val userAgentProvider: UserAgentProvider,
    private val adBlockerController: AdBlockerController,
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper,
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper
) {

    companion object {
        /**
         * Fixed timeouts for longApiClient, in seconds; unlike the other clients' timeouts, they
         * do not come from the experiment settings.
         */
        const val LONG_CONNECT_TIMEOUT_SECONDS = 40
        const val LONG_READ_TIMEOUT_SECONDS = 80
        const val LONG_WRITE_TIMEOUT_SECONDS = 80
    }

    /**
     * Created on first use and then reused by every client, so all their calls queue on the one
     * dispatcher backed by NETWORK_THREAD_POOL_EXECUTOR.
     */
    private val dispatcher by lazy { Dispatcher(BricksExecutors.NETWORK_THREAD_POOL_EXECUTOR) }
    /**
     * Shared only by contentClient and glideClient; the api, long api and side builders never set
     * a pool.
     */
    private val connectionPool by lazy { ConnectionPool() }
    /**
     * One cache over the http_api directory, shared by the api, long api and side clients.
     */
    private val apiCache by lazy {
        val apiCacheDir = OkHttpHelper.getCacheHttpDir("http_api")
        // The size from FileUtils.getMaxAvailableSize is widened to Long because okhttp3.Cache
        // takes its max size as a Long.
        Cache(apiCacheDir, FileUtils.getMaxAvailableSize(apiCacheDir, ApplicationFormula.CACHE_API_SIZE_BYTES).toLong())
    }

    /**
     * Rebuilds a finished client with apiCache, replacing any cache set on its builder, so every
     * client passed through here ends up on the one apiCache object.
     */
    private fun withApiCache(client: OkHttpClient): OkHttpClient {
        return client.newBuilder().cache(apiCache).build()
    }
    /**
     * Created on first use by contentClient or glideClient; the device_id cookie captures
     * appInstallationManager.fetchedInstallation at that moment and keeps it for the life of the
     * factory.
     */
    private val cookieInterceptor by lazy {
        AddCookiesInterceptor("device_id=" + appInstallationManager.fetchedInstallation)
    }
    /**
     * One instance shared by all five clients, unlike ServerErrorLogInterceptor, which each
     * builder creates fresh.
     */
    private val serverErrorBlockerInterceptor by lazy {
        ServerErrorBlockerInterceptor(adBlockerController)
    }

    private val innerEventsTracker: InnerEventsTracker = innerAnalytic.innerEvents()

    private val apiStatsScope: StatsCollectorScope.Api
    private val contentStatsScope: StatsCollectorScope.Content
    private val glideStatsScope: StatsCollectorScope.Glide
    private val sideStatsScope: StatsCollectorScope.Side

    /**
     * Each scope gets its own provider.get() call, and constructing a scope registers its trackers
     * on that collector, so this runs once, before any client is built.
     */
    init {
        apiStatsScope = StatsCollectorScope.Api(
                dwhOkHttpStatsTracker,
                connectivityMonitor,
                okHttpStatsCollectorProvider.get()
        )
        contentStatsScope = StatsCollectorScope.Content(
                dwhOkHttpStatsTracker,
                connectivityMonitor,
                okHttpStatsCollectorProvider.get()
        )
        glideStatsScope = StatsCollectorScope.Glide(
                dwhOkHttpStatsTracker,
                connectivityMonitor,
                okHttpStatsCollectorProvider.get()
        )
        sideStatsScope = StatsCollectorScope.Side(
                dwhOkHttpStatsTracker,
                connectivityMonitor,
                okHttpStatsCollectorProvider.get()
        )
    }

    /**
     * Read anew on every call, so a client picks up whatever experiment values exist when it is
     * built; clients made earlier keep their old timeouts.
     */
    private fun getHttpSettings(): HttpClientSettings {
        return appExperimentsHelper.httpClientSettings
    }

    /**
     * Common setup for apiClient and longApiClient; callers may override settings such as the
     * timeouts before building.
     */
    private fun createApiBuilder(): OkHttpHelper.Builder {
        val builder = OkHttpHelper.Builder()
        val apiCacheDir = OkHttpHelper.getCacheHttpDir("http_api")
        builder.setCache(apiCacheDir, FileUtils.getMaxAvailableSize(apiCacheDir, ApplicationFormula.CACHE_API_SIZE_BYTES))
        builder.setShouldLog(false)
        builder.setDispatcher(dispatcher)
        builder.setUserAgent(userAgentProvider.userAgent)
        builder.setRetryOnConnectionFailure(false)
        builder.addInterceptor(ServerErrorLogInterceptor(innerEventsTracker))
        builder.addInterceptor(serverErrorBlockerInterceptor)
        // The compress flag is checked when the builder is made, so toggling it affects only
        // clients built afterwards.
        if (appFeaturesHelper.enableCompressRequest.isEnabled) {
            builder.addInterceptor(DWHCompressInterceptor(appFeaturesHelper))
        }
        builder.addInterceptor(chuckManager.getChuckerInterceptor())
        setupStats(builder, apiStatsScope)
        builder.setConnectionTimeout(getHttpSettings().apiConnectTimeoutSec.toInt(), TimeUnit.SECONDS)
        builder.setReadTimeout(getHttpSettings().apiReadTimeoutSec.toInt(), TimeUnit.SECONDS)
        builder.setWriteTimeout(getHttpSettings().apiWriteTimeoutSec.toInt(), TimeUnit.SECONDS)
        builder.setUsePurgeInterceptor(getHttpSettings().userPurgeInterceptor)
        return builder
    }

    /**
     * Uses one collector in both roles, as the event listener and inside a CacheStatInterceptor,
     * so both feed the trackers registered on that scope.
     */
    private fun setupStats(builder: OkHttpHelper.Builder, collectorScope: StatsCollectorScope) {
        builder.setEventListener(collectorScope.collector)
        builder.addInterceptor(CacheStatInterceptor(collectorScope.collector))
    }

    /**
     * Uses the experiment timeouts, does not retry on connection failure, and shares apiCache.
     */
    fun apiClient(): OkHttpClient {
        val builder = createApiBuilder()
        return withApiCache(builder.build())
    }

    /**
     * The only client with content-specific timeouts; it retries on connection failure and, like
     * glideClient, sends the device_id cookie.
     */
    fun contentClient(): OkHttpClient {
        val builder = OkHttpHelper.Builder()
        builder.setShouldLog(false)
        builder.setUserAgent(userAgentProvider.userAgent)
        builder.addInterceptor(ServerErrorLogInterceptor(innerEventsTracker))
        builder.addInterceptor(serverErrorBlockerInterceptor)
        builder.addInterceptor(cookieInterceptor)
        builder.addInterceptor(chuckManager.getChuckerInterceptor())
        setupStats(builder, contentStatsScope)
        builder.setRetryOnConnectionFailure(true)
        builder.setConnectionPool(connectionPool)
        builder.setDispatcher(dispatcher)

        builder.setConnectionTimeout(getHttpSettings().contentConnectTimeoutSec.toInt(), TimeUnit.SECONDS)
        builder.setReadTimeout(getHttpSettings().contentReadTimeoutSec.toInt(), TimeUnit.SECONDS)
        builder.setWriteTimeout(getHttpSettings().contentWriteTimeoutSec.toInt(), TimeUnit.SECONDS)
        builder.setUsePurgeInterceptor(getHttpSettings().userPurgeInterceptor)
        return builder.build()
    }

    /**
     * Mirrors contentClient's interceptors and pool but takes the api timeouts rather than the
     * content ones, and reports under the Glide scope.
     */
    fun glideClient(): OkHttpClient {
        val builder = OkHttpHelper.Builder()
        builder.setShouldLog(false)
        builder.setConnectionPool(connectionPool)
        builder.setDispatcher(dispatcher)
        builder.setRetryOnConnectionFailure(true)
        builder.setUserAgent(userAgentProvider.userAgent)
        builder.addInterceptor(ServerErrorLogInterceptor(innerEventsTracker))
        builder.addInterceptor(serverErrorBlockerInterceptor)
        builder.addInterceptor(cookieInterceptor)
        builder.addInterceptor(chuckManager.getChuckerInterceptor())
        setupStats(builder, glideStatsScope)
        builder.setConnectionTimeout(getHttpSettings().apiConnectTimeoutSec.toInt(), TimeUnit.SECONDS)
        builder.setReadTimeout(getHttpSettings().apiReadTimeoutSec.toInt(), TimeUnit.SECONDS)
        builder.setWriteTimeout(getHttpSettings().apiWriteTimeoutSec.toInt(), TimeUnit.SECONDS)
        builder.setUsePurgeInterceptor(getHttpSettings().userPurgeInterceptor)
        return builder.build()
    }

    fun longApiClient(): OkHttpClient {
        val builder = createApiBuilder()
        // Set after createApiBuilder has applied the experiment timeouts, so these fixed values
        // are the last ones given to the builder.
        builder.setConnectionTimeout(LONG_CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        builder.setReadTimeout(LONG_READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        builder.setWriteTimeout(LONG_WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        return withApiCache(builder.build())
    }

    /**
     * Sets no user agent, timeouts or purge interceptor, all of which every other client sets, and
     * adds no compress interceptor; retry is off and it shares apiCache.
     */
    fun sideApiClient(): OkHttpClient {
        val builder = OkHttpHelper.Builder()
        val apiCacheDir = OkHttpHelper.getCacheHttpDir("http_api")
        builder.setCache(apiCacheDir, FileUtils.getMaxAvailableSize(apiCacheDir, ApplicationFormula.CACHE_API_SIZE_BYTES))
        builder.setShouldLog(false)
        builder.setDispatcher(dispatcher)
        builder.setRetryOnConnectionFailure(false)
        builder.addInterceptor(ServerErrorLogInterceptor(innerEventsTracker))
        builder.addInterceptor(serverErrorBlockerInterceptor)
        builder.addInterceptor(chuckManager.getChuckerInterceptor())
        setupStats(builder, sideStatsScope)
        return withApiCache(builder.build())
    }
}
