package adsconfig

/**
 * Built-in settings of a banner ad placement; every value has an empty default.
 */
interface AdSettings {
    val isEnabled: Boolean
        get() = false
    val slotId: String
        get() = ""
    val prebidAccount: String
        get() = ""
    val adUnitCode: String
        get() = ""
    val timeoutMillis: Long
        get() = 0L
}
