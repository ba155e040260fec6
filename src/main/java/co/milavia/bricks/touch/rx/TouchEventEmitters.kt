package co.`milavia`.bricks.touch.rx

import android.view.View
import co.`milavia`.bricks.touch.listener.DoubleTapListener
import co.`milavia`.bricks.touch.listener.LongPressListener
import co.`milavia`.bricks.touch.listener.TapListener
import co.`milavia`.bricks.touch.listener.TripleTapListener
import co.`milavia`.bricks.touch.listener.ZoomListener
import io.reactivex.ObservableEmitter

/**
 * Listeners that turn each gesture into its TouchEvent on the emitter.
 */
internal class TapEventEmitter(private val emitter: ObservableEmitter<TouchEvent>) : TapListener {
    override fun onTap(view: View) = emitter.onNext(TapEvent(view))
}

internal class LongPressEventEmitter(private val emitter: ObservableEmitter<TouchEvent>) : LongPressListener {
    override fun onLongPress(view: View) = emitter.onNext(LongPressEvent(view))
}

internal class DoubleTapEventEmitter(private val emitter: ObservableEmitter<TouchEvent>) : DoubleTapListener {
    override fun onDoubleTap(view: View) = emitter.onNext(DoubleTapEvent(view))
}

internal class TripleTapEventEmitter(private val emitter: ObservableEmitter<TouchEvent>) : TripleTapListener {
    override fun onTripleTap(view: View) = emitter.onNext(TripleTapEvent(view))
}

internal class ZoomEventEmitter(private val emitter: ObservableEmitter<TouchEvent>) : ZoomListener {
    override fun onViewStartedZooming(view: View) = emitter.onNext(StartZoomingEvent(view))

    override fun onViewEndedZooming(view: View) = emitter.onNext(EndZoomingEvent(view))
}
