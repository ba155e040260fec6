/*
 * Performs Dagger field injection for PublishingDialogFragment. It holds three providers, and
 * injectMembers takes one value from each and writes it into the matching fragment field, in the
 * order hideCollectiveCriterion, rootMenuItemProvider, recommendedFeedCriterion. Each field is set
 * by its own static inject method, tagged with InjectedFieldSignature naming the target field. The
 * fields are assigned directly from this class in the same package, so they cannot be private in
 * the fragment.
 */
package mobi.garlavel.gallery_new.mono;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.gallery.collective.ab.HideCollectiveCriterion;
import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion;
import mobi.garlavel.gallery.recommended.RootMenuItemProvider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PublishingDialogFragment_MembersInjector implements MembersInjector<PublishingDialogFragment> {
  private final Provider<HideCollectiveCriterion> hideCollectiveCriterionProvider;

  private final Provider<RootMenuItemProvider> rootMenuItemProviderProvider;

  private final Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider;

  // Providers are only stored here; none is resolved until injectMembers runs.
  public PublishingDialogFragment_MembersInjector(
      Provider<HideCollectiveCriterion> hideCollectiveCriterionProvider,
      Provider<RootMenuItemProvider> rootMenuItemProviderProvider,
      Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider) {
    this.hideCollectiveCriterionProvider = hideCollectiveCriterionProvider;
    this.rootMenuItemProviderProvider = rootMenuItemProviderProvider;
    this.recommendedFeedCriterionProvider = recommendedFeedCriterionProvider;
  }

  public static MembersInjector<PublishingDialogFragment> create(
      Provider<HideCollectiveCriterion> hideCollectiveCriterionProvider,
      Provider<RootMenuItemProvider> rootMenuItemProviderProvider,
      Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider) {
    return new PublishingDialogFragment_MembersInjector(hideCollectiveCriterionProvider, rootMenuItemProviderProvider, recommendedFeedCriterionProvider);
  }

  @Override
  public void injectMembers(PublishingDialogFragment instance) {
    // Each call resolves every provider again, so injecting the same fragment twice overwrites all
    // three fields with whatever the providers return the second time.
    injectHideCollectiveCriterion(instance, hideCollectiveCriterionProvider.get());
    injectRootMenuItemProvider(instance, rootMenuItemProviderProvider.get());
    injectRecommendedFeedCriterion(instance, recommendedFeedCriterionProvider.get());
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.mono.PublishingDialogFragment.hideCollectiveCriterion")
  public static void injectHideCollectiveCriterion(PublishingDialogFragment instance,
      HideCollectiveCriterion hideCollectiveCriterion) {
    // A plain field write with no null check, so a null from the provider lands in the field as
    // null.
    instance.hideCollectiveCriterion = hideCollectiveCriterion;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.mono.PublishingDialogFragment.rootMenuItemProvider")
  public static void injectRootMenuItemProvider(PublishingDialogFragment instance,
      RootMenuItemProvider rootMenuItemProvider) {
    instance.rootMenuItemProvider = rootMenuItemProvider;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.mono.PublishingDialogFragment.recommendedFeedCriterion")
  public static void injectRecommendedFeedCriterion(PublishingDialogFragment instance,
      RecommendedFeedCriterion recommendedFeedCriterion) {
    instance.recommendedFeedCriterion = recommendedFeedCriterion;
  }
}
