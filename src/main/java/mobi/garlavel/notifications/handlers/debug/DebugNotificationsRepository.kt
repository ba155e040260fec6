/*
 * Keeps a history of pushes as JSON strings in a preferences store and publishes the fully decoded
 * list through a BehaviorSubject. Storage is read again on every listen and every store. The
 * constructor blocks until the prefs store has finished initialising.
 */
package mobi.garlavel.notifications.handlers.debug

import android.app.Application
import co.`milavia`.bricks.extras.prefs.PrefsEditor
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.UUID
import javax.inject.Inject
import mobi.garlavel.arch.model.Repository

class DebugNotificationsRepository @Inject constructor(
    private val gson: Gson,
    application: Application
) : Repository {

    private val prefs = PrefsEditor(gson, "notifications_history").apply { init(application).blockingAwait() }
    private val notificationSubject: BehaviorSubject<List<NotificationData>> = BehaviorSubject.create()

    // Entries that fail to parse are skipped
    private fun loadNotifications() = prefs.all
        .mapNotNull { entry -> runCatching { gson.fromJson(entry.value.toString(), NotificationData::class.java) }.getOrNull() }

    private fun storeNotification(notificationData: NotificationData) {
        // A fresh UUID key on each call means identical notifications are kept as separate entries
        // and nothing is overwritten.
        prefs.putStringImmediately(UUID.randomUUID().toString(), gson.toJson(notificationData))
        notificationSubject.onNext(loadNotifications())
    }

    fun listenNotifications(): Observable<List<NotificationData>> {
        notificationSubject.onNext(loadNotifications())
        return notificationSubject
    }

    /**
     * Nothing is stored until the returned Observable is subscribed; it then stores once and emits
     * Unit once.
     */
    fun putNotification(notificationData: NotificationData): Observable<Unit> =
        Observable.fromCallable { storeNotification(notificationData) }

}
