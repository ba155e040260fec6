/*
 * Plays Lottie animations one at a time on a single consumer, which usually wraps a
 * LottieAnimationView, and orders waiting requests by priority. Every request goes through
 * enqueueAnimation into a priority queue and then to startNextAnimation. That method starts the
 * queue head when nothing is current, or preempts the current animation when the head's priority
 * is strictly higher. runAnimation either plays a composition found in compositionCache or loads
 * one asynchronously through the parser, whose success and failure listeners lead to
 * playComposition or to the next queued request. The Animator callbacks registered in the
 * constructor drive the rest: an end hides the view and advances the queue, while a cancel only
 * hides it.
 */
package mobi.garlavel.util.animation.lottie;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import co.milavia.bricks.Assert;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieTask;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.PriorityQueue;
import java.util.Queue;

import mobi.garlavel.R;
import mobi.garlavel.gallery.smile.SmileResourcesProvider;
import mobi.garlavel.util.animation.lottie.consumer.LottieAnimationConsumer;
import mobi.garlavel.util.animation.lottie.consumer.ViewLottieAnimationConsumer;

public class LottieOverlayAnimator {

    /**
     * Compositions keyed by raw resource id; runAnimation checks this before asking the parser.
     */
    private final SparseArray<LottieComposition> compositionCache = new SparseArray<>();

    /**
     * The descending comparator makes peek() return the highest-priority waiting animation; ties
     * have no defined order. 5 is only the initial capacity.
     */
    private final Queue<LottieAnimation> animationQueue = new PriorityQueue<>(5,
            (o1, o2) -> compareByPriority(o2, o1)
    );

    private final LottieAnimationConsumer animationConsumer;
    private final Context context;
    private final LottieAnimationParser animationParser;

    /**
     * The animation that owns the consumer. It is set as soon as runAnimation begins, so it is
     * also non-null while a composition is still loading; null means idle and lets the queue head
     * start.
     */
    @Nullable
    private LottieAnimation currentAnimation;
    /**
     * The pending asynchronous load, kept so that a newer load or destroy can detach the listeners
     * below from it.
     */
    private LottieTask<LottieComposition> compositionTask;

    /**
     * Kept in fields so the same listener instances passed to the parser can later be removed from
     * the task in cancelCompositionLoad.
     */
    private LottieListener<LottieComposition> compositionListener =
            composition -> playComposition(composition);

    private LottieListener<Throwable> failureListener =
            throwable -> onCompositionFailed(throwable);

    public LottieOverlayAnimator(@NonNull LottieAnimationView lottieAnimationView) {
        this(lottieAnimationView.getContext(),
                new ViewLottieAnimationConsumer(lottieAnimationView),
                DefaultLottieParser.INSTANCE);
    }

