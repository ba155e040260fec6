/*
 * Dagger module that supplies fragment-level bindings, all read from the one Fragment passed to
 * its constructor. Several providers pick an implementation from a feature criterion or flag. The
 * only-like comment criterion decides the bottom panel, the smiles binder and the share button
 * together. The tap-instead-of-swipe criterion decides the side tap controller and the interceptor
 * views provider, which share the TapOverlayManager. An experiment type decides the trending
 * comments binder. Where alternatives come as Lazy parameters, only the chosen one is built;
 * @FragmentScope providers run once per scoped component, unscoped ones on every request.
 */
package mobi.garlavel.di.module;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import co.milavia.bricks.Assert;

import dagger.Binds;
import dagger.Lazy;
import dagger.Provides;

import javax.inject.Named;

import mobi.garlavel.achievements.criterions.AchievementsSystemCriterion;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.arch.view.state.fragment.FragmentViewStateHolder;
import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.comments.CommentContentProvider;
import mobi.garlavel.comments.EmptyContentProvider;
import mobi.garlavel.comments.binders.base.CommentBaseSmilesBinder;
import mobi.garlavel.comments.binders.base.CommentSmilesBinder;
import mobi.garlavel.comments.binders.base.FakeOnlyLikeCommentBottomPanelBinder;
import mobi.garlavel.comments.binders.base.FakeShareButtonBinder;
import mobi.garlavel.comments.binders.base.OnlyLikeCommentBottomPanelBinder;
import mobi.garlavel.comments.binders.base.RealShareButtonBinder;
import mobi.garlavel.comments.binders.base.ShareButtonBinder;
import mobi.garlavel.comments.binders.comment.RealOnlyLikeCommentBottomPanelBinder;
import mobi.garlavel.comments.binders.common.OnlyLikeCommentSmilesBinder;
import mobi.garlavel.comments.gallery.CommentsGalleryContentFilter;
import mobi.garlavel.comments.gallery.CommentsGalleryFragment;
import mobi.garlavel.comments.holders.CommentWithOnlyLikeCriterion;
import mobi.garlavel.di.scope.FragmentScope;
import mobi.garlavel.gallery.content.ContentFilter;
import mobi.garlavel.gallery.content.GarlaVelContentFilter;
import mobi.garlavel.gallery.items.controllers.nativead.FakeInterceptorViewsProvider;
import mobi.garlavel.gallery.items.controllers.nativead.InterceptorViewsProvider;
import mobi.garlavel.gallery.items.controllers.nativead.RealInterceptorViewsProvider;
import mobi.garlavel.gallery.items.elements.trandingcomments.TrendingCommentsExperimentBinder;
import mobi.garlavel.gallery.items.elements.trandingcomments.data.TrendingCommentsType;
import mobi.garlavel.gallery.items.elements.trandingcomments.impl.DefaultTrendingCommentsExperimentBinder;
import mobi.garlavel.gallery.items.elements.trandingcomments.impl.SimpleTrendingCommentsExperimentBinder;
import mobi.garlavel.gallery.items.elements.trandingcomments.impl.ThumbTrendingCommentsExperimentBinder;
import mobi.garlavel.gallery.sideTapController.FakeSideTapController;
import mobi.garlavel.gallery.sideTapController.RealSideTapController;
import mobi.garlavel.gallery.sideTapController.SideTapController;
import mobi.garlavel.gallery.sideTapController.TapInsteadSwipeCriterion;
import mobi.garlavel.gallery.sideTapController.tapoverlay.TapOverlayManager;
import mobi.garlavel.gallery.unreadprogress.filter.FakeUnreadContentFilter;
import mobi.garlavel.gallery.unreadprogress.filter.IUnreadContentFilter;
import mobi.garlavel.gallery_new.comments.NewCommentsGalleryFragment;
import mobi.garlavel.profile.HollowProfileBlurController;
import mobi.garlavel.profile.IProfileBlurController;
import mobi.garlavel.profile.ProfileBlurController;
import mobi.garlavel.profile.userinfo.UserInfoViewFactory;
import mobi.garlavel.profile.userinfo.UserInfoWithAchievementsViewFactory;
import mobi.garlavel.profile.userinfo.UserInfoWithoutAchievementsViewFactory;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.social.share.DefaultSharePopupViewController;
import mobi.garlavel.social.share.SharePopupViewController;
import mobi.garlavel.social.share.view.noncontent.DefaultNonContentSharePopupViewController;
import mobi.garlavel.social.share.view.noncontent.NonContentSharePopupViewController;

