/*
 * Dagger-generated factory for WorkRunner that keeps one provider per constructor argument. create
 * wraps the providers, get resolves all six and forwards them to newInstance, and newInstance
 * calls the WorkRunner constructor. Each get therefore builds a new WorkRunner, while whether the
 * resolved dependencies are shared depends on the bindings behind the providers.
 */
package mobi.garlavel.jobs.runner;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.analytics.AnalyticsDataTransmitter;
import mobi.garlavel.app.features.criterion.WorkManagerFeaturesCriterion;
import mobi.garlavel.app.installation.AppInstallationManager;
import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;

@DaggerGenerated
public final class WorkRunner_Factory implements Factory<WorkRunner> {
  private final Provider<Context> contextProvider;

  /**
   * This provider supplies the constructor's analyticsDataTransmitter argument, even though the
   * field has a shorter name.
   */
  private final Provider<AnalyticsDataTransmitter> analyticsTransmitterProvider;

  private final Provider<WorkManagerFeaturesCriterion> featuresCriterionProvider;

  private final Provider<AppInstallationManager> installationManagerProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider;

  public WorkRunner_Factory(Provider<Context> contextProvider,
      Provider<AnalyticsDataTransmitter> analyticsTransmitterProvider,
      Provider<WorkManagerFeaturesCriterion> featuresCriterionProvider,
      Provider<AppInstallationManager> installationManagerProvider, Provider<Prefs> prefsProvider,
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider) {
    this.contextProvider = contextProvider;
    this.analyticsTransmitterProvider = analyticsTransmitterProvider;
    this.featuresCriterionProvider = featuresCriterionProvider;
    this.installationManagerProvider = installationManagerProvider;
    this.prefsProvider = prefsProvider;
    this.featuresHelperProvider = featuresHelperProvider;
  }

  @Override
  public WorkRunner get() {
    // Arguments follow the WorkRunner constructor order: context, transmitter, criterion,
    // installation manager, prefs and helper. This differs from WorkRunner's field order, so any
    // reordering of that constructor must be matched here.
    return newInstance(contextProvider.get(), analyticsTransmitterProvider.get(), featuresCriterionProvider.get(), installationManagerProvider.get(), prefsProvider.get(), featuresHelperProvider.get());
  }

  public static WorkRunner_Factory create(Provider<Context> contextProvider,
      Provider<AnalyticsDataTransmitter> analyticsTransmitterProvider,
      Provider<WorkManagerFeaturesCriterion> featuresCriterionProvider,
      Provider<AppInstallationManager> installationManagerProvider, Provider<Prefs> prefsProvider,
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider) {
    return new WorkRunner_Factory(contextProvider, analyticsTransmitterProvider, featuresCriterionProvider, installationManagerProvider, prefsProvider, featuresHelperProvider);
  }

  /**
   * Builds a WorkRunner from values the caller already holds, without going through providers.
   */
  public static WorkRunner newInstance(Context context,
      AnalyticsDataTransmitter analyticsDataTransmitter,
      WorkManagerFeaturesCriterion featuresCriterion, AppInstallationManager installationManager,
      Prefs prefs, GarlaVelAppFeaturesHelper featuresHelper) {
    return new WorkRunner(context, analyticsDataTransmitter, featuresCriterion, installationManager, prefs, featuresHelper);
  }
}
