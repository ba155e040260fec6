package mobi.garlavel.debugpanel.logs.model

import io.reactivex.Observable
import io.reactivex.Single
import mobi.garlavel.debugpanel.logs.model.entities.DebugLog
import mobi.garlavel.debugpanel.logs.model.entities.Filters

/**
 * The app's log lines as the debug logs screen reads them, and the way lines get there.
 */
interface LogsInteractor {

    /**
     * The newest lines matching the filters, or the lines around the given one when it is set.
     */
    fun fetchInitial(logId: Long?, filters: Filters, limit: Int): Single<List<DebugLog>>

    /**
     * Lines older than the timestamp, newest first.
     */
    fun fetchLogsBefore(timestamp: Long, filters: Filters, limit: Int): Single<List<DebugLog>>

    /**
     * Lines newer than the timestamp as they come.
     */
    fun observeNewLogs(timestamp: Long, filters: Filters, limit: Int): Observable<List<DebugLog>>

    fun log(priority: Int, tag: String, message: String)
}
