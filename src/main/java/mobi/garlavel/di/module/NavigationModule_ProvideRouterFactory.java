/*
 * Adapts NavigationModule.router() to a Factory. get() delegates to the static provideRouter,
 * which calls the module and throws NullPointerException on a null router.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import mobi.garlavel.main.menu.navigation.GarlaVelRouter;

/**
 * Dagger factory for GarlaVelRouter. It always returns the router of the module's single Cicerone.
 */
@DaggerGenerated
public final class NavigationModule_ProvideRouterFactory implements Factory<GarlaVelRouter> {
  private final NavigationModule module;

  public NavigationModule_ProvideRouterFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public GarlaVelRouter get() {
    return provideRouter(module);
  }

  public static NavigationModule_ProvideRouterFactory create(NavigationModule module) {
    return new NavigationModule_ProvideRouterFactory(module);
  }

  public static GarlaVelRouter provideRouter(NavigationModule instance) {
    // The router comes from the Cicerone made in the module's constructor, not from the AppRouter
    // Cicerone.
    return Preconditions.checkNotNullFromProvides(instance.router());
  }
}
