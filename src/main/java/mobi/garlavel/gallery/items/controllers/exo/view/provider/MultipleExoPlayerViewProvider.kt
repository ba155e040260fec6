/*
 * Keeps one PlayerView reference and binds a player to it. attach either reuses a view already in
 * the container or creates and inserts one, and detach unbinds the player and forgets the view.
 */
package mobi.garlavel.gallery.items.controllers.exo.view.provider

import android.view.ViewGroup
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.google.android.exoplayer2.ui.PlayerView
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.gallery.items.controllers.exo.view.ExoPlayerViewFactory
import mobi.garlavel.gallery.items.exoplayer.ExoPlayerFacade

class MultipleExoPlayerViewProvider @Inject constructor(
        private val exoPlayerViewFactory: ExoPlayerViewFactory
) {

    var playerView: PlayerView? = null
        private set

    fun attach(player: ExoPlayerFacade, videoContainer: ViewGroup) {
        // A view with id texture already in the container is reused as is. Only when none is found
        // is a new one created, the previously held view pulled from its parent and the new one
        // added.
        val newPlayerView = videoContainer.findViewById<PlayerView>(R.id.texture)
                ?: exoPlayerViewFactory.createPlayerView().also {
                    ViewUtils.removeFromParent(this.playerView)
                    videoContainer.addView(it)
                }

        this.playerView = newPlayerView
        player.attach(newPlayerView)
    }

    fun detach(player: ExoPlayerFacade) {
        // With no held view this does nothing, so repeated detach calls have no effect.
        playerView?.let {
            player.detach(it)
            this.playerView = null
        }
    }

    fun forceRecreateView() {
        this.playerView = exoPlayerViewFactory.createPlayerView()
    }
}
