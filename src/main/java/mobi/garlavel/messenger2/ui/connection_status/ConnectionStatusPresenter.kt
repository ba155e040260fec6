/*
 * Drives the status bar from ChatConnectionManager's integer connection state and reconnects when
 * the offline view is tapped. Both subscriptions go into the detach set, so detach ends them.
 */
package mobi.garlavel.messenger2.ui.connection_status

import android.view.View
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.messenger2.socket.ChatConnectionManager

@FragmentScope
class ConnectionStatusPresenter @Inject constructor(
    private val connectionManager: ChatConnectionManager
) : BaseConnectionStatusPresenter() {

    override fun attach(connectionStatusView: View) {
        viewHolder = ConnectionStatusViewHolder(connectionStatusView)

        // distinctUntilChanged keeps a repeated state from restarting that state's delay timer.
        connectionManager.connectionState()
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { state ->
                onConnectionStateChanged(state)
            }
            .addToDisposable(getDetachDisposables())

        // Tapping the offline view asks the connection manager to connect.
        viewHolder.offlineClicks().subscribe {
            onOfflineClicked()
        }.addToDisposable(getDetachDisposables())
    }

    private fun onOfflineClicked() {
        connectionManager.connect()
    }

    private fun onConnectionStateChanged(state: Int?) {
        // 0 - not connected, 1 - connecting, 2 - connected, 3 - connection error
        when (state) {
            2 -> showConnectedState()
            1 -> showConnectingState()
            // Not connected and connection error both show the offline view.
            0,
            3 -> showOfflineState()
            else -> {
                // A null or unknown state cancels any pending timer and hides the bar at once.
                clearStatusSubscriptions()
                viewHolder.hide()
            }
        }
    }
}
