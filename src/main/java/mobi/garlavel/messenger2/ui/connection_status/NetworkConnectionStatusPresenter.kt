/*
 * Drives the status bar from ConnectivityMonitor's online flag. Going online shows the connected
 * view and hides the bar after 1000 ms. Going offline shows the offline view 1000 ms later. The
 * subscription ends on detach.
 */
package mobi.garlavel.messenger2.ui.connection_status

import android.view.View
import co.`milavia`.bricks.nets.connection.ConnectivityMonitor
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import mobi.garlavel.di.scope.FragmentScope

@FragmentScope
class NetworkConnectionStatusPresenter @Inject constructor(
    private val connectivityMonitor: ConnectivityMonitor
) : BaseConnectionStatusPresenter() {

    override fun attach(connectionStatusView: View) {
        viewHolder = ConnectionStatusViewHolder(connectionStatusView)

        // distinctUntilChanged means only a real change between online and offline restarts the
        // timers.
        connectivityMonitor.isActiveToObservable()
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onOnlineChanged)
            .addToDisposable(getDetachDisposables())
    }

    private fun onOnlineChanged(isOnline: Boolean) {
        if (isOnline) {
            showConnectedState()
        } else {
            showOfflineState()
        }
    }
}
