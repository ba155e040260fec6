/*
 * Banner fallback ad-position settings, keyed by ExperimentNames.prebidBannerFallbackKey().
 */
package app.experiments2

import app.lanmelia.ExperimentNames

class PrebidBannerFallbackSettings : AdsPositionSettings(
    name = ExperimentNames.prebidBannerFallbackKey()
)
