/*
 * Declares a comments-scoped subcomponent whose single inject method fills NewCommentsFragment
 * from the comments modules and its parent graph's bindings.
 */
package mobi.garlavel.di.component;

import dagger.Subcomponent;

import mobi.garlavel.comments.NewCommentsFragment;
import mobi.garlavel.di.module.CommentsAdModule;
import mobi.garlavel.di.module.CommentsModule;
import mobi.garlavel.di.scope.CommentsScope;

@CommentsScope
@Subcomponent(modules = {
        CommentsModule.class,
        CommentsAdModule.class
})
public interface CommentsComponent {

    void inject(NewCommentsFragment fragment);
}
