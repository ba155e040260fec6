/*
 * Holds the settings for one channel: id, importance and name come from the wrapped Channel, while
 * sound and vibration default to null and false.
 */
package mobi.garlavel.notifications.channels

class NotificationChannelParams @JvmOverloads constructor(
    val channel: Channel,
    val sound: String? = null,
    val shouldVibrate: Boolean = false
) {
    val id: String
        get() = channel.id

    val importance: Int
        get() = channel.importance

    /**
     * This is a string resource id, not text, so it must be resolved through Context.getString.
     */
    val name: Int
        get() = channel.channelName
}
