/*
 * Fills the commentEditCriterion field of a NewCommentsBottomSheetDialog for Dagger. The injector
 * is built around a Provider, and each injectMembers call asks that provider for a value and
 * writes it straight into the field. create and the constructor build the same object.
 */
package mobi.garlavel.comments.dialogs;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.comments.CommentEditCriterion;

@DaggerGenerated
public final class NewCommentsBottomSheetDialog_MembersInjector implements MembersInjector<NewCommentsBottomSheetDialog> {
  /**
   * The provider is kept instead of a resolved value, so the provider's own scoping decides
   * whether separate injections share one criterion.
   */
  private final Provider<CommentEditCriterion> commentEditCriterionProvider;

  public NewCommentsBottomSheetDialog_MembersInjector(
      Provider<CommentEditCriterion> commentEditCriterionProvider) {
    this.commentEditCriterionProvider = commentEditCriterionProvider;
  }

  public static MembersInjector<NewCommentsBottomSheetDialog> create(
      Provider<CommentEditCriterion> commentEditCriterionProvider) {
    return new NewCommentsBottomSheetDialog_MembersInjector(commentEditCriterionProvider);
  }

  @Override
  public void injectMembers(NewCommentsBottomSheetDialog instance) {
    // Provider.get runs on every injection, once for each dialog instance passed in.
    injectCommentEditCriterion(instance, commentEditCriterionProvider.get());
  }

  /**
   * Static so the assignment can be made without an injector instance; the annotation records the
   * fully qualified field being written.
   */
  @InjectedFieldSignature("mobi.garlavel.comments.dialogs.NewCommentsBottomSheetDialog.commentEditCriterion")
  public static void injectCommentEditCriterion(NewCommentsBottomSheetDialog instance,
      CommentEditCriterion commentEditCriterion) {
    instance.commentEditCriterion = commentEditCriterion;
  }
}
