/*
 * Shows a single content item in the gallery, with paging turned off. onCreate reads the
 * MonoGalleryIntentInfo from the arguments. loadContent then either fetches the item by content id
 * or follows a publication still in progress. For a publication it starts PublishService when the
 * publication manager does not track it yet, observes its LiveData and shows an upload animation
 * while loading, then fetches the finished item by the id it returns. FeedRestCallback turns each
 * single-item response into a one-item feed for the base gallery callback, then has the comment
 * controller open comments once the pager has a page. Publishing errors end in a dialog whose
 * dismissal navigates to a main-menu screen.
 */
package mobi.garlavel.gallery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import co.milavia.bricks.nets.NetError;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.app.Navigator;
import mobi.garlavel.comments.controllers.CommentShowController;
import mobi.garlavel.fragment.AlertDialogFragment;
import mobi.garlavel.gallery.collective.ab.HideCollectiveCriterion;
import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion;
import mobi.garlavel.gallery.recommended.RootMenuItemProvider;
import mobi.garlavel.main.menu.MainMenuItem;
import mobi.garlavel.main.toolbar.ToolbarDecoration;
import mobi.garlavel.main.toolbar.ToolbarState;
import mobi.garlavel.map.GarlaVelMapFragment;
import mobi.garlavel.messenger.repository.livedata.Resource;
import mobi.garlavel.messenger2.ui.chatlist.NewChatListFragment;
import mobi.garlavel.messenger2.ui.chatscreen.ChatScreenFragment;
import mobi.garlavel.notifications.displayers.NotificationDisplayer;
import mobi.garlavel.rest.content.FunCorpRestError;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.rest.content.GarlaVelFeed;
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest;
import mobi.garlavel.rest.retrofit.RestResponse;
import mobi.garlavel.studio.StudioAnalyticsManager;
import mobi.garlavel.studio.publish.PublicationManager;
import mobi.garlavel.studio.publish.PublishService;

public class MonoGalleryFragment extends GalleryFragment {

    public static final int SOURCE_DEEPLINK = 0;
    public static final int SOURCE_MY_COMMENTS = 1;
    public static final int SOURCE_MY_ACTIVITY = 2;

    /**
     * Argument key under which newInstance's bundle carries the MonoGalleryIntentInfo parcelable
     * read in onCreate.
     */
    public static final String ARG_INTENT_INFO = "ARG_INTENT_INFO";

    @Inject
    PublicationManager publicationManager;

    @Inject
    StudioAnalyticsManager analyticsManager;

    @Inject
    HideCollectiveCriterion hideCollectiveCriterion;

    @Inject
    RootMenuItemProvider rootMenuItemProvider;

    @Inject
    RecommendedFeedCriterion recommendedFeedCriterion;

    @Inject
    CommentShowController commentShowController;

    @Inject
    NotificationDisplayer notificationDisplayer;

    /**
     * Stays null when the fragment was created without arguments; openCommentsIfNeeded checks for
     * that.
     */
    private MonoGalleryIntentInfo intentInfo;

    /**
     * Registered with the scroll notifier only while the pager has no current item; removed on its
     * first callback or in onStop.
     */
    private final OpenCommentsOnFirstPageListener scrollListener = new OpenCommentsOnFirstPageListener();

    /**
     * Set in onCreate: true when any fragment in the fragment manager at that moment is a chat
     * list, chat screen or map fragment.
     */
    private boolean isChatOpened = false;

