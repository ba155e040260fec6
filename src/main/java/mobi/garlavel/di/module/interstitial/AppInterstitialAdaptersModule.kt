package mobi.garlavel.di.module.interstitial

import dagger.Module

/**
 * App-wide interstitial ad bindings that AppAdModule includes. The interstitial adapters are
 * built per screen by the activity ad modules, so it adds no bindings of its own.
 */
@Module
class AppInterstitialAdaptersModule
