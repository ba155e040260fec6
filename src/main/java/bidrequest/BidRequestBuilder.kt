package bidrequest

/**
 * Builds the tier names that bids and bid requests carry: the given names and the labels of the
 * flags that are set, joined with "_" in argument order. Empty parts are left out, and a source
 * type is written by its toString.
 */
object BidRequestBuilder {

    private fun join(vararg parts: String?): String =
        parts.filterNot { it.isNullOrEmpty() }.joinToString(SEPARATOR)

    private fun label(flag: Boolean, label: String): String? = if (flag) label else null

    /**
     * Name of a mediated bid, such as "Prebid_Banner_Prebid_Mediation_Test".
     */
    fun build(
        adNetworkName: String,
        bidType: String,
        nativeAdSourceType: Any? = null,
        adType: String? = null,
        sdk: String? = null,
        isMediation: Boolean = false,
        isFullscreen: Boolean = false,
        isMaxMediation: Boolean = false,
        isTestBid: Boolean = false
    ): String = join(
        adNetworkName,
        bidType,
        nativeAdSourceType?.toString(),
        adType,
        sdk,
        label(isMediation, "Mediation"),
        label(isFullscreen, "Fullscreen"),
        label(isMaxMediation, "Max"),
        label(isTestBid, "Test")
    )

    /**
     * Name of a publisher-bound bid, such as "TAM_Native_MREC_TAM_HbPublisher_<publisher id>".
     */
    fun build(
        networkName: String,
        templateId: String,
        sourceType: Any? = null,
        subType: String? = null,
        placementId: String? = null,
        isUseHbPublisherId: Boolean = false,
        isUseVastPublisherId: Boolean = false,
        hbPublisherId: String? = null,
        isDebugMode: Boolean = false,
        isBidRequest: Boolean = false
    ): String = join(
        networkName,
        templateId,
        sourceType?.toString(),
        subType,
        placementId,
        label(isUseHbPublisherId, "HbPublisher"),
        if (isUseHbPublisherId) hbPublisherId else null,
        label(isUseVastPublisherId, "VastPublisher"),
        label(isDebugMode, "Debug"),
        label(isBidRequest, "Request")
    )

    /**
     * Name of an in-house bid; shouldGo marks a bid that is sent on at once.
     */
    fun build(
        adNetwork: String,
        adType: String,
        nativeAdSourceType: Any? = null,
        shouldGo: Boolean = false
    ): String = join(
        adNetwork,
        adType,
        nativeAdSourceType?.toString(),
        label(shouldGo, "Go")
    )

    /**
     * Keywords of a request, such as "TAM_Banner_TAM_Amazon_Request".
     */
    fun buildRequest(
        keywords: String,
        type: String,
        pmpKeywords: String? = null,
        isAmazon: Boolean = false,
        isMediation: Boolean = false,
        isBidRequest: Boolean = false
    ): String = join(
        keywords,
        type,
        pmpKeywords,
        label(isAmazon, "Amazon"),
        label(isMediation, "Mediation"),
        label(isBidRequest, "Request")
    )

    /**
     * Name of a header bidding product, such as "Smaato_Banner_HB_Request".
     */
    fun buildName(
        product: String,
        type: String,
        sourceType: Any? = null,
        subType: String? = null,
        adPartner: String? = null,
        isHeaderBidding: Boolean = false,
        isDirectBidding: Boolean = false,
        isRtb: Boolean = false,
        isBidRequest: Boolean = false
    ): String = join(
        product,
        type,
        sourceType?.toString(),
        subType,
        adPartner,
        label(isHeaderBidding, "HB"),
        label(isDirectBidding, "Direct"),
        label(isRtb, "Rtb"),
        label(isBidRequest, "Request")
    )

    /**
     * Tier name of a network reached through a provider, such as "Nimbus_Banner_Nimbus_HB".
     */
    fun buildTierName(
        networkName: String,
        type: String,
        nativeAdSourceType: Any? = null,
        adSubType: String = "",
        providerName: String? = null,
        isHeaderBidding: Boolean = false,
        isFallback: Boolean = false,
        isTestMode: Boolean = false,
        isTablet: Boolean = false,
        isBidRequest: Boolean = false
    ): String = join(
        networkName,
        type,
        nativeAdSourceType?.toString(),
        adSubType,
        providerName,
        label(isHeaderBidding, "HB"),
        label(isFallback, "Fallback"),
        label(isTestMode, "Test"),
        label(isTablet, "Tablet"),
        label(isBidRequest, "Request")
    )

    private const val SEPARATOR = "_"
}
