package app.debug.panel

import debugbase.BaseDebugPanel
import prefs.Preferences

/**
 * Reset and close add nothing beyond the base panel.
 */
class PrefsPanel(private val prefs: Preferences) : BaseDebugPanel() {

    private val helper = i10.b_2()

    override fun reset() {
        super.reset()
    }

    override fun onClosed() {
        super.onClosed()
    }
}
