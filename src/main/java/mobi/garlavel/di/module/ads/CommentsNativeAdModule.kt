/*
 * Builds the MoPub native ad objects for comments, once per activity scope. A renderer registry is
 * filled with the comments adapters from NativeRendererRegister. A NativeAdMoPubRepository is then
 * built around that registry, the comments ad id, the keywords loader, the test-mode extras and
 * the cache size. Both bindings share the "NativeComments" qualifier, so the repository gets
 * exactly this registry, and callers must ask for the same name.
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
open class CommentsNativeAdModule {

    /**
     * The registry starts empty, and each adapter from createCommentsNativeAdapters is registered
     * in list order. An empty list leaves the registry with no renderers.
     */
    @Provides
    @ActivityScope
    @Named("NativeComments")
    fun provideAdRenderersRegistry(nativeRendererFactory: NativeRendererRegister)
            : AdRendererRegistry = AdRendererRegistry().apply { nativeRendererFactory.createCommentsNativeAdapters().forEach { registerAdRenderer(it) } }

    /**
     * orEmpty turns a null ad id into a non-null String, so the constructor never receives null.
     */
    @Provides
    @ActivityScope
    @Named("NativeComments")
    fun provideCommentsNativeMoPubRepository(activity: Activity,
                                             testModeMopubManager: TestModeMopubManager,
                                             keywordsLoader: NativeAdKeywordsLoaderWrapper,
                                             @Named("NativeComments") adRendererRegistry: AdRendererRegistry,
                                             nativeAdParamsProvider: NativeAdParamsProvider): NativeAdMoPubRepository =
            NativeAdMoPubRepository(
                    nativeAdParamsProvider.getNativeAdIdForComments(activity).orEmpty(),
                    activity,
                    keywordsLoader,
                    adRendererRegistry,
                    testModeMopubManager.nativeTestModeExtras,
                    nativeAdParamsProvider.nativeAdCacheSize
            )

}
