/*
 * Holds the string type ids that pushes carry, compared by equality against
 * NotificationParams.pushTypeId in NotificationParams.id and PushCauseHelper.isExpandable.
 * Retention is SOURCE, so the annotation class leaves no trace at runtime and only its companion
 * constants are used. Lookups compare whole strings, so ids such as "1" and "10" never match each
 * other, even though one is a prefix of the other.
 */
package mobi.garlavel.notifications

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class PushTypeIds {
    companion object {
        const val PUSH_PROGRESS: String = "000000000"
        const val PUSH_TYPE_NEWS: String = "1"
        const val PUSH_TYPE_FEATURED: String = "10"
        const val PUSH_TYPE_RETENTION: String = "20"
        const val PUSH_TYPE_NEW_FRIEND_IN_CHAT: String = "50"
        const val PUSH_TYPE_NEW_CHAT_NEW_INVITE: String = "61"
        const val PUSH_TYPE_FEATURED_WITH_SPECIAL_TEXT: String = "11"
        const val PUSH_TYPE_GHOST_SET: String = "12"
        const val PUSH_TYPE_NEW_ACHIEVEMENT: String = "120"
        const val PUSH_TYPE_LEVEL_UP: String = "121"
        const val PUSH_TYPE_REPORT_PROCESSED: String = "170"
        const val PUSH_TYPE_NEW_CHAT_NEW_MESSAGE: String = "41"
        const val PUSH_TYPE_SILENT_TOKEN_VALIDATION: String = "72"
        const val PUSH_TYPE_BOOST_MEME: String = "130"
        const val PUSH_TYPE_LOCATION_REQUEST: String = "140"
        const val PUSH_TYPE_MAP_ANNOUNCE: String = "150"
        const val PUSH_TYPE_SECURITY_ISSUES: String = "190"
    }
}
