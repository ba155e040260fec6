/*
 * Wraps Play Core review Tasks as RxJava Singles, passing each finished Task to a callback that
 * decides what the Single emits.
 */
@file:JvmName("ReviewManagerRxKt")

package mobi.garlavel.review

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.tasks.Task
import io.reactivex.Single
import io.reactivex.SingleEmitter

private fun <E, T> Task<T>.asSingle(
    callback: (SingleEmitter<E>, Task<T>) -> Unit
): Single<E> =
    Single.create<E> { emitter -> subscribeToTask(emitter, callback) }

private fun <E, T> Task<T>.subscribeToTask(
    emitter: SingleEmitter<E>,
    callback: (SingleEmitter<E>, Task<T>) -> Unit
) {
    // An already finished Task goes to the callback synchronously inside subscribe; otherwise each
    // subscriber adds its own completion listener to the same Task.
    if (isComplete) {
        callback.invokeCallback(emitter, this)
    } else {
        addOnCompleteListener { task -> callback.invokeCallback(emitter, task) }
    }
}

private fun <E, T> ((SingleEmitter<E>, Task<T>) -> Unit).invokeCallback(emitter: SingleEmitter<E>, task: Task<T>) {
    this.invoke(emitter, task)
}

/**
 * The launch flow starts when this function is called, not when the returned Single is subscribed.
 */
fun ReviewManager.observeLaunchReview(
    activity: Activity,
    info: ReviewInfo
): Single<Any> =
    launchReviewFlow(activity, info)
        .asSingle(LaunchReviewCallback)

fun ReviewManager.observeRequestReview(): Single<ReviewInfo> =
    requestReviewFlow()
        .asSingle(RequestReviewCallback)
