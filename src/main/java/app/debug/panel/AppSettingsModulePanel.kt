package app.debug.panel

import app.experiments.ExperimentSettings
import mobi.garlavel.jobs.runner.JobRunner
import panelbase.BasePanel
import settings.SettingsProvider
import snapshot.MutableSnapshotHolder

class AppSettingsModulePanel(
    private val debugPanelMutableSnapshotHolder: MutableSnapshotHolder,
    private val debugPanelSettingsWithTestParamsProvider: SettingsProvider,
    private val jobRunnerProxy: JobRunner,
    private val ui: AppSettingsModuleUI,
    private val appExperimentsHelper: ExperimentSettings
) : BasePanel() {

    /**
     * As a data class, two instances with the same three Int values compare equal.
     */
    data class AppSettingsModuleUI(
        val title: Int,
        val overrideFromBackendTitle: Int,
        val saveBtnTitle: Int
    )

    private val disposable = i10.b_2()
    private val uiDisposable = i10.b_2()

    override fun onClosed() {
        super.onClosed()
    }
}
