package mobi.garlavel.gallery.items.controllers.exo.presenter.subtitles.impl

import android.os.Bundle
import android.view.View
import mobi.garlavel.gallery.items.controllers.exo.presenter.subtitles.SubtitlesExoPlayerPresenter

/**
 * While subtitles are off by experiment: the player's subtitle view is left alone.
 */
class FakeSubtitlesExoPlayerPresenter : SubtitlesExoPlayerPresenter {

    override fun attach(view: View, args: Bundle) {
        // do nothing
    }

    override fun detach() {
        // do nothing
    }
}
