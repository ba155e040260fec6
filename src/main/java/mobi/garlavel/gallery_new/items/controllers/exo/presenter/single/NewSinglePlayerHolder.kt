/*
 * Owns one player for the whole gallery scope and a registry of video presenters by item id, and
 * gives that player to at most one presenter at a time. attach creates the player and starts
 * listening to page scrolls; presenters register through attachPresenter and the first one becomes
 * current. When the central page changes, the inner listener resolves the item, checks that it is
 * a playable video or gif, and moves the player from the current presenter to that item's
 * presenter. detach unregisters and destroys the player, and recreatePlayer swaps in a fresh
 * player for the current presenter. playerChangeListener hears of every creation and destruction.
 */
package mobi.garlavel.gallery_new.items.controllers.exo.presenter.single

import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.SoftAssert
import javax.inject.Inject
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.PagerScrollListener
import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate
import mobi.garlavel.gallery.adapter.data.GalleryAdapterContentItem
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem
import mobi.garlavel.gallery.content.GalleryContentData
import mobi.garlavel.gallery.items.exoplayer.ExoPlayerFacade
import mobi.garlavel.gallery.items.exoplayer.ExoPlayerFactory
import mobi.garlavel.gallery_new.scroll.NewPagerScrollNotifier
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.util.ContentUtils

@GalleryScope
class NewSinglePlayerHolder @Inject constructor(
    private val adapterItemDelegate: AdapterItemDelegate,
    private val galleryContentData: GalleryContentData,
    private val pagerScrollNotifier: NewPagerScrollNotifier,
    private val exoPlayerFactory: ExoPlayerFactory
) : PagerScrollListener {

    private val scrollListener = ScrollListener()
    /**
     * Registering the same id again replaces the earlier presenter.
     */
    private var presentersById = mutableMapOf<Long, NewSingleExoPlayerPresenter>()
    /**
     * The presenter currently holding the player; null means the player is free.
     */
    private var currentPresenter: NewSingleExoPlayerPresenter? = null
    private var player: ExoPlayerFacade? = null
    var playerChangeListener: PlayerInstanceListener? = null

    fun getPlayer(): ExoPlayerFacade? = player

    /**
     * Must run before attachPresenter, otherwise attachPresenterToPlayer finds no player and fails
     * its assertion.
     */
    fun attach() {
        val player = createPlayer()

        playerChangeListener?.onPlayerCreated(player)

        this.player = player

        pagerScrollNotifier.registerListener(scrollListener)
    }

    fun attachPresenter(galleryItemId: Long, presenter: NewSingleExoPlayerPresenter) {
        presentersById[galleryItemId] = presenter

        // Only the first presenter takes the player right away; later ones wait for a page change.
        if (currentPresenter == null) {
            attachPresenterToPlayer(presenter)
        }
    }

    fun detach() {
        pagerScrollNotifier.unregisterListener(scrollListener)

        player?.let {
            playerChangeListener?.onPlayerDestroyed(it)

            it.destroy()
            player = null
        }
    }

    fun detachPresenter(presenter: NewSingleExoPlayerPresenter) {
        // filter builds a separate map, so removing keys inside forEach does not change the map
        // being iterated; identity comparison removes every id mapped to this presenter.
        presentersById.filter { it.value === presenter }
            .forEach { presentersById.remove(it.key) }

        // Freeing the player does not promote another presenter; the next page change does that.
        if (currentPresenter === presenter) {
            detachCurrentPresenter()
        }
    }

    /**
     * Order for current presenter A: A drops the player, the old player is destroyed, middleAction
     * runs, a new player is created, and A receives it.
     */
    fun recreatePlayer(middleAction: () -> Unit) {
        currentPresenter?.let {
            detachCurrentPresenter()

            player?.let { oldPlayer ->
                playerChangeListener?.onPlayerDestroyed(oldPlayer)

                oldPlayer.destroy()
            }

            middleAction()

            val newPlayer = createPlayer()

            playerChangeListener?.onPlayerCreated(newPlayer)

            player = newPlayer
            attachPresenterToPlayer(it)
        }
    }

    private fun attachPresenterToPlayer(presenter: NewSingleExoPlayerPresenter) {
        currentPresenter = presenter

        // currentPresenter is already set when the assertion fires, so the presenter counts as
        // current without a player.
        player?.let {
            presenter.attachPlayer(it)
        } ?: Assert.fail("Player is not ready")
    }

    private fun detachCurrentPresenter() {
        currentPresenter?.let {
            it.detachPlayer()

            currentPresenter = null
        }
    }

    private fun createPlayer() = exoPlayerFactory
        .createPlayer(detachSurfaceTimeout = 16L)
        .apply {
            setForegroundMode(true)
        }

    interface PlayerInstanceListener {

        fun onPlayerCreated(player: ExoPlayerFacade) = Unit

        fun onPlayerDestroyed(player: ExoPlayerFacade) = Unit
    }

    private inner class ScrollListener : PagerScrollListener {

        /**
         * Items that are not content items, or have no content id, yield null and so are not
         * playable.
         */
        private fun findContent(item: GalleryAdapterItem): GarlaVel? {
            val adapterContentItem = (item as? GalleryAdapterContentItem)
            val contentId = adapterContentItem?.contentId

            return if (contentId != null) {
                galleryContentData.getContent(contentId)
            } else {
                null
            }
        }

        private fun isPlayable(item: GalleryAdapterItem): Boolean {
            val content = findContent(item) ?: return false

            // filter not converted gifs to mp4
            if (ContentUtils.isUnconvertedGif(content)) {
                return false
            }

            return ContentUtils.isVideo(content) || ContentUtils.isGif(content)
        }

        /**
         * Example: the page moves from 3 to 4, the item at 4 is a video registered to presenter B
         * while A is current, so A drops the player and B receives it; if B is already current
         * nothing changes.
         */
        private fun activatePresenterAt(position: Int) {
            val galleryItem = adapterItemDelegate.getAdapterItem(position)

            if (galleryItem == null) {
                Assert.fail("galleryItemHolder not found")
                return
            }

            // For a non-playable page the player stays with the current presenter.
            if (isPlayable(galleryItem) == false) {
                return
            }

            val presenter = presentersById[galleryItem.id]

            if (presenter == null) {
                SoftAssert.fail("presenter not attached")
                return
            }

            if (presenter !== currentPresenter) {
                detachCurrentPresenter()
                attachPresenterToPlayer(presenter)
            }
        }

        override fun onCentralPageChanged(oldPosition: Int, newPosition: Int) {
            activatePresenterAt(newPosition)
        }
    }
}
