package coroutines

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The coroutine dispatchers the app runs on, injected so tests can swap them.
 */
open class CoroutineDispatchers @Inject constructor() {

    /**
     * The Android main thread.
     */
    open fun main(): CoroutineDispatcher = Dispatchers.Main

    /**
     * The shared pool for blocking IO.
     */
    open fun io(): CoroutineDispatcher = Dispatchers.IO
}
