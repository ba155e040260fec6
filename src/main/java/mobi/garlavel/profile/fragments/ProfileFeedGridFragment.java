package mobi.garlavel.profile.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import feed.FeedHolder;
import mobi.garlavel.R;
import mobi.garlavel.gallery.AbstractContentFragment;
import mobi.garlavel.gallery.cache.MenuCacheRepository;
import mobi.garlavel.main.NavigationControllerProxy;
import mobi.garlavel.profile.ProfileProvider;
import mobi.garlavel.rest.content.Feed;
import mobi.garlavel.rest.content.User;

/**
 * A page of the profile screen's pager: one feed of the shown profile (its posts, comments,
 * activity, guests...) in a grid under the profile's collapsing header. While the page has nothing
 * to show, its additional layout (the stub) takes the place of the list; the profile screen sizes
 * it to the room the header leaves ({@link #needsLayoutUpdate}).
 */
public abstract class ProfileFeedGridFragment<D, T extends Feed<D>> extends AbstractContentFragment<D, T, FeedHolder<D>> {

    @Inject
    ProfileProvider mProfileProvider;
    @Inject
    MenuCacheRepository mMenuCacheRepository;
    @Inject
    protected NavigationControllerProxy mNavigationControllerProxy;

    View mAdditionalLayout;

    @Nullable
    private Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.profile_feed_grid_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new StaggeredGridLayoutManager(getColumnCount(), StaggeredGridLayoutManager.VERTICAL);
    }

    /**
     * The profile of the enclosing profile screen; null while it is not loaded.
     */
    @Nullable
    protected User getProfile() {
        return mProfileProvider == null ? null : mProfileProvider.getProfile();
    }

    /**
     * Whether the shown profile is the session user's own.
     */
    protected boolean isMyProfile() {
        User profile = getProfile();
        return profile != null && mobi.garlavel.social.auth.AuthSessionManager.getSession().isValid()
                && android.text.TextUtils.equals(profile.id, mobi.garlavel.social.auth.AuthSessionManager.getSession().getUid());
    }

    /**
     * True while the stub is shown in place of the list: its height has to follow the header.
     */
    public boolean needsLayoutUpdate() {
        return mAdditionalLayout != null && mAdditionalLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    protected void showStubMessage(String message) {
        super.showStubMessage(message);
        if (mAdditionalLayout != null) {
            mAdditionalLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void reset() {
        super.reset();
        if (mAdditionalLayout != null) {
            mAdditionalLayout.setVisibility(View.GONE);
        }
    }
}
