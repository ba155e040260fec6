package mobi.garlavel.gallery_new.state

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.GalleryUIState

/**
 * Holds what the gallery screen shows as a whole; a new subscriber at once gets the current state.
 */
@GalleryScope
class GalleryUIStateProvider @Inject constructor() {

    private val uiStateSubject = BehaviorSubject.create<GalleryUIState>()

    val uiStateObservable: Observable<GalleryUIState>
        get() = uiStateSubject.distinctUntilChanged()

    fun setUiState(state: GalleryUIState) {
        uiStateSubject.onNext(state)
    }
}
