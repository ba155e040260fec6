/*
 * Assembles the NativeAdFactory for the comments screen. It stores providers for the ad
 * initializer, native ad manager factory, ad parameter source, renderer register, two MoPub debug
 * and test-mode managers, the MoPub repository and the ad source type. On get() it resolves them
 * and hands them to CommentsAdModule.provideNativeAdFactory. All dependencies except the
 * repository are resolved eagerly on each get(); the repository is wrapped in a Lazy so it is
 * created only if the built factory asks for it. The static provideNativeAdFactory holds the
 * shared null check.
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
public final class CommentsAdModule_ProvideNativeAdFactoryFactory implements Factory<NativeAdFactory> {
  private final CommentsAdModule module;

  private final Provider<Initializer> initializerProvider;

  private final Provider<NativeAdManagerFactory> nativeAdManagerFactoryProvider;

  private final Provider<NativeAdParamsProvider> nativeAdParamsProviderProvider;

  private final Provider<NativeRendererRegister> nativeRendererRegisterProvider;

  private final Provider<DebugMopubManager> debugMopubManagerProvider;

  private final Provider<TestModeMopubManager> testModeMopubManagerProvider;

  /**
   * Unlike the other providers, this one is never called directly in get(); it is only wrapped in
   * a Lazy, so constructing a NativeAdFactory does not by itself build the repository.
   */
  private final Provider<NativeAdMoPubRepository> nativeAdMoPubRepositoryProvider;

  /**
   * Usually fed by the sibling factory that calls CommentsAdModule.provideNativeAdSourceType, so
   * the source type passed here comes from the same module.
   */
  private final Provider<NativeAdSourceType> nativeAdSourceTypeProvider;

  public CommentsAdModule_ProvideNativeAdFactoryFactory(CommentsAdModule module,
      Provider<Initializer> initializerProvider,
      Provider<NativeAdManagerFactory> nativeAdManagerFactoryProvider,
      Provider<NativeAdParamsProvider> nativeAdParamsProviderProvider,
      Provider<NativeRendererRegister> nativeRendererRegisterProvider,
      Provider<DebugMopubManager> debugMopubManagerProvider,
      Provider<TestModeMopubManager> testModeMopubManagerProvider,
      Provider<NativeAdMoPubRepository> nativeAdMoPubRepositoryProvider,
      Provider<NativeAdSourceType> nativeAdSourceTypeProvider) {
    this.module = module;
    this.initializerProvider = initializerProvider;
    this.nativeAdManagerFactoryProvider = nativeAdManagerFactoryProvider;
    this.nativeAdParamsProviderProvider = nativeAdParamsProviderProvider;
    this.nativeRendererRegisterProvider = nativeRendererRegisterProvider;
    this.debugMopubManagerProvider = debugMopubManagerProvider;
    this.testModeMopubManagerProvider = testModeMopubManagerProvider;
    this.nativeAdMoPubRepositoryProvider = nativeAdMoPubRepositoryProvider;
    this.nativeAdSourceTypeProvider = nativeAdSourceTypeProvider;
  }

  @Override
  public NativeAdFactory get() {
    // Seven providers are called left to right to get concrete objects, while the repository
    // provider is wrapped by DoubleCheck.lazy. That Lazy calls the provider on its first get() and
    // returns the same instance afterwards. A new Lazy is made on every call to this method, so
    // two NativeAdFactory instances built by two get() calls each get their own memoised
    // repository, not a shared one. Example: get() twice, each factory reading its repository
    // three times, gives two provider calls in total, not six.
    return provideNativeAdFactory(module, initializerProvider.get(), nativeAdManagerFactoryProvider.get(), nativeAdParamsProviderProvider.get(), nativeRendererRegisterProvider.get(), debugMopubManagerProvider.get(), testModeMopubManagerProvider.get(), DoubleCheck.lazy(nativeAdMoPubRepositoryProvider), nativeAdSourceTypeProvider.get());
  }

  public static CommentsAdModule_ProvideNativeAdFactoryFactory create(CommentsAdModule module,
      Provider<Initializer> initializerProvider,
      Provider<NativeAdManagerFactory> nativeAdManagerFactoryProvider,
      Provider<NativeAdParamsProvider> nativeAdParamsProviderProvider,
      Provider<NativeRendererRegister> nativeRendererRegisterProvider,
      Provider<DebugMopubManager> debugMopubManagerProvider,
      Provider<TestModeMopubManager> testModeMopubManagerProvider,
      Provider<NativeAdMoPubRepository> nativeAdMoPubRepositoryProvider,
      Provider<NativeAdSourceType> nativeAdSourceTypeProvider) {
    return new CommentsAdModule_ProvideNativeAdFactoryFactory(module, initializerProvider, nativeAdManagerFactoryProvider, nativeAdParamsProviderProvider, nativeRendererRegisterProvider, debugMopubManagerProvider, testModeMopubManagerProvider, nativeAdMoPubRepositoryProvider, nativeAdSourceTypeProvider);
  }

  /**
   * Takes the repository as Lazy rather than as a plain value, so a caller using this method
   * directly must supply a Lazy (for example, one from DoubleCheck.lazy) and not an already-built
   * repository.
   */
  public static NativeAdFactory provideNativeAdFactory(CommentsAdModule instance,
      Initializer initializer, NativeAdManagerFactory nativeAdManagerFactory,
      NativeAdParamsProvider nativeAdParamsProvider,
      NativeRendererRegister nativeRendererRegister, DebugMopubManager debugMopubManager,
      TestModeMopubManager testModeMopubManager, Lazy<NativeAdMoPubRepository> mopubRepository,
      NativeAdSourceType nativeAdSourceType) {
    // Any null returned by the module method is turned into a NullPointerException before it
    // reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideNativeAdFactory(initializer, nativeAdManagerFactory, nativeAdParamsProvider, nativeRendererRegister, debugMopubManager, testModeMopubManager, mopubRepository, nativeAdSourceType));
  }
}
