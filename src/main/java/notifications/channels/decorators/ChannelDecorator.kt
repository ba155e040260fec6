/*
 * Contract for one configuration step that writes settings from NotificationChannelParams onto a
 * given Android NotificationChannel.
 */
package notifications.channels.decorators

import android.app.NotificationChannel

import mobi.garlavel.notifications.channels.NotificationChannelParams

interface ChannelDecorator {
    fun decorate(params: NotificationChannelParams, notificationChannel: NotificationChannel)
}
