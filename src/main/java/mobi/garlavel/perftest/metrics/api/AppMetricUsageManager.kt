/*
 * Collects app performance metrics through two groups of exporters. Event exporters are exported
 * once when collection starts, while polling exporters are exported on every tick of a one-second
 * RxJava interval. stopCollect closes all six exporters, disposes the timer and clears the
 * subscription.
 */
package mobi.garlavel.perftest.metrics.api

import android.content.Context

import co.`milavia`.bricks.utils.safeDispose

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import mobi.garlavel.perftest.metrics.impl.exporters.BatteryUsageExporter
import mobi.garlavel.perftest.metrics.impl.exporters.CpuUsageExporter
import mobi.garlavel.perftest.metrics.impl.exporters.FrameLossExporter
import mobi.garlavel.perftest.metrics.impl.exporters.MemoryUsageExporter
import mobi.garlavel.perftest.metrics.impl.exporters.NetworkUsageExporter
import mobi.garlavel.perftest.metrics.impl.exporters.RenderTimeExporter

import timber.log.Timber

class AppMetricUsageManager(context: Context, argumentStateListener: ArgumentStateListener) {

    private companion object {
        /**
         * With no initial delay, the first poll runs right after startCollect, then once a second.
         */
        const val INITIAL_DELAY = 0L
        const val INTERVAL_TIME_IN_SEC = 1L

        /**
         * The manager is passed in because the companion object has no instance of its own, and
         * the tick number is ignored.
         */
        private fun exportPolled(manager: AppMetricUsageManager, unused: Long?) {
            manager.pollingExporters.forEach(AppMetricExporter::export)
        }

        /**
         * An error ends the interval subscription after logging, so polling stops until
         * startCollect runs again.
         */
        private fun logError(error: Throwable) {
            Timber.e(error)
        }
    }

    /*******Event Exporters********/
    private val eventExporters = listOf<AppMetricExporter>(
        FrameLossExporter(argumentStateListener.frameLossExporterStateListener, context),
        RenderTimeExporter(argumentStateListener.renderTimeExporterStateListener, context)
    )

    /*******Poll Exporters********/
    private val pollingExporters = listOf<AppMetricExporter>(
        CpuUsageExporter(context),
        MemoryUsageExporter(context),
        BatteryUsageExporter(context),
        NetworkUsageExporter(context)
    )

    /**
     * Null before startCollect and after stopCollect.
     */
    private var subscription: Disposable? = null

    fun startCollect() {
        eventExporters.forEach(AppMetricExporter::export)
        subscription = Observable.interval(INITIAL_DELAY, INTERVAL_TIME_IN_SEC, TimeUnit.SECONDS).subscribe(
                { exportPolled(this, it) }, { logError(it) })
    }

    fun stopCollect() {
        pollingExporters.forEach(AppMetricExporter::close)
        eventExporters.forEach(AppMetricExporter::close)
        subscription.safeDispose()
        subscription = null
    }
}
