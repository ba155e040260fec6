/*
 * Keeps one BehaviorSubject per request code, so a result that reaches onActivityResult before
 * anyone observes is replayed to the later observer. While resumed, an observer with no pending
 * result gets None instead of waiting. A subject leaves the map when an observer's stream ends or
 * is disposed.
 */
package co.`milavia`.bricks.rx

import android.app.Activity
import android.content.Intent
import androidx.collection.ArrayMap
import co.`milavia`.bricks.rx.ActivityResult.None
import io.reactivex.subjects.BehaviorSubject

class RxActivityResultManager {
    private val results = ArrayMap<Int, BehaviorSubject<ActivityResult>>()

    private var resumed = false

    private fun createSubject(requestCode: Int) =
        BehaviorSubject.create<ActivityResult>().also { results[requestCode] = it }

    private fun removeResult(requestCode: Int) {
        results.remove(requestCode)
    }

    private fun isOkResult(data: ActivityResult.Data) = data.resultCode == Activity.RESULT_OK

    private fun isDataResult(result: ActivityResult) = result is ActivityResult.Data

    private fun asDataResult(result: ActivityResult) = result as ActivityResult.Data

    /**
     * Reuses a subject that may already hold a result. Because doFinally removes the entry, a
     * later observe for the same code starts fresh.
     */
    fun observe(requestCode: Int) = (results[requestCode] ?: createSubject(requestCode).also {
        if (resumed) {
            it.onNext(None)
        }
    }
            ).doFinally { removeResult(requestCode) }

    fun observeOkResult(requestCode: Int) =
        observeResult(requestCode).filter { isOkResult(it) }

    fun observeResult(requestCode: Int) =
        observe(requestCode).filter { isDataResult(it) }.map { asDataResult(it)  }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        (results[requestCode] ?: createSubject(requestCode)).onNext(ActivityResult.Data(resultCode, data))
    }

    fun onPause() {
        resumed = false
    }

    fun onResume() {
        // Only empty subjects get None, so a buffered Data result is not replaced.
        results.values.forEach { subject ->
            if (!subject.hasValue()) {
                subject.onNext(None)
            }
        }

        resumed = true
    }
}
