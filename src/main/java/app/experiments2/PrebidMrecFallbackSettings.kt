/*
 * MREC fallback ad-position settings, keyed by ExperimentNames.prebidMrecFallbackKey().
 */
package app.experiments2

import app.lanmelia.ExperimentNames

class PrebidMrecFallbackSettings : AdsPositionSettings(
    name = ExperimentNames.prebidMrecFallbackKey()
)
