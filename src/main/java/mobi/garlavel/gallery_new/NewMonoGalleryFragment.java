package mobi.garlavel.gallery_new;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import toolbar.NavigationType;

import co.milavia.bricks.nets.NetError;

import criterion.HideCollectiveCriterion;

import events.EventTracker;

import feed.FeedLoader;
import feed.ItemRangeListener;
import feed.RootMenuItemProvider;

import java.util.Objects;

import launcher.PublishLauncher;

import feed.DefaultFeedLoader;

import menu.MenuBackType;

import mobi.garlavel.gallery.MonoGalleryIntentInfo;
import mobi.garlavel.gallery_new.mono.PublishingDialogFragment;
import mobi.garlavel.main.toolbar.ToolbarConfig;
import mobi.garlavel.rest.content.FunCorpRestError;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.rest.content.GarlaVelFeed;
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest;
import mobi.garlavel.rest.retrofit.RestResponse;
import mobi.garlavel.studio.publish.PublishService;

import app.navigation2.MenuNavigator;

import publishing.PublishingStore;

import states.LoadState;

public class NewMonoGalleryFragment extends NewGalleryFragment {

    private static final String ARG_INTENT_INFO = "ARG_INTENT_INFO";
    private static final String PUBLISHING_DIALOG_TAG = "NewMonoGalleryFragment.PUBLISHING_DIALOG_TAG";

    private final UpdateListener updateListener = new UpdateListener();
    private MonoGalleryIntentInfo intentInfo;
    PublishingStore publishingStore;
    EventTracker analyticsTracker;
    PublishLauncher publishLauncher;
    RootMenuItemProvider feedTypeProvider;
    HideCollectiveCriterion collectiveChecker;
    protected MenuNavigator feedStore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        final Bundle args = getArguments();
        if (args != null) {
            intentInfo = args.getParcelable(ARG_INTENT_INFO);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStop() {
        // Drops a pending UpdateListener so that it cannot retry a publish while the fragment is
        // stopped.
        super.onStop();
        listenerRegistry.removeListener(updateListener);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!scrollCriterion.isEnabled()) {
            galleryLayout.setScrollEnabled(false);
        }
    }

    @Override
    public String getFromParam() {
        return "monofeed";
    }

    @NonNull
    @Override
    public ToolbarConfig.ToolbarBuilder buildToolbarConfig() {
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
                // A known content id is fetched directly, and the publish flow below is skipped.
                if (intentInfo.getContentId() != null) {
                    GarlaVelRestRequest.Content.getContent(NewMonoGalleryFragment.this, getFeedTaskKey(), intentInfo.getContentId(), new FeedCallbackAdapter(restCallback));
                    return;
                }
                final long publishId = intentInfo.getPublicationId();
                final int message = intentInfo.isDelayedPublishingContent() ? com.gnext.x.R.string.notifications_async_state_uploading : com.gnext.x.R.string.notifications_async_state_publishing;
                overlayAnimationSubtitle.setText(message);

                // The state is created and the service started only when no state exists for this
                // publishId. A repeated load then observes the running publish instead of starting
                // it again.
                if (publishingStore.getState(publishId) == null) {
                    publishingStore.create(publishId);
                    final Context context = requireContext();
                    context.startService(PublishService.createIntent(
                            context, intentInfo.getTaskId(), intentInfo.getTaskRetry(), intentInfo.getNotificationId(), intentInfo.isForSubscribersOnly(), intentInfo.getPublicationId(), new java.util.ArrayList<>(intentInfo.getCategories())
                    ));
                }

                publishingStore.getState(publishId).j(getViewLifecycleOwner(), result -> {
                    // On success, result.data holds the new content id. The state is removed
                    // before fetching it.
                    if (LoadState.isSuccess(result)) {
                        hideLoadingState();
                        showLoader();

                        publishingStore.remove(publishId);
                        GarlaVelRestRequest.Content.getContent(NewMonoGalleryFragment.this, getFeedTaskKey(),
                                (String) result.data, new FeedCallbackAdapter(restCallback));
                    } else if (LoadState.isLoading(result)) {
                        overlayAnimationSubtitle.setVisibility(View.VISIBLE);
                        if (!adsController.K()) {
                            adsController.L(-1);
                            adsController.N();
                        }
                        hideLoader();
                    } else if (LoadState.isError(result)) {
                        hideLoadingState();
                        // A ban result navigates to a root feed instead of showing the error
                        // dialog.
                        if (Objects.equals(result.data, "forbidden_for_banned")) {
                            loadFeedFromStart();
                            return;
                        }

                        // The fallback text is used whenever the error carries no data. It is
                        // logged in place of the message.
                        final String fallback = intentInfo.isDelayedPublishingContent()
                                ? getString(com.gnext.x.R.string.plurals_memes_upload_error_one_android)
                                : getString(com.gnext.x.R.string.plurals_memes_publish_error_one_android);
                        analyticsTracker.trackEvent("error", "publish", "upload_error", result.data == null ? fallback : (String) result.data, null, null);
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

    /**
     * Uses the provider's root item only when collectiveChecker is enabled. Otherwise it uses
     * COLLECTIVE.
     */
    private MenuBackType resolveFeedType() {
        if (collectiveChecker.isEnabled()) {
            return feedTypeProvider.getRootItem();
        }
        return MenuBackType.COLLECTIVE;
    }

    private void hideLoadingState() {
        adsController.O();
        adsController.L(0);
        overlayAnimationSubtitle.setVisibility(View.GONE);
    }

    private void loadFeedFromStart() {
        final MenuBackType backType = resolveFeedType();
        feedStore.navigate(backType, null);
    }

    private void retryPublish() {
        if (intentInfo != null) {
            publishLauncher.launch(intentInfo);
        }
    }

    /**
     * Any dialog already shown under PUBLISHING_DIALOG_TAG is dismissed first, so only one error
     * dialog exists at a time.
     */
    private void showPublishError(@NonNull String fallback, String message) {
        final FragmentManager fragmentManager = getChildFragmentManager();
        PublishingDialogFragment fragment = (PublishingDialogFragment) fragmentManager.findFragmentByTag(PUBLISHING_DIALOG_TAG);
        if (fragment != null) {
            fragment.dismissAllowingStateLoss();
            fragmentManager.k0();
        }
        fragment = new PublishingDialogFragment();
        fragment.setTexts(fallback, message, getString(com.gnext.x.R.string.general_ok), null);
        fragment.show(fragmentManager, PUBLISHING_DIALOG_TAG);
    }

    /**
     * With a current position of -1, the retry waits for the next item range change. Otherwise it
     * runs at once.
     */
    private void onPublishComplete() {
        if (galleryLayout.getCurrentPosition() == -1) {
            listenerRegistry.addListener(updateListener);
        } else {
            retryPublish();
        }
    }

    /**
     * Turns a single-item content response into a one-item feed, so the feed callback can handle
     * it.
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
            // The status and notifications are copied, and only the data is replaced with a feed
            // holding the one item.
            final GarlaVelFeed resultList = new GarlaVelFeed();
            resultList.getContent().items.add(result.data);
            final RestResponse<GarlaVelFeed> response = new RestResponse<>();
            response.status = result.status;
            response.notifications = result.notifications;
            response.data = resultList;
            delegate.onSuccessResponse(target, code, response);
            // Runs after the delegate has handled the feed.
            target.onPublishComplete();
        }
    }

    private class UpdateListener implements ItemRangeListener {

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // The listener removes itself first, so each registration triggers at most one retry.
            listenerRegistry.removeListener(updateListener);
            retryPublish();
        }
    }
}
