/*
 * Builds StudioUploadInteractions from an Activity, a PublicationManager and a
 * StudioAnalyticsManager, each held as a provider. The providers are stored at construction and
 * read only when get() runs, so nothing is resolved until an instance is needed. newInstance is
 * the one place that calls the constructor, and it is shared by get() and by any caller that
 * already holds the three values.
 */
package mobi.garlavel.studio.v2.publish.interactions;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.studio.StudioAnalyticsManager;
import mobi.garlavel.studio.publish.PublicationManager;

@DaggerGenerated
public final class StudioUploadInteractions_Factory implements Factory<StudioUploadInteractions> {
  private final Provider<Activity> activityProvider;

  private final Provider<PublicationManager> publicationManagerProvider;

  private final Provider<StudioAnalyticsManager> analyticsManagerProvider;

  public StudioUploadInteractions_Factory(Provider<Activity> activityProvider,
      Provider<PublicationManager> publicationManagerProvider,
      Provider<StudioAnalyticsManager> analyticsManagerProvider) {
    this.activityProvider = activityProvider;
    this.publicationManagerProvider = publicationManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public StudioUploadInteractions get() {
    // Each call reads every provider once, in argument order, and returns a new
    // StudioUploadInteractions. Whether the three arguments are shared between calls depends on
    // how each provider scopes its values.
    return newInstance(activityProvider.get(), publicationManagerProvider.get(), analyticsManagerProvider.get());
  }

  public static StudioUploadInteractions_Factory create(Provider<Activity> activityProvider,
      Provider<PublicationManager> publicationManagerProvider,
      Provider<StudioAnalyticsManager> analyticsManagerProvider) {
    return new StudioUploadInteractions_Factory(activityProvider, publicationManagerProvider, analyticsManagerProvider);
  }

  public static StudioUploadInteractions newInstance(Activity activity,
      PublicationManager publicationManager, StudioAnalyticsManager analyticsManager) {
    return new StudioUploadInteractions(activity, publicationManager, analyticsManager);
  }
}
