/*
 * Dagger factory for the boolean qualified as featuredCollectiveTabFeaturedFragmentCriterion. get
 * pulls the current fragment and criterion from their providers and forwards them, with the
 * module, through the static helper to
 * ToolbarFragmentModule.featuredCollectiveTabFeaturedFragmentCriterion. No caching happens in this
 * class.
 */
package mobi.garlavel.di.ab;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.gallery.ab.FeaturedCollectiveTabsInMenuCriterion;

@DaggerGenerated
public final class ToolbarFragmentModule_ProvideFeaturedCollectiveTabFeaturedFragmentCriterionFactory implements Factory<Boolean> {
  private final ToolbarFragmentModule module;

  /**
   * Both providers are called on every get, the fragment first and then the criterion.
   */
  private final Provider<Fragment> fragmentProvider;

  private final Provider<FeaturedCollectiveTabsInMenuCriterion> featuredCollectiveTabsInMenuCriterionProvider;

  public ToolbarFragmentModule_ProvideFeaturedCollectiveTabFeaturedFragmentCriterionFactory(
      ToolbarFragmentModule module, Provider<Fragment> fragmentProvider,
      Provider<FeaturedCollectiveTabsInMenuCriterion> featuredCollectiveTabsInMenuCriterionProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.featuredCollectiveTabsInMenuCriterionProvider = featuredCollectiveTabsInMenuCriterionProvider;
  }

  @Override
  public Boolean get() {
    // The primitive result is autoboxed to Boolean to satisfy Factory<Boolean>.
    return provideFeaturedCollectiveTabFeaturedFragmentCriterion(module, fragmentProvider.get(), featuredCollectiveTabsInMenuCriterionProvider.get());
  }

  public static ToolbarFragmentModule_ProvideFeaturedCollectiveTabFeaturedFragmentCriterionFactory create(
      ToolbarFragmentModule module, Provider<Fragment> fragmentProvider,
      Provider<FeaturedCollectiveTabsInMenuCriterion> featuredCollectiveTabsInMenuCriterionProvider) {
    return new ToolbarFragmentModule_ProvideFeaturedCollectiveTabFeaturedFragmentCriterionFactory(module, fragmentProvider, featuredCollectiveTabsInMenuCriterionProvider);
  }

  /**
   * Static entry point that skips the providers, for callers that already hold the module and both
   * arguments.
   */
  public static boolean provideFeaturedCollectiveTabFeaturedFragmentCriterion(
      ToolbarFragmentModule instance, Fragment fragment,
      FeaturedCollectiveTabsInMenuCriterion featuredCollectiveTabsInMenuCriterion) {
    return instance.featuredCollectiveTabFeaturedFragmentCriterion(fragment, featuredCollectiveTabsInMenuCriterion);
  }
}
