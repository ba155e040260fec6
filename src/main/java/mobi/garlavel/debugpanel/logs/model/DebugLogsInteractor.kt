/*
 * Saves debug logs through DebugLogsRepository and reads them back in pages keyed by timestamp.
 * Reads are narrowed by the enabled tags and priorities, and an empty enabled set counts as all.
 * Logs tagged Assert, SoftAssert or Crash also post a notification that opens DebugLogsActivity on
 * that log, and they flush the repository's write buffer. fetchInitial either loads the newest
 * page or a window centred on one log.
 */
package mobi.garlavel.debugpanel.logs.model

import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import co.`milavia`.bricks.utils.SdkUtil
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import mobi.garlavel.R
import mobi.garlavel.debugpanel.logs.DebugLogsActivity
import mobi.garlavel.debugpanel.logs.model.entities.DebugLog
import mobi.garlavel.debugpanel.logs.model.entities.Filters
import mobi.garlavel.notifications.channels.Channel

class DebugLogsInteractor(
    private val context: Context,
    private val logsRepositoryDebug: DebugLogsRepository
) : LogsInteractor {

    private val channel = Channel.DEBUG_PANEL_LOGS

    /**
     * An empty selection means no tag filter was chosen, so every tag is queried instead of none.
     */
    private fun enabledOrAllTags(filters: Filters) = filters.enabledTags.ifEmpty { filters.allTags }

    private fun enabledOrAllPriorities(filters: Filters) = filters.enabledPriorities.ifEmpty { filters.allPriorities }

    private fun isNotifiableTag(tag: String) = tag == "Assert" || tag == "SoftAssert" || tag == "Crash"

    private fun showLogNotification(id: Long, tag: String, message: String) {
        val manager = NotificationManagerCompat.from(context)

        // Notification channels exist only on Oreo and later, so the channel is created only
        // there.
        if (SdkUtil.geOreo()) {
            manager.createNotificationChannel(
                NotificationChannel(
                    channel.id,
                    context.getString(channel.channelName),
                    channel.importance
                )
            )
        }

        val color = if (tag == "Crash" || tag == "Assert") R.color.color_text_warning else R.color.color_text_like
        val intent = Intent(context, DebugLogsActivity::class.java).apply {
            // A data URI unique to each id makes the intents differ under Intent.filterEquals.
            // With request code 0, this keeps the pending intent of one log from replacing
            // another's.
            data = Uri.parse(id.toString())
            DebugLogsActivity.fillParams(this, id)
        }
        // FLAG_CANCEL_CURRENT cancels any existing pending intent that matches this one and
        // creates a fresh one with the new extras.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT)
        val notification = NotificationCompat.Builder(context, channel.id)
            .setSmallIcon(R.drawable.ic_debug_panel)
            .setContentTitle(tag)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setGroup(channel.id)
            .setColor(context.getColor(color))
            .setContentIntent(pendingIntent)
            .build()

        // The log id, truncated to Int, is the notification id, so each log gets its own
        // notification.
        manager.notify(id.toInt(), notification)
    }

    /**
     * first() throws NoSuchElementException on an empty list, which makes the surrounding Single
     * fail.
     */
    private fun firstLog(list: List<DebugLog>) = list.first()

    private fun joinAroundLogs(
        log: DebugLog,
        previous: List<DebugLog>,
        next: List<DebugLog>
    ) = previous + log + next

    // Loads logs on both sides of the given one so that it ends up in the middle of the result
    private fun loadLogsAround(filters: Filters, limit: Int, log: DebugLog): Single<List<DebugLog>> {
        // Example: with limit 50, safeLimit is 25, so the result is up to 24 earlier logs, then
        // the log, then up to 25 later ones, 50 in all. With limit 51 the count is the same.
        val safeLimit = limit / 2

        val previousLogs = fetchLogsBefore(log.timestamp, filters, safeLimit - 1)
        val nextLogs = logsRepositoryDebug.observeLogsAfter(
            log.timestamp,
            enabledOrAllTags(filters),
            enabledOrAllPriorities(filters),
            safeLimit
        ).first(emptyList())

        return Single.zip(previousLogs, nextLogs, BiFunction { previous, next -> joinAroundLogs(log, previous, next) })
    }

    override fun fetchInitial(logId: Long?, filters: Filters, limit: Int): Single<List<DebugLog>> {
        return if (logId == null) {
            // With no id, the page is the newest logs up to the current time.
            fetchLogsBefore(System.currentTimeMillis(), filters, limit)
        } else {
            logsRepositoryDebug.fetchById(logId)
                .switchIfEmpty(fetchLogsBefore(System.currentTimeMillis(), filters, limit).map(this::firstLog))
                .flatMap { log -> loadLogsAround(filters, limit, log) }
        }
    }

    override fun fetchLogsBefore(timestamp: Long, filters: Filters, limit: Int): Single<List<DebugLog>> {
        return logsRepositoryDebug.observeLogsBefore(timestamp, enabledOrAllTags(filters), enabledOrAllPriorities(filters), limit).first(emptyList())
    }

    override fun log(priority: Int, tag: String, message: String) {
        val id = logsRepositoryDebug.saveLog(
            DebugLog(
                tag = tag,
                message = message,
                priority = priority,
                timestamp = System.currentTimeMillis()
            )
        )
        // Flushing right after saving writes these logs out without waiting for a full batch of
        // 100.
        if (isNotifiableTag(tag)) {
            showLogNotification(id, tag, message)
            logsRepositoryDebug.flush()
        }
    }

    override fun observeNewLogs(timestamp: Long, filters: Filters, limit: Int): Observable<List<DebugLog>> {
        // Unlike the fetch methods, this returns the live Observable, so the caller keeps
        // receiving updated lists.
        return logsRepositoryDebug.observeLogsAfter(timestamp, enabledOrAllTags(filters), enabledOrAllPriorities(filters), limit)
    }
}
