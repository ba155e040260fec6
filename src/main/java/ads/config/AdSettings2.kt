package ads.config

/**
 * Ad settings. Use of these settings is optional
 */
 interface AdSettings2 {

    /**
     * Optional field. Enable or disable the ad
     */
    val isEnabled
        get() = false

    /**
     * Optional field. The current Timeout
     */
    val timeoutMillis
        get() = 0L

    /**
     * Optional field. A slot identifier for the ad
     */
    val slotId
        get() = ""

    /**
     * Optional field. Identifier of the prebid account
     */
    val prebidAccount
        get() = ""

    /**
     * Optional field. Ad unit code
     */
    val adUnitCode
        get() = ""
}
