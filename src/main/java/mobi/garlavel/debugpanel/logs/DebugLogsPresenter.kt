/*
 * Shows debug logs in a RecyclerView with priority and tag filter chips, loading older pages on
 * upward scroll and appending new logs as they arrive. In attachInternal, each value of the
 * filters subject is switchMapped to fetchInitialLogs. That clears the shared logs list, loads a
 * first page, then merges the paging-up and new-log streams. Every Unit emitted means logs has
 * changed, and applyLogsAndScroll pushes the whole list to the adapter. Chip toggles write new
 * Filters into the subject, which restarts the chain. followLogsEnabled is set by the go-down
 * button and cleared by any touch on the list.
 */
package mobi.garlavel.debugpanel.logs

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.jakewharton.rxbinding3.view.ViewScrollChangeEvent
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.scrollChangeEvents
import com.jakewharton.rxbinding3.view.touches
import com.jakewharton.rxbinding3.widget.checkedChanges
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.debugpanel.logs.model.DebugLogsFiltersInteractor
import mobi.garlavel.debugpanel.logs.model.LogsInteractor
import mobi.garlavel.debugpanel.logs.model.entities.DebugLog
import mobi.garlavel.debugpanel.logs.model.entities.Filters
import mobi.garlavel.debugpanel.logs.utils.DebugLogFormats
import mobi.garlavel.debugpanel.logs.view.DebugLogsAdapter
import mobi.garlavel.util.ui.inflateView
import mobi.garlavel.view.sliding.RecyclerViewPositionUtils

