package app.debug.panel

import adsdebug.AdsDebugPanelManager
import mobi.garlavel.debugpanel.ads.DisableAdsPanelStateController as DisableAdsPanelState
import debugbase.BaseDebugPanel

class AdsDebugPanelLauncher(
    private val adsDebugPanelManager: AdsDebugPanelManager,
    private val disableAdsPanelStateHolder: DisableAdsPanelState
) : BaseDebugPanel() {

    override fun reset() {
        // The base reset runs first, so its effects still apply even though this method then
        // throws.
        super.reset()
        // Always throws a NullPointerException.
        null!!
    }

    override fun onClosed() {
        super.onClosed()
    }
}
