/*
 * Builds RealContentViewedPositionController for Dagger from providers of the gallery analytics
 * view model, the pager scroll notifier and the experiments helper. Unlike the other two
 * dependencies, the view model is not resolved in get. It is wrapped with DoubleCheck.lazy, so the
 * controller receives a Lazy that looks up the view model on its first get and returns that same
 * instance afterwards.
 */
package mobi.garlavel.gallery.analytics;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.gallery.scroll.PagerScrollNotifier;

@DaggerGenerated
@SuppressWarnings("unchecked")
public final class RealContentViewedPositionController_Factory implements Factory<RealContentViewedPositionController> {
  private final Provider<GalleryAnalyticsViewModel> galleryAnalyticsViewModelProvider;

  private final Provider<PagerScrollNotifier> pagerScrollNotifierProvider;

  private final Provider<GarlaVelAppExperimentsHelper> garlaVelAppExperimentsHelperProvider;

  public RealContentViewedPositionController_Factory(
      Provider<GalleryAnalyticsViewModel> galleryAnalyticsViewModelProvider,
      Provider<PagerScrollNotifier> pagerScrollNotifierProvider,
      Provider<GarlaVelAppExperimentsHelper> garlaVelAppExperimentsHelperProvider) {
    this.galleryAnalyticsViewModelProvider = galleryAnalyticsViewModelProvider;
    this.pagerScrollNotifierProvider = pagerScrollNotifierProvider;
    this.garlaVelAppExperimentsHelperProvider = garlaVelAppExperimentsHelperProvider;
  }

  @Override
  public RealContentViewedPositionController get() {
    // A new Lazy is created on every get call, so the caching applies per controller instance; the
    // notifier and the experiments helper are resolved immediately.
    return newInstance(DoubleCheck.lazy(galleryAnalyticsViewModelProvider), pagerScrollNotifierProvider.get(), garlaVelAppExperimentsHelperProvider.get());
  }

  public static RealContentViewedPositionController_Factory create(
      Provider<GalleryAnalyticsViewModel> galleryAnalyticsViewModelProvider,
      Provider<PagerScrollNotifier> pagerScrollNotifierProvider,
      Provider<GarlaVelAppExperimentsHelper> garlaVelAppExperimentsHelperProvider) {
    return new RealContentViewedPositionController_Factory(galleryAnalyticsViewModelProvider, pagerScrollNotifierProvider, garlaVelAppExperimentsHelperProvider);
  }

  /**
   * Callers that build the controller directly must supply the view model as a Lazy themselves.
   */
  public static RealContentViewedPositionController newInstance(
      Lazy<GalleryAnalyticsViewModel> galleryAnalyticsViewModel,
      PagerScrollNotifier pagerScrollNotifier,
      GarlaVelAppExperimentsHelper garlaVelAppExperimentsHelper) {
    return new RealContentViewedPositionController(galleryAnalyticsViewModel, pagerScrollNotifier, garlaVelAppExperimentsHelper);
  }
}
