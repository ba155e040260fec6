/*
 * Returns the NewCommentsFragment supplied by CommentsModule.createNewCommentsFragment, calling
 * the module once per get() and caching nothing.
 */
package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import mobi.garlavel.comments.NewCommentsFragment;

public final class NewCommentsFragmentFactory implements Factory<NewCommentsFragment> {
    private final CommentsModule module;

    public NewCommentsFragmentFactory(CommentsModule module) {
        this.module = module;
    }

    @Override
    public NewCommentsFragment get() {
        return provideNewCommentsFragment(module);
    }

    public static NewCommentsFragmentFactory create(CommentsModule module) {
        return new NewCommentsFragmentFactory(module);
    }

    /**
     * Static form needing only the module; a null fragment raises NullPointerException.
     */
    public static NewCommentsFragment provideNewCommentsFragment(CommentsModule module) {
        return Preconditions.checkNotNullFromProvides(module.createNewCommentsFragment());
    }
}
