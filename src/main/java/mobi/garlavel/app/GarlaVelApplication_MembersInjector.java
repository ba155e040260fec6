/*
 * Dagger members injector that fills GarlaVelApplication's application controller and memory
 * events notifier. injectMembers asks each stored provider for one value and hands it to the
 * static method for that field, controller first; create is the static way to build the injector,
 * and the static methods can be used on their own with ready values.
 */
package mobi.garlavel.app;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.analytics.system.memory.IMemoryEventsNotifier;
import mobi.garlavel.app.controllers.ApplicationController;

/**
 * Dagger members injector for GarlaVelApplication. It writes the fields directly, so they cannot be
 * private.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GarlaVelApplication_MembersInjector implements MembersInjector<GarlaVelApplication> {
  private final Provider<ApplicationController> applicationControllerProvider;

  private final Provider<IMemoryEventsNotifier> memoryEventsNotifierProvider;

  public GarlaVelApplication_MembersInjector(
      Provider<ApplicationController> applicationControllerProvider,
      Provider<IMemoryEventsNotifier> memoryEventsNotifierProvider) {
    this.applicationControllerProvider = applicationControllerProvider;
    this.memoryEventsNotifierProvider = memoryEventsNotifierProvider;
  }

  public static MembersInjector<GarlaVelApplication> create(
      Provider<ApplicationController> applicationControllerProvider,
      Provider<IMemoryEventsNotifier> memoryEventsNotifierProvider) {
    return new GarlaVelApplication_MembersInjector(applicationControllerProvider, memoryEventsNotifierProvider);
  }

  @Override
  public void injectMembers(GarlaVelApplication instance) {
    // Both providers are called on every injectMembers call, so injecting twice replaces the
    // fields with whatever the providers return then.
    injectMApplicationController(instance, applicationControllerProvider.get());
    injectMMemoryEventsNotifier(instance, memoryEventsNotifierProvider.get());
  }

  // The signature annotation names the field written below; renaming that field in the application
  // class requires matching both this string and the assignment.
  @InjectedFieldSignature("mobi.garlavel.app.GarlaVelApplication.mApplicationController")
  public static void injectMApplicationController(GarlaVelApplication instance,
      ApplicationController mApplicationController) {
    instance.mApplicationController = mApplicationController;
  }

  @InjectedFieldSignature("mobi.garlavel.app.GarlaVelApplication.mMemoryEventsNotifier")
  public static void injectMMemoryEventsNotifier(GarlaVelApplication instance,
      IMemoryEventsNotifier mMemoryEventsNotifier) {
    instance.mMemoryEventsNotifier = mMemoryEventsNotifier;
  }
}
