package mobi.garlavel

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import javax.inject.Inject

/**
 * Shows and hides the soft keyboard of one activity and tells listeners when it opens or closes.
 *
 * The keyboard state is read from the activity's window: while the visible part of the decor view
 * is shorter than its root by more than a quarter of the root height, the keyboard counts as open.
 * The layout is watched only while at least one listener is registered.
 */
class KeyboardController @Inject constructor(private val activity: Activity) {

    fun interface IKeyboardListener {
        /**
         * @param opened whether the keyboard is open now
         * @param changed whether [opened] differs from the state reported before
         * @param height the keyboard height in pixels now (0 when closed)
         * @param previousHeight the keyboard height reported before
         */
        fun onKeyboardChanged(opened: Boolean, changed: Boolean, height: Int, previousHeight: Int)
    }

    private val inputMethodManager: InputMethodManager
        get() = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    private val listeners = LinkedHashSet<IKeyboardListener>()
    private val visibleFrame = Rect()
    private var watchedView: View? = null
    private var keyboardHeight = 0

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { onLayoutChanged() }

    /**
     * True while the soft keyboard covers part of the activity window.
     */
    val isKeyboardOpened: Boolean
        get() = measureKeyboardHeight() > 0

    @JvmOverloads
    fun showKeyboard(view: View?, flags: Int = InputMethodManager.SHOW_IMPLICIT) {
        if (view == null) return
        view.requestFocus()
        inputMethodManager.showSoftInput(view, flags)
    }

    /**
     * Hides the keyboard from the window of [view]; with no view, from the window of the focused
     * view or of the activity itself.
     */
    fun hideKeyboard(view: View?) {
        val token = (view ?: activity.currentFocus ?: activity.window?.decorView)?.windowToken ?: return
        inputMethodManager.hideSoftInputFromWindow(token, 0)
    }

    fun addListener(listener: IKeyboardListener) {
        if (listeners.add(listener) && listeners.size == 1) {
            startWatching()
        }
    }

    fun removeListener(listener: IKeyboardListener) {
        if (listeners.remove(listener) && listeners.isEmpty()) {
            stopWatching()
        }
    }

    private fun startWatching() {
        val decorView = activity.window?.decorView ?: return
        watchedView = decorView
        keyboardHeight = measureKeyboardHeight()
        decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    private fun stopWatching() {
        watchedView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        watchedView = null
    }

    private fun onLayoutChanged() {
        val previousHeight = keyboardHeight
        val height = measureKeyboardHeight()
        if (height == previousHeight) return
        keyboardHeight = height
        val opened = height > 0
        val changed = opened != (previousHeight > 0)
        for (listener in listeners.toList()) {
            listener.onKeyboardChanged(opened, changed, height, previousHeight)
        }
    }

    private fun measureKeyboardHeight(): Int {
        val decorView = activity.window?.decorView ?: return 0
        val rootHeight = decorView.rootView.height
        if (rootHeight == 0) return 0
        decorView.getWindowVisibleDisplayFrame(visibleFrame)
        val covered = rootHeight - visibleFrame.bottom
        return if (covered > rootHeight / 4) covered else 0
    }
}
