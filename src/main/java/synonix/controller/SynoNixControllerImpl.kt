/*
 * Wires the screen view to the store and the coordinator for the length of the given lifecycle.
 * Store states are mapped to view models and pushed to the view, and each view event type is
 * debounced and routed to a coordinator call, an analytics event, or both. An app icon picked
 * through the coordinator goes back into the store as an event. A one-time lifecycle callback
 * records the screen view using the store's source.
 */
package synonix.controller

import analytics.AnalyticsTracker
import co.telralio.appiconchanger.AppIcon
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.states
import coroutines.CoroutineDispatchers
import flows.debounce
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import premium.items.PremiumItemsMapper
import navigation.PremiumCoordinator
import premium.PremiumAnalytics
import store.PremiumStore
import ui.SynoNixView

class SynoNixControllerImpl(
    private val coroutinesDispatchersProvider: CoroutineDispatchers,
    private val stateToViewModelTransformer: PremiumItemsMapper,
    private val synoNixStore: PremiumStore,
    private val coordinator: PremiumCoordinator,
    private val analyticsTracker: AnalyticsTracker,
) : SynoNixController {
    /**
     * Called only from the callback of coordinator.selectAppIcon, so the store learns of an icon
     * change only after the user has picked one.
     */
    private fun applyAppIcon(appIcon: AppIcon) {
        synoNixStore.accept(
            PremiumStore.PremiumStoreEvent.AppIconChangedEvent(
                appIcon = appIcon,
            ),
        )
    }

    override fun onViewCreated(
        view: SynoNixView,
        lifecycle: Lifecycle,
    ) {
        // With CREATE_DESTROY, the bindings start when the lifecycle is created and stop when it
        // is destroyed, and they run on the main dispatcher from coroutinesDispatchersProvider.
        bind(
            lifecycle,
            BinderLifecycleMode.CREATE_DESTROY,
            coroutinesDispatchersProvider.main(),
        ) { bindScreen(view, lifecycle, this) }
    }

    private fun bindScreen(
        view: SynoNixView,
        lifecycle: Lifecycle,
        scope: BindingsBuilder,
    ) {
        with(scope) {
            // Every emitted store state is mapped by the mapper's invoke and delivered to the view
            // as its model.
            synoNixStore.states.map(stateToViewModelTransformer::invoke) bindTo view

            view.events.filterIsInstance<SynoNixView.SynoNixViewEvent.ViewEventPurchase>().debounce() bindTo {
                coordinator.openPurchase()
            }
            view.events.filterIsInstance<SynoNixView.SynoNixViewEvent.ViewEventBack>().debounce() bindTo {
                PremiumAnalytics.trackFeedbackTapped(analyticsTracker)
                coordinator.openFeedback()
            }
            view.events.filterIsInstance<SynoNixView.SynoNixViewEvent.ViewEventClose>().debounce() bindTo { event ->
                PremiumAnalytics.trackFeatureTapped(analyticsTracker, event.feature)
                // Reads the store's current state at tap time rather than from the bound state
                // stream.
                val state = synoNixStore.state
                // If premiumParams is non-null and hasBasic is true, the basic weekly item is
                // used; a false hasBasic or a null premiumParams both give the plus weekly item.
                val itemId =
                    if (state.premiumParams?.hasBasic == true) {
                        "premium-subscription-basic-weekly-v1"
                    } else {
                        "premium-subscription-plus-weekly-v1"
                    }
                coordinator.openSubscription(itemId, event.feature)
            }
            view.events.filterIsInstance<SynoNixView.SynoNixViewEvent.ViewEventAppIcon>().debounce() bindTo {
                coordinator.selectAppIcon {
                    applyAppIcon(it)
                }
            }
            view.events.filterIsInstance<SynoNixView.SynoNixViewEvent.ViewEventRestore>().debounce() bindTo {
                coordinator.restorePurchases()
            }
            view.events.filterIsInstance<SynoNixView.SynoNixViewEvent.ViewEventManage>().debounce() bindTo {
                coordinator.manageSubscription()
            }
            // Offer taps only record analytics and trigger no navigation.
            view.events.filterIsInstance<SynoNixView.SynoNixViewEvent.ViewEventOffer>().debounce() bindTo {
                PremiumAnalytics.trackSubscriptionChangeTapped(analyticsTracker)
            }
        }

        // Reports the screen view once, on the first create event.
        lifecycle.subscribe(
            object : Lifecycle.Callbacks {
                override fun onCreate() {
                    // Unsubscribing inside the callback stops any later create event from reaching
                    // it.
                    lifecycle.unsubscribe(this)
                    // The source is taken from the store state at the moment of creation.
                    PremiumAnalytics.trackScreenViewed(
                        analyticsTracker,
                        synoNixStore.state.source,
                    )
                }
            },
        )
    }
}
