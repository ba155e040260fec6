/*
 * Lists banner test-mode networks with display titles and the ad unit ids each one covers.
 */
package mobi.garlavel.debugpanel.ads

enum class TestModeBannerAdNetwork(
    val title: String,
    val adUnit: Set<MopubNamedId>
) {
    INNERACTIVE_BANNER("Inneractive banner", setOf(MopubNamedId.INNERACTIVE_TEST_BANNER)),
    UNITY_BANNER("Unity banner and fullscreen", setOf()),
    AMAZON_BIDDING_BANNER("Amazon bidding banner", setOf(MopubNamedId.AMAZON_BIDDING_BANNER)),
    APPODEAL_BIDDING_BANNER("Appodeal bidding banner", setOf());

    companion object {
        /**
         * Returns the first network whose set holds id, or null; UNITY_BANNER and
         * APPODEAL_BIDDING_BANNER have empty sets, so they never match.
         */
        fun getNetworkByMopubNamedId(id: MopubNamedId) =
            TestModeBannerAdNetwork.values().find { it.adUnit.contains(id) }

    }
}
