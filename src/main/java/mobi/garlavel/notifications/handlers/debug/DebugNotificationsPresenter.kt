/*
 * Drives the debug notifications screen. On attach it wires the list adapter and the toolbar, then
 * subscribes to the repository stream on an IO thread and delivers each list on the main thread
 * sorted by timestamp. Tapping a row's button sends its stored payload through the push handler
 * again and shows a toast. viewHolder is lateinit, so attach must run before detach.
 */
package mobi.garlavel.notifications.handlers.debug

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.BasePresenter
import mobi.garlavel.arch.view.holder.ViewHolder
import mobi.garlavel.notifications.PushNotificationHandler

class DebugNotificationsPresenter @Inject constructor(
    private val activity: Activity,
    private val pushNotificationHandler: PushNotificationHandler,
    private val repository: DebugNotificationsRepository
) : BasePresenter() {

    private lateinit var viewHolder: ViewHolder

    private val adapter = DebugNotificationDataListAdapter {
        pushNotificationHandler.handlePushMessage(it.notificationPayload, true)
        Toast.makeText(activity, "Push shown", Toast.LENGTH_SHORT).show()
    }

    private fun onNavigationClick(view: View) {
        activity.onBackPressed()
    }

    private fun onNotificationsUpdated(list: List<NotificationData>) {
        // sortedBy is ascending, so the oldest notification is at the top and the newest at the
        // bottom.
        adapter.notificationDataList = list.sortedBy { it.timestamp }
    }

    override fun attach(view: View, args: Bundle) {
        super.attach(view, args)
        viewHolder = NewBaseControllerViewHolder(view).apply {
            containerView!!.requireViewById<RecyclerView>(R.id.rvDebugNotifications).adapter = adapter

            containerView!!.requireViewById<Toolbar>(R.id.tDebugNotification).run {
                setNavigationOnClickListener { onNavigationClick(it) }
            }
        }

        // listenNotifications emits the current history at once, and the stream then re-emits
        // after each stored notification.
        repository.listenNotifications()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onNotificationsUpdated(it) }
            .addDisposable()
    }

    override fun detach() {
        super.detach()
        // The adapter is cleared before unbind so the RecyclerView no longer holds this
        // presenter's adapter.
        viewHolder.containerView!!.requireViewById<RecyclerView>(R.id.rvDebugNotifications).adapter = null
        viewHolder.unbind()
    }
}
