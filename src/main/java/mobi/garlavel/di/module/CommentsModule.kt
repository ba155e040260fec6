/*
 * Dagger module for the comments screen. It holds the NewCommentsFragment passed to its
 * constructor and exposes it, and it binds the share-popup controller and tracking-value
 * interfaces to their comments implementations. The module must be built with the fragment
 * instance, because Dagger cannot construct it on its own.
 */
package mobi.garlavel.di.module

import dagger.Module
import dagger.Provides

import mobi.garlavel.comments.CommentsTrackingValueProvider
import mobi.garlavel.comments.NewCommentsFragment
import mobi.garlavel.di.scope.CommentsScope
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.social.share.view.comments.CommentsSharePopupViewController
import mobi.garlavel.social.share.view.comments.DefaultCommentsSharePopupViewController

@Module
class CommentsModule(private val newCommentsFragment: NewCommentsFragment) {

    /**
     * Unscoped, but it always returns the constructor's single fragment, so every injection
     * receives the same instance.
     */
    @Provides
    fun provideNewCommentsFragment(): NewCommentsFragment = newCommentsFragment

    @Provides
    @CommentsScope
    fun provideCommentsSharePopupViewController(
        defaultCommentsSharePopupViewController: DefaultCommentsSharePopupViewController,
    ): CommentsSharePopupViewController = defaultCommentsSharePopupViewController

    /**
     * Unscoped, so each injection may receive a new CommentsTrackingValueProvider, unless that
     * class declares its own scope.
     */
    @Provides
    fun provideTrackingValueProvider(provider: CommentsTrackingValueProvider): TrackingValueProvider = provider
}
