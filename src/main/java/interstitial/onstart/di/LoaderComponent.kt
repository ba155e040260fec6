package interstitial.onstart.di

import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.statekeeper.StateKeeper
import interstitial.NoFillInterstitialController
import mobi.garlavel.interstitial.onstart.mvi.ui.InterstitialLoaderFragment

/**
 * Puts together the objects of the on-start interstitial loader screen from the dependencies its
 * host supplies, and sets them into the fragment:
 * `LoaderComponent.builder().withDependencies(...).inject(fragment)`.
 */
object LoaderComponent {

    @JvmStatic
    fun builder(): Builder = Builder()

    class Builder internal constructor() {

        /**
         * The fragment's instance keeper and state keeper are accepted for a loader that keeps
         * state across a configuration change; this one keeps none.
         */
        fun withDependencies(
            dependencies: InterstitialLoaderDependencies,
            instanceKeeper: InstanceKeeper,
            stateKeeper: StateKeeper
        ): Injector = Injector(dependencies)
    }

    class Injector internal constructor(private val dependencies: InterstitialLoaderDependencies) {

        fun inject(fragment: InterstitialLoaderFragment) {
            fragment.controller = NoFillInterstitialController()
            fragment.interstitialOnStartManager = dependencies.fullscreenAdShowingManager
            fragment.bannerAdController = dependencies.bannerAdController
            fragment.rootMenuItemProvider = dependencies.rootMenuItemProvider
            fragment.needShowAdOnStartManager = dependencies.needShowAdOnStartManager
            fragment.adOnStartLoader = dependencies.adOnStartLoader
            fragment.studioDeepLinkIntentProxy = dependencies.studioDeepLinkIntentProxy
        }
    }
}
