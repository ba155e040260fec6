/*
 * Queues analytics events in memory and hands batches to an EventsSender, with every step gated by
 * a set of permissions. sendEvent requires COLLECT to queue an event. A flush happens when the
 * event is immediate, the count threshold is reached or the time threshold is reached. sendEvents
 * requires SEND and optionally enriches events first. When a send fails, the batch is put back
 * into the queue. Permissions are guarded by the instance lock and the queue by its own lock. A
 * process lifecycle observer flushes the queue on stop.
 */
package mobi.garlavel.analytics

import android.os.SystemClock
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import co.`milavia`.bricks.Assert
import java.util.EnumSet
import javax.inject.Named
import mobi.garlavel.util.LifecycleUtils
import timber.log.Timber

/**
 * Sends analytics events if they have permissions
 */
class AnalyticsSender<E> constructor(
    @Named("application") processLifecycle: Lifecycle,
    private val eventsSender: EventsSender<E>,
    private val enricher: Enricher<E>,
    private val logTag: String
) {

    /**
     * Starts empty, so nothing is collected or sent until permissions are granted.
     */
    private val permissions: MutableSet<Permission> = EnumSet.noneOf(Permission::class.java)
    private val pendingEvents: MutableList<E> = ArrayList()
    /**
     * When the process lifecycle stops, queued events are flushed asynchronously with no delay.
     */
    private val lifecycleObserver: DefaultLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStop(owner: LifecycleOwner) {
            sendCollectedEvents(false, true)
        }
    }
    private var lastSendTimeMillis: Long = 0

    init {
        // Initialized at construction, so the time threshold is measured from creation until the
        // first send.
        lastSendTimeMillis = SystemClock.elapsedRealtime()
        LifecycleUtils.addObserverOnMainThread(processLifecycle, lifecycleObserver)
    }

    @Synchronized
    fun addPermission(vararg nPermissions: Permission) {
        permissions.addAll(listOf(*nPermissions))
    }

    @Synchronized
    fun allPermissions() {
        val allPermissions = EnumSet.allOf(Permission::class.java)
        permissions.addAll(allPermissions)
    }

    @Synchronized
    fun noPermissions() {
        // Queued events are discarded only if collecting was permitted, which ties dropped data to
        // revoked consent.
        if (permissions.contains(Permission.COLLECT)) {
            synchronized(pendingEvents) { pendingEvents.clear() }
        }
        permissions.clear()
    }

    @Synchronized
    fun removePermission(vararg nPermissions: Permission) {
        permissions.removeAll(listOf(*nPermissions))
    }

    private fun hasPermission(permission: Permission): Boolean = synchronized(this) { permissions.contains(permission) }

    @VisibleForTesting
    fun sendCollectedEvents(withDelay: Boolean, async: Boolean): Boolean {
        val toSend: List<E>
        synchronized(pendingEvents) {
            toSend = ArrayList(pendingEvents)
            pendingEvents.clear()
        }
        val success = sendEvents(toSend, withDelay, async)
        if (!success) {
            synchronized(pendingEvents) { pendingEvents.addAll(toSend) }
        }
        return success
    }

    fun sendEvent(event: E, immediately: Boolean, settings: SendEventsSettings): Boolean {
        if (!hasPermission(Permission.COLLECT)) {
            return false
        }
        Timber.tag(logTag).d("Sending event: $event")
        // Enrichment happens before queueing, and sendEvents checks again, so each event is
        // enriched at most once while ENRICH is held.
        if (hasPermission(Permission.ENRICH) && !enricher.isEnriched(event)) {
            enricher.performEnrich(event)
        }
        val send: Boolean
        var eventsToSend: List<E> = emptyList()
        synchronized(pendingEvents) {
            pendingEvents.add(event)
            // For example, with maxEvents = 10 and 9 queued events, this event makes 10 and
            // triggers a flush. Likewise, with a dispatch interval of 30_000 ms and 40_000 ms
            // since the last send, the time rule triggers a flush.
            val shouldSendByMaxCount = pendingEvents.size >= settings.maxEvents
            val shouldSendByLastSendTime = SystemClock.elapsedRealtime() - lastSendTimeMillis >= settings.dispatchIntervalMillis
            send = immediately || shouldSendByMaxCount || shouldSendByLastSendTime
            if (send) {
                eventsToSend = ArrayList(pendingEvents)
                pendingEvents.clear()
            }
        }

        // When no flush was triggered, eventsToSend is empty, so the re-add below changes nothing
        // and false is returned.
        if (send && sendEvents(eventsToSend, settings.withDelay, settings.async)) {
            return true
        }
        Timber.tag(logTag).d("Failed to send ${pendingEvents.size} events. Putting them back")
        synchronized(pendingEvents) { pendingEvents.addAll(eventsToSend) }
        return false
    }

    private fun sendEvents(events: List<E>, withDelay: Boolean, async: Boolean): Boolean {
        // Without SEND the batch is refused, so callers put it back into the queue.
        if (!hasPermission(Permission.SEND)) {
            return false
        }
        try {
            Timber.tag(logTag).d("Sending " + events.size + " event(s)")
            if (hasPermission(Permission.ENRICH)) {
                events
                    .filter { !enricher.isEnriched(it) }
                    .forEach { enricher.performEnrich(it) }
            }
            // The timestamp is updated before runSendJob, so a send job that throws still restarts
            // the time window.
            lastSendTimeMillis = SystemClock.elapsedRealtime()
            eventsSender.runSendJob(events, withDelay, async)
            return true
        } catch (t: Exception) {
            Assert.fail(t)
            return false
        }
    }

    /**
     * maxEvents and dispatchIntervalMillis are the flush thresholds. withDelay and async are
     * passed to runSendJob unchanged.
     */
    data class SendEventsSettings(val maxEvents: Int, val dispatchIntervalMillis: Long, val withDelay: Boolean, val async: Boolean)

    interface Enricher<E> {
        fun isEnriched(event: E): Boolean
        fun performEnrich(event: E)
    }

    interface EventsSender<E> {
        fun runSendJob(events: List<E>, withDelay: Boolean, async: Boolean)
    }

    /**
     * COLLECT gates queueing, ENRICH gates enrichment and SEND gates handing batches to the
     * sender.
     */
    enum class Permission {
        COLLECT, ENRICH, SEND
    }
}
