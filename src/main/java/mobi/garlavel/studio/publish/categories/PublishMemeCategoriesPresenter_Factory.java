/*
 * Builds publish meme categories presenters from seven providers. get asks six providers for
 * values right away and wraps the view model provider in a memoizing Lazy. It then passes
 * everything to newInstance, which calls the presenter constructor. Each get call returns a new
 * presenter.
 */
package mobi.garlavel.studio.publish.categories;

import android.app.Activity;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.KeyboardController;
import mobi.garlavel.studio.StudioAnalyticsManager;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PublishMemeCategoriesPresenter_Factory implements Factory<PublishMemeCategoriesPresenter> {
  // There is one provider per constructor argument of the presenter, kept in the same order as
  // that constructor's parameters.
  private final Provider<PublishMemeCategoriesAdapter.Factory> adapterFactoryProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<StudioAnalyticsManager> analyticsManagerProvider;

  private final Provider<KeyboardController> keyboardControllerProvider;

  private final Provider<PublishMemeCriterion> criterionProvider;

  private final Provider<PublishMemeCategoriesRepository> repositoryProvider;

  private final Provider<PublishMemeCategoriesViewModel> viewModelProvider;

  public PublishMemeCategoriesPresenter_Factory(
      Provider<PublishMemeCategoriesAdapter.Factory> adapterFactoryProvider,
      Provider<Activity> activityProvider,
      Provider<StudioAnalyticsManager> analyticsManagerProvider,
      Provider<KeyboardController> keyboardControllerProvider,
      Provider<PublishMemeCriterion> criterionProvider,
      Provider<PublishMemeCategoriesRepository> repositoryProvider,
      Provider<PublishMemeCategoriesViewModel> viewModelProvider) {
    this.adapterFactoryProvider = adapterFactoryProvider;
    this.activityProvider = activityProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.keyboardControllerProvider = keyboardControllerProvider;
    this.criterionProvider = criterionProvider;
    this.repositoryProvider = repositoryProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public PublishMemeCategoriesPresenter get() {
    // DoubleCheck.lazy defers the view model: its provider is not called until the presenter first
    // asks the Lazy for it, and later requests return that same instance. The other six values are
    // obtained before the presenter is constructed.
    return newInstance(adapterFactoryProvider.get(), activityProvider.get(), analyticsManagerProvider.get(), keyboardControllerProvider.get(), criterionProvider.get(), repositoryProvider.get(), DoubleCheck.lazy(viewModelProvider));
  }

  // Returns a new factory each time. It stores the providers and calls none of them.
  public static PublishMemeCategoriesPresenter_Factory create(
      Provider<PublishMemeCategoriesAdapter.Factory> adapterFactoryProvider,
      Provider<Activity> activityProvider,
      Provider<StudioAnalyticsManager> analyticsManagerProvider,
      Provider<KeyboardController> keyboardControllerProvider,
      Provider<PublishMemeCriterion> criterionProvider,
      Provider<PublishMemeCategoriesRepository> repositoryProvider,
      Provider<PublishMemeCategoriesViewModel> viewModelProvider) {
    return new PublishMemeCategoriesPresenter_Factory(adapterFactoryProvider, activityProvider, analyticsManagerProvider, keyboardControllerProvider, criterionProvider, repositoryProvider, viewModelProvider);
  }

  // Creates a presenter from ready values, bypassing the providers. The caller must already have
  // wrapped the view model in a Lazy.
  public static PublishMemeCategoriesPresenter newInstance(
      PublishMemeCategoriesAdapter.Factory adapterFactory,
      Activity activity,
      StudioAnalyticsManager analyticsManager,
      KeyboardController keyboardController,
      PublishMemeCriterion criterion,
      PublishMemeCategoriesRepository repository,
      Lazy<PublishMemeCategoriesViewModel> viewModel) {
    // Passes the arguments through unchanged, in constructor order.
    return new PublishMemeCategoriesPresenter(adapterFactory, activity, analyticsManager, keyboardController, criterion, repository, viewModel);
  }
}
