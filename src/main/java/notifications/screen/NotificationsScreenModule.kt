/*
 * Wraps a built NotificationsScreenComponent in a NotificationsScreenProvider whose lambda creates
 * the screen's fragment container from that component.
 */
package notifications.screen

import fragments.FragmentProvider
import mobi.garlavel.notificationsscreen.impl.ui.container.NotificationsScreenContainer
import navigation.NotificationsScreenProvider

abstract class NotificationsScreenModule {

    companion object {

        private fun createContainer(
            component: NotificationsScreenComponent
        ): FragmentProvider<*> = NotificationsScreenContainer.create(component)

        fun provideNotificationsScreen(
            component: NotificationsScreenComponent
        ): NotificationsScreenProvider {
            // A new container is created each time the provider is invoked, not when the provider
            // itself is made.
            return NotificationsScreenProvider {
                createContainer(component)
            }
        }
    }
}
