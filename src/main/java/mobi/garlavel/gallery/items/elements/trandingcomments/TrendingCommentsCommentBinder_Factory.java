/*
 * Dagger factory that builds a TrendingCommentsCommentBinder from 21 injected dependencies: a
 * Fragment plus the binders for each part of a comment, such as avatar, text, attachment,
 * reactions, replies, background, separator, bottom panel and share button. The injecting
 * component calls create() once with one Provider per dependency. After that, each get() call asks
 * every provider for a value and hands them, in constructor order, to newInstance(), which calls
 * the binder's constructor. No binder is cached here, so every get() returns a new binder. Whether
 * the dependencies themselves are shared between binders depends on how their providers are
 * scoped.
 */
package mobi.garlavel.gallery.items.elements.trandingcomments;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.comments.binders.base.CommentBaseAvatarBinder;
import mobi.garlavel.comments.binders.base.CommentBaseEditedBinder;
import mobi.garlavel.comments.binders.base.CommentBaseHotBinder;
import mobi.garlavel.comments.binders.base.CommentBaseSmilesBinder;
import mobi.garlavel.comments.binders.base.CommentBaseTimeBinder;
import mobi.garlavel.comments.binders.base.CommentBaseUnsmilesBinder;
import mobi.garlavel.comments.binders.base.CommentBaseVerifiedBinder;
import mobi.garlavel.comments.binders.base.CommentTextBinder;
import mobi.garlavel.comments.binders.base.OnlyLikeCommentBottomPanelBinder;
import mobi.garlavel.comments.binders.base.ShareButtonBinder;
import mobi.garlavel.comments.binders.comment.CommentAttachmentContentBinder;
import mobi.garlavel.comments.binders.comment.CommentBaloonBinder;
import mobi.garlavel.comments.binders.comment.CommentForegroundBinder;
import mobi.garlavel.comments.binders.comment.CommentRepliesBinder;
import mobi.garlavel.comments.binders.comment.CommentSeparatorBinder;
import mobi.garlavel.comments.binders.common.CommentCommonBackgroundBinder;
import mobi.garlavel.comments.binders.common.CommentCommonNicknameBinder;
import mobi.garlavel.comments.binders.common.CommentCommonSelectorBinder;
import mobi.garlavel.comments.binders.common.CommentCommonShowBinder;

/**
 * Implements Dagger's Factory contract, so the component can treat this object as a
 * Provider<TrendingCommentsCommentBinder> and call get() each time a binder is needed.
 */
@DaggerGenerated
public final class TrendingCommentsCommentBinder_Factory implements Factory<TrendingCommentsCommentBinder> {
  /**
   * Supplies the Fragment passed as the binder's first constructor argument; it is read again on
   * every get(), so the binder receives whatever Fragment the component currently binds.
   */
  private final Provider<Fragment> fragmentProvider;

  /**
   * The provider fields follow the constructor parameter order exactly, and get() reads them in
   * that same order; a new dependency has to be added in the same position in the fields, both
   * parameter lists and every argument list.
   */
  private final Provider<CommentBaseAvatarBinder> avatarBinderProvider;

  private final Provider<CommentTextBinder> textBinderProvider;

  private final Provider<CommentAttachmentContentBinder> attachmentContentBinderProvider;

  private final Provider<CommentCommonNicknameBinder> nicknameBinderProvider;

  private final Provider<CommentBaseTimeBinder> timeBinderProvider;

  private final Provider<CommentBaseVerifiedBinder> verifiedBinderProvider;

  private final Provider<CommentBaseEditedBinder> editedBinderProvider;

  private final Provider<CommentBaseSmilesBinder> smilesBinderProvider;

  private final Provider<CommentBaseUnsmilesBinder> unsmilesBinderProvider;

  private final Provider<CommentCommonSelectorBinder> selectorBinderProvider;

  private final Provider<CommentForegroundBinder> foregroundBinderProvider;

  private final Provider<CommentCommonBackgroundBinder> backgroundBinderProvider;

  private final Provider<CommentCommonShowBinder> showBinderProvider;

