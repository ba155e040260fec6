/*
 * Dagger module that supplies the native-ad pieces for the comments scope. It assembles a
 * NativeAdFactory from injected ad managers, a server positioning and the comments source type. It
 * picks a real or fake ads placer from an experiment flag, and VAST or native placer settings from
 * another flag. It also binds several ad interfaces to concrete classes, including the bid storage
 * qualified "CommentsBids". The class is open with two protected open hooks, so a subclass can
 * change positioning or factory assembly while provideNativeAdFactory stays the only entry point
 * Dagger calls.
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
import com.mopub.nativeads.garlavel.NativeAdCommentsSourceType
import com.mopub.nativeads.garlavel.NativeAdSourceType

import dagger.Lazy
import dagger.Module
import dagger.Provides

import javax.inject.Named

import mobi.garlavel.ads.NativeAdFactory
import mobi.garlavel.ads.NativeRendererRegister
import mobi.garlavel.ads.headerbidding.engine_v3.NativeHeaderBiddingControllerV3
import mobi.garlavel.ads.ids.NativeAdParamsProvider
import mobi.garlavel.ads.report.FakeNativeReportListener
import mobi.garlavel.ads.report.NativeReportListener
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.comments.nativeads.creators.NativeAdCommentModelCreator
import mobi.garlavel.comments.nativeads.creators.NativeAdModelCreator
import mobi.garlavel.comments.nativeads.experiment.NativeAdsInCommentsExperimentCriterion
import mobi.garlavel.comments.nativeads.nativeplacer.FakeNativeAdsCommentsPlacer
import mobi.garlavel.comments.nativeads.nativeplacer.GarlaVelNativeAdsPlacer
import mobi.garlavel.comments.nativeads.nativeplacer.NativeAdsPlacer
import mobi.garlavel.comments.nativeads.nativeplacer.NativeAdsPlacerSettings
import mobi.garlavel.comments.nativeads.nativeplacer.RecyclerAdsSettings
import mobi.garlavel.comments.nativeads.nativeplacer.VastAdsPlacerSettings
import mobi.garlavel.debugpanel.ads.DebugMopubManager
import mobi.garlavel.debugpanel.ads.TestModeMopubManager
import mobi.garlavel.di.scope.CommentsScope
import mobi.garlavel.rest.content.Comment

@Module
open class CommentsAdModule {

    /**
     * Hook called once per createNativeAdFactory call, so an override changes the positioning
     * handed to the factory without touching any provider signature.
     */
    protected open fun createServerPositioning(): MoPubNativeAdPositioning.MoPubServerPositioning {
        return MoPubNativeAdPositioning.serverPositioning()
    }

    /**
     * Takes exactly what provideNativeAdFactory receives, already resolved by Dagger, so overrides
     * need no extra bindings; it is not annotated, so Dagger never calls it directly.
     */
    protected open fun createNativeAdFactory(
        adInitializer: Initializer,
        nativeAdManagerFactory: NativeAdManagerFactory,
        nativeAdParamsProvider: NativeAdParamsProvider,
        nativeRendererRegister: NativeRendererRegister,
        mopudDebugMopubManager: DebugMopubManager,
        testModeMopubManager: TestModeMopubManager,
        nativeAdMoPubRepository: Lazy<NativeAdMoPubRepository>,
        nativeAdSourceType: NativeAdSourceType
    ): NativeAdFactory {
        // Arguments are positional and follow NativeAdFactory's constructor rather than this
        // method's parameter list: the test-mode manager comes before the positioning and the
        // debug manager. Keep that order when editing.
        return NativeAdFactory(
            adInitializer,
            nativeAdManagerFactory,
            nativeAdParamsProvider,
            testModeMopubManager,
            createServerPositioning(),
            mopudDebugMopubManager,
            nativeRendererRegister,
            nativeAdMoPubRepository,
            nativeAdSourceType
        )
    }

    /**
     * Scoped, so every consumer in one comments component shares the same binder instance.
     */
    @Provides
    @CommentsScope
    fun provideAdViewCreator(): NativeAdViewBinder = NativeAdViewBinder()

    /**
     * Binds the Comment-typed creator interface, so injections of NativeAdModelCreator<Comment>
     * receive the comments implementation.
     */
    @Provides
    @CommentsScope
    fun provideCreator(): NativeAdModelCreator<Comment> = NativeAdCommentModelCreator()

    /**
     * The NativeComments qualifier selects the comments-specific repository, and the Lazy is
     * passed through unopened, so the repository is built only when the factory first calls get().
     */
    @Provides
    @CommentsScope
    fun provideNativeAdFactory(
        adInitializer: Initializer,
        nativeAdManagerFactory: NativeAdManagerFactory,
        nativeAdParamsProvider: NativeAdParamsProvider,
        nativeRendererRegister: NativeRendererRegister,
        mopudDebugMopubManager: DebugMopubManager,
        testModeMopubManager: TestModeMopubManager,
        @Named("NativeComments") nativeAdMoPubRepository: Lazy<NativeAdMoPubRepository>,
        nativeAdSourceType: NativeAdSourceType
    ): NativeAdFactory {
        // Goes through the open hook rather than the constructor, so a subclass override of
        // createNativeAdFactory or createServerPositioning takes effect here.
        return createNativeAdFactory(
            adInitializer = adInitializer,
            nativeAdManagerFactory = nativeAdManagerFactory,
            nativeAdParamsProvider = nativeAdParamsProvider,
            nativeRendererRegister = nativeRendererRegister,
            mopudDebugMopubManager = mopudDebugMopubManager,
            testModeMopubManager = testModeMopubManager,
            nativeAdMoPubRepository = nativeAdMoPubRepository,
            nativeAdSourceType = nativeAdSourceType
        )
    }

    /**
     * Referenced without parentheses, so this is an object, and the same value feeds the
     * nativeAdSourceType parameter of provideNativeAdFactory above.
     */
    @Provides
    @CommentsScope
    fun provideNativeAdSourceType(): NativeAdSourceType = NativeAdCommentsSourceType

    /**
     * Because the result is scoped, the experiment flag is read once when the component first
     * needs a placer, and later flag changes do not swap the placer within that scope.
     */
    @Provides
    @CommentsScope
    fun provideNativeAdsPlacer(
        garlaVelNativeAdsPlacer: Lazy<GarlaVelNativeAdsPlacer<Comment>>,
        nativeAdsInCommentsExperimentCriterion: NativeAdsInCommentsExperimentCriterion,
    ): NativeAdsPlacer<Comment> {
        return if (nativeAdsInCommentsExperimentCriterion.isNativeAdsInCommentsEnabled()) {
            // The Lazy means GarlaVelNativeAdsPlacer and its dependencies are constructed only on
            // this branch, never when the experiment is off.
            garlaVelNativeAdsPlacer.get()
        } else {
            // Returned when the experiment is off; created directly, not injected.
            FakeNativeAdsCommentsPlacer()
        }
    }

    /**
     * The report listener in this scope is always the fake implementation.
     */
    @Provides
    @CommentsScope
    fun provideNativeReportListener(): NativeReportListener = FakeNativeReportListener()

    @Provides
    @CommentsScope
    fun provideSettingsForComments(
        appExperimentsHelper: GarlaVelAppExperimentsHelper,
        appFeaturesHelper: GarlaVelAppFeaturesHelper
    ): RecyclerAdsSettings {
        // Like the placer choice, this flag is read once per scope. Both settings classes take the
        // same two helpers, so switching branches needs no new dependencies.
        return if (appExperimentsHelper.nativeVastAdsInCommentsParams.isVastAdsInCommentsEnabled) {
            VastAdsPlacerSettings(appExperimentsHelper, appFeaturesHelper)
        } else {
            NativeAdsPlacerSettings(appExperimentsHelper, appFeaturesHelper)
        }
    }

    /**
     * Unscoped, it re-exposes the CommentsBids storage as the unqualified NativeBidsStorage.
     * Instance lifetime therefore depends on the named binding's own scope, not on this method.
     */
    @Provides
    fun provideNativeAdHeaderBiddingStorage(@Named("CommentsBids") bidsStorage: NativeBidsStorage): NativeBidsStorage = bidsStorage

    /**
     * Binds the interface to the default factory, which the NativeAdFactory provider above
     * consumes.
     */
    @Provides
    @CommentsScope
    fun provideNativeAdManagerFactory(defaultFactory: DefaultNativeAdManagerFactory): NativeAdManagerFactory = defaultFactory

    /**
     * Injections of the header-bidding interface in this scope receive the V3 controller.
     */
    @Provides
    @CommentsScope
    fun provideNativeHeaderBiddingController(
        nativeHeaderBiddingControllerV3: NativeHeaderBiddingControllerV3
    ): INativeHeaderBiddingController = nativeHeaderBiddingControllerV3
}
