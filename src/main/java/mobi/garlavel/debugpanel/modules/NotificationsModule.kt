/*
 * Provides a debug-drawer panel whose buttons ask the job runner for a debug notification, passing
 * false or true to runDebugNotification, and open the notification history activity. onCreateView
 * inflates the layout and binds the click handlers with ButterKnife, and onClosed releases that
 * binding, so onCreateView must run first or the lateinit unbinder throws.
 */
package mobi.garlavel.debugpanel.modules

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import io.palaima.debugdrawer.base.DebugModuleAdapter
import mobi.garlavel.R
import mobi.garlavel.jobs.configuration.JobRunnerProxy
import mobi.garlavel.notifications.handlers.debug.DebugNotificationsActivity

class NotificationsModule(
    private val jobRunnerProxy: JobRunnerProxy
) : DebugModuleAdapter() {

    private lateinit var unbinder: Unbinder

    @OnClick(R.id.fire_featured)
    fun fireFeatured() {
        jobRunnerProxy.jobRunner.runDebugNotification(false)
    }

    @OnClick(R.id.fire_featured_delay)
    fun fireFeaturedDelay() {
        jobRunnerProxy.jobRunner.runDebugNotification(true)
    }

    @OnClick(R.id.notificationHistory)
    fun notificationHistory(view: View) {
        // startMe builds the intent from the clicked view's context, so the module keeps no
        // activity of its own for this button.
        view.context.startActivity(
            DebugNotificationsActivity.startMe(
                view.context
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.dp_notifications_module, parent, false)
        unbinder = ButterKnife.bind(this, view)
        return view
    }

    override fun onClosed() {
        unbinder.unbind()
        super.onClosed()
    }
}
