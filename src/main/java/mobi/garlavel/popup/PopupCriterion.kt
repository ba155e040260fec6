package mobi.garlavel.popup

import io.reactivex.Observable
import mobi.garlavel.arch.model.Criterion

/**
 * Completing without emitting true passes the turn to the next queued criterion.
 */
interface PopupCriterion : Criterion {
    /**
     * Emit 'true', when it's ready to show popup, 'false' - otherwise.
     * popup will be shown with the first 'true' emission.
     */
    fun canShowPopup(): Observable<Boolean>
}