    @VisibleForTesting
    public LottieOverlayAnimator(@NonNull Context context,
                                 @NonNull LottieAnimationConsumer animationConsumer,
                                 @NonNull LottieAnimationParser animationParser) {
        this.animationConsumer = animationConsumer;
        this.context = context;
        this.animationParser = animationParser;
        // A cancel only hides the view and clears currentAnimation, without starting the next
        // request; an end also advances the queue. A start shows the view only if an animation is
        // still current.
        this.animationConsumer.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                hideAnimation();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                hideAnimation();
                startNextAnimation();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                showAnimation();
            }
        });
    }

    private void runAnimation(LottieAnimation animation) {
        currentAnimation = animation;
        int animationRes = animation.getAnimationRes();
        LottieComposition cachedComposition = compositionCache.get(animationRes);
        if (cachedComposition != null) {
            playComposition(cachedComposition);
        } else {
            // Detaches the listeners from any earlier load so a late result can't play over this
            // animation.
            cancelCompositionLoad();
            compositionTask = animationParser.parseAnimation(context, animationRes, compositionListener, failureListener);
        }
    }

    private void cancelCurrentAnimation() {
        animationConsumer.cancelAnimation();
    }

    private void cancelCompositionLoad() {
        if (compositionTask != null) {
            compositionTask.removeListener(compositionListener);
            compositionTask.removeFailureListener(failureListener);
            compositionTask = null;
        }
    }

    /**
     * Integer.compare instead of subtraction: with HIGH_PRIORITY equal to Integer.MAX_VALUE,
     * MAX_VALUE - (-1) would overflow to a negative value and invert the order.
     */
    private static int compareByPriority(LottieAnimation o1, LottieAnimation o2) {
        return Integer.compare(o1.getPriority(), o2.getPriority());
    }

    private void onCompositionFailed(Throwable error) {
        // Clearing currentAnimation lets the next queued animation run immediately.
        hideAnimation();
        startNextAnimation();
    }

    private void hideAnimation() {
        currentAnimation = null;
        animationConsumer.setVisibility(View.INVISIBLE);
    }

    private void showAnimation() {
        if (currentAnimation != null) {
            animationConsumer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Makes the view visible before playing, whether or not currentAnimation is set.
     */
    private void playComposition(LottieComposition composition) {
        animationConsumer.setVisibility(View.VISIBLE);
        animationConsumer.setComposition(composition);
        animationConsumer.playAnimation();
    }

    private void enqueueAnimation(@NonNull LottieAnimation animation) {
        // Once queued, the new request may preempt the current one at once or wait;
        // startNextAnimation decides which.
        if (animationQueue.offer(animation)) {
            startNextAnimation();
        } else {
            Assert.fail("Failed to offer an animation: " + animation);
        }
    }

    private void startNextAnimation() {
        // Peeks first so that the head leaves the queue only when it will actually run.
        LottieAnimation head = animationQueue.peek();
        if (head == null) {
            return;
        }

        if (currentAnimation == null) {
            animationQueue.poll();
            runAnimation(head);
            return;
        }

        // Strictly greater: when both are at DEFAULT_PRIORITY (0), the new request waits for the
        // current one to end instead of cutting it off, while a HIGH_PRIORITY request replaces it.
        if (head.getPriority() > currentAnimation.getPriority()) {
            cancelCurrentAnimation();
            animationQueue.poll();
            runAnimation(head);
        }
    }

    /**
     * The current animation is matched by identity, while the queue removal uses equals. Removing
     * a request that isn't queued changes nothing, and the queue is re-examined afterwards so a
     * waiting head can start.
     */
    public void cancel(@NonNull LottieAnimation animation) {
        if (currentAnimation == animation) {
            cancelCurrentAnimation();
        }

        animationQueue.remove(animation);
        startNextAnimation();
    }

    public void destroy() {
        // The queue is emptied first, so an end callback triggered by the cancellation finds
        // nothing left to start.
        animationQueue.clear();
        cancelCompositionLoad();
        cancelCurrentAnimation();
    }

    /**
     * Pauses currently running animation.
     *
     * @return true if animation is running, false if there is no running animations.
     */
    public boolean pauseCurrentAnimation() {
        // Also returns true while the composition is still loading, because currentAnimation is
        // already set at that point.
        if (currentAnimation == null) {
            return false;
        }
        animationConsumer.pauseAnimation();
        return true;
    }

    /**
     * Resumes current running animation
     *
     * @return true if animation is running, false if there is no running animations.
     */
    public boolean resumeCurrentAnimation() {
        if (currentAnimation == null) {
            return false;
        }
        animationConsumer.resumeAnimation();
        return true;
    }

    public void startAnimation(@NonNull LottieAnimation animation) {
        enqueueAnimation(animation);
    }

    public void startDeleteSmileAnimation(SmileResourcesProvider resourcesProvider) {
        enqueueAnimation(new LottieAnimation(resourcesProvider.smileResetAnimationRes(), Priority.DEFAULT_PRIORITY));
    }

    public void startDeleteUnsmileAnimation(SmileResourcesProvider resourcesProvider) {
        enqueueAnimation(new LottieAnimation(resourcesProvider.unsmileResetAnimationRes(), Priority.DEFAULT_PRIORITY));
    }

    public void startPinAnimation() {
        enqueueAnimation(new LottieAnimation(R.raw.pin, Priority.DEFAULT_PRIORITY));
    }

    public void startRepublishAnimation() {
        enqueueAnimation(new LottieAnimation(R.raw.repub, Priority.DEFAULT_PRIORITY));
    }

    public void startSentAnimation() {
        enqueueAnimation(new LottieAnimation(R.raw.sent, Priority.DEFAULT_PRIORITY));
    }

    public void startSmileAnimation(SmileResourcesProvider resourcesProvider) {
        enqueueAnimation(new LottieAnimation(resourcesProvider.smileAnimationRes(), Priority.DEFAULT_PRIORITY));
    }

    public void startUnpinAnimation() {
        enqueueAnimation(new LottieAnimation(R.raw.unpin, Priority.DEFAULT_PRIORITY));
    }

    public void startUnrepublishAnimation() {
        // A priority of 0 equals DEFAULT_PRIORITY and LOW_PRIORITY, so this request queues like
        // the others.
        enqueueAnimation(new LottieAnimation(R.raw.reset_repub, 0));
    }

    public void startUnsmileAnimation(SmileResourcesProvider resourcesProvider) {
        enqueueAnimation(new LottieAnimation(resourcesProvider.unsmileAnimationRes(), Priority.DEFAULT_PRIORITY));
    }

    public void startUploadAnimation() {
        enqueueAnimation(new LottieAnimation(R.raw.upload, Priority.DEFAULT_PRIORITY));
    }

    /**
     * Source-retained, so only the int constants exist at runtime. DEFAULT_PRIORITY equals
     * LOW_PRIORITY, and HIGH_PRIORITY preempts any request with a lower value.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Priority {
        int LOW_PRIORITY = 0;
        int DEFAULT_PRIORITY = LOW_PRIORITY;
        int HIGH_PRIORITY = Integer.MAX_VALUE;
    }
}
