package mobi.garlavel.main.menu.regular;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.gallery.ab.NewSectionNamesCriterion;
import mobi.garlavel.gallery.collective.ab.HideCollectiveCriterion;
import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion;
import mobi.garlavel.map.GeoCriterion;
import mobi.garlavel.messenger2.NewChatCriterion;
import mobi.garlavel.messenger2.criterion.ChatEnabledCriterion;
import mobi.garlavel.search.explore.ExploreMainPageCriterion;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MenuItemsProvider_Factory implements Factory<MenuItemsProvider> {
  private final Provider<ExploreMenuCriterion> exploreMenuCriterionProvider;

  private final Provider<NewChatCriterion> newChatCriterionProvider;

  private final Provider<ChatEnabledCriterion> chatEnabledCriterionProvider;

  private final Provider<NewSectionNamesCriterion> newSectionNamesCriterionProvider;

  private final Provider<GeoCriterion> geoCriterionProvider;

  private final Provider<HideCollectiveCriterion> hideCollectiveCriterionProvider;

  private final Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider;

  private final Provider<ExploreMainPageCriterion> exploreMainPageCriterionProvider;

  public MenuItemsProvider_Factory(
      Provider<ExploreMenuCriterion> exploreMenuCriterionProvider,
      Provider<NewChatCriterion> newChatCriterionProvider,
      Provider<ChatEnabledCriterion> chatEnabledCriterionProvider,
      Provider<NewSectionNamesCriterion> newSectionNamesCriterionProvider,
      Provider<GeoCriterion> geoCriterionProvider,
      Provider<HideCollectiveCriterion> hideCollectiveCriterionProvider,
      Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider,
      Provider<ExploreMainPageCriterion> exploreMainPageCriterionProvider) {
    this.exploreMenuCriterionProvider = exploreMenuCriterionProvider;
    this.newChatCriterionProvider = newChatCriterionProvider;
    this.chatEnabledCriterionProvider = chatEnabledCriterionProvider;
    this.newSectionNamesCriterionProvider = newSectionNamesCriterionProvider;
    this.geoCriterionProvider = geoCriterionProvider;
    this.hideCollectiveCriterionProvider = hideCollectiveCriterionProvider;
    this.recommendedFeedCriterionProvider = recommendedFeedCriterionProvider;
    this.exploreMainPageCriterionProvider = exploreMainPageCriterionProvider;
  }

  @Override
  public MenuItemsProvider get() {
    return newInstance(exploreMenuCriterionProvider.get(), newChatCriterionProvider.get(), chatEnabledCriterionProvider.get(), newSectionNamesCriterionProvider.get(), geoCriterionProvider.get(), hideCollectiveCriterionProvider.get(), recommendedFeedCriterionProvider.get(), exploreMainPageCriterionProvider.get());
  }

  public static MenuItemsProvider_Factory create(
      Provider<ExploreMenuCriterion> exploreMenuCriterionProvider,
      Provider<NewChatCriterion> newChatCriterionProvider,
      Provider<ChatEnabledCriterion> chatEnabledCriterionProvider,
      Provider<NewSectionNamesCriterion> newSectionNamesCriterionProvider,
      Provider<GeoCriterion> geoCriterionProvider,
      Provider<HideCollectiveCriterion> hideCollectiveCriterionProvider,
      Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider,
      Provider<ExploreMainPageCriterion> exploreMainPageCriterionProvider) {
    return new MenuItemsProvider_Factory(exploreMenuCriterionProvider, newChatCriterionProvider, chatEnabledCriterionProvider, newSectionNamesCriterionProvider, geoCriterionProvider, hideCollectiveCriterionProvider, recommendedFeedCriterionProvider, exploreMainPageCriterionProvider);
  }

  public static MenuItemsProvider newInstance(ExploreMenuCriterion exploreMenuCriterion,
      NewChatCriterion newChatCriterion, ChatEnabledCriterion chatEnabledCriterion,
      NewSectionNamesCriterion newSectionNamesCriterion, GeoCriterion geoCriterion,
      HideCollectiveCriterion hideCollectiveCriterion,
      RecommendedFeedCriterion recommendedFeedCriterion,
      ExploreMainPageCriterion exploreMainPageCriterion) {
    return new MenuItemsProvider(exploreMenuCriterion, newChatCriterion, chatEnabledCriterion, newSectionNamesCriterion, geoCriterion, hideCollectiveCriterion, recommendedFeedCriterion, exploreMainPageCriterion);
  }
}
