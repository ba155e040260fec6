/*
 * Queues incoming location-request notifications and shows them one at a time in the popup, with
 * the head of notificationsList being the item on screen. Pushes arrive from the handler's
 * LiveData into an inner observer, which appends them to the list. Each accept, reject or close
 * click removes the head and clears it from the handler. Accept and reject also report the user
 * id, and then the next item is shown or the popup hidden. attach must run before any other call
 * because it creates the view holder; detach removes the observer and the click subscriptions.
 */
package mobi.garlavel.map

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.notifications.handlers.map.IGeoRequestNotificationHandler
import mobi.garlavel.notifications.handlers.map.LocationRequestData

class MapNotificationsPresenter @Inject constructor(private val geoRequestNotificationHandler: IGeoRequestNotificationHandler) :
    Presenter {

    private val pushObserver = PushObserver()
    private val disposables = CompositeDisposable()
    var acceptClickListener: ((String) -> Unit)? = null
    var rejectClickListener: ((String) -> Unit)? = null
    var newRequestListener: ((LocationRequestData) -> Unit)? = null
    private lateinit var viewHolder: MapNotificationViewHolder
    val notificationsList = ArrayList<LocationRequestData>()

    @SuppressLint("CheckResult")
    override fun attach(view: View, args: Bundle) {
        viewHolder = MapNotificationViewHolder(view)
        // The holder is created first because observeForever can deliver a value the LiveData
        // already holds straight away, and that delivery reaches showNextIfPresent. observeForever
        // is not tied to a lifecycle, so only detach removes this observer.
        geoRequestNotificationHandler.pushLiveData.observeForever(pushObserver)
        viewHolder.acceptClicks()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onAcceptClicked(it) }
            .addToDisposable(disposables)
        viewHolder.rejectClicks()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onRejectClicked(it) }
            .addToDisposable(disposables)
        viewHolder.closeClicks()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onCloseClicked(it) }
            .addToDisposable(disposables)
    }

    /**
     * The popup shows only while the list is non-empty; a click that arrives after the list has
     * emptied (for example while the popup fades out) is ignored.
     */
    private fun onAcceptClicked(unit: Unit) {
        if (notificationsList.isEmpty()) return
        val remove = notificationsList.removeAt(0)
        geoRequestNotificationHandler.clearIfPresent(remove)
        // The user id is asserted non-null. The request has already left both the list and the
        // handler before this line runs.
        acceptClickListener?.invoke(remove.userId!!)
        showNextIfPresent()
    }

    private fun onRejectClicked(unit: Unit) {
        if (notificationsList.isEmpty()) return
        val remove = notificationsList.removeAt(0)
        geoRequestNotificationHandler.clearIfPresent(remove)
        rejectClickListener?.invoke(remove.userId!!)
        showNextIfPresent()
    }

    /**
     * Close dismisses the head the same way accept and reject do, but it notifies no listener.
     */
    private fun onCloseClicked(unit: Unit) {
        if (notificationsList.isEmpty()) return
        val remove = notificationsList.removeAt(0)
        geoRequestNotificationHandler.clearIfPresent(remove)
        showNextIfPresent()
    }


    fun clearAll() {
        notificationsList.clear()
        geoRequestNotificationHandler.clear()
        viewHolder.hide()
    }

    override fun detach() {
        geoRequestNotificationHandler.pushLiveData.removeObserver(pushObserver)
        notificationsList.clear()
        geoRequestNotificationHandler.clear()
        // clear, unlike dispose, leaves the CompositeDisposable usable, so a later attach can add
        // new click subscriptions to it.
        disposables.clear()
    }

    fun showNextIfPresent() {
        if (notificationsList.isNotEmpty()) {
            val locationRequestData = notificationsList[0]
            // Only the type "location.request" gets accept and reject buttons; any other type
            // shows just its message and the close button.
            viewHolder.showButtons(locationRequestData.type == "location.request")
            viewHolder.show(locationRequestData.message)
        } else viewHolder.hide()
    }

    private inner class PushObserver : Observer<LocationRequestData> {
        override fun onChanged(data: LocationRequestData?) {
            // Null values from the LiveData are skipped entirely, so listeners never see them.
            if (data != null) {
                newRequestListener?.invoke(data)
                notificationsList.add(data)
                // A size of 1 means the popup was idle, so the new item is shown at once;
                // otherwise it waits its turn. Example: two pushes in a row show only the first,
                // and the second appears after a click removes the first.
                if (notificationsList.size == 1) showNextIfPresent()
            }
        }
    }
}
