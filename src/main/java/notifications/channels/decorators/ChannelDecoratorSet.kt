/*
 * Runs each decorator on the same channel in set iteration order, so a later one can override an
 * earlier one's settings; an empty set changes nothing.
 */
package notifications.channels.decorators

import android.app.NotificationChannel

import mobi.garlavel.notifications.channels.NotificationChannelParams

class ChannelDecoratorSet(private val decorators: Set<ChannelDecorator>) {
    fun decorate(params: NotificationChannelParams, notificationChannel: NotificationChannel) {
        decorators.forEach { it.decorate(params, notificationChannel) }
    }
}
