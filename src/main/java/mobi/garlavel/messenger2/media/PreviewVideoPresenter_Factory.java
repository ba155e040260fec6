/*
 * Dagger factory for PreviewVideoPresenter, whose constructor needs a root navigation controller,
 * an Activity, an AudioController and an ExoPlayerFactory. create and the constructor keep one
 * provider for each dependency. Each get call resolves all four providers in constructor-argument
 * order and passes the results to newInstance, which calls the presenter constructor. Nothing is
 * cached, so every get call yields a new presenter built from freshly fetched dependencies.
 */
package mobi.garlavel.messenger2.media;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.audio.AudioController;
import mobi.garlavel.gallery.items.exoplayer.ExoPlayerFactory;
import mobi.garlavel.main.menu.navigation.RootNavigationController;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreviewVideoPresenter_Factory implements Factory<PreviewVideoPresenter> {
  private final Provider<RootNavigationController> rootNavigationControllerProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<AudioController> audioControllerProvider;

  private final Provider<ExoPlayerFactory> exoPlayerFactoryProvider;

  public PreviewVideoPresenter_Factory(
      Provider<RootNavigationController> rootNavigationControllerProvider,
      Provider<Activity> activityProvider, Provider<AudioController> audioControllerProvider,
      Provider<ExoPlayerFactory> exoPlayerFactoryProvider) {
    this.rootNavigationControllerProvider = rootNavigationControllerProvider;
    this.activityProvider = activityProvider;
    this.audioControllerProvider = audioControllerProvider;
    this.exoPlayerFactoryProvider = exoPlayerFactoryProvider;
  }

  @Override
  public PreviewVideoPresenter get() {
    // The provider calls run left to right, in the same order as the constructor's parameters.
    return newInstance(rootNavigationControllerProvider.get(), activityProvider.get(), audioControllerProvider.get(), exoPlayerFactoryProvider.get());
  }

  public static PreviewVideoPresenter_Factory create(
      Provider<RootNavigationController> rootNavigationControllerProvider,
      Provider<Activity> activityProvider, Provider<AudioController> audioControllerProvider,
      Provider<ExoPlayerFactory> exoPlayerFactoryProvider) {
    return new PreviewVideoPresenter_Factory(rootNavigationControllerProvider, activityProvider, audioControllerProvider, exoPlayerFactoryProvider);
  }

  // newInstance is public and static, so callers that already hold the four dependencies can build
  // a presenter without any providers.
  public static PreviewVideoPresenter newInstance(
      RootNavigationController rootNavigationController, Activity activity,
      AudioController audioController, ExoPlayerFactory exoPlayerFactory) {
    return new PreviewVideoPresenter(rootNavigationController, activity, audioController, exoPlayerFactory);
  }
}
