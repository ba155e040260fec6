/*
 * Dagger factory that builds a GdprBackPressedHandler around an IabGdprViewModel. Each get call
 * asks modelProvider for a model and passes it to newInstance, which calls the handler's
 * constructor. Whether handlers share one model depends on what the provider returns.
 */
package mobi.garlavel.privacy.gdpr.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.privacy.gdpr.IabGdprViewModel;

@DaggerGenerated
public final class GdprBackPressedHandler_Factory implements Factory<GdprBackPressedHandler> {
  private final Provider<IabGdprViewModel> modelProvider;

  public GdprBackPressedHandler_Factory(Provider<IabGdprViewModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static GdprBackPressedHandler_Factory create(Provider<IabGdprViewModel> modelProvider) {
    return new GdprBackPressedHandler_Factory(modelProvider);
  }

  public static GdprBackPressedHandler newInstance(IabGdprViewModel model) {
    return new GdprBackPressedHandler(model);
  }

  @Override
  public GdprBackPressedHandler get() {
    return newInstance(modelProvider.get());
  }
}
