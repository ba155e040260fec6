/*
 * Adapts FragmentModule.provideCommentSmilesBinder to Dagger's Provider interface. On each get()
 * the criterion is fetched eagerly, while both binder providers are wrapped in DoubleCheck.lazy,
 * so the module method decides which binder is built and the other provider is never called. Each
 * get() makes fresh Lazy wrappers, so nothing is cached between calls, which fits the unscoped
 * module method.
 */
package mobi.garlavel.di.module;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.garlavel.comments.binders.base.CommentBaseSmilesBinder;
import mobi.garlavel.comments.binders.base.CommentSmilesBinder;
import mobi.garlavel.comments.binders.common.OnlyLikeCommentSmilesBinder;
import mobi.garlavel.comments.holders.CommentWithOnlyLikeCriterion;

@DaggerGenerated
public final class FragmentModule_ProvideCommentSmilesBinderFactory implements Factory<CommentSmilesBinder> {
  private final FragmentModule module;

  private final Provider<CommentWithOnlyLikeCriterion> commentWithOnlyLikeCriterionProvider;

  private final Provider<OnlyLikeCommentSmilesBinder> onlyLikeCommentSmilesBinderProvider;

  private final Provider<CommentBaseSmilesBinder> commentBaseSmilesBinderProvider;

  public FragmentModule_ProvideCommentSmilesBinderFactory(FragmentModule module,
      Provider<CommentWithOnlyLikeCriterion> commentWithOnlyLikeCriterionProvider,
      Provider<OnlyLikeCommentSmilesBinder> onlyLikeCommentSmilesBinderProvider,
      Provider<CommentBaseSmilesBinder> commentBaseSmilesBinderProvider) {
    this.module = module;
    this.commentWithOnlyLikeCriterionProvider = commentWithOnlyLikeCriterionProvider;
    this.onlyLikeCommentSmilesBinderProvider = onlyLikeCommentSmilesBinderProvider;
    this.commentBaseSmilesBinderProvider = commentBaseSmilesBinderProvider;
  }

  @Override
  public CommentSmilesBinder get() {
    // Example: with the criterion enabled, only onlyLikeCommentSmilesBinderProvider.get() runs,
    // and at most once inside its Lazy; commentBaseSmilesBinderProvider is never called.
    return provideCommentSmilesBinder(module, commentWithOnlyLikeCriterionProvider.get(), DoubleCheck.lazy(onlyLikeCommentSmilesBinderProvider), DoubleCheck.lazy(commentBaseSmilesBinderProvider));
  }

  public static FragmentModule_ProvideCommentSmilesBinderFactory create(FragmentModule module,
      Provider<CommentWithOnlyLikeCriterion> commentWithOnlyLikeCriterionProvider,
      Provider<OnlyLikeCommentSmilesBinder> onlyLikeCommentSmilesBinderProvider,
      Provider<CommentBaseSmilesBinder> commentBaseSmilesBinderProvider) {
    return new FragmentModule_ProvideCommentSmilesBinderFactory(module, commentWithOnlyLikeCriterionProvider, onlyLikeCommentSmilesBinderProvider, commentBaseSmilesBinderProvider);
  }

  public static CommentSmilesBinder provideCommentSmilesBinder(FragmentModule module,
      CommentWithOnlyLikeCriterion commentWithOnlyLikeCriterion,
      Lazy<OnlyLikeCommentSmilesBinder> onlyLikeCommentSmilesBinder,
      Lazy<CommentBaseSmilesBinder> commentBaseSmilesBinder) {
    // checkNotNullFromProvides throws NullPointerException if the module method returned null, so
    // a null binder fails here rather than at the injection site.
    return Preconditions.checkNotNullFromProvides(module.provideCommentSmilesBinder(commentWithOnlyLikeCriterion, onlyLikeCommentSmilesBinder, commentBaseSmilesBinder));
  }
}
