/*
 * Opens a WebSocket to the chat server that speaks WAMP as JSON, publishes its status as 0 to 3
 * through a BehaviorSubject, and publishes parsed server messages. connect sets status 1, waits
 * for the installation id, then opens an authenticated socket. SocketListener sends Hello on open:
 * a Welcome moves the status to 2, while an Abort or a socket failure moves it to 3, and a close
 * resets it to 0. The connecting and connected flags stop repeated connect calls from opening a
 * second socket, and the listener clears them again. sendMessage pairs each outgoing message with
 * the first reply that has the same seq.
 */
package mobi.garlavel.messenger2.socket

import android.annotation.SuppressLint
import co.`milavia`.bricks.rx.exSubscribe
import co.`milavia`.bricks.utils.ACTION_PERFORMED
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.app.installation.AppInstallationManager
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.messenger2.utils.chatLog
import mobi.garlavel.messenger2.wamp.WampClientMessageFactory
import mobi.garlavel.messenger2.wamp.WampMessage
import mobi.garlavel.messenger2.wamp.WampServerMessageFactory
import mobi.garlavel.rest.retrofit.Authenticator
import mobi.garlavel.secretKeeper.SecretKeeper
import mobi.garlavel.social.auth.AuthSessionManager
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

/**
 * Class that represents Wamp Messaging connection.
 */
