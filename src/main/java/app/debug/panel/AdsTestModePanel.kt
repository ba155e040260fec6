/*
 * Debug panel that holds the ads test-mode manager, a test-mode change controller and the
 * disable-ads state controller; reset and close defer to BaseDebugPanel.
 */
package app.debug.panel

import adsdebug.AdsTestModeManager
import mobi.garlavel.debugpanel.ads.DisableAdsPanelStateController as DisableAdsPanelState
import mobi.garlavel.debugpanel.ads.TestModeChangeController
import debugbase.BaseDebugPanel

class AdsTestModePanel(
    private val adsTestModeManager: AdsTestModeManager,
    private val testModeChangeController: TestModeChangeController,
    private val disableAdsPanelStateController: DisableAdsPanelState
) : BaseDebugPanel() {

    /**
     * RxJava container for grouping subscriptions; the name aside, it does no logging.
     */
    private val logger = io.reactivex.disposables.CompositeDisposable()

    override fun reset() {
        super.reset()
    }

    override fun onClosed() {
        super.onClosed()
    }
}
