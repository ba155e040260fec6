package app.content

import e10.n_2
import mobi.garlavel.KeyboardController
import mobi.garlavel.KeyboardController.IKeyboardListener

fun KeyboardController.observeKeyboard(): n_2<Boolean> =
    n_2.H<Boolean> { emitter ->
        val listener = IKeyboardListener { isVisible, _, _, _ -> emitter.a(isVisible) }
        // Each subscriber adds its own listener and gets only the visibility flag. The block below
        // removes that listener.
        addListener(listener)
        emitter.c {
            removeListener(listener)
        }
    }
