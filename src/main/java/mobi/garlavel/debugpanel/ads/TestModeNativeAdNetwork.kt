/*
 * Defines the native ad networks that can be chosen in test mode, each with a display title and
 * the set of MopubNamedId values that belong to it, plus a lookup from an id back to its network.
 */
package mobi.garlavel.debugpanel.ads

enum class TestModeNativeAdNetwork(val title: String, val adUnit: Set<MopubNamedId>) {
    FACEBOOK_BIDDING_NATIVE(
        title = "Facebook bidding native",
        adUnit = setOf(MopubNamedId.FACEBOOK_BIDDING_NATIVE)
    ),
    INNERACTIVE_MREC_STATIC_NATIVE(
        title = "Inneractive MREC static native",
        adUnit = setOf(MopubNamedId.INNERACTIVE_STATIC_TEST_MREC)
    ),
    INNERACTIVE_MREC_VIDEO_NATIVE(
        title = "Inneractive MREC video native",
        adUnit = setOf(MopubNamedId.INNERACTIVE_VIDEO_TEST_MREC)
    ),
    AMAZON_MREC_BIDDING_NATIVE(
        title = "Amazon MREC bidding native",
        adUnit = setOf(MopubNamedId.AMAZON_BIDDING_MREC)
    ),
    AMAZON_VAST_BIDDING_NATIVE(
        title = "Amazon VAST bidding native",
        adUnit = setOf(MopubNamedId.AMAZON_BIDDING_VAST)
    ),
    /**
     * An empty set means no MopubNamedId lookup can ever return this entry.
     */
    APPODEAL_BIDDING_NATIVE(
        title = "Appodeal bidding native",
        adUnit = setOf()
    ),
    APPODEAL_MREC_BIDDING_NATIVE(
        title = "Appodeal MREC bidding native",
        adUnit = setOf()
    );

    companion object {
        /**
         * Checks entries in declaration order and returns the first whose set holds the id, or
         * null if none does.
         */
        fun getNetworkByMopubNamedId(id: MopubNamedId) = values().find { network ->
            network.adUnit.contains(id)
        }
    }
}
