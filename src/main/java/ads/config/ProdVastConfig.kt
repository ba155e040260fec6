/*
 * Gives production values for every VastConfig setting: VAST is enabled, the timeout is 120
 * seconds, and the size is 480 by 320 with a 20 dp margin. Each override returns a private
 * constant.
 */
package ads.config

internal object ProdVastConfig : VastConfig {

    private const val ENABLED = true

    private const val PLACEMENT_ID = "YOUR_VAST_PLACEMENT_ID"
    private const val MARGIN_DP = 20L

    private const val WIDTH = 480L
    private const val HEIGHT = 320L

    /**
     * The template has three %s slots, and the three comma-separated keys in TARGETING_KEYS match
     * it in count.
     */
    private const val URL_TEMPLATE = "https://%s%s?uuid=%s"
    private const val TARGETING_KEYS = "hb_cache_host:,hb_cache_path:,hb_cache_id:"
    private const val TIMEOUT_MILLIS = 120_000L

    override val isEnabled
        get() = ENABLED

    override val timeoutMillis
        get() = TIMEOUT_MILLIS

    override val placementId
        get() = PLACEMENT_ID

    override val marginDp
        get() = MARGIN_DP

    override val width
        get() = WIDTH

    override val urlTemplate
        get() = URL_TEMPLATE

    override val height
        get() = HEIGHT

    override val targetingKeys
        get() = TARGETING_KEYS
}
