package mobi.garlavel.app.start.commons

import android.content.Context
import co.`milavia`.start.Startup
import mobi.garlavel.app.ProcessTypeProvider

/**
 * A startup whose work is done only in the app's main process; in a helper process it finishes at
 * once.
 */
abstract class MainProcessOnlyStartup(private val context: Context) : Startup {

    protected abstract suspend fun initializeInMainProcess()

    override suspend fun initialize() {
        if (ProcessTypeProvider.isMainProcess(context)) {
            initializeInMainProcess()
        }
    }
}
