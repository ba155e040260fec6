package mobi.garlavel.gallery.items.controllers.exo.presenter.subtitles

import android.os.Bundle
import android.view.View
import mobi.garlavel.arch.view.Presenter

/**
 * The subtitles of a playing video: their size and place in the player view, shown while the
 * subtitles are on.
 */
interface SubtitlesExoPlayerPresenter : Presenter {

    /**
     * Attaches to the player's container, with no arguments.
     */
    fun attach(view: View) {
        attach(view, Bundle())
    }
}
