package mobi.garlavel.gallery.unreadprogress.repository

import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.app.prefs.Prefs

/**
 * Ids of content the user has seen but the server hasn't been told of yet. They are kept in the
 * prefs, so the ones not sent survive until the next send, even in a later process.
 */
@Singleton
class ContentIdsStorage @Inject constructor(private val prefs: Prefs) {

    private val lock = Any()

    /**
     * The stored ids at the time of subscription, as one list.
     */
    val allRx: Observable<List<String>>
        get() = Observable.fromCallable { getAll() }

    fun getAll(): List<String> = synchronized(lock) {
        prefs.getStringSet(KEY_IDS, emptySet()).orEmpty().toList()
    }

    fun put(contentId: String) {
        synchronized(lock) {
            val ids = prefs.getStringSet(KEY_IDS, emptySet()).orEmpty().toMutableSet()
            if (ids.add(contentId)) {
                prefs.putStringSet(KEY_IDS, ids)
            }
        }
    }

    fun removeAll(contentIds: Collection<String>) {
        synchronized(lock) {
            val ids = prefs.getStringSet(KEY_IDS, emptySet()).orEmpty().toMutableSet()
            if (ids.removeAll(contentIds.toSet())) {
                prefs.putStringSet(KEY_IDS, ids)
            }
        }
    }

    private companion object {
        const val KEY_IDS = "mobi.garlavel.gallery.unreadprogress.repository.ContentIdsStorage.IDS"
    }
}
