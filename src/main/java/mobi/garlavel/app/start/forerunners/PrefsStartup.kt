package mobi.garlavel.app.start.forerunners

import android.app.Application
import co.`milavia`.start.Startup
import kotlinx.coroutines.rx2.await
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.rest.gson.createGson

/**
 * Creates the shared Prefs and reads its file into memory, so later reads do not block.
 */
class PrefsStartup(private val application: Application) : Startup {

    override suspend fun initialize() {
        Prefs.createStaticInstance(application, createGson()).init(application).await()
    }
}
