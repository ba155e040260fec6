package app.executors

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

/**
 * Exposes an ExecutorService as a plain Executor.
 */
class ExecutorAdapter(private val executorService: ExecutorService) : Executor {

    override fun execute(command: Runnable) {
        executorService.execute(command)
    }
}
