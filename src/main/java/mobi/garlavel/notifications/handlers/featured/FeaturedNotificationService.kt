/*
 * Shows a push notification with a picture from a worker thread while running as a foreground
 * service. The service first posts a loading placeholder, then loads the picture through Glide
 * with a configurable timeout, and finally shows the real notification through
 * NotificationDisplayer. If loading fails, the failure is tracked and a blurred bitmap decoded
 * from the JSON in dataContext is used instead. onCreate injects dependencies and enters the
 * foreground. onStartCommand re-enters it for every start, and onHandleIntent removes the
 * foreground notification after each intent. Callers build the intent with fillExtras so the
 * parameters sit under the private key this service reads.
 */
package mobi.garlavel.notifications.handlers.featured

import android.app.IntentService
import android.content.Intent
import android.graphics.Bitmap
import android.os.SystemClock
import androidx.annotation.VisibleForTesting
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.SoftAssert
import com.bumptech.glide.Glide
import com.bumptech.glide.load.HttpException
import com.bumptech.glide.load.engine.GlideException
import com.google.gson.Gson
import dagger.Lazy
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.answers.CommonAnalytics
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.di.Injector
import mobi.garlavel.notifications.NotificationParams
import mobi.garlavel.notifications.getNotificationParams
import mobi.garlavel.notifications.putNotificationParams
import mobi.garlavel.notifications.blur.BlurHash
import mobi.garlavel.notifications.channels.Channel
import mobi.garlavel.notifications.displayers.NotificationDisplayer
import mobi.garlavel.util.BlurHashDecoder

class FeaturedNotificationService : IntentService("FeaturedNotificationService") {

    @Inject
    lateinit var innerEventsTracker: Lazy<InnerEventsTracker>

    @Inject
    lateinit var notificationDisplayer: NotificationDisplayer

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var appFeaturesHelper: GarlaVelAppFeaturesHelper

    @Inject
    lateinit var commonAnalytics: Lazy<CommonAnalytics>

    init {
        // With redelivery on, an intent whose handling is cut off by process death is delivered
        // again when the service restarts.
        setIntentRedelivery(true)
    }

    // Placeholder notification shown while the picture is loading
    private fun buildLoadingParams(notificationParams: NotificationParams?): NotificationParams {
        // The arguments are positional. Only contentId and pushCause come from the caller, so the
        // foreground placeholder built with null leaves both null.
        return NotificationParams(
            "",
            getString(R.string.notification_with_picture_loading_text),
            "",
            null,
            1,
            Channel.LOADING,
            notificationParams?.contentId,
            "000000000",
            notificationParams?.pushCause,
            null,
            true
        )
    }

    private fun showFeaturedNotification(intent: Intent?) {
        // This reads the same key that fillExtras writes. A missing intent or missing extras is
        // reported through Assert.fail, and nothing beyond the placeholder is shown.
        val notificationParams = intent?.getNotificationParams(NOTIFICATION_PARAMS_KEY)
        if (notificationParams == null) {
            Assert.fail("notificationParams is empty")
            return
        }

        val thumbUrl = notificationParams.thumbUrl
        val loadingParams = buildLoadingParams(notificationParams)
        val loadingNotification = notificationDisplayer.buildNotification(loadingParams)

        // This uses the same id as the foreground notification, so the placeholder replaces it
        // rather than adding a second entry.
        with(NotificationManagerCompat.from(this)) {
            notify(NOTIFICATION_ID_NOTICE, loadingNotification)
        }

        // With no thumbnail URL, the bitmap is left untouched and the final notification is shown
        // right away.
        if (!thumbUrl.isNullOrEmpty()) {
            val startTimestamp = SystemClock.uptimeMillis()

            notificationParams.bitmap =
                try {
                    // get blocks this worker thread for up to the configured timeout in
                    // milliseconds. That is acceptable only because onHandleIntent runs off the
                    // main thread.
                    Glide.with(applicationContext)
                        .asBitmap()
                        .load(thumbUrl)
                        .submit()
                        .get(appFeaturesHelper.pushImageLoadTimeout.timeout, TimeUnit.MILLISECONDS)
                } catch (ex: TimeoutException) {
                    // A timeout is reported with reason code 0 and no elapsed time. The bitmap
                    // then falls back to the blur hash, which may be null.
                    innerEventsTracker.get().trackPushImageNotLoaded(0, null, notificationParams.pushCause)
                    commonAnalytics.get().logPushImageNotShown()
                    decodeBlurHash(notificationParams.dataContext)
                } catch (ex: Throwable) {
                    val elapsedTime = SystemClock.uptimeMillis() - startTimestamp
                    // Other failures report reason code 1 for a network cause and 2 otherwise,
                    // along with the time since the load began. For example, an HTTP failure after
                    // 1200 ms reports 1 and 1200.
                    val reasonCode = if (isNetworkError(ex)) {
                        1
                    } else {
                        2
                    }
                    innerEventsTracker.get().trackPushImageNotLoaded(reasonCode, elapsedTime, notificationParams.pushCause)
                    commonAnalytics.get().logPushImageNotShown(elapsedTime)
                    decodeBlurHash(notificationParams.dataContext)
                }
        }

        // Pushes whose type equals NOTIFICATION_PUSH_TYPE_NEW_CHAT_MESSAGE use the chat layout.
        // Every other type is shown as a notice.
        if (notificationParams.pushTypeId == NOTIFICATION_PUSH_TYPE_NEW_CHAT_MESSAGE) {
            notificationDisplayer.showNewChatMessageNotification(notificationParams)
        } else {
            notificationDisplayer.showNotices(notificationParams)
        }
    }

