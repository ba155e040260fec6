/*
 * Debug panel wrapping an AdsManager; reset and close only defer to BaseDebugPanel.
 */
package app.debug.panel

import adsdebug.AdsManager
import debugbase.BaseDebugPanel

class AdsManagerPanel(
    private val manager: AdsManager
) : BaseDebugPanel() {

    override fun reset() {
        super.reset()
    }

    override fun onClosed() {
        super.onClosed()
    }
}
