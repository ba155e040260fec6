/* Stand-in for a class of the app-specific MoPub fork, which is not served (the served MoPub SDK lacks it): only the members the code calls. */
package com.mopub.nativeads.garlavel

/**
 * The placement native ads are loaded for. Header bidding names its tiers and sources after it.
 */
sealed class NativeAdSourceType(val sourceName: String) {

    /**
     * Source name reported with header bidding events of this placement.
     */
    open val biddingSourceName: String? get() = sourceName

    /**
     * Tier name of a bidding adapter in this placement, e.g. "AmazonMREC comments".
     */
    fun getBiddingAdapterTierNameBySource(adapterName: String): String = "$adapterName $sourceName"

    override fun toString(): String = sourceName
}

object NativeAdGallerySourceType : NativeAdSourceType("gallery")

object NativeAdNewGallerySourceType : NativeAdSourceType("new_gallery")

object NativeAdCommentsSourceType : NativeAdSourceType("comments")
