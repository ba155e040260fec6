/*
 * Configures RequestTimingSettings with the default variant options and passes zero as the default
 * for each retry, rotation, background refresh and request-timeout interval it takes.
 */
package app.experiments2

import app.lanmelia.ExperimentNames
import mobi.garlavel.app.settings.entities.ExperimentSettings

class DefaultLimitsSettings : RequestTimingSettings(
    name = ExperimentNames.defaultLimits(),
    allPossibleVariants = ExperimentSettings.defaultOptions(),
    retryRateMillisDefault = 0L,
    rotationRateMillisDefault = 0L,
    refreshBackgroundTimeMillisDefault = 0L,
    waterfallRequestTimeoutMillisDefault = 0L,
    bidsRequestTimeoutMillisDefault = 0L,
    creativesRequestTimeoutMillisDefault = 0L
)
