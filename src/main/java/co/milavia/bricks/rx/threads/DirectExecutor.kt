package co.`milavia`.bricks.rx.threads

import java.util.concurrent.Executor

/**
 * Runs each command at once, on the thread that hands it over.
 */
object DirectExecutor : Executor {
    override fun execute(command: Runnable) {
        command.run()
    }
}
