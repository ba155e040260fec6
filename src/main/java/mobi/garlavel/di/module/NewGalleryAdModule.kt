/*
 * Wires the native ad stack for the new gallery: the view binder, the gallery item model creator,
 * the ad factory, the placer and its settings, the header bidding controller and the report
 * listener. Most bindings are @GalleryScope, so one instance serves the whole gallery scope.
 * Interfaces are bound to concrete classes either by returning an injected instance or by calling
 * get() on a dagger Lazy inside the provider, which defers construction only until that provider
 * runs. The class is open and builds the ad factory through protected open hooks, so a subclass
 * can replace the positioning or the whole factory while the provider signatures stay the same.
 */
package mobi.garlavel.di.module

import co.`milavia`.bricks.ads.headerbidding.controllers.INativeHeaderBiddingController
import co.`milavia`.bricks.ads.headerbidding.storage.NativeBidsStorage
import co.`milavia`.bricks.ads.native_ad.DefaultNativeAdManagerFactory
import co.`milavia`.bricks.ads.native_ad.NativeAdManagerFactory
import co.`milavia`.bricks.rx.Initializer

import com.mopub.nativeads.MoPubNativeAdPositioning
import com.mopub.nativeads.NativeAdMoPubRepository
import com.mopub.nativeads.NativeAdViewBinder
import com.mopub.nativeads.garlavel.NativeAdNewGallerySourceType
import com.mopub.nativeads.garlavel.NativeAdSourceType

import dagger.Lazy
import dagger.Module
import dagger.Provides

import javax.inject.Named

import mobi.garlavel.ads.NativeAdFactory
import mobi.garlavel.ads.NativeRendererRegister
import mobi.garlavel.ads.headerbidding.engine_v3.NativeHeaderBiddingControllerV3
import mobi.garlavel.ads.ids.NativeAdParamsProvider
import mobi.garlavel.ads.report.NativeAdReportWatcher
import mobi.garlavel.ads.report.NativeReportListener
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.comments.nativeads.creators.NativeAdGalleryModelCreator
import mobi.garlavel.comments.nativeads.creators.NativeAdModelCreator
import mobi.garlavel.comments.nativeads.nativeplacer.GarlaVelNativeAdsPlacer
import mobi.garlavel.comments.nativeads.nativeplacer.NativeAdsPlacer
import mobi.garlavel.comments.nativeads.nativeplacer.RecyclerAdsSettings
import mobi.garlavel.comments.nativeads.nativeplacer.VerticalFeedPlacerSettings
import mobi.garlavel.debugpanel.ads.DebugMopubManager
import mobi.garlavel.debugpanel.ads.TestModeMopubManager
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem

@Module
open class NewGalleryAdModule {

    /**
     * createNativeAdFactory calls this each time it builds a factory. Override it to supply
     * different server positioning.
     */
    protected open fun createServerPositioning(): MoPubNativeAdPositioning.MoPubServerPositioning =
            MoPubNativeAdPositioning.serverPositioning()

    /**
     * NativeAdFactory takes its arguments in its own order: the test mode manager comes before the
     * positioning and the debug manager after it. Any change here must follow the constructor
     * order rather than this parameter list.
     */
    protected open fun createNativeAdFactory(
            adInitializer: Initializer,
            nativeAdManagerFactory: NativeAdManagerFactory,
            nativeAdParamsProvider: NativeAdParamsProvider,
            nativeRendererRegister: NativeRendererRegister,
            mopudDebugMopubManager: DebugMopubManager,
            testModeMopubManager: TestModeMopubManager,
            nativeAdMoPubRepository: Lazy<NativeAdMoPubRepository>,
            nativeAdSourceType: NativeAdSourceType): NativeAdFactory =
            NativeAdFactory(adInitializer,
                    nativeAdManagerFactory,
                    nativeAdParamsProvider,
                    testModeMopubManager,
                    createServerPositioning(),
                    mopudDebugMopubManager,
                    nativeRendererRegister,
                    nativeAdMoPubRepository,
                    nativeAdSourceType)

    @Provides
    @GalleryScope
    fun provideAdViewCreator(): NativeAdViewBinder = NativeAdViewBinder()

    @Provides
    @GalleryScope
    fun provideCreator(): NativeAdModelCreator<GalleryAdapterItem> =
            NativeAdGalleryModelCreator()

    @Provides
    @GalleryScope
    fun provideNativeAdFactory(
            adInitializer: Initializer,
            nativeAdManagerFactory: NativeAdManagerFactory,
            nativeAdParamsProvider: NativeAdParamsProvider,
            nativeRendererRegister: NativeRendererRegister,
            mopudDebugMopubManager: DebugMopubManager,
            testModeMopubManager: TestModeMopubManager,
            @Named("NativeNewGallery") nativeAdMoPubRepository: Lazy<NativeAdMoPubRepository>,
            nativeAdSourceType: NativeAdSourceType): NativeAdFactory = createNativeAdFactory(
            adInitializer,
            nativeAdManagerFactory,
            nativeAdParamsProvider,
            nativeRendererRegister,
            mopudDebugMopubManager,
            testModeMopubManager,
            nativeAdMoPubRepository,
            nativeAdSourceType)

    @Provides
    @GalleryScope
    fun provideNativeAdManagerFactory(defaultFactory: Lazy<DefaultNativeAdManagerFactory>):
            NativeAdManagerFactory {
        return defaultFactory.get()
    }

    /**
     * This is the gallery's ad source type, which provideNativeAdFactory passes into
     * NativeAdFactory.
     */
    @Provides
    @GalleryScope
    fun provideNativeAdSourceType(): NativeAdSourceType {
        return NativeAdNewGallerySourceType
    }

    @Provides
    @GalleryScope
    fun provideNativeAdsPlacer(garlaVelNativeAdsPlacer: Lazy<GarlaVelNativeAdsPlacer<GalleryAdapterItem>>):
            NativeAdsPlacer<GalleryAdapterItem> = garlaVelNativeAdsPlacer.get()

    /**
     * A new VerticalFeedPlacerSettings is created around the feature helper once per gallery
     * scope.
     */
    @Provides
    @GalleryScope
    fun provideNewGalleryPlacerSettings(appFeaturesHelper: GarlaVelAppFeaturesHelper)
    : RecyclerAdsSettings = VerticalFeedPlacerSettings(appFeaturesHelper)

    @Provides
    fun provideNativeAdHeaderBiddingStorage(@Named("NewGalleryBids") bidsStorage: NativeBidsStorage)
    : NativeBidsStorage = bidsStorage

    /**
     * Binds the header bidding controller interface to the v3 implementation injected here.
     */
    @Provides
    @GalleryScope
    fun provideNativeHeaderBiddingController(
            nativeHeaderBiddingControllerV3: NativeHeaderBiddingControllerV3
    ): INativeHeaderBiddingController {
        return nativeHeaderBiddingControllerV3
    }

    /**
     * Binds the report listener interface to the injected NativeAdReportWatcher.
     */
    @Provides
    @GalleryScope
    fun provideNativeReportListener(
            nativeAdReportWatcher: NativeAdReportWatcher
    ): NativeReportListener {
        return nativeAdReportWatcher
    }

}
