package mobi.garlavel.notifications.featured

/**
 * Controls the featured notification shown in the status bar.
 */
interface IFeaturedNotificationManager {

    fun cancelFeaturedNotification()
}
