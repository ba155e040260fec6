/*
 * Builds MyCommentBinder objects for Dagger by keeping one Provider for each constructor
 * dependency and asking them for values only when get() runs. The constructor and create() just
 * store the fifteen providers, so making the factory looks nothing up. get() resolves every
 * provider and passes the results to newInstance(), in the same order as MyCommentBinder's
 * constructor. Code that already has the dependencies can call newInstance() directly and skip the
 * providers.
 */
package mobi.garlavel.comments.binders.mycomment;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.comments.binders.base.BaseThumbBinder;
import mobi.garlavel.comments.binders.base.CommentBaseAttachmentContentBinder;
import mobi.garlavel.comments.binders.base.CommentBaseAvatarBinder;
import mobi.garlavel.comments.binders.base.CommentBaseDeleteBinder;
import mobi.garlavel.comments.binders.base.CommentBaseEditedBinder;
import mobi.garlavel.comments.binders.base.CommentBaseHotBinder;
import mobi.garlavel.comments.binders.base.CommentBaseNicknameBinder;
import mobi.garlavel.comments.binders.base.CommentBaseTimeBinder;
import mobi.garlavel.comments.binders.base.CommentBaseVerifiedBinder;
import mobi.garlavel.comments.binders.base.CommentTextBinder;
import mobi.garlavel.comments.holders.CommentWithOnlyLikeCriterion;

@DaggerGenerated
public final class MyCommentBinder_Factory implements Factory<MyCommentBinder> {
  /**
   * Its value is the first argument MyCommentBinder receives. Whether get() returns the same
   * Fragment each time depends on how this provider was bound, not on this class.
   */
  private final Provider<Fragment> fragmentProvider;

  private final Provider<CommentBaseAvatarBinder> avatarBinderProvider;

  private final Provider<CommentTextBinder> textBinderProvider;

  private final Provider<CommentBaseAttachmentContentBinder> attachmentContentBinderProvider;

  private final Provider<CommentBaseNicknameBinder> nicknameBinderProvider;

  private final Provider<CommentBaseTimeBinder> timeBinderProvider;

  private final Provider<CommentBaseVerifiedBinder> verifiedBinderProvider;

  private final Provider<CommentBaseEditedBinder> editedBinderProvider;

  /**
   * This provider and the unsmiles and replies providers below are the only ones typed to
   * MyComment-specific binders. The other dependencies use base comment types, some of which
   * ReplyBinder_Factory also takes.
   */
  private final Provider<MyCommentSmilesBinder> smilesBinderProvider;

  private final Provider<MyCommentUnsmilesBinder> unsmilesBinderProvider;

  private final Provider<MyCommentRepliesBinder> repliesBinderProvider;

  private final Provider<BaseThumbBinder> thumbBinderProvider;

  private final Provider<CommentBaseDeleteBinder> deleteBinderProvider;

  private final Provider<CommentBaseHotBinder> hotBinderProvider;

  /**
   * This is a criterion, not a binder, and it is the last argument MyCommentBinder receives.
   * ReplyBinder_Factory takes the same type as its last dependency too.
   */
  private final Provider<CommentWithOnlyLikeCriterion> onlyLikeCriterionProvider;

  /**
   * Only assigns fields, so creating the factory has no side effects. Any failure from a missing
   * binding can surface only later, inside get().
   */
  public MyCommentBinder_Factory(Provider<Fragment> fragmentProvider,
      Provider<CommentBaseAvatarBinder> avatarBinderProvider,
      Provider<CommentTextBinder> textBinderProvider,
      Provider<CommentBaseAttachmentContentBinder> attachmentContentBinderProvider,
      Provider<CommentBaseNicknameBinder> nicknameBinderProvider,
      Provider<CommentBaseTimeBinder> timeBinderProvider,
      Provider<CommentBaseVerifiedBinder> verifiedBinderProvider,
      Provider<CommentBaseEditedBinder> editedBinderProvider,
      Provider<MyCommentSmilesBinder> smilesBinderProvider,
      Provider<MyCommentUnsmilesBinder> unsmilesBinderProvider,
      Provider<MyCommentRepliesBinder> repliesBinderProvider,
      Provider<BaseThumbBinder> thumbBinderProvider,
      Provider<CommentBaseDeleteBinder> deleteBinderProvider,
      Provider<CommentBaseHotBinder> hotBinderProvider,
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
    this.repliesBinderProvider = repliesBinderProvider;
    this.thumbBinderProvider = thumbBinderProvider;
    this.deleteBinderProvider = deleteBinderProvider;
    this.hotBinderProvider = hotBinderProvider;
    this.onlyLikeCriterionProvider = onlyLikeCriterionProvider;
  }

