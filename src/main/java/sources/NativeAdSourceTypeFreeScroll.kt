package sources

import nativeads.NativeAdSourceType

/**
 * A native placement of the free-scrolling (vertical) feed.
 */
class NativeAdSourceTypeFreeScroll(
    sourceId: String,
    placement: String?,
    adUnitId: String?,
    slotId: String?
) : NativeAdSourceType(sourceId, placement, adUnitId, slotId)
