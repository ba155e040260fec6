/*
 * Lets the user reveal a hidden report button by dragging sideways over a banner container, then
 * tap it to screenshot the banner being shown and file an ad report. bind() attaches touch
 * listeners to the container, binds the button view and creates the ReportSlidingController, so it
 * must run before any touch arrives and before destroy(). Every touch goes to a GestureDetector
 * whose listener forwards to that sliding controller. Its CLOSED or OPENED state decides whether
 * the container intercepts touches, and whether a tap reports the ad. Showing the button pauses
 * the banner; a WeakHandler-posted hideRunnable slides it out after three seconds or right after a
 * report, then resumes the banner.
 */
package mobi.garlavel.ads.report;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Point;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.milavia.bricks.SoftAssert;
import co.milavia.bricks.ads.views.BannerAdData;
import co.milavia.bricks.extras.os.WeakHandler;
import co.milavia.bricks.utils.DisposeUtilKt;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.app.GarlaVelActivity;
import mobi.garlavel.di.scope.ActivityScope;
import mobi.garlavel.main.ad.BannerAdController;
import mobi.garlavel.util.AnimationUtils;
import mobi.garlavel.util.ScreenshotProvider;
import mobi.garlavel.util.rx.GarlaVelSchedulers;
import mobi.garlavel.view.FrameLayoutEx;
import mobi.garlavel.view.SwipeGestureListener;
import mobi.garlavel.view.sliding.HorizontalSlidingController;

@ActivityScope
public class BannerAdReportController {

    /**
     * Delay before an opened button hides itself: 3 seconds, so 3000 ms, used by
     * scheduleHideReport.
     */
    private static final long REPORT_DELAY_MS = TimeUnit.SECONDS.toMillis(3);
    private final AdReportManager adReportManager;
    private final BannerAdController bannerAdController;
    private final ScreenshotProvider screenshotProvider;
    /**
     * Set when the slide-out animation starts, and checked and cleared in its end callback so
     * hideReportButton runs once per hide.
     */
    private boolean hidePending = false;
    /**
     * Created in bind and nulled in destroy. The sliding controller checks it for null, so hide
     * requests made before bind or after destroy are dropped.
     */
    private WeakHandler handler;
    private GarlaVelActivity activity;

    @Nullable
    private FrameLayoutEx container;
    private ViewPropertyAnimator hideAnimator;
    private ViewPropertyAnimator slideAnimator;

    private Disposable screenshotDisposable;
    private Unbinder unbinder;

    @BindView(R.id.adReportButton)
    protected View mReportButton;

    @Nullable
    private GestureDetector gestureDetector;
    private ReportSlidingController slidingController;

    /**
     * The listeners are kept as fields so that destroy can remove the exact instances that bind
     * added.
     */
    private final View.OnTouchListener interceptTouchListener = new InterceptTouchListener();
    private final View.OnTouchListener dispatchTouchListener = new DispatchTouchListener();

