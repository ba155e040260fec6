package mobi.garlavel.ads.ids

import javax.inject.Inject
import mobi.garlavel.ads.headerbidding.engine_v3.HBDefaultValueProvider

/**
 * The MoPub banner ad unit ids the banner managers rotate through, in order. Read on each access,
 * so the ids follow the current project and region.
 */
class AdIdsProvider @Inject constructor(
    private val defaultValueProvider: HBDefaultValueProvider,
) {
    val mopubIds: List<String>
        get() = defaultValueProvider.getBiddingExperimentBannerMopubId()
}
