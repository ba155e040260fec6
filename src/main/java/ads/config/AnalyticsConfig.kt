/*
 * Fixes every LegacyFallbackConfig value, replacing the false, zero, empty and -1 defaults.
 */
package ads.config

internal object AnalyticsConfig : LegacyFallbackConfig {
    private val enabled = true
    override val isEnabled get() = enabled
    override val timeoutMs get() = 120000L
    override val channel get() = "YOUR_AD_UNIT_ID"
    override val buildNumber get() = 20L
}
