package ads;

import commentsui.CommentsPresenter;
import commentsui.CommentsPresenterImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes CommentsPresenterImpl as CommentsPresenter through
 * CommentsModule.createCommentsPresenter.
 */
public final class CommentsPresenterFactory implements Factory<CommentsPresenter> {
    public static CommentsPresenter provideCommentsPresenter(CommentsModule module, CommentsPresenterImpl commentsPresenter) {
        return Preconditions.d(module.createCommentsPresenter(commentsPresenter));
    }
}
