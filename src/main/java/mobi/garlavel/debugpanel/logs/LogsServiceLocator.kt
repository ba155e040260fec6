package mobi.garlavel.debugpanel.logs

import android.content.Context
import mobi.garlavel.debugpanel.logs.model.DebugLogsInteractor
import mobi.garlavel.debugpanel.logs.model.DebugLogsRepository
import mobi.garlavel.debugpanel.logs.model.LogsInteractor
import mobi.garlavel.orm.db.DatabasesProvider

/**
 * Gives the one debug logs interactor of the process, built on first use, to code that runs before
 * dependency injection (the logging set up at start).
 */
object LogsServiceLocator {

    @Volatile
    private var debugLogsInteractor: LogsInteractor? = null

    @JvmStatic
    @Synchronized
    fun getDebugLogsInteractor(context: Context): LogsInteractor =
        debugLogsInteractor ?: DebugLogsInteractor(
            context.applicationContext,
            DebugLogsRepository(DatabasesProvider.getDebugLogsDatabase(context.applicationContext).debugLogsDao())
        ).also { debugLogsInteractor = it }
}
