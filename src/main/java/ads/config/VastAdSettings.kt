/*
 * Fixes another internal singleton ad settings set; region is a template with three %s slots,
 * endpoint a comma list of three keys.
 */
package ads.config

internal object VastAdSettings : FlaggedAdSettings {
	override val isEnabled: Boolean = true
	override val timeoutMillis: Long = 120_000L
	override val maxRetries: Long = 480L
	override val channel: String = "YOUR_VAST_CONFIG_ID"
	override val isDebug: Boolean = true
	override val buildNumber: Long = 20L
	override val cacheTtlMs: Long = 320L
	override val region: String = "https://%s%s?uuid=%s"
	override val endpoint: String = "hb_cache_host:,hb_cache_path:,hb_cache_id:"
}
