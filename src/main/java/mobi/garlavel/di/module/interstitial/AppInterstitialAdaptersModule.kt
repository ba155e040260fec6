package mobi.garlavel.di.module.interstitial

import android.app.Application
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import mobi.garlavel.ads.interstitial.InterstitialAdController
import mobi.garlavel.ads.interstitial.InterstitialAdControllerImpl
import mobi.garlavel.app.ActivityManager

/**
 * App-wide interstitial ad bindings that AppAdModule includes. The interstitial adapters are
 * built per screen by the activity ad modules. The one interstitial controller is app-wide: the
 * start loads the on-start interstitial and the activities show it.
 */
@Module
class AppInterstitialAdaptersModule {

    /**
     * Tracks the activity shown now from the moment it is built.
     */
    @Provides
    @Singleton
    fun provideActivityManager(application: Application): ActivityManager = ActivityManager(application)

    @Provides
    @Singleton
    fun provideInterstitialAdController(controller: InterstitialAdControllerImpl): InterstitialAdController = controller
}
