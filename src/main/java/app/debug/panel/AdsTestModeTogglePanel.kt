package app.debug.panel

import adsdebug.AdsTestModeManager
import adsdebug.DisableAdsPanelState
import debugbase.BaseDebugPanel

class AdsTestModeTogglePanel(
    private val disableAdsPanelStateController: DisableAdsPanelState,
    private val adsTestModeManager: AdsTestModeManager
) : BaseDebugPanel() {

    private val helper = i10.b_2()

    override fun reset() {
        // Test mode is turned off before the base reset runs, not after.
        adsTestModeManager.setTestModeEnabled(false)
        super.reset()
    }

    override fun onClosed() {
        super.onClosed()
    }
}
