/*
 * Logs the menu badge view event at most once between stops of the UI app lifecycle owner.
 * onMenuBadgeViewed sets a flag on its first call, and the observer registered in init clears the
 * flag on onStop.
 */
package mobi.garlavel.main.toolbar.ab.badge

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.di.service.AppServiceLocator

@Singleton
class MenuBadgeAnalyticsManager @Inject constructor(private val innerEventsTracker: InnerEventsTracker,
                                                    appServiceLocator: AppServiceLocator) {

    /**
     * Runs before menuBadgeViewed's initializer, because Kotlin initializes in declaration order;
     * the flag still starts as false.
     */
    init {
        appServiceLocator.uiAppLifecycleOwner.subscribeOnLifecycleEvents(createLifecycleObserver())
    }

    private var menuBadgeViewed = false

    private fun createLifecycleObserver() = object : DefaultLifecycleObserver {
        override fun onStop(owner: LifecycleOwner) {
            menuBadgeViewed = false
        }
    }

    fun onMenuBadgeViewed() {
        if (!menuBadgeViewed) {
            menuBadgeViewed = true
            innerEventsTracker.trackMenuBadgeViewed()
        }
    }
}
