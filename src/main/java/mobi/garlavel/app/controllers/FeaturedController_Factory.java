/*
 * Supplies FeaturedController objects for Dagger from three providers: the counters DAO, the
 * deep-link processor and the lifecycle. The constructor only stores the providers. get() resolves
 * all three in that order on each call and passes them to newInstance, which creates a new
 * controller every time.
 */
package mobi.garlavel.app.controllers;

import androidx.lifecycle.Lifecycle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.orm.dao.CountersDao;
import mobi.garlavel.util.deeplink.DeepLinkingProcessor;

@DaggerGenerated
public final class FeaturedController_Factory implements Factory<FeaturedController> {
  private final Provider<CountersDao> countersDao;

  private final Provider<DeepLinkingProcessor> deepLinkingProcessor;

  private final Provider<Lifecycle> lifecycle;

  public FeaturedController_Factory(Provider<CountersDao> countersDao,
      Provider<DeepLinkingProcessor> deepLinkingProcessor, Provider<Lifecycle> lifecycle) {
    this.countersDao = countersDao;
    this.deepLinkingProcessor = deepLinkingProcessor;
    this.lifecycle = lifecycle;
  }

  @Override
  public FeaturedController get() {
    // Each call resolves the providers again, so unscoped dependencies are new for each
    // controller.
    return newInstance(countersDao.get(), deepLinkingProcessor.get(), lifecycle.get());
  }

  public static FeaturedController_Factory create(Provider<CountersDao> countersDao,
      Provider<DeepLinkingProcessor> deepLinkingProcessor, Provider<Lifecycle> lifecycle) {
    return new FeaturedController_Factory(countersDao, deepLinkingProcessor, lifecycle);
  }

  /**
   * Lets callers that already hold resolved values build the controller without going through
   * providers.
   */
  public static FeaturedController newInstance(CountersDao countersDao,
      DeepLinkingProcessor deepLinkingProcessor, Lifecycle lifecycle) {
    return new FeaturedController(countersDao, deepLinkingProcessor, lifecycle);
  }
}