@dagger.Module
@SuppressWarnings({"PMD.TooManyMethods", "PMD.TooManyMethods"})
public class FragmentModule {
    // Qualifier for the child FragmentManager binding; a consumer must use @Named with this exact
    // value, because an unqualified FragmentManager request does not match it.
    public static final String CHILD_FRAGMENT_MANAGER = "CHILD_FRAGMENT_MANAGER";
    // Qualifier for this fragment's Lifecycle binding; requests must carry @Named with this value.
    public static final String FRAGMENT_LIFECYCLE = "FRAGMENT_LIFECYCLE";

    // Set once in the constructor and final, so one module instance serves one fragment for its
    // whole life.
    private final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    @FragmentScope
    public CommentContentProvider getCommentContentProvider() {
        // The provider comes from the parent fragment, so this fragment must be hosted as a child
        // of a fragment that implements CommentContentProvider; being scoped, the lookup runs once
        // per fragment component.
        Fragment parentFragment = fragment.getParentFragment();
        if (parentFragment instanceof CommentContentProvider) {
            return (CommentContentProvider) parentFragment;
        }
        // Reached for a missing parent or a parent of another type. If Assert.fail returns,
        // EmptyContentProvider.PROVIDER keeps the binding non-null.
        Assert.fail("Unsupported provider for " + (parentFragment == null ? "null" : parentFragment.getClass().getCanonicalName()));
        return EmptyContentProvider.PROVIDER;
    }

    @Provides
    @FragmentScope
    public OnlyLikeCommentBottomPanelBinder provideBottomPanelBinder(CommentWithOnlyLikeCriterion commentWithOnlyLikeCriterion,
                                                                     Context context) {
        // An enabled criterion gives the real panel, which needs the Context; a disabled one gives
        // the fake, which takes no dependencies. provideShareButtonBinder flips the other way on
        // the same criterion.
        if (commentWithOnlyLikeCriterion.isEnabled()) {
            return new RealOnlyLikeCommentBottomPanelBinder(context);
        } else {
            return new FakeOnlyLikeCommentBottomPanelBinder();
        }
    }

    // Unscoped, so the criterion is checked again on every injection rather than once per
    // fragment. Because both binders arrive as Lazy, only the selected one is constructed: enabled
    // builds OnlyLikeCommentSmilesBinder and never touches CommentBaseSmilesBinder.
    @Provides
    public CommentSmilesBinder provideCommentSmilesBinder(CommentWithOnlyLikeCriterion commentWithOnlyLikeCriterion,
                                                          Lazy<OnlyLikeCommentSmilesBinder> onlyLikeSmilesBinderLazy,
                                                          Lazy<CommentBaseSmilesBinder> baseSmilesBinderLazy) {
        if (commentWithOnlyLikeCriterion.isEnabled()) {
            return onlyLikeSmilesBinderLazy.get();
        }
        return baseSmilesBinderLazy.get();
    }

    @Provides
    @FragmentScope
    public ContentFilter<GarlaVel> provideContentFilter(Lazy<CommentsGalleryContentFilter> commentsFilterLazy,
                                                      Lazy<GarlaVelContentFilter> publishedContentFilterLazy) {
        // Example: a CommentsGalleryFragment or NewCommentsGalleryFragment (instanceof also
        // matches their subclasses) gets CommentsGalleryContentFilter; any other fragment gets
        // GarlaVelContentFilter, and only that Lazy is resolved.
        final boolean isCommentsFeed = (fragment instanceof CommentsGalleryFragment || fragment instanceof NewCommentsGalleryFragment);
        return isCommentsFeed ? commentsFilterLazy.get() : publishedContentFilterLazy.get();
    }

    // Unscoped, but it returns the same field each time, so every request receives the module's
    // one fragment.
    @Provides
    public Fragment provideFragment() {
        return fragment;
    }

    @Provides
    @Named(FRAGMENT_LIFECYCLE)
    public Lifecycle provideFragmentLifecycle() {
        return fragment.getLifecycle();
    }

    @Provides
    @Named(CHILD_FRAGMENT_MANAGER)
    public FragmentManager provideFragmentManager() {
        return fragment.getChildFragmentManager();
    }

    @Provides
    @FragmentScope
    public InterceptorViewsProvider provideInterceptorViewsProvider(TapInsteadSwipeCriterion tapInsteadSwipeCriterion,
                                                                    TapOverlayManager tapOverlayManager) {
        // Shares the criterion and the TapOverlayManager with provideSideTapController. When the
        // criterion reports the same value to both calls, the interceptor views provider and the
        // side tap controller are both real or both fake.
        if (tapInsteadSwipeCriterion.isTapInsteadSwipeEnabled()) {
            return new RealInterceptorViewsProvider(tapOverlayManager);
        } else {
            return new FakeInterceptorViewsProvider();
        }
    }

