/*
 * Shows a connection status bar with connected, connecting and offline states and shows or hides
 * it after a delay. Each state change first clears statusDisposables, which holds the pending
 * visibility timer, so only the latest state's timer can fire. Subclasses set viewHolder in attach
 * and put their subscriptions into getDetachDisposables. detach clears both sets.
 */
package mobi.garlavel.messenger2.ui.connection_status

import android.view.View
import co.`milavia`.bricks.utils.addToDisposable
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder

abstract class BaseConnectionStatusPresenter {

    companion object {
        private const val OFFLINE_STATE_DELAY = 1_000L
        private const val CONNECTED_STATE_DELAY = 1_000L
        private const val CONNECTING_STATE_DELAY = 1_400L
    }

    /**
     * Set by each subclass in attach; calling a show method before that throws.
     */
    protected lateinit var viewHolder: ConnectionStatusViewHolder

    private val detachDisposables = CompositeDisposable()
    private val statusDisposables = CompositeDisposable()

    abstract fun attach(connectionStatusView: View)

    protected fun clearStatusSubscriptions() {
        statusDisposables.clear()
    }

    protected fun getDetachDisposables(): CompositeDisposable = detachDisposables

    /**
     * clear leaves both composites usable, so attach can be called again after detach.
     */
    fun detach() {
        clearStatusSubscriptions()
        detachDisposables.clear()
    }

    /**
     * Swaps to the connected view at once and hides the whole bar 1000 ms later.
     */
    protected fun showConnectedState() {
        clearStatusSubscriptions()
        viewHolder.connectedState()
        scheduleVisibility(CONNECTED_STATE_DELAY, false)
    }

    /**
     * The bar appears only after 1400 ms. Suppose the bar is hidden and the connection is made 800
     * ms later: the pending show is cleared and a hide is scheduled, so the connecting state is
     * never seen.
     */
    protected fun showConnectingState() {
        clearStatusSubscriptions()
        viewHolder.connectingState()
        scheduleVisibility(CONNECTING_STATE_DELAY, true)
    }

    protected fun showOfflineState() {
        clearStatusSubscriptions()
        viewHolder.offlineState()
        scheduleVisibility(OFFLINE_STATE_DELAY, true)
    }

    /**
     * delay waits on RxJava's computation scheduler, so observeOn moves the view update back to
     * the main thread. The timer goes into statusDisposables so the next state change cancels it.
     */
    protected fun scheduleVisibility(delay: Long, show: Boolean) {
        Completable.complete()
            .delay(delay, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { updateVisibility(show) }
            .addToDisposable(statusDisposables)
    }

    private fun updateVisibility(show: Boolean) {
        if (show) {
            viewHolder.show()
        } else {
            viewHolder.hide()
        }
    }

    /**
     * The !! calls throw if containerView is null or if the layout lacks any of the three status
     * ids.
     */
    protected class ConnectionStatusViewHolder(view: View): NewBaseControllerViewHolder(view) {
        override fun unbind() {
        }

        fun offlineClicks(): Observable<Unit> = containerView!!.findViewById<View>(R.id.viewChatOffline)!!.clicks()

        fun connectedState() {
            containerView!!.findViewById<View>(R.id.viewChatConnecting)!!.visibility = View.GONE
            containerView!!.findViewById<View>(R.id.viewChatConnected)!!.visibility = View.VISIBLE
            containerView!!.findViewById<View>(R.id.viewChatOffline)!!.visibility = View.GONE
        }

        fun connectingState() {
            containerView!!.findViewById<View>(R.id.viewChatConnecting)!!.visibility = View.VISIBLE
            containerView!!.findViewById<View>(R.id.viewChatConnected)!!.visibility = View.GONE
            containerView!!.findViewById<View>(R.id.viewChatOffline)!!.visibility = View.GONE
        }

        fun offlineState() {
            containerView!!.findViewById<View>(R.id.viewChatConnecting)!!.visibility = View.GONE
            containerView!!.findViewById<View>(R.id.viewChatConnected)!!.visibility = View.GONE
            containerView!!.findViewById<View>(R.id.viewChatOffline)!!.visibility = View.VISIBLE
        }

        /**
         * hide and show act on the root view, while the state methods only swap which child is
         * visible.
         */
        fun hide() {
            view.visibility = View.GONE
        }

        fun show() {
            view.visibility = View.VISIBLE
        }
    }

}
