package nativeads

/**
 * The placement a native ad is loaded for (gallery, comments, vast, free scroll, ...). Header
 * bidding adapters take their ad unit, slot and placement names from it; each placement is one
 * subtype.
 */
abstract class NativeAdSourceType(
    val sourceId: String,
    val placement: String?,
    val adUnitId: String?,
    val slotId: String?
) {
    override fun toString(): String = sourceId
}
