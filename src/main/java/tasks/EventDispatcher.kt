package tasks

import java.util.concurrent.Executor
import java.util.concurrent.Executors
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Runs posted tasks one after another on its own background thread, in the order they were
 * posted. post returns at once.
 */
@Singleton
class EventDispatcher @Inject constructor() {

    private val executor: Executor = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "EventDispatcher").apply { isDaemon = true }
    }

    fun post(task: EventTask) {
        executor.execute { task.execute() }
    }
}
