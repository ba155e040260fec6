package ads

import app.executors2.ThreadPools

/**
 * Sizes the ads network pool by the experiment: one thread per given position. Applied once;
 * the pool is never shrunk below its size at start.
 */
object AdsExecutorSettings {

    @Volatile
    var positions: List<Int> = emptyList()
        private set

    @Synchronized
    fun applyPositions(positions: List<Int>) {
        if (this.positions.isNotEmpty() || positions.isEmpty()) {
            return
        }
        this.positions = positions
        val executor = ThreadPools.adsExecutor
        if (positions.size > executor.maximumPoolSize) {
            executor.maximumPoolSize = positions.size
            executor.corePoolSize = positions.size
        }
    }
}
