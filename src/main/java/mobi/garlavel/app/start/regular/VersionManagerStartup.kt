package mobi.garlavel.app.start.regular

import co.`milavia`.start.Startup
import co.`milavia`.start.commons.LazyStartup
import javax.inject.Inject
import mobi.garlavel.app.controllers.VersionManager
import mobi.garlavel.app.start.forerunners.PrefsStartup

/**
 * Records this start's app version, so an update from an older version is known.
 */
class VersionManagerStartup(init: () -> Init) : LazyStartup(init) {

    class Init @Inject constructor(private val versionManager: VersionManager) : Initialization {
        override suspend fun performInit() {
            versionManager.onStart()
        }
    }

    override val dependencies: List<Class<out Startup>> = listOf(DIStartup::class.java, PrefsStartup::class.java)
}
