/*
 * Shows one gallery item instead of a scrolling feed. The feed loader either fetches a known
 * content id directly, or follows a publication tracked by PublicationManager, starting
 * PublishService when none is tracked yet, and fetches the published item once the publication
 * succeeds. Either way the single item reaches the base feed callback through FeedCallbackAdapter,
 * which wraps it into a one-item feed and then calls onPublishComplete. That call opens the
 * comments at once or on the first central page change. Publication errors end in an error dialog,
 * or, for a banned user, in a move back to a menu screen.
 */
package mobi.garlavel.gallery_new;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import toolbar.NavigationType;

import co.milavia.bricks.nets.NetError;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import feed.FeedLoader;

import java.util.Objects;

import javax.inject.Inject;

import feed.DefaultFeedLoader;

import mappers.MenuBackMapper;

import menu.MenuBackType;

import mobi.garlavel.comments.controllers.CommentShowController;
import mobi.garlavel.gallery.MonoGalleryIntentInfo;
import mobi.garlavel.gallery.PagerScrollListener;
import mobi.garlavel.gallery.collective.ab.HideCollectiveCriterion;
import mobi.garlavel.gallery.recommended.RootMenuItemProvider;
import mobi.garlavel.gallery_new.mono.PublishingDialogFragment;
import mobi.garlavel.main.toolbar.ToolbarConfig;
import mobi.garlavel.rest.content.FunCorpRestError;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.rest.content.GarlaVelFeed;
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest;
import mobi.garlavel.rest.retrofit.RestResponse;
import mobi.garlavel.messenger.repository.livedata.Resource;
import mobi.garlavel.studio.StudioAnalyticsManager;
import mobi.garlavel.studio.publish.PublicationManager;
import mobi.garlavel.studio.publish.PublishService;

import app.navigation2.MenuNavigator;

public class NewMonoGalleryFragment extends NewGalleryFragment {

    /**
     * Key of the MonoGalleryIntentInfo parcelable read in onCreate.
     */
    private static final String ARG_INTENT_INFO = "ARG_INTENT_INFO";
    private static final String PUBLISHING_DIALOG_TAG = "NewMonoGalleryFragment.PUBLISHING_DIALOG_TAG";

