package app.experiments2

import app.lanmelia.ExperimentNames
import mobi.garlavel.app.settings.entities.ExperimentSettings

/**
 * Every limit is passed as 0, with the default options rather than the ads options.
 */
class DefaultLimitsSettings : RequestTimingSettings(
    name = ExperimentNames.defaultLimits(),
    options = ExperimentSettings.defaultOptions(),
    monetizedScrollDepth = 0L,
    maxDailyImpressions = 0L,
    mintegralNotSupportedMask = 0L,
    waterfallPatternNestedDepth = 0L,
    waterfallPatternLimit = 0L,
    waterfallNetworkLimit = 0L
)
