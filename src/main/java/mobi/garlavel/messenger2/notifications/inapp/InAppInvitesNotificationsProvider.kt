/*
 * Supplies lists of chat invites to show in the app. It combines two sources: push invites from
 * the notification handler, and one REST load made at construction when a user is logged in. Chat
 * names already shown or skipped are kept in a set that is persisted in prefs. That set is pruned
 * against each REST load and used to drop those invites from the loaded batch. The set is saved
 * again whenever the application lifecycle stops.
 */
package mobi.garlavel.messenger2.notifications.inapp

import androidx.collection.ArraySet
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import co.`milavia`.bricks.rx.exSubscribe
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.messenger2.invites.ChatInvitesManager
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.notifications.ChatInviteNotificationsHandler
import mobi.garlavel.messenger2.notifications.JsonChatInviteContext
import mobi.garlavel.social.auth.AuthSessionManager

@Singleton
class InAppInvitesNotificationsProvider @Inject constructor(
    invitesManager: ChatInvitesManager,
    private val chatInviteNotificationsHandler: ChatInviteNotificationsHandler,
    authSessionManager: AuthSessionManager,
    private val prefs: Prefs,
    @Named("application")
    lifecycle: Lifecycle
) {

    companion object {
        const val SHOWN_CHAT_INVITES_KEY = "SHOWN_CHAT_INVITES_KEY"
    }

    private val invitesSubject: BehaviorSubject<List<InAppInviteNotification>> = BehaviorSubject.create()
    private val pendingInvitesObservable: Observable<List<InAppInviteNotification>> = invitesSubject
    /**
     * Touched from the loading chain, skipInvite and onStop, so every access locks on the set
     * itself.
     */
    private val shownChatNames = ArraySet<String>()

    /**
     * Persists skips made since the last load when the app goes to the background.
     */
    private val lifecycleObserver: LifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStop(owner: LifecycleOwner) {
            synchronized(shownChatNames) { prefs.putStringSet(SHOWN_CHAT_INVITES_KEY, shownChatNames) }
        }
    }

    init {
        if (authSessionManager.isUserLoggedIn) {
            shownChatNames.addAll(prefs.getStringSet(SHOWN_CHAT_INVITES_KEY, ArraySet()))
            lifecycle.addObserver(lifecycleObserver)
            // Runs only once, from init. If shown is {a, b} and the load returns chats b and c,
            // the set is pruned to {b} and the subject receives only c's invite.
            invitesManager.loadInvitesRest()
                .subscribeOn(Schedulers.io())
                .map { chats -> chats.map { chat -> chatToInvite(chat) } }
                .doOnNext { invites -> filterActualShown(invites.map { it.chatName }) }
                .exSubscribe(Consumer { invites ->
                    invitesSubject.onNext(synchronized(shownChatNames) { invites.filter { !shownChatNames.contains(it.chatName) } })
                })
        }
    }

    /**
     * Keeps only names still among the current invites, so old entries don't pile up in prefs; the
     * input list is returned unchanged.
     */
    private fun filterActualShown(actualInvites: List<String>): List<String> {
        synchronized(shownChatNames) {
            val stillRelevant = actualInvites.filter { shownChatNames.contains(it) }.toSet()
            shownChatNames.clear()
            shownChatNames.addAll(stillRelevant)

            prefs.putStringSet(SHOWN_CHAT_INVITES_KEY, shownChatNames)
        }
        return actualInvites
    }

    private fun chatToInvite(chat: Chat) = InAppInviteNotification(
        chat.inviter?.nick ?: "",
        chat.title,
        chat.name,
        chat.type
    )

    private fun contextToInvite(contextInvite: JsonChatInviteContext) = InAppInviteNotification(
        contextInvite.inviter.nick,
        contextInvite.chat.title,
        contextInvite.chat.name,
        contextInvite.chat.chatType
    )

    /**
     * Affects filtering only on a later load; the name is written to prefs at the next onStop or
     * prune.
     */
    fun skipInvite(chatName: String) {
        synchronized(shownChatNames) { shownChatNames.add(chatName) }
    }

    /**
     * Push invites are wrapped in single-element lists to match the batch type and are not checked
     * against shownChatNames. The BehaviorSubject replays the last batch to each new subscriber.
     */
    fun subscribeToInvites(): Observable<List<InAppInviteNotification>> {
        return Observable.merge(
            chatInviteNotificationsHandler.invitesObservable.map { invite -> listOf(contextToInvite(invite)) },
            pendingInvitesObservable
        )
    }

}
