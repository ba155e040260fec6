/*
 * Fixed BannerAdSettings values: enabled, pollSeconds 20, timeoutMillis 120,000 (two minutes).
 */
package ads.config

internal object ProdSettings : BannerAdSettings {
    override val isEnabled: Boolean = true
    override val variantName: String = "android_ifunnyx_320_50_prod"
    override val pollSeconds: Long = 20L
    override val timeoutMillis: Long = 120_000L
}
