/*
 * Supplies the RecyclerAdsSettings that govern how native ads are placed in the comments list.
 * get() takes the app experiments helper and the app features helper from their providers and
 * passes both to CommentsAdModule.provideSettingsForComments, routed through a static method that
 * rejects a null result.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.comments.nativeads.nativeplacer.RecyclerAdsSettings;

@DaggerGenerated
public final class CommentsAdModule_ProvideSettingsForCommentsFactory implements Factory<RecyclerAdsSettings> {
  private final CommentsAdModule module;

  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  private final Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider;

  public CommentsAdModule_ProvideSettingsForCommentsFactory(CommentsAdModule module,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider) {
    this.module = module;
    this.experimentsHelperProvider = experimentsHelperProvider;
    this.featuresHelperProvider = featuresHelperProvider;
  }

  @Override
  public RecyclerAdsSettings get() {
    // Both helpers are fetched on every call, experiments first and features second, and the
    // settings object is rebuilt each time, so any change the helpers report between calls can
    // show up in the next instance.
    return provideSettingsForComments(module, experimentsHelperProvider.get(), featuresHelperProvider.get());
  }

  public static CommentsAdModule_ProvideSettingsForCommentsFactory create(CommentsAdModule module,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider) {
    return new CommentsAdModule_ProvideSettingsForCommentsFactory(module, experimentsHelperProvider, featuresHelperProvider);
  }

  public static RecyclerAdsSettings provideSettingsForComments(CommentsAdModule instance,
      GarlaVelAppExperimentsHelper experimentsHelper, GarlaVelAppFeaturesHelper featuresHelper) {
    // A null settings object from the module raises a NullPointerException instead of reaching the
    // ad placer.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsForComments(experimentsHelper, featuresHelper));
  }
}
