/*
 * Moves a NotificationParams into and out of an Intent's extras, and derives a notification id
 * from it. Every field is stored under the key "<tag> <field>", and the bare tag key holds true as
 * a presence marker. Because of that marker, getNotificationParams returns null unless
 * putNotificationParams ran earlier on that Intent with the same tag. The channel is stored by its
 * enum name and featuredShowAt as a long, and each is read back through a private helper that
 * turns absence into a default. The id extension gives some push types ids built from their own
 * content, while every other push shares one id per channel.
 */
@file:JvmName("NotificationParamsKt")

package mobi.garlavel.notifications

import android.content.Intent
import mobi.garlavel.notifications.channels.Channel

/**
 * A missing channel extra falls back to OTHER, while a present name is resolved with
 * Channel.valueOf, which throws IllegalArgumentException if no constant has that name.
 */
private fun Intent.readChannel(key: String): Channel = getStringExtra(key)?.let { Channel.valueOf(it) }
    ?: Channel.OTHER

/**
 * -1 marks absence, so a stored featuredShowAt of exactly -1 reads back as null, just like a
 * missing one.
 */
private fun Intent.readFeaturedShowAt(key: String): Long? {
    val value = getLongExtra(key, -1)
    return if (value != -1L) value else null
}

private fun Intent.putChannel(key: String, value: Channel) {
    putExtra(key, value.name)
}

fun Intent.getNotificationParams(tag: String): NotificationParams? {
    // The boolean under the bare tag gates the whole read, so null is returned even if field
    // extras exist. num defaults to 0, and absent string fields become null.
    return if (getBooleanExtra(tag, false)) NotificationParams(
        ticker = getStringExtra("$tag ticker"),
        title = getStringExtra("$tag title"),
        text = getStringExtra("$tag text"),
        dataContext = getStringExtra("$tag dataContext"),
        num = getIntExtra("$tag num", 0),
        channel = readChannel("$tag channel"),
        contentId = getStringExtra("$tag contentId"),
        pushTypeId = getStringExtra("$tag pushTypeId"),
        pushCause = getStringExtra("$tag pushCause"),
        thumbUrl = getStringExtra("$tag thumbUrl"),
        issueId = getStringExtra("$tag issueId"),
        issueType = getStringExtra("$tag issueType"),
        featuredShowAt = readFeaturedShowAt("$tag featuredShowAt"),
        contextTitle = getStringExtra("$tag contextTitle"),
        textColor = getStringExtra("$tag textColor"),
        backgroundColor = getStringExtra("$tag backgroundColor"),
        sound = getStringExtra("$tag sound"),
        chatMessageId = getStringExtra("$tag chatMessageId"),
        chatName = getStringExtra("$tag chatName"),
        chatTitle = getStringExtra("$tag chatTitle"),
        chatSenderNick = getStringExtra("$tag chatSenderNick")
    ) else null
}

fun Intent.putNotificationParams(tag: String, notificationParams: NotificationParams) {
    // The marker written here is what getNotificationParams checks first, and every other key is
    // the tag, a space and the field name.
    putExtra(tag, true)
    putExtra("$tag ticker", notificationParams.ticker)
    putExtra("$tag title", notificationParams.title)
    putExtra("$tag text", notificationParams.text)
    putExtra("$tag dataContext", notificationParams.dataContext)
    putExtra("$tag num", notificationParams.num)
    putChannel("$tag channel", notificationParams.channel)
    putExtra("$tag contentId", notificationParams.contentId)
    putExtra("$tag pushTypeId", notificationParams.pushTypeId)
    putExtra("$tag pushCause", notificationParams.pushCause)
    putExtra("$tag thumbUrl", notificationParams.thumbUrl)
    putExtra("$tag issueId", notificationParams.issueId)
    putExtra("$tag issueType", notificationParams.issueType)
    putExtra("$tag featuredShowAt", notificationParams.featuredShowAt)
    putExtra("$tag contextTitle", notificationParams.contextTitle)
    putExtra("$tag textColor", notificationParams.textColor)
    putExtra("$tag backgroundColor", notificationParams.backgroundColor)
    putExtra("$tag sound", notificationParams.sound)
    putExtra("$tag chatMessageId", notificationParams.chatMessageId)
    putExtra("$tag chatName", notificationParams.chatName)
    putExtra("$tag chatTitle", notificationParams.chatTitle)
    putExtra("$tag chatSenderNick", notificationParams.chatSenderNick)
}

/**
 * Type-id checks come before channel checks. For example, a level-up push gets
 * dataContext.hashCode(), so two level-ups with different contexts get separate ids, while two
 * FEATURED-channel pushes with other type ids both get NOTIFICATION_FEATURED.
 */
val NotificationParams.id: Int
    get() = when {
        // Kotlin's nullable hashCode returns 0 for null, so level-up or achievement pushes without
        // a dataContext all share id 0.
        pushTypeId == PushTypeIds.PUSH_TYPE_LEVEL_UP || pushTypeId == PushTypeIds.PUSH_TYPE_NEW_ACHIEVEMENT -> {
            //differentiate achievement notifications by their context's hashcode
            dataContext.hashCode()
        }
        pushTypeId == PushTypeIds.PUSH_TYPE_BOOST_MEME -> {
            // Adds the type id's hash to the content id's hash, and a null contentId contributes
            // 0.
            pushTypeId.hashCode() + contentId.hashCode()
        }
        pushTypeId == PushTypeIds.PUSH_TYPE_NEW_CHAT_NEW_MESSAGE -> {
            chatMessageId.hashCode()
        }
        pushTypeId == PushTypeIds.PUSH_TYPE_NEW_CHAT_NEW_INVITE -> {
            // Written as a safe call, but it gives the same result as the nullable hashCode above:
            // a null contentId yields 0.
            contentId?.hashCode() ?: 0
        }
        channel == Channel.FEATURED -> NotificationTypes.NOTIFICATION_FEATURED
        channel == Channel.ACTIVITY -> NotificationTypes.NOTIFICATION_ACTIVITY
        channel == Channel.OTHER -> NotificationTypes.NOTIFICATION_OTHER
        else -> NotificationTypes.NOTIFICATION_OTHER
    }
