/*
 * Configures whichever native controller is currently attached, using app settings. attach stores
 * the controller and subscribes to the settings stream. Each emission sets the controller's
 * timeout, rebuilds its adapter list from subclass factories and the current config, and enables
 * it. detach clears the subscription and drops the controller reference.
 */
package mobi.garlavel.ads.headerbidding.common

import co.`milavia`.bricks.ads.headerbidding.adapters.NativeHeaderBiddingAdapter
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import mobi.garlavel.app.settings.facade.AppSettingsManagerFacade
import mobi.garlavel.config.ConfigProvider

abstract class NativeHeaderBiddingFeaturesListenerBase<T>(
    private val featuresManager: AppSettingsManagerFacade
) {

    private val disposables: CompositeDisposable = CompositeDisposable()
    private val featuresConsumer = Consumer<Unit> { applySettings(it) }
    /**
     * Non-null only between attach and detach; applySettings does nothing while it is null.
     */
    private var controller: NativeHeaderBiddingControllerBase<T>? = null

    fun attach(controller: NativeHeaderBiddingControllerBase<T>) {
        // Stored before subscribing, so an emission delivered during subscribe already finds the
        // controller.
        this.controller = controller
        featuresManager.allAppSettings
            .subscribe(featuresConsumer)
            .addToDisposable(disposables)
    }

    fun detach() {
        disposables.clear()
        // Dropping the reference lets a detached controller be released and ignores any emission
        // that arrives late.
        controller = null
    }

    // Rebuilds the attached controller's adapters from the current config on every settings update
    private fun applySettings(unit: Unit) {
        controller?.run {
            timeoutMillis = getTimeoutMillis()
            val adapters = mutableListOf<NativeHeaderBiddingAdapter<T>>()
            for (factory in getAdapterFactories()) {
                val adapter =
                    factory.create(ConfigProvider.currentConfig.ads.headerBiddingAdapters)
                if (adapter != null) {
                    adapters += adapter
                }
            }
            // this. is needed because the local adapters list shadows the controller's property
            // inside run.
            this.adapters = adapters
            // Enabled even when the rebuilt adapter list is empty.
            isEnabled = true
        }
    }

    protected abstract fun getTimeoutMillis(): Long

    protected abstract fun getAdapterFactories(): Set<NativeHeaderBiddingAdapterFactory<T>>
}
