/*
 * Wires the native test-mode switches so the Inneractive static and video MREC switches exclude
 * each other: turning one on turns the other off.
 */
package mobi.garlavel.debugpanel.ads

import mobi.garlavel.view.settings.SettingsItemLayout

class TestModeChangeController : ITestModeChangeController {
    /**
     * Only switching on forces the partner off; a false event does nothing, so when the partner's
     * own listener reacts to being switched off, nothing cascades back.
     */
    private fun resetSwitcher(enable: Boolean, layout: SettingsItemLayout) {
        if (enable) {
            layout.setSwitcherState(false)
        }
    }

    /**
     * getValue throws if the map lacks either Inneractive entry, but only when a switch is
     * toggled, since the lookup runs inside the listener.
     */
    override fun initNative(switchersMap: Map<TestModeNativeAdNetwork, SettingsItemLayout>) {
        switchersMap.forEach { (network, layout) ->
            when (network) {
                TestModeNativeAdNetwork.INNERACTIVE_MREC_STATIC_NATIVE -> {
                    layout.setOnCheckedChangeListener { _, enable ->
                        resetSwitcher(
                            enable,
                            switchersMap.getValue(TestModeNativeAdNetwork.INNERACTIVE_MREC_VIDEO_NATIVE)
                        )
                    }
                }
                TestModeNativeAdNetwork.INNERACTIVE_MREC_VIDEO_NATIVE -> {
                    layout.setOnCheckedChangeListener { _, enable ->
                        resetSwitcher(
                            enable,
                            switchersMap.getValue(TestModeNativeAdNetwork.INNERACTIVE_MREC_STATIC_NATIVE)
                        )
                    }
                }
                else -> Unit
            }
        }
    }

    override fun initBanners(switchersMap: Map<TestModeBannerAdNetwork, SettingsItemLayout>) {
    }
}
