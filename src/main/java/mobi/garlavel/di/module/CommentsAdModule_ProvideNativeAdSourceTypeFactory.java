/*
 * Exposes the NativeAdSourceType chosen by CommentsAdModule. The module method takes no arguments,
 * so get() simply forwards to it through the static null-checked helper.
 */
package mobi.garlavel.di.module;

import com.mopub.nativeads.garlavel.NativeAdSourceType;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class CommentsAdModule_ProvideNativeAdSourceTypeFactory implements Factory<NativeAdSourceType> {
  private final CommentsAdModule module;

  public CommentsAdModule_ProvideNativeAdSourceTypeFactory(CommentsAdModule module) {
    this.module = module;
  }

  @Override
  public NativeAdSourceType get() {
    // No caching happens here; each call asks the module again.
    return provideNativeAdSourceType(module);
  }

  public static CommentsAdModule_ProvideNativeAdSourceTypeFactory create(CommentsAdModule module) {
    return new CommentsAdModule_ProvideNativeAdSourceTypeFactory(module);
  }

  public static NativeAdSourceType provideNativeAdSourceType(CommentsAdModule instance) {
    // Throws a NullPointerException if the module returns null, so the ad factory that consumes
    // this type always receives a value.
    return Preconditions.checkNotNullFromProvides(instance.provideNativeAdSourceType());
  }
}
