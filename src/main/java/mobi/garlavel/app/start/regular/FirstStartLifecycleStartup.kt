package mobi.garlavel.app.start.regular

import co.`milavia`.start.Startup
import co.`milavia`.start.commons.LazyStartup
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CompletableDeferred

/**
 * Finishes when the app's UI is created for the first time: ApplicationController completes the
 * (single) Init then.
 */
class FirstStartLifecycleStartup(init: () -> Init) : LazyStartup(init) {

    @Singleton
    class Init @Inject constructor() : Initialization {

        private val deferred = CompletableDeferred<Unit>()

        /**
         * Only the first call has effect.
         */
        fun complete() {
            deferred.complete(Unit)
        }

        override suspend fun performInit() {
            deferred.await()
        }
    }

    override val dependencies: List<Class<out Startup>> = listOf(DIStartup::class.java)
}
