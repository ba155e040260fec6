/*
 * onCreate creates the loading channel and then registers this controller as the saving manager's
 * observer. Each onStartCommand reads one request from the intent, puts the service in the
 * foreground and queues the request. The manager reports back through the observer methods, and
 * onQueueEmpty ends the service, which leads to onDestroy. The channel id kept in onCreate is
 * needed by every notification built after it.
 */
package saving

import android.app.Service
import android.content.Intent
import android.net.Uri
import controllers.ServiceController
import mobi.garlavel.di.Injector
import mobi.garlavel.notifications.channels.Channel
import mobi.garlavel.notifications.channels.NotificationChannelParams
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.share.video.model.entities.ProgressData
import mobi.garlavel.social.share.video.model.service.ContentSavingManager
import mobi.garlavel.social.share.video.model.service.SaveContentService

/**
 * Runs the saves requested through SaveContentService intents: each request is queued in the
 * ContentSavingManager, the service stays in the foreground with a progress notification while
 * the queue runs, and stops itself once the queue is empty. Progress goes to the ContentSaver.
 */
class SaveContentController(private val saveContentService: SaveContentService) :
    ServiceController(saveContentService), ContentSavingManager.ContentSavingObserver {

    /**
     * Null until onCreate runs; requireChannelId throws if a notification is built before then.
     */
    private var channelId: String? = null

    override fun attach() {
        super.attach()
        // Fills the service's injected members (channel creator, saving manager, notification
        // handler and manager), which onCreate and every callback read.
        Injector.getAppComponent().inject(saveContentService)
    }

    override fun onCreate() {
        super.onCreate()
        channelId = saveContentService.notificationChannelCreator
            .createNotificationChannel(NotificationChannelParams(Channel.LOADING))
        // Registered only after channelId is set, so any callback the manager makes can already
        // build its notification.
        saveContentService.mContentSavingManager.observer = this
    }

    override fun onDestroy() {
        // The observer is cleared first, so the manager no longer refers to this controller while
        // it is destroyed.
        saveContentService.mContentSavingManager.observer = null
        saveContentService.mContentSavingManager.destroy()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        val contentId = intent.getStringExtra(SaveContentService.CONTENT_ID_KEY)
        val contentSize = intent.getParcelableExtra<GarlaVel.ContentSize>(SaveContentService.CONTENT_SIZE_KEY)
        val contentUrl = intent.getStringExtra(SaveContentService.CONTENT_URL_KEY)
        val contentType = intent.getStringExtra(SaveContentService.CONTENT_TYPE_KEY)
        val from = intent.getStringExtra(SaveContentService.FROM_PARAM_KEY)
        val feedSource = intent.getStringExtra(SaveContentService.CONTENT_FEED_SOURCE_KEY)
        if (contentId == null || contentSize == null || contentUrl == null || contentType == null || from == null) {
            // A request without its content cannot be run; the service keeps only running saves.
            return Service.START_NOT_STICKY
        }
        // The service goes foreground before the save is queued, under NOTIFICATION_ID, the id
        // onProgress later notifies under.
        saveContentService.startForeground(NOTIFICATION_ID,
            saveContentService.notificationHandler.saveContentOngoing(requireChannelId()).build())
        saveContentService.mContentSavingManager.save(contentId, contentSize, contentType, contentUrl, from, feedSource)
        // With START_NOT_STICKY the system does not restart a killed service with a null intent,
        // so unfinished saves are not resumed.
        return Service.START_NOT_STICKY
    }

    override fun onProgress(progressData: ProgressData) {
        saveContentService.mContentSaver.onProgress(progressData)
        // Rebuilds the ongoing notification with a determinate bar: max 200 and progress 50 show
        // it a quarter full. Using NOTIFICATION_ID replaces the foreground notification instead of
        // adding another.
        val notification = saveContentService.notificationHandler.saveContentOngoing(requireChannelId())
            .setProgress(progressData.max, progressData.progress, false)
            .build()
        saveContentService.notificationManager.notify(NOTIFICATION_ID, notification)
    }

    override fun onError(contentId: String, error: Throwable) {
        val notification = saveContentService.notificationHandler.saveContentError(requireChannelId()).build()
        // Results use the content id's hash as their id, so each content keeps its own result
        // after the ongoing notification is removed.
        saveContentService.notificationManager.notify(contentId.hashCode(), notification)
    }

    override fun onComplete(contentId: String, contentType: String, contentPath: Uri) {
        val notification = saveContentService.notificationHandler
            .saveContentSuccess(requireChannelId(), contentType, contentPath)
            .build()
        saveContentService.notificationManager.notify(contentId.hashCode(), notification)
    }

    override fun onQueueEmpty() {
        // Passing true also removes the ongoing notification.
        saveContentService.stopForeground(true)
        saveContentService.stopSelf()
    }

    private fun requireChannelId(): String = channelId!!

    private companion object {
        const val NOTIFICATION_ID = 0x5A7E
    }
}
