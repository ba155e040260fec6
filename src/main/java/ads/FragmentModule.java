/*
 * Supplies fragment-level bindings from one Fragment captured at construction. Some methods expose
 * that fragment's lifecycle, child fragment manager and layout inflater directly. Others choose an
 * implementation: the content source by the parent's type, the paged source by the fragment's
 * class, the paging mode by two flags, and the trending-comments handler by experiment settings.
 * When a choice cannot be satisfied, the code calls SoftAssert.fail and then returns a default.
 */
package ads;

import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import assertions.SoftAssert;
import comments.ContentSource;
import comments.EmptyContentSource;
import app.experiments.ExperimentSettings;
import gallerypaging.GalleryPagedSource;
import mobi.garlavel.gallery_new.comments.NewCommentsGalleryFragment;
import mobi.garlavel.rest.content.GarlaVel;
import paging.CommentsPagedSource;
import paging.PagedSource;
import pagingmode.DefaultPagingMode;
import pagingmode.ExperimentPagingMode;
import pagingmode.PagingMode;
import presenters.DefaultParentPresenter;
import presenters.DefaultPlaceholderSource;
import presenters.ParentPresenter;
import presenters.PlaceholderSource;
import state.DefaultStateHolder;
import state.StateHolder;
import trendingcomments.TrendingCommentsHandler;
import trendingconfig.TrendingCommentsType;
import trendinghandlers.DefaultTrendingCommentsHandler;
import trendinghandlers.NoThumbTrendingCommentsHandler;
import trendinghandlers.ThumbTrendingCommentsHandler;

public class FragmentModule {

    /**
     * Read by almost every method and fixed for the module's life, so type-based choices give the
     * same answer on every call.
     */
    private final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The parent fragment must implement ContentSource. A null parent fails instanceof too, so the
     * message reads "null". Otherwise the parent's canonical class name is reported, and that name
     * is itself null for anonymous or local classes. If SoftAssert.fail returns,
     * EmptyContentSource.EMPTY is used.
     */
    public ContentSource getParentProvider() {
        Fragment parentFragment = fragment.getParentFragment();
        if (parentFragment instanceof ContentSource) {
            return (ContentSource) parentFragment;
        } else {
            SoftAssert.fail("Unsupported provider for " + (parentFragment == null ? "null" : parentFragment.getClass().getCanonicalName()));
            return EmptyContentSource.EMPTY;
        }
    }

    /**
     * Identity binding: exposes the DefaultParentPresenter as ParentPresenter without wrapping it.
     */
    public ParentPresenter bindPresenter(DefaultParentPresenter presenter) {
        return presenter;
    }

    /**
     * NewCommentsGalleryFragment, or any subclass, gets the gallery source, and every other
     * fragment gets the comments source. Only the chosen Lazy is opened, so the other source is
     * never built.
     */
    public PagedSource<GarlaVel> providePagedSource(dagger.Lazy<GalleryPagedSource> galleryPagedSource, dagger.Lazy<CommentsPagedSource> commentsPagerSource) {
        Fragment f = this.fragment;
        if (f instanceof NewCommentsGalleryFragment) {
            return galleryPagedSource.get();
        } else {
            return commentsPagerSource.get();
        }
    }

    public Fragment getFragment() {
        return fragment;
    }

    public Lifecycle getLifecycle() {
        return fragment.getLifecycle();
    }

    /**
     * androidx throws IllegalStateException from getChildFragmentManager if the fragment is not
     * yet attached to a host, so call this only after attachment.
     */
    public FragmentManager getChildFragmentManager() {
        return fragment.getChildFragmentManager();
    }

    public LayoutInflater getLayoutInflater() {
        return fragment.getLayoutInflater();
    }

    /**
     * Same pass-through pattern as bindPresenter, this time for StateHolder.
     */
    public StateHolder bindStateHolder(DefaultStateHolder bindStateHolder) {
        return bindStateHolder;
    }

    /**
     * Trace: (true, false) returns a new DefaultPagingMode without touching actualExp. (true,
     * true), (false, false) and (false, true) all open the Lazy and return the experiment mode, so
     * ExperimentPagingMode is built only in those cases.
     */
    public PagingMode createPagingMode(boolean isRunRoboElectric, boolean isReleased, dagger.Lazy<ExperimentPagingMode> actualExp) {
        // Robolectric runs of non-release builds skip the experiment-based paging mode
        if (isRunRoboElectric && !isReleased) {
            return new DefaultPagingMode();
        } else {
            return actualExp.get();
        }
    }

    /**
     * A new DefaultPlaceholderSource on every call. Nothing is shared between callers.
     */
    public PlaceholderSource createPlaceholderSource() {
        return new DefaultPlaceholderSource();
    }

    /**
     * Reads the type from the experiment settings on each call. Only WITH_THUMB hands the fragment
     * to its handler. A null type makes the switch throw NullPointerException before any case
     * runs.
     */
    public TrendingCommentsHandler createTrendingCommentsHandler(ExperimentSettings experiments) {
        TrendingCommentsType type = experiments.getTrendingCommentsConfig().getType();
        switch (type) {
            case DEFAULT: {
                return new DefaultTrendingCommentsHandler();
            }
            case WITH_THUMB: {
                return new ThumbTrendingCommentsHandler(fragment);
            }
            case WITHOUT_THUMB: {
                return new NoThumbTrendingCommentsHandler();
            }
            // Reached by any enum constant not listed above. If SoftAssert.fail returns, the
            // default handler is used.
            default: {
                SoftAssert.fail("unsupported trending comments type = " + type.name());
                return new DefaultTrendingCommentsHandler();
            }
        }
    }
}
