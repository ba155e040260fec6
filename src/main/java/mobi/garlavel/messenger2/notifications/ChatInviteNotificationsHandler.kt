package mobi.garlavel.messenger2.notifications

import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.notifications.channels.Channel
import mobi.garlavel.notifications.data.FcmDataParser
import mobi.garlavel.notifications.displayers.NotificationDisplayerProxy

/**
 * Handles chat invite pushes: while the app shows invites itself (someone observes
 * [invitesObservable]) the invite goes there, otherwise it is shown as a notification.
 */
@Singleton
class ChatInviteNotificationsHandler @Inject constructor(
    private val notificationDisplayer: NotificationDisplayerProxy,
    private val fcmDataParser: FcmDataParser,
    private val gson: Gson
) {

    private val invitesSubject = PublishSubject.create<JsonChatInviteContext>()

    val invitesObservable: Observable<JsonChatInviteContext> = invitesSubject

    fun handlePush(data: Map<String, String>) {
        val params = fcmDataParser.parse(data, Channel.CHAT)
        if (invitesSubject.hasObservers()) {
            // A push whose context does not parse into an invite is dropped.
            val invite = JsonChatInviteContext.fromContextData(gson, params.dataContext) ?: return
            invitesSubject.onNext(invite)
        } else {
            notificationDisplayer.showNotices(params)
        }
    }
}
