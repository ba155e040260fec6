package mobi.garlavel.debugpanel.ads

import mobi.garlavel.view.settings.SettingsItemLayout

/**
 * Wires the test mode switches of the ad networks to each other.
 */
interface ITestModeChangeController {

    fun initNative(switchersMap: Map<TestModeNativeAdNetwork, SettingsItemLayout>)

    fun initBanners(switchersMap: Map<TestModeBannerAdNetwork, SettingsItemLayout>)
}
