package mobi.garlavel.studio.v2.editing.presenter.crop

import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCrop

/**
 * The crop layer of the editing screen for one kind of media (GIF, image or video).
 */
interface StudioCropContentPresenter : Presenter {

    fun cancel()

    fun crop(crop: StudioCrop)

    fun resume()

    fun pause()
}
