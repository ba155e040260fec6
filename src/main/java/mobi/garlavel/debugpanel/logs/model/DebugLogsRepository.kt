/*
 * Stores debug logs through DebugLogsDao. Writes pass through a PublishProcessor that groups logs
 * into batches and inserts the batches one after another. Reads go straight to the DAO. flush
 * completes the current processor and replaces it with a new one, and saveLog and flush share one
 * lock so they never interleave.
 */
package mobi.garlavel.debugpanel.logs.model

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor
import mobi.garlavel.debugpanel.logs.model.db.DebugLogsDao
import mobi.garlavel.debugpanel.logs.model.entities.DebugLog

class DebugLogsRepository(private val daoDebug: DebugLogsDao) {

    companion object {
        private const val BUFFER_SIZE = 100
        private const val BACKPRESSURE_BUFFER = 100_000
    }

    private var processor = createLogProcessor()

    private fun reverseList(list: List<DebugLog>) = list.reversed()

    private fun createLogProcessor(): FlowableProcessor<DebugLog> {
        return PublishProcessor.create<DebugLog>().toSerialized().apply {
            // Up to 100 logs are grouped into one insert. On completion, buffer emits the partial
            // batch, which is how flush writes the logs still pending.
            buffer(BUFFER_SIZE)
                .onBackpressureBuffer(BACKPRESSURE_BUFFER)
                .concatMapCompletable(this@DebugLogsRepository::insertLogs)
                .subscribe()
        }
    }

    private fun insertLogs(logs: List<DebugLog>) = daoDebug.insert(logs)

    fun fetchAllLogs(): Single<List<DebugLog>> = daoDebug.fetchAll()

    fun fetchById(id: Long): Maybe<DebugLog> = daoDebug.fetchById(id)

    @Synchronized
    fun flush() {
        processor.onComplete()
        // A completed processor accepts no more items, so a fresh one takes later logs.
        processor = createLogProcessor()
    }

    fun observeLogsAfter(
        timestamp: Long,
        tags: Collection<String>,
        priorities: Collection<Int>,
        limit: Int
    ): Observable<List<DebugLog>> = daoDebug.observeLogsAfter(timestamp, tags, priorities, limit)

    fun observeLogsBefore(
        timestamp: Long,
        tags: Collection<String>,
        priorities: Collection<Int>,
        limit: Int
    ): Observable<List<DebugLog>> = daoDebug.observeLogsBefore(timestamp, tags, priorities, limit).map(this::reverseList)

    @Synchronized
    fun saveLog(log: DebugLog): Long {
        processor.onNext(log)
        // This returns the id already held by the DebugLog. The insert happens later, when its
        // batch is written.
        return log.id
    }
}
