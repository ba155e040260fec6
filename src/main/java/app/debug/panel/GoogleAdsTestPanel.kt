/*
 * Debug panel for Google ads test mode, with preferences for the stored test id.
 */
package app.debug.panel

import adsdebug.AdsTestModeManager
import mobi.garlavel.debugpanel.ads.DisableAdsPanelStateController as DisableAdsPanelState
import debugbase.BaseDebugPanel
import prefs.Preferences

class GoogleAdsTestPanel(
    private val disableAdsPanelStateController: DisableAdsPanelState,
    private val prefs: Preferences,
    private val adsTestModeManager: AdsTestModeManager
) : BaseDebugPanel() {

    private val helper = io.reactivex.disposables.CompositeDisposable()

    override fun reset() {
        // null.toString() yields the text "null", so the key is set to that string rather than
        // removed.
        prefs.putString("prefs.debug_panel.adsDeubgPanel.google.testId", null.toString())
        // Google test mode is switched off before the base reset runs.
        adsTestModeManager.setGoogleTestModeEnabled(false)
        super.reset()
    }

    override fun onClosed() {
        super.onClosed()
    }
}
