package mobi.garlavel.debugpanel.ads

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import io.palaima.debugdrawer.view.DebugView
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.app.GarlaVelActivity
import mobi.garlavel.debugpanel.DebugModulesProvider
import mobi.garlavel.debugpanel.DebugPanelUtils
import mobi.garlavel.debugpanel.view.GarlaVelDebugModule
import mobi.garlavel.jobs.configuration.JobRunnerProxy

/**
 * The ads debug panel: the ads modules edit their values, and the save action writes them all and
 * restarts the app so the ads start with them.
 */
class AdsDebugPanelActivity : GarlaVelActivity() {

    @Inject
    lateinit var debugModulesProvider: DebugModulesProvider

    @Inject
    lateinit var jobRunnerProxy: JobRunnerProxy

    @BindView(R.id.debug_view)
    lateinit var debugView: DebugView

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.action_view)
    lateinit var actionView: TextView

    private var unbinder: Unbinder? = null

    /**
     * Read once: each read of adsModules builds new modules, and save must reach the shown ones.
     */
    private lateinit var modules: List<GarlaVelDebugModule>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ads_debug_panel_activity)
        unbinder = ButterKnife.bind(this)
        setSupportActionBar(toolbar)

        modules = debugModulesProvider.adsModules
        debugView.modules(*modules.toTypedArray())
    }

    @OnClick(R.id.action_view)
    fun onSave() {
        modules.forEach { it.save() }
        jobRunnerProxy.jobRunner.runAppRefresh()
        DebugPanelUtils.triggerRebirth(this)
    }

    override fun onStart() {
        super.onStart()
        debugView.onStart()
    }

    override fun onResume() {
        super.onResume()
        debugView.onResume()
    }

    override fun onPause() {
        debugView.onPause()
        super.onPause()
    }

    override fun onStop() {
        debugView.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        unbinder?.unbind()
        unbinder = null
        super.onDestroy()
    }
}
