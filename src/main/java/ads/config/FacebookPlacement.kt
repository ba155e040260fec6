/*
 * Enabled placement settings with a 120-second timeout, labelled by the app id, with the placement
 * id built from that app id.
 */
package ads.config

internal object FacebookPlacement : PlacementSettings {
	override val isEnabled: Boolean = true
	override val timeoutMillis: Long = 120_000L
	private val appId = "YOUR_FACEBOOK_APP_ID"
	override val adLabel: String = appId
	override val placementId: String = "${appId}_YOUR_PLACEMENT_ID"
}