@Singleton
class ChatSocketClient @Inject constructor(
    private val appInstallationManager: AppInstallationManager,
    private val authSessionManager: AuthSessionManager,
    private val clientMessageFactory: WampClientMessageFactory,
    private val serverMessageFactory: WampServerMessageFactory,
    private val secretKeeper: SecretKeeper,
    private val prefs: Prefs
) {

    companion object {
        /**
         * The chat server the socket connects to unless a debug-panel value is stored.
         */
        private const val CHAT_ENDPOINT = "wss://chat.service.example:443/chat"

        /**
         * Preference key of the debug-panel chat server, e.g. "ws://127.0.0.1:8081/chat".
         */
        const val PREFS_CHAT_ENDPOINT = "prefs.debug_panel.chat_endpoint"
    }

    /**
     * Assigned only in openSocket, so sends need connect to have opened a socket first; disconnect
     * does nothing before that.
     */
    private lateinit var webSocket: WebSocket
    /**
     * Set by connect, and cleared by onConnected, onConnectionError and onClosed, so a later
     * connect can open a new socket.
     */
    private var connecting: Boolean = false
    private var connected: Boolean = false

    /**
     * One OkHttp client serves every socket this class opens.
     */
    private val okHttpClient = OkHttpClient()
    // Statuses: 0 not connected, 1 connecting, 2 connected, 3 connection error
    private val connectionStatusSubject: BehaviorSubject<Int> = BehaviorSubject.create<Int>().apply {
        // Seeding with 0 keeps value non-null for connectionStatus and gives new subscribers the
        // current status at once.
        onNext(0)
    }
    val connectionStatusObservable = connectionStatusSubject as Observable<Int>
    /**
     * A PublishSubject drops messages that arrive while nobody is subscribed, which is why replies
     * are subscribed to before sending.
     */
    private val messageSubject: PublishSubject<WampMessage> = PublishSubject.create()
    val messages = messageSubject as Observable<WampMessage>

    @SuppressLint("CheckResult")
    fun connect(): Observable<Int> {
        // Repeat calls open nothing: a caller arriving during connecting gets the current 1, then
        // a later 2 or 3.
        if (connecting || connected) {
            return connectionStatusObservable
        }
        connecting = true
        connectionStatusSubject.onNext(1)

        // The socket opens only once an installation id is emitted, and each emission calls
        // openSocket.
        appInstallationManager.fetchedInstallationRx.subscribe { installationId ->
            openSocket(installationId)
        }
        return connectionStatusObservable
    }

    /**
     * The !! holds because the subject is seeded at construction.
     */
    fun connectionStatus(): Int = connectionStatusSubject.value!!

    fun disconnect(): Observable<Any> {
        if (::webSocket.isInitialized) {
            // Code 1000 is the normal WebSocket closure; the status changes only later, in
            // onClosed.
            webSocket.close(1000, "All good, closing")
        }
        return Observable.just(ACTION_PERFORMED)
    }

    /**
     * Subscribes to replies before sending, so a fast reply cannot be missed; the first message
     * with the same seq completes the stream. The send follows the subscription: messages adds a
     * subscriber only after its onSubscribe.
     */
    fun sendMessage(msg: WampMessage.BaseMessage): Observable<WampMessage> = messages
        .filter { it.matchesReply(msg) }
        .take(1L)
        .mergeWith(Completable.fromAction { sendRaw(msg) })

    // ===========================================================================================
    // Helper methods
    // ===========================================================================================

    private fun sendHello() {
        // Waits for the first Welcome or Abort; the Hello itself is sent from doOnSubscribe.
        messages
            .filter { it is WampMessage.WelcomeMessage || it is WampMessage.AbortMessage }
            .take(1L)
            .doOnSubscribe {
                webSocket.send(clientMessageFactory.getHelloMessage())
            }
            .exSubscribe(Consumer<WampMessage> {
                if (it is WampMessage.WelcomeMessage) {
                    onConnected()
                } else {
                    // By the filter above, any message that is not a Welcome is an Abort.
                    onConnectionError((it as WampMessage.AbortMessage).jsonData.toString())
                }
            })
    }

    private fun openSocket(installationId: String) {
        // The Authorization value is built from the installation id, the current auth session and
        // secretKeeper.
        val authenticator = Authenticator(installationId, authSessionManager.authSession, secretKeeper)
        val request = Request.Builder()
            .url(chatEndpoint())
            .addHeader("Connection", "Upgrade")
            .addHeader("Sec-WebSocket-Protocol", "wamp.json")
            .addHeader("Authorization", authenticator.getAuthenticator()).build()
        // newWebSocket connects asynchronously; results arrive only through SocketListener.
        webSocket = okHttpClient.newWebSocket(request, SocketListener())
    }

    /**
     * A chat server stored in the debug panel wins over the configured one, like the API server
     * of the REST requests.
     */
    private fun chatEndpoint(): String = prefs.getString(PREFS_CHAT_ENDPOINT, null) ?: CHAT_ENDPOINT

    //
    // Listener for connection events
    //

    private inner class SocketListener : WebSocketListener() {
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            chatLog("onClosed $code  $reason")
            // A close resets both flags and the status, so the next connect starts over.
            connecting = false
            connected = false
            connectionStatusSubject.onNext(0)
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            // Answers the server's close with a normal close, completing the handshake; onClosed
            // follows.
            webSocket.close(1000, null)
            chatLog("Closing : " + code + " / " + reason)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            chatLog("onFailure  $t, $response")
            // Sets status 3, which ChatConnectionManager.connect turns into an error for its
            // subscribers.
            onConnectionError("${t.message} ${response?.body}")
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            chatLog("onMessage $text")

            // Each text frame is parsed and pushed to every current subscriber of messages.
            messageSubject.onNext(serverMessageFactory.processMessage(text))
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            // Binary frames are only logged and never reach messages.
            chatLog("Receiving bytes : " + bytes.hex())
        }

        override fun onOpen(webSocket: WebSocket, response: Response) {
            chatLog("onOpen $response")

            // The status stays 1 until the server answers the Hello.
            sendHello()
        }
    }

    private fun onConnected() {
        connecting = false
        connected = true
        connectionStatusSubject.onNext(2)
    }

    private fun onConnectionError(reason: String) {
        chatLog("connection error, reason: $reason")
        connecting = false
        connected = false
        connectionStatusSubject.onNext(3)
    }

    /**
     * A reply matches when its seq equals the request's seq and it is an ErrorMessage or a
     * BaseMessage; for a request with seq 7, an ErrorMessage with seq 7 ends the sendMessage
     * stream.
     */
    private fun WampMessage.matchesReply(msg: WampMessage.BaseMessage): Boolean =
        (this is WampMessage.ErrorMessage && this.seq == msg.seq) ||
            (this is WampMessage.BaseMessage && this.seq == msg.seq)

    private fun sendRaw(msg: WampMessage.BaseMessage) {
        chatLog("======> sending ${msg.jsonData}")
        // jsonData is sent as a text frame through its toString form.
        webSocket.send(msg.jsonData.toString())
    }
}
