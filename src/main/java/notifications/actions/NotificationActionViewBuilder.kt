/*
 * Fills the actions container of a notification RemoteViews with one inflated button per action.
 * Each button's click intent, text and content description come from that action.
 */
package notifications.actions

import android.content.Context
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.gnext.x.R
import remoteviews.createRemoteViews

class NotificationActionViewBuilder(private val context: Context) {

    private fun createActionView(action: NotificationCompat.Action): RemoteViews {
        return createRemoteViews(context, R.layout.view_notification_material_action) { bindActionView(action, this) }
    }

    private fun bindActionView(action: NotificationCompat.Action, actionView: RemoteViews) {
        actionView.setOnClickPendingIntent(R.id.action0, action.actionIntent)
        actionView.setContentDescription(R.id.action0, action.title)
        actionView.setTextViewText(R.id.action0, action.title)
    }

    fun setActions(view: RemoteViews, actions: ArrayList<NotificationCompat.Action>?) {
        // Only the first three actions are shown, and a null list is treated the same as an empty
        // one.
        val limitedActions = actions?.take(3) ?: emptyList()
        // Clearing first keeps repeated calls on the same view from stacking extra buttons.
        view.removeAllViews(R.id.actions)
        limitedActions.forEach { action ->
            val actionView = createActionView(action)
            view.addView(R.id.actions, actionView)
        }
        // The container is hidden when nothing is left to show, for example with null or empty
        // input.
        view.setViewVisibility(R.id.actions, if (limitedActions.isEmpty()) View.GONE else View.VISIBLE)
    }
}
