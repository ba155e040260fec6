/*
 * Relays chat deletions, chat updates and invite changes as three app-wide event streams. The
 * notify methods push into private subjects, and the read-only observables expose them without
 * replaying past events to later subscribers.
 */
package mobi.garlavel.messenger2

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.messenger2.models.Chat

@Singleton
class ChatUpdatesProvider @Inject constructor() {

    private val chatRemoveSubject: PublishSubject<String> = PublishSubject.create<String>()
    val chatRemoveObservable: Observable<String> = chatRemoveSubject

    private val chatUpdateSubject: PublishSubject<Chat> = PublishSubject.create<Chat>()
    val chatUpdateObservable: Observable<Chat> = chatUpdateSubject

    private val invitesSubject: PublishSubject<String> = PublishSubject.create<String>()
    val invitesObservable: Observable<String> = invitesSubject

    fun notifyChatDeleted(chatName: String) {
        chatRemoveSubject.onNext(chatName)
    }

    fun notifyChatUpdated(updatedChat: Chat?) {
        // A null chat is dropped, so update subscribers never receive null.
        updatedChat?.let { chatUpdateSubject.onNext(updatedChat) }
    }

    fun notifyInvitesUpdated(chatName: String? = null) {
        // A missing chat name is sent as an empty string, because the stream carries only non-null
        // values.
        invitesSubject.onNext(chatName.orEmpty())
    }
}
