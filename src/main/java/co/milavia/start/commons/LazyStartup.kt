/*
 * Startup that calls its factory each time initialize runs, so the Initialization is created only
 * then, and suspends on performInit.
 */
package co.`milavia`.start.commons

import androidx.annotation.CallSuper
import co.`milavia`.start.Startup

abstract class LazyStartup(private val initialization: () -> Initialization) : Startup {

    interface Initialization {

        suspend fun performInit()

    }

    @CallSuper
    override suspend fun initialize() {
        initialization().performInit()
    }
}
