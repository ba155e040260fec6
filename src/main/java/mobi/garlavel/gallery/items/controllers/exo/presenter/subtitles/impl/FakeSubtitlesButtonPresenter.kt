package mobi.garlavel.gallery.items.controllers.exo.presenter.subtitles.impl

import android.os.Bundle
import android.view.View
import mobi.garlavel.gallery.items.controllers.exo.presenter.subtitles.SubtitlesButtonPresenter

/**
 * While subtitles are off by experiment: the button stays as the layout has it.
 */
class FakeSubtitlesButtonPresenter : SubtitlesButtonPresenter {

    override fun attach(view: View, args: Bundle) {
        // do nothing
    }

    override fun detach() {
        // do nothing
    }
}
