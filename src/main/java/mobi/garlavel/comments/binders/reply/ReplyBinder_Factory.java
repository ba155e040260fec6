/*
 * Builds ReplyBinder objects for Dagger from nineteen Providers, one for each argument of
 * ReplyBinder's constructor. The constructor and create() only store the providers. get() resolves
 * all of them at once and passes the values to newInstance(), which calls the ReplyBinder
 * constructor. Compared with MyCommentBinder_Factory, this factory has no thumb, delete, hot or
 * replies binders. It adds the common selector, foreground, background and show binders, plus a
 * separator binder, a dots binder, a share-button binder and an achievements criterion.
 */
package mobi.garlavel.comments.binders.reply;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.achievements.criterions.AchievementsSystemCriterion;
import mobi.garlavel.comments.binders.base.CommentBaseAttachmentContentBinder;
import mobi.garlavel.comments.binders.base.CommentBaseAvatarBinder;
import mobi.garlavel.comments.binders.base.CommentBaseEditedBinder;
import mobi.garlavel.comments.binders.base.CommentBaseTimeBinder;
import mobi.garlavel.comments.binders.base.CommentBaseUnsmilesBinder;
import mobi.garlavel.comments.binders.base.CommentBaseVerifiedBinder;
import mobi.garlavel.comments.binders.base.CommentSmilesBinder;
import mobi.garlavel.comments.binders.base.CommentTextBinder;
import mobi.garlavel.comments.binders.base.ShareButtonBinder;
import mobi.garlavel.comments.binders.common.CommentCommonBackgroundBinder;
import mobi.garlavel.comments.binders.common.CommentCommonForegroundBinder;
import mobi.garlavel.comments.binders.common.CommentCommonNicknameBinder;
import mobi.garlavel.comments.binders.common.CommentCommonSelectorBinder;
import mobi.garlavel.comments.binders.common.CommentCommonShowBinder;
import mobi.garlavel.comments.holders.CommentWithOnlyLikeCriterion;

@DaggerGenerated
public final class ReplyBinder_Factory implements Factory<ReplyBinder> {
  /**
   * Its value is the first argument ReplyBinder receives. A new Fragment is obtained only if this
   * provider's binding creates one on each lookup.
   */
  private final Provider<Fragment> fragmentProvider;

  private final Provider<CommentBaseAvatarBinder> avatarBinderProvider;

  private final Provider<CommentTextBinder> textBinderProvider;

  private final Provider<CommentBaseAttachmentContentBinder> attachmentContentBinderProvider;

  /**
   * Uses the common nickname binder type, not the base CommentBaseNicknameBinder that
   * MyCommentBinder_Factory asks for. Changing one type does not affect the other binder.
   */
  private final Provider<CommentCommonNicknameBinder> nicknameBinderProvider;

  private final Provider<CommentBaseTimeBinder> timeBinderProvider;

  private final Provider<CommentBaseVerifiedBinder> verifiedBinderProvider;

  private final Provider<CommentBaseEditedBinder> editedBinderProvider;

  /**
   * Smiles and unsmiles use the shared CommentSmilesBinder and CommentBaseUnsmilesBinder types,
   * not the MyComment-specific smile binders.
   */
  private final Provider<CommentSmilesBinder> smilesBinderProvider;

  private final Provider<CommentBaseUnsmilesBinder> unsmilesBinderProvider;

  /**
   * This provider and the foreground, background and show providers below all use types from the
   * comments.binders.common package. ReplyBinder is the only class in these four files that
   * receives all four of them.
   */
  private final Provider<CommentCommonSelectorBinder> selectorBinderProvider;

  private final Provider<CommentCommonForegroundBinder> foregroundBinderProvider;

  private final Provider<CommentCommonBackgroundBinder> backgroundBinderProvider;

  private final Provider<CommentCommonShowBinder> showBinderProvider;

  /**
   * Together with the dots binder below, these are the only dependencies typed to classes in the
   * reply package itself.
   */
  private final Provider<ReplySeparatorBinder> separatorBinderProvider;

