/*
 * Dagger factory that builds a DoubleBackPressedController from a fragment and the explore main
 * page and recommended feed criteria, each taken from its own provider. create wraps the three
 * providers into a factory, and newInstance builds a controller directly from ready values. get()
 * keeps no instance, so every call asks all three providers again and constructs a new controller.
 */
package mobi.garlavel.util;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion;
import mobi.garlavel.search.explore.ExploreMainPageCriterion;

@DaggerGenerated
public final class DoubleBackPressedController_Factory implements Factory<DoubleBackPressedController> {
  private final Provider<Fragment> fragmentProvider;

  private final Provider<ExploreMainPageCriterion> exploreMainPageCriterionProvider;

  private final Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider;

  public DoubleBackPressedController_Factory(Provider<Fragment> fragmentProvider,
      Provider<ExploreMainPageCriterion> exploreMainPageCriterionProvider,
      Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider) {
    this.fragmentProvider = fragmentProvider;
    this.exploreMainPageCriterionProvider = exploreMainPageCriterionProvider;
    this.recommendedFeedCriterionProvider = recommendedFeedCriterionProvider;
  }

  @Override
  public DoubleBackPressedController get() {
    // Providers are queried in constructor-argument order, each once per call.
    return newInstance(fragmentProvider.get(), exploreMainPageCriterionProvider.get(), recommendedFeedCriterionProvider.get());
  }

  public static DoubleBackPressedController_Factory create(Provider<Fragment> fragmentProvider,
      Provider<ExploreMainPageCriterion> exploreMainPageCriterionProvider,
      Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider) {
    return new DoubleBackPressedController_Factory(fragmentProvider, exploreMainPageCriterionProvider, recommendedFeedCriterionProvider);
  }

  /**
   * The same construction path used by get(), for callers that already hold the dependencies.
   */
  public static DoubleBackPressedController newInstance(Fragment fragment,
      ExploreMainPageCriterion exploreMainPageCriterion,
      RecommendedFeedCriterion recommendedFeedCriterion) {
    return new DoubleBackPressedController(fragment, exploreMainPageCriterion, recommendedFeedCriterion);
  }
}
