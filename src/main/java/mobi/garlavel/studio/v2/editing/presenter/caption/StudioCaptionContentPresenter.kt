package mobi.garlavel.studio.v2.editing.presenter.caption

import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCaption

/**
 * Every hook defaults to a no-op, so each content presenter overrides only what its media needs.
 */
interface StudioCaptionContentPresenter : Presenter {
    fun pause() {
        // no op
    }

    fun resume() {
        // no op
    }

    fun cancel() {
        // no op
    }

    fun caption(caption: StudioCaption) {
        // no op
    }
}
