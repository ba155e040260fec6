package mobi.garlavel.studio.v2.editing.presenter

import mobi.garlavel.arch.view.Presenter

/**
 * One editing mode of the studio editing screen (crop, caption, trim, pause, mute).
 */
interface StudioEditingModePresenter : Presenter {

    /**
     * True when the mode consumed the back press.
     */
    fun back(): Boolean
}
