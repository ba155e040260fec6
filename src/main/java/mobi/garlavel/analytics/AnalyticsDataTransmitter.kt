/*
 * Persists analytics status events as WorkModel rows and reads them back. saveWorkData serializes
 * each event to JSON with Gson and stores its runtime class name. fetchEvents first trims rows
 * older than 24 hours, then rebuilds events by resolving each stored class name through
 * reflection. deleteData then removes the fetched rows by id. Save and fetch are both synchronized
 * on the instance. Database and serialization failures are reported through SoftAssert and are not
 * thrown.
 */
package mobi.garlavel.analytics

import androidx.annotation.WorkerThread
import androidx.collection.ArrayMap
import co.`milavia`.bricks.SoftAssert
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import mobi.garlavel.analytics.time.SystemTimeProvider
import mobi.garlavel.jobs.WorkModel
import mobi.garlavel.jobs.work.status.AppStatusWork.StatusEvent
import mobi.garlavel.orm.dao.WorkLogsEntityDao

/** The purpose of the [AnalyticsDataTransmitter] is to work as a DB repository for [WorkModel] records */
class AnalyticsDataTransmitter @Inject constructor(
        private val workRepository: WorkLogsEntityDao,
        private val gson: Gson,
        private val systemTimeProvider: SystemTimeProvider) {

    /**
     * Resolved classes are memoized per fetch in classCache. A class that cannot be loaded returns
     * null and is never cached, so a later row with the same name tries Class.forName again.
     */
    private fun findClass(classCache: MutableMap<String, Class<*>?>, className: String): Class<*>? {
        var clazz: Class<*>? = classCache[className]
        try {
            if (clazz == null) {
                clazz = Class.forName(className)
                classCache[className] = clazz
            }
        } catch (e: Throwable) {
            return null
        }
        return clazz
    }

    /**
     * Only IncompatibleClassChangeError is caught here; on that error the event is skipped,
     * because the caller treats null as "do not store".
     */
    private fun toJson(data: Any?): String? {
        return try {
            gson.toJson(data)
        } catch (e: IncompatibleClassChangeError) {
            SoftAssert.fail(String.format("IncompatibleClassChangeError %s for gson", e.toString()))
            null
        }

    }

    @WorkerThread
    private fun deleteOldEvents() {
        try {
            // The cutoff is the current time minus 24 hours; for example, at now = 100_000_000 ms,
            // rows with timestamps older than 13_600_000 ms are removed.
            workRepository.deleteOlderThan(systemTimeProvider.currentTimeMillis() - TRIM_TIME_MILLIS)
        } catch (e: Exception) {
            SoftAssert.fail(e)
        }
    }

    @WorkerThread
    fun deleteData(results: Set<FetchResult>) {
        try {
            val workIds = ArrayList<Long>(results.size)
            for (result in results) {
                workIds.add(result.id)
            }
            workRepository.deleteIds(workIds)
        } catch (e: Exception) {
            SoftAssert.fail(e)
        }
    }

    /**
     * The id is the database row id that deleteData needs after the event has been handled.
     */
    data class FetchResult(val id: Long, val event: StatusEvent)

    @WorkerThread
    @Synchronized
    @Throws(IllegalStateException::class)
    fun fetchEvents(limit: Long): List<FetchResult>? {
        val dbItems: Iterable<WorkModel>
        try {
            // Trimming runs before the read, so expired rows are never returned.
            deleteOldEvents()
            dbItems = workRepository.getWorkEntityWithLimit(limit)
        } catch (t: Throwable) {
            SoftAssert.fail(t)
            return null
        }
        val events = ArrayList<FetchResult>()
        val classCache = ArrayMap<String, Class<*>?>()
        for (item in dbItems) {
            val clazz = findClass(classCache, item.dataClassName)
            // The stored JSON is deserialized into the resolved class and cast to StatusEvent. If
            // the class cannot be resolved, the row is skipped.
            val data = if (clazz == null) null else gson.fromJson(item.dataJson, clazz) as StatusEvent
            // This assumes every stored row already has an id assigned.
            val result = if (data == null) null else FetchResult(item.id!!, data)
            if (result != null) {
                events.add(result)
            }
        }
        return events

    }

    @WorkerThread
    @Synchronized
    fun saveWorkData(events: List<StatusEvent>) {
        // An empty list returns early without touching the database.
        if (events.isEmpty()) {
            return
        }

        try {
            val event = ArrayList<WorkModel>()
            for (pendingRequest in events) {
                val dataJson = toJson(pendingRequest)
                // The runtime class name is stored so that fetchEvents can later deserialize the
                // row into the exact subclass.
                val item = if (dataJson == null) null else WorkModel(
                        pendingRequest.javaClass.name,
                        dataJson,
                        systemTimeProvider.currentTimeMillis()
                )
                if (item != null) {
                    event.add(item)
                }
            }
            // All events that serialized successfully go in one batch; any failure is reported and
            // the whole batch is dropped.
            workRepository.insertAll(event)
        } catch (t: Throwable) {
            SoftAssert.fail(t)
        }
    }

    companion object {
        private val TRIM_TIME_MILLIS = TimeUnit.HOURS.toMillis(24)
    }
}
