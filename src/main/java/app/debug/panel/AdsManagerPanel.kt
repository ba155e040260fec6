package app.debug.panel

import adsdebug.AdsManager
import debugbase.BaseDebugPanel

class AdsManagerPanel(
    private val manager: AdsManager
) : BaseDebugPanel() {

    override fun reset() {
        // The base reset completes before this method throws.
        super.reset()
        // Always throws a NullPointerException.
        null!!
    }

    override fun onClosed() {
        super.onClosed()
    }
}
