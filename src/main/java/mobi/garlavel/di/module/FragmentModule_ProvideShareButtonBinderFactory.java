/*
 * Adapts FragmentModule.provideShareButtonBinder to a Factory. Each get() reads the criterion from
 * its provider, calls the module method anew, and the static method rejects a null result with
 * NullPointerException. The factory keeps no instance of its own between calls.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.garlavel.comments.binders.base.ShareButtonBinder;
import mobi.garlavel.comments.holders.CommentWithOnlyLikeCriterion;

@DaggerGenerated
public final class FragmentModule_ProvideShareButtonBinderFactory implements Factory<ShareButtonBinder> {
  private final FragmentModule module;

  private final Provider<CommentWithOnlyLikeCriterion> commentWithOnlyLikeCriterionProvider;

  public FragmentModule_ProvideShareButtonBinderFactory(FragmentModule module,
      Provider<CommentWithOnlyLikeCriterion> commentWithOnlyLikeCriterionProvider) {
    this.module = module;
    this.commentWithOnlyLikeCriterionProvider = commentWithOnlyLikeCriterionProvider;
  }

  @Override
  public ShareButtonBinder get() {
    // A new criterion is requested on every call, so the share button choice follows the
    // criterion's value at that moment.
    return provideShareButtonBinder(module, commentWithOnlyLikeCriterionProvider.get());
  }

  public static FragmentModule_ProvideShareButtonBinderFactory create(FragmentModule module,
      Provider<CommentWithOnlyLikeCriterion> commentWithOnlyLikeCriterionProvider) {
    return new FragmentModule_ProvideShareButtonBinderFactory(module, commentWithOnlyLikeCriterionProvider);
  }

  public static ShareButtonBinder provideShareButtonBinder(FragmentModule module,
      CommentWithOnlyLikeCriterion commentWithOnlyLikeCriterion) {
    return Preconditions.checkNotNullFromProvides(module.provideShareButtonBinder(commentWithOnlyLikeCriterion));
  }
}
