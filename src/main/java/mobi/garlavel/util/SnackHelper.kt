/*
 * Shows snack notifications on a fragment, activity or view, and also acts as the error delegate
 * that sends request errors to the screen that made them. Each request is posted to a main-looper
 * handler after an optional delay. Posting first clears anything still queued, so only the latest
 * pending snack is shown. destroy drops whatever is still waiting.
 */
package mobi.garlavel.util

import android.app.Activity
import android.os.Looper
import android.view.View

import androidx.annotation.StringRes

import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.extras.os.WeakHandler
import co.`milavia`.bricks.note.controller.NoteController

import androidx.fragment.app.Fragment
import errors.ErrorDelegate
import javax.inject.Inject

import kotlin.jvm.JvmOverloads

import mobi.garlavel.di.scope.ActivityScope

@ActivityScope
class SnackHelper @Inject constructor() : ErrorDelegate {

    /**
     * The error of a failed request, as a snack on the screen it was made for.
     */
    override fun showError(target: Any, message: String) {
        // A Fragment without a view shows nothing, and targets of any other type are ignored.
        when (target) {
            is Fragment -> if (target.view != null) showNotification(target.view, message)
            is Activity -> showNotification(target, message)
            is View -> showNotification(target, message)
        }
    }

    /**
     * Posts to the main looper, so the snack code runs on the main thread.
     */
    private val handler = WeakHandler(Looper.getMainLooper())

    @JvmOverloads
    fun showNotification(container: View?, text: String, delay: Long = 0, anchor: View? = null) {
        // A null container is reported through a soft assert, and nothing is shown.
        if (container == null) {
            SoftAssert.fail("container view must not be null")
            return
        }

        // The snack is built only when the runnable fires, after delay milliseconds, not at call
        // time.
        postWithDelay(Runnable { showSnackWithText(anchor, container, text) }, delay)
    }

    @JvmOverloads
    fun showNotification(container: View?, @StringRes textId: Int, delay: Long = 0, anchor: View? = null) {
        if (container == null) {
            SoftAssert.fail("container view must not be null")
            return
        }

        postWithDelay(Runnable { showSnackWithResId(anchor, container, textId) }, delay)
    }

    @JvmOverloads
    fun showNotification(activity: Activity, text: String, delay: Long = 0, anchor: View? = null) {
        // There is no null check here, because the activity parameter is non-null.
        postWithDelay(Runnable { showSnackWithTextOnActivity(anchor, activity, text) }, delay)
    }

    @JvmOverloads
    fun showNotification(activity: Activity, @StringRes textId: Int, delay: Long = 0, anchor: View? = null) {
        postWithDelay(Runnable { showSnackWithResIdOnActivity(anchor, activity, textId) }, delay)
    }

    fun destroy() {
        handler.removeCallbacksAndMessages(null)
    }

    private fun postWithDelay(runnable: Runnable, delay: Long) {
        // Clearing first means a later request replaces one still waiting: calls with delay 2000
        // and then 0 show only the second snack.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(runnable, delay)
    }

    private fun showSnackWithText(anchor: View?, container: View, text: String) {
        val builder = NoteController.snacks()
        // Each snack gets a fresh builder, and the anchor, which may be null, is set on its draft
        // before the snack is shown.
        builder.note.draft.setAnchor(anchor)
        builder.showNotification(container, text)
    }

    private fun showSnackWithResId(anchor: View?, container: View, @StringRes textId: Int) {
        val builder = NoteController.snacks()
        builder.note.draft.setAnchor(anchor)
        builder.showNotification(container, textId)
    }

    private fun showSnackWithTextOnActivity(anchor: View?, activity: Activity, text: String) {
        val builder = NoteController.snacks()
        builder.note.draft.setAnchor(anchor)
        builder.showNotification(activity, text)
    }

    private fun showSnackWithResIdOnActivity(anchor: View?, activity: Activity, @StringRes textId: Int) {
        val builder = NoteController.snacks()
        builder.note.draft.setAnchor(anchor)
        builder.showNotification(activity, textId)
    }
}
