/*
 * Lists what the notifications screen takes from its host: analytics, context, dispatchers,
 * resources, an MVIKotlin store factory and navigation.
 */
package notifications.screen

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import coroutines.CoroutineDispatchers
import dependencies.CommonDependencies
import navigation.NotificationsRouter
import navigation.NotificationsScreenNavigator
import providers.AnalyticsProvider
import resources.ResourcesProvider
import com.arkivanov.mvikotlin.core.store.StoreFactory
import analytics.AnalyticsTracker

interface NotificationsScreenDependencies : CommonDependencies {

    val analyticsTracker: AnalyticsTracker

    val analyticsProvider: AnalyticsProvider

    val context: Context

    val coroutinesDispatchersProvider: CoroutineDispatchers

    val resourcesProvider: ResourcesProvider

    val storeFactory: StoreFactory

    /**
     * Returns a navigator for the activity passed in, so callers need an activity at hand before
     * they can navigate.
     */
    val screenFactory: (activity: AppCompatActivity) -> NotificationsScreenNavigator

    val router: NotificationsRouter
}
