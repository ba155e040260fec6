/*
 * Exposes touch gestures on a view as an RxJava Observable for an activity, dialog or dialog
 * fragment, each wrapped in a TargetContainer. Subscribing builds a CompositeTouchListener around
 * emitter-backed listeners and installs it on the view; disposing removes it.
 */
package co.`milavia`.bricks.touch.rx

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.DialogFragment
import co.`milavia`.bricks.touch.config.DefaultTouchConfig
import co.`milavia`.bricks.touch.config.TouchConfig
import co.`milavia`.bricks.touch.container.ActivityContainer
import co.`milavia`.bricks.touch.container.DialogContainer
import co.`milavia`.bricks.touch.container.DialogFragmentContainer
import co.`milavia`.bricks.touch.container.TargetContainer
import co.`milavia`.bricks.touch.listener.CompositeTouchListener
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

class RxTouchHelper private constructor(private val container: TargetContainer) {

    constructor(activity: Activity) : this(ActivityContainer(activity))

    constructor(dialog: Dialog) : this(DialogContainer(dialog))

    constructor(dialogFragment: DialogFragment) : this(DialogFragmentContainer(dialogFragment))

    fun observe(targetView: View, config: TouchConfig = DefaultTouchConfig) = createObservable(targetView, config)

    /**
     * Each subscription creates a new listener and replaces whatever touch listener the view had,
     * so a second subscription on the same view takes over from the first.
     */
    private fun createObservable(view: View, config: TouchConfig): Observable<TouchEvent> = Observable.create { emitter ->
        attachTouchListener(
            view,
            CompositeTouchListener(
                container,
                view,
                config,
                TapEventEmitter(emitter),
                LongPressEventEmitter(emitter),
                DoubleTapEventEmitter(emitter),
                TripleTapEventEmitter(emitter),
                ZoomEventEmitter(emitter)
            ),
            emitter
        )
    }

    private fun attachTouchListener(
        view: View, listener: CompositeTouchListener,
        emitter: ObservableEmitter<TouchEvent>
    ) {
        view.setOnTouchListener(listener)
        // Runs on dispose and clears the view's listener, even one installed by another
        // subscription.
        emitter.setCancellable {
            detachTouchListener(view)
        }
    }

    private fun detachTouchListener(view: View) {
        view.setOnTouchListener(null)
    }
}
