/*
 * Collects the fixed Int notification ids. NotificationParams.id returns FEATURED, ACTIVITY or
 * OTHER for pushes without their own id, and SOURCE retention keeps the annotation out of compiled
 * classes.
 */
package mobi.garlavel.notifications

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class NotificationTypes {
    companion object {
        const val NOTIFICATION_FEATURED: Int = 1
        const val NOTIFICATION_RETENTION: Int = 2
        const val NOTIFICATION_ACTIVITY: Int = 5
        const val NOTIFICATION_PUBLISH: Int = 10
        const val NOTIFICATION_PUBLISH_COUNT: Int = 90
        const val NOTIFICATION_PUBLISH_ERROR: Int = 100
        const val NOTIFICATION_OTHER: Int = 6
    }
}
