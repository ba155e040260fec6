package sources

import nativeads.NativeAdSourceType

/**
 * A native placement described by its own ids (the comments placements among them).
 */
open class NativeAdSourceTypeDefault(
    sourceId: String,
    placement: String?,
    adUnitId: String?,
    slotId: String?
) : NativeAdSourceType(sourceId, placement, adUnitId, slotId)
