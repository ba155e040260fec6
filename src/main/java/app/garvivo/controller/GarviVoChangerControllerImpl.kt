/*
 * Connects a color-changing view to its store from CREATE to DESTROY, with collection running on
 * the main dispatcher. Store states are mapped to view models and rendered. View events become
 * store intents or a picker request to the coordinator. Color effects from the store are turned
 * into a six-digit hex string that goes to analytics and an update listener.
 */
package app.garvivo.controller

import ah.StateToViewModelTransformer
import flows.debounce
import bh.GarviVoView
import com.arkivanov.essenty.lifecycle.Lifecycle
import hl.LifecycleEvent
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import analytics.AnalyticsTracker
import og.GarviVoUpdatedListener
import garvivo.GarviVoFeatureRegistrar
import pl.bind
import pl.effects
import pl.events
import pl.states
import pw0.ViewBinder
import coroutines.CoroutineDispatchers
import tg.GarviVoChangerStore
import ug.GarviVoCoordinator

class GarviVoChangerControllerImpl(
    private val coroutinesDispatchersProvider: CoroutineDispatchers,
    private val stateToViewModelTransformer: StateToViewModelTransformer,
    private val garviVoChangerStore: GarviVoChangerStore,
    private val coordinator: GarviVoCoordinator,
    private val garviVoUpdatedListener: GarviVoUpdatedListener,
    private val analyticsTracker: AnalyticsTracker,
) : ViewBinder<GarviVoView> {

    override fun bind(view: GarviVoView, lifecycle: Lifecycle) {
        lifecycle.bind(LifecycleEvent.CREATE_DESTROY, coroutinesDispatchersProvider.main()) {
            // States go through the transformer before rendering, so the view only ever receives
            // view models, never raw store state.
            garviVoChangerStore.states.map(stateToViewModelTransformer).render(view)
            view.events
                .filterIsInstance<GarviVoView.Event.ColorChanged>()
                .bindTo { garviVoChangerStore.accept(GarviVoChangerStore.Intent.ColorChanged(it.color)) }

            // Unlike ColorChanged, click and picker events pass through debounce() before they
            // reach the store or the coordinator.
            view.events
                .filterIsInstance<GarviVoView.Event.ColorClick>()
                .debounce()
                .bindTo { garviVoChangerStore.accept(GarviVoChangerStore.Intent.ColorClick) }

            view.events
                .filterIsInstance<GarviVoView.Event.OpenPicker>()
                .debounce()
                .bindTo { coordinator.openPicker() }

            garviVoChangerStore.effects
                .filterIsInstance<GarviVoChangerStore.Effect.ColorHex>()
                .bindTo {
                    // Drops the first two hex digits (the alpha byte of an ARGB color)
                    val colorHex = "%06x".format(it.color and 0xFFFFFF)
                    // The same hex string goes to the registrar first and then to the listener.
                    // For example, 0xFF0000FF masks to 0x0000FF and formats as 0000ff, because the
                    // 06 padding keeps the leading zeros.
                    GarviVoFeatureRegistrar.addColorFeature(analyticsTracker, colorHex)
                    garviVoUpdatedListener.onGarviVoUpdated(colorHex)
                }
            garviVoChangerStore.effects
                .filterIsInstance<GarviVoChangerStore.Effect.Reset>()
                .bindTo { }
        }
    }
}