class DebugLogsPresenter(
    private val debugLogsInteractor: LogsInteractor,
    private val debugLogsFiltersInteractor: DebugLogsFiltersInteractor
) : SimpleViewPresenter() {

    /**
     * Receives the full logs list on every update, not a diff.
     */
    private val adapter = DebugLogsAdapter.Factory().create()

    /**
     * Older pages are inserted at index 0 and newer logs appended at the end. The code reads the
     * first and last entries as the timestamp bounds for paging in each direction.
     */
    private val logs = ArrayList<DebugLog>()

    /**
     * Starts with a default Filters, so the initial load runs as soon as attachInternal
     * subscribes.
     */
    private var filters = BehaviorSubject.createDefault(Filters())

    /**
     * While true, every update smooth-scrolls to the last item.
     */
    private var followLogsEnabled = false

    /**
     * Emits Unit once after the first page is stored, then again after each paging or new-log
     * change, until switchMap drops it for newer filters.
     */
    private fun NewBaseControllerViewHolder.fetchInitialLogs(desiredId: Long?, filters: Filters): Observable<Unit> {
        // need to clear previously shown logs, because filters have been changed
        logs.clear()
        val initialLogsPageSize = 100
        return debugLogsInteractor
            .fetchInitial(desiredId, filters, initialLogsPageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(::appendInitialLogs)
            .flatMapObservable { mergeLogUpdates(filters) }
    }

    private fun appendInitialLogs(initialLogs: List<DebugLog>) {
        logs.addAll(initialLogs)
    }

    /**
     * The immediate Unit renders the first page before any paging or new-log result arrives.
     */
    private fun NewBaseControllerViewHolder.mergeLogUpdates(filters: Filters): Observable<Unit> {
        return Observable.merge(
            Observable.just(Unit),
            observePagingUp(filters),
            observeNewLogs(filters)
        )
    }

    /**
     * For example, desiredId 42 found at index 7 gives scrollToPosition(7). An id not in the list
     * leaves the scroll position unchanged.
     */
    private fun NewBaseControllerViewHolder.applyLogsAndScroll(desiredId: Long?) {
        adapter.setLogs(logs)

        if (desiredId != null) {
            val idToScrollPosition = logs.indexOfFirst { it.id == desiredId }
            if (idToScrollPosition >= 0) {
                containerView!!.findViewById<RecyclerView>(R.id.rvDebugLogs)!!.scrollToPosition(idToScrollPosition)
            }
        }

        // With 250 items, this scrolls to position 249.
        if (followLogsEnabled && adapter.itemCount > 0) {
            containerView!!.findViewById<RecyclerView>(R.id.rvDebugLogs)!!.smoothScrollToPosition(adapter.itemCount - 1)
        }
    }

    private fun NewBaseControllerViewHolder.onGoDownClicked() {
        followLogsEnabled = true
        containerView!!.findViewById<RecyclerView>(R.id.rvDebugLogs)!!.scrollToPosition(adapter.itemCount - 1)
    }

    /**
     * defer makes each repeat call createNewLogsSource again, so the query starts from the current
     * last timestamp. take(1) completes after the first non-empty batch, and repeat then
     * resubscribes. For example, if the last log is at 1000 and a batch ending at 1050 is
     * appended, the next query starts from 1050.
     */
    private fun observeNewLogs(filters: Filters): Observable<Unit> {
        return Observable.defer {
            createNewLogsSource(filters)
        }
            .repeat()
            .map(::ignoreNewLogs)
    }

    private fun createNewLogsSource(filters: Filters): Observable<List<DebugLog>> {
        // An empty list queries from timestamp 0.
        val lastTimestamp = logs.lastOrNull()?.timestamp ?: 0
        val pageSize = 100
        return debugLogsInteractor
            .observeNewLogs(lastTimestamp, filters, pageSize)
            .filter(List<DebugLog>::isNotEmpty)
            .take(1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(::appendNewLogs)
    }

    private fun appendNewLogs(newLogs: List<DebugLog>) {
        logs.addAll(newLogs)
    }

    /**
     * Only converts the batch to Unit; appendNewLogs has already stored it.
     */
    private fun ignoreNewLogs(newLogs: List<DebugLog>) {
        // we already have this logs
    }

    /**
     * A trigger comes from a filters emission or an upward scroll near the top; each is mapped to
     * the current oldest timestamp. distinctUntilChanged skips triggers whose timestamp was
     * already requested. switchMapSingle drops an unfinished fetch when a trigger with a newer
     * timestamp arrives.
     */
    private fun NewBaseControllerViewHolder.observePagingUp(filters: Filters): Observable<Unit> {
        val scrollingTriggers = containerView!!.findViewById<View>(R.id.rvDebugLogs)!!
            .scrollChangeEvents()
            .map { event -> isScrolledNearTop(event) }
            .filter { fetchNewLogs -> fetchNewLogs }

        return Observable
            .merge(this@DebugLogsPresenter.filters, scrollingTriggers)
            .map { getFirstLogTimestamp() }
            .distinctUntilChanged() // fetch logs only for new timestamps
            .switchMapSingle { timestamp -> fetchPreviousPage(filters, timestamp) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(::prependLogs)
            .map(::ignorePrependedLogs)
    }

    /**
     * Timestamp 0 means the list is empty. never() parks the fetch until switchMapSingle replaces
     * it on a later trigger.
     */
    private fun fetchPreviousPage(filters: Filters, timestamp: Long): Single<List<DebugLog>> {
        return if (timestamp == 0L) {
            Single.never() // nothing to fetch yet, pause
        } else {
            val pageSize = 100
            debugLogsInteractor.fetchLogsBefore(timestamp, filters, pageSize).subscribeOn(Schedulers.io())
        }
    }

    /**
     * Runs on the main thread after observeOn, like the other writes that follow a fetch.
     */
    private fun prependLogs(olderLogs: List<DebugLog>) {
        logs.addAll(0, olderLogs)
    }

    private fun ignorePrependedLogs(olderLogs: List<DebugLog>) {
        // we already have this logs
    }

    /**
     * Only upward scrolls (scrollY decreasing) count. With the first fully visible position at 40,
     * this returns true; at 150 it returns false.
     */
    private fun NewBaseControllerViewHolder.isScrolledNearTop(event: ViewScrollChangeEvent): Boolean {
        if (event.scrollY - event.oldScrollY < 0) {
            val firstVisiblePosition = RecyclerViewPositionUtils.findFirstCompletelyVisibleItemPosition(
                containerView!!.findViewById<RecyclerView>(R.id.rvDebugLogs)!!
            )
            val fetchPreviousLogsDelta = 100
            return firstVisiblePosition < fetchPreviousLogsDelta
        } else {
            return false
        }
    }

    private fun getFirstLogTimestamp(): Long {
        return logs.firstOrNull()?.timestamp ?: 0
    }

    /**
     * Fetches the available filters once and adds one chip per priority and per tag. Each chip's
     * subscription is registered with addDisposable.
     */
    private fun NewBaseControllerViewHolder.setupFilters() {
        fun addFilterChips(newFilters: Filters) {
            newFilters.allPriorities.forEach { priority ->
                addDisposable(
                    containerView!!.findViewById<ChipGroup>(R.id.cgDebugLogsPriorityFilters)!!
                        .createFilterChip(DebugLogFormats.instance.formatPriority(priority))
                        .checkedChanges()
                        .doOnNext { checked -> updatePriorityFilter(newFilters, priority, checked) }
                        .subscribe()
                )
            }
            newFilters.allTags.forEach { tag ->
                addDisposable(
                    containerView!!.findViewById<ChipGroup>(R.id.cgDebugLogsTagFilters)!!
                        .createFilterChip(tag)
                        .checkedChanges()
                        .doOnNext { checked -> updateTagFilter(newFilters, tag, checked) }
                        .subscribe()
                )
            }
        }

        addDisposable(
            debugLogsFiltersInteractor
                .fetchFilters()
                .doOnSuccess(::addFilterChips)
                .subscribe()
        )
    }

    /**
     * Starts from the fetched Filters, keeps the currently enabled tags, and adds or removes one
     * priority. For example, enabled {3} with 5 checked gives {3, 5}.
     */
    private fun updatePriorityFilter(newFilters: Filters, priority: Int, checked: Boolean) {
        val current = filters.value!!
        val updatedPriorities = if (checked) {
            current.enabledPriorities + priority
        } else {
            current.enabledPriorities - priority
        }
        filters.onNext(newFilters.copy(enabledPriorities = updatedPriorities, enabledTags = current.enabledTags))
    }

    /**
     * Mirror of updatePriorityFilter: keeps the current priorities and adds or removes the tag.
     */
    private fun updateTagFilter(newFilters: Filters, tag: String, checked: Boolean) {
        val current = filters.value!!
        val updatedTags = if (checked) {
            current.enabledTags + tag
        } else {
            current.enabledTags - tag
        }
        filters.onNext(newFilters.copy(enabledPriorities = current.enabledPriorities, enabledTags = updatedTags))
    }

    /**
     * Inflates the chip without attaching it, then adds it to this group.
     */
    private fun ChipGroup.createFilterChip(text: String): Chip {
        return (inflateView(R.layout.view_debug_logs_filter, false) as Chip)
            .apply {
                this.text = text
                // checkedChanges emits the current state on subscription. So each new chip
                // immediately reports false and pushes a Filters built from the fetched set.
                isChecked = false
                addView(this)
            }
    }

    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        this.containerView!!.findViewById<RecyclerView>(R.id.rvDebugLogs)!!.adapter = adapter

        // A var so the subscribe block can clear it after the first render.
        var desiredId = if (args.containsKey(DEBUG_LOG_ID)) args.getLong(DEBUG_LOG_ID) else null

        setupFilters()

        addDisposable(
            this@DebugLogsPresenter
                .filters
                .switchMap { filters ->
                    fetchInitialLogs(desiredId, filters)
                }
                .subscribe {
                    // Later reloads and updates leave desiredId null, so they do not jump back to
                    // the requested log.
                    applyLogsAndScroll(desiredId)
                    // desiredId is applied on initial scroll
                    desiredId = null
                }
        )

        addDisposable(
            containerView!!.findViewById<View>(R.id.bDebugLogsGoDown)!!.clicks()
                .subscribe { onGoDownClicked() }
        )

        // Any touch on the list stops following new logs.
        addDisposable(
            containerView!!.findViewById<View>(R.id.rvDebugLogs)!!.touches { event ->
                followLogsEnabled = false
                // Returning false leaves the touch unconsumed, so the list still scrolls.
                false
            }.subscribe()
        )
    }

    /**
     * Removes the chips so the next attach, which fetches filters again, does not duplicate them.
     */
    override fun NewBaseControllerViewHolder.detachInternal() {
        containerView!!.findViewById<ChipGroup>(R.id.cgDebugLogsTagFilters)!!.removeAllViews()
        containerView!!.findViewById<ChipGroup>(R.id.cgDebugLogsPriorityFilters)!!.removeAllViews()
    }

    companion object {
        /**
         * Key of the optional Long in the attach args that names the log to scroll to.
         */
        const val DEBUG_LOG_ID = "DebugLogsActivity.DEBUG_LOG_ID"
    }
}
