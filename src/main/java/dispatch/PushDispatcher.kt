package dispatch

import mobi.garlavel.notifications.channels.Channel

/**
 * Shows a push that no handler is registered for, on the given channel.
 */
fun interface PushDispatcher {

    fun dispatch(data: Map<String, String>, channel: Channel)
}
