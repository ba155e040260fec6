/*
 * Builds StudioScheduledPostEditActionPresenter from nine dependencies: an Activity, Gson, an
 * AlertDialogRxFactory, a PatchRepository, a ContentProgressDialogController, a
 * ProfileUpdateHelper, a StudioErrorConsumer, a StudioPublishViewModel and a
 * StudioRestrictionsController. Each is held as a Provider and read only when get() runs. Eight
 * are resolved eagerly at that moment, but the view model is passed as a Lazy and is fetched the
 * first time the presenter asks for it. The static create and newInstance methods repeat the same
 * wiring for callers that build the factory or the presenter by hand.
 */
package mobi.garlavel.studio.v2.publish.presenter;

import android.app.Activity;

import com.google.gson.Gson;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.arch.view.commons.ContentProgressDialogController;
import mobi.garlavel.dialog.AlertDialogRxFactory;
import mobi.garlavel.profile.ProfileUpdateHelper;
import mobi.garlavel.studio.publish.repository.PatchRepository;
import mobi.garlavel.studio.v2.main.controller.StudioRestrictionsController;
import mobi.garlavel.studio.v2.main.exceptions.StudioErrorConsumer;
import mobi.garlavel.studio.v2.publish.viewmodel.StudioPublishViewModel;

@DaggerGenerated
public final class StudioScheduledPostEditActionPresenter_Factory implements Factory<StudioScheduledPostEditActionPresenter> {
  private final Provider<Activity> activityProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AlertDialogRxFactory> dialogFactoryProvider;

  private final Provider<PatchRepository> repositoryProvider;

  private final Provider<ContentProgressDialogController> progressDialogControllerProvider;

  private final Provider<ProfileUpdateHelper> profileUpdateHelperProvider;

  private final Provider<StudioErrorConsumer> errorConsumerProvider;

  /**
   * Unlike the other providers, get() never reads this one directly; it only wraps it in a Lazy.
   */
  private final Provider<StudioPublishViewModel> viewModelProvider;

  private final Provider<StudioRestrictionsController> restrictionsControllerProvider;

  /**
   * The constructor only stores references, so creating the factory resolves none of the nine
   * dependencies.
   */
  public StudioScheduledPostEditActionPresenter_Factory(Provider<Activity> activityProvider,
      Provider<Gson> gsonProvider, Provider<AlertDialogRxFactory> dialogFactoryProvider,
      Provider<PatchRepository> repositoryProvider,
      Provider<ContentProgressDialogController> progressDialogControllerProvider,
      Provider<ProfileUpdateHelper> profileUpdateHelperProvider,
      Provider<StudioErrorConsumer> errorConsumerProvider,
      Provider<StudioPublishViewModel> viewModelProvider,
      Provider<StudioRestrictionsController> restrictionsControllerProvider) {
    this.activityProvider = activityProvider;
    this.gsonProvider = gsonProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.progressDialogControllerProvider = progressDialogControllerProvider;
    this.profileUpdateHelperProvider = profileUpdateHelperProvider;
    this.errorConsumerProvider = errorConsumerProvider;
    this.viewModelProvider = viewModelProvider;
    this.restrictionsControllerProvider = restrictionsControllerProvider;
  }

  @Override
  public StudioScheduledPostEditActionPresenter get() {
    // Providers are read left to right, so any work done while resolving them happens in that
    // order. The eighth slot takes the DoubleCheck Lazy, which defers viewModelProvider.get()
    // until the presenter's first Lazy.get() and then keeps returning that same value to this
    // presenter.
    return newInstance(activityProvider.get(), gsonProvider.get(), dialogFactoryProvider.get(), repositoryProvider.get(), progressDialogControllerProvider.get(), profileUpdateHelperProvider.get(), errorConsumerProvider.get(), DoubleCheck.lazy(viewModelProvider), restrictionsControllerProvider.get());
  }

  public static StudioScheduledPostEditActionPresenter_Factory create(
      Provider<Activity> activityProvider, Provider<Gson> gsonProvider,
      Provider<AlertDialogRxFactory> dialogFactoryProvider,
      Provider<PatchRepository> repositoryProvider,
      Provider<ContentProgressDialogController> progressDialogControllerProvider,
      Provider<ProfileUpdateHelper> profileUpdateHelperProvider,
      Provider<StudioErrorConsumer> errorConsumerProvider,
      Provider<StudioPublishViewModel> viewModelProvider,
      Provider<StudioRestrictionsController> restrictionsControllerProvider) {
    // Returns a new factory on every call, and nothing here caches it.
    return new StudioScheduledPostEditActionPresenter_Factory(activityProvider, gsonProvider, dialogFactoryProvider, repositoryProvider, progressDialogControllerProvider, profileUpdateHelperProvider, errorConsumerProvider, viewModelProvider, restrictionsControllerProvider);
  }

  /**
   * Every argument is an already-resolved value except the view model, which must still be a Lazy.
   * This lets a caller decide when, or whether, the view model is created.
   */
  public static StudioScheduledPostEditActionPresenter newInstance(Activity activity, Gson gson,
      AlertDialogRxFactory dialogFactory, PatchRepository repository,
      ContentProgressDialogController progressDialogController,
      ProfileUpdateHelper profileUpdateHelper, StudioErrorConsumer errorConsumer,
      Lazy<StudioPublishViewModel> viewModel,
      StudioRestrictionsController restrictionsController) {
    return new StudioScheduledPostEditActionPresenter(activity, gson, dialogFactory, repository, progressDialogController, profileUpdateHelper, errorConsumer, viewModel, restrictionsController);
  }
}
