package mobi.garlavel.gallery.items.controllers.exo

import javax.inject.Inject
import mobi.garlavel.gallery.items.controllers.GarlaVelLoaderDependencies
import mobi.garlavel.gallery.items.exoplayer.ExoPlayerFacade
import mobi.garlavel.gallery_new.items.controllers.exo.presenter.single.NewSingleExoPlayerPresenter

/**
 * A video with its sound: like [ExoContentViewController], with the audio of the player on
 * while it plays.
 */
open class ExoAVContentViewController @Inject constructor(
    dependencies: GarlaVelLoaderDependencies,
    playerPresenter: NewSingleExoPlayerPresenter
) : ExoContentViewController(dependencies, playerPresenter) {

    override fun onPlaybackStarted(player: ExoPlayerFacade) {
        super.onPlaybackStarted(player)
        player.setAudioEnabled(true)
    }
}