    @Inject
    public BannerAdReportController(final GarlaVelActivity activity, BannerAdController bannerAdController, ScreenshotProvider screenshotProvider, AdReportManager adReportManager) {
        this.activity = activity;
        this.bannerAdController = bannerAdController;
        this.screenshotProvider = screenshotProvider;
        this.adReportManager = adReportManager;
        // Field initializers run before this body, so gestureListener is already assigned when the
        // detector is built.
        this.gestureDetector = new GestureDetector(activity, gestureListener);
    }

    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hidePending = true;
            // Slides the button left by its own width over 200 ms; for a 120 px wide button the
            // target translationX is -120.
            hideAnimator = mReportButton.animate().setDuration(200).translationX(-mReportButton.getWidth()).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (hidePending) {
                        hideReportButton();
                        hidePending = false;
                    }
                }
            });
            hideAnimator.start();
        }
    };

    /**
     * imagePath is null when no banner is shown or the screenshot failed. The hide is posted at
     * once rather than after the three-second delay.
     */
    private void reportAd(String imagePath) {
        slidingController.postHideReport();
        adReportManager.report(imagePath, ReportAdType.BANNER);
    }

    /**
     * Uses INVISIBLE so the button keeps its layout space. It also returns the state to CLOSED and
     * resumes the banner paused by showReportButton.
     */
    private void hideReportButton() {
        mReportButton.setVisibility(View.INVISIBLE);
        slidingController.state = ReportState.CLOSED;
        bannerAdController.resumeAd();
    }

    /**
     * A failed screenshot still files the report, just without an image.
     */
    private void onReportError(Throwable throwable) throws Exception {
        reportAd(null);
    }

    private void showReportButton() {
        mReportButton.setVisibility(View.VISIBLE);
        bannerAdController.pauseAd();
    }

    /**
     * The button is looked up inside the given container by ButterKnife, so the bring-to-front and
     * sliding controller steps below depend on that binding happening first.
     */
    public void bind(FrameLayoutEx container) {
        handler = new WeakHandler();
        this.container = container;
        unbinder = ButterKnife.bind(this, container);
        this.container.addOnInterceptTouchListener(interceptTouchListener);
        this.container.addOnDispatchTouchListener(dispatchTouchListener);
        this.container.bringChildToFront(mReportButton);

        slidingController = new ReportSlidingController(activity, mReportButton);
    }

    /**
     * Animations and pending hides are stopped before references are dropped, so hideRunnable
     * cannot later run against an unbound button. cancelScheduledHide must run while
     * slidingController is still set.
     */
    public void destroy() {
        AnimationUtils.cancel(hideAnimator);
        AnimationUtils.cancel(slideAnimator);
        hideAnimator = null;
        slidingController.cancelScheduledHide();
        DisposeUtilKt.safeDispose(screenshotDisposable);

        if (container != null) {
            container.removeOnInterceptTouchListener(interceptTouchListener);
            container.removeOnDispatchTouchListener(dispatchTouchListener);
            container = null;
        }

        slidingController = null;
        gestureDetector = null;
        activity = null;
        handler.removeCallbacksAndMessages(null);
        handler = null;

        unbinder.unbind();
    }

    /**
     * Picks the first banner whose state is "SHOW", in the iteration order of the map returned by
     * getBannersData.
     */
    public void goToReport() {
        Map.Entry<View, BannerAdData> bannerDataEntry = null;

        for (Map.Entry<View, BannerAdData> item : bannerAdController.getBannersData().entrySet()) {
            if (item.getValue().getAdState().equals("SHOW")) {
                bannerDataEntry = item;
                break;
            }
        }
        if (bannerDataEntry == null) {
            reportAd(null);
        } else {
            BannerAdData bannerAdData = bannerDataEntry.getValue();

            // The tier is formatted with %s, so a tier of 3 gives banner_ad_screenshot_3.jpg.
            String fileName = String.format("banner_ad_screenshot_%s.jpg", bannerAdData.getTier());
            View bannerView = bannerDataEntry.getKey();

            // Any earlier screenshot still in flight is disposed, so repeated taps lead to one
            // report rather than several.
            DisposeUtilKt.safeDispose(screenshotDisposable);
            // The banner is captured at the container's size. The work runs on the disk IO
            // scheduler, and the result comes back on the main thread because reportAd posts to
            // the handler and touches views.
            screenshotDisposable = screenshotProvider.createScreenshotAndSaveInStorage(fileName, bannerView, new Point(container.getWidth(), container.getHeight()))
                    .subscribeOn(GarlaVelSchedulers.getDiskIO())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((file) -> reportAd(file),
                            (throwable) -> onReportError(throwable));
        }
    }

    /**
     * Down and scroll events go straight to the sliding controller. A swipe in either direction is
     * treated like a finished drag through markConsumed, and returns false.
     */
    private final GestureDetector.OnGestureListener gestureListener = new SwipeGestureListener() {
        @Override
        public boolean onDown(MotionEvent event) {
            return slidingController.onDown(event);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return slidingController.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onSwipeLeft() {
            slidingController.markConsumed();
            return false;
        }

        @Override
        public boolean onSwipeRight() {
            slidingController.markConsumed();
            return false;
        }
    };

    private enum SwipeSide {
        LEFTSIDE,
        RIGHTSIDE,
    }

    private class ReportSlidingController extends HorizontalSlidingController {

        /**
         * Chosen in startSlide from the half of the view where the drag began, and it decides
         * which edge the button enters from.
         */
        private SwipeSide side;
        private ReportState state = ReportState.CLOSED;

        ReportSlidingController(Context context, View slidableView) {
            super(context, slidableView);
        }

        private void cancelScheduledHide() {
            if (handler != null) {
                handler.removeCallbacks(hideRunnable);
            }
        }

        /**
         * A raw x beyond half of viewWidth places the button just off the right edge, otherwise
         * off the left edge. With viewWidth 1080 and a touch at 800, side is RIGHTSIDE and newX is
         * 1080. Zero duration makes the button jump there.
         */
        private void startSlide(MotionEvent event) {
            float borderX = viewWidth / 2f;
            float x = event.getRawX();
            if (x > borderX) {
                side = SwipeSide.RIGHTSIDE;
            } else {
                side = SwipeSide.LEFTSIDE;
            }

            float newX = 0;
            switch (side) {
                case LEFTSIDE:
                    newX = -viewWidth;
                    break;
                case RIGHTSIDE:
                    newX = viewWidth;
                    break;
                default:
                    break;
            }

            showReportButton();
            slideAnimator = view.animate().x(newX).alpha(0.6f).setDuration(0);
            slideAnimator.start();
        }

        /**
         * The button follows the finger in from its off-screen edge. For RIGHTSIDE with viewWidth
         * 1080, a start at 800 and the finger now at 500, slideOffset is 300 and newX is 780. For
         * LEFTSIDE, a start at 200 and the finger at 500 give -300 and newX -780.
         */
        private void dragClosedPanel(MotionEvent event) {
            float x = event.getRawX();
            slideOffset = touchStartX - x;
            float newX = 0;
            if (side == null) {
                SoftAssert.fail("direction is null, isMoving = " + sliding + ", report state = " + state);
                // Fallback when no side was recorded: a negative offset, meaning the finger moved
                // right, picks LEFTSIDE.
                side = slideOffset < 0 ? SwipeSide.LEFTSIDE : SwipeSide.RIGHTSIDE;
            }
            float offset;
            switch (side) {
                case LEFTSIDE:
                    offset = slideOffset;
                    newX = -viewWidth - offset;
                    break;
                case RIGHTSIDE:
                    offset = slideOffset;
                    newX = viewWidth - offset;
                    break;
                default:
                    break;
            }
            slideAnimator = view.animate().x(newX).alpha(0.6f).setDuration(0);
            slideAnimator.start();
        }

        /**
         * Alpha works out to 0.9 - 0.3 * |x| / viewWidth. With viewWidth 1080, an x of either 540
         * or -540 gives 0.75, so the button fades as it is dragged away from 0.
         */
        private void dragOpenedPanel(MotionEvent event) {
            float x = touchOffset + event.getRawX();
            float alpha = x / viewWidth * 0.3f;
            if (!(x < 0)) {
                alpha = -alpha;
            }
            alpha = 0.9f + alpha;
            slideAnimator = view.animate().x(x).alpha(alpha).setDuration(0);
            slideAnimator.start();
        }

        private void postHideReport() {
            cancelScheduledHide();
            if (handler != null) {
                handler.post(hideRunnable);
            }
        }

        /**
         * Cancelling first keeps at most one hide pending, so each drag or open restarts the full
         * 3000 ms wait.
         */
        private void scheduleHideReport() {
            cancelScheduledHide();
            if (handler != null) {
                handler.postDelayed(hideRunnable, REPORT_DELAY_MS);
            }
        }

        /**
         * When a drag finishes, an open button is dismissed. A closed one snaps to x 0, becomes
         * OPENED and starts the auto-hide timer.
         */
        @Override
        protected void completeSlide() {
            switch (state) {
                case OPENED:
                    hideReportButton();
                    cancelScheduledHide();
                    break;
                case CLOSED:
                    resetPosition();
                    scheduleHideReport();
                    state = ReportState.OPENED;
                    break;
                default:
                    break;
            }
        }

        /**
         * Any new drag stops the auto-hide timer. Only a closed button starts the reveal from an
         * edge.
         */
        @Override
        protected void onSlideStart(MotionEvent event) {
            super.onSlideStart(event);
            cancelScheduledHide();
            if (state == ReportState.CLOSED) {
                startSlide(event);
            }
        }

        /**
         * When a drag is abandoned, an open button snaps back and restarts its timer, while a
         * closed one is hidden again.
         */
        @Override
        protected void revertSlide() {
            switch (state) {
                case OPENED:
                    resetPosition();
                    scheduleHideReport();
                    break;
                case CLOSED:
                    hideReportButton();
                    cancelScheduledHide();
                    break;
                default:
                    break;
            }
        }

        /**
         * This switch has no default case, so a HIDDEN state leaves the button untouched.
         */
        @Override
        protected void markConsumed() {
            super.markConsumed();
            switch (state) {
                case OPENED:
                    hideReportButton();
                    break;
                case CLOSED:
                    slideAnimator = view.animate().x(0).alpha(0.9f).setDuration(0);
                    slideAnimator.start();
                    state = ReportState.OPENED;
                    scheduleHideReport();
                    break;
            }
        }

        /**
         * A tap reports the ad only while the button is open. It reads the outer slidingController
         * field, which holds this same instance after bind.
         */
        @Override
        protected boolean handleEvent(MotionEvent event) {
            switch (slidingController.state) {
                case OPENED:
                    goToReport();
                    return true;
                case CLOSED:
                default:
                    return false;
            }
        }

        @Override
        protected void resetPosition() {
            ViewPropertyAnimator animator = view.animate();
            animator.x(0).alpha(0.9f).setDuration(0);
            slideAnimator = animator;
            slideAnimator.start();
        }

        @Override
        protected void followTouch(MotionEvent event) {
            cancelScheduledHide();
            switch (state) {
                case OPENED:
                    dragOpenedPanel(event);
                    break;
                default:
                    dragClosedPanel(event);
                    break;
            }
        }

        @Override
        public boolean onActionUp(MotionEvent event) {
            super.onActionUp(event);
            return state == ReportState.OPENED;
        }

        /**
         * Called on ACTION_CANCEL from the dispatch listener. It hides the button and drops the
         * timer whatever the current state is.
         */
        @Override
        public boolean onCancel() {
            hideReportButton();
            cancelScheduledHide();
            return true;
        }

        @Override
        public boolean onDown(MotionEvent event) {
            super.onDown(event);
            return state == ReportState.OPENED;
        }
    }

    /**
     * Only OPENED and CLOSED are ever assigned in this class.
     */
    private enum ReportState {
        OPENED,
        CLOSED,
        HIDDEN,
    }

    /**
     * While the button is open, the container intercepts touches, so the banner underneath does
     * not receive taps or drags.
     */
    private class InterceptTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return slidingController.state == ReportState.OPENED;
        }
    }

    private class DispatchTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Every event is fed to the gesture detector first. Up and cancel are then passed to
            // the sliding controller separately, and the detector's result is what gets returned.
            boolean gestureResult = gestureDetector.onTouchEvent(event);
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                slidingController.onCancel();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                slidingController.onActionUp(event);
            }
            return gestureResult;
        }
    }
}
