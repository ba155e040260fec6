/*
 * Keeps one PlayerView inside a gallery video container and binds an ExoPlayerFacade to it. attach
 * picks the view, attachPlayer and detachPlayer bind and unbind the player, and detach drops the
 * view reference, so detachPlayer is expected to run before detach. The isPlayerAttached flag ties
 * these together and blocks visibility changes while a player is bound.
 */
package mobi.garlavel.gallery_new.items.controllers.exo.view.provider

import android.view.View
import android.view.ViewGroup
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.google.android.exoplayer2.ui.PlayerView
import mobi.garlavel.R
import mobi.garlavel.gallery.items.controllers.exo.view.ExoPlayerViewFactory
import mobi.garlavel.gallery.items.exoplayer.ExoPlayerFacade
import javax.inject.Inject

class NewMultipleExoPlayerViewProvider @Inject constructor(private val viewFactory: ExoPlayerViewFactory) {

    private var playerView: PlayerView? = null
    private var isPlayerAttached = false

    /**
     * Attach PlayerView to gallery video item and reuse existing if available
     */
    fun attach(videoContainer: ViewGroup) {
        playerView = videoContainer.findViewById<PlayerView>(R.id.texture) ?: viewFactory.createPlayerView().apply {
            // Inside apply, playerView still names the previously held view, because the field is
            // assigned only after apply returns.
            ViewUtils.removeFromParent(playerView)
            videoContainer.addView(this)
        }
    }

    /**
     * Attach player to PlayerView
     */
    fun attachPlayer(player: ExoPlayerFacade) {
        Assert.assertNotNull("playerView is null", playerView)

        if (playerView?.visibility == View.GONE) {
            Assert.fail("player view is gone")
            // A GONE view is reported through Assert.fail and then made visible before the player
            // is bound to it.
            playerView?.visibility = View.VISIBLE
        }

        playerView?.also { player.attach(it) }
        isPlayerAttached = true
    }

    fun detach() {
        // Expects detachPlayer to have run first, leaving the flag false.
        Assert.assertFalse("player isn't detached", isPlayerAttached)
        playerView = null
    }

    fun detachPlayer(player: ExoPlayerFacade) {
        isPlayerAttached = false
        playerView?.also { player.detach(it) }
    }

    fun forceRecreateView() {
        playerView = viewFactory.createPlayerView()
    }

    fun setVisibility(isVisible: Boolean) {
        // While a player is bound, requests are ignored and the view keeps its current visibility.
        if (isPlayerAttached) return

        playerView?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