  private final Provider<CommentSeparatorBinder> separatorBinderProvider;

  private final Provider<CommentBaseHotBinder> hotBinderProvider;

  private final Provider<CommentRepliesBinder> repliesBinderProvider;

  /**
   * The one dependency whose type comes from this trending-comments package rather than the shared
   * comments binders, so it is where this binder can differ from the generic comment binders.
   */
  private final Provider<TrendingCommentsExperimentBinder> experimentBinderProvider;

  private final Provider<CommentBaloonBinder> baloonBinderProvider;

  private final Provider<OnlyLikeCommentBottomPanelBinder> bottomPanelBinderProvider;

  private final Provider<ShareButtonBinder> shareButtonBinderProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory never creates a
   * binder or any dependency; problems in the dependency graph appear only on the first get().
   */
  public TrendingCommentsCommentBinder_Factory(Provider<Fragment> fragmentProvider,
      Provider<CommentBaseAvatarBinder> avatarBinderProvider,
      Provider<CommentTextBinder> textBinderProvider,
      Provider<CommentAttachmentContentBinder> attachmentContentBinderProvider,
      Provider<CommentCommonNicknameBinder> nicknameBinderProvider,
      Provider<CommentBaseTimeBinder> timeBinderProvider,
      Provider<CommentBaseVerifiedBinder> verifiedBinderProvider,
      Provider<CommentBaseEditedBinder> editedBinderProvider,
      Provider<CommentBaseSmilesBinder> smilesBinderProvider,
      Provider<CommentBaseUnsmilesBinder> unsmilesBinderProvider,
      Provider<CommentCommonSelectorBinder> selectorBinderProvider,
      Provider<CommentForegroundBinder> foregroundBinderProvider,
      Provider<CommentCommonBackgroundBinder> backgroundBinderProvider,
      Provider<CommentCommonShowBinder> showBinderProvider,
      Provider<CommentSeparatorBinder> separatorBinderProvider,
      Provider<CommentBaseHotBinder> hotBinderProvider,
      Provider<CommentRepliesBinder> repliesBinderProvider,
      Provider<TrendingCommentsExperimentBinder> experimentBinderProvider,
      Provider<CommentBaloonBinder> baloonBinderProvider,
      Provider<OnlyLikeCommentBottomPanelBinder> bottomPanelBinderProvider,
      Provider<ShareButtonBinder> shareButtonBinderProvider) {
    // Plain assignments with no null checks: a null provider is accepted here and fails only when
    // get() dereferences it.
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
    this.hotBinderProvider = hotBinderProvider;
    this.repliesBinderProvider = repliesBinderProvider;
    this.experimentBinderProvider = experimentBinderProvider;
    this.baloonBinderProvider = baloonBinderProvider;
    this.bottomPanelBinderProvider = bottomPanelBinderProvider;
    this.shareButtonBinderProvider = shareButtonBinderProvider;
  }

  /**
   * Each call resolves all 21 providers exactly once, left to right, so their side effects happen
   * in field order. The call then returns a new binder. For example, two get() calls make two
   * binders, which share a given dependency only if its provider returns the same instance twice.
   */
  @Override
  public TrendingCommentsCommentBinder get() {
    // The providers are called before the constructor runs, so a provider that throws stops
    // construction and no partly built binder exists.
    return newInstance(fragmentProvider.get(), avatarBinderProvider.get(), textBinderProvider.get(), attachmentContentBinderProvider.get(), nicknameBinderProvider.get(), timeBinderProvider.get(), verifiedBinderProvider.get(), editedBinderProvider.get(), smilesBinderProvider.get(), unsmilesBinderProvider.get(), selectorBinderProvider.get(), foregroundBinderProvider.get(), backgroundBinderProvider.get(), showBinderProvider.get(), separatorBinderProvider.get(), hotBinderProvider.get(), repliesBinderProvider.get(), experimentBinderProvider.get(), baloonBinderProvider.get(), bottomPanelBinderProvider.get(), shareButtonBinderProvider.get());
  }

