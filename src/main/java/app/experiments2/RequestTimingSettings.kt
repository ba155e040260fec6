/*
 * Serves as the base for request timing experiments. A subclass passes an experiment name, its
 * variant list and six timing defaults. This class reads the six values under fixed keys that
 * every subclass shares, so subclasses differ only in experiment name, variants and defaults.
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.BaseExperimentSettings

abstract class RequestTimingSettings(
    name: String,
    allPossibleVariants: List<String>,
    retryRateMillisDefault: Long,
    rotationRateMillisDefault: Long,
    refreshBackgroundTimeMillisDefault: Long,
    waterfallRequestTimeoutMillisDefault: Long,
    bidsRequestTimeoutMillisDefault: Long,
    creativesRequestTimeoutMillisDefault: Long
) : BaseExperimentSettings(name, allPossibleVariants = allPossibleVariants) {
    val retryRateMillis: Long by parameter("retry_rate", retryRateMillisDefault)
    val rotationRateMillis: Long by parameter("rotation_rate", rotationRateMillisDefault)
    val refreshBackgroundTimeMillis: Long by parameter("refresh_background_time", refreshBackgroundTimeMillisDefault)
    val waterfallRequestTimeoutMillis: Long by parameter("waterfall_request_timeout", waterfallRequestTimeoutMillisDefault)
    val bidsRequestTimeoutMillis: Long by parameter("bids_request_timeout", bidsRequestTimeoutMillisDefault)
    val creativesRequestTimeoutMillis: Long by parameter("creatives_request_timeout", creativesRequestTimeoutMillisDefault)
    /**
     * The type is declared on the getter here, but the result is the same: true for every variant
     * other than A.
     */
    val isNotVariantA get(): Boolean = !isVariantA()
}
