/*
 * Shows the collective tutorial notification in a parent view from TutorialViewParentProvider. It
 * registers the view as a click interceptor with SideTapController so side taps do not pass
 * through it. The only show path removes any current notification first, so at most one is
 * attached at a time. Removal reverses every step: unregister the interceptor, destroy the view,
 * detach it, and clear the field. The top padding is kept even with no notification showing, so
 * the next one picks it up.
 */
package mobi.garlavel.gallery_new;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import co.milavia.bricks.extras.utils.ViewUtils;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.di.scope.GalleryScope;
import mobi.garlavel.gallery.TutorialViewParentProvider;
import mobi.garlavel.gallery.sideTapController.SideTapController;
import mobi.garlavel.notifications.GalleryNotification;

/**
 * A class that is responsible for showing notifications inside the gallery.
 * Shown notifications are handled by {@link NewTutorialsHelper.DefaultNotificationListener}
 */
@GalleryScope
public class NewTutorialsHelper implements GalleryNotification.CloseNotificationListener {

    @Nullable
    private GalleryNotification notification;
    private final DefaultNotificationListener notificationListener = new DefaultNotificationListener();

    private final Fragment fragment;
    private final TutorialViewParentProvider parentProvider;
    private final SideTapController sideTapController;
    /**
     * Starts at 0 and is applied as translationY to each notification when it is shown.
     */
    private int notificationPaddingTop;

    @Inject
    public NewTutorialsHelper(Fragment fragment, TutorialViewParentProvider parentProvider, SideTapController sideTapController) {
        this.fragment = fragment;
        this.parentProvider = parentProvider;
        notificationPaddingTop = 0;
        this.sideTapController = sideTapController;
    }

    /**
     * Inflates without attaching and then adds the view explicitly. The layout's root view must be
     * a GalleryNotification or the cast fails.
     */
    private void showNotification(@LayoutRes int layoutRes) {
        ViewGroup parentForNotification = parentProvider.getViewParentForNotification();
        notification = (GalleryNotification) LayoutInflater.from(fragment.getContext())
                .inflate(layoutRes, parentForNotification, false);
        parentForNotification.addView(notification);
        sideTapController.addClickInterceptor(notification);
    }

    /**
     * The interceptor is removed before the view is destroyed and detached, so SideTapController
     * never holds a detached notification. Calling it with no notification does nothing.
     */
    private void removeNotification() {
        if (notification != null) {
            sideTapController.removeClickInterceptor(notification);
            notification.destroy();
            ViewUtils.removeFromParent(notification);
            notification = null;
        }
    }

    public void destruction() {
        removeNotification();
    }

    @Override
    public void notificationClosed() {
        if (notification != null) {
            removeNotification();
        }
    }

    /**
     * Removing first keeps a single notification. The translation is applied right after showing
     * so the view starts at the current padding.
     */
    public void showCollectiveTutorialNotification() {
        removeNotification();
        showNotification(R.layout.gallery_notification);
        notification.setTranslationY(notificationPaddingTop);
        notification.setNotificationText(
                fragment.getString(R.string.tutorial_collective_first_run_1),
                fragment.getString(R.string.tutorial_collective_first_run_2));
        // 7 * 1000 gives a duration value of 7000.
        notification.setDuration(7 * 1000);
        notification.setCloseType(0);
        notification.setNotificationListener(notificationListener);
        notification.show();
    }

    /**
     * Stops the notification but leaves it attached. Only removeNotification detaches it.
     */
    public void stopNotification() {
        if (notification != null) {
            notification.stopNotification();
        }
    }

    /**
     * The padding is stored even when nothing is shown, so the next
     * showCollectiveTutorialNotification uses it.
     */
    public void updateNotificationPadding(int translationY) {
        notificationPaddingTop = translationY;
        if (notification == null) {
            return;
        }
        notification.setTranslationY(translationY);
    }

    /**
     * Click and close both only stop the notification. Detaching it happens through
     * notificationClosed.
     */
    public class DefaultNotificationListener implements GalleryNotification.NotificationListener {

        @Override
        public void notificationClick(View view) {
            stopNotification();
        }

        @Override
        public void onClose(View view) {
            stopNotification();
        }
    }
}
