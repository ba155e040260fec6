package mobi.garlavel.studio.v2.pick.storage.main.interactions

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.studio.v2.main.model.StudioMediaContent

/**
 * Passes the media tapped in the storage grid to the presenter that prepares it for editing.
 * One instance per fragment, so the tiles and the presenter share it.
 */
@FragmentScope
class MediaContentChoiceInteractions @Inject constructor() {

    private val chosenMediaContentSubject = PublishSubject.create<StudioMediaContent>()

    val chosenMediaContentChanges: Observable<StudioMediaContent>
        get() = chosenMediaContentSubject.hide()

    fun mediaContentChosen(content: StudioMediaContent) {
        chosenMediaContentSubject.onNext(content)
    }
}
