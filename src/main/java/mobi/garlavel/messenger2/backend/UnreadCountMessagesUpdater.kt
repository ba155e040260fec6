package mobi.garlavel.messenger2.backend

import co.`milavia`.bricks.SoftAssert
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.social.auth.AuthSessionManager

/**
 * Counts the unread chat messages of the user (the sum over the user's chats) and tells the
 * listeners, on the main thread, when asked to update. Without a logged-in user, or while
 * disabled, the count is 0 and nothing is requested.
 */
@Singleton
class UnreadCountMessagesUpdater @Inject constructor(
    private val chatBackendFacade: ChatBackendFacade,
    private val authSessionManager: AuthSessionManager
) {

    interface OnUpdateCountListener {
        fun onUpdateMessagesCount(count: Int)
    }

    private val listeners = CopyOnWriteArrayList<OnUpdateCountListener>()
    private var requestDisposable: Disposable? = null
    private var enabled = true

    /**
     * The last count told to the listeners.
     */
    var count: Int = 0
        private set

    fun addListener(listener: OnUpdateCountListener) {
        if (listeners.addIfAbsent(listener)) {
            listener.onUpdateMessagesCount(count)
        }
    }

    fun removeListener(listener: OnUpdateCountListener) {
        listeners.remove(listener)
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        if (!enabled) {
            requestDisposable?.dispose()
            requestDisposable = null
            publish(0)
        }
    }

    /**
     * Asks the chats for the count. A request already running is kept unless [force] is set, then
     * it is replaced by a new one.
     */
    fun update(force: Boolean) {
        if (!enabled || !authSessionManager.isUserLoggedIn) {
            publish(0)
            return
        }
        if (requestDisposable != null && !force) {
            return
        }
        requestDisposable?.dispose()
        requestDisposable = chatBackendFacade.getChatList(singleRequest = true)
            .map { response -> response.chatList.sumOf { it.unreadsCount } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { requestDisposable = null }
            .subscribe(::publish) { SoftAssert.fail(it) }
    }

    private fun publish(count: Int) {
        this.count = count
        listeners.forEach { it.onUpdateMessagesCount(count) }
    }
}
