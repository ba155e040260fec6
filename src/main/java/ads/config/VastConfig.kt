package ads.config

/**
 * Settings of the VAST advertisement.
 */
interface VastConfig {

    /**
     *  Optional field. Enable or disable VAST ad
     */
    val isEnabled
        get() = false

    /**
     * Optional field. The current Timeout
     */
    val timeoutMillis
        get() = 0L

    val placementId
        get() = ""

    /**
     * Defaults to -1, unlike the 0 defaults of width and height; ProdVastConfig sets 20.
     */
    val marginDp
        get() = -1L

    val width
        get() = 0L

    val height
        get() = 0L

    val urlTemplate
        get() = ""

    val targetingKeys
        get() = ""
}
