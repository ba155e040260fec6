package mobi.garlavel.jobs.work.status

import android.content.Context
import androidx.annotation.WorkerThread
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import javax.inject.Inject
import mobi.garlavel.analytics.AnalyticsDataTransmitter
import mobi.garlavel.jobs.work.status.sender.LogsEventsWorkProcessor
import mobi.garlavel.jobs.work.status.sender.NewInnerStatsEventsWorkProcessor
import mobi.garlavel.util.workmanager.AppInstallationNeededBaseWork

/**
 * Sends the status events that were saved through AnalyticsDataTransmitter (inner analytics and
 * log events) to the backend, batch by batch, and deletes what was sent. Scheduled by
 * WorkRunner.sendStatsData.
 */
class AppStatusWork(context: Context, workerParams: WorkerParameters) :
        AppInstallationNeededBaseWork(context, workerParams) {

    @Inject
    lateinit var analyticsDataTransmitter: AnalyticsDataTransmitter

    @Inject
    lateinit var newInnerStatsEventsSender: NewInnerStatsEventsWorkProcessor

    @Inject
    lateinit var logsEventsSender: LogsEventsWorkProcessor

    /**
     * Each processor sends the events of its own kind from the batch and returns those it sent.
     * A batch of which nothing could be sent ends the run with a retry, so the events stay stored
     * for the next attempt.
     */
    @WorkerThread
    override fun performJob(params: Data): ListenableWorker.Result {
        while (true) {
            val batch = analyticsDataTransmitter.fetchEvents(BATCH_SIZE) ?: return ListenableWorker.Result.retry()
            if (batch.isEmpty()) {
                return ListenableWorker.Result.success()
            }
            val sent = newInnerStatsEventsSender.process(batch) + logsEventsSender.process(batch)
            if (sent.isEmpty()) {
                return ListenableWorker.Result.retry()
            }
            analyticsDataTransmitter.deleteData(sent)
            if (sent.size < batch.size) {
                return ListenableWorker.Result.retry()
            }
        }
    }

    /**
     * An event that is stored and sent by this work.
     */
    interface StatusEvent

    companion object {
        private const val BATCH_SIZE = 100L
    }
}
