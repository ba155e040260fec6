/*
 * Debug panel holding the instant product params controller and the disable-ads state controller;
 * closing defers to BaseDebugPanel.
 */
package app.debug.panel

import mobi.garlavel.debugpanel.ads.DisableAdsPanelStateController as DisableAdsPanelState
import mobi.garlavel.debugpanel.InstantProductParamsController
import debugbase.BaseDebugPanel

class InstantProductParamsPanel(
    private val instantProductParamsController: InstantProductParamsController,
    private val disableAdsPanelStateController: DisableAdsPanelState
) : BaseDebugPanel() {

    private val helper = io.reactivex.disposables.CompositeDisposable()

    /**
     * Leaves all state as it is: it neither calls the base reset nor touches either controller.
     */
    override fun reset() {
    }

    override fun onClosed() {
        super.onClosed()
    }
}
