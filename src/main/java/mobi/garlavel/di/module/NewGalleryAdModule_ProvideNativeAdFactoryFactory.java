/*
 * Adapts NewGalleryAdModule.provideNativeAdFactory to Dagger's Provider interface. It holds one
 * Provider per dependency. On each get() it resolves seven of them eagerly: the initializer, the
 * manager factory, the ad params, the renderer register, the debug and test-mode MoPub managers
 * and the ad source type. The MoPub repository instead goes in as a DoubleCheck.lazy wrapper, so
 * it is built only if the module method calls Lazy.get(). The static create builds the factory;
 * the static provideNativeAdFactory calls the module method with already-resolved arguments and
 * enforces a non-null result.
 */
package mobi.garlavel.di.module;

import co.milavia.bricks.ads.native_ad.NativeAdManagerFactory;
import co.milavia.bricks.rx.Initializer;

import com.mopub.nativeads.NativeAdMoPubRepository;
import com.mopub.nativeads.garlavel.NativeAdSourceType;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.garlavel.ads.NativeAdFactory;
import mobi.garlavel.ads.NativeRendererRegister;
import mobi.garlavel.ads.ids.NativeAdParamsProvider;
import mobi.garlavel.debugpanel.ads.DebugMopubManager;
import mobi.garlavel.debugpanel.ads.TestModeMopubManager;

@DaggerGenerated
public final class NewGalleryAdModule_ProvideNativeAdFactoryFactory implements Factory<NativeAdFactory> {
  /**
   * Module instance whose provideNativeAdFactory does the construction; this factory adds only
   * argument resolution and the null check.
   */
  private final NewGalleryAdModule module;

  private final Provider<Initializer> initializerProvider;

  private final Provider<NativeAdManagerFactory> nativeAdManagerFactoryProvider;

  private final Provider<NativeAdParamsProvider> adParamsProvider;

  private final Provider<NativeRendererRegister> rendererRegisterProvider;

  private final Provider<DebugMopubManager> debugMopubManagerProvider;

  private final Provider<TestModeMopubManager> testModeMopubManagerProvider;

  /**
   * Kept as a Provider and wrapped per call in DoubleCheck.lazy, unlike the other dependencies,
   * which are resolved before the module method runs.
   */
  private final Provider<NativeAdMoPubRepository> moPubRepositoryProvider;

  private final Provider<NativeAdSourceType> nativeAdSourceTypeProvider;

  /**
   * Only stores the providers; none of them is called until get().
   */
  public NewGalleryAdModule_ProvideNativeAdFactoryFactory(NewGalleryAdModule module,
      Provider<Initializer> initializerProvider,
      Provider<NativeAdManagerFactory> nativeAdManagerFactoryProvider,
      Provider<NativeAdParamsProvider> adParamsProvider,
      Provider<NativeRendererRegister> rendererRegisterProvider,
      Provider<DebugMopubManager> debugMopubManagerProvider,
      Provider<TestModeMopubManager> testModeMopubManagerProvider,
      Provider<NativeAdMoPubRepository> moPubRepositoryProvider,
      Provider<NativeAdSourceType> nativeAdSourceTypeProvider) {
    this.module = module;
    this.initializerProvider = initializerProvider;
    this.nativeAdManagerFactoryProvider = nativeAdManagerFactoryProvider;
    this.adParamsProvider = adParamsProvider;
    this.rendererRegisterProvider = rendererRegisterProvider;
    this.debugMopubManagerProvider = debugMopubManagerProvider;
    this.testModeMopubManagerProvider = testModeMopubManagerProvider;
    this.moPubRepositoryProvider = moPubRepositoryProvider;
    this.nativeAdSourceTypeProvider = nativeAdSourceTypeProvider;
  }

  @Override
  public NativeAdFactory get() {
    // Arguments must follow the module method's parameter order. The Lazy is new on every get(),
    // so a repository fetched in one call is not reused by the next.
    return provideNativeAdFactory(module, initializerProvider.get(), nativeAdManagerFactoryProvider.get(), adParamsProvider.get(), rendererRegisterProvider.get(), debugMopubManagerProvider.get(), testModeMopubManagerProvider.get(), DoubleCheck.lazy(moPubRepositoryProvider), nativeAdSourceTypeProvider.get());
  }

  public static NewGalleryAdModule_ProvideNativeAdFactoryFactory create(NewGalleryAdModule module,
      Provider<Initializer> initializerProvider,
      Provider<NativeAdManagerFactory> nativeAdManagerFactoryProvider,
      Provider<NativeAdParamsProvider> adParamsProvider,
      Provider<NativeRendererRegister> rendererRegisterProvider,
      Provider<DebugMopubManager> debugMopubManagerProvider,
      Provider<TestModeMopubManager> testModeMopubManagerProvider,
      Provider<NativeAdMoPubRepository> moPubRepositoryProvider,
      Provider<NativeAdSourceType> nativeAdSourceTypeProvider) {
    return new NewGalleryAdModule_ProvideNativeAdFactoryFactory(module, initializerProvider, nativeAdManagerFactoryProvider, adParamsProvider, rendererRegisterProvider, debugMopubManagerProvider, testModeMopubManagerProvider, moPubRepositoryProvider, nativeAdSourceTypeProvider);
  }

  public static NativeAdFactory provideNativeAdFactory(NewGalleryAdModule module,
      Initializer initializer, NativeAdManagerFactory nativeAdManagerFactory,
      NativeAdParamsProvider adParamsProvider, NativeRendererRegister rendererRegister,
      DebugMopubManager debugMopubManager, TestModeMopubManager testModeMopubManager,
      Lazy<NativeAdMoPubRepository> lazyMoPubRepository, NativeAdSourceType nativeAdSourceType) {
    // A null NativeAdFactory from the module throws NullPointerException here instead of reaching
    // the injection site.
    return Preconditions.checkNotNullFromProvides(module.provideNativeAdFactory(initializer, nativeAdManagerFactory, adParamsProvider, rendererRegister, debugMopubManager, testModeMopubManager, lazyMoPubRepository, nativeAdSourceType));
  }
}
