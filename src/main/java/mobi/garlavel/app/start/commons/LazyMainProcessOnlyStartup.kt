package mobi.garlavel.app.start.commons

import android.content.Context
import co.`milavia`.start.commons.LazyStartup

/**
 * A LazyStartup that runs only in the main process: the Initialization is built, by the given
 * factory, only when the startup runs there.
 */
abstract class LazyMainProcessOnlyStartup(
    context: Context,
    private val initializer: () -> LazyStartup.Initialization
) : MainProcessOnlyStartup(context) {

    override suspend fun initializeInMainProcess() {
        initializer().performInit()
    }
}
