/*
 * Requests review info from Play on attach, launches the review flow with it, and on success
 * stores the current time under the key InAppReviewCriterion reads to space out prompts. All
 * subscriptions live in one CompositeDisposable that detach clears, so attach and detach can
 * alternate.
 */
package mobi.garlavel.review.impl

import android.app.Activity
import androidx.annotation.VisibleForTesting
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.rx.exSubscribe
import co.`milavia`.bricks.utils.addToDisposable
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.review.InAppReviewController
import mobi.garlavel.review.observeLaunchReview
import mobi.garlavel.review.observeRequestReview

/**
 * Implementation of [InAppReviewController].
 */
class RealInAppReviewController @VisibleForTesting constructor(
    private val activity: Activity,
    private val prefs: Prefs,
    private val innerEventsTracker: InnerEventsTracker,
    private val reviewManager: ReviewManager
) : InAppReviewController {

    /**
     * Creates the [ReviewManager] with Google Play's factory.
     */
    constructor(
        activity: Activity,
        prefs: Prefs,
        innerEventsTracker: InnerEventsTracker
    ) : this(activity, prefs, innerEventsTracker, ReviewManagerFactory.create(activity))

    private val disposables = CompositeDisposable()

    private fun launchReview(info: ReviewInfo) =
        reviewManager.observeLaunchReview(activity, info)
            .doOnSubscribe(this::onLaunchSubscribed)

    /**
     * Runs when flatMap subscribes to the launch Single, after ReviewInfo has arrived, so the
     * event is tracked even if the launch then fails.
     */
    private fun onLaunchSubscribed(disposable: Disposable) {
        innerEventsTracker.trackAppScoreViewed()
    }

    /**
     * Called only after a successful launch; the emitted value is ignored.
     */
    private fun saveLastViewedTime(selection: Any?) {
        prefs.putLong("mobi.garlavel.app.Prefs.PREF_LAST_IN_APP_REVIEW_VIEWED", System.currentTimeMillis())
    }

    private fun logError(e: Throwable) {
        SoftAssert.fail("in app review error", e)
    }

    override fun attach() {
        reviewManager
            .observeRequestReview()
            .flatMap(::launchReview)
            .exSubscribe(::saveLastViewedTime, ::logError)
            .addToDisposable(disposables)
    }

    /**
     * clear, unlike dispose, keeps the container usable for a later attach; nothing cancels the
     * Play tasks, but the disposed emitters drop their results.
     */
    override fun detach() {
        disposables.clear()
    }
}
