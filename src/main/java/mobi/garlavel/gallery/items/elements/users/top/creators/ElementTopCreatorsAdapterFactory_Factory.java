/*
 * Dagger factory for ElementTopCreatorsAdapterFactory. That class takes a Provider of
 * TopCreatorsItemViewBinder rather than a binder, so it can get binders later and as often as it
 * needs. Each get() builds a new adapter factory around the same provider.
 */
package mobi.garlavel.gallery.items.elements.users.top.creators;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ElementTopCreatorsAdapterFactory_Factory implements Factory<ElementTopCreatorsAdapterFactory> {
  private final Provider<TopCreatorsItemViewBinder> topCreatorsItemViewBinderProvider;

  public ElementTopCreatorsAdapterFactory_Factory(
      Provider<TopCreatorsItemViewBinder> topCreatorsItemViewBinderProvider) {
    this.topCreatorsItemViewBinderProvider = topCreatorsItemViewBinderProvider;
  }

  @Override
  public ElementTopCreatorsAdapterFactory get() {
    // The provider itself is passed on without calling get(), so no item binder is created when
    // the adapter factory is made.
    return newInstance(topCreatorsItemViewBinderProvider);
  }

  public static ElementTopCreatorsAdapterFactory_Factory create(
      Provider<TopCreatorsItemViewBinder> topCreatorsItemViewBinderProvider) {
    return new ElementTopCreatorsAdapterFactory_Factory(topCreatorsItemViewBinderProvider);
  }

  public static ElementTopCreatorsAdapterFactory newInstance(
      Provider<TopCreatorsItemViewBinder> topCreatorsItemViewBinderProvider) {
    return new ElementTopCreatorsAdapterFactory(topCreatorsItemViewBinderProvider);
  }
}
