package adsconfig

/**
 * Built-in settings of a native MREC ad placement; every value has an empty default.
 */
interface NativeMrecAdSettings {
    val isEnabled: Boolean
        get() = false
    val primaryKey: String
        get() = ""
    val secondaryKey: String
        get() = ""
    val targetingData: String
        get() = ""
    val timeoutMillis: Long
        get() = 0L
}
