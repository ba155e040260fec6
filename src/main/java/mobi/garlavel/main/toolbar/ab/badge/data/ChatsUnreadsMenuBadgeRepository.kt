/*
 * Turns the unread-count updater's listener callbacks into an Observable. Each subscription
 * registers its own listener and removes that listener when it is disposed.
 */
package mobi.garlavel.main.toolbar.ab.badge.data

import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.messenger2.backend.UnreadCountMessagesUpdater

/**
 * The unread chat messages, as the unread count updater tells them.
 */
@ActivityScope
class ChatsUnreadsMenuBadgeRepository @Inject constructor(
    private val unreadCountMessagesUpdater: UnreadCountMessagesUpdater
) : MenuBadgeRepository {

    override fun getCounter(): Observable<Int> = Observable.create { emitter ->
        val listener = object : UnreadCountMessagesUpdater.OnUpdateCountListener {
            override fun onUpdateMessagesCount(count: Int) {
                emitter.onNext(count)
            }
        }
        // The removal is registered before the listener is added, so disposing the subscription
        // always unregisters this listener.
        emitter.setCancellable { unreadCountMessagesUpdater.removeListener(listener) }
        unreadCountMessagesUpdater.addListener(listener)
    }
}
