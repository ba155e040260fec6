package app.content

import e10.n_2
import keyboard.KeyboardController
import keyboard.KeyboardController.KeyboardListener

fun KeyboardController.observeKeyboard(): n_2<Boolean> =
    n_2.H<Boolean> { emitter ->
        val listener = KeyboardListener { isVisible, _, _, _ -> emitter.a(isVisible) }
        // Each subscriber adds its own listener and gets only the visibility flag. The block below
        // removes that listener.
        addKeyboardListener(listener)
        emitter.c {
            removeKeyboardListener(listener)
        }
    }
