/*
 * Turns each kind of tag action on a TagViewGroup into an RxJava Observable of TagEvent, one
 * extension per kind, and offers a guard for subscriptions that must happen on the main thread.
 */
package co.garlavel.imort.taggroup

import android.os.Looper
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposables

internal fun checkMainThread(observer: Observer<*>): Boolean {
    if (Looper.myLooper() != Looper.getMainLooper()) {
        // onSubscribe must come before onError under the RxJava contract; returning false tells
        // the caller to stop.
        observer.onSubscribe(Disposables.empty())
        observer.onError(
            IllegalStateException(
                "Expected to be called on the main thread but was " + Thread.currentThread().name
            )
        )
        return false
    }
    return true
}

fun TagViewGroup.tagClicked(): Observable<TagEvent> = TagClickedObservable(this)
fun TagViewGroup.tagDelete(): Observable<TagEvent> = TagDeleteObservable(this)
fun TagViewGroup.tagEdit(): Observable<TagEvent> = TagEditObservable(this)
fun TagViewGroup.tagEditFinished(): Observable<TagEvent> = TagEditFinishedObservable(this)
fun TagViewGroup.tagAdd(): Observable<TagEvent> = TagAddObservable(this)
