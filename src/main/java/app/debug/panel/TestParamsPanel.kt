/*
 * Debug panel for test parameters, configured by a title id and flags for forcing test params and
 * grouping them by type. It also holds the snapshot holder, the settings provider, the disable-ads
 * controller and experiment settings. Reset goes through requirePanel, and close defers to
 * BaseDebugPanel.
 */
package app.debug.panel

import mobi.garlavel.debugpanel.ads.DisableAdsPanelStateController as DisableAdsPanelState
import app.experiments.ExperimentSettings
import debugbase.BaseDebugPanel
import panelstate.PanelStateListener
import mobi.garlavel.debugpanel.app.settings.providers.DebugPanelSettingsWithTestParamsProvider as SettingsProvider
import mobi.garlavel.debugpanel.app.settings.DebugPanelMutableSnapshotHolder as MutableSnapshotHolder

class TestParamsPanel(
    private val debugPanelMutableSnapshotHolder: MutableSnapshotHolder,
    private val debugPanelSettingsWithTestParamsProvider: SettingsProvider,
    private val disableAdsPanelStateController: DisableAdsPanelState,
    private val appExperimentsHelper: ExperimentSettings,
    private val titleResId: Int,
    private val isSupportForceTestParams: Boolean,
    private val isNeedGroupByType: Boolean
) : BaseDebugPanel() {

    /**
     * Private PanelStateListener with no members of its own; it serves only as the return type of
     * requirePanel.
     */
    private class PanelState : PanelStateListener

    /**
     * RxJava container for grouping subscriptions; the name aside, it does no logging.
     */
    private val logger = io.reactivex.disposables.CompositeDisposable()

    // Always fails: there is no panel state to return.
    private fun requirePanel(): PanelState {
        // requireNotNull throws IllegalArgumentException when given null.
        return requireNotNull<PanelState>(null)
    }

    override fun reset() {
        requirePanel()
    }

    override fun onClosed() {
        super.onClosed()
    }
}
