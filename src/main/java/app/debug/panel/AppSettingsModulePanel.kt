/*
 * Settings panel built from a mutable snapshot holder, a settings-with-test-params provider, a job
 * runner, UI titles and experiment settings; only closing is overridden, and it defers to
 * BasePanel.
 */
package app.debug.panel

import app.experiments.ExperimentSettings
import mobi.garlavel.jobs.runner.JobRunner
import panelbase.BasePanel
import mobi.garlavel.debugpanel.app.settings.providers.DebugPanelSettingsWithTestParamsProvider as SettingsProvider
import mobi.garlavel.debugpanel.app.settings.DebugPanelMutableSnapshotHolder as MutableSnapshotHolder

class AppSettingsModulePanel(
    private val debugPanelMutableSnapshotHolder: MutableSnapshotHolder,
    private val debugPanelSettingsWithTestParamsProvider: SettingsProvider,
    private val jobRunnerProxy: JobRunner,
    private val ui: AppSettingsModuleUI,
    private val appExperimentsHelper: ExperimentSettings
) : BasePanel() {

    /**
     * Int values for the panel title, the override-from-backend label and the save button label.
     */
    data class AppSettingsModuleUI(
        val title: Int,
        val overrideFromBackendTitle: Int,
        val saveBtnTitle: Int
    )

    /**
     * Kept apart from uiDisposable so data subscriptions and UI subscriptions can be cleared
     * separately.
     */
    private val disposable = io.reactivex.disposables.CompositeDisposable()
    private val uiDisposable = io.reactivex.disposables.CompositeDisposable()

    override fun onClosed() {
        super.onClosed()
    }
}