    public static MonoGalleryFragment newInstance(@Nullable Bundle arguments) {
        MonoGalleryFragment fragment = new MonoGalleryFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected String getContentCid(GarlaVel garlaVel) {
        return garlaVel.getOriginalCid();
    }

    /**
     * The cid, from and token arguments are not used; what is loaded depends only on intentInfo,
     * and a content id takes precedence over a publication id.
     */
    @Override
    protected void loadContent(String cid, String from, int token, GarlaVelRestCallback<GarlaVelFeed, GalleryFragment> callback) {
        if (intentInfo.getContentId() != null) {
            GarlaVelRestRequest.Content.getContent(this, getRequestTag(), intentInfo.getContentId(), new FeedRestCallback(callback));
        } else {
            long publicationId = intentInfo.getPublicationId();
            // Subtitle under the overlay animation: the uploading text for delayed publishing, the
            // publishing text otherwise.
            int textId = intentInfo.isDelayedPublishingContent() ? R.string.notifications_async_state_uploading : R.string.notifications_async_state_publishing;
            mOverlayAnimationSubtitleText.setText(textId);
            // A publication the manager already tracks is not started again, so a repeated load
            // only re-observes its LiveData. Otherwise it is registered and PublishService is
            // started with the task, retry, notification, audience, delay and id data from
            // intentInfo, plus its categories copied into a new ArrayList.
            if (publicationManager.getPublicationLiveData(publicationId) == null) {
                publicationManager.addPublication(publicationId);
                Context context = requireContext();
                context.startService(
                        PublishService.createIntent(
                                context,
                                intentInfo.getTaskId(),
                                intentInfo.getTaskRetry(),
                                intentInfo.getNotificationId(),
                                intentInfo.isForSubscribersOnly(),
                                intentInfo.isDelayedPublishingContent(),
                                intentInfo.getPublicationId(),
                                new ArrayList<>(intentInfo.getCategories()))
                );
            }
            // Observation is bound to the view lifecycle, so updates stop when the view is
            // destroyed; each Resource goes to onPublicationUpdated.
            publicationManager.getPublicationLiveData(publicationId).observe(getViewLifecycleOwner(), resource -> onPublicationUpdated(publicationId, callback, resource));
        }
    }

    @NonNull
    @Override
    public ToolbarDecoration.Builder getDefaultToolbarDecoration() {
        return super.getDefaultToolbarDecoration()
                .showTitle(false)
                .navIconRes(R.drawable.arrow_back)
                .customLayoutRes(null)
                .state(ToolbarState.BACK);
    }

    @Override
    public String getTrackingCategory() {
        return "monofeed";
    }

    @Override
    public String getFromParam() {
        return "monofeed";
    }

    /**
     * The local error text is the dialog title; the server text in resource.data, when present, is
     * the dialog message and replaces the local text in the analytics event.
     */
    private void showPublishError(Resource<String> resource) {
        resetUploadOverlay();
        final String errorText;
        if (intentInfo.isDelayedPublishingContent()) {
            errorText = getString(R.string.plurals_memes_upload_error_one_android);
        } else {
            errorText = getString(R.string.plurals_memes_publish_error_one_android);
        }
        analyticsManager.trackStudioErrorViewed("error", "publish", "upload_error", resource.data != null ? resource.data : errorText, null, null);
        showPublishingDialog(errorText, resource.data);
    }

    /**
     * A repeat count of 0 lets the Lottie animation stop after its current pass instead of
     * looping.
     */
    private void resetUploadOverlay() {
        mOverlayAnimationView.setRepeatCount(0);
        mOverlayAnimationSubtitleText.setVisibility(View.GONE);
    }

    /**
     * Success carries the published item's content id in resource.data: the overlay is reset, the
     * publication is dropped from the manager and the item is fetched as in a content-id load.
     * Loading shows the subtitle and hides the regular loading view, and Error opens the dialog.
     * Any other state is ignored.
     */
    private void onPublicationUpdated(long publicationId, GarlaVelRestCallback<GarlaVelFeed, GalleryFragment> callback, Resource<String> resource) {
        if (Resource.isSuccess(resource)) {
            resetUploadOverlay();
            showLoading();
            publicationManager.removePublication(publicationId);
            GarlaVelRestRequest.Content.getContent(MonoGalleryFragment.this, getRequestTag(), resource.data, new FeedRestCallback(callback));
        } else if (Resource.isLoading(resource)) {
            mOverlayAnimationSubtitleText.setVisibility(View.VISIBLE);
            // Starts the endless upload animation only once, so repeated Loading updates do not
            // restart it.
            if (!mOverlayAnimationView.isAnimating()) {
                mOverlayAnimationView.setRepeatCount(LottieDrawable.INFINITE);
                animationController.getAnimator().startUploadAnimation();
            }
            hideLoading();
        } else if (Resource.isError(resource)) {
            showPublishError(resource);
        }
    }

    public int getSource() {
        return intentInfo.getSource();
    }

    /**
     * intentInfo is set before super.onCreate runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            intentInfo = arguments.getParcelable(ARG_INTENT_INFO);
        }
        super.onCreate(savedInstanceState);
        List<Fragment> fragments = requireFragmentManager().getFragments();
        // Stops at the first chat list, chat screen or map fragment, leaving isChatOpened true;
        // with no match, or no fragments at all, it ends false.
        for (Fragment fragment : fragments) {
            isChatOpened = (fragment instanceof NewChatListFragment || fragment instanceof ChatScreenFragment || fragment instanceof GarlaVelMapFragment);
            if (isChatOpened) break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops the comment listener in case the pager never reported a page.
        pagerScrollNotifier.unregisterListener(scrollListener);
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // There is a single item, so swiping between pages is off.
        galleryPagerController.enableScrolling(false);
    }

    private void openCommentsIfNeeded() {
        if (intentInfo != null) {
            commentShowController.openCommentsIfNeed(intentInfo, commentsHost, mBottomSlidingLayout);
        }
    }

    /**
     * Comments open at once when the pager already has a current item; otherwise the scroll
     * listener opens them on the first central page change.
     */
    private void waitActualPage() {
        // -1: the pager has no current item yet
        if (galleryPagerController.getCurrentItem() == -1) {
            pagerScrollNotifier.registerListener(scrollListener);
        } else {
            openCommentsIfNeeded();
        }
    }

    /**
     * Static, so the request does not hold the fragment; the fragment arrives as the service
     * argument. Every callback other than success is forwarded unchanged.
     */
    private static class FeedRestCallback extends GarlaVelRestCallback<GarlaVel, MonoGalleryFragment> {

        private final GarlaVelRestCallback<GarlaVelFeed, GalleryFragment> callback;

        public FeedRestCallback(GarlaVelRestCallback<GarlaVelFeed, GalleryFragment> callback) {
            this.callback = callback;
        }

        @Override
        public void onStart(MonoGalleryFragment service) {
            callback.onStart(service);
        }

        @Override
        public void onFinish(MonoGalleryFragment service) {
            callback.onFinish(service);
        }

        @Override
        public void onError(MonoGalleryFragment service) {
            callback.onError(service);
        }

        @Override
        public void onNetError(MonoGalleryFragment service, NetError netError) {
            callback.onNetError(service, netError);
        }

        @SuppressLint("MissingSuperCall")
        @Override
        public void onErrorResponse(MonoGalleryFragment service, int statusCode, @Nullable FunCorpRestError errorData) {
            callback.onErrorResponse(service, statusCode, errorData);
        }

        /**
         * Wraps the item: a response carrying item X becomes a feed response whose items are [X],
         * with status and notifications copied and the same status code passed on. Comments are
         * checked only after the base callback has taken the feed.
         */
        @SuppressLint("MissingSuperCall")
        @Override
        public void onSuccessResponse(MonoGalleryFragment service, int statusCode, RestResponse<GarlaVel> response) {
            GarlaVelFeed feed = new GarlaVelFeed();
            feed.getContent().items.add(response.data);

            RestResponse<GarlaVelFeed> feedResponse = new RestResponse<>();
            feedResponse.status = response.status;
            feedResponse.notifications = response.notifications;
            feedResponse.data = feed;
            callback.onSuccessResponse(service, statusCode, feedResponse);
            service.waitActualPage();
        }
    }

    /**
     * Error dialog for publishing; however it closes, it starts the main menu activity at
     * defaultMenuItem, or at the provider's root item when that is null.
     */
    public static class PublishingAlertDialogFragment extends AlertDialogFragment {

        private static final String MENU_ITEM_KEY = "ARG_MENU_ITEM";
        private MainMenuItem defaultMenuItem;
        private RootMenuItemProvider menuItemProvider;

        /**
         * Used when the system recreates the dialog; then only defaultMenuItem comes back,
         * restored from saved state in onCreate.
         */
        public PublishingAlertDialogFragment() {
        }

        public PublishingAlertDialogFragment(MainMenuItem defaultMenuItem, RootMenuItemProvider menuItemProvider) {
            this.defaultMenuItem = defaultMenuItem;
            this.menuItemProvider = menuItemProvider;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState != null) {
                defaultMenuItem = (MainMenuItem) savedInstanceState.getSerializable(MENU_ITEM_KEY);
            }
        }

        @Override
        public void onSaveInstanceState(@NonNull Bundle outState) {
            super.onSaveInstanceState(outState);
            outState.putSerializable(MENU_ITEM_KEY, defaultMenuItem);
        }

        @Override
        public void onPositiveClick() {
            // The dismissal triggers onDismiss, which does the navigation.
            dismissAllowingStateLoss();
        }

        @Override
        public void onNegativeClick() {
            // do nothing
        }

        @Override
        public void onDismiss(@NonNull DialogInterface dialog) {
            super.onDismiss(dialog);
            MainMenuItem menuItem = defaultMenuItem == null ? menuItemProvider.provideRootMainMenuItem() : defaultMenuItem;
            Intent intent = Navigator.navigateToMenu(requireContext(), menuItem);
            Context context = requireContext();
            context.startActivity(intent);
        }
    }

