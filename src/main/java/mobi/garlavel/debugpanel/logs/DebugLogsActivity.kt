package mobi.garlavel.debugpanel.logs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import mobi.garlavel.R
import mobi.garlavel.debugpanel.logs.model.DebugLogsFiltersInteractor
import mobi.garlavel.debugpanel.logs.model.DebugLogsRepository
import mobi.garlavel.debugpanel.logs.model.DebugLogsShareInteractor
import mobi.garlavel.orm.db.DatabasesProvider

/**
 * Shows the app logs kept for the debug panel, with filters and sharing. Opened with a log id
 * (from a log notification), it scrolls to that log first.
 */
class DebugLogsActivity : AppCompatActivity() {

    private lateinit var logsPresenter: DebugLogsPresenter
    private lateinit var bottomAppBarPresenter: DebugLogsBottomAppBarPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug_logs)

        val repository = DebugLogsRepository(DatabasesProvider.getDebugLogsDatabase(applicationContext).debugLogsDao())
        logsPresenter = DebugLogsPresenter(LogsServiceLocator.getDebugLogsInteractor(this), DebugLogsFiltersInteractor())
        bottomAppBarPresenter = DebugLogsBottomAppBarPresenter(DebugLogsShareInteractor(this, repository))

        val root = findViewById<View>(android.R.id.content)!!
        val args = intent.extras ?: Bundle()
        logsPresenter.attach(root, args)
        bottomAppBarPresenter.attach(root, args)
    }

    override fun onDestroy() {
        bottomAppBarPresenter.detach()
        logsPresenter.detach()
        super.onDestroy()
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, DebugLogsActivity::class.java)

        /**
         * Puts the id of the log to scroll to into the intent.
         */
        @JvmStatic
        fun fillParams(intent: Intent, id: Long) {
            intent.putExtra(DebugLogsPresenter.DEBUG_LOG_ID, id)
        }
    }
}
