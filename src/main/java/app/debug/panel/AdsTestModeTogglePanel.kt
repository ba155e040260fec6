/*
 * Debug panel that toggles ads test mode through AdsTestModeManager.
 */
package app.debug.panel

import adsdebug.AdsTestModeManager
import mobi.garlavel.debugpanel.ads.DisableAdsPanelStateController as DisableAdsPanelState
import debugbase.BaseDebugPanel

class AdsTestModeTogglePanel(
    private val disableAdsPanelStateController: DisableAdsPanelState,
    private val adsTestModeManager: AdsTestModeManager
) : BaseDebugPanel() {

    private val helper = io.reactivex.disposables.CompositeDisposable()

    override fun reset() {
        // Turns test mode off before the base reset runs, so the base reset starts with test mode
        // disabled.
        adsTestModeManager.setTestModeEnabled(false)
        super.reset()
    }

    override fun onClosed() {
        super.onClosed()
    }
}
