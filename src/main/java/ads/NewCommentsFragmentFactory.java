package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import mobi.garlavel.comments.NewCommentsFragment;

/**
 * Returns the fragment created by CommentsModule; the method takes no other inputs.
 */
public final class NewCommentsFragmentFactory implements Factory<NewCommentsFragment> {
    public static NewCommentsFragment provideNewCommentsFragment(CommentsModule module) {
        return Preconditions.d(module.createNewCommentsFragment());
    }
}
