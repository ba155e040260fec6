package criterion

import javax.inject.Inject

/**
 * Whether banners are mediated at all, i.e. whether a real banner controller is built. Follows
 * the MAX banners mediation criterion.
 */
class BannerMediationCriterion @Inject constructor(
    private val applovinBannersMediationV2Criterion: ApplovinBannersMediationV2Criterion,
) {
    fun isEnabled(): Boolean = applovinBannersMediationV2Criterion.isMaxMediationEnabled()
}
