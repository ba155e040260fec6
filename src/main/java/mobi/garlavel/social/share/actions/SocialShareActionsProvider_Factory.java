/*
 * Dagger factory that builds SocialShareActionsProvider from an image decorator, a
 * SocialShareActionFilter and the sharing-popup and reordered-popup criteria. get() resolves the
 * four providers and hands them to newInstance(). Nothing is cached here.
 */
package mobi.garlavel.social.share.actions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.social.share.actions.ab.ReorderedSharingPopupCriterion;
import mobi.garlavel.social.share.actions.ab.SharingPopupCriterion;
import mobi.garlavel.social.share.actions.utils.SocialActionsImageDecorator;

@DaggerGenerated
public final class SocialShareActionsProvider_Factory implements Factory<SocialShareActionsProvider> {
  private final Provider<SocialActionsImageDecorator> imageDecorator;

  /**
   * A Provider of the filter, so each get() here can also trigger building a filter. The popup
   * criteria are then requested once for the filter and again for this provider. Whether those are
   * the same objects depends on how the component scopes them.
   */
  private final Provider<SocialShareActionFilter> shareActionFilter;

  private final Provider<SharingPopupCriterion> sharingPopupCriterion;

  private final Provider<ReorderedSharingPopupCriterion> reorderedSharingPopupCriterion;

  public SocialShareActionsProvider_Factory(
      Provider<SocialActionsImageDecorator> imageDecorator,
      Provider<SocialShareActionFilter> shareActionFilter,
      Provider<SharingPopupCriterion> sharingPopupCriterion,
      Provider<ReorderedSharingPopupCriterion> reorderedSharingPopupCriterion) {
    this.imageDecorator = imageDecorator;
    this.shareActionFilter = shareActionFilter;
    this.sharingPopupCriterion = sharingPopupCriterion;
    this.reorderedSharingPopupCriterion = reorderedSharingPopupCriterion;
  }

  public static SocialShareActionsProvider_Factory create(
      Provider<SocialActionsImageDecorator> imageDecorator,
      Provider<SocialShareActionFilter> shareActionFilter,
      Provider<SharingPopupCriterion> sharingPopupCriterion,
      Provider<ReorderedSharingPopupCriterion> reorderedSharingPopupCriterion) {
    return new SocialShareActionsProvider_Factory(imageDecorator, shareActionFilter, sharingPopupCriterion, reorderedSharingPopupCriterion);
  }

  /**
   * Builds from the given instances with no Provider lookups. The caller decides which filter and
   * criteria the new provider shares with other objects.
   */
  public static SocialShareActionsProvider newInstance(
      SocialActionsImageDecorator imageDecorator, SocialShareActionFilter shareActionFilter,
      SharingPopupCriterion sharingPopupCriterion,
      ReorderedSharingPopupCriterion reorderedSharingPopupCriterion) {
    return new SocialShareActionsProvider(imageDecorator, shareActionFilter, sharingPopupCriterion, reorderedSharingPopupCriterion);
  }

  @Override
  public SocialShareActionsProvider get() {
    // The decorator is resolved first and the reordered criterion last. A failure in an earlier
    // provider leaves the later ones unasked.
    return newInstance(imageDecorator.get(), shareActionFilter.get(), sharingPopupCriterion.get(), reorderedSharingPopupCriterion.get());
  }
}
