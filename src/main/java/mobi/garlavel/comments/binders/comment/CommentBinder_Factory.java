/*
 * Supplies CommentBinder objects to Dagger. It holds one Provider for each of the twenty
 * constructor dependencies, and get asks every provider for a value and passes the results, in a
 * fixed order, to newInstance, which calls the CommentBinder constructor. Nothing is requested
 * from the providers until get runs, and each get call asks all of them again, so whether binders
 * are shared between CommentBinder instances depends on how those providers are scoped. create
 * wraps providers into a factory, while newInstance skips providers and builds from ready values.
 */
package mobi.garlavel.comments.binders.comment;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.comments.binders.base.CommentBaseAvatarBinder;
import mobi.garlavel.comments.binders.base.CommentBaseEditedBinder;
import mobi.garlavel.comments.binders.base.CommentBaseHotBinder;
import mobi.garlavel.comments.binders.base.CommentBaseTimeBinder;
import mobi.garlavel.comments.binders.base.CommentBaseUnsmilesBinder;
import mobi.garlavel.comments.binders.base.CommentBaseVerifiedBinder;
import mobi.garlavel.comments.binders.base.CommentSmilesBinder;
import mobi.garlavel.comments.binders.base.CommentTextBinder;
import mobi.garlavel.comments.binders.base.OnlyLikeCommentBottomPanelBinder;
import mobi.garlavel.comments.binders.base.ShareButtonBinder;
import mobi.garlavel.comments.binders.common.CommentCommonBackgroundBinder;
import mobi.garlavel.comments.binders.common.CommentCommonNicknameBinder;
import mobi.garlavel.comments.binders.common.CommentCommonSelectorBinder;
import mobi.garlavel.comments.binders.common.CommentCommonShowBinder;

