/*
 * Binds the INativeHeaderBiddingController interface for comments ads to a concrete
 * NativeHeaderBiddingControllerV3. get() fetches the V3 controller from its provider and passes it
 * through CommentsAdModule.provideNativeHeaderBiddingController, which returns it as the interface
 * type. Consumers that ask for the interface therefore receive whatever the module returns for the
 * V3 object it is given.
 */
package mobi.garlavel.di.module;

import co.milavia.bricks.ads.headerbidding.controllers.INativeHeaderBiddingController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.garlavel.ads.headerbidding.engine_v3.NativeHeaderBiddingControllerV3;

@DaggerGenerated
public final class CommentsAdModule_ProvideNativeHeaderBiddingControllerFactory implements Factory<INativeHeaderBiddingController> {
  private final CommentsAdModule module;

  /**
   * The provider for the concrete controller; its own scoping decides whether each get() here sees
   * the same V3 instance or a new one.
   */
  private final Provider<NativeHeaderBiddingControllerV3> nativeHeaderBiddingControllerV3Provider;

  public CommentsAdModule_ProvideNativeHeaderBiddingControllerFactory(CommentsAdModule module,
      Provider<NativeHeaderBiddingControllerV3> nativeHeaderBiddingControllerV3Provider) {
    this.module = module;
    this.nativeHeaderBiddingControllerV3Provider = nativeHeaderBiddingControllerV3Provider;
  }

  @Override
  public INativeHeaderBiddingController get() {
    // The V3 controller is resolved at call time and handed straight to the module; the result is
    // not stored, so caching depends on the wider graph.
    return provideNativeHeaderBiddingController(module, nativeHeaderBiddingControllerV3Provider.get());
  }

  public static CommentsAdModule_ProvideNativeHeaderBiddingControllerFactory create(
      CommentsAdModule module,
      Provider<NativeHeaderBiddingControllerV3> nativeHeaderBiddingControllerV3Provider) {
    return new CommentsAdModule_ProvideNativeHeaderBiddingControllerFactory(module, nativeHeaderBiddingControllerV3Provider);
  }

  public static INativeHeaderBiddingController provideNativeHeaderBiddingController(
      CommentsAdModule instance,
      NativeHeaderBiddingControllerV3 nativeHeaderBiddingControllerV3) {
    // A null from the module becomes a NullPointerException here, so callers of the interface
    // never see null.
    return Preconditions.checkNotNullFromProvides(instance.provideNativeHeaderBiddingController(nativeHeaderBiddingControllerV3));
  }
}
