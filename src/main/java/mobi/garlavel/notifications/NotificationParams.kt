/*
 * Holds the values describing one notification, from text and channel to chat details, as a data
 * class whose generated equals, hashCode and copy cover every constructor property.
 */
package mobi.garlavel.notifications

import android.graphics.Bitmap
import mobi.garlavel.notifications.channels.Channel
import kotlin.jvm.Transient

data class NotificationParams @JvmOverloads constructor(
        val ticker: String?,
        val title: String?,
        val text: String?,
        val dataContext: String?,
        val num: Int,
        val channel: Channel,
        val contentId: String?,
        var pushTypeId: String?,
        val pushCause: String?,
        val thumbUrl: String?,
        val withProgress: Boolean = false,
        @Transient var bitmap: Bitmap? = null,
        val issueId: String? = null,
        val issueType: String? = null,
        val featuredShowAt: Long? = null,
        val contextTitle: String? = null,
        val textColor: String? = null,
        val backgroundColor: String? = null,
        val sound: String? = null,
        val chatMessageId: String? = null,
        val chatName: String? = null,
        val chatTitle: String? = null,
        val chatSenderNick: String? = null
)
