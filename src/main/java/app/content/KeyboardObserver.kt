/*
 * Wraps a keyboard controller listener in an Observable that emits visibility flags. The listener
 * is removed when the subscription is cancelled or disposed.
 */
package app.content

import io.reactivex.Observable
import mobi.garlavel.KeyboardController
import mobi.garlavel.KeyboardController.IKeyboardListener

fun KeyboardController.observeKeyboard(): Observable<Boolean> =
    Observable.create<Boolean> { emitter ->
        val listener = IKeyboardListener { isVisible, _, _, _ -> emitter.onNext(isVisible) }
        addListener(listener)
        emitter.setCancellable {
            removeListener(listener)
        }
    }
