/*
 * The DI component for the interstitial loader. Its Factory builds it from the feature
 * dependencies plus a FragmentRouter and a FlowRouter, and the component then injects an
 * InterstitialLoaderFragment.
 */
package interstitial.onstart.di

import instancekeeping.FragmentRouter
import mobi.garlavel.interstitial.onstart.mvi.ui.InterstitialLoaderFragment
import statekeeping.FlowRouter

/**
 * Top-level component for "Interstitial loader" feature.
 *
 */
interface InterstitialLoaderComponent {

    /**
     * Factory for [InterstitialLoaderComponent].
     */
    interface Factory {
        fun create(
            dependencies: InterstitialLoaderDependencies,
            instanceKeeper: FragmentRouter,
            stateKeeper: FlowRouter
        ): InterstitialLoaderComponent
    }

    fun inject(fragment: InterstitialLoaderFragment)
}
