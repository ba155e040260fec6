/*
 * Sends a viewed mark for an element id through the repository and retries with exponential
 * backoff. Results arrive on the main thread and go to the observer that the base class returns
 * for that id.
 */
package mobi.garlavel.gallery.items.elements.viewed

import co.`milavia`.bricks.rx.exponentialBackoff
import io.reactivex.android.schedulers.AndroidSchedulers
import mobi.garlavel.arch.view.model.ObserversViewModel
import mobi.garlavel.di.scope.GalleryScope

@GalleryScope
class ViewedElementsViewModel(private val repository: ViewedElementsRepository) : ObserversViewModel<Unit>() {

    fun putViewedElement(id: String) {
        repository.putViewedElement(id)
                .exponentialBackoff()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getOrCreateObserver(id))
    }
}
