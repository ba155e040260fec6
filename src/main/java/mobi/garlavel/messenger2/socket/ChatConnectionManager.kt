/*
 * Keeps the chat socket open while at least one consumer is registered and the app is resumed, and
 * closes it after a delay otherwise. The shared counter connectionConsumers drives every decision:
 * callers add a consumer before calling connect, and connect asserts this unless singleRequest is
 * set, in which case it counts itself only while its stream is subscribed. A network change to
 * active and the app reaching onResume both reconnect when consumers exist. Removing a consumer
 * and the app reaching onStop both start the delayed check, which calls disconnect only if it
 * still applies when the timer fires.
 */
package mobi.garlavel.messenger2.socket

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.nets.connection.ConnectivityMonitor
import co.`milavia`.bricks.utils.safeDispose
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import mobi.garlavel.messenger2.utils.chatLog
import mobi.garlavel.util.LifecycleUtils

@Singleton
class ChatConnectionManager @Inject constructor(
    @Named("application") private val lifecycle: Lifecycle,
    private val connectivityMonitor: ConnectivityMonitor,
    private val chatSocketClient: ChatSocketClient
) {

    companion object {
        /**
         * Delay before a scheduled disconnect; each new schedule restarts the full delay.
         */
        private const val MESSENGER_DISCONNECT_INTERVAL_SEC: Long = 60
    }

    private val lifecycleObserver = UpdateStateOnApplicationLifecycleObserver()

    // Number of active users of the socket connection
    private var connectionConsumers: Int = 0
    /**
     * Pending delayed disconnect; scheduleDisconnect disposes the previous one first, so only the
     * latest timer can fire.
     */
    private var disconnectTimer: Disposable? = null

    private val hasConnectionConsumers
        get() = connectionConsumers > 0

    /**
     * Read when the timer fires, not when it is scheduled: if the count drops to 0 and a consumer
     * is added back within the delay while the app is resumed, the socket stays open.
     */
    private val shouldDisconnect: Boolean
        get() = !hasConnectionConsumers || !lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    init {
        LifecycleUtils.addObserver(lifecycle, lifecycleObserver)
        // distinctUntilChanged lets only changes of state through, so repeated "active" values do
        // not reconnect again.
        connectivityMonitor.isActiveToObservable().distinctUntilChanged().subscribe { active ->
            if (active && hasConnectionConsumers) {
                chatLog("Network is active, reconnecting")
                connect()
            }
        }
    }

    /**
     * With singleRequest, the consumer is added on subscribe, and doFinally removes it on
     * complete, error or dispose, which schedules the delayed disconnect.
     */
    fun connect(singleRequest: Boolean = false): Observable<Int> {
        if (!singleRequest && !hasConnectionConsumers) {
            Assert.fail("Trying to connect without adding a connection consumer")
        }
        return chatSocketClient.connect()
            .doOnSubscribe { if (singleRequest) addConnectionConsumer() }
            .doOnNext {
                // 3 is the connection error status
                if (it == 3) {
                    // Turns status 3 into an onError for subscribers, so a failed connect never
                    // reaches them as a normal value.
                    throw ChatConnectionException("failed to connect")
                }
            }
            .doFinally { if (singleRequest) removeConnectionConsumer(forceDisconnect = true) }
    }

    fun connectionState(): Observable<Int> = chatSocketClient.connectionStatusObservable

    fun disconnect() {
        chatLog("disconnecting, active consumers: $connectionConsumers")
        // 2 is the connected status
        if (chatSocketClient.connectionStatus() != 2) {
            chatLog("Already disconnected, abort. Status: ${chatSocketClient.connectionStatus()}")
            return
        }
        chatSocketClient.disconnect()
    }

    fun addConnectionConsumer() {
        connectionConsumers++
    }

    fun removeConnectionConsumer(forceDisconnect: Boolean = false) {
        connectionConsumers--
        if (connectionConsumers < 0) {
            Assert.fail("Negative count of socket connection consumers")
            connectionConsumers = 0
        }

        // Runs on every removal, even when consumers remain; shouldDisconnect decides when the
        // timer fires.
        scheduleDisconnect()
    }

    // Disconnects after a delay unless consumers are left while the app is resumed
    private fun scheduleDisconnect() {
        disconnectTimer?.safeDispose()
        // delay runs the check on RxJava's computation scheduler after
        // MESSENGER_DISCONNECT_INTERVAL_SEC seconds.
        disconnectTimer = Completable.complete()
            .delay(MESSENGER_DISCONNECT_INTERVAL_SEC, TimeUnit.SECONDS)
            .doOnComplete {
                if (shouldDisconnect) {
                    disconnect()
                }
            }
            .subscribe()
    }

    private inner class UpdateStateOnApplicationLifecycleObserver : DefaultLifecycleObserver {

        override fun onResume(owner: LifecycleOwner) {
            if (hasConnectionConsumers) {
                connect()
            }
        }

        override fun onStop(owner: LifecycleOwner) {
            // With no consumers nothing is scheduled here; the last removal already scheduled a
            // check.
            if (hasConnectionConsumers) {
                scheduleDisconnect()
            }
        }
    }
}
