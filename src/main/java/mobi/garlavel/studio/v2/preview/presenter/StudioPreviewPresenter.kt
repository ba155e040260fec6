package mobi.garlavel.studio.v2.preview.presenter

import mobi.garlavel.arch.view.Presenter

/**
 * The content layer of the studio preview for one kind of media (GIF, image or video).
 */
interface StudioPreviewPresenter : Presenter {

    fun onResume()

    fun onPause()

    companion object {
        const val CONTENT_PREVIEW_KEY = "mobi.garlavel.studio.v2.preview.presenter.StudioPreviewPresenter.CONTENT_PREVIEW_KEY"
    }
}