    /**
     * One shared instance, so the unregister calls in onStop and in the listener remove exactly
     * what onPublishComplete registered.
     */
    private final UpdateListener updateListener = new UpdateListener();
    private MonoGalleryIntentInfo intentInfo;
    @Inject
    PublicationManager mPublicationManager;
    @Inject
    StudioAnalyticsManager mStudioAnalyticsManager;
    @Inject
    CommentShowController commentShowController;
    private LottieAnimationView overlayAnimationView;
    @Inject
    RootMenuItemProvider feedTypeProvider;
    @Inject
    HideCollectiveCriterion collectiveChecker;
    @Inject
    protected MenuNavigator feedStore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The intent info is read before super.onCreate, so it is already set when the base class
        // runs its own creation steps.
        final Bundle args = getArguments();
        if (args != null) {
            intentInfo = args.getParcelable(ARG_INTENT_INFO);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStop() {
        // Drops a pending UpdateListener so that it cannot open the comments while the fragment is
        // stopped.
        super.onStop();
        mPagerScrollNotifier.unregisterListener(updateListener);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        overlayAnimationView = view.findViewById(com.gnext.x.R.id.overlay_animation);
        galleryLayout.setScrollEnabled(false);
    }

    @Override
    public String getFromParam() {
        return "monofeed";
    }

    @NonNull
    @Override
    public ToolbarConfig.ToolbarBuilder buildToolbarConfig() {
        // Single-item view: the menu is hidden, a back arrow replaces the title, and navigation is
        // of the back type.
        return super.buildToolbarConfig()
                .setMenuVisible(false)
                .setNavigationIcon(com.gnext.x.R.drawable.arrow_back)
                .setTitle(null)
                .setNavigationType(NavigationType.BACK);
    }

    @Override
    protected FeedLoader<?, NewGalleryFragment> createFeedPresenter() {
        return new DefaultFeedLoader<NewGalleryFragment>(this) {
            @Override
            public void loadFeed(String direction, String requestId, int skipCount, @NonNull GarlaVelRestCallback<GarlaVelFeed, NewGalleryFragment> restCallback) {
                // A known content id skips the publication flow entirely.
                if (intentInfo.getContentId() != null) {
                    GarlaVelRestRequest.Content.getContent(NewMonoGalleryFragment.this, getFeedTaskKey(), intentInfo.getContentId(), new FeedCallbackAdapter(restCallback));
                    return;
                }
                final long publishId = intentInfo.getPublicationId();
                // The subtitle resource depends only on isDelayedPublishingContent.
                final int message = intentInfo.isDelayedPublishingContent() ? com.gnext.x.R.string.notifications_async_state_uploading : com.gnext.x.R.string.notifications_async_state_publishing;
                overlayAnimationSubtitle.setText(message);

                // No live data for this id means the publication is not tracked yet, so it is
                // registered and the service is started. When it is already tracked, the code only
                // observes it and does not start the service a second time.
                if (mPublicationManager.getPublicationLiveData(publishId) == null) {
                    mPublicationManager.addPublication(publishId);
                    final Context context = requireContext();
                    context.startService(PublishService.createIntent(
                            context, intentInfo.getTaskId(), intentInfo.getTaskRetry(), intentInfo.getNotificationId(), intentInfo.isForSubscribersOnly(), intentInfo.isDelayedPublishingContent(), intentInfo.getPublicationId(), new java.util.ArrayList<>(intentInfo.getCategories())
                    ));
                }

                // The observer is bound to the view lifecycle owner, so LiveData stops delivering
                // to it once the view is destroyed.
                mPublicationManager.getPublicationLiveData(publishId).observe(getViewLifecycleOwner(), result -> {
                    // On success, result.data is used as the content id of the item to fetch.
                    // Before the fetch, the overlay is stopped, the normal loader is shown and the
                    // publication is dropped from the manager.
                    if (Resource.isSuccess(result)) {
                        hideLoadingState();
                        showLoader();

                        mPublicationManager.removePublication(publishId);
                        GarlaVelRestRequest.Content.getContent(NewMonoGalleryFragment.this, getFeedTaskKey(),
                                (String) result.data, new FeedCallbackAdapter(restCallback));
                    } else if (Resource.isLoading(result)) {
                        overlayAnimationSubtitle.setVisibility(View.VISIBLE);
                        // The isAnimating check keeps repeated loading updates from restarting the
                        // looping animation.
                        if (!overlayAnimationView.isAnimating()) {
                            overlayAnimationView.setRepeatCount(LottieDrawable.INFINITE);
                            overlayAnimationView.playAnimation();
                        }
                        hideLoader();
                    } else if (Resource.isError(result)) {
                        hideLoadingState();
                        // The ban error shows no dialog. The screen moves to a menu instead.
                        if (Objects.equals(result.data, "forbidden_for_banned")) {
                            loadFeedFromStart();
                            return;
                        }

                        // The fallback text depends on the delayed flag. Analytics logs
                        // result.data when present and the fallback otherwise, and the dialog
                        // receives both, with the message null when result.data is null.
                        final String fallback = intentInfo.isDelayedPublishingContent()
                                ? getString(com.gnext.x.R.string.plurals_memes_upload_error_one_android)
                                : getString(com.gnext.x.R.string.plurals_memes_publish_error_one_android);
                        mStudioAnalyticsManager.trackStudioErrorViewed("error", "publish", "upload_error", result.data == null ? fallback : (String) result.data, null, null);
                        showPublishError(fallback, result.data != null ? (String) result.data : null);
                    }
                });
            }
        };
    }

    @Override
    public String getFeedSourceName() {
        return "monofeed";
    }

    private MenuBackType resolveFeedType() {
        // With the collective hidden, the root main menu item is mapped to a back type. Otherwise
        // the target is always the collective.
        if (collectiveChecker.isCollectiveHidden()) {
            return MenuBackMapper.map(feedTypeProvider.provideRootMainMenuItem());
        }
        return MenuBackType.COLLECTIVE;
    }

    private void hideLoadingState() {
        overlayAnimationView.cancelAnimation();
        overlayAnimationView.setRepeatCount(0);
        overlayAnimationSubtitle.setVisibility(View.GONE);
    }

    private void loadFeedFromStart() {
        final MenuBackType backType = resolveFeedType();
        feedStore.toMenu(backType, null);
    }

    private void openCommentsIfNeeded() {
        if (intentInfo != null) {
            // Does nothing when the fragment had no intent info. Otherwise the controller decides
            // whether to open comments, given the comments fragment and the bottom sliding layout.
            commentShowController.openCommentsIfNeed(intentInfo, mCommentsFragmentController.getCommentsFragment(), mBottomSlidingLayout);
        }
    }

    private void showPublishError(@NonNull String fallback, String message) {
        final FragmentManager fragmentManager = getChildFragmentManager();
        // An earlier dialog under the same tag is dismissed and the pending transactions run at
        // once, so the removal is applied before the new dialog is shown with that tag.
        PublishingDialogFragment fragment = (PublishingDialogFragment) fragmentManager.findFragmentByTag(PUBLISHING_DIALOG_TAG);
        if (fragment != null) {
            fragment.dismissAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        fragment = new PublishingDialogFragment();
        // Texts are passed in order: the fallback, the optional message, the OK label, and null as
        // the last argument.
        fragment.setTexts(fallback, message, getString(com.gnext.x.R.string.general_ok), null);
        fragment.show(fragmentManager, PUBLISHING_DIALOG_TAG);
    }

    /**
     * With a current position of -1, the comments wait for the first central page change.
     * Otherwise they open at once.
     */
    private void onPublishComplete() {
        if (galleryLayout.getCurrentPosition() == -1) {
            mPagerScrollNotifier.registerListener(updateListener);
        } else {
            openCommentsIfNeeded();
        }
    }

    /**
     * Adapts a single-content callback to the feed callback the base loader expects. Every event
     * except success is forwarded unchanged.
     */
    private static class FeedCallbackAdapter extends GarlaVelRestCallback<GarlaVel, NewMonoGalleryFragment> {

        private final GarlaVelRestCallback<GarlaVelFeed, NewGalleryFragment> delegate;

        public FeedCallbackAdapter(GarlaVelRestCallback<GarlaVelFeed, NewGalleryFragment> delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onError(NewMonoGalleryFragment target) {
            delegate.onError(target);
        }

        @SuppressLint("MissingSuperCall")
        @Override
        public void onErrorResponse(NewMonoGalleryFragment target, int code, FunCorpRestError error) {
            delegate.onErrorResponse(target, code, error);
        }

        @Override
        public void onFinish(NewMonoGalleryFragment target) {
            delegate.onFinish(target);
        }

        @Override
        public void onNetError(NewMonoGalleryFragment target, NetError netError) {
            delegate.onNetError(target, netError);
        }

        @Override
        public void onStart(NewMonoGalleryFragment target) {
            delegate.onStart(target);
        }

        @SuppressLint("MissingSuperCall") //fake callback
        @Override
        public void onSuccessResponse(NewMonoGalleryFragment target, int code, RestResponse<GarlaVel> result) {
            // The item becomes a one-item feed that keeps the original status and notifications,
            // and it is delivered before onPublishComplete. This runs on the plain content-id path
            // too, not only after a publication.
            final GarlaVelFeed resultList = new GarlaVelFeed();
            resultList.getContent().items.add(result.data);
            final RestResponse<GarlaVelFeed> response = new RestResponse<>();
            response.status = result.status;
            response.notifications = result.notifications;
            response.data = resultList;
            delegate.onSuccessResponse(target, code, response);
            target.onPublishComplete();
        }
    }

    /**
     * As an inner class it reaches the fragment's scroll notifier and openCommentsIfNeeded. It is
     * registered only by onPublishComplete, when no page is current yet.
     */
    private class UpdateListener implements PagerScrollListener {

        @Override
        public void onCentralPageChanged(int oldPosition, int newPosition) {
            // The listener removes itself first, so each registration opens the comments at most
            // once.
            mPagerScrollNotifier.unregisterListener(updateListener);
            openCommentsIfNeeded();
        }
    }
}
