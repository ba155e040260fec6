/*
 * Provides a client id, a Double sample rate (literal 0.02) and a Long frequency in seconds
 * (literal 10L), plus a flag for cohorts other than A.
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.BaseExperiment

class PixalateAnalyticsSettings : BaseExperiment("2024_02_21_pixalate_postbid_android") {
    val sdkClientId by parameter("client_id", "")
    val sampleRate by parameter("sample_rate", 0.02)
    val frequencySeconds by parameter("frequency", 10L)

    val isNotInVariantA get() = !isVariantA
}