  /**
   * This criterion comes from the achievements package, not the comments package. It is passed to
   * ReplyBinder between the separator and dots binders.
   */
  private final Provider<AchievementsSystemCriterion> achievementsCriterionProvider;

  private final Provider<ReplyDotsBinder> dotsBinderProvider;

  private final Provider<ShareButtonBinder> shareButtonBinderProvider;

  /**
   * The same criterion type that MyCommentBinder_Factory takes. Here, too, it is the last
   * constructor argument.
   */
  private final Provider<CommentWithOnlyLikeCriterion> onlyLikeCriterionProvider;

  /**
   * Only stores references, so building this factory triggers no lookups. A broken binding is
   * reported only when get() first runs.
   */
  public ReplyBinder_Factory(Provider<Fragment> fragmentProvider,
      Provider<CommentBaseAvatarBinder> avatarBinderProvider,
      Provider<CommentTextBinder> textBinderProvider,
      Provider<CommentBaseAttachmentContentBinder> attachmentContentBinderProvider,
      Provider<CommentCommonNicknameBinder> nicknameBinderProvider,
      Provider<CommentBaseTimeBinder> timeBinderProvider,
      Provider<CommentBaseVerifiedBinder> verifiedBinderProvider,
      Provider<CommentBaseEditedBinder> editedBinderProvider,
      Provider<CommentSmilesBinder> smilesBinderProvider,
      Provider<CommentBaseUnsmilesBinder> unsmilesBinderProvider,
      Provider<CommentCommonSelectorBinder> selectorBinderProvider,
      Provider<CommentCommonForegroundBinder> foregroundBinderProvider,
      Provider<CommentCommonBackgroundBinder> backgroundBinderProvider,
      Provider<CommentCommonShowBinder> showBinderProvider,
      Provider<ReplySeparatorBinder> separatorBinderProvider,
      Provider<AchievementsSystemCriterion> achievementsCriterionProvider,
      Provider<ReplyDotsBinder> dotsBinderProvider,
      Provider<ShareButtonBinder> shareButtonBinderProvider,
      Provider<CommentWithOnlyLikeCriterion> onlyLikeCriterionProvider) {
    this.fragmentProvider = fragmentProvider;
    this.avatarBinderProvider = avatarBinderProvider;
    this.textBinderProvider = textBinderProvider;
    this.attachmentContentBinderProvider = attachmentContentBinderProvider;
    this.nicknameBinderProvider = nicknameBinderProvider;
    this.timeBinderProvider = timeBinderProvider;
    this.verifiedBinderProvider = verifiedBinderProvider;
    this.editedBinderProvider = editedBinderProvider;
    this.smilesBinderProvider = smilesBinderProvider;
    this.unsmilesBinderProvider = unsmilesBinderProvider;
    this.selectorBinderProvider = selectorBinderProvider;
    this.foregroundBinderProvider = foregroundBinderProvider;
    this.backgroundBinderProvider = backgroundBinderProvider;
    this.showBinderProvider = showBinderProvider;
    this.separatorBinderProvider = separatorBinderProvider;
    this.achievementsCriterionProvider = achievementsCriterionProvider;
    this.dotsBinderProvider = dotsBinderProvider;
    this.shareButtonBinderProvider = shareButtonBinderProvider;
    this.onlyLikeCriterionProvider = onlyLikeCriterionProvider;
  }

