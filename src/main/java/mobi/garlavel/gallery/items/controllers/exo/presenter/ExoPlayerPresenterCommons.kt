package mobi.garlavel.gallery.items.controllers.exo.presenter

/**
 * The state of a presenter's player as the video controllers ask for it; a presenter without a
 * player is neither initialised, ready nor playing.
 */
object ExoPlayerPresenterCommons {

    @JvmStatic
    fun isPlayerInit(presenter: ExoPlayerPresenter): Boolean = presenter.player != null

    @JvmStatic
    fun isPlayerReady(presenter: ExoPlayerPresenter): Boolean = presenter.player?.isReady == true

    @JvmStatic
    fun isPlayerPlaying(presenter: ExoPlayerPresenter): Boolean = presenter.player?.isPlaying == true
}
