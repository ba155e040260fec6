/*
 * Turns long presses seen by a GestureDetector into an Observable that emits Unit for each press.
 */
package mobi.garlavel.messenger2.ui.chatscreen.adapter

import android.view.GestureDetector
import android.view.MotionEvent
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Gesture listener that reports long presses as a stream.
 */
class LongPressSource : GestureDetector.SimpleOnGestureListener() {

    private val longPressSubject = PublishSubject.create<Unit>()

    val longPress: Observable<Unit> = longPressSubject

    /**
     * Claiming the down event keeps the gesture going, so a long press can still be reported.
     */
    override fun onDown(e: MotionEvent): Boolean = true

    override fun onLongPress(e: MotionEvent) {
        longPressSubject.onNext(Unit)
    }
}
