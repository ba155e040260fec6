package app.debug.panel

import adsdebug.DisableAdsPanelState
import app.debugpanel.InstantProductParamsController
import debugbase.BaseDebugPanel

class InstantProductParamsPanel(
    private val instantProductParamsController: InstantProductParamsController,
    private val disableAdsPanelStateController: DisableAdsPanelState
) : BaseDebugPanel() {

    private val helper = i10.b_2()

    /**
     * super.reset() is never called here, so the base reset behaviour does not run.
     */
    override fun reset() {
        // Always throws a NullPointerException.
        null!!
    }

    override fun onClosed() {
        super.onClosed()
    }
}