    @Provides
    public LayoutInflater provideLayoutInflater() {
        return fragment.getLayoutInflater();
    }

    @Provides
    @FragmentScope
    public IProfileBlurController provideProfileBlurController(@Named("is_tablet") boolean isTablet,
                                                               @Named("is_portrait") boolean isPortrait,
                                                               Lazy<ProfileBlurController> profileBlurControllerLazy) {
        // Example: a tablet in landscape (isTablet true, isPortrait false) gets
        // HollowProfileBlurController; a tablet in portrait or any phone gets
        // ProfileBlurController, which is built only in that case. Being scoped, the choice is
        // fixed by the flag values at the first request.
        if (isTablet && !isPortrait) {
            return new HollowProfileBlurController();
        } else {
            return profileBlurControllerLazy.get();
        }
    }

    @Provides
    @FragmentScope
    public ShareButtonBinder provideShareButtonBinder(CommentWithOnlyLikeCriterion commentWithOnlyLikeCriterion) {
        // Inverse of provideBottomPanelBinder. An enabled only-like criterion gives the fake share
        // button alongside the real only-like panel; a disabled one gives the real share button
        // alongside the fake panel.
        if (commentWithOnlyLikeCriterion.isEnabled()) {
            return new FakeShareButtonBinder();
        } else {
            return new RealShareButtonBinder();
        }
    }

    @Provides
    @FragmentScope
    public SharePopupViewController provideSharePopupViewController(Lazy<DefaultSharePopupViewController> defaultSharePopupViewControllerLazy) {
        return defaultSharePopupViewControllerLazy.get();
    }

    @Provides
    @FragmentScope
    public SideTapController provideSideTapController(TapInsteadSwipeCriterion tapInsteadSwipeCriterion,
                                                      TapOverlayManager tapOverlayManager,
                                                      Context context) {
        // The real controller needs the Context and the overlay manager; the fake takes neither.
        if (tapInsteadSwipeCriterion.isTapInsteadSwipeEnabled()) {
            return new RealSideTapController(context, tapOverlayManager);
        } else {
            return new FakeSideTapController();
        }
    }

    @Provides
    @FragmentScope
    public TrendingCommentsExperimentBinder provideTrendingCommentsExperimentBinder(Lazy<Fragment> fragmentLazy,
                                                                                    GarlaVelAppExperimentsHelper experimentsHelper) {

        // The type is read once per fragment scope. Only WITH_THUMB resolves the Lazy fragment, so
        // the other types never touch it; a null type would throw NullPointerException at the
        // switch.
        final TrendingCommentsType trendingCommentsType = experimentsHelper.getTrendingComments().getTrendingCommentsType();
        switch (trendingCommentsType) {
            case WITH_THUMB:
                return new ThumbTrendingCommentsExperimentBinder(fragmentLazy.get());
            case WITHOUT_THUMB:
                return new SimpleTrendingCommentsExperimentBinder();
            case DEFAULT:
                return new DefaultTrendingCommentsExperimentBinder();
            // Reached only for an enum constant not listed above; if Assert.fail returns, the
            // default binder keeps the binding non-null.
            default:
                Assert.fail("unsupported trending comments type = " + trendingCommentsType.name());
                return new DefaultTrendingCommentsExperimentBinder();
        }
    }

    @Provides
    @FragmentScope
    public UserInfoViewFactory provideUserInfoViewFactory(AchievementsSystemCriterion achievementsSystemCriterion) {
        // The achievements criterion chooses between the user info factory with achievements and
        // the one without; neither takes dependencies.
        if (achievementsSystemCriterion.isEnabled()) {
            return new UserInfoWithAchievementsViewFactory();
        } else {
            return new UserInfoWithoutAchievementsViewFactory();
        }
    }

    @FragmentScope
    @Provides
    public IUnreadContentFilter provideIUnreadContentFilter(FakeUnreadContentFilter fakeUnreadContentFilter) {
        return fakeUnreadContentFilter;
    }

    @FragmentScope
    @Provides
    public NonContentSharePopupViewController provideNonContentSharePopupViewController(DefaultNonContentSharePopupViewController defaultNonContentSharePopupViewController) {
        return defaultNonContentSharePopupViewController;
    }

    @dagger.Module
    public abstract class Bindings {
        /**
         * Maps requests for FragmentViewStateHolder to FragmentViewStatesHolderImpl, which Dagger
         * must be able to construct on its own.
         */
        @Binds
        public abstract FragmentViewStateHolder bindViewStateHolder(FragmentViewStatesHolderImpl impl);
    }
}
