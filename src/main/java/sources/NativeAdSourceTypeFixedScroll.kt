package sources

import nativeads.NativeAdSourceType

/**
 * A native placement of the page-by-page feed.
 */
class NativeAdSourceTypeFixedScroll(
    sourceId: String,
    placement: String?,
    adUnitId: String?,
    slotId: String?
) : NativeAdSourceType(sourceId, placement, adUnitId, slotId)
