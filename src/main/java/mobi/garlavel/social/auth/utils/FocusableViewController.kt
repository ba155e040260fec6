/*
 * Keeps one bound view's focus in step with the soft keyboard. It registers itself as a keyboard
 * listener when constructed, requests focus when the keyboard opens and clears focus when it
 * closes. Focus is requested only while the visibility provider reports visible, and destroy must
 * be called to unregister.
 */
package mobi.garlavel.social.auth.utils

import android.view.View
import mobi.garlavel.KeyboardController

class FocusableViewController(
    defaultView: View,
    private val keyboardController: KeyboardController,
    private val visibilityProvider: VisibilityProvider
) :
    KeyboardController.IKeyboardListener {

    /**
     * Can be reassigned; later keyboard events and requestLastFocus act on the new view.
     */
    var boundView: View = defaultView

    init {
        keyboardController.addListener(this)
    }

    private fun updateFocus(showKeyboard: Boolean) {
        if (visibilityProvider.isVisible()) {
            boundView.requestFocus()
            if (showKeyboard) {
                keyboardController.showKeyboard(boundView)
            }
        }
    }

    fun destroy() {
        keyboardController.removeListener(this)
    }

    override fun onKeyboardChanged(
        opened: Boolean,
        keyboardChangeInProgress: Boolean,
        height: Int,
        previousHeight: Int
    ) {
        if (opened) {
            updateFocus(false)
        } else {
            boundView.clearFocus()
        }
    }

    fun requestLastFocus() {
        updateFocus(false)
    }

    interface VisibilityProvider {
        fun isVisible(): Boolean
    }
}
