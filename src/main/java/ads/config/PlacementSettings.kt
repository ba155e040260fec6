package ads.config

/**
 * The defaults describe a disabled placement with a zero timeout and an empty label and id.
 */
interface PlacementSettings {
    val isEnabled: Boolean get() = false
    val timeoutMillis: Long get() = 0L
    val adLabel: String get() = ""
    val placementId: String get() = ""
}
