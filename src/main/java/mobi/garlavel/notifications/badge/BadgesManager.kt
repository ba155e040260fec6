/*
 * Keeps the launcher badge in step with notification counters while the app is started. The
 * lifecycle observer subscribes to NotificationCounterManager's counter stream on onStart and
 * disposes that subscription on onStop. Each Counters value, whether emitted or read by
 * updateBadge, must pass BadgeForceUpdateManager's gate before its featured count reaches
 * NotificationBadgeFacade. forceSetBadge skips the gate.
 */
package mobi.garlavel.notifications.badge

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import co.`milavia`.bricks.rx.exSubscribe
import co.`milavia`.bricks.utils.safeDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.main.menu.NotificationCounterManager
import mobi.garlavel.notifications.badge.compat.BadgeForceUpdateManager
import mobi.garlavel.orm.model.Counters

@Singleton
class BadgesManager @Inject constructor(
    private val badgeFacade: NotificationBadgeFacade,
    private val badgeForceUpdateManager: BadgeForceUpdateManager,
    private val notificationCounterManager: NotificationCounterManager
) {

    /**
     * Holds the counters subscription from onStart to onStop; each subscribe replaces it.
     */
    private var subscription: Disposable? = null

    private val lifecycleObserver = object : DefaultLifecycleObserver {

        override fun onStart(owner: LifecycleOwner) {
            subscribeToCounters()
        }

        override fun onStop(owner: LifecycleOwner) {
            unsubscribeFromCounters()
        }
    }

    private fun subscribeToCounters() {
        // Disposes any earlier subscription first, so an onStart without a matching onStop does
        // not leave two streams updating the badge.
        subscription.safeDispose()
        notificationCounterManager.countersObservable
            .observeOn(AndroidSchedulers.mainThread())
            .exSubscribe(Consumer { updateBadgeFromCounters(it) })
            .also { subscription = it }
    }

    private fun unsubscribeFromCounters() {
        subscription.safeDispose()
    }

    private fun updateBadgeFromCounters(counters: Counters) {
        // When the force-update manager disallows counter-driven updates, the value is dropped and
        // the badge keeps its current number.
        if (badgeForceUpdateManager.canUpdateBadgeFromCounters()) {
            forceSetBadge(counters.featured)
        }
    }

    /**
     * Force override current badge number.
     */
    fun forceSetBadge(badgeValue: Int) {
        badgeFacade.showBadge(badgeValue)
    }

    fun init(appLifeCycle: Lifecycle) {
        // Removing before adding keeps one registration if init is called again with the same
        // lifecycle. On a lifecycle that is already started, the new observer gets onStart at once
        // and subscribes.
        appLifeCycle.removeObserver(lifecycleObserver)
        appLifeCycle.addObserver(lifecycleObserver)
    }

    /**
     * Recalculate and update badge. Don't force update badge, respect current flow.
     */
    fun updateBadge() {
        // Uses the manager's current counters instead of waiting for an emission, and goes through
        // the same gate as the stream.
        updateBadgeFromCounters(notificationCounterManager.counters)
    }
}
