/*
 * Keeps a banner header bidding controller configured from app settings. attach subscribes to the
 * settings stream, and each emission rebuilds the controller's timeout and adapter list and then
 * enables it. The adapters come from subclass-provided factories fed with the current config.
 * detach clears the subscription, so later updates stop, but the controller keeps its last
 * configuration. Subclasses decide only the timeout and the factory set.
 */
package mobi.garlavel.ads.headerbidding.common

import co.`milavia`.bricks.ads.headerbidding.adapters.BannerHeaderBiddingAdapter
import co.`milavia`.bricks.ads.headerbidding.controllers.BannerHeaderBiddingControllerBase
import co.`milavia`.bricks.ads.headerbidding.listeners.IHeaderBiddingFeaturesListener
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import mobi.garlavel.app.settings.facade.AppSettingsManagerFacade
import mobi.garlavel.config.ConfigProvider

abstract class HeaderBiddingFeaturesListenerBase<T>(
    private val headerBiddingController: BannerHeaderBiddingControllerBase<T>,
    private val featuresManager: AppSettingsManagerFacade
) : IHeaderBiddingFeaturesListener {

    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Built once, so every attach subscribes the same consumer.
     */
    private val featuresConsumer = Consumer<Unit> { applySettings(it) }

    override fun attach() {
        featuresManager.allAppSettings
            .subscribe(featuresConsumer)
            .addToDisposable(disposables)
    }

    override fun detach() {
        // clear() disposes the active subscription but leaves the container reusable, so a later
        // attach can subscribe again.
        disposables.clear()
    }

    // Rebuilds the controller's adapters from the current config on every settings update
    private fun applySettings(unit: Unit) {
        headerBiddingController.timeoutMillis = getTimeoutMillis()
        val adapters = mutableListOf<BannerHeaderBiddingAdapter<T>>()
        for (factory in getAdapterFactories()) {
            // Factories returning null are skipped; for example, three factories with one null
            // give two adapters.
            val adapter = factory.create(ConfigProvider.currentConfig.ads.headerBiddingAdapters)
            if (adapter != null) {
                adapters += adapter
            }
        }
        headerBiddingController.adapters = adapters
        // Enabled even when no factory produced an adapter and the list is empty.
        headerBiddingController.isEnabled = true
    }

    protected abstract fun getTimeoutMillis(): Long

    protected abstract fun getAdapterFactories(): Set<BannerHeaderBiddingAdapterFactory<T>>
}
