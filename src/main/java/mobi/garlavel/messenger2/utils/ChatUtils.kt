/*
 * Holds shared chat helpers: string key constants, a Completable subscribe with default handlers,
 * id builders, an open-chat media expiry check driven by a remote feature setting, and small
 * providers for permalinks, placeholder drawables, member-count formats and mute deadlines. The
 * functions keep no state of their own; several read the current time, the current config or
 * feature settings at call time.
 */
package mobi.garlavel.messenger2.utils

import co.`milavia`.bricks.rx.DEBUG_ERROR_CONSUMER
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import mobi.garlavel.R
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.config.ConfigProvider
import mobi.garlavel.messenger2.backend.ChatType

object ChatUtils {

    const val PARAM_CHAT = "PARAM_CHAT"
    const val PARAM_CHAT_FROM_LINK = "PARAM_CHAT_FROM_LINK"
    const val PARAM_CHAT_TITLE = "PARAM_CHAT_TITLE"
    const val PARAM_CHAT_NAME = "PARAM_CHAT_NAME"
    const val ARG_IS_FROM_EXPLORE = "ARG_IS_FROM_EXPLORE"
    const val ARG_IS_OPEN_CHAT = "ARG_IS_OPEN_CHAT"
    const val ARG_IS_ADDING_OPERATORS = "ARG_IS_ADDING_OPERATORS"
    const val DEFAULT_SEARCH_QUERY_LENGTH = 1

    val SUPPORTED_FILE_TYPES = arrayOf("image/gif", "image/jpeg", "image/jpg", "image/png", "video/mp4")

    fun Completable.exSubscribe(
            onSuccess: Action = Action { doNothing() },
            onError: Consumer<in Throwable> = DEBUG_ERROR_CONSUMER
    ): Disposable =
            this.subscribe(onSuccess, onError)

    /**
     * Puts the larger id first by String comparison so both participants derive the same chat id;
     * for example ("b", "a") and ("a", "b") both give "b_a".
     */
    fun generateDirectChatId(currentUserId: String, otherUserId: String) =
            if (currentUserId > otherUserId) {
                "${currentUserId}_$otherUserId"
            } else {
                "${otherUserId}_$currentUserId"
            }

    fun generateLocalId(length: Int = 8): String {
        val charset = "abcdefghijklmnopqrstuvwxyz0123456789"

        // Appends the current epoch milliseconds after the random part, so the default length of 8
        // yields 8 random characters followed by the millisecond digits.
        return (1..length).map { charset.random() }.joinToString("") + System.currentTimeMillis()
    }

    fun isMediaExpired(
        chatType: Int,
        createdAtMs: Long,
        appFeaturesHelper: GarlaVelAppFeaturesHelper
    ): Boolean {
        if (chatType != ChatType.OPEN.type) {
            return false
        }

        if (!appFeaturesHelper.openedChatsRemoveContentParams.isEnabled) {
            return false
        }

        val timeoutMs = TimeUnit.MINUTES.toMillis(
            appFeaturesHelper.openedChatsRemoveContentParams.timeout
        )

        // Media counts as expired once elapsed time reaches the timeout; for example a timeout of
        // 60 minutes becomes 3,600,000 ms.
        return (System.currentTimeMillis() - createdAtMs) >= timeoutMs
    }

    /**
     * The %d is left for the caller to fill with the current count; a limit of 100 gives "%d /
     * 100".
     */
    fun provideMembersFormatString(membersLimit: Long): String = "%d / $membersLimit"

    fun providePermalink(chatName: String): String {
        return ConfigProvider.currentConfig.serverEndpointsConfig.CHAT_PERMALINK_URL + chatName
    }

    fun provideChatPlaceholder(chatType: ChatType): Int {
        return when (chatType) {
            ChatType.DIRECT -> R.drawable.profile
            ChatType.GROUP -> R.drawable.group_avatar
            ChatType.OPEN -> R.drawable.ic_channel_avatar
        }
    }

    private fun doNothing() = Unit

    fun provideMuteUntil(mutePeriodMs: Long): Long {
        // Long.MAX_VALUE is returned unchanged, since adding the current time to it would
        // overflow.
        return if (mutePeriodMs != Long.MAX_VALUE) {
            mutePeriodMs + System.currentTimeMillis()
        } else {
            mutePeriodMs
        }
    }
}
