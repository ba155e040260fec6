package mobi.garlavel.studio.v2.editing.presenter.content

import io.reactivex.Observable
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.studio.v2.main.model.StudioContentModifications
import mobi.garlavel.studio.v2.main.model.StudioMediaContent

/**
 * The content layer of the editing screen for one kind of media (GIF, image or video).
 */
interface StudioMediaContentPresenter : Presenter {

    fun onResume()

    fun onPause()

    /**
     * Applies the modifications to the content and emits the content ready for publishing.
     */
    fun onProcess(content: StudioMediaContent, modifications: StudioContentModifications): Observable<StudioMediaContent>
}
