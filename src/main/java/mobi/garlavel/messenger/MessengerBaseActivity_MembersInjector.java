/*
 * Dagger member injector for MessengerBaseActivity that fills nine fields in one injectMembers
 * call. Each field has its own Provider, kept from construction. On every call the injector asks
 * each provider once and hands the value to a static setter. Setters for the two base-class fields
 * live in GarlaVelActivity_MembersInjector. The other seven are declared here as public static, so
 * an injector for a subclass can call them the same way. Calls run in declaration order, base
 * class first.
 */
package mobi.garlavel.messenger;

import co.milavia.bricks.rx.RxActivityResultManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.KeyboardController;
import mobi.garlavel.ads.report.BannerAdReportController;
import mobi.garlavel.app.GarlaVelActivity_MembersInjector;
import mobi.garlavel.arch.view.state.activity.ActivityViewStatesHolderImpl;
import mobi.garlavel.gallery.items.ActivityResultManager;
import mobi.garlavel.main.ad.BannerAdController;
import mobi.garlavel.messenger.ui.MessengerNavigator;
import mobi.garlavel.messenger.ui.MessengerToolbarHelper;
import mobi.garlavel.messenger.ui.common.ActivityViewModelContainer;

/**
 * The first two providers feed fields declared in GarlaVelActivity; the other seven feed fields of
 * MessengerBaseActivity itself. The constructor and create take the providers in the same fixed
 * order as these fields.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessengerBaseActivity_MembersInjector implements MembersInjector<MessengerBaseActivity> {
  // Read only in injectMembers, where its value goes to the base activity's view-state holder
  // field.
  private final Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider;

  // RxActivityResultManager goes to an GarlaVelActivity field; ActivityResultManager, a separate
  // type below, goes to this activity.
  private final Provider<RxActivityResultManager> rxActivityResultManagerProvider;

  private final Provider<ActivityViewModelContainer> activityViewModelContainerProvider;

  private final Provider<MessengerToolbarHelper> messengerToolbarHelperProvider;

  private final Provider<MessengerNavigator> messengerNavigatorProvider;

  private final Provider<ActivityResultManager> activityResultManagerProvider;

  private final Provider<KeyboardController> keyboardControllerProvider;

  private final Provider<BannerAdReportController> bannerAdReportControllerProvider;

  private final Provider<BannerAdController> bannerAdControllerProvider;

  // Arguments are stored without checks. A null provider therefore only fails when injectMembers
  // calls get() on it.
  public MessengerBaseActivity_MembersInjector(
      Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider,
      Provider<RxActivityResultManager> rxActivityResultManagerProvider,
      Provider<ActivityViewModelContainer> activityViewModelContainerProvider,
      Provider<MessengerToolbarHelper> messengerToolbarHelperProvider,
      Provider<MessengerNavigator> messengerNavigatorProvider,
      Provider<ActivityResultManager> activityResultManagerProvider,
      Provider<KeyboardController> keyboardControllerProvider,
      Provider<BannerAdReportController> bannerAdReportControllerProvider,
      Provider<BannerAdController> bannerAdControllerProvider) {
    // The fields are final, so the providers cannot be replaced after construction; changing them
    // means building a new injector.
    this.activityViewStatesHolderProvider = activityViewStatesHolderProvider;
    this.rxActivityResultManagerProvider = rxActivityResultManagerProvider;
    this.activityViewModelContainerProvider = activityViewModelContainerProvider;
    this.messengerToolbarHelperProvider = messengerToolbarHelperProvider;
    this.messengerNavigatorProvider = messengerNavigatorProvider;
    this.activityResultManagerProvider = activityResultManagerProvider;
    this.keyboardControllerProvider = keyboardControllerProvider;
    this.bannerAdReportControllerProvider = bannerAdReportControllerProvider;
    this.bannerAdControllerProvider = bannerAdControllerProvider;
  }

  // Arguments are positional and must match the constructor's order. Adding a field means updating
  // the fields, the constructor, create and injectMembers together.
  public static MembersInjector<MessengerBaseActivity> create(
      Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider,
      Provider<RxActivityResultManager> rxActivityResultManagerProvider,
      Provider<ActivityViewModelContainer> activityViewModelContainerProvider,
      Provider<MessengerToolbarHelper> messengerToolbarHelperProvider,
      Provider<MessengerNavigator> messengerNavigatorProvider,
      Provider<ActivityResultManager> activityResultManagerProvider,
      Provider<KeyboardController> keyboardControllerProvider,
      Provider<BannerAdReportController> bannerAdReportControllerProvider,
      Provider<BannerAdController> bannerAdControllerProvider) {
    return new MessengerBaseActivity_MembersInjector(activityViewStatesHolderProvider, rxActivityResultManagerProvider, activityViewModelContainerProvider, messengerToolbarHelperProvider, messengerNavigatorProvider, activityResultManagerProvider, keyboardControllerProvider, bannerAdReportControllerProvider, bannerAdControllerProvider);
  }

  // Each get() happens here, once per activity instance. A scoped binding returns a shared object;
  // an unscoped one returns a new object. Setting the base fields first follows the
  // superclass-before-subclass order of member injection.
  @Override
  public void injectMembers(MessengerBaseActivity instance) {
    // These fields are declared in GarlaVelActivity and are set through that class's injector.
    GarlaVelActivity_MembersInjector.injectMActivityViewStatesHolder(instance, activityViewStatesHolderProvider.get());
    GarlaVelActivity_MembersInjector.injectMRxActivityResultManager(instance, rxActivityResultManagerProvider.get());
    // If a provider throws partway through, the fields already set keep their values and the rest
    // stay unset.
    injectMActivityViewModelContainer(instance, activityViewModelContainerProvider.get());
    injectMMessengerToolbarHelper(instance, messengerToolbarHelperProvider.get());
    injectMMessengerNavigator(instance, messengerNavigatorProvider.get());
    injectMActivityResultManager(instance, activityResultManagerProvider.get());
    injectMKeyboardController(instance, keyboardControllerProvider.get());
    injectMBannerAdReportController(instance, bannerAdReportControllerProvider.get());
    // This is the last setter; once it returns, all nine fields have been written.
    injectMBannerAdController(instance, bannerAdControllerProvider.get());
  }

  // A static setter that needs no injector instance; it writes one field and does nothing else.
  @InjectedFieldSignature("mobi.garlavel.messenger.MessengerBaseActivity.mActivityViewModelContainer")
  public static void injectMActivityViewModelContainer(MessengerBaseActivity instance,
      ActivityViewModelContainer mActivityViewModelContainer) {
    // Assigned directly, so the target field must not be private.
    instance.activityViewModelContainer = mActivityViewModelContainer;
  }

  @InjectedFieldSignature("mobi.garlavel.messenger.MessengerBaseActivity.mMessengerToolbarHelper")
  public static void injectMMessengerToolbarHelper(MessengerBaseActivity instance,
      MessengerToolbarHelper mMessengerToolbarHelper) {
    instance.messengerToolbarHelper = mMessengerToolbarHelper;
  }

  @InjectedFieldSignature("mobi.garlavel.messenger.MessengerBaseActivity.mMessengerNavigator")
  public static void injectMMessengerNavigator(MessengerBaseActivity instance,
      MessengerNavigator mMessengerNavigator) {
    instance.messengerNavigator = mMessengerNavigator;
  }

  @InjectedFieldSignature("mobi.garlavel.messenger.MessengerBaseActivity.mActivityResultManager")
  public static void injectMActivityResultManager(MessengerBaseActivity instance,
      ActivityResultManager mActivityResultManager) {
    instance.activityResultManager = mActivityResultManager;
  }

  @InjectedFieldSignature("mobi.garlavel.messenger.MessengerBaseActivity.mKeyboardController")
  public static void injectMKeyboardController(MessengerBaseActivity instance,
      KeyboardController mKeyboardController) {
    instance.keyboardController = mKeyboardController;
  }

  @InjectedFieldSignature("mobi.garlavel.messenger.MessengerBaseActivity.mBannerAdReportController")
  public static void injectMBannerAdReportController(MessengerBaseActivity instance,
      BannerAdReportController mBannerAdReportController) {
    instance.bannerAdReportController = mBannerAdReportController;
  }

  // Same pattern as the setters above: one field, one plain assignment, no validation.
  @InjectedFieldSignature("mobi.garlavel.messenger.MessengerBaseActivity.mBannerAdController")
  public static void injectMBannerAdController(MessengerBaseActivity instance,
      BannerAdController mBannerAdController) {
    instance.bannerAdController = mBannerAdController;
  }
}
