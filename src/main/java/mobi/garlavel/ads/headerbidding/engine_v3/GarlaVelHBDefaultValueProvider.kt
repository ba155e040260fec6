package mobi.garlavel.ads.headerbidding.engine_v3

import android.content.Context
import dagger.Lazy
import mobi.garlavel.international.domain.RegionCode
import mobi.garlavel.international.manager.RegionManager

/**
 * The default ad unit ids of the region-aware projects: users in Brazil get the Brazil units, every
 * other region the regular ones. The region is read on each call, so a region change applies to
 * the next request.
 */
class GarlaVelHBDefaultValueProvider(
    private val context: Context,
    private val regionManager: Lazy<RegionManager>,
) : HBDefaultValueProvider(context) {

    private val isBrazil: Boolean
        get() = regionManager.get().currentRegion?.regionCode == RegionCode.BRAZIL

    override fun getBiddingExperimentBannerMopubId(): List<String> =
        if (isBrazil) {
            listOf(
                context.getString(projectResources.defaultBrazilBannerMopubId1),
                context.getString(projectResources.defaultBrazilBannerMopubId2),
            )
        } else {
            super.getBiddingExperimentBannerMopubId()
        }

    override fun getBiddingExperimentNativeMopubId(): String =
        if (isBrazil) {
            context.getString(projectResources.defaultBrazilNativeMopubId)
        } else {
            super.getBiddingExperimentNativeMopubId()
        }
}