  /**
   * Static equivalent of the constructor with the same fifteen providers in the same order. Like
   * the constructor, it resolves nothing.
   */
  public static MyCommentBinder_Factory create(Provider<Fragment> fragmentProvider,
      Provider<CommentBaseAvatarBinder> avatarBinderProvider,
      Provider<CommentTextBinder> textBinderProvider,
      Provider<CommentBaseAttachmentContentBinder> attachmentContentBinderProvider,
      Provider<CommentBaseNicknameBinder> nicknameBinderProvider,
      Provider<CommentBaseTimeBinder> timeBinderProvider,
      Provider<CommentBaseVerifiedBinder> verifiedBinderProvider,
      Provider<CommentBaseEditedBinder> editedBinderProvider,
      Provider<MyCommentSmilesBinder> smilesBinderProvider,
      Provider<MyCommentUnsmilesBinder> unsmilesBinderProvider,
      Provider<MyCommentRepliesBinder> repliesBinderProvider,
      Provider<BaseThumbBinder> thumbBinderProvider,
      Provider<CommentBaseDeleteBinder> deleteBinderProvider,
      Provider<CommentBaseHotBinder> hotBinderProvider,
      Provider<CommentWithOnlyLikeCriterion> onlyLikeCriterionProvider) {
    return new MyCommentBinder_Factory(fragmentProvider, avatarBinderProvider, textBinderProvider, attachmentContentBinderProvider, nicknameBinderProvider, timeBinderProvider, verifiedBinderProvider, editedBinderProvider, smilesBinderProvider, unsmilesBinderProvider, repliesBinderProvider, thumbBinderProvider, deleteBinderProvider, hotBinderProvider, onlyLikeCriterionProvider);
  }

  /**
   * Builds a new MyCommentBinder on every call from dependencies that are already resolved. Every
   * parameter has a distinct type, so a swapped argument fails to compile rather than passing
   * silently. A new dependency must be added at the same position here, in get(), in create() and
   * in the constructor.
   */
  public static MyCommentBinder newInstance(Fragment fragment,
      CommentBaseAvatarBinder avatarBinder, CommentTextBinder textBinder,
      CommentBaseAttachmentContentBinder attachmentContentBinder,
      CommentBaseNicknameBinder nicknameBinder, CommentBaseTimeBinder timeBinder,
      CommentBaseVerifiedBinder verifiedBinder, CommentBaseEditedBinder editedBinder,
      MyCommentSmilesBinder smilesBinder, MyCommentUnsmilesBinder unsmilesBinder,
      MyCommentRepliesBinder repliesBinder, BaseThumbBinder thumbBinder,
      CommentBaseDeleteBinder deleteBinder, CommentBaseHotBinder hotBinder,
      CommentWithOnlyLikeCriterion onlyLikeCriterion) {
    return new MyCommentBinder(fragment, avatarBinder, textBinder, attachmentContentBinder, nicknameBinder, timeBinder, verifiedBinder, editedBinder, smilesBinder, unsmilesBinder, repliesBinder, thumbBinder, deleteBinder, hotBinder, onlyLikeCriterion);
  }

  /**
   * Each call produces a new binder. The dependencies inside it may still be shared objects if
   * their providers are scoped.
   */
  @Override
  public MyCommentBinder get() {
    // Java evaluates arguments left to right, so the providers are queried in declaration order:
    // fragment first and the like-only criterion last. That order matters if a provider's lookup
    // has side effects or depends on another one.
    return newInstance(fragmentProvider.get(), avatarBinderProvider.get(), textBinderProvider.get(), attachmentContentBinderProvider.get(), nicknameBinderProvider.get(), timeBinderProvider.get(), verifiedBinderProvider.get(), editedBinderProvider.get(), smilesBinderProvider.get(), unsmilesBinderProvider.get(), repliesBinderProvider.get(), thumbBinderProvider.get(), deleteBinderProvider.get(), hotBinderProvider.get(), onlyLikeCriterionProvider.get());
  }
}
