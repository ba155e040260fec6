/*
 * Measures two intervals for a video player: prepare time, bracketed by explicit startPrepare and
 * stopPrepare calls, and render time, driven by player analytics callbacks. Render timing begins
 * when the timeline changes for a playlist reason and ends at the first rendered frame, after
 * which every registered listener is told. A player must be attached before its playlist is set,
 * or the start event is missed.
 */
package mobi.garlavel.gallery.items.exoplayer

import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.analytics.AnalyticsListener
import mobi.garlavel.perftest.metrics.api.RenderAnalyticsListener
import mobi.garlavel.perftest.metrics.api.RenderAnalyticsTracker
import mobi.garlavel.perftest.metrics.api.RenderTimeExporterStateListener
import mobi.garlavel.perftest.metrics.api.models.Event
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RenderAnalyticsTrackerImpl @Inject constructor() : RenderAnalyticsTracker {

    /**
     * Duplicates are kept, so a listener added twice is notified twice, and one removal drops only
     * one occurrence.
     */
    private val listeners = mutableListOf<RenderAnalyticsListener>()

    override val prepareTime: Event = Event()
    override val renderTime: Event = Event()

    override fun addListener(listener: RenderAnalyticsListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: RenderAnalyticsListener) {
        listeners.remove(listener)
    }

    fun startPrepare() {
        prepareTime.start()
    }

    fun stopPrepare() {
        prepareTime.end()
    }

    fun attach(player: SimpleExoPlayer) {
        player.addAnalyticsListener(playerAnalyticsListener)
    }

    fun detach(player: SimpleExoPlayer) {
        player.removeAnalyticsListener(playerAnalyticsListener)
    }

    private val playerAnalyticsListener = object : AnalyticsListener {

        override fun onRenderedFirstFrame(eventTime: AnalyticsListener.EventTime, output: Any, renderTimeMs: Long) {
            // Both ends use the event's realtimeMs, so the interval is measured on one clock.
            renderTime.end(eventTime.realtimeMs)
            for (listener in listeners) {
                listener.onRenderedFirstFrame(this@RenderAnalyticsTrackerImpl)
            }
        }

        override fun onTimelineChanged(eventTime: AnalyticsListener.EventTime, reason: Int) {
            // reason 0: the timeline changed because the playlist changed
            if (reason == 0) {
                renderTime.start(eventTime.realtimeMs)
            }
        }
    }

    /**
     * Inner so that exporter registrations land in this tracker's own listener list.
     */
    inner class RenderTimeExporterStateListenerImpl : RenderTimeExporterStateListener {

        override fun attach(renderAnalyticsListener: RenderAnalyticsListener) {
            addListener(renderAnalyticsListener)
        }

        override fun detach(renderAnalyticsListener: RenderAnalyticsListener) {
            removeListener(renderAnalyticsListener)
        }
    }
}
