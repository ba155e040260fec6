/*
 * Supplies ExperimentAppIconOnBoardingController objects for Dagger. On each get(), three
 * dependencies are resolved: the app-icon view model, the onboarding actions holder and the
 * interstitial-on-start manager. The providers for the old and new onboarding view controllers are
 * passed through unresolved. This lets the controller decide later whether and when to obtain
 * either view controller, so creating the controller builds neither of them.
 */
package mobi.garlavel.app.icon.controller;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.app.icon.AppIconViewModel;
import mobi.garlavel.app.icon.view.actions.AppIconOnBoardingActionsHolder;
import mobi.garlavel.app.icon.view.controllers.NewAppIconOnBoardingViewController;
import mobi.garlavel.app.icon.view.controllers.OldAppIconOnBoardingViewController;
import mobi.garlavel.interstitial.InterstitialOnStartManager;

@DaggerGenerated
public final class ExperimentAppIconOnBoardingController_Factory implements Factory<ExperimentAppIconOnBoardingController> {
  private final Provider<AppIconViewModel> appIconViewModel;

  private final Provider<AppIconOnBoardingActionsHolder> appIconOnBoardingActionsHolder;

  private final Provider<InterstitialOnStartManager> interstitialOnStartManager;

  private final Provider<OldAppIconOnBoardingViewController> oldViewController;

  private final Provider<NewAppIconOnBoardingViewController> newViewController;

  /**
   * Only stores the five providers and resolves none of them here.
   */
  public ExperimentAppIconOnBoardingController_Factory(
      Provider<AppIconViewModel> appIconViewModel,
      Provider<AppIconOnBoardingActionsHolder> appIconOnBoardingActionsHolder,
      Provider<InterstitialOnStartManager> interstitialOnStartManager,
      Provider<OldAppIconOnBoardingViewController> oldViewController,
      Provider<NewAppIconOnBoardingViewController> newViewController) {
    this.appIconViewModel = appIconViewModel;
    this.appIconOnBoardingActionsHolder = appIconOnBoardingActionsHolder;
    this.interstitialOnStartManager = interstitialOnStartManager;
    this.oldViewController = oldViewController;
    this.newViewController = newViewController;
  }

  @Override
  public ExperimentAppIconOnBoardingController get() {
    // The last two arguments are the providers themselves, not the results of get(). Resolving
    // them here would require a different controller constructor and would build both view
    // controllers eagerly, even though at most one may be needed.
    return newInstance(appIconViewModel.get(), appIconOnBoardingActionsHolder.get(), interstitialOnStartManager.get(), oldViewController, newViewController);
  }

  public static ExperimentAppIconOnBoardingController_Factory create(
      Provider<AppIconViewModel> appIconViewModel,
      Provider<AppIconOnBoardingActionsHolder> appIconOnBoardingActionsHolder,
      Provider<InterstitialOnStartManager> interstitialOnStartManager,
      Provider<OldAppIconOnBoardingViewController> oldViewController,
      Provider<NewAppIconOnBoardingViewController> newViewController) {
    return new ExperimentAppIconOnBoardingController_Factory(appIconViewModel, appIconOnBoardingActionsHolder, interstitialOnStartManager, oldViewController, newViewController);
  }

  /**
   * Takes resolved values for the first three dependencies but providers for the two view
   * controllers. Direct callers must therefore still supply providers for those two.
   */
  public static ExperimentAppIconOnBoardingController newInstance(AppIconViewModel appIconViewModel,
      AppIconOnBoardingActionsHolder appIconOnBoardingActionsHolder,
      InterstitialOnStartManager interstitialOnStartManager,
      Provider<OldAppIconOnBoardingViewController> oldViewController,
      Provider<NewAppIconOnBoardingViewController> newViewController) {
    return new ExperimentAppIconOnBoardingController(appIconViewModel, appIconOnBoardingActionsHolder, interstitialOnStartManager, oldViewController, newViewController);
  }
}
