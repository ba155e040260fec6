/*
 * Supplies ExtraElementsRepository to Dagger by forwarding to the module's
 * provideExtraElementsRepository. get() resolves the VerticalFeedCriterion right away but passes
 * the real repository only as a Lazy, so the module decides whether the real repository is built
 * at all. Every get() creates a new Lazy and calls the module again, so nothing is shared between
 * calls here.
 */
package mobi.garlavel.di.module;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.garlavel.extraElements.session.ExtraElementsRepository;
import mobi.garlavel.extraElements.session.RealExtraElementsRepository;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;

@DaggerGenerated
public final class AppModule_ProvideExtraElementsRepositoryFactory implements Factory<ExtraElementsRepository> {
  private final AppModule module;

  /**
   * Resolved on every get(), because the module needs the criterion to choose.
   */
  private final Provider<VerticalFeedCriterion> criterionProvider;

  /**
   * Never called directly by get(). It is only reached through the Lazy wrapper.
   */
  private final Provider<RealExtraElementsRepository> realRepositoryProvider;

  public AppModule_ProvideExtraElementsRepositoryFactory(AppModule module,
      Provider<VerticalFeedCriterion> criterionProvider,
      Provider<RealExtraElementsRepository> realRepositoryProvider) {
    this.module = module;
    this.criterionProvider = criterionProvider;
    this.realRepositoryProvider = realRepositoryProvider;
  }

  @Override
  public ExtraElementsRepository get() {
    // DoubleCheck.lazy builds the real repository only when the module calls get() on it, and at
    // most once per Lazy. With the vertical feed enabled it is never built.
    return provideExtraElementsRepository(module, criterionProvider.get(), DoubleCheck.lazy(realRepositoryProvider));
  }

  public static AppModule_ProvideExtraElementsRepositoryFactory create(AppModule module,
      Provider<VerticalFeedCriterion> criterionProvider,
      Provider<RealExtraElementsRepository> realRepositoryProvider) {
    return new AppModule_ProvideExtraElementsRepositoryFactory(module, criterionProvider, realRepositoryProvider);
  }

  public static ExtraElementsRepository provideExtraElementsRepository(AppModule instance,
      VerticalFeedCriterion criterion, Lazy<RealExtraElementsRepository> realExtraElementsRepositoryLazy) {
    // A null from the module becomes a NullPointerException here instead of an injected null.
    return Preconditions.checkNotNullFromProvides(instance.provideExtraElementsRepository(criterion, realExtraElementsRepositoryLazy));
  }
}
