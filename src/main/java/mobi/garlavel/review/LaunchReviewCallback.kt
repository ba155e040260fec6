/*
 * Turns a finished launch-flow Task into the result of a Single: success emits ACTION_PERFORMED,
 * failure emits the Task's exception, and nothing is emitted once the subscriber has disposed.
 */
package mobi.garlavel.review

import co.`milavia`.bricks.utils.ACTION_PERFORMED
import com.google.android.play.core.tasks.Task
import io.reactivex.SingleEmitter

internal object LaunchReviewCallback : Function2<SingleEmitter<Any>, Task<Void>, Unit> {

    fun emitResult(emitter: SingleEmitter<Any>, task: Task<Void>) {
        if (!emitter.isDisposed) {
            if (task.isSuccessful) {
                emitter.onSuccess(ACTION_PERFORMED)
            } else {
                // Guarantees tryOnError a non-null error.
                val exception = task.exception ?: IllegalStateException("Task failed with null exception")
                emitter.tryOnError(exception)
            }
        }
    }

    override fun invoke(emitter: SingleEmitter<Any>, task: Task<Void>) {
        emitResult(emitter, task)
    }
}
