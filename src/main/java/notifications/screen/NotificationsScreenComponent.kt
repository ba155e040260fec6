/*
 * A screen component exposes the screen API and container dependencies, and a Factory builds it
 * from NotificationsScreenDependencies.
 */
package notifications.screen

import containerapi.NotificationsContainerDependencies
import screenapi.NotificationsScreenApi

interface NotificationsScreenComponent : NotificationsScreenApi, NotificationsContainerDependencies {

    fun interface Factory {

        fun create(
            dependencies: NotificationsScreenDependencies
        ): NotificationsScreenComponent
    }
}
