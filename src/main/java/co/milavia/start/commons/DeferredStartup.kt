/*
 * Startup whose initialize suspends until complete() is called, whether that call comes before or
 * after.
 */
package co.`milavia`.start.commons

import androidx.annotation.CallSuper
import co.`milavia`.start.Startup
import kotlinx.coroutines.CompletableDeferred

open class DeferredStartup : Startup {

    private val deferred = CompletableDeferred<Unit>()

    fun complete() {
        deferred.complete(Unit)
    }

    /**
     * Overrides must call super or they stop waiting for complete.
     */
    @CallSuper
    override suspend fun initialize() {
        deferred.await()
    }
}
