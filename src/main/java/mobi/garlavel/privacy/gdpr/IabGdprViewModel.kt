package mobi.garlavel.privacy.gdpr

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.privacy.gdpr.data.GvlNotificationData
import mobi.garlavel.rest.gdpr.Gvl

/**
 * State of the GDPR consent dialog, shared by its presenters: the layer shown (0 the consent
 * buttons, 1 the customize layer), the vendor list once it is loaded and the user's choices.
 */
@FragmentScope
class IabGdprViewModel @Inject constructor() {

    private val dialogTypeSubject = BehaviorSubject.createDefault(0)
    private val gvlSubject = BehaviorSubject.create<Gvl>()

    /**
     * The choices the user makes; null until the vendor list arrives.
     */
    var notifications: GvlNotificationData? = null

    /**
     * The current layer first, then every move.
     */
    val dialogTypeObservable: Observable<Int>
        get() = dialogTypeSubject.distinctUntilChanged()

    /**
     * The loaded vendor list, once; waits until it is received.
     */
    val gvl: Observable<Gvl>
        get() = gvlSubject.take(1)

    fun moveTo(dialogType: Int) {
        dialogTypeSubject.onNext(dialogType)
    }

    /**
     * The first list received starts the choices, all refused; a list received again keeps what
     * the user chose.
     */
    fun receivedGvl(gvl: Gvl) {
        if (notifications == null) {
            notifications = GvlNotificationData.of(gvl)
        }
        gvlSubject.onNext(gvl)
    }
}
