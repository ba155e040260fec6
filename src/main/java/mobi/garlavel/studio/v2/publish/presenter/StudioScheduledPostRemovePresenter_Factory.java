/*
 * Builds StudioScheduledPostRemovePresenter from an Activity, a RemoveRepository, a
 * ContentProgressDialogController, a ProfileUpdateHelper and a StudioErrorConsumer. All five are
 * stored as providers, and get() resolves every one of them eagerly with no Lazy wrapping. As a
 * result, each dependency is created together with the presenter. The static create and
 * newInstance methods give the same wiring to callers outside the factory.
 */
package mobi.garlavel.studio.v2.publish.presenter;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.arch.view.commons.ContentProgressDialogController;
import mobi.garlavel.profile.ProfileUpdateHelper;
import mobi.garlavel.studio.publish.repository.RemoveRepository;
import mobi.garlavel.studio.v2.main.exceptions.StudioErrorConsumer;

@DaggerGenerated
public final class StudioScheduledPostRemovePresenter_Factory implements Factory<StudioScheduledPostRemovePresenter> {
  private final Provider<Activity> activityProvider;

  private final Provider<RemoveRepository> repositoryProvider;

  private final Provider<ContentProgressDialogController> progressDialogControllerProvider;

  private final Provider<ProfileUpdateHelper> profileUpdateHelperProvider;

  private final Provider<StudioErrorConsumer> errorConsumerProvider;

  /**
   * Only stores the providers; no dependency is resolved while the factory is being built.
   */
  public StudioScheduledPostRemovePresenter_Factory(Provider<Activity> activityProvider,
      Provider<RemoveRepository> repositoryProvider,
      Provider<ContentProgressDialogController> progressDialogControllerProvider,
      Provider<ProfileUpdateHelper> profileUpdateHelperProvider,
      Provider<StudioErrorConsumer> errorConsumerProvider) {
    this.activityProvider = activityProvider;
    this.repositoryProvider = repositoryProvider;
    this.progressDialogControllerProvider = progressDialogControllerProvider;
    this.profileUpdateHelperProvider = profileUpdateHelperProvider;
    this.errorConsumerProvider = errorConsumerProvider;
  }

  @Override
  public StudioScheduledPostRemovePresenter get() {
    // Each call asks all five providers for a value, in parameter order, and returns a new
    // presenter. If any provider throws, the whole call fails and no presenter is returned.
    return newInstance(activityProvider.get(), repositoryProvider.get(), progressDialogControllerProvider.get(), profileUpdateHelperProvider.get(), errorConsumerProvider.get());
  }

  public static StudioScheduledPostRemovePresenter_Factory create(
      Provider<Activity> activityProvider, Provider<RemoveRepository> repositoryProvider,
      Provider<ContentProgressDialogController> progressDialogControllerProvider,
      Provider<ProfileUpdateHelper> profileUpdateHelperProvider,
      Provider<StudioErrorConsumer> errorConsumerProvider) {
    return new StudioScheduledPostRemovePresenter_Factory(activityProvider, repositoryProvider, progressDialogControllerProvider, profileUpdateHelperProvider, errorConsumerProvider);
  }

  /**
   * A direct path to the constructor for callers that already hold the five values, with no
   * providers involved.
   */
  public static StudioScheduledPostRemovePresenter newInstance(Activity activity,
      RemoveRepository repository, ContentProgressDialogController progressDialogController,
      ProfileUpdateHelper profileUpdateHelper, StudioErrorConsumer errorConsumer) {
    return new StudioScheduledPostRemovePresenter(activity, repository, progressDialogController, profileUpdateHelper, errorConsumer);
  }
}
