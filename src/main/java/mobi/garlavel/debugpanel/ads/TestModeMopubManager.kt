package mobi.garlavel.debugpanel.ads

import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.debugpanel.DebugPanelCriterion

/**
 * The ads test mode set in the debug panel: a master switch for banners and one for natives, and
 * per ad network whether it is asked for test ads. The states are kept in prefs; the extras handed
 * to the ad managers name each network by its title and are empty unless the debug panel is on
 * and the master switch is set.
 */
class TestModeMopubManager(
    private val prefs: Prefs,
    private val debugPanelCriterion: DebugPanelCriterion
) {

    val isTestAdModeAvailable: Boolean
        get() = debugPanelCriterion.isDebugPanelEnabled()

    val isBannersTestModeEnabled: Boolean
        get() = prefs.getBoolean(KEY_BANNERS_TEST_MODE, false)

    val isNativeTestModeEnabled: Boolean
        get() = prefs.getBoolean(KEY_NATIVE_TEST_MODE, false)

    val bannerTestModeNetworks: List<TestModeBannerAdNetwork>
        get() = TestModeBannerAdNetwork.values().toList()

    val nativeTestModeNetworks: List<TestModeNativeAdNetwork>
        get() = TestModeNativeAdNetwork.values().toList()

    val bannersTestModeExtras: Map<String, Boolean>
        get() = if (isTestAdModeAvailable && isBannersTestModeEnabled) {
            bannerTestModeNetworks.associate { it.title to isBannerAdNetworkInTestMode(it) }
        } else {
            emptyMap()
        }

    val nativeTestModeExtras: Map<String, Boolean>
        get() = if (isTestAdModeAvailable && isNativeTestModeEnabled) {
            nativeTestModeNetworks.associate { it.title to isNativeAdNetworkInTestMode(it) }
        } else {
            emptyMap()
        }

    fun setBannersTestModeState(enabled: Boolean) {
        prefs.putBoolean(KEY_BANNERS_TEST_MODE, enabled)
    }

    fun setNativeTestModeState(enabled: Boolean) {
        prefs.putBoolean(KEY_NATIVE_TEST_MODE, enabled)
    }

    fun isBannerAdNetworkInTestMode(network: TestModeBannerAdNetwork): Boolean =
        prefs.getBoolean(KEY_BANNER_NETWORK_PREFIX + network.name, false)

    fun isNativeAdNetworkInTestMode(network: TestModeNativeAdNetwork): Boolean =
        prefs.getBoolean(KEY_NATIVE_NETWORK_PREFIX + network.name, false)

    fun setBannerAdNetworkTestModeState(network: TestModeBannerAdNetwork, enabled: Boolean) {
        prefs.putBoolean(KEY_BANNER_NETWORK_PREFIX + network.name, enabled)
    }

    fun setNativeAdNetworkTestModeState(network: TestModeNativeAdNetwork, enabled: Boolean) {
        prefs.putBoolean(KEY_NATIVE_NETWORK_PREFIX + network.name, enabled)
    }

    private companion object {
        const val KEY_BANNERS_TEST_MODE = "mobi.garlavel.debugpanel.ads.TestModeMopubManager.BANNERS_TEST_MODE"
        const val KEY_NATIVE_TEST_MODE = "mobi.garlavel.debugpanel.ads.TestModeMopubManager.NATIVE_TEST_MODE"
        const val KEY_BANNER_NETWORK_PREFIX = "mobi.garlavel.debugpanel.ads.TestModeMopubManager.BANNER_NETWORK."
        const val KEY_NATIVE_NETWORK_PREFIX = "mobi.garlavel.debugpanel.ads.TestModeMopubManager.NATIVE_NETWORK."
    }
}
