/*
 * Logs each user action on a fullscreen notification as one info line under a fixed tag; the four
 * public methods differ only in the action word they pass.
 */
package notificationview

import mobi.garlavel.notifications.NotificationMessage
import timber.log.Timber

/**
 * Records what the user does with a fullscreen notification.
 */
class FullscreenNotificationActionTracker {

    private fun track(action: String, message: NotificationMessage?) {
        // A null message logs its title as null instead of failing.
        Timber.tag(TAG).i("%s: %s", action, message?.title)
    }

    fun trackShown(message: NotificationMessage?) = track("shown", message)

    fun trackDismiss(message: NotificationMessage?) = track("dismissed", message)

    fun trackClick(message: NotificationMessage?) = track("clicked", message)

    fun trackOpen(message: NotificationMessage?) = track("opened", message)

    private companion object {
        const val TAG = "FullscreenNotification"
    }
}
