/*
 * Does the same job as the comments module, but for the new gallery under the "NativeNewGallery"
 * qualifier. It uses the gallery adapters, the new-gallery ad id and the new-gallery cache size.
 * Inside one activity scope, the repository reuses the single registry made here.
 */
package mobi.garlavel.di.module.ads

import android.app.Activity
import com.mopub.nativeads.AdRendererRegistry
import com.mopub.nativeads.NativeAdMoPubRepository
import dagger.Module
import dagger.Provides
import javax.inject.Named
import mobi.garlavel.ads.NativeRendererRegister
import mobi.garlavel.ads.headerbidding.engine_v3.NativeAdKeywordsLoaderWrapper
import mobi.garlavel.ads.ids.NativeAdParamsProvider
import mobi.garlavel.debugpanel.ads.TestModeMopubManager
import mobi.garlavel.di.scope.ActivityScope

@Module
open class NewGalleryNativeAdModule {

    @Provides
    @ActivityScope
    @Named("NativeNewGallery")
    fun provideAdRenderersRegistry(nativeRendererFactory: NativeRendererRegister): AdRendererRegistry {
        // Every adapter from createGalleryNativeAdaptersList is registered on a fresh registry in
        // list order.
        return AdRendererRegistry().apply { nativeRendererFactory.createGalleryNativeAdaptersList().forEach { registerAdRenderer(it) } }
    }

    /**
     * Dagger matches this binding by its return type and the "NativeNewGallery" qualifier, so the
     * method name has no effect on injection.
     */
    @Provides
    @ActivityScope
    @Named("NativeNewGallery")
    fun provideCommentsNativeMoPubRepository(activity: Activity,
                                             testModeMopubManager: TestModeMopubManager,
                                             keywordsLoader: NativeAdKeywordsLoaderWrapper,
                                             @Named("NativeNewGallery") adRendererRegistry: AdRendererRegistry,
                                             nativeAdParamsProvider: NativeAdParamsProvider): NativeAdMoPubRepository =
        NativeAdMoPubRepository(
            nativeAdParamsProvider.getNativeAdIdForNewGallery(activity),
            activity,
            keywordsLoader,
            adRendererRegistry,
            testModeMopubManager.nativeTestModeExtras,
            nativeAdParamsProvider.nativeAdCacheSizeNewGallery
        )

}
