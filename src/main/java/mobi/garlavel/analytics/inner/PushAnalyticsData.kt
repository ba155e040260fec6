package mobi.garlavel.analytics.inner

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What a notification was about, carried on its intent (see InnerAnalyticsHelper) so that the
 * app-opened and push events can report it. Every field but isFullscreen may be unknown.
 */
@Parcelize
data class PushAnalyticsData @JvmOverloads constructor(
    val typeId: String? = null,
    val text: String? = null,
    val contentId: String? = null,
    val cause: String? = null,
    val featuredShowAt: Long? = null,
    val issueId: String? = null,
    val issueType: String? = null,
    val title: String? = null,
    val visualType: String? = null,
    val isFullscreen: Boolean = false,
    val channelName: String? = null,
    val channelId: String? = null
) : Parcelable
