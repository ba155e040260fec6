package mobi.garlavel.util

import io.reactivex.Observable
import mobi.garlavel.KeyboardController

/**
 * Emits whether the soft keyboard is open each time the controller reports a change. Each
 * subscriber gets its own listener, removed when the subscription is disposed.
 */
fun KeyboardController.observeKeyboard(): Observable<Boolean> =
    Observable.create { emitter ->
        val listener = KeyboardController.IKeyboardListener { opened, _, _, _ -> emitter.onNext(opened) }
        addListener(listener)
        emitter.setCancellable { removeListener(listener) }
    }

@JvmName("observeKeyboardOf")
fun observeKeyboard(keyboardController: KeyboardController): Observable<Boolean> =
    keyboardController.observeKeyboard()
