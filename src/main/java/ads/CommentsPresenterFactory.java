/*
 * Exposes a CommentsPresenter by passing a CommentsPresenterImpl, resolved from its provider,
 * through CommentsModule.createCommentsPresenter, so consumers depend on the CommentsPresenter
 * type while the module decides what object they receive.
 */
package ads;

import commentsui.CommentsPresenter;
import commentsui.CommentsPresenterImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentsPresenterFactory implements Factory<CommentsPresenter> {
    private final CommentsModule module;
    private final javax.inject.Provider<CommentsPresenterImpl> commentsPresenterProvider;

    public CommentsPresenterFactory(CommentsModule module, javax.inject.Provider<CommentsPresenterImpl> commentsPresenterProvider) {
        this.module = module;
        this.commentsPresenterProvider = commentsPresenterProvider;
    }

    @Override
    public CommentsPresenter get() {
        // Each call resolves the implementation again; whether that yields a new object depends on
        // the provider's scope, not on this factory.
        return provideCommentsPresenter(module, commentsPresenterProvider.get());
    }

    public static CommentsPresenterFactory create(CommentsModule module, javax.inject.Provider<CommentsPresenterImpl> commentsPresenterProvider) {
        return new CommentsPresenterFactory(module, commentsPresenterProvider);
    }

    public static CommentsPresenter provideCommentsPresenter(CommentsModule module, CommentsPresenterImpl commentsPresenter) {
        return Preconditions.checkNotNullFromProvides(module.createCommentsPresenter(commentsPresenter));
    }
}
