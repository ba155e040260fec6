/*
 * Initializes the media cache manager once injection is ready and the CacheStartup forerunner step
 * has run.
 */
package mobi.garlavel.app.start.regular

import co.`milavia`.start.Startup
import co.`milavia`.start.commons.LazyStartup
import javax.inject.Inject
import mobi.garlavel.app.start.forerunners.CacheStartup
import mobi.garlavel.cache.MediaCacheManager

/**
 * Reads the media cache's index before the feed asks it for files.
 */
class MediaCacheManagerStartup(init: () -> Init) : LazyStartup(init) {

    class Init @Inject constructor(private val mediaCacheManager: MediaCacheManager) : Initialization {
        override suspend fun performInit() {
            mediaCacheManager.init()
        }
    }

    /**
     * CacheStartup is a forerunner step that must finish before the cache's index is read.
     */
    override val dependencies: List<Class<out Startup>> = listOf(DIStartup::class.java, CacheStartup::class.java)
}
