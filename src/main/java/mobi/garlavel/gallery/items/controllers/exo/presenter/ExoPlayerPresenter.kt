/*
 * Holds a player facade for an attached container view and prepares it with a merged media source
 * once both a player and a cache entry are present. Subclasses assign `player` through the
 * protected setter, which notifies the watcher and the listener given to `init`. `prepare` may
 * come before or after the player is set, and whichever arrives second triggers preparation.
 * `attach` reads the media id and subtitle flag from a Bundle built by `fillArgs`, and `detach`
 * expects the player to have been cleared already. `init` must run before the first player is set,
 * because the listener is lateinit.
 */
package mobi.garlavel.gallery.items.controllers.exo.presenter

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.utils.bundle.createBundle
import mobi.garlavel.analytics.system.player.PlayerWatcher
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.cache.MediaCacheEntry
import mobi.garlavel.gallery.items.exoplayer.ExoPlayerFacade
import mobi.garlavel.gallery.items.exoplayer.MergeMediaSourceFactory
import mobi.garlavel.rest.content.Subtitle

abstract class ExoPlayerPresenter(
    private val playerWatcher: PlayerWatcher,
    private val mediaSourceFactory: MergeMediaSourceFactory
) : Presenter {
    // Only transitions null -> player and player -> null are allowed
    var player: ExoPlayerFacade? = null
        /**
         * Setting null while already null, or a new player while one is held, goes to
         * `Assert.fail` and never writes the field. On the null-to-player path the field is
         * written before `preparePlayerIfReady`, so that call sees the new player.
         */
        protected set(value) {
            val currentPlayer = field
            when {
                currentPlayer == null && value != null -> {
                    field = value
                    playerWatcher.attachPlayer(value)
                    playerListener.onPlayerInit()
                    preparePlayerIfReady()
                }
                // The watcher and listener are told while the field still holds the old player,
                // and the field is cleared only afterwards.
                currentPlayer != null && value == null -> {
                    playerWatcher.detachPlayer(currentPlayer)
                    playerListener.onPlayerDestroyed()
                    field = null
                }
                else -> Assert.fail("Unsupported state")
            }
        }
    /**
     * Kept from `prepare` until `detach`, so a player set later can still be prepared with the
     * latest entry and subtitles.
     */
    private var mediaCacheEntry: MediaCacheEntry? = null
    private var subtitles: List<Subtitle>? = null
    /**
     * Reading this before `init` throws UninitializedPropertyAccessException, which happens the
     * first time the setter runs without a listener.
     */
    private lateinit var playerListener: PlayerInitListener
    private var attachedContainer: ViewGroup? = null
    protected var mediaId: Long = 0
        private set
    protected var isSubtitleAvailable: Boolean = false
        private set

    interface PlayerInitListener {
        fun onPlayerInit() {}
        fun onPlayerDestroyed() {}
    }

    abstract fun recreatePlayer()

    /**
     * Valid only between `attach` and `detach`. Outside that window it throws
     * IllegalStateException.
     */
    val videoContainer: ViewGroup
        get() = attachedContainer ?: error("Presenter is not attached")


    @CallSuper
    override fun attach(view: View, args: Bundle) {
        require(
            args.containsKey(
                ID_ARG_KEY
            )
        ) { "ID_ARG_KEY not presented in args" }
        // The id is required, so its absence fails the `require` above. The subtitle flag falls
        // back to false when the Bundle lacks it.
        mediaId = args.getLong(ID_ARG_KEY)
        isSubtitleAvailable = args.getBoolean(SUBTITLE_FLAG_KEY, false)
        // A view that is not a ViewGroup throws here, after mediaId and the flag have already been
        // stored.
        attachedContainer = view as? ViewGroup
            ?: throw IllegalArgumentException("Provide a container for playerView")
    }

    @CallSuper
    override fun detach() {
        // Subclasses must set `player` to null before calling `super.detach()`. The cached entry
        // and subtitles are then dropped so a later attach cannot prepare stale media.
        if (player != null) {
            Assert.fail("Player should be detached from presenter after detach()")
        }
        attachedContainer = null
        mediaCacheEntry = null
        subtitles = null
    }

    fun init(listener: PlayerInitListener) {
        playerListener = listener
    }

    fun prepare(mediaCacheEntry: MediaCacheEntry, subtitles: List<Subtitle>?) {
        this.subtitles = subtitles
        this.mediaCacheEntry = mediaCacheEntry
        preparePlayerIfReady()
    }

    private fun preparePlayerIfReady() {
        val playerNotNull = player
        val mediaCacheEntryNotNull = mediaCacheEntry
        // Returns silently until both a player and an entry exist. Subtitles may still be null at
        // that point.
        if (playerNotNull == null || mediaCacheEntryNotNull == null) {
            return
        }
        val mediaSource =
            mediaSourceFactory.create(mediaCacheEntryNotNull, subtitles)
        playerNotNull.preparePlayer(mediaSource)
    }

    companion object {
        private const val ID_ARG_KEY =
            "mobi.garlavel.gallery.items.controllers.exo.presenter.ExoPlayerPresenter.ID_ARG_KEY"
        private const val SUBTITLE_FLAG_KEY =
            "mobi.garlavel.gallery.items.controllers.exo.presenter.ExoPlayerPresenter.SUBTITLE_FLAG_KEY"

        /**
         * Produces the Bundle that `attach` expects, using the same two private keys.
         */
        @JvmStatic
        fun fillArgs(id: Long, isSubtitleAvailable: Boolean): Bundle =
            createBundle {
                set(ID_ARG_KEY, id)
                set(SUBTITLE_FLAG_KEY, isSubtitleAvailable)
            }
    }
}
