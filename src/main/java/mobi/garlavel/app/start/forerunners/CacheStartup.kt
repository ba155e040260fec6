package mobi.garlavel.app.start.forerunners

import android.app.Application
import co.`milavia`.bricks.extras.utils.CacheDirProvider
import co.`milavia`.start.Startup

/**
 * Finds the internal and external cache folders before anything writes a cache file.
 */
class CacheStartup(private val application: Application) : Startup {

    override suspend fun initialize() {
        CacheDirProvider.initCacheDirs(application)
    }
}
