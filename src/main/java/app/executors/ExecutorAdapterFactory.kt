/*
 * Wraps an ExecutorService in a new ExecutorAdapter; @JvmStatic lets Java call create statically.
 */
package app.executors

import java.util.concurrent.ExecutorService

object ExecutorAdapterFactory {

    @JvmStatic
    fun create(executorService: ExecutorService): ExecutorAdapter {
        return ExecutorAdapter(executorService)
    }
}
