/*
 * Builds the list of filter options: every tag in LogTags plus the six android.util.Log
 * priorities, from VERBOSE up to ASSERT.
 */
package mobi.garlavel.debugpanel.logs.model

import android.util.Log
import co.`milavia`.bricks.app.logs.LogTags
import io.reactivex.Single
import mobi.garlavel.debugpanel.logs.model.entities.Filters

class DebugLogsFiltersInteractor {

    private val priorities = intArrayOf(
        Log.VERBOSE,
        Log.DEBUG,
        Log.INFO,
        Log.WARN,
        Log.ERROR,
        Log.ASSERT
    ).toList()

    private fun buildFilters() = Filters(
        allTags = LogTags.allTags.toList(),
        allPriorities = priorities.toList()
    )

    /**
     * fromCallable waits until subscription to build the list, so LogTags.allTags is read at that
     * time.
     */
    fun fetchFilters(): Single<Filters> = Single.fromCallable { buildFilters() }

}
