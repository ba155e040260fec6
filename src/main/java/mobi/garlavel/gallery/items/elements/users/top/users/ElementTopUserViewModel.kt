package mobi.garlavel.gallery.items.elements.users.top.users

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import mobi.garlavel.inapp.promote.account.model.entities.PromoteAccountStatus

/**
 * What the promoted accounts element and the promotion popups share within one activity: the
 * current user's promotion status and whether the element must show the current user first
 * (just promoted) or leave them out (promotion cancelled). The values live in the saved state, so
 * they outlast a recreation; every change is also emitted on its stream.
 */
class ElementTopUserViewModel(private val handle: SavedStateHandle) : ViewModel() {

    private val shouldInsertCurrentUserSubject = PublishSubject.create<Boolean>()
    private val shouldRemoveCurrentUserSubject = PublishSubject.create<Boolean>()
    private val promotionStatusSubject = PublishSubject.create<Any>()

    var shouldInsertCurrentUser: Boolean
        get() = handle.get<Boolean>(KEY_INSERT_CURRENT_USER) ?: false
        set(value) {
            handle.set(KEY_INSERT_CURRENT_USER, value)
            shouldInsertCurrentUserSubject.onNext(value)
        }

    var shouldRemoveCurrentUser: Boolean
        get() = handle.get<Boolean>(KEY_REMOVE_CURRENT_USER) ?: false
        set(value) {
            handle.set(KEY_REMOVE_CURRENT_USER, value)
            shouldRemoveCurrentUserSubject.onNext(value)
        }

    /**
     * Null while the status is not known or the user has no promotion.
     */
    var promotionStatus: PromoteAccountStatus?
        get() = handle.get<PromoteAccountStatus>(KEY_PROMOTION_STATUS)
        set(value) {
            handle.set(KEY_PROMOTION_STATUS, value)
            promotionStatusSubject.onNext(value ?: NO_STATUS)
        }

    val shouldInsertCurrentUserChanges: Observable<Boolean>
        get() = shouldInsertCurrentUserSubject

    val shouldRemoveCurrentUserChanges: Observable<Boolean>
        get() = shouldRemoveCurrentUserSubject

    /**
     * Emits the new status, or a placeholder object when it was cleared.
     */
    val promotionStatusChanges: Observable<Any>
        get() = promotionStatusSubject

    private companion object {
        const val KEY_INSERT_CURRENT_USER = "ElementTopUserViewModel.SHOULD_INSERT_CURRENT_USER"
        const val KEY_REMOVE_CURRENT_USER = "ElementTopUserViewModel.SHOULD_REMOVE_CURRENT_USER"
        const val KEY_PROMOTION_STATUS = "ElementTopUserViewModel.PROMOTION_STATUS"
        val NO_STATUS = Any()
    }
}
