/*
 * Plays a cached video through a shared player presenter that is bound to the page's video
 * container. The constructor registers a listener with the presenter, attach hands it the
 * container, onLoadSuccess prepares the media, and detach lets it go before the views are hidden.
 * The player may appear only after preparation starts, so each state change funnels into
 * updatePlayback, which resumes or pauses the player once it exists.
 */
package mobi.garlavel.gallery.items.controllers.exo

import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.cache.MediaCacheEntry
import mobi.garlavel.gallery.items.controllers.ErrorState
import mobi.garlavel.gallery.items.controllers.GarlaVelLoaderDependencies
import mobi.garlavel.gallery.items.controllers.GarlaVelLoaderViewController
import mobi.garlavel.gallery.items.controllers.ShownState
import mobi.garlavel.gallery.items.controllers.exo.presenter.ExoPlayerPresenter
import mobi.garlavel.gallery.items.controllers.exo.presenter.ExoPlayerPresenterCommons
import mobi.garlavel.gallery.items.exoplayer.ExoPlayerFacade
import mobi.garlavel.gallery_new.items.controllers.exo.presenter.single.NewSingleExoPlayerPresenter
import mobi.garlavel.util.ContentUtils

/**
 * Plays a cached video through the single exo player of the gallery. Playback runs
 * while the page is appeared, not frozen and the pager is idle.
 */
open class ExoContentViewController @Inject constructor(
    dependencies: GarlaVelLoaderDependencies,
    protected val playerPresenter: NewSingleExoPlayerPresenter
) : GarlaVelLoaderViewController<Any>(dependencies) {

    protected var contentContainer: View? = null
    protected var videoContainer: ViewGroup? = null

    /**
     * The player can still be null when the page becomes appeared or the data arrives, so playback
     * is re-evaluated as soon as the presenter reports its player is created.
     */
    init {
        playerPresenter.init(object : ExoPlayerPresenter.PlayerInitListener {
            override fun onPlayerInit() {
                updatePlayback()
            }
        })
    }

    override fun getLayoutId(): Int = R.layout.gallery_old_video

    override fun getContentView(): View? = videoContainer

    override fun getContainerView(): View? = contentContainer

    /**
     * False until a player exists and reports ready.
     */
    override fun isContentLoaded(): Boolean = ExoPlayerPresenterCommons.isPlayerReady(playerPresenter)

    override fun attach(view: View) {
        contentContainer = view.findViewById(R.id.contentContainer)
        videoContainer = view.findViewById(R.id.videoContainer)
        super.attach(view)
        // This runs after the base attach. The arguments pass the gallery item id and whether the
        // content has subtitles.
        videoContainer?.let {
            playerPresenter.attach(it, ExoPlayerPresenter.fillArgs(galleryItemId, ContentUtils.isSubtitlesAvailable(content)))
        }
    }

    override fun detach() {
        // The presenter lets go of the container first, while the views still exist; the views are
        // hidden and dropped afterwards.
        playerPresenter.detach()
        progressView?.visibility = View.GONE
        videoContainer?.visibility = View.GONE
        super.detach()
        contentContainer = null
        videoContainer = null
    }

    // The cached video goes to the player; it plays once the page is appeared and not frozen.
    override fun onLoadSuccess(data: Any?) {
        // Null or any other type of result becomes the error state.
        if (data is MediaCacheEntry) {
            playerPresenter.prepare(data, content?.subtitles)
            setState(ShownState)
            // Needed because the page may already be appeared and idle when the data arrives, and
            // no other event would start playback then.
            updatePlayback()
        } else {
            setState(ErrorState(null, "video not found"))
        }
    }

    override fun onAppearedChanged(appeared: Boolean) {
        super.onAppearedChanged(appeared)
        updatePlayback()
    }

    override fun setFrozen(frozen: Boolean) {
        super.setFrozen(frozen)
        updatePlayback()
    }

    /**
     * Called on every updatePlayback that resumes, not once per video, so an override must
     * tolerate repeated calls.
     */
    protected open fun onPlaybackStarted(player: ExoPlayerFacade) {
    }

    private fun updatePlayback() {
        val player = playerPresenter.player ?: return
        // For example, appeared and not frozen but with the pager still scrolling, the player is
        // paused.
        if (isAppeared && !isFrozen && !pagerScrollNotifier.isScrollActive) {
            player.resume()
            onPlaybackStarted(player)
        } else {
            player.pause()
        }
    }
}
