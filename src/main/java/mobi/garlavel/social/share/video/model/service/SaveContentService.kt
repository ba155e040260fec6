/*
 * Runs content saving as an unbound service whose lifecycle is forwarded to a controller, and
 * builds the intent that starts it with the content's details as extras. The controller exists
 * only between onCreate and onDestroy, and each start command is handed to it in that span. The
 * class-path keys are internal, so only code in the same module can use them.
 */
package mobi.garlavel.social.share.video.model.service

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import app.content.ContentTypes
import controllers.ServiceController
import javax.inject.Inject
import mobi.garlavel.cache.MediaCacheManager
import mobi.garlavel.lifecycle.UIAppLifecycleOwner
import mobi.garlavel.notifications.SaveContentNotificationHandler
import mobi.garlavel.notifications.channels.NotificationChannelCreator
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.privacy.PrivacyController
import mobi.garlavel.social.share.video.model.ContentSaver
import saving.SaveContentController

class SaveContentService : Service() {

    /**
     * Null before onCreate and after onDestroy; the non-null assertions in the callbacks rely on
     * that window.
     */
    private var controller: ServiceController? = null

    @Inject lateinit var uiLifecycleOwner: UIAppLifecycleOwner
    @Inject lateinit var mContentSaver: ContentSaver
    @Inject lateinit var notificationManager: NotificationManager
    @Inject lateinit var notificationChannelCreator: NotificationChannelCreator
    @Inject lateinit var notificationHandler: SaveContentNotificationHandler
    @Inject lateinit var mContentSavingManager: ContentSavingManager
    @Inject lateinit var mPrivacyController: PrivacyController
    @Inject lateinit var mediaCacheManager: MediaCacheManager

    /**
     * Returning null means clients cannot bind; the service runs only through start commands.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        // The controller is created and attached before super.onCreate and told of creation after
        // it.
        controller = SaveContentController(this)
        controller!!.attach()
        super.onCreate()
        controller!!.onCreate()
    }

    override fun onDestroy() {
        // Teardown mirrors onCreate in reverse: the controller is destroyed, detached and dropped
        // before the base class is destroyed.
        controller!!.onDestroy()
        controller!!.detach()
        controller = null
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // The controller's return value, the restart mode, goes back to the system unchanged.
        return controller!!.onStartCommand(intent, flags, startId)
    }

    companion object {

        /**
         * These keys carry the full class path so they do not collide with other extras on the
         * same intent.
         */
        internal const val CONTENT_ID_KEY = "mobi.garlavel.social.share.video.model.service.SaveContentService.CONTENT_ID_KEY"

        internal const val CONTENT_SIZE_KEY = "mobi.garlavel.social.share.video.model.service.SaveContentService.CONTENT_SIZE_KEY"

        internal const val CONTENT_URL_KEY = "mobi.garlavel.social.share.video.model.service.SaveContentService.CONTENT_URL_KEY"

        internal const val CONTENT_TYPE_KEY = "mobi.garlavel.social.share.video.model.service.SaveContentService.CONTENT_TYPE_KEY"

        internal const val CONTENT_FEED_SOURCE_KEY = "mobi.garlavel.social.share.video.model.service.SaveContentService.CONTENT_FEED_SOURCE_KEY"

        internal const val FROM_PARAM_KEY = "mobi.garlavel.social.share.video.model.service.SaveContentService.FROM_PARAM_KEY"

        /**
         * Unlike the keys above, this key and WATERMARK_KEY are public and carry no class-path
         * prefix.
         */
        const val START_LOAD_AFTER_AD_KEY = "START_LOAD_AFTER_AD_KEY"

        const val WATERMARK_KEY = "WATERMARK_KEY"

        fun createIntent(context: Context,
                         content: GarlaVel,
                         from: String,
                         trackingValueProvider: TrackingValueProvider,
                         startLoadAfterAd: Boolean,
                         noWatermark: Boolean): Intent {
            // Explicit intent naming this service; every extra except the feed source is always
            // written.
            return Intent(context, SaveContentService::class.java).apply {
                putExtra(CONTENT_ID_KEY, content.id)
                putExtra(CONTENT_SIZE_KEY, content.size)
                // The URL depends on noWatermark, so the same content can yield two different
                // URLs.
                putExtra(CONTENT_URL_KEY, ContentTypes.getContentUrl(content, noWatermark))
                putExtra(CONTENT_TYPE_KEY, content.type)
                putExtra(FROM_PARAM_KEY, from)
                putExtra(START_LOAD_AFTER_AD_KEY, startLoadAfterAd)
                // Stored inverted: noWatermark true writes false here, and noWatermark false
                // writes true.
                putExtra(WATERMARK_KEY, !noWatermark)
                // The feed source extra is absent when the content has none.
                if (content.hasFeedSource()) {
                    putExtra(CONTENT_FEED_SOURCE_KEY, content.getFeedSource(trackingValueProvider.category))
                }
            }
        }
    }
}
