/*
 * Builds RepublishContentController instances for a Dagger graph from seven providers, one per
 * constructor argument. The component gets the factory through create. Each get call asks every
 * provider for a value and hands the results, in constructor order, to newInstance, which calls
 * the constructor directly. Whether two controllers share a dependency depends on the scope behind
 * each provider, not on this class.
 */
package mobi.garlavel.social.share.actions.republish;

import co.milavia.bricks.rx.RxActivityResultManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.dialog.AlertDialogRxFactory;
import mobi.garlavel.gallery_new.auth.GalleryAuthCriterion;
import mobi.garlavel.gallery_new.auth.GalleryAuthNavigator;
import mobi.garlavel.gallery_new.lottie.GalleryLottieAnimator;
import mobi.garlavel.social.share.actions.viewmodel.SharingActionsViewModel;

@DaggerGenerated
public final class RepublishContentController_Factory implements Factory<RepublishContentController> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<GalleryAuthCriterion> criterionProvider;

  private final Provider<GalleryAuthNavigator> navigatorProvider;

  private final Provider<RxActivityResultManager> resultManagerProvider;

  private final Provider<GalleryLottieAnimator> lottieAnimatorProvider;

  private final Provider<AlertDialogRxFactory> alertDialogFactoryProvider;

  private final Provider<SharingActionsViewModel> viewModelProvider;

  /**
   * Only stores the providers and resolves none of them, so building the factory cannot fail on a
   * missing or failing dependency; that happens at get.
   */
  public RepublishContentController_Factory(Provider<Prefs> prefsProvider,
      Provider<GalleryAuthCriterion> criterionProvider,
      Provider<GalleryAuthNavigator> navigatorProvider,
      Provider<RxActivityResultManager> resultManagerProvider,
      Provider<GalleryLottieAnimator> lottieAnimatorProvider,
      Provider<AlertDialogRxFactory> alertDialogFactoryProvider,
      Provider<SharingActionsViewModel> viewModelProvider) {
    this.prefsProvider = prefsProvider;
    this.criterionProvider = criterionProvider;
    this.navigatorProvider = navigatorProvider;
    this.resultManagerProvider = resultManagerProvider;
    this.lottieAnimatorProvider = lottieAnimatorProvider;
    this.alertDialogFactoryProvider = alertDialogFactoryProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Static entry point with the same argument order as the constructor; it returns a new factory
   * on every call rather than a cached one.
   */
  public static RepublishContentController_Factory create(Provider<Prefs> prefsProvider,
      Provider<GalleryAuthCriterion> criterionProvider,
      Provider<GalleryAuthNavigator> navigatorProvider,
      Provider<RxActivityResultManager> resultManagerProvider,
      Provider<GalleryLottieAnimator> lottieAnimatorProvider,
      Provider<AlertDialogRxFactory> alertDialogFactoryProvider,
      Provider<SharingActionsViewModel> viewModelProvider) {
    return new RepublishContentController_Factory(prefsProvider, criterionProvider, navigatorProvider, resultManagerProvider, lottieAnimatorProvider, alertDialogFactoryProvider, viewModelProvider);
  }

  /**
   * Builds a controller from values already in hand, bypassing the providers; the parameters are
   * passed positionally, so their order has to match the controller constructor.
   */
  public static RepublishContentController newInstance(Prefs prefs,
      GalleryAuthCriterion criterion, GalleryAuthNavigator navigator,
      RxActivityResultManager resultManager, GalleryLottieAnimator lottieAnimator,
      AlertDialogRxFactory alertDialogFactory, SharingActionsViewModel viewModel) {
    return new RepublishContentController(prefs, criterion, navigator, resultManager, lottieAnimator, alertDialogFactory, viewModel);
  }

  @Override
  public RepublishContentController get() {
    // Providers are queried left to right on every call, so each get yields a new controller; if
    // any provider throws, the exception propagates and no controller is built.
    return newInstance(prefsProvider.get(), criterionProvider.get(), navigatorProvider.get(), resultManagerProvider.get(), lottieAnimatorProvider.get(), alertDialogFactoryProvider.get(), viewModelProvider.get());
  }
}
