/*
 * Declares how a notification is shown from its id, its parameters and a prepared builder.
 */
package mobi.garlavel.notifications

import androidx.core.app.NotificationCompat

interface NotificationPresenter {

    fun showNotification(
        notificationId: Int,
        params: MessageParams,
        builder: NotificationCompat.Builder
    )
}
