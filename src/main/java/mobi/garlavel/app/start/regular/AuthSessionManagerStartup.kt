/*
 * Initializes AuthSessionManager with the injected Context. This runs after DI and after the prefs
 * have been read into memory.
 */
package mobi.garlavel.app.start.regular

import android.content.Context
import co.`milavia`.start.Startup
import co.`milavia`.start.commons.LazyStartup
import javax.inject.Inject
import mobi.garlavel.app.start.forerunners.PrefsStartup
import mobi.garlavel.social.auth.AuthSessionManager

/**
 * Restores the signed-in user's session before anything asks for it.
 */
class AuthSessionManagerStartup(init: () -> Init) : LazyStartup(init) {

    /**
     * Only the Context is injected; AuthSessionManager is reached through its static init.
     */
    class Init @Inject constructor(private val context: Context) : Initialization {
        override suspend fun performInit() {
            AuthSessionManager.init(context)
        }
    }

    /**
     * PrefsStartup has loaded the prefs before the session is restored.
     */
    override val dependencies: List<Class<out Startup>> = listOf(DIStartup::class.java, PrefsStartup::class.java)
}
