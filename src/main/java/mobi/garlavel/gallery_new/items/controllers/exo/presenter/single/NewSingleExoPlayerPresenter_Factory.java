/*
 * Creates NewSingleExoPlayerPresenter objects from six providers. get() resolves five dependencies
 * at once but wraps the subtitles presenter provider in a Lazy via DoubleCheck.lazy, so that
 * dependency is not created until the presenter first asks for it. Each get() returns a new
 * presenter through newInstance.
 */
package mobi.garlavel.gallery_new.items.controllers.exo.presenter.single;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.analytics.system.player.PlayerWatcher;
import mobi.garlavel.gallery.items.controllers.exo.presenter.subtitles.SubtitlesExoPlayerPresenter;
import mobi.garlavel.gallery.items.exoplayer.MergeMediaSourceFactory;
import mobi.garlavel.gallery_new.items.controllers.exo.view.provider.NewMultipleExoPlayerViewProvider;
import mobi.garlavel.gallery_new.items.touch.ZoomEventsDispatcher;

@DaggerGenerated
public final class NewSingleExoPlayerPresenter_Factory implements Factory<NewSingleExoPlayerPresenter> {
  private final Provider<MergeMediaSourceFactory> mergeMediaSourceFactoryProvider;

  private final Provider<PlayerWatcher> playerWatcherProvider;

  /**
   * Kept as a provider rather than resolved, because get() turns it into a Lazy instead of calling
   * get() on it.
   */
  private final Provider<SubtitlesExoPlayerPresenter> subtitlesPresenterProvider;

  private final Provider<NewSinglePlayerHolder> playerHolderProvider;

  private final Provider<NewMultipleExoPlayerViewProvider> viewProviderProvider;

  private final Provider<ZoomEventsDispatcher> zoomEventsDispatcherProvider;

  /**
   * Only stores the six providers; no dependency is created until get() runs.
   */
  public NewSingleExoPlayerPresenter_Factory(
      Provider<MergeMediaSourceFactory> mergeMediaSourceFactoryProvider,
      Provider<PlayerWatcher> playerWatcherProvider,
      Provider<SubtitlesExoPlayerPresenter> subtitlesPresenterProvider,
      Provider<NewSinglePlayerHolder> playerHolderProvider,
      Provider<NewMultipleExoPlayerViewProvider> viewProviderProvider,
      Provider<ZoomEventsDispatcher> zoomEventsDispatcherProvider) {
    this.mergeMediaSourceFactoryProvider = mergeMediaSourceFactoryProvider;
    this.playerWatcherProvider = playerWatcherProvider;
    this.subtitlesPresenterProvider = subtitlesPresenterProvider;
    this.playerHolderProvider = playerHolderProvider;
    this.viewProviderProvider = viewProviderProvider;
    this.zoomEventsDispatcherProvider = zoomEventsDispatcherProvider;
  }

  @Override
  public NewSingleExoPlayerPresenter get() {
    // DoubleCheck.lazy makes a new Lazy on each call; its first get() calls the provider, and
    // later calls return the cached value, guarded by double-checked locking. Each presenter
    // therefore gets its own Lazy, so two presenters can end up with separate subtitles presenters
    // unless the provider returns a shared one.
    return newInstance(mergeMediaSourceFactoryProvider.get(), playerWatcherProvider.get(), DoubleCheck.lazy(subtitlesPresenterProvider), playerHolderProvider.get(), viewProviderProvider.get(), zoomEventsDispatcherProvider.get());
  }

  public static NewSingleExoPlayerPresenter_Factory create(
      Provider<MergeMediaSourceFactory> mergeMediaSourceFactoryProvider,
      Provider<PlayerWatcher> playerWatcherProvider,
      Provider<SubtitlesExoPlayerPresenter> subtitlesPresenterProvider,
      Provider<NewSinglePlayerHolder> playerHolderProvider,
      Provider<NewMultipleExoPlayerViewProvider> viewProviderProvider,
      Provider<ZoomEventsDispatcher> zoomEventsDispatcherProvider) {
    return new NewSingleExoPlayerPresenter_Factory(mergeMediaSourceFactoryProvider, playerWatcherProvider, subtitlesPresenterProvider, playerHolderProvider, viewProviderProvider, zoomEventsDispatcherProvider);
  }

  /**
   * Takes the subtitles presenter already wrapped in a Lazy, so a caller that bypasses get() must
   * supply its own Lazy rather than a plain instance.
   */
  public static NewSingleExoPlayerPresenter newInstance(
      MergeMediaSourceFactory mergeMediaSourceFactory, PlayerWatcher playerWatcher,
      Lazy<SubtitlesExoPlayerPresenter> subtitlesPresenter, NewSinglePlayerHolder playerHolder,
      NewMultipleExoPlayerViewProvider viewProvider, ZoomEventsDispatcher zoomEventsDispatcher) {
    return new NewSingleExoPlayerPresenter(mergeMediaSourceFactory, playerWatcher, subtitlesPresenter, playerHolder, viewProvider, zoomEventsDispatcher);
  }
}
