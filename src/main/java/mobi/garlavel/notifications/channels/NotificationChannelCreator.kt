/*
 * Registers notification channels, tagging each registered id with a random UUID suffix so that an
 * outdated channel can be deleted and a new one created in its place. createNotificationChannel
 * finds the earlier registration by prefix. needsUpdate then decides from the recommended-feed
 * flag and the requested sound whether to replace it or rebuild it unchanged. Either way, the
 * channel decorators run before the platform registers it, and the returned id is what
 * notifications must use.
 */
package mobi.garlavel.notifications.channels

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.provider.Settings
import androidx.annotation.RequiresApi
import co.`milavia`.bricks.extras.utils.UriUtils
import co.`milavia`.bricks.utils.SdkUtil
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.R
import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion
import mobi.garlavel.notifications.channels.decorators.NotificationChannelsCustomizersApplier
import mobi.garlavel.notifications.decorators.sound.NotificationSoundParamParser

@Singleton
class NotificationChannelCreator @Inject constructor(
    private val context: Context,
    private val notificationManager: NotificationManager,
    private val notificationChannelsCustomizersApplier: NotificationChannelsCustomizersApplier,
    private val recommendedFeedCriterion: RecommendedFeedCriterion,
    private val notificationSoundParamParser: NotificationSoundParamParser
) {
    private val recommendedChannelName: String by lazy {
        context.getString(R.string.notification_recommended_channel_name)
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun findRegisteredChannel(id: String): NotificationChannel? =
        notificationManager.notificationChannels.find {
            // A UUID string always has 36 characters, so an 8-character params id only matches a
            // registered id of 44 characters. That stops a longer id sharing the same prefix from
            // matching.
            it.id.startsWith(id) && it.id.length == id.length + UUID.randomUUID().toString().length
        }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun generateUniqueId(params: NotificationChannelParams) =
        params.id + UUID.randomUUID()

    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun getChannelName(params: NotificationChannelParams): String =
        context.getString(
            if (recommendedFeedCriterion.isRecommendedFeedEnabled() && params.channel == Channel.FEATURED) {
                R.string.notification_recommended_channel_name
            } else {
                params.channel.channelName
            }
        )

    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun isCustomSound(channel: NotificationChannel): Boolean =
        if (SdkUtil.geR()) {
            channel.hasUserSetSound()
        } else {
            !UriUtils.isAndroidResourceUri(channel.sound)
        }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun needsUpdate(channel: NotificationChannel?, params: NotificationChannelParams): Boolean {
        // With no earlier registration, a fresh channel must always be created.
        if (channel == null) return true

        // recommended feed channel update params
        val isFeaturedChannel = params.channel == Channel.FEATURED
        val isRecommendedFlagEnabled = recommendedFeedCriterion.isRecommendedFeedEnabled()
        val isRecommendedChannel = channel.name == recommendedChannelName
        // Replace the channel when the FEATURED name no longer matches the flag: the flag is on
        // but the old name isn't the recommended one, or the flag is off but the recommended name
        // is still in use.
        if ((isRecommendedFlagEnabled && isFeaturedChannel && !isRecommendedChannel)
            || (!isRecommendedFlagEnabled && isFeaturedChannel && isRecommendedChannel)) return true

        // With no requested sound, keep the channel only if it has a custom sound or the system
        // default; any other sound forces a rebuild.
        if (params.sound.isNullOrEmpty()) return !(isCustomSound(channel) || channel.sound == Settings.System.DEFAULT_NOTIFICATION_URI)

        return when (val soundParseResult = notificationSoundParamParser.parse(params.sound)) {
            // A silent request never forces a rebuild by itself.
            NotificationSoundParamParser.SilentSoundResult -> {
                false
            }
            NotificationSoundParamParser.DefaultSoundResult,
            is NotificationSoundParamParser.CustomSoundResult -> {
                (channel.sound != soundParseResult.uri)
            }
        }
    }

    @Deprecated(
        "Use [createNotificationChannel(NotificationChannelParams channelParams)]",
        replaceWith = ReplaceWith("createNotificationChannel(NotificationChannelParams(channel))", "mobi.garlavel.notifications.channels.NotificationChannelParams")
    )
    fun createNotificationChannel(channel: Channel): String =
        createNotificationChannel(NotificationChannelParams(channel))

    fun createNotificationChannel(params: NotificationChannelParams): String {
        if (SdkUtil.geOreo()) {
            val registeredChannel = findRegisteredChannel(params.id)
            // Both branches build a new NotificationChannel object, so the decorators below always
            // get a fresh instance to configure.
            val resultChannel: NotificationChannel = when {
                needsUpdate(registeredChannel, params) -> {
                    // remove the outdated channel before registering a new one
                    registeredChannel?.let {
                        notificationManager.deleteNotificationChannel(it.id)
                    }

                    NotificationChannel(
                        generateUniqueId(params),
                        getChannelName(params),
                        registeredChannel?.importance ?: params.importance
                    )
                }

                else -> {
                    // Channel is already registered, so restore registered version
                    NotificationChannel(
                        registeredChannel!!.id,
                        registeredChannel.name,
                        registeredChannel.importance
                    )
                }
            }

            // Decorators must run before registration, because the platform reads the channel's
            // settings when createNotificationChannel is called.
            notificationChannelsCustomizersApplier.applyDecorators(params, resultChannel)

            notificationManager.createNotificationChannel(resultChannel)
            return resultChannel.id
        }

        // Without the SdkUtil.geOreo() branch no channel is registered, and the plain params id is
        // returned unchanged.
        return params.id
    }
}