    /**
     * Returns null for empty context, unparsable JSON or a failed decode, and clears the decoder
     * cache in every case.
     */
    private fun decodeBlurHash(dataContext: String?): Bitmap? {
        if (dataContext.isNullOrEmpty()) {
            return null
        }
        try {
            // Gson errors are swallowed here and yield null. Only exceptions from decoding reach
            // SoftAssert.
            val blurHash = try {
                gson.fromJson(dataContext, BlurHash::class.java)
            } catch (e: Throwable) {
                null
            }
            return blurHash?.let { BlurHashDecoder.decode(it.hash, 256, 256, useCache = false) }
        } catch (ex: Exception) {
            SoftAssert.fail("Failed applying blur hash from context $dataContext")
        } finally {
            BlurHashDecoder.clearCache()
        }
        return null
    }

    private fun startForegroundNotification() {
        val loadingParams = buildLoadingParams(null)
        val loadingNotification = notificationDisplayer.buildNotification(loadingParams)
        // This uses the same id that is later updated by notify and removed by cancel.
        startForeground(NOTIFICATION_ID_NOTICE, loadingNotification)
    }

    private fun stopForegroundNotification() {
        // Both removal and cancel target the same id. This runs after every intent and again in
        // onDestroy.
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
        NotificationManagerCompat.from(this).cancel(NOTIFICATION_ID_NOTICE)
    }

    override fun onCreate() {
        super.onCreate()
        // Injection has to come first because startForegroundNotification uses
        // notificationDisplayer.
        Injector.getAppComponent().inject(this)
        startForegroundNotification()
    }

    override fun onDestroy() {
        stopForegroundNotification()
        super.onDestroy()
    }

    override fun onHandleIntent(intent: Intent?) {
        try {
            showFeaturedNotification(intent)
        } catch (ex: Throwable) {
            Assert.fail(ex)
        } finally {
            stopForegroundNotification()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // This runs for each start before the intent is queued. The service is therefore
        // foreground again even if an earlier intent's finally block removed the notification.
        startForegroundNotification()
        return super.onStartCommand(intent, flags, startId)
    }

    companion object {
        private const val NOTIFICATION_PARAMS_KEY =
            "mobi.garlavel.notifications.handlers.featured.FeaturedNotificationService.NOTIFICATION_PARAMS_KEY"

        private const val NOTIFICATION_ID_NOTICE = 853

        private const val NOTIFICATION_PUSH_TYPE_NEW_CHAT_MESSAGE = "41"

        /**
         * The default Intent has no target. Callers supply one aimed at this service, or set the
         * component afterwards.
         */
        fun fillExtras(params: NotificationParams, intent: Intent = Intent()): Intent {
            intent.putNotificationParams(NOTIFICATION_PARAMS_KEY, params)
            return intent
        }

        @VisibleForTesting
        fun isNetworkError(throwable: Throwable?): Boolean {
            var currentEx: Throwable? = throwable
            while (currentEx != null) {
                when (currentEx) {
                    is HttpException -> {
                        return true
                    }
                    is GlideException -> {
                        currentEx = currentEx.rootCauses.firstOrNull()
                    }
                    else -> {
                        currentEx = currentEx.cause
                    }
                }
            }
            return false
        }
    }
}