/**
 * Dagger's Factory is a Provider of CommentBinder, so injection code can call get whenever it
 * needs a new binder.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommentBinder_Factory implements Factory<CommentBinder> {
  // Supplies the fragment, which is passed first to CommentBinder; the nineteen binder providers
  // follow in constructor order.
  private final Provider<Fragment> fragmentProvider;

  private final Provider<CommentBaseAvatarBinder> avatarBinderProvider;

  private final Provider<CommentTextBinder> textBinderProvider;

  // Like the foreground, separator, replies and baloon binders, this type has no import, so it is
  // declared in this same package.
  private final Provider<CommentAttachmentContentBinder> attachmentContentBinderProvider;

  private final Provider<CommentCommonNicknameBinder> nicknameBinderProvider;

  private final Provider<CommentBaseTimeBinder> timeBinderProvider;

  private final Provider<CommentBaseVerifiedBinder> verifiedBinderProvider;

  private final Provider<CommentBaseEditedBinder> editedBinderProvider;

  private final Provider<CommentSmilesBinder> smilesBinderProvider;

  private final Provider<CommentBaseUnsmilesBinder> unsmilesBinderProvider;

  private final Provider<CommentCommonSelectorBinder> selectorBinderProvider;

  private final Provider<CommentForegroundBinder> foregroundBinderProvider;

  private final Provider<CommentCommonBackgroundBinder> backgroundBinderProvider;

  private final Provider<CommentCommonShowBinder> showBinderProvider;

  private final Provider<CommentSeparatorBinder> separatorBinderProvider;

  private final Provider<CommentBaseHotBinder> hotBinderProvider;

  private final Provider<CommentRepliesBinder> repliesBinderProvider;

  private final Provider<CommentBaloonBinder> baloonBinderProvider;

  private final Provider<OnlyLikeCommentBottomPanelBinder> bottomPanelBinderProvider;

  private final Provider<ShareButtonBinder> shareButtonBinderProvider;

  // Only stores the providers. Building the factory creates no dependency, so nothing is
  // constructed if get is never called.
  public CommentBinder_Factory(Provider<Fragment> fragmentProvider,
      Provider<CommentBaseAvatarBinder> avatarBinderProvider,
      Provider<CommentTextBinder> textBinderProvider,
      Provider<CommentAttachmentContentBinder> attachmentContentBinderProvider,
      Provider<CommentCommonNicknameBinder> nicknameBinderProvider,
      Provider<CommentBaseTimeBinder> timeBinderProvider,
      Provider<CommentBaseVerifiedBinder> verifiedBinderProvider,
      Provider<CommentBaseEditedBinder> editedBinderProvider,
      Provider<CommentSmilesBinder> smilesBinderProvider,
      Provider<CommentBaseUnsmilesBinder> unsmilesBinderProvider,
      Provider<CommentCommonSelectorBinder> selectorBinderProvider,
      Provider<CommentForegroundBinder> foregroundBinderProvider,
      Provider<CommentCommonBackgroundBinder> backgroundBinderProvider,
      Provider<CommentCommonShowBinder> showBinderProvider,
      Provider<CommentSeparatorBinder> separatorBinderProvider,
      Provider<CommentBaseHotBinder> hotBinderProvider,
      Provider<CommentRepliesBinder> repliesBinderProvider,
      Provider<CommentBaloonBinder> baloonBinderProvider,
      Provider<OnlyLikeCommentBottomPanelBinder> bottomPanelBinderProvider,
      Provider<ShareButtonBinder> shareButtonBinderProvider) {
    // The fields are final and set once, so a factory always builds from the same twenty
    // providers.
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
    this.baloonBinderProvider = baloonBinderProvider;
    this.bottomPanelBinderProvider = bottomPanelBinderProvider;
    this.shareButtonBinderProvider = shareButtonBinderProvider;
  }

  // Returns a new CommentBinder on every call; the factory keeps no instance of its own.
  @Override
  public CommentBinder get() {
    // Java evaluates arguments left to right, so the providers are asked in field order. If one
    // throws, the providers after it are not asked and no CommentBinder is built.
    return newInstance(fragmentProvider.get(), avatarBinderProvider.get(), textBinderProvider.get(), attachmentContentBinderProvider.get(), nicknameBinderProvider.get(), timeBinderProvider.get(), verifiedBinderProvider.get(), editedBinderProvider.get(), smilesBinderProvider.get(), unsmilesBinderProvider.get(), selectorBinderProvider.get(), foregroundBinderProvider.get(), backgroundBinderProvider.get(), showBinderProvider.get(), separatorBinderProvider.get(), hotBinderProvider.get(), repliesBinderProvider.get(), baloonBinderProvider.get(), bottomPanelBinderProvider.get(), shareButtonBinderProvider.get());
  }

  // Static entry point for injection code, equivalent to calling the constructor with the same
  // twenty providers; each call returns a new factory.
  public static CommentBinder_Factory create(Provider<Fragment> fragmentProvider,
      Provider<CommentBaseAvatarBinder> avatarBinderProvider,
      Provider<CommentTextBinder> textBinderProvider,
      Provider<CommentAttachmentContentBinder> attachmentContentBinderProvider,
      Provider<CommentCommonNicknameBinder> nicknameBinderProvider,
      Provider<CommentBaseTimeBinder> timeBinderProvider,
      Provider<CommentBaseVerifiedBinder> verifiedBinderProvider,
      Provider<CommentBaseEditedBinder> editedBinderProvider,
      Provider<CommentSmilesBinder> smilesBinderProvider,
      Provider<CommentBaseUnsmilesBinder> unsmilesBinderProvider,
      Provider<CommentCommonSelectorBinder> selectorBinderProvider,
      Provider<CommentForegroundBinder> foregroundBinderProvider,
      Provider<CommentCommonBackgroundBinder> backgroundBinderProvider,
      Provider<CommentCommonShowBinder> showBinderProvider,
      Provider<CommentSeparatorBinder> separatorBinderProvider,
      Provider<CommentBaseHotBinder> hotBinderProvider,
      Provider<CommentRepliesBinder> repliesBinderProvider,
      Provider<CommentBaloonBinder> baloonBinderProvider,
      Provider<OnlyLikeCommentBottomPanelBinder> bottomPanelBinderProvider,
      Provider<ShareButtonBinder> shareButtonBinderProvider) {
    return new CommentBinder_Factory(fragmentProvider, avatarBinderProvider, textBinderProvider, attachmentContentBinderProvider, nicknameBinderProvider, timeBinderProvider, verifiedBinderProvider, editedBinderProvider, smilesBinderProvider, unsmilesBinderProvider, selectorBinderProvider, foregroundBinderProvider, backgroundBinderProvider, showBinderProvider, separatorBinderProvider, hotBinderProvider, repliesBinderProvider, baloonBinderProvider, bottomPanelBinderProvider, shareButtonBinderProvider);
  }

  // Builds a CommentBinder from ready values without any provider. The arguments go to the
  // CommentBinder constructor by position, so their order here must match that constructor.
  public static CommentBinder newInstance(Fragment fragment,
      CommentBaseAvatarBinder avatarBinder, CommentTextBinder textBinder,
      CommentAttachmentContentBinder attachmentContentBinder,
      CommentCommonNicknameBinder nicknameBinder, CommentBaseTimeBinder timeBinder,
      CommentBaseVerifiedBinder verifiedBinder, CommentBaseEditedBinder editedBinder,
      CommentSmilesBinder smilesBinder, CommentBaseUnsmilesBinder unsmilesBinder,
      CommentCommonSelectorBinder selectorBinder, CommentForegroundBinder foregroundBinder,
      CommentCommonBackgroundBinder backgroundBinder, CommentCommonShowBinder showBinder,
      CommentSeparatorBinder separatorBinder, CommentBaseHotBinder hotBinder,
      CommentRepliesBinder repliesBinder, CommentBaloonBinder baloonBinder,
      OnlyLikeCommentBottomPanelBinder bottomPanelBinder, ShareButtonBinder shareButtonBinder) {
    // Each argument is passed straight through with no null check, so a null value reaches the
    // CommentBinder constructor unchanged.
    return new CommentBinder(fragment, avatarBinder, textBinder, attachmentContentBinder, nicknameBinder, timeBinder, verifiedBinder, editedBinder, smilesBinder, unsmilesBinder, selectorBinder, foregroundBinder, backgroundBinder, showBinder, separatorBinder, hotBinder, repliesBinder, baloonBinder, bottomPanelBinder, shareButtonBinder);
  }
}
