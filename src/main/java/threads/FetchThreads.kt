package threads

import app.executors2.ThreadPools
import app.experiments2.FetchThreadsSettings
import java.util.concurrent.ThreadPoolExecutor

/**
 * Gives the fetching thread pools the extra threads the experiment asks for. The pools are only
 * ever grown, once, and only when the experiment turns extra fetch threads on.
 */
object FetchThreads {

    @Volatile
    private var configured = false

    @Synchronized
    fun configure(settings: FetchThreadsSettings) {
        if (configured || !settings.isExtraFetchEnabled()) {
            return
        }
        configured = true
        grow(ThreadPools.computationExecutor, settings.getComputationThreadCount())
        grow(ThreadPools.networkExecutor, settings.getNetworkThreadCount())
        grow(ThreadPools.contentExecutor, settings.getContentThreadCount())
    }

    private fun grow(executor: ThreadPoolExecutor, extraThreads: Int) {
        // The maximum goes first: the core size may never exceed it.
        executor.maximumPoolSize = executor.maximumPoolSize + extraThreads
        executor.corePoolSize = executor.corePoolSize + extraThreads
    }
}
