/*
 * Sets the dependency fields of an AchievementsPhoneRequestActivity from four Providers held since
 * construction. Each injectMembers call asks every Provider for one value. It hands the first two
 * values to GarlaVelActivity_MembersInjector and writes the other two through this class's static
 * inject methods. Those static methods can also be called on their own to set a single field, and
 * create does the same as the constructor.
 */
package mobi.garlavel.achievements.phone;

import co.milavia.bricks.rx.RxActivityResultManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.app.GarlaVelActivity_MembersInjector;
import mobi.garlavel.arch.view.state.activity.ActivityViewStatesHolderImpl;
import mobi.garlavel.gallery.items.ActivityResultManager;
import mobi.garlavel.main.menu.navigation.RootNavigationController;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AchievementsPhoneRequestActivity_MembersInjector implements MembersInjector<AchievementsPhoneRequestActivity> {
  // Each Provider is asked for a value on every injectMembers call, so whether two activities
  // share an instance depends on how the Provider itself is scoped, not on this class.
  private final Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider;

  private final Provider<RxActivityResultManager> rxActivityResultManagerProvider;

  private final Provider<RootNavigationController> rootNavigationControllerProvider;

  private final Provider<ActivityResultManager> activityResultManagerProvider;

  public AchievementsPhoneRequestActivity_MembersInjector(
      Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider,
      Provider<RxActivityResultManager> rxActivityResultManagerProvider,
      Provider<RootNavigationController> rootNavigationControllerProvider,
      Provider<ActivityResultManager> activityResultManagerProvider) {
    this.activityViewStatesHolderProvider = activityViewStatesHolderProvider;
    this.rxActivityResultManagerProvider = rxActivityResultManagerProvider;
    this.rootNavigationControllerProvider = rootNavigationControllerProvider;
    this.activityResultManagerProvider = activityResultManagerProvider;
  }

  // Builds a new injector on every call; nothing is cached here.
  public static MembersInjector<AchievementsPhoneRequestActivity> create(
      Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider,
      Provider<RxActivityResultManager> rxActivityResultManagerProvider,
      Provider<RootNavigationController> rootNavigationControllerProvider,
      Provider<ActivityResultManager> activityResultManagerProvider) {
    return new AchievementsPhoneRequestActivity_MembersInjector(activityViewStatesHolderProvider, rxActivityResultManagerProvider, rootNavigationControllerProvider, activityResultManagerProvider);
  }

  @Override
  public void injectMembers(AchievementsPhoneRequestActivity instance) {
    // The two fields inherited from the GarlaVelActivity side are set first, through its own
    // injector, before this class's fields.
    GarlaVelActivity_MembersInjector.injectMActivityViewStatesHolder(instance, activityViewStatesHolderProvider.get());
    GarlaVelActivity_MembersInjector.injectMRxActivityResultManager(instance, rxActivityResultManagerProvider.get());
    // Fields are assigned one at a time, so if a Provider's get throws, the fields before it stay
    // set and the ones after it are left untouched.
    injectRootNavigationController(instance, rootNavigationControllerProvider.get());
    injectActivityResultManager(instance, activityResultManagerProvider.get());
  }

  // The string names the field this method writes; keep it in step with the assignment below if
  // that field is renamed or moved.
  @InjectedFieldSignature("mobi.garlavel.achievements.phone.AchievementsPhoneRequestActivity.rootNavigationController")
  public static void injectRootNavigationController(
      AchievementsPhoneRequestActivity instance, RootNavigationController rootNavigationController) {
    // The field is assigned directly, not through a setter, so it must stay visible from this
    // package.
    instance.rootNavigationController = rootNavigationController;
  }

  @InjectedFieldSignature("mobi.garlavel.achievements.phone.AchievementsPhoneRequestActivity.activityResultManager")
  public static void injectActivityResultManager(
      AchievementsPhoneRequestActivity instance, ActivityResultManager activityResultManager) {
    instance.activityResultManager = activityResultManager;
  }
}
