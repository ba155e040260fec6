/*
 * Dagger factory that builds SocialShareActionFilter from the sharing-popup, Snapchat-sharing and
 * reordered-popup criteria plus an Android Context. Providers are stored at construction and
 * resolved only inside get(), which passes them in that order to newInstance(). No filter is
 * cached here.
 */
package mobi.garlavel.social.share.actions;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.social.share.actions.ab.ReorderedSharingPopupCriterion;
import mobi.garlavel.social.share.actions.ab.SharingPopupCriterion;
import mobi.garlavel.social.share.actions.snapchat.SnapchatSharingCriterion;

@DaggerGenerated
public final class SocialShareActionFilter_Factory implements Factory<SocialShareActionFilter> {
  private final Provider<SharingPopupCriterion> sharingPopupCriterion;

  private final Provider<SnapchatSharingCriterion> snapchatSharingCriterion;

  private final Provider<ReorderedSharingPopupCriterion> reorderedSharingPopupCriterion;

  /**
   * Which Context this is, application or activity, is decided by the component binding, not here.
   * It is handed to the filter unchanged.
   */
  private final Provider<Context> context;

  public SocialShareActionFilter_Factory(Provider<SharingPopupCriterion> sharingPopupCriterion,
      Provider<SnapchatSharingCriterion> snapchatSharingCriterion,
      Provider<ReorderedSharingPopupCriterion> reorderedSharingPopupCriterion,
      Provider<Context> context) {
    this.sharingPopupCriterion = sharingPopupCriterion;
    this.snapchatSharingCriterion = snapchatSharingCriterion;
    this.reorderedSharingPopupCriterion = reorderedSharingPopupCriterion;
    this.context = context;
  }

  public static SocialShareActionFilter_Factory create(
      Provider<SharingPopupCriterion> sharingPopupCriterion,
      Provider<SnapchatSharingCriterion> snapchatSharingCriterion,
      Provider<ReorderedSharingPopupCriterion> reorderedSharingPopupCriterion,
      Provider<Context> context) {
    return new SocialShareActionFilter_Factory(sharingPopupCriterion, snapchatSharingCriterion, reorderedSharingPopupCriterion, context);
  }

  public static SocialShareActionFilter newInstance(SharingPopupCriterion sharingPopupCriterion,
      SnapchatSharingCriterion snapchatSharingCriterion,
      ReorderedSharingPopupCriterion reorderedSharingPopupCriterion, Context context) {
    return new SocialShareActionFilter(sharingPopupCriterion, snapchatSharingCriterion, reorderedSharingPopupCriterion, context);
  }

  @Override
  public SocialShareActionFilter get() {
    // Left-to-right evaluation asks for the three criteria before the Context. Each call returns a
    // new filter, so separate callers get separate filters unless the binding is scoped.
    return newInstance(sharingPopupCriterion.get(), snapchatSharingCriterion.get(), reorderedSharingPopupCriterion.get(), context.get());
  }
}