    /**
     * Any dialog already shown under the tag is dismissed and its removal executed at once, so the
     * new one can be shown with the same tag.
     */
    private void showPublishingDialog(@NonNull String title, @Nullable String message) {
        final FragmentManager fragmentManager = getChildFragmentManager();
        final String FRAGMENT_DIALOG_TAG = "MonoGalleryFragment.PUBLISHING_DIALOG_TAG";
        PublishingAlertDialogFragment previousDialog = (PublishingAlertDialogFragment) fragmentManager.findFragmentByTag(FRAGMENT_DIALOG_TAG);

        if (previousDialog != null) {
            previousDialog.dismissAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }

        // The root item is used when the collective feed is hidden or the recommended feed is on;
        // e.g. a visible collective with recommended off gives COLLECTIVE.
        boolean needShowRecommended = (hideCollectiveCriterion.isCollectiveHidden() || recommendedFeedCriterion.isRecommendedFeedEnabled());
        MainMenuItem menuItem = needShowRecommended ? rootMenuItemProvider.provideRootMainMenuItem() : MainMenuItem.COLLECTIVE;

        PublishingAlertDialogFragment dialog = new PublishingAlertDialogFragment(menuItem, rootMenuItemProvider);
        // Only an OK button is set; the negative text is null.
        dialog.setTexts(title, message, getString(R.string.general_ok), null);
        dialog.show(fragmentManager, FRAGMENT_DIALOG_TAG);
    }

    /**
     * One-shot: it unregisters itself on the first central page change before opening comments.
     */
    private class OpenCommentsOnFirstPageListener implements PagerScrollListener {

        @Override
        public void onCentralPageChanged(int position, int absPosition) {
            pagerScrollNotifier.unregisterListener(scrollListener);
            openCommentsIfNeeded();
        }
    }
}
