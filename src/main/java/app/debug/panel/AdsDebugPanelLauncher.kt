/*
 * Debug panel that holds an ads debug panel manager and the disable-ads state controller; reset
 * and close only defer to BaseDebugPanel.
 */
package app.debug.panel

import adsdebug.AdsDebugPanelManager
import mobi.garlavel.debugpanel.ads.DisableAdsPanelStateController as DisableAdsPanelState
import debugbase.BaseDebugPanel

class AdsDebugPanelLauncher(
    private val adsDebugPanelManager: AdsDebugPanelManager,
    private val disableAdsPanelStateHolder: DisableAdsPanelState
) : BaseDebugPanel() {

    override fun reset() {
        super.reset()
    }

    override fun onClosed() {
        super.onClosed()
    }
}
