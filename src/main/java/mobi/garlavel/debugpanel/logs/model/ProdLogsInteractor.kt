/*
 * Implements LogsInteractor with no log storage: each fetch or observe stream fails with
 * UnsupportedOperationException once subscribed.
 */
package mobi.garlavel.debugpanel.logs.model

import io.reactivex.Observable
import io.reactivex.Single
import mobi.garlavel.debugpanel.logs.model.entities.DebugLog
import mobi.garlavel.debugpanel.logs.model.entities.Filters

class ProdLogsInteractor : LogsInteractor {
    override fun fetchInitial(logId: Long?, filters: Filters, limit: Int): Single<List<DebugLog>> {
        return Single.error(UnsupportedOperationException())
    }

    override fun fetchLogsBefore(timestamp: Long, filters: Filters, limit: Int): Single<List<DebugLog>> {
        return Single.error(UnsupportedOperationException())
    }

    override fun observeNewLogs(timestamp: Long, filters: Filters, limit: Int): Observable<List<DebugLog>> {
        return Observable.error(UnsupportedOperationException())
    }

    /**
     * Ignores every message, so logging calls made through this interactor have no effect.
     */
    override fun log(priority: Int, tag: String, message: String) {
    }
}
