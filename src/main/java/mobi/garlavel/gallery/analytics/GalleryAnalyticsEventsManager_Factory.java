/*
 * Builds GalleryAnalyticsEventsManager for Dagger from five providers of its collaborators. The
 * constructor and create only store the providers. get resolves each provider and passes the
 * results to newInstance, the only place that calls the manager's constructor. The factory keeps
 * no instance, so every get call constructs a new manager.
 */
package mobi.garlavel.gallery.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import mobi.garlavel.analytics.inner.InnerAnalytic;
import mobi.garlavel.app.controllers.SoundController;
import mobi.garlavel.app.controllers.SubtitlesController;
import mobi.garlavel.gallery.TrackingValueProvider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GalleryAnalyticsEventsManager_Factory implements Factory<GalleryAnalyticsEventsManager> {
  private final javax.inject.Provider<InnerAnalytic> innerAnalyticProvider;

  private final javax.inject.Provider<SoundController> soundControllerProvider;

  private final javax.inject.Provider<ContentViewedPositionController> contentViewedPositionControllerProvider;

  // Despite its name, this field is a provider of TrackingValueProvider, and get resolves it like
  // the others.
  private final javax.inject.Provider<TrackingValueProvider> trackingValueProvider;

  private final javax.inject.Provider<SubtitlesController> subtitlesControllerProvider;

  // Parameter order matches the manager's constructor, so get and newInstance can pass values
  // straight through.
  public GalleryAnalyticsEventsManager_Factory(
      javax.inject.Provider<InnerAnalytic> innerAnalyticProvider,
      javax.inject.Provider<SoundController> soundControllerProvider,
      javax.inject.Provider<ContentViewedPositionController> contentViewedPositionControllerProvider,
      javax.inject.Provider<TrackingValueProvider> trackingValueProvider,
      javax.inject.Provider<SubtitlesController> subtitlesControllerProvider) {
    this.innerAnalyticProvider = innerAnalyticProvider;
    this.soundControllerProvider = soundControllerProvider;
    this.contentViewedPositionControllerProvider = contentViewedPositionControllerProvider;
    this.trackingValueProvider = trackingValueProvider;
    this.subtitlesControllerProvider = subtitlesControllerProvider;
  }

  @Override
  public GalleryAnalyticsEventsManager get() {
    // Each call resolves the five providers in constructor order and constructs a new manager; a
    // failure in any provider propagates before construction.
    return newInstance(innerAnalyticProvider.get(), soundControllerProvider.get(), contentViewedPositionControllerProvider.get(), trackingValueProvider.get(), subtitlesControllerProvider.get());
  }

  public static GalleryAnalyticsEventsManager_Factory create(
      javax.inject.Provider<InnerAnalytic> innerAnalyticProvider,
      javax.inject.Provider<SoundController> soundControllerProvider,
      javax.inject.Provider<ContentViewedPositionController> contentViewedPositionControllerProvider,
      javax.inject.Provider<TrackingValueProvider> trackingValueProvider,
      javax.inject.Provider<SubtitlesController> subtitlesControllerProvider) {
    return new GalleryAnalyticsEventsManager_Factory(innerAnalyticProvider, soundControllerProvider, contentViewedPositionControllerProvider, trackingValueProvider, subtitlesControllerProvider);
  }

  // Builds the manager directly from already-resolved collaborators, skipping the providers.
  public static GalleryAnalyticsEventsManager newInstance(InnerAnalytic innerAnalytic,
      SoundController soundController,
      ContentViewedPositionController contentViewedPositionController,
      TrackingValueProvider trackingValueProvider, SubtitlesController subtitlesController) {
    return new GalleryAnalyticsEventsManager(innerAnalytic, soundController, contentViewedPositionController, trackingValueProvider, subtitlesController);
  }
}
