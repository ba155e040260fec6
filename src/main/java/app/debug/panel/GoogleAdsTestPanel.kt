package app.debug.panel

import adsdebug.AdsTestModeManager
import adsdebug.DisableAdsPanelState
import debugbase.BaseDebugPanel
import prefs.Preferences

class GoogleAdsTestPanel(
    private val disableAdsPanelStateController: DisableAdsPanelState,
    private val prefs: Preferences,
    private val adsTestModeManager: AdsTestModeManager
) : BaseDebugPanel() {

    private val helper = i10.b_2()

    override fun reset() {
        // null.toString() stores the text "null", not a null value, under this key.
        prefs.putString("prefs.debug_panel.adsDeubgPanel.google.testId", null.toString())
        adsTestModeManager.setGoogleTestModeEnabled(false)
        // The test id and Google test mode are cleared before the base reset runs.
        super.reset()
    }

    override fun onClosed() {
        super.onClosed()
    }
}
