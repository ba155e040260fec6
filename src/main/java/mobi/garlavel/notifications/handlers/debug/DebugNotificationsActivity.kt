/*
 * Sets the debug layout and hands its root view and launch extras to the injected presenter. The
 * presenter is detached in onDestroy, before the superclass call.
 */
package mobi.garlavel.notifications.handlers.debug

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.app.GarlaVelActivity

/**
 * Debug panel screen listing the push payloads received so far; tapping one shows it again.
 */
class DebugNotificationsActivity : GarlaVelActivity() {

    @Inject
    lateinit var presenter: DebugNotificationsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug_notifications)
        // Missing extras are replaced with an empty Bundle, so the presenter never receives null.
        presenter.attach(requireViewById<View>(R.id.debugNotificationsRoot), intent.extras ?: Bundle())
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }

    companion object {
        /**
         * Despite its name, this only builds the intent; the caller has to start it.
         */
        @JvmStatic
        fun startMe(context: Context): Intent = Intent(context, DebugNotificationsActivity::class.java)
    }
}
