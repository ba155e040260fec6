package sources

import nativeads.NativeAdSourceType

/**
 * The video (VAST) ads shown in the comments.
 */
object NativeAdSourceTypeVast : NativeAdSourceType("comments_vast", "comments", null, null)
