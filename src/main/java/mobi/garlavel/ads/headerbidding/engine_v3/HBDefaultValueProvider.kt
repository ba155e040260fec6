/*
 * Supplies default header-bidding settings by reading string and integer resources from the
 * Android Context, with the resource ids taken from the project config's resources. Each integer
 * value is widened to a Long number of milliseconds.
 */
package mobi.garlavel.ads.headerbidding.engine_v3

import android.content.Context
import mobi.garlavel.config.ConfigProvider
import mobi.garlavel.config.ProjectR

open class HBDefaultValueProvider(private val context: Context) {

    /**
     * This is resolved on first access rather than at construction, so
     * ConfigProvider.currentConfig is read when a getter first runs, and the same resources are
     * reused afterwards.
     */
    protected val projectResources: ProjectR by lazy { ConfigProvider.currentConfig.resources }

    /**
     * It is open so subclasses can replace the ids, and it returns exactly two banner ids, in
     * resource order.
     */
    open fun getBiddingExperimentBannerMopubId(): List<String> =
        listOf(
            context.getString(projectResources.defaultBannerMopubId1),
            context.getString(projectResources.defaultBannerMopubId2),
        )

    open fun getBiddingExperimentNativeMopubId(): String = context.getString(projectResources.defaultNativeMopubId)

    fun getBiddingExperimentRefreshBackgroundTimeInMillis() =
        context.resources.getInteger(projectResources.defaultRefreshBackgroundTimeMillis).toLong()

    fun getBiddingExperimentRetryRateMillis() =
        context.resources.getInteger(projectResources.defaultRetryRateMillis).toLong()

    fun getBiddingExperimentRotationRateInMillis() =
        context.resources.getInteger(projectResources.defaultRotationRateMillis).toLong()

    fun getBiddingExperimentWaterfallTimeoutMillis() =
        context.resources.getInteger(projectResources.defaultWaterfallTimeoutMillis).toLong()

    fun getBidsInterstitialRequestTimeoutMillis() =
        context.resources.getInteger(projectResources.defaultBidsInterstitialRequestTimeoutMillis).toLong()

    fun getBidsRequestTimeoutMillis() =
        context.resources.getInteger(projectResources.defaultBidsRequestTimeoutMillis).toLong()

    fun getCreativesRequestTimeoutMillis() =
        context.resources.getInteger(projectResources.defaultCreativesRequestTimeoutMillis).toLong()
}