  /**
   * Static equivalent of the constructor, taking the same nineteen providers in the same order and
   * resolving none of them.
   */
  public static ReplyBinder_Factory create(Provider<Fragment> fragmentProvider,
      Provider<CommentBaseAvatarBinder> avatarBinderProvider,
      Provider<CommentTextBinder> textBinderProvider,
      Provider<CommentBaseAttachmentContentBinder> attachmentContentBinderProvider,
      Provider<CommentCommonNicknameBinder> nicknameBinderProvider,
      Provider<CommentBaseTimeBinder> timeBinderProvider,
      Provider<CommentBaseVerifiedBinder> verifiedBinderProvider,
      Provider<CommentBaseEditedBinder> editedBinderProvider,
      Provider<CommentSmilesBinder> smilesBinderProvider,
      Provider<CommentBaseUnsmilesBinder> unsmilesBinderProvider,
      Provider<CommentCommonSelectorBinder> selectorBinderProvider,
      Provider<CommentCommonForegroundBinder> foregroundBinderProvider,
      Provider<CommentCommonBackgroundBinder> backgroundBinderProvider,
      Provider<CommentCommonShowBinder> showBinderProvider,
      Provider<ReplySeparatorBinder> separatorBinderProvider,
      Provider<AchievementsSystemCriterion> achievementsCriterionProvider,
      Provider<ReplyDotsBinder> dotsBinderProvider,
      Provider<ShareButtonBinder> shareButtonBinderProvider,
      Provider<CommentWithOnlyLikeCriterion> onlyLikeCriterionProvider) {
    return new ReplyBinder_Factory(fragmentProvider, avatarBinderProvider, textBinderProvider, attachmentContentBinderProvider, nicknameBinderProvider, timeBinderProvider, verifiedBinderProvider, editedBinderProvider, smilesBinderProvider, unsmilesBinderProvider, selectorBinderProvider, foregroundBinderProvider, backgroundBinderProvider, showBinderProvider, separatorBinderProvider, achievementsCriterionProvider, dotsBinderProvider, shareButtonBinderProvider, onlyLikeCriterionProvider);
  }

  /**
   * Creates a new ReplyBinder on every call from dependencies that are already resolved. Every
   * parameter type is distinct, so an argument in the wrong place fails to compile. A new
   * dependency must be added at the same position here, in get(), in create() and in the
   * constructor.
   */
  public static ReplyBinder newInstance(Fragment fragment,
      CommentBaseAvatarBinder avatarBinder, CommentTextBinder textBinder,
      CommentBaseAttachmentContentBinder attachmentContentBinder,
      CommentCommonNicknameBinder nicknameBinder, CommentBaseTimeBinder timeBinder,
      CommentBaseVerifiedBinder verifiedBinder, CommentBaseEditedBinder editedBinder,
      CommentSmilesBinder smilesBinder, CommentBaseUnsmilesBinder unsmilesBinder,
      CommentCommonSelectorBinder selectorBinder, CommentCommonForegroundBinder foregroundBinder,
      CommentCommonBackgroundBinder backgroundBinder, CommentCommonShowBinder showBinder,
      ReplySeparatorBinder separatorBinder, AchievementsSystemCriterion achievementsCriterion,
      ReplyDotsBinder dotsBinder, ShareButtonBinder shareButtonBinder,
      CommentWithOnlyLikeCriterion onlyLikeCriterion) {
    return new ReplyBinder(fragment, avatarBinder, textBinder, attachmentContentBinder, nicknameBinder, timeBinder, verifiedBinder, editedBinder, smilesBinder, unsmilesBinder, selectorBinder, foregroundBinder, backgroundBinder, showBinder, separatorBinder, achievementsCriterion, dotsBinder, shareButtonBinder, onlyLikeCriterion);
  }

  /**
   * Every call returns a separate ReplyBinder. The binders and criteria inside it may still be
   * shared if their providers are scoped.
   */
  @Override
  public ReplyBinder get() {
    // Providers are queried left to right in declaration order, from the fragment to the like-only
    // criterion. If one lookup fails, no ReplyBinder is built and the providers after it are never
    // queried.
    return newInstance(fragmentProvider.get(), avatarBinderProvider.get(), textBinderProvider.get(), attachmentContentBinderProvider.get(), nicknameBinderProvider.get(), timeBinderProvider.get(), verifiedBinderProvider.get(), editedBinderProvider.get(), smilesBinderProvider.get(), unsmilesBinderProvider.get(), selectorBinderProvider.get(), foregroundBinderProvider.get(), backgroundBinderProvider.get(), showBinderProvider.get(), separatorBinderProvider.get(), achievementsCriterionProvider.get(), dotsBinderProvider.get(), shareButtonBinderProvider.get(), onlyLikeCriterionProvider.get());
  }
}
