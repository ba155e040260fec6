/*
 * Adapts FragmentModule.provideTrendingCommentsExperimentBinder to a Factory. get() resolves the
 * experiments helper eagerly but passes the fragment provider through DoubleCheck.lazy, so the
 * fragment is fetched only when the module picks the thumb binder. The static method applies the
 * non-null check to the module's result.
 */
package mobi.garlavel.di.module;

import androidx.fragment.app.Fragment;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.gallery.items.elements.trandingcomments.TrendingCommentsExperimentBinder;

@DaggerGenerated
public final class FragmentModule_ProvideTrendingCommentsExperimentBinderFactory implements Factory<TrendingCommentsExperimentBinder> {
  private final FragmentModule module;

  private final Provider<Fragment> fragmentProvider;

  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  public FragmentModule_ProvideTrendingCommentsExperimentBinderFactory(FragmentModule module,
      Provider<Fragment> fragmentProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.experimentsHelperProvider = experimentsHelperProvider;
  }

  @Override
  public TrendingCommentsExperimentBinder get() {
    // A new Lazy per call: within one get(), repeated Lazy.get() calls return the first fragment
    // fetched, but nothing carries over to the next get().
    return provideTrendingCommentsExperimentBinder(module, DoubleCheck.lazy(fragmentProvider), experimentsHelperProvider.get());
  }

  public static FragmentModule_ProvideTrendingCommentsExperimentBinderFactory create(
      FragmentModule module, Provider<Fragment> fragmentProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    return new FragmentModule_ProvideTrendingCommentsExperimentBinderFactory(module, fragmentProvider, experimentsHelperProvider);
  }

  public static TrendingCommentsExperimentBinder provideTrendingCommentsExperimentBinder(
      FragmentModule module, Lazy<Fragment> fragmentLazy,
      GarlaVelAppExperimentsHelper experimentsHelper) {
    return Preconditions.checkNotNullFromProvides(module.provideTrendingCommentsExperimentBinder(fragmentLazy, experimentsHelper));
  }
}
