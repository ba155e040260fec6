/*
 * Completes a Single with the ReviewInfo from a finished request Task, or with the Task's
 * exception on failure; a disposed emitter receives nothing.
 */
package mobi.garlavel.review

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.tasks.Task
import io.reactivex.SingleEmitter

internal object RequestReviewCallback : Function2<SingleEmitter<ReviewInfo>, Task<ReviewInfo>, Unit> {

    fun emitResult(emitter: SingleEmitter<ReviewInfo>, task: Task<ReviewInfo>) {
        if (!emitter.isDisposed) {
            if (task.isSuccessful) {
                emitter.onSuccess(task.result)
            } else {
                val exception = task.exception ?: IllegalStateException("Task failed with null exception")
                // tryOnError skips the global RxJava error handler when the Single has already
                // ended.
                emitter.tryOnError(exception)
            }
        }
    }

    override fun invoke(emitter: SingleEmitter<ReviewInfo>, task: Task<ReviewInfo>) {
        emitResult(emitter, task)
    }
}
