package mobi.garlavel.gallery.items.controllers.exo

import android.view.View
import javax.inject.Inject
import mobi.garlavel.gallery.items.controllers.GarlaVelLoaderDependencies
import mobi.garlavel.gallery_new.items.controllers.exo.presenter.single.NewSingleExoPlayerPresenter

/**
 * A video with sound whose content carries a copyright: the copyright note is shown as the content
 * description of the video.
 */
class ExoCopyrightAVContentViewController @Inject constructor(
    dependencies: GarlaVelLoaderDependencies,
    playerPresenter: NewSingleExoPlayerPresenter
) : ExoAVContentViewController(dependencies, playerPresenter) {

    override fun attach(view: View) {
        super.attach(view)
        videoContainer?.contentDescription = content?.copyright?.note
    }

    override fun detach() {
        videoContainer?.contentDescription = null
        super.detach()
    }
}
