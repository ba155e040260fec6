/*
 * Hosts a FullscreenNotificationView: the activity sets the layout and forwards onCreate, new
 * intents and destruction to the view. Callers launch it with the intent from createIntent, which
 * puts the payload under the view's payload extra key.
 */
package mobi.garlavel.notifications.fullscreen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import mobi.garlavel.R
import mobi.garlavel.notifications.fullscreen.entity.FullscreenNotificationPayload
import notifications.fullscreen.view.FullscreenNotificationView
import notificationview.BaseNotificationView

/**
 * Shows a push message over the whole screen: its picture, texts and an action button. The
 * screen logic lives in FullscreenNotificationView.
 */
class FullscreenNotificationActivity : AppCompatActivity() {

    /**
     * Null before onCreate and after onDestroy, so forwarded calls outside that span do nothing.
     */
    private var notificationView: FullscreenNotificationView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fullscreen_notification)
        // The view is built only after the layout is set, and it receives the saved state.
        notificationView = FullscreenNotificationView(this).also { it.onCreate(savedInstanceState) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // When the system hands this running instance a new intent, the intent goes to the view,
        // because onCreate does not run again.
        notificationView?.onNewIntent(intent)
    }

    override fun onDestroy() {
        // The view is torn down before super.onDestroy, and the reference is dropped so the view
        // is not kept after the activity ends.
        notificationView?.onDestroyView()
        notificationView = null
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, payload: FullscreenNotificationPayload): Intent =
            Intent(context, FullscreenNotificationActivity::class.java)
                .putExtra(BaseNotificationView.EXTRA_PAYLOAD, payload)
    }
}
