package mobi.garlavel.gallery.dialog

import co.`milavia`.bricks.utils.ACTION_PERFORMED
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import mobi.garlavel.di.scope.GalleryScope

/**
 * Lets a gallery dialog say it is done, so the dialogs controller moves on to the next one.
 */
@GalleryScope
class GalleryDialogInteractor @Inject constructor() {

    private val nextDialogSubject = PublishSubject.create<Any>()

    /**
     * Emits each time a dialog asks for the next one.
     */
    val dialogObservable: Observable<Any>
        get() = nextDialogSubject

    fun showNextDialog() {
        nextDialogSubject.onNext(ACTION_PERFORMED)
    }
}