  /**
   * Static entry point the component uses to wire the factory; it does the same as the constructor
   * and takes providers in the same order.
   */
  public static TrendingCommentsCommentBinder_Factory create(Provider<Fragment> fragmentProvider,
      Provider<CommentBaseAvatarBinder> avatarBinderProvider,
      Provider<CommentTextBinder> textBinderProvider,
      Provider<CommentAttachmentContentBinder> attachmentContentBinderProvider,
      Provider<CommentCommonNicknameBinder> nicknameBinderProvider,
      Provider<CommentBaseTimeBinder> timeBinderProvider,
      Provider<CommentBaseVerifiedBinder> verifiedBinderProvider,
      Provider<CommentBaseEditedBinder> editedBinderProvider,
      Provider<CommentBaseSmilesBinder> smilesBinderProvider,
      Provider<CommentBaseUnsmilesBinder> unsmilesBinderProvider,
      Provider<CommentCommonSelectorBinder> selectorBinderProvider,
      Provider<CommentForegroundBinder> foregroundBinderProvider,
      Provider<CommentCommonBackgroundBinder> backgroundBinderProvider,
      Provider<CommentCommonShowBinder> showBinderProvider,
      Provider<CommentSeparatorBinder> separatorBinderProvider,
      Provider<CommentBaseHotBinder> hotBinderProvider,
      Provider<CommentRepliesBinder> repliesBinderProvider,
      Provider<TrendingCommentsExperimentBinder> experimentBinderProvider,
      Provider<CommentBaloonBinder> baloonBinderProvider,
      Provider<OnlyLikeCommentBottomPanelBinder> bottomPanelBinderProvider,
      Provider<ShareButtonBinder> shareButtonBinderProvider) {
    return new TrendingCommentsCommentBinder_Factory(fragmentProvider, avatarBinderProvider, textBinderProvider, attachmentContentBinderProvider, nicknameBinderProvider, timeBinderProvider, verifiedBinderProvider, editedBinderProvider, smilesBinderProvider, unsmilesBinderProvider, selectorBinderProvider, foregroundBinderProvider, backgroundBinderProvider, showBinderProvider, separatorBinderProvider, hotBinderProvider, repliesBinderProvider, experimentBinderProvider, baloonBinderProvider, bottomPanelBinderProvider, shareButtonBinderProvider);
  }

  /**
   * Builds the binder straight from instances that are already resolved, skipping the providers.
   * get() uses it, and so can callers that hold the dependencies themselves.
   */
  public static TrendingCommentsCommentBinder newInstance(Fragment fragment,
      CommentBaseAvatarBinder avatarBinder, CommentTextBinder textBinder,
      CommentAttachmentContentBinder attachmentContentBinder,
      CommentCommonNicknameBinder nicknameBinder, CommentBaseTimeBinder timeBinder,
      CommentBaseVerifiedBinder verifiedBinder, CommentBaseEditedBinder editedBinder,
      CommentBaseSmilesBinder smilesBinder, CommentBaseUnsmilesBinder unsmilesBinder,
      CommentCommonSelectorBinder selectorBinder, CommentForegroundBinder foregroundBinder,
      CommentCommonBackgroundBinder backgroundBinder, CommentCommonShowBinder showBinder,
      CommentSeparatorBinder separatorBinder, CommentBaseHotBinder hotBinder,
      CommentRepliesBinder repliesBinder, TrendingCommentsExperimentBinder experimentBinder,
      CommentBaloonBinder baloonBinder, OnlyLikeCommentBottomPanelBinder bottomPanelBinder,
      ShareButtonBinder shareButtonBinder) {
    // Arguments are passed positionally; every parameter has a different type, so a wrong order
    // would fail to compile instead of injecting the wrong binder.
    return new TrendingCommentsCommentBinder(fragment, avatarBinder, textBinder, attachmentContentBinder, nicknameBinder, timeBinder, verifiedBinder, editedBinder, smilesBinder, unsmilesBinder, selectorBinder, foregroundBinder, backgroundBinder, showBinder, separatorBinder, hotBinder, repliesBinder, experimentBinder, baloonBinder, bottomPanelBinder, shareButtonBinder);
  }
}
